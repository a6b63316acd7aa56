/*
 * Dagger factory for UserCommentTabsPresenter: each call to get() builds a new presenter from the
 * BookApi the provider returns, applies the members injector, and returns that instance.
 */
package com.rendatra.novel.ui.topic;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserCommentTabsPresenterFactory implements Factory<UserCommentTabsPresenter>  {
    private final MembersInjector<UserCommentTabsPresenter> membersInjector;
    private final Provider<BookApi> apiProvider;

    public UserCommentTabsPresenterFactory(
            MembersInjector<UserCommentTabsPresenter> membersInjector,
            Provider<BookApi> apiProvider) {
        // These null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public UserCommentTabsPresenter get() {
        // injectMembers applies membersInjector to the new presenter and returns that same object.
        return MembersInjectors.injectMembers(
                membersInjector,
                new UserCommentTabsPresenter(apiProvider.get()));
    }

    public static Factory<UserCommentTabsPresenter> create(
            MembersInjector<UserCommentTabsPresenter> membersInjector,
            Provider<BookApi> apiProvider) {
        return new UserCommentTabsPresenterFactory(membersInjector, apiProvider);
    }
}
