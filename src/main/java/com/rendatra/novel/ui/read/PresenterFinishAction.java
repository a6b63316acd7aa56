/*
 * Built once at class load, and the private constructor keeps it the only instance, so every
 * instance() call returns the same object.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

/**
 * Stateless shared action that calls the static ReaderPresenter.onLoadDone.
 */
final class PresenterFinishAction implements Action0 {
    private static final PresenterFinishAction INSTANCE = new PresenterFinishAction();

    private PresenterFinishAction() {
    }

    public static Action0 instance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        ReaderPresenter.onLoadDone();
    }
}
