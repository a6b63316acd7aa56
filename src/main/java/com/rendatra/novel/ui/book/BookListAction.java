/*
 * RxJava item callback that keeps a presenter and a position from creation and, for each emitted
 * BookList, calls onPageLoaded with that same position.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.BookList;

import rx.functions.Action1;

final class BookListAction implements Action1 {
  private final BookLstFragmentPresenter target;

  private final int position;

  private BookListAction(BookLstFragmentPresenter target, int position) {
    this.target = target;
    this.position = position;
  }

  public static Action1 create(BookLstFragmentPresenter target, int position) {
    return new BookListAction(target, position);
  }

  @Override
  public void call(Object p0) {
    target.onPageLoaded(position, (BookList) p0);
  }
}
