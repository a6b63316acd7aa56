/*
 * RxJava completion callback that calls finishLoading on its presenter, which hides the loading
 * dialog; loadJifenTask subscribes with it.
 */
package com.rendatra.novel.ui.recommend;

final class BookCityHideLoadingAction implements rx.functions.Action0 {
   private final BookCityChoicePresenter presenter;

   private BookCityHideLoadingAction(BookCityChoicePresenter presenter) {
      this.presenter = presenter;
   }

   public static rx.functions.Action0 create(BookCityChoicePresenter presenter) {
      return new BookCityHideLoadingAction(presenter);
   }

   @Override
   public void call() {
      this.presenter.finishLoading();
   }
}
