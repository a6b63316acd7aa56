/*
 * RxJava success callback that casts each emitted item to Base and passes it to the
 * FourTabHolder's onSignSuccess, so its stream must emit Base values.
 */
package com.rendatra.novel.ui.recommend;

import com.x.service.entity.Base;

final class FourTabSuccessAction implements rx.functions.Action1 {
   private final FourTabHolder holder;

   private FourTabSuccessAction(FourTabHolder holder) {
      this.holder = holder;
   }

   public static rx.functions.Action1 create(FourTabHolder holder) {
      return new FourTabSuccessAction(holder);
   }

   @Override
   public void call(Object result) {
      this.holder.onSignSuccess((Base)result);
   }
}
