/*
 * Row delegate contract; ItemViewHolder calls init once, when each holder is constructed.
 */
package com.rendatra.novel.ui.book;

import android.view.View;
import android.view.ViewGroup;

public interface RecyclerItemDelegate<T> {

    View createView(ViewGroup parent);

    void init();

    void bind(T value, int pos);

    void recycle();
}
