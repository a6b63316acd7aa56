/*
 * One eagerly created instance serves every caller, since the private constructor blocks any
 * other; instance() always returns that same object.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

/**
 * Stateless shared action that calls the static ReaderPresenter.onSaveDone.
 */
final class PresenterCompleteAction implements Action0 {
    private static final PresenterCompleteAction INSTANCE = new PresenterCompleteAction();

    private PresenterCompleteAction() {
    }

    public static Action0 instance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        ReaderPresenter.onSaveDone();
    }
}
