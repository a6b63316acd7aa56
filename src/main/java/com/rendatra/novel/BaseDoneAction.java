/*
 * Singleton RxJava onNext callback for the reading-record post in XApplication.sysBooks; each item
 * is cast to Base and passed to onBaseDone.
 */
package com.rendatra.novel;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseDoneAction implements Action1 {
    private static final BaseDoneAction INSTANCE = new BaseDoneAction();

    private BaseDoneAction() {
    }

    @Override
    public void call(Object obj) {
        XApplication.onBaseDone((Base) obj);
    }

    public static Action1 getInstance() {
        return INSTANCE;

    }
}
