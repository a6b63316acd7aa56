/*
 * Lets Dagger fill the presenter of a ChapterFragment from a provider of ReadChapterPageHolder
 * kept since construction. Each injection rejects a null target, then passes the fragment and
 * provider to FragmentViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.read;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterFragmentInjector implements MembersInjector {
    private final Provider<ReadChapterPageHolder> presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        injectFragment((ChapterFragment) instance);
    }

    public ChapterFragmentInjector(
            Provider<ReadChapterPageHolder> presenterProvider) {
        // The assert only runs when assertions are enabled; without them a null provider is stored
        // as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChapterFragment> create(
            Provider<ReadChapterPageHolder> presenterProvider) {
        return new ChapterFragmentInjector(presenterProvider);
    }

    public void injectFragment(ChapterFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
