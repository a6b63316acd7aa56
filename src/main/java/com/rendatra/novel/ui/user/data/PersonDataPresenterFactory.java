/*
 * Dagger factory that builds a new PersonDataPresenter on every get or createPresenter call,
 * giving it the BookApi from the provider and then running the members injector on it.
 */
package com.rendatra.novel.ui.user.data;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PersonDataPresenterFactory implements Factory {
    private final MembersInjector<PersonDataPresenter> membersInjector;

    private final Provider<BookApi> apiServiceProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public PersonDataPresenterFactory(
            MembersInjector<PersonDataPresenter> membersInjector, Provider<BookApi> apiServiceProvider) {
        // These asserts check for null only when JVM assertions are enabled; otherwise a null is
        // stored as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public PersonDataPresenter createPresenter() {
        // The presenter is constructed first and then passed through the members injector, which
        // returns the injected instance.
        return MembersInjectors.injectMembers(
                membersInjector, new PersonDataPresenter(apiServiceProvider.get()));
    }

    /**
     * Static entry point that wraps the two inputs in a new factory.
     */
    public static Factory<PersonDataPresenter> create(
            MembersInjector<PersonDataPresenter> membersInjector, Provider<BookApi> apiServiceProvider) {
        return new PersonDataPresenterFactory(membersInjector, apiServiceProvider);
    }
}
