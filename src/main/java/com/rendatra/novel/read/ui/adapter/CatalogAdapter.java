/*
 * Fills the reader's catalog list with TxtChapter titles, using the same row view as
 * ChapterListAdapter. setChapter and setNightMode store the highlighted position and the theme,
 * then redraw every row. bindData then gives the row at currentSelected the highlight colour and
 * gives every other row a grey chosen by night or day mode.
 */
package com.rendatra.novel.read.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendatra.novel.read.ui.adapter.recycler.ItemViewDelegate;
import com.rendatra.novel.read.widget.page.TxtChapter;

/**
 * Rows of the reader's catalog: one chapter title each, the current chapter in red.
 */
public class CatalogAdapter extends BaseListAdapter<TxtChapter> {
    /**
     * Starts at 0, so the first chapter is highlighted until setChapter is called.
     */
    private int currentSelected = 0;
    private boolean nightMode;
    private int itemCount;

    public void setChapter(int pos) {
        currentSelected = pos;
        // A full redraw is needed because both the old and the new highlighted rows must be
        // rebound.
        notifyDataSetChanged();
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        notifyDataSetChanged();
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    protected ItemViewDelegate<TxtChapter> createViewDelegate(int viewType) {
        return new ItemViewDelegate<TxtChapter>() {
            TextView title;

            @Override
            public View createView(ViewGroup parent) {
                title = ChapterListAdapter.titleRow(parent);
                return title;
            }

            @Override
            public void onViewCreated() {
            }

            @Override
            public void bindData(TxtChapter chapter, int position) {
                title.setText(chapter.getTitle());
                if (position == currentSelected) {
                    title.setTextColor(0xFFFF4808);
                } else {
                    // The highlight colour wins in either mode; only the other rows switch between
                    // the night and day greys.
                    title.setTextColor(nightMode ? 0xFF8A8A8A : Color.parseColor("#333333"));
                }
            }

            @Override
            public void onItemClicked() {
            }
        };
    }
}
