/*
 * Singleton RxJava error callback for the collection sync stream in
 * XApplication.syncCollectionList; it passes the Throwable to onSyncError.
 */
package com.rendatra.novel;

import rx.functions.Action1;

final class SyncErrorAction implements Action1 {
    private static final SyncErrorAction INSTANCE = new SyncErrorAction();

    private SyncErrorAction() {
    }

    @Override
    public void call(Object obj) {
        XApplication.onSyncError((Throwable) obj);
    }

    public static Action1 getInstance() {
        return INSTANCE;

    }
}
