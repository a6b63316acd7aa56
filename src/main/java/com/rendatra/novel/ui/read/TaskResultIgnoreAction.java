/*
 * Shared, stateless Rx callback that casts each result to Base and passes it to
 * ReaderPresenter.ignoreTaskResult; instance always returns the same object.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class TaskResultIgnoreAction implements Action1 {
    private static final TaskResultIgnoreAction INSTANCE = new TaskResultIgnoreAction();

    private TaskResultIgnoreAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object result) {
        ReaderPresenter.ignoreTaskResult((Base) result);
    }
}
