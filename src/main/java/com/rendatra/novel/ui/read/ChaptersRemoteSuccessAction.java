/*
 * Serves as the item callback of ChaptersPresenter.loadRemoteChapters. It casts each emitted value
 * to ChaptersInfo and passes it to onRemoteChaptersLoaded; a value of any other type throws
 * ClassCastException.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.ChaptersInfo;

import rx.functions.Action1;

final class ChaptersRemoteSuccessAction implements Action1 {
    private final ChaptersPresenter presenter;

    private ChaptersRemoteSuccessAction(ChaptersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChaptersPresenter presenter) {
        return new ChaptersRemoteSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onRemoteChaptersLoaded((ChaptersInfo) o);
    }
}
