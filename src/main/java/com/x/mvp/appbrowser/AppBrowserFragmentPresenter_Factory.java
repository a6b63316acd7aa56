/*
 * Dagger factory for AppBrowserFragmentPresenter. Each get call builds a new presenter and runs it
 * through the supplied members injector before returning it, so calls never share an instance. The
 * static create method wraps the constructor.
 */
package com.x.mvp.appbrowser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AppBrowserFragmentPresenter_Factory implements Factory<AppBrowserFragmentPresenter> {
    private final MembersInjector<AppBrowserFragmentPresenter> appBrowserFragmentPresenterMembersInjector;

    public AppBrowserFragmentPresenter_Factory(MembersInjector<AppBrowserFragmentPresenter> appBrowserFragmentPresenterMembersInjector) {
        assert appBrowserFragmentPresenterMembersInjector != null;
        this.appBrowserFragmentPresenterMembersInjector = appBrowserFragmentPresenterMembersInjector;
    }

    @Override
    public AppBrowserFragmentPresenter get() {
        // The presenter is constructed directly here, and any field injection comes from the
        // members injector.
        return MembersInjectors.injectMembers(appBrowserFragmentPresenterMembersInjector, new AppBrowserFragmentPresenter());
    }

    public static Factory<AppBrowserFragmentPresenter> create(MembersInjector<AppBrowserFragmentPresenter> appBrowserFragmentPresenterMembersInjector) {
        return new AppBrowserFragmentPresenter_Factory(appBrowserFragmentPresenterMembersInjector);
    }
}
