/*
 * Stand-in for the event bus library that no registry serves: the smallest working bus the app's
 * calls need. register() collects the @Subscribe methods of an object, post(tag, event) calls those
 * registered for that tag whose parameter accepts the event, post(event) those without a tag.
 */
package com.event.bus;

import android.os.Handler;
import android.os.Looper;

import com.event.bus.annotation.Subscribe;
import com.event.bus.annotation.Tag;
import com.event.bus.thread.ThreadMode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public static final String DEFAULT_TAG = "";
    private static final EventBus INSTANCE = new EventBus();

    private final List<Receiver> receivers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus get() {
        return INSTANCE;
    }

    public synchronized void register(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscribe s = m.getAnnotation(Subscribe.class);
                if (s == null || m.getParameterTypes().length != 1) continue;
                m.setAccessible(true);
                if (s.tags().length == 0) {
                    receivers.add(new Receiver(target, m, DEFAULT_TAG, s.threadMode()));
                }
                for (Tag t : s.tags()) {
                    receivers.add(new Receiver(target, m, t.value(), s.threadMode()));
                }
            }
        }
    }

    public synchronized void unregister(Object target) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i).target == target) receivers.remove(i);
        }
    }

    public void post(Object event) {
        post(DEFAULT_TAG, event);
    }

    public void post(String tag, Object event) {
        List<Receiver> matching = new ArrayList<>();
        synchronized (this) {
            for (Receiver r : receivers) {
                if (r.tag.equals(tag) && event != null
                        && box(r.method.getParameterTypes()[0]).isInstance(event)) {
                    matching.add(r);
                }
            }
        }
        for (Receiver r : matching) {
            if (r.threadMode == ThreadMode.MAIN_THREAD && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(() -> r.call(event));
            } else {
                r.call(event);
            }
        }
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        return c;
    }

    private static final class Receiver {
        final Object target;
        final Method method;
        final String tag;
        final ThreadMode threadMode;

        Receiver(Object target, Method method, String tag, ThreadMode threadMode) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.threadMode = threadMode;
        }

        void call(Object event) {
            try {
                method.invoke(target, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        }
    }
}
