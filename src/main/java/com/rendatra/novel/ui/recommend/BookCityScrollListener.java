/*
 * Adapts NestedScrollView scroll events to the fragment given at creation. Every scroll change,
 * with its new and old X and Y offsets, is passed unchanged to
 * BookCityChoiceFragment.onScrollChanged.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v4.widget.NestedScrollView;

final class BookCityScrollListener implements NestedScrollView.OnScrollChangeListener {
   private final BookCityChoiceFragment fragment;

   private BookCityScrollListener(BookCityChoiceFragment fragment) {
      this.fragment = fragment;
   }

   public static NestedScrollView.OnScrollChangeListener create(BookCityChoiceFragment fragment) {
      return new BookCityScrollListener(fragment);
   }

   @Override
   public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      this.fragment.onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY);
   }
}
