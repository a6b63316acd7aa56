package com.rendatra.novel.ui.comment;

import com.x.service.api.BookApi;

public final class CommentDetailsPresenterFactory implements a.a.b_2<CommentDetailsPresenter> {
    private final a.a_2<CommentDetailsPresenter> membersInjector;
    private final javax.a.a_2<BookApi> apiServiceProvider;

    @Override
    public CommentDetailsPresenter b() {
        return newInstance();
    }

    /**
     * Both arguments must be non-null; these checks only run when assertions are enabled.
     */
    public CommentDetailsPresenterFactory(a.a_2<CommentDetailsPresenter> membersInjector, javax.a.a_2<BookApi> apiServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Each call builds a fresh presenter from the provider's current API value, then applies the
     * members injector to it.
     */
    public CommentDetailsPresenter newInstance() {
        return a.a.c_2.a(membersInjector, new CommentDetailsPresenter(apiServiceProvider.b()));
    }

    public static a.a.b_2<CommentDetailsPresenter> create(a.a_2<CommentDetailsPresenter> membersInjector, javax.a.a_2<BookApi> apiServiceProvider) {
        return new CommentDetailsPresenterFactory(membersInjector, apiServiceProvider);
    }
}
