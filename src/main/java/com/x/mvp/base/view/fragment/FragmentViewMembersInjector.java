/*
 * A Dagger MembersInjector that fills both presenter fields of a FragmentView with one object from
 * the provider. The instance method rejects null, while the static helper does no check.
 */
package com.x.mvp.base.view.fragment;

import com.x.mvp.base.presenter.BaseLifecyclePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FragmentViewMembersInjector<P extends BaseLifecyclePresenter> implements MembersInjector {
    private Provider<P> provider;

    public FragmentViewMembersInjector(Provider<P> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object instance) {
        // This is an unchecked cast, so an object that is not a FragmentView throws
        // ClassCastException here.
        injectPresenter((FragmentView<P>) instance);
    }

    public void injectPresenter(FragmentView<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Makes one provider.get() call, so both fields hold the same instance.
            instance.presenter = instance.presenter3 = provider.get();
        }
    }

    public static <P extends BaseLifecyclePresenter> void injectPresenter(FragmentView<P> fragmentView, Provider<P> provider) {
        fragmentView.presenter = fragmentView.presenter3 = provider.get();
    }
}
