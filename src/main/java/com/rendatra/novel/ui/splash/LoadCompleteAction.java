/*
 * Completion callback for the ad-config request, kept as one shared instance; it calls
 * SplashPresenter.onLoadComplete, whose body is empty, so completion has no effect.
 */
package com.rendatra.novel.ui.splash;

import rx.functions.Action0;

final class LoadCompleteAction implements Action0
{
    private static final LoadCompleteAction instance = new LoadCompleteAction();

    private LoadCompleteAction()
    {
    }

    public static Action0 getInstance()
    {
        return instance;
    }

    @Override
    public void call() {
        SplashPresenter.onLoadComplete();
    }
}
