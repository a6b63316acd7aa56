/*
 * RxJava error callback that casts what it receives to Throwable and passes it to the
 * FourTabHolder's onSignError.
 */
package com.rendatra.novel.ui.recommend;

final class FourTabErrorAction implements rx.functions.Action1 {
   private final FourTabHolder holder;

   private FourTabErrorAction(FourTabHolder holder) {
      this.holder = holder;
   }

   public static rx.functions.Action1 create(FourTabHolder holder) {
      return new FourTabErrorAction(holder);
   }

   @Override
   public void call(Object error) {
      this.holder.onSignError((Throwable)error);
   }
}
