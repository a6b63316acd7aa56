/*
 * Dagger factory that builds a new CommentDetailsPresenter on each get(): it takes a BookApi from
 * its provider, constructs the presenter, then runs the members injector on the new instance
 * before returning it.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.api.BookApi;

public final class CommentDetailsPresenterFactory implements dagger.internal.Factory<CommentDetailsPresenter> {
    private final dagger.MembersInjector<CommentDetailsPresenter> membersInjector;
    private final javax.inject.Provider<BookApi> apiServiceProvider;

    @Override
    public CommentDetailsPresenter get() {
        return newInstance();
    }

    public CommentDetailsPresenterFactory(dagger.MembersInjector<CommentDetailsPresenter> membersInjector, javax.inject.Provider<BookApi> apiServiceProvider) {
        // These asserts act only with assertions enabled; otherwise null arguments are stored
        // unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public CommentDetailsPresenter newInstance() {
        // The BookApi is resolved first, then MembersInjectors.injectMembers fills the injectable
        // members and returns that same instance.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CommentDetailsPresenter(apiServiceProvider.get()));
    }

    public static dagger.internal.Factory<CommentDetailsPresenter> create(dagger.MembersInjector<CommentDetailsPresenter> membersInjector, javax.inject.Provider<BookApi> apiServiceProvider) {
        return new CommentDetailsPresenterFactory(membersInjector, apiServiceProvider);
    }
}
