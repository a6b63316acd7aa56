/*
 * A Dagger MembersInjector that fills both presenter fields of an ActivityView with one object
 * from the provider. The instance method rejects null, while the static helper does no check.
 */
package com.x.mvp.base.view.activity;

import com.x.mvp.base.presenter.BasePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityViewMembersInjector<P extends BasePresenter> implements MembersInjector {
    private Provider<P> provider;

    public ActivityViewMembersInjector(Provider<P> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object instance) {
        // This is an unchecked cast, so an object that is not an ActivityView throws
        // ClassCastException here.
        injectPresenter((ActivityView<P>) instance);
    }

    public void injectPresenter(ActivityView<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Makes one provider.get() call, so both fields hold the same instance.
            instance.presenter = instance.presenter2 = provider.get();
        }
    }

    public static <P extends BasePresenter> void injectPresenter(ActivityView<P> activityView, Provider<? extends P> provider) {
        activityView.presenter = activityView.presenter2 = provider.get();
    }
}
