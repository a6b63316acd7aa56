/*
 * Dagger factory for BookCityChoicePresenter: get constructs a presenter with the BookApi supplied
 * by the provider and runs the members injector on it, returning a new instance each time.
 */
package com.rendatra.novel.ui.recommend;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BookCityChoicePresenterFactory
implements Factory<BookCityChoicePresenter> {
    private final MembersInjector<BookCityChoicePresenter> repositoryMembersInjector;
    private final Provider<BookApi> apiServiceProvider;

    public BookCityChoicePresenterFactory(MembersInjector<BookCityChoicePresenter> membersInjector, Provider<BookApi> apiProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null injector or
        // provider is kept.
        assert (membersInjector != null);
        this.repositoryMembersInjector = membersInjector;
        assert (apiProvider != null);
        this.apiServiceProvider = apiProvider;
    }

    @Override
    public BookCityChoicePresenter get() {
        // The constructor argument is fetched before injection, so injected members are set on a
        // presenter that already has its API.
        return MembersInjectors.injectMembers(this.repositoryMembersInjector, new BookCityChoicePresenter(this.apiServiceProvider.get()));
    }

    public static Factory<BookCityChoicePresenter> create(MembersInjector<BookCityChoicePresenter> membersInjector, Provider<BookApi> apiProvider) {
        return new BookCityChoicePresenterFactory(membersInjector, apiProvider);
    }
}
