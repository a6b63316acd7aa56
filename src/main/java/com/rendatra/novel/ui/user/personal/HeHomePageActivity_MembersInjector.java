/*
 * Injects a presenter into a HeHomePageActivity by passing the stored provider to
 * ActivityViewMembersInjector.injectPresenter; the static create method and the public constructor
 * give the same kind of injector.
 */
package com.rendatra.novel.ui.user.personal;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

public final class HeHomePageActivity_MembersInjector
        implements dagger.MembersInjector<HeHomePageActivity> {
    private final javax.inject.Provider<HeHomePagePresenter> presenterProvider;

    public HeHomePageActivity_MembersInjector(javax.inject.Provider<HeHomePagePresenter> presenterProvider) {
        // This check runs only when JVM assertions are enabled; otherwise a null provider is
        // stored as given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<HeHomePageActivity> create(javax.inject.Provider<HeHomePagePresenter> presenterProvider) {
        return new HeHomePageActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HeHomePageActivity instance) {
        // A null activity fails here with a clear message instead of reaching injectPresenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
    }

}
