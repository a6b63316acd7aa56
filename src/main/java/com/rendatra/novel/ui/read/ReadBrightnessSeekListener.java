/*
 * Item-click listener for a BaseRecyclerAdapter, bound to one ReadBrightnessFragment. Each item
 * click passes the clicked view and its adapter position to fragment.onBgColorSelected.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

import com.rendatra.novel.read.ui.adapter.recycler.BaseRecyclerAdapter;

final class ReadBrightnessSeekListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ReadBrightnessFragment fragment;

    private ReadBrightnessSeekListener(ReadBrightnessFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ReadBrightnessFragment fragment) {
        return new ReadBrightnessSeekListener(fragment);
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.onBgColorSelected(view, position);
    }
}
