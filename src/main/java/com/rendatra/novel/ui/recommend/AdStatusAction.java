/*
 * Adapts an RxJava Action1 so that each status string emitted by the reward-video stream in
 * BookCityChoicePresenter is cast to String and passed to handleAdStatus.
 */
package com.rendatra.novel.ui.recommend;

final class AdStatusAction implements rx.functions.Action1 {
   private final BookCityChoicePresenter presenter;

   private AdStatusAction(BookCityChoicePresenter presenter) {
      this.presenter = presenter;
   }

   public static rx.functions.Action1 create(BookCityChoicePresenter presenter) {
      return new AdStatusAction(presenter);
   }

   @Override
   public void call(Object status) {
      this.presenter.handleAdStatus((String)status);
   }
}
