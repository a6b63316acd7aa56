/*
 * Dagger factory for SearchBookPresenter. Each get call builds a new presenter, runs member
 * injection on it and returns it. Nothing is cached between calls.
 */
package com.rendatra.novel.ui.book;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchBookPresenterFactory
        implements Factory {
    private final MembersInjector<SearchBookPresenter> presenterProvider;

    public SearchBookPresenterFactory(MembersInjector<SearchBookPresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public SearchBookPresenter newPresenter() {
        return MembersInjectors.injectMembers(
                presenterProvider, new SearchBookPresenter());
    }

    public static Factory<SearchBookPresenter> create(
            MembersInjector<SearchBookPresenter> presenterProvider) {
        return new SearchBookPresenterFactory(presenterProvider);
    }

    @Override
    public Object get() {
        return newPresenter();
    }
}
