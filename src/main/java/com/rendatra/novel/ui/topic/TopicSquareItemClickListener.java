package com.rendatra.novel.ui.topic;

import android.view.View;

import com.x.mvp.base.recycler.BaseRecyclerAdapter;

/**
 * Adapter click callback that forwards the view, item and position unchanged to
 * TopicSquareActivity through access$9200.
 */
final class TopicSquareItemClickListener implements BaseRecyclerAdapter.OnItemClickCallback {
  private final TopicSquareActivity activity;

  private TopicSquareItemClickListener(TopicSquareActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickCallback create(TopicSquareActivity activity) {
    return new TopicSquareItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, Object o, int i) {
    TopicSquareActivity.access$9200(this.activity, view, o, i);
  }
}
