/*
 * Shared completion callback for the ad-click upload; it calls SplashPresenter.onUploadDone, whose
 * body is empty.
 */
package com.rendatra.novel.ui.splash;

import rx.functions.Action0;

final class VoidAction implements Action0
{
    private static final VoidAction instance = new VoidAction();

    private VoidAction()
    {
    }

    public static Action0 getInstance()
    {
        return instance;
    }

    @Override
    public void call() {
        SplashPresenter.onUploadDone();
    }
}
