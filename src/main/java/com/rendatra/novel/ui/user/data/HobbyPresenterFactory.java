/*
 * Dagger factory that builds a new HobbyPresenter on every get() call, passing the BookApi taken
 * from the provider into its constructor and then running the members injector over the new
 * object. The null checks in the constructor are Java assert statements, so they only fire when
 * assertions are enabled at runtime.
 */
package com.rendatra.novel.ui.user.data;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HobbyPresenterFactory implements Factory<HobbyPresenter> {
    private final MembersInjector<HobbyPresenter> membersInjector;

    private final Provider<BookApi> serviceProvider;

    public HobbyPresenterFactory(MembersInjector<HobbyPresenter> membersInjector,
        Provider<BookApi> serviceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public HobbyPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new HobbyPresenter(serviceProvider.get()));
    }

    public static Factory<HobbyPresenter> create(MembersInjector<HobbyPresenter> membersInjector,
        Provider<BookApi> serviceProvider) {
        return new HobbyPresenterFactory(membersInjector, serviceProvider);
    }
}
