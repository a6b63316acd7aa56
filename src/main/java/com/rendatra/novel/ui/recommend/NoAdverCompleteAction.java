/*
 * RxJava completion callback for loadNoAdBooks that calls initBeforeContent, hiding the loading
 * dialog once the stream finishes.
 */
package com.rendatra.novel.ui.recommend;

final class NoAdverCompleteAction implements rx.functions.Action0 {
   private final NoAdverPresenter presenter;

   private NoAdverCompleteAction(NoAdverPresenter presenter) {
      this.presenter = presenter;
   }

   public static rx.functions.Action0 create(NoAdverPresenter presenter) {
      return new NoAdverCompleteAction(presenter);
   }

   @Override
   public void call() {
      this.presenter.initBeforeContent();
   }
}
