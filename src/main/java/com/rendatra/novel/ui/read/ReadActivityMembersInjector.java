/*
 * Dagger members injector for ReadActivityNew that hands a ReaderPresenter provider to the shared
 * ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.read;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReadActivityMembersInjector implements MembersInjector< ReadActivityNew > {
    private final Provider< ReaderPresenter > presenterProvider;

    public ReadActivityMembersInjector(Provider< ReaderPresenter > presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector< ReadActivityNew > create(Provider< ReaderPresenter > presenterProvider) {
        return new ReadActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReadActivityNew instance) {
        // A null activity fails fast here with NullPointerException, before any injection takes
        // place.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
