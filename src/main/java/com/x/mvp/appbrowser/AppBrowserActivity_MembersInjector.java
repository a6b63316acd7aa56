/*
 * Members injector for AppBrowserActivity. It rejects a null target with NullPointerException.
 * Otherwise it hands the activity and the stored presenter provider to
 * ActivityViewMembersInjector.injectPresenter, which sets the activity's presenter. create is a
 * static shortcut for the constructor.
 */
package com.x.mvp.appbrowser;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppBrowserActivity_MembersInjector implements MembersInjector<AppBrowserActivity> {
    /**
     * Keeps the provider for the injector's whole life, so every injectMembers call uses the same
     * source of presenters.
     */
    private final Provider<AppBrowserActivityPresenter> activityProvider;

    public AppBrowserActivity_MembersInjector(Provider<AppBrowserActivityPresenter> activity) {
        assert activity != null;
        this.activityProvider = activity;
    }

    public static MembersInjector<AppBrowserActivity> create(Provider<AppBrowserActivityPresenter> activity) {
        return new AppBrowserActivity_MembersInjector(activity);
    }

    @Override
    public void injectMembers(AppBrowserActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ActivityViewMembersInjector.injectPresenter(instance, this.activityProvider);
        }
    }
}
