/*
 * Click listener that keeps a BookListsBean and its list position from the moment a
 * MonthRecommendHolder creates it. On click it calls the holder's addToShelf with both values and
 * the clicked view. The position is fixed at creation, so it does not follow later shifts in the
 * list.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;

final class MonthRecommendClickListener implements View.OnClickListener {
   private final LookingAtAdapter.MonthRecommendHolder holder;
   private final com.x.service.entity.BookListsBean bean;
   private final int position;

   private MonthRecommendClickListener(LookingAtAdapter.MonthRecommendHolder holder, com.x.service.entity.BookListsBean bean, int position) {
      this.holder = holder;
      this.bean = bean;
      this.position = position;
   }

   public static View.OnClickListener create(LookingAtAdapter.MonthRecommendHolder holder, com.x.service.entity.BookListsBean bean, int position) {
      return new MonthRecommendClickListener(holder, bean, position);
   }

   @Override
   public void onClick(View view) {
      this.holder.addToShelf(this.bean, this.position, view);
   }
}
