/*
 * Bridges the recycler adapter's item-click callback to TopicSquareActivity, keeping a reference
 * to the activity it was created for.
 */
package com.rendatra.novel.ui.topic;

import android.view.View;

import com.x.mvp.base.recycler.BaseRecyclerAdapter;

/**
 * Adapter click callback that forwards the view, item and position unchanged to
 * TopicSquareActivity.onTopicClick.
 */
final class TopicSquareItemClickListener implements BaseRecyclerAdapter.OnItemClickCallback {
  private final TopicSquareActivity activity;

  private TopicSquareItemClickListener(TopicSquareActivity activity) {
    this.activity = activity;
  }

  /**
   * Returned as the interface type, so callers can register it directly with a
   * BaseRecyclerAdapter.
   */
  public static BaseRecyclerAdapter.OnItemClickCallback create(TopicSquareActivity activity) {
    return new TopicSquareItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, Object o, int i) {
    this.activity.onTopicClick(view, o, i);
  }
}
