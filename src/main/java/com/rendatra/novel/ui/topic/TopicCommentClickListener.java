/*
 * Single shared item-click callback that forwards each recycler item click, with its object and
 * position, to the static TopicDetailsActivity.onCommentItemClick.
 */
package com.rendatra.novel.ui.topic;

import android.view.View;

import com.x.mvp.base.recycler.BaseRecyclerAdapter;

final class TopicCommentClickListener implements BaseRecyclerAdapter.OnItemClickCallback {

  private static final TopicCommentClickListener INSTANCE = new TopicCommentClickListener();

  /**
   * Private, so INSTANCE returned by getInstance is the only object.
   */
  private TopicCommentClickListener() {}

  @Override
  public void onItemClick(View view, Object object, int position) {
    TopicDetailsActivity.onCommentItemClick(
      view,
      object,
      position);
  }

  public static BaseRecyclerAdapter.OnItemClickCallback getInstance() {
    return INSTANCE;
  }
}
