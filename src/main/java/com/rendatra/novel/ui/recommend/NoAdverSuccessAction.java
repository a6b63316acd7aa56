/*
 * RxJava success callback for loadNoAdBooks that casts each item to Base and passes it to
 * showBooks, which shows the books and ends loading and refresh.
 */
package com.rendatra.novel.ui.recommend;

import com.x.service.entity.Base;

final class NoAdverSuccessAction implements rx.functions.Action1 {
   private final NoAdverPresenter presenter;

   private NoAdverSuccessAction(NoAdverPresenter presenter) {
      this.presenter = presenter;
   }

   public static rx.functions.Action1 create(NoAdverPresenter presenter) {
      return new NoAdverSuccessAction(presenter);
   }

   @Override
   public void call(Object result) {
      this.presenter.showBooks((Base)result);
   }
}
