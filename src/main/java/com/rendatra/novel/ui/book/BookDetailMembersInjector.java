/*
 * Dagger members injector for the book detail activity. injectMembers casts its argument and calls
 * inject, which fills the activity's presenter from the provider through
 * ActivityViewMembersInjector.
 */
package com.rendatra.novel.ui.book;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailMembersInjector
        implements MembersInjector {
    private final Provider<BookDetailPresenter> presenterProvider;

    public BookDetailMembersInjector(Provider<BookDetailPresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BookDetialActivity> create(
            Provider<BookDetailPresenter> presenterProvider) {
        return new BookDetailMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        inject((BookDetialActivity) instance);
    }

    public void inject(BookDetialActivity instance) {
        // A null target is rejected before any injection. A non-activity argument to injectMembers
        // fails earlier, with a ClassCastException from the cast.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
