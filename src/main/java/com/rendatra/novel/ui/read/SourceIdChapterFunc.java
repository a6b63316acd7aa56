/*
 * flatMap step in ChapterListLoader.loadChapters for books of type 9 or above that did not match
 * the source string check. It binds a loader and a book, then maps each ChaptersInfo to
 * mergeChaptersForSourceId's Observable.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChaptersInfo;

import rx.functions.Func1;

final class SourceIdChapterFunc implements Func1 {
  private final ChapterListLoader loader;
  private final BookListsBean bean;

  private SourceIdChapterFunc(ChapterListLoader loader, BookListsBean bean) {
    this.loader = loader;
    this.bean = bean;
  }

  public static Func1 create(ChapterListLoader loader, BookListsBean bean) {
    return new SourceIdChapterFunc(loader, bean);
  }

  @Override
  public Object call(Object o) {
    return loader.mergeChaptersForSourceId(bean, (ChaptersInfo) o);
  }
}
