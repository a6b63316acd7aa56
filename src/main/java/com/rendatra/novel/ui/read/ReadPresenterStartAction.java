/*
 * The instance is built eagerly and the private constructor bars any other, so instance() returns
 * one shared object to every caller.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

/**
 * Stateless shared action that calls the static ReaderPresenter.onCallDone.
 */
final class ReadPresenterStartAction implements Action0 {
    private static final ReadPresenterStartAction INSTANCE = new ReadPresenterStartAction();

    private ReadPresenterStartAction() {
    }

    public static Action0 instance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        ReaderPresenter.onCallDone();
    }
}
