/*
 * Singleton RxJava onNext callback for task reports sent by XApplication.submitTask; each emitted
 * item is cast to Base and passed to onBaseResult.
 */
package com.rendatra.novel;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseResultAction implements Action1 {
    private static final BaseResultAction INSTANCE = new BaseResultAction();

    private BaseResultAction() {
    }

    @Override
    public void call(Object obj) {
        XApplication.onBaseResult((Base) obj);
    }

    public static Action1 getInstance() {
        return INSTANCE;

    }
}
