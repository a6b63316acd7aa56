/*
 * Dagger members injector that puts a BookCityPresenter into a BookCityFragment. create or the
 * constructor keeps the provider, and injectMembers casts the instance and hands it to
 * injectFragment. injectFragment rejects null, then lets
 * FragmentViewMembersInjector.injectPresenter take the presenter from that provider.
 */
package com.rendatra.novel.ui.recommend;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookCityFragmentMembersInjector
implements MembersInjector {
    private final Provider<BookCityPresenter> presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        this.injectFragment((BookCityFragment)instance);
    }

    public BookCityFragmentMembersInjector(Provider<BookCityPresenter> provider) {
        // The assert only checks when assertions are enabled, so otherwise a null provider is
        // stored without complaint.
        assert (provider != null);
        this.presenterProvider = provider;
    }

    public static MembersInjector<BookCityFragment> create(Provider<BookCityPresenter> provider) {
        return new BookCityFragmentMembersInjector(provider);
    }

    public void injectFragment(BookCityFragment bookCityFragment) {
        if (bookCityFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        FragmentViewMembersInjector.injectPresenter(bookCityFragment, this.presenterProvider);
    }
}
