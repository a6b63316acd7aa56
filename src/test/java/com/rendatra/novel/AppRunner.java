package com.rendatra.novel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.io.PrintStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import bookserver.BookServer;
import butterknife.internal.DebouncingOnClickListener;
import com.event.bus.EventBus;

/**
 * Runs a test under Robolectric against the book API server replacement: the server starts once per
 * JVM on a free loopback port, and the setting novel.api.base points the app's clients at it. What
 * the server prints (its log, with the SMS login codes) is kept for the tests to read.
 */
public class AppRunner extends RobolectricTestRunner {
    private static final String LOG = "bookserver.log";
    private static BookServer server;

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    /**
     * ButterKnife ignores clicks until the main looper re-enables them after the last one; a test
     * that ends right after a click would leave clicks off for the next tests of the same sandbox.
     * The activities of earlier tests in the sandbox are never destroyed, so every event bus
     * receiver but the new application is dropped, as if the earlier process had ended.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        awaitBackgroundWork();
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Object app = sandbox.bootstrappedClass(RuntimeEnvironment.class).getMethod("getApplication").invoke(null);
        Class<?> bus = sandbox.bootstrappedClass(EventBus.class);
        Field receivers = bus.getDeclaredField("receivers");
        receivers.setAccessible(true);
        Field target = sandbox.bootstrappedClass(Class.forName(EventBus.class.getName() + "$Receiver")).getDeclaredField("target");
        target.setAccessible(true);
        synchronized (bus.getMethod("get").invoke(null)) {
            ((java.util.List<?>) receivers.get(bus.getMethod("get").invoke(null))).removeIf(r -> {
                try {
                    return target.get(r) != app;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        Field enabled = sandbox.bootstrappedClass(DebouncingOnClickListener.class).getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Waits (at most 5 s) until no RxJava io thread is running, so that a request an earlier test
     * left in flight can't write the shelf of the next test.
     */
    private static void awaitBackgroundWork() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            boolean busy = Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> t.getName().startsWith("RxIoScheduler") && t.getState() == Thread.State.RUNNABLE);
            quiet = busy ? 0 : quiet + 1;
        }
    }

    private static synchronized void startServer() {
        if (server != null) return;
        StringBuffer log = new StringBuffer();
        System.getProperties().put(LOG, log);
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                log.append((char) b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                log.append(new String(b, off, len, java.nio.charset.StandardCharsets.UTF_8));
            }
        }, true));
        try {
            server = BookServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException("book server did not start", e);
        }
        System.setProperty("novel.api.base", "http://127.0.0.1:" + server.port() + "/");
    }

    /** The server's log so far. */
    public static String serverLog() {
        return String.valueOf(System.getProperties().get(LOG));
    }

    /** Runs the main looper for the given time, while answers from the server and timers arrive. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    /** Runs the main looper until the condition holds; fails after the given time. */
    public static void waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in " + millis + " ms");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
