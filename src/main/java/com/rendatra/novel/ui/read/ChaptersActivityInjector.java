/*
 * Lets Dagger fill the presenter of a ChaptersActivity. The ChaptersPresenter provider is kept
 * from construction. Injection throws NullPointerException for a null activity, then hands the
 * activity and provider to ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.read;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChaptersActivityInjector implements MembersInjector {
    private final Provider<ChaptersPresenter> presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        // The raw interface passes Object, so an argument that is not a ChaptersActivity fails
        // with ClassCastException before the null check runs.
        injectActivity((ChaptersActivity) instance);
    }

    public ChaptersActivityInjector(
            Provider<ChaptersPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChaptersActivity> create(
            Provider<ChaptersPresenter> presenterProvider) {
        return new ChaptersActivityInjector(presenterProvider);
    }

    public void injectActivity(ChaptersActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
