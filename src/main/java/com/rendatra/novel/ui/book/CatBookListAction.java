/*
 * RxJava item callback bound to a CatPresenter and a start offset; each emitted BookList goes to
 * showBooks with that offset, which decides between replacing and appending.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.BookList;

import rx.functions.Action1;

final class CatBookListAction implements Action1 {
  private final CatPresenter target;

  private final int position;

  private CatBookListAction(CatPresenter target, int position) {
    this.target = target;
    this.position = position;
  }

  public static Action1 create(CatPresenter target, int position) {
    return new CatBookListAction(target, position);
  }

  @Override
  public void call(Object p0) {
    target.showBooks(position, (BookList) p0);
  }
}
