/*
 * Click listener that keeps a BookCityChoiceEditorHolder and the QualitySelect.DataList item it
 * was created with. Every click passes that item, along with the clicked view, to the holder's
 * onFirstBookClick. Instances are built only through create, because the constructor is private.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;

import com.x.service.entity.QualitySelect;

final class BookCityEditorClickListenerD implements View.OnClickListener {
   private final BookCityChoicePopularityAdapter.BookCityChoiceEditorHolder holder;
   private final QualitySelect.DataList item;

   private BookCityEditorClickListenerD(BookCityChoicePopularityAdapter.BookCityChoiceEditorHolder holder, QualitySelect.DataList item) {
      this.holder = holder;
      this.item = item;
   }

   public static View.OnClickListener create(BookCityChoicePopularityAdapter.BookCityChoiceEditorHolder holder, QualitySelect.DataList item) {
      return new BookCityEditorClickListenerD(holder, item);
   }

   @Override
   public void onClick(View view) {
      this.holder.onFirstBookClick(this.item, view);
   }
}
