/*
 * Supplies a BookshelfFragment with its presenter. Dagger calls injectMembers with an untyped
 * instance, which is cast and passed to injectFragment. That method hands the stored presenter
 * provider, not a resolved presenter, to FragmentViewMembersInjector.
 */
package com.rendatra.novel.ui.bookshelf;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookshelfFragmentInjector implements MembersInjector {
    private final Provider<BookshelfPresenter> presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        this.injectFragment((BookshelfFragment) instance);
    }

    public BookshelfFragmentInjector(Provider<BookshelfPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BookshelfFragment> create(Provider<BookshelfPresenter> presenterProvider) {
        return new BookshelfFragmentInjector(presenterProvider);
    }

    /**
     * A null fragment fails at once with NullPointerException and never reaches the shared
     * injector.
     */
    public void injectFragment(BookshelfFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            FragmentViewMembersInjector.injectPresenter(fragment, this.presenterProvider);
        }
    }
}
