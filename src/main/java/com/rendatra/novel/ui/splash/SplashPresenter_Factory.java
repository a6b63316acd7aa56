/*
 * Supplies SplashPresenter instances for dependency injection: each get builds a new presenter
 * from the provided BookApi and then runs the members injector on it.
 */
package com.rendatra.novel.ui.splash;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> membersInjector;
    private final Provider<BookApi> serviceProvider;

    /**
     * The null checks are Java assert statements, so they only run when assertions are enabled.
     */
    public SplashPresenter_Factory(MembersInjector<SplashPresenter> membersInjector, Provider<BookApi> serviceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public com.rendatra.novel.ui.splash.SplashPresenter get() {
        // A BookApi is requested from the provider on every call, and injection happens after
        // construction.
        return MembersInjectors.injectMembers(
                membersInjector, new com.rendatra.novel.ui.splash.SplashPresenter(serviceProvider.get()));
    }

    /**
     * Static entry point, equivalent to calling the constructor.
     */
    public static Factory<com.rendatra.novel.ui.splash.SplashPresenter> create(
            MembersInjector<com.rendatra.novel.ui.splash.SplashPresenter> membersInjector, Provider<BookApi> serviceProvider) {
        return new SplashPresenter_Factory(membersInjector, serviceProvider);
    }
}
