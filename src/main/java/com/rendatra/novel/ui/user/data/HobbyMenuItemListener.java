/*
 * Toolbar menu listener for UserHobbyActivity: each menu tap passes the activity and the tapped
 * item to UserHobbyActivity.access$9400, and that boolean is returned as the handled flag Toolbar
 * expects.
 */
package com.rendatra.novel.ui.user.data;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

final class HobbyMenuItemListener implements Toolbar.OnMenuItemClickListener {
  private final UserHobbyActivity activity;

  private HobbyMenuItemListener(UserHobbyActivity activity) {
    this.activity = activity;
  }

  public static Toolbar.OnMenuItemClickListener create(UserHobbyActivity activity) {
    return new HobbyMenuItemListener(activity);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    return UserHobbyActivity.access$9400(activity, item);
  }
}
