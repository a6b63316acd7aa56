/*
 * Recycler item-click callback that forwards the clicked view, item object and position unchanged
 * to UserHobbyActivity.onBoyItemClick; instances come only from the static create factory.
 */
package com.rendatra.novel.ui.user.data;

import android.view.View;

import com.x.mvp.base.recycler.BaseRecyclerAdapter;

final class HobbyItemSelectedListener implements BaseRecyclerAdapter.OnItemClickCallback {
  private final UserHobbyActivity activity;

  private HobbyItemSelectedListener(UserHobbyActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickCallback create(UserHobbyActivity activity) {
    return new HobbyItemSelectedListener(activity);
  }

  @Override public void onItemClick(View view, Object obj, int p) {
    activity.onBoyItemClick (view, obj, p);
  }
}
