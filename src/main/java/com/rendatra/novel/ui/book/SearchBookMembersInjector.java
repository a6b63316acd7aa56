package com.rendatra.novel.ui.book;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the search book activity. injectMembers casts its argument and calls
 * inject, which fills the activity's presenter from the provider through
 * ActivityViewMembersInjector.
 */
public final class SearchBookMembersInjector
        implements MembersInjector {
    private final Provider<SearchBookPresenter> presenterProvider;

    public SearchBookMembersInjector(Provider<SearchBookPresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchBookActivity> create(
            Provider<SearchBookPresenter> presenterProvider) {
        return new SearchBookMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        inject((SearchBookActivity) instance);
    }

    public void inject(SearchBookActivity instance) {
        // A null target is rejected before any injection. A non-activity argument to injectMembers
        // fails earlier, with a ClassCastException from the cast.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
