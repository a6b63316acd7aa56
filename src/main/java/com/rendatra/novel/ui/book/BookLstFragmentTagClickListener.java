/*
 * Click listener that captures a fragment and a tag string at creation, then calls the fragment's
 * onTagClick with that tag and the clicked view. Each instance carries one fixed tag.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

final class BookLstFragmentTagClickListener implements View.OnClickListener {
    private final BookLstFragment fragment;
    private final String tag;

    private BookLstFragmentTagClickListener(BookLstFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    public static View.OnClickListener create(BookLstFragment fragment, String tag) {
        return new BookLstFragmentTagClickListener(fragment, tag);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onTagClick(this.tag, view);
    }
}
