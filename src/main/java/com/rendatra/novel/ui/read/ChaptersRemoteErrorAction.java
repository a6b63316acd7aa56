/*
 * Adapts the error callback of ChaptersPresenter.loadRemoteChapters to RxJava's Action1. It casts
 * the error to Throwable and forwards it to onRemoteLoadError.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class ChaptersRemoteErrorAction implements Action1 {
    private final ChaptersPresenter presenter;

    private ChaptersRemoteErrorAction(ChaptersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChaptersPresenter presenter) {
        return new ChaptersRemoteErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onRemoteLoadError((Throwable) o);
    }
}
