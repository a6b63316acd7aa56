package com.rendatra.novel.ui.recommend;

/**
 * Error callback for loadNoAdBooks; passes the Throwable to showError, which hides the loading
 * dialog and finishes the refresh.
 */
final class NoAdverErrorAction implements rx.functions.Action1 {
   private final NoAdverPresenter presenter;

   private NoAdverErrorAction(NoAdverPresenter presenter) {
      this.presenter = presenter;
   }

   public static rx.functions.Action1 create(NoAdverPresenter presenter) {
      return new NoAdverErrorAction(presenter);
   }

   @Override
   public void call(Object error) {
      this.presenter.showError((Throwable)error);
   }
}
