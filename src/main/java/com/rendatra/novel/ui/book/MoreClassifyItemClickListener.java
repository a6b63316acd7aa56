/*
 * Recycler adapter click callback for MoreClassifyActivity: each click's entity is cast unchecked
 * to HomeBookCity.BookInfo and passed, with the clicked view and position, to openBook. The
 * constructor is private, so binding to an activity happens through create.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.service.entity.HomeBookCity;

final class MoreClassifyItemClickListener implements BaseRecyclerAdapter.OnItemClickCallback {
  private final MoreClassifyActivity activity;

  private MoreClassifyItemClickListener(MoreClassifyActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickCallback create(MoreClassifyActivity activity) {
    return new MoreClassifyItemClickListener(activity);
  }

  @Override @SuppressWarnings("unchecked") public void onItemClick(View view, Object entity, int position) {
    activity.openBook(view, (HomeBookCity.BookInfo) entity, position);
  }
}
