/*
 * Singleton RxJava onNext callback for the collection sync stream in
 * XApplication.syncCollectionList; each item is cast to String and passed to ignoreMessage.
 */
package com.rendatra.novel;

import rx.functions.Action1;

final class IgnoreMessageAction implements Action1 {
    private static final IgnoreMessageAction INSTANCE = new IgnoreMessageAction();

    private IgnoreMessageAction() {
    }

    @Override
    public void call(Object obj) {
        XApplication.ignoreMessage((String) obj);
    }

    public static Action1 getInstance() {
        return INSTANCE;

    }
}
