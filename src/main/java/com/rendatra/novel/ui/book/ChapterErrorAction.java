/*
 * Adapts an Rx error callback to BookDetailPresenter.onChapterError by casting the untyped
 * argument to Throwable; each call to of binds a new action to one presenter.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class ChapterErrorAction implements Action1 {
    private final BookDetailPresenter controller;

    private ChapterErrorAction(BookDetailPresenter controller) {
        this.controller = controller;
    }

    public static Action1 of(BookDetailPresenter controller) {
        return new ChapterErrorAction(controller);
    }

    @Override
    public void call(Object o) {
        controller.onChapterError((Throwable) o);
    }
}
