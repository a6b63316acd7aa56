/*
 * Click listener bound to one author-book holder and one list entry. create builds it, and onClick
 * gives that stored entry and the clicked view back to the holder's onItemClick, so the entry is
 * fixed when the listener is made.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

import com.x.service.entity.BookListsBean;


final class AuthorBookClickListener implements View.OnClickListener {
    private final BookDetialActivity.AuthorBooksHolder holder;
    private final BookListsBean bean;

    private AuthorBookClickListener(BookDetialActivity.AuthorBooksHolder holder, BookListsBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(BookDetialActivity.AuthorBooksHolder holder, BookListsBean bean) {
        return new AuthorBookClickListener(holder, bean);
    }

    @Override
    public void onClick(View view) {
        this.holder.onItemClick(this.bean, view);
    }
}
