/*
 * Dagger factory for SignScorePresenter: each get call builds a new presenter around a BookApi
 * taken from the service provider, runs the members injector on it, and returns it. No instance is
 * cached here, so callers that need a single presenter must keep the one they get.
 */
package com.rendatra.novel.ui.user.score;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignPresenterProvider implements Factory<SignScorePresenter> {
    private final MembersInjector<SignScorePresenter> presenterLazy;
    private final Provider<BookApi> serviceProvider;

    public SignPresenterProvider(MembersInjector<SignScorePresenter> presenterLazy, Provider<BookApi> serviceProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // argument is accepted and fails later in get.
        assert presenterLazy != null;
        this.presenterLazy = presenterLazy;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override // javax.inject.Provider
    public SignScorePresenter get() {
        // The constructor runs first and field injection second, so the presenter's constructor
        // cannot rely on fields the injector sets.
        return MembersInjectors.injectMembers(this.presenterLazy, new SignScorePresenter(this.serviceProvider.get()));
    }

    public static Factory<SignScorePresenter> create(MembersInjector<SignScorePresenter> presenterLazy, Provider<BookApi> serviceProvider) {
        return new SignPresenterProvider(presenterLazy, serviceProvider);
    }
}
