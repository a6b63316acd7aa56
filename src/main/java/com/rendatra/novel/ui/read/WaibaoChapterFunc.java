/*
 * flatMap step in ChapterListLoader.loadChapters for books whose source string matches the fixed
 * value checked there. It binds a loader and a book, then maps each ChaptersInfo fetched with
 * getZssqBookId to mergeChaptersForDirectSource's Observable.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChaptersInfo;

import rx.functions.Func1;

final class WaibaoChapterFunc implements Func1 {
    private final ChapterListLoader loader;
    private final BookListsBean bean;

    private WaibaoChapterFunc(ChapterListLoader loader, BookListsBean bean) {
        this.loader = loader;
        this.bean = bean;
    }

    public static Func1 create(ChapterListLoader loader, BookListsBean bean) {
        return new WaibaoChapterFunc(loader, bean);
    }

    @Override
    public Object call(Object o) {
        return loader.mergeChaptersForDirectSource(bean, (ChaptersInfo) o);
    }
}
