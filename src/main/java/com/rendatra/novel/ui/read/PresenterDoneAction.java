/*
 * Eagerly built singleton: the private constructor allows no other instance, so each instance()
 * call returns the same action object.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action0;

/**
 * Stateless shared action that calls the static ReaderPresenter.onNextDone.
 */
final class PresenterDoneAction implements Action0 {
    private static final PresenterDoneAction INSTANCE = new PresenterDoneAction();

    private PresenterDoneAction() {
    }

    public static Action0 instance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        ReaderPresenter.onNextDone();
    }
}
