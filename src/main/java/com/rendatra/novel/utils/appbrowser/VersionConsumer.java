/*
 * RxJava item callback that casts each emitted value to Version and hands it to the activity's
 * handleVersion.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.service.entity.Version;

import rx.functions.Action1;

final class VersionConsumer implements Action1 {

    /**
     * Held strongly for as long as the subscription keeps this consumer.
     */
    private final WebViewActionActivity activity;

    private VersionConsumer(WebViewActionActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(WebViewActionActivity activity) {
        return new VersionConsumer(activity);
    }

    @Override
    public void call(Object o) {
        activity.handleVersion((Version) o);
    }
}
