/*
 * Dagger factory for BookFriendNewestPresenter: each call to get() creates a presenter around the
 * provided BookApi, runs the members injector on it, and returns it, so every call gives a new
 * instance.
 */
package com.rendatra.novel.ui.topic;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BookFriendNewestPresenterFactory implements Factory<BookFriendNewestPresenter>  {
    private final MembersInjector<BookFriendNewestPresenter> membersInjector;
    private final Provider<BookApi> apiProvider;

    public BookFriendNewestPresenterFactory(
            MembersInjector<BookFriendNewestPresenter> membersInjector,
            Provider<BookApi> apiProvider) {
        // These null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public BookFriendNewestPresenter get() {
        // The presenter's constructor is package-private, and this factory can call it because it
        // is in the same package.
        return MembersInjectors.injectMembers(
                membersInjector,
                new BookFriendNewestPresenter( apiProvider.get()));
    }

    public static Factory<BookFriendNewestPresenter> create(
            MembersInjector<BookFriendNewestPresenter> membersInjector,
            Provider<BookApi> apiProvider) {
        return new BookFriendNewestPresenterFactory(membersInjector, apiProvider);
    }
}
