/*
 * Click callback for the recommendation list inside HotwordFragment. Each click reaches
 * fragment.onRecommendClick, with the item cast to SearchRecommendList.SearchRecommend.
 */
package com.rendatra.novel.ui.search;

import android.view.View;

import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.service.entity.SearchRecommendList;

final class SearchRecommendItemClickListener implements BaseRecyclerAdapter.OnItemClickCallback {
  private final HotwordFragment fragment;

  private SearchRecommendItemClickListener(HotwordFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickCallback create(
          HotwordFragment fragment) {
    return new SearchRecommendItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, Object item, int position) {
    // Any other item type makes this cast throw ClassCastException.
    fragment.onRecommendClick(view, (SearchRecommendList.SearchRecommend) item, position);
  }
}
