package com.rendatra.novel;

import com.x.service.entity.Base;

/**
 * Adapts an RxJava one-argument callback to the application: each emitted value is cast to Base
 * and passed to autoAddBook on the application captured by create.
 */
final class SaveBaseResultAction implements rx.functions.Action1 {

    private final XApplication application;

    private SaveBaseResultAction(XApplication application) {
        this.application = application;
    }

    public static rx.functions.Action1 create(XApplication application) {
        return new SaveBaseResultAction(application);
    }

    @Override
    public void call(Object base) {
        application.autoAddBook((Base) base);
    }
}
