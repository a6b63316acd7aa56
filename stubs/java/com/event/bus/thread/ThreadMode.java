/* Stand-in for the event bus library (see com.event.bus.EventBus): where a receiver runs. */
package com.event.bus.thread;

public enum ThreadMode {
    MAIN_THREAD
}
