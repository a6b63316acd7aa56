/* Stand-in for the event bus library (see com.event.bus.EventBus): marks a receiving method. */
package com.event.bus.annotation;

import com.event.bus.thread.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    Tag[] tags() default {};

    ThreadMode threadMode() default ThreadMode.MAIN_THREAD;
}
