/* Stand-in for the event bus library (see com.event.bus.EventBus): the tag a method receives. */
package com.event.bus.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {
    String value();
}
