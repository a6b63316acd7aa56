/*
 * Dagger factory that produces BookDetailPresenter instances. createPresenter takes a BookApi from
 * the service provider, builds a new presenter with it, and runs the stored members injector over
 * it before returning it. get delegates to createPresenter, so every request yields a new
 * presenter and a fresh provider lookup.
 */
package com.rendatra.novel.ui.book;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BookLstPresenterFactory implements Factory {
    private final MembersInjector<BookDetailPresenter> presenterProvider;
    private final Provider<BookApi> serviceProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public BookLstPresenterFactory(MembersInjector<BookDetailPresenter> membersInjector, Provider<BookApi> apiProvider) {
        // These checks run only when assertions are enabled; otherwise null arguments are stored
        // as is.
        assert membersInjector != null;
        this.presenterProvider = membersInjector;
        assert apiProvider != null;
        this.serviceProvider = apiProvider;
    }

    public BookDetailPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.presenterProvider, new BookDetailPresenter(this.serviceProvider.get()));
    }

    public static Factory<BookDetailPresenter> create(MembersInjector<BookDetailPresenter> membersInjector, Provider<BookApi> apiProvider) {
        return new BookLstPresenterFactory(membersInjector, apiProvider);
    }
}
