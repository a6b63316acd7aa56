/*
 * Dagger factory that builds a BookRecommendPresenter on each get call. It takes the BookApi from
 * the provider, constructs the presenter, and then runs the members injector on it. The asserts
 * check that both inputs are non-null only when assertions are enabled.
 */
package com.rendatra.novel.ui.recommend;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BookRecommendPresenter_Factory implements Factory<BookRecommendPresenter> {
    private final MembersInjector<BookRecommendPresenter> presenterInjector;
    private final Provider<BookApi> serviceProvider;

    public BookRecommendPresenter_Factory(MembersInjector<BookRecommendPresenter> presenterInjector, Provider<BookApi> serviceProvider) {
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BookRecommendPresenter get() {
        // A new presenter is built on every call; this factory keeps no instance.
        return MembersInjectors.injectMembers(presenterInjector, new BookRecommendPresenter(serviceProvider.get()));
    }

    public static Factory<BookRecommendPresenter> create(MembersInjector<BookRecommendPresenter> presenterInjector, Provider<BookApi> serviceProvider) {
        return new BookRecommendPresenter_Factory(presenterInjector, serviceProvider);
    }
}
