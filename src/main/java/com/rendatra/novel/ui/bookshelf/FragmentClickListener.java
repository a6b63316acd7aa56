/*
 * Adapts a BookshelfFragment into a View.OnClickListener that forwards every click, with its view,
 * to onGameCenterClick. Each call to of makes a new instance.
 */
package com.rendatra.novel.ui.bookshelf;

import android.view.View;

final class FragmentClickListener implements View.OnClickListener {
    private final BookshelfFragment fragment;

    private FragmentClickListener(BookshelfFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(BookshelfFragment fragment) {
        return new FragmentClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onGameCenterClick(view);
    }
}
