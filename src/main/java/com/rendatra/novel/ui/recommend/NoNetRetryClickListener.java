/*
 * Click listener that refreshNetworkState places on the no-network view; each click calls
 * onRetryClick, which checks connectivity again.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;

final class NoNetRetryClickListener implements View.OnClickListener {
   private final BookCityChoicePresenter presenter;

   private NoNetRetryClickListener(BookCityChoicePresenter presenter) {
      this.presenter = presenter;
   }

   public static View.OnClickListener create(BookCityChoicePresenter presenter) {
      return new NoNetRetryClickListener(presenter);
   }

   @Override
   public void onClick(View view) {
      this.presenter.onRetryClick(view);
   }
}
