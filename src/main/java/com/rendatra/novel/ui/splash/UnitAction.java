/*
 * Shared completion callback for the view-action post; it calls SplashPresenter.onDone, which has
 * an empty body.
 */
package com.rendatra.novel.ui.splash;

import rx.functions.Action0;

final class UnitAction implements Action0
{
    private static final UnitAction instance = new UnitAction();

    private UnitAction()
    {
    }

    public static Action0 getInstance()
    {
        return instance;
    }

    @Override
    public void call() {
        SplashPresenter.onDone();
    }
}
