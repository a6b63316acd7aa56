/*
 * Lets Dagger fill the presenter of an AgreementActivity. A provider of AgreementPresenterBase is
 * kept from construction. Each injection rejects a null target and then hands the activity and
 * that provider to ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.read;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementActivityInjector implements MembersInjector {
    private final Provider<AgreementPresenterBase> presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        // The raw interface passes Object, so anything other than an AgreementActivity fails here
        // with a ClassCastException.
        injectActivity((AgreementActivity) instance);
    }

    public AgreementActivityInjector(
            Provider<AgreementPresenterBase> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AgreementActivity> create(
            Provider<AgreementPresenterBase> presenterProvider) {
        return new AgreementActivityInjector(presenterProvider);
    }

    public void injectActivity(AgreementActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
