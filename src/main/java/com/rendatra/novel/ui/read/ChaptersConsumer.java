/*
 * RxJava callback holding one ReaderPresenter; it casts each emitted item to ChaptersInfo and
 * forwards it to presenter.onChapterInfo.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.ChaptersInfo;

import rx.functions.Action1;

final class ChaptersConsumer implements Action1 {
    private final ReaderPresenter presenter;

    private ChaptersConsumer(ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ReaderPresenter presenter) {
        return new ChaptersConsumer(presenter);
    }

    @Override
    public void call(Object info) {
        presenter.onChapterInfo((ChaptersInfo) info);
    }
}
