/*
 * Supplies HeHomePagePresenter instances for dependency injection, taking the BookApi from a
 * provider and running the members injector on each new presenter before handing it out.
 */
package com.rendatra.novel.ui.user.personal;

import com.x.service.api.BookApi;

/**
 * Every call to get() builds a new HeHomePagePresenter from the BookApi provider. It returns the
 * result of passing that presenter and membersInjector to MembersInjectors.injectMembers.
 */
public final class HeHomePagePresenter_Factory
        implements dagger.internal.Factory<HeHomePagePresenter> {
    private final dagger.MembersInjector<HeHomePagePresenter> membersInjector;
    private final javax.inject.Provider<BookApi> serviceProvider;

    public HeHomePagePresenter_Factory(dagger.MembersInjector<HeHomePagePresenter> membersInjector,
                                       javax.inject.Provider<BookApi> serviceProvider) {
        // These null checks run only when JVM assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public HeHomePagePresenter get() {
        // Nothing is cached, and serviceProvider.get is called once per presenter.
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new HeHomePagePresenter(serviceProvider.get()));
    }

    /**
     * Returns a new factory typed as the Factory interface, with the same null checks as the
     * constructor.
     */
    public static dagger.internal.Factory<HeHomePagePresenter> create(
            dagger.MembersInjector<HeHomePagePresenter> membersInjector,
            javax.inject.Provider<BookApi> serviceProvider) {
        return new HeHomePagePresenter_Factory(membersInjector, serviceProvider);
    }
}
