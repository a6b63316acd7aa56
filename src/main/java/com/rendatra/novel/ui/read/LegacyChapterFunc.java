/*
 * flatMap step for the last path of ChapterListLoader.loadChapters, the one that fetches by the
 * book source string. It binds a loader and a book, then maps each fetched ChaptersInfo to the
 * Observable returned by mergeChaptersForLegacy.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChaptersInfo;

import rx.functions.Func1;

final class LegacyChapterFunc implements Func1 {
  private final ChapterListLoader loader;
  private final BookListsBean bean;

  private LegacyChapterFunc(ChapterListLoader loader, BookListsBean bean) {
    this.loader = loader;
    this.bean = bean;
  }

  public static Func1 create(ChapterListLoader loader, BookListsBean bean) {
    return new LegacyChapterFunc(loader, bean);
  }

  @Override
  public Object call(Object o) {
    return loader.mergeChaptersForLegacy(bean, (ChaptersInfo) o);
  }
}
