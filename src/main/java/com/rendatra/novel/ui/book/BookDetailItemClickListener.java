/*
 * Adapter item-click callback bound to the detail activity. It gives the clicked view, item object
 * and position, unchanged and in that order, to onCommentItemClick.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

import com.x.mvp.base.recycler.BaseRecyclerAdapter;


final class BookDetailItemClickListener implements BaseRecyclerAdapter.OnItemClickCallback {
    private final BookDetialActivity activity;

    private BookDetailItemClickListener(BookDetialActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickCallback create(BookDetialActivity activity) {
        return new BookDetailItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, Object o, int i) {
        this.activity.onCommentItemClick(view, o, i);
    }
}
