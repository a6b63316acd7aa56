/*
 * Singleton RxJava completion callback for the chapter caching stream in
 * XApplication.saveChapterLst; it calls onReportDone.
 */
package com.rendatra.novel;

import rx.functions.Action0;

final class ReportDoneAction implements Action0 {
    private static final ReportDoneAction INSTANCE = new ReportDoneAction();

    private ReportDoneAction() {
    }

    @Override
    public void call() {
        XApplication.onReportDone();
    }

    public static Action0 getInstance() {
        return INSTANCE;

    }
}
