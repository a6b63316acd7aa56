package com.rendatra.novel.ui.bookstack;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Adapts a CatTabActivity to a Toolbar menu listener. Each menu item click is passed to
 * onMenuSearchClick, and its boolean result is returned to the toolbar as the handled flag.
 */
final class CatTabMenuItemListener implements Toolbar.OnMenuItemClickListener {
  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.onMenuSearchClick(item); 
  }

  private CatTabMenuItemListener(CatTabActivity activity) {
    this.activity = activity;
  }

  public static Toolbar.OnMenuItemClickListener create(CatTabActivity activity) {
    return new CatTabMenuItemListener(activity);
  }

  private final CatTabActivity activity;
}
