/*
 * Adapts a BookChapterPresenter to an RxJava onNext callback for the chapter list: each emitted
 * object is cast to ChaptersInfo and passed to showChapterListFromNetwork.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.ChaptersInfo;

import rx.functions.Action1;

final class ReadChaptersLoadedAction implements Action1 {

    private final BookChapterPresenter presenter;

    private ReadChaptersLoadedAction(BookChapterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookChapterPresenter presenter) {
        return new ReadChaptersLoadedAction(presenter);
    }

    @Override
    public void call(Object chaptersInfo) {
        presenter.showChapterListFromNetwork((ChaptersInfo) chaptersInfo);
    }
}
