/*
 * Dagger factory for AppBrowserActivityPresenter. Each get call builds a new presenter and runs it
 * through the supplied members injector before returning it, so calls never share an instance. The
 * static create method is the entry point and wraps the constructor.
 */
package com.x.mvp.appbrowser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AppBrowserActivityPresenter_Factory implements Factory<AppBrowserActivityPresenter> {
    private final MembersInjector<AppBrowserActivityPresenter> appBrowserActivityPresenterMembersInjector;

    public AppBrowserActivityPresenter_Factory(MembersInjector<AppBrowserActivityPresenter> appBrowserActivityPresenterMembersInjector) {
        assert appBrowserActivityPresenterMembersInjector != null;
        this.appBrowserActivityPresenterMembersInjector = appBrowserActivityPresenterMembersInjector;
    }

    @Override
    public AppBrowserActivityPresenter get() {
        // The presenter is constructed directly here, and any field injection comes from the
        // members injector.
        return MembersInjectors.injectMembers(appBrowserActivityPresenterMembersInjector, new AppBrowserActivityPresenter());
    }

    public static Factory<AppBrowserActivityPresenter> create(MembersInjector<AppBrowserActivityPresenter> appBrowserActivityPresenterMembersInjector) {
        return new AppBrowserActivityPresenter_Factory(appBrowserActivityPresenterMembersInjector);
    }
}
