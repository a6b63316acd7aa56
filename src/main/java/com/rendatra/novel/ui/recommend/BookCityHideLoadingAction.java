package com.rendatra.novel.ui.recommend;

/**
 * Completion callback for the jifen report; hides the loading dialog through finishLoading.
 */
final class BookCityHideLoadingAction implements rx.c.a_2 {
   private final BookCityChoicePresenter presenter;

   private BookCityHideLoadingAction(BookCityChoicePresenter presenter) {
      this.presenter = presenter;
   }

   public static rx.c.a_2 create(BookCityChoicePresenter presenter) {
      return new BookCityHideLoadingAction(presenter);
   }

   @Override
   public void call() {
      this.presenter.finishLoading();
   }
}
