package com.rendatra.novel.ui.recommend;

import com.x.service.entity.Base;

/**
 * Success callback for loadNoAdBooks; casts the emitted value to Base and hands it to showBooks.
 */
final class NoAdverSuccessAction implements rx.c.b_2 {
   private final NoAdverPresenter presenter;

   private NoAdverSuccessAction(NoAdverPresenter presenter) {
      this.presenter = presenter;
   }

   public static rx.c.b_2 create(NoAdverPresenter presenter) {
      return new NoAdverSuccessAction(presenter);
   }

   @Override
   public void call(Object result) {
      this.presenter.showBooks((Base)result);
   }
}
