/*
 * Singleton RxJava onNext callback for the chapter caching stream in XApplication.saveChapterLst;
 * each item is cast to String and passed to ignoreLabel.
 */
package com.rendatra.novel;

import rx.functions.Action1;

final class IgnoreLabelAction implements Action1 {
    private static final IgnoreLabelAction INSTANCE = new IgnoreLabelAction();

    private IgnoreLabelAction() {
    }

    @Override
    public void call(Object obj) {
        XApplication.ignoreLabel((String) obj);
    }

    public static Action1 getInstance() {
        return INSTANCE;

    }
}
