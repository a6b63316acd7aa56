/*
 * Builds BookEndPresenter instances for dependency injection: each get or createPresenter call
 * constructs a new presenter with the BookApi from serviceProvider, then runs membersInjector over
 * it and returns that instance.
 */
package com.rendatra.novel.ui.read;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BookEndPresenterFactory
        implements Factory<BookEndPresenter>
{
    private final MembersInjector<BookEndPresenter> membersInjector;
    private final Provider<BookApi> serviceProvider;

    public BookEndPresenterFactory(
            MembersInjector<BookEndPresenter> membersInjector,
            Provider<BookApi> serviceProvider)
    {
        // These asserts only check when JVM assertions are enabled; otherwise null arguments are
        // stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

@Override
    public BookEndPresenter get() {
        return createPresenter();
    }

    public BookEndPresenter createPresenter() {
        // Member injection runs on the constructed presenter, after bookService is already set.
        return MembersInjectors.injectMembers(
                membersInjector, new BookEndPresenter(serviceProvider.get()));
    }

    public static Factory<BookEndPresenter> create(
            MembersInjector<BookEndPresenter> membersInjector,
            Provider<BookApi> serviceProvider) {
        return new BookEndPresenterFactory(membersInjector, serviceProvider);
    }
}
