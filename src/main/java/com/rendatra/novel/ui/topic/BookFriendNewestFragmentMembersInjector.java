/*
 * Dagger members injector for BookFriendNewestFragment: it holds a presenter provider and, for
 * each fragment it is given, passes the fragment and the provider to
 * FragmentViewMembersInjector.injectPresenter so the fragment gets its presenter.
 */
package com.rendatra.novel.ui.topic;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookFriendNewestFragmentMembersInjector
        implements MembersInjector<BookFriendNewestFragment> {

    private final Provider<BookFriendNewestPresenter> presenterProvider;

    public BookFriendNewestFragmentMembersInjector(
            Provider<BookFriendNewestPresenter> presenterProvider){
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BookFriendNewestFragment> create(
            Provider<BookFriendNewestPresenter> presenterProvider) {
        return new BookFriendNewestFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BookFriendNewestFragment instance) {
        // Both entry points go through injectFragment, so the null check applies to either one.
        injectFragment(instance);
    }

    public void injectFragment(BookFriendNewestFragment instance) {
        // A null fragment is rejected here, before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
