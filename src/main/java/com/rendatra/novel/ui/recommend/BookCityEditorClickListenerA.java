/*
 * Click listener that binds one QualitySelect.DataList item to a BookCityChoiceEditorHolder when
 * it is created. On each click it passes that item and the clicked view to the holder's
 * onRankClick. Its constructor is private, so create is the only way to build one.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;

import com.x.service.entity.QualitySelect;

final class BookCityEditorClickListenerA implements View.OnClickListener {
   private final BookCityChoicePopularityAdapter.BookCityChoiceEditorHolder holder;
   private final QualitySelect.DataList item;

   private BookCityEditorClickListenerA(BookCityChoicePopularityAdapter.BookCityChoiceEditorHolder holder, QualitySelect.DataList item) {
      this.holder = holder;
      this.item = item;
   }

   public static View.OnClickListener create(BookCityChoicePopularityAdapter.BookCityChoiceEditorHolder holder, QualitySelect.DataList item) {
      return new BookCityEditorClickListenerA(holder, item);
   }

   @Override
   public void onClick(View view) {
      this.holder.onRankClick(this.item, view);
   }
}
