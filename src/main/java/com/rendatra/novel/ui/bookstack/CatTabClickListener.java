/*
 * Adapts a CatTabActivity to View.OnClickListener, so a click on the view it is attached to calls
 * the activity's onBackClick with that view.
 */
package com.rendatra.novel.ui.bookstack;

import android.view.View;

final class CatTabClickListener implements View.OnClickListener {
  @Override
  public void onClick(View view) {
    activity.onBackClick(view); 
  }

  private CatTabClickListener(CatTabActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CatTabActivity activity) {
    return new CatTabClickListener(activity);
  }

  private final CatTabActivity activity;
}
