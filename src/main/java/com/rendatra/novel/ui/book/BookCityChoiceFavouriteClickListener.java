/*
 * Click listener bound to one favourite-choice holder and one list entry, built only through
 * create.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

import com.x.service.entity.BookListsBean;


final class BookCityChoiceFavouriteClickListener implements View.OnClickListener {
    private final BookDetialActivity.BookCityChoiceFavouriteHolder holder;
    private final BookListsBean bean;

    private BookCityChoiceFavouriteClickListener(BookDetialActivity.BookCityChoiceFavouriteHolder holder, BookListsBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(BookDetialActivity.BookCityChoiceFavouriteHolder holder, BookListsBean bean) {
        return new BookCityChoiceFavouriteClickListener(holder, bean);
    }

    @Override
    public void onClick(View view) {
        // Passes the bound entry rather than a position, with the clicked view, so each listener
        // stays tied to the entry it was created with.
        this.holder.onItemClick(this.bean, view);
    }
}
