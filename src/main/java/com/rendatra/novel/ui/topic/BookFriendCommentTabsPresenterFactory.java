/*
 * Dagger factory for BookFriendCommentTabsPresenter: each call to get() builds a new presenter
 * around the BookApi the provider returns, runs the members injector on it, and returns that
 * instance.
 */
package com.rendatra.novel.ui.topic;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BookFriendCommentTabsPresenterFactory implements Factory<BookFriendCommentTabsPresenter>  {
    private final MembersInjector<BookFriendCommentTabsPresenter> membersInjector;
    private final Provider<BookApi> apiProvider;

    public BookFriendCommentTabsPresenterFactory(
            MembersInjector<BookFriendCommentTabsPresenter> membersInjector,
            Provider<BookApi> apiProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // argument is stored without complaint.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public BookFriendCommentTabsPresenter get() {
        // injectMembers applies membersInjector to the new instance and returns that same
        // instance, so injected fields are set before the caller sees the presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new BookFriendCommentTabsPresenter(apiProvider.get()));
    }

    public static Factory<BookFriendCommentTabsPresenter> create(
            MembersInjector<BookFriendCommentTabsPresenter> membersInjector,
            Provider<BookApi> apiProvider) {
        return new BookFriendCommentTabsPresenterFactory(membersInjector, apiProvider);
    }
}
