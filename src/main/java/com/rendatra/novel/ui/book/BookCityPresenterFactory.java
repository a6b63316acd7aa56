/*
 * Dagger factory for MoreClassifyPresenter. Each get call asks the service provider for a BookApi,
 * builds a new presenter around it and runs member injection on it before returning it. Presenters
 * are never reused between calls.
 */
package com.rendatra.novel.ui.book;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookCityPresenterFactory
        implements Factory {
    private final MembersInjector<MoreClassifyPresenter> presenterProvider;

    private final Provider<BookApi> serviceProvider;

    public BookCityPresenterFactory(
            MembersInjector<MoreClassifyPresenter> presenterProvider,
            Provider<BookApi> serviceProvider) {
        // These null checks run only when assertions are enabled. Otherwise a null argument fails
        // later, inside newPresenter.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public MoreClassifyPresenter newPresenter() {
        return MembersInjectors.injectMembers(
                presenterProvider, new MoreClassifyPresenter(serviceProvider.get()));
    }

    public static Factory<MoreClassifyPresenter> create(
            MembersInjector<MoreClassifyPresenter> presenterProvider,
            Provider<BookApi> serviceProvider) {
        return new BookCityPresenterFactory(presenterProvider, serviceProvider);
    }

    @Override
    public Object get() {
        return newPresenter();
    }
}
