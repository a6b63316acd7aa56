/*
 * Adapts a recycler item-click callback to UserHobbyActivity: each click's view, item object and
 * position go unchanged to the activity's onPressItemClick, and instances are built only through
 * create.
 */
package com.rendatra.novel.ui.user.data;

import android.view.View;

import com.x.mvp.base.recycler.BaseRecyclerAdapter;

final class HobbyItemChildClickListener implements BaseRecyclerAdapter.OnItemClickCallback {
  private final UserHobbyActivity activity;

  private HobbyItemChildClickListener(UserHobbyActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickCallback create(UserHobbyActivity activity) {
    return new HobbyItemChildClickListener(activity);
  }

  @Override public void onItemClick(View view, Object obj, int p) {
    activity.onPressItemClick (view, obj, p);
  }
}
