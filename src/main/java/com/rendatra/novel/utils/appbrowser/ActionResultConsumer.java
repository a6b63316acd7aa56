/*
 * Adapts an RxJava Action1 to the activity: each emitted item is handed, with the action type
 * fixed at creation, to applyShareCopyForUrl.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class ActionResultConsumer implements Action1 {
    private final WebViewActionActivity activity;
    private final String actionType;

    private ActionResultConsumer(WebViewActionActivity activity, String type) {
        this.activity = activity;
        this.actionType = type;
    }

    public static Action1 create(WebViewActionActivity activity, String type) {
        return new ActionResultConsumer(activity, type);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if the stream emits anything other than a Base.
        activity.applyShareCopyForUrl(actionType, (Base) o);
    }
}
