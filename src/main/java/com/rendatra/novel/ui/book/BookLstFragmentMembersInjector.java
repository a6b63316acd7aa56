/*
 * Dagger members injector for BookLstFragment. It holds a presenter provider and hands it to
 * FragmentViewMembersInjector.injectPresenter, which supplies the fragment's presenter.
 * injectMembers is the untyped entry point and casts its argument to BookLstFragment before
 * delegating to injectFragment.
 */
package com.rendatra.novel.ui.book;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookLstFragmentMembersInjector implements MembersInjector {
    private final Provider<BookLstFragmentPresenter> presenterProvider;

    @Override
    public void injectMembers(Object obj) {
        injectFragment((BookLstFragment) obj);
    }

    public BookLstFragmentMembersInjector(Provider<BookLstFragmentPresenter> provider) {
        // This check runs only when assertions are enabled; otherwise a null provider is stored as
        // is.
        assert provider != null;
        this.presenterProvider = provider;
    }

    public static MembersInjector<BookLstFragment> create(Provider<BookLstFragmentPresenter> provider) {
        return new BookLstFragmentMembersInjector(provider);
    }

    public void injectFragment(BookLstFragment bookLstFragment) {
        // A null target is rejected with NullPointerException before the provider is passed on.
        if (bookLstFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        FragmentViewMembersInjector.injectPresenter(bookLstFragment, this.presenterProvider);
    }
}
