/*
 * Builds ShelfEditPresenter instances for Dagger. get delegates to createPresenter, which
 * constructs a presenter from the BookApi its provider currently returns and then runs the members
 * injector on it. Each get therefore yields a new presenter.
 */
package com.rendatra.novel.ui.bookshelf;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShelfPresenterFactory implements Factory {
    private final MembersInjector<ShelfEditPresenter> membersInjector;
    private final Provider<BookApi> bookshelfProvider;

    @Override
    public Object get() {
        return this.createPresenter();
    }

    public ShelfPresenterFactory(MembersInjector<ShelfEditPresenter> membersInjector, Provider<BookApi> bookshelfProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookshelfProvider != null;
        this.bookshelfProvider = bookshelfProvider;
    }

    public ShelfEditPresenter createPresenter() {
        // Constructor injection comes first, then field injection, so the returned presenter has
        // both its BookApi and its injected members set.
        return MembersInjectors.injectMembers(this.membersInjector, new ShelfEditPresenter(this.bookshelfProvider.get()));
    }

    public static Factory<ShelfEditPresenter> create(MembersInjector<ShelfEditPresenter> membersInjector, Provider<BookApi> bookshelfProvider) {
        return new ShelfPresenterFactory(membersInjector, bookshelfProvider);
    }
}
