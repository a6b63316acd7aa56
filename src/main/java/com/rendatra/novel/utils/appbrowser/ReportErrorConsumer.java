/*
 * RxJava error callback that casts the failure to Throwable and passes it to the presenter's
 * onReportFailed.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action1;

final class ReportErrorConsumer implements Action1 {
    private final WebViewActionPresenter presenter;

    private ReportErrorConsumer(WebViewActionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(WebViewActionPresenter presenter) {
        return new ReportErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        // Rx delivers every stream error as a Throwable, so this cast holds when the action is
        // used as an error handler.
        presenter.onReportFailed((Throwable) o);
    }
}
