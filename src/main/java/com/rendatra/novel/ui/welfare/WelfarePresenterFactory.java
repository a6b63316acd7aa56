/*
 * Dagger factory for WelfarePresenter: create wraps the constructor, which only stores the
 * injector and provider, and get forwards to createPresenter, so every request yields a separately
 * built presenter.
 */
package com.rendatra.novel.ui.welfare;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WelfarePresenterFactory implements Factory<WelfarePresenter> {
    private final MembersInjector<WelfarePresenter> membersInjector;

    private final Provider<BookApi> bookApiProvider;

    @Override
    public WelfarePresenter get() {
        return createPresenter();
    }

    public WelfarePresenterFactory(MembersInjector<WelfarePresenter> membersInjector,
                            Provider<BookApi> bookApiProvider) {
        // Asserts are skipped unless assertions are enabled, so a null injector or provider can be
        // stored silently.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    // Builds the presenter from the provided BookApi and injects its members.
    public WelfarePresenter createPresenter() {
        // bookApiProvider.get() runs once per presenter, so presenters share a BookApi only if the
        // provider returns the same one.
        return MembersInjectors.injectMembers(membersInjector, new WelfarePresenter(bookApiProvider.get()));
    }

    public static Factory<WelfarePresenter> create(MembersInjector<WelfarePresenter> membersInjector,
                                                   Provider<BookApi> bookApiProvider) {
        return new WelfarePresenterFactory(membersInjector, bookApiProvider);
    }
}
