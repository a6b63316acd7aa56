/*
 * Row contract: createView, then onViewCreated, then bindData for each item shown, plus a click
 * callback.
 */
package com.rendatra.novel.read.ui.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;

public interface ItemViewDelegate<T> {

    View createView(ViewGroup parent);

    void onViewCreated();

    void bindData(T t, int position);

    void onItemClicked();
}
