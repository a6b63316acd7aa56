/*
 * Dagger members injector for BookLstActivity. It holds a presenter provider and hands it to
 * ActivityViewMembersInjector.injectPresenter, which supplies the activity's presenter.
 * injectMembers is the untyped entry point and casts its argument to BookLstActivity before
 * delegating to injectBookLstActivity.
 */
package com.rendatra.novel.ui.book;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookLstActivityMembersInjector implements MembersInjector {
    private final Provider<BookLstActivityPresenter> presenterProvider;

    @Override
    public void injectMembers(Object obj) {
        injectBookLstActivity((BookLstActivity) obj);
    }

    public BookLstActivityMembersInjector(Provider<BookLstActivityPresenter> provider) {
        // This check runs only when assertions are enabled; otherwise a null provider is stored as
        // is.
        assert provider != null;
        this.presenterProvider = provider;
    }

    public static MembersInjector<BookLstActivity> create(Provider<BookLstActivityPresenter> provider) {
        return new BookLstActivityMembersInjector(provider);
    }

    public void injectBookLstActivity(BookLstActivity bookLstActivity) {
        // A null target is rejected with NullPointerException before the provider is passed on.
        if (bookLstActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityViewMembersInjector.injectPresenter(bookLstActivity, this.presenterProvider);
    }
}
