/*
 * flatMap function bound to one ChapterLoader and one book at creation. It casts each item to
 * ChaptersInfo and returns the Observable from loader.saveChapters, which flatMap then subscribes
 * to.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChaptersInfo;

import rx.functions.Func1;

final class ChapterMergeFunc implements Func1 {
    private final ChapterLoader loader;
    private final BookListsBean bean;

    private ChapterMergeFunc(ChapterLoader loader, BookListsBean bean) {
        this.loader = loader;
        this.bean = bean;
    }

    public static Func1 create(ChapterLoader loader, BookListsBean bean) {
        return new ChapterMergeFunc(loader, bean);
    }

    @Override
    public Object call(Object info) {
        return loader.saveChapters(bean, (ChaptersInfo) info);
    }
}
