/*
 * Throttled item-click listener for a BaseRecyclerAdapter. It keeps the fragment it was created
 * for and forwards each click's view and position to that fragment's onRecommendClick.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

import com.rendatra.novel.ui.adapter.BaseRecyclerAdapter;

final class BookLstFragmentItemListener implements BaseRecyclerAdapter.OnItemThrottleClickListener {
    private final BookLstFragment fragment;

    private BookLstFragmentItemListener(BookLstFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseRecyclerAdapter.OnItemThrottleClickListener create(BookLstFragment fragment) {
        return new BookLstFragmentItemListener(fragment);
    }

    @Override
    public void onItemClick(View view, int i) {
        this.fragment.onRecommendClick(view, i);
    }
}
