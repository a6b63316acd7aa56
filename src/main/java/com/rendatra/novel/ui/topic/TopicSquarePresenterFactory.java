/*
 * Dagger factory for TopicSquarePresenter: each call to get() builds a new presenter from the
 * provider's BookApi, passes it through the members injector, and returns it.
 */
package com.rendatra.novel.ui.topic;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TopicSquarePresenterFactory implements Factory<TopicSquarePresenter>  {
    private final MembersInjector<TopicSquarePresenter> membersInjector;
    private final Provider<BookApi> apiProvider;

    public TopicSquarePresenterFactory(
            MembersInjector<TopicSquarePresenter> membersInjector,
            Provider<BookApi> apiProvider) {
        // These asserts reject null arguments only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public TopicSquarePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new TopicSquarePresenter(apiProvider.get()));
    }

    /**
     * Static entry point that wraps the two arguments in a new factory.
     */
    public static Factory<TopicSquarePresenter> create(
            MembersInjector<TopicSquarePresenter> membersInjector,
            Provider<BookApi> apiProvider) {
        return new TopicSquarePresenterFactory(membersInjector, apiProvider);
    }
}
