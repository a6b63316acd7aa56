/*
 * RxJava completion callback that tells the presenter a reward report stream has finished, through
 * onReportCompleted.
 */
package com.rendatra.novel.utils.appbrowser;

import rx.functions.Action0;

final class ReportCompleteAction implements Action0 {
    private final WebViewActionPresenter presenter;

    private ReportCompleteAction(WebViewActionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(WebViewActionPresenter presenter) {
        return new ReportCompleteAction(presenter);
    }

    @Override
    public void call() {
        // Rx calls this once per subscription, after the last item, and never after an error.
        presenter.onReportCompleted();
    }
}
