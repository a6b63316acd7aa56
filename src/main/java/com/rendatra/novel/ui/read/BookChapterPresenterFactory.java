/*
 * Dagger factory for BookChapterPresenter: each get builds a new presenter around the BookApi
 * taken from the provider, then lets the members injector fill its injected fields before
 * returning it.
 */
package com.rendatra.novel.ui.read;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BookChapterPresenterFactory
        implements Factory<BookChapterPresenter>
{
    private final MembersInjector<BookChapterPresenter> membersInjector;
    private final Provider<BookApi> serviceProvider;

    public BookChapterPresenterFactory(
            MembersInjector<BookChapterPresenter> membersInjector,
            Provider<BookApi> serviceProvider)
    {
        // These checks run only when Java assertions are enabled; otherwise a null injector or
        // provider is stored as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

@Override
    public BookChapterPresenter get() {
        return createPresenter();
    }

    /**
     * Construction comes first and injection second, so field injection works on a presenter that
     * already holds its BookApi.
     */
    public BookChapterPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new BookChapterPresenter(serviceProvider.get()));
    }

    public static Factory<BookChapterPresenter> create(
            MembersInjector<BookChapterPresenter> membersInjector,
            Provider<BookApi> serviceProvider) {
        return new BookChapterPresenterFactory(membersInjector, serviceProvider);
    }
}
