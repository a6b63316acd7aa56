/*
 * RxJava Action1 for an error path: call casts the emitted value to Throwable and forwards it to
 * HotFragmentPresenter.onReplyError.
 */
package com.rendatra.novel.ui.comment;

final class HotFragmentErrorAction implements rx.functions.Action1 {
  private final HotFragmentPresenter presenter;

  private HotFragmentErrorAction(HotFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(HotFragmentPresenter presenter) {
    return new HotFragmentErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onReplyError((Throwable) value);
  }
}
