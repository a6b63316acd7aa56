/*
 * Shared, stateless Rx error callback that casts the error to Throwable and forwards it to
 * BookCityChoicePresenter.consumeError.
 */
package com.rendatra.novel.ui.recommend;

final class IgnoreErrorAction implements rx.functions.Action1 {
   private static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

   private IgnoreErrorAction() {
   }

   @Override
   public void call(Object error) {
      BookCityChoicePresenter.consumeError((Throwable)error);
   }

   public static rx.functions.Action1 getInstance() {
      return INSTANCE;
   }
}
