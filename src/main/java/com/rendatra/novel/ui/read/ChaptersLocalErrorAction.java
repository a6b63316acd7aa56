/*
 * Adapts the error callback of ChaptersPresenter.loadLocalChapters to RxJava's Action1. It casts
 * the error to Throwable and forwards it to onLocalLoadError.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class ChaptersLocalErrorAction implements Action1 {
    private final ChaptersPresenter presenter;

    private ChaptersLocalErrorAction(ChaptersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChaptersPresenter presenter) {
        return new ChaptersLocalErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onLocalLoadError((Throwable) o);
    }
}
