/*
 * Stateless, shared click listener that passes each clicked view to the static
 * BookLstFragment.goToMain. Because it holds no state, the single instance from getInstance can
 * serve any number of views.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

final class BookLstFragmentBackClickListener implements View.OnClickListener {
    private static final BookLstFragmentBackClickListener instance = new BookLstFragmentBackClickListener();

    private BookLstFragmentBackClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        BookLstFragment.goToMain(view);
    }
}
