/*
 * Members injector for AppBrowserFragment. It throws NullPointerException for a null fragment.
 * Otherwise it passes the fragment and the presenter provider to
 * FragmentViewMembersInjector.injectPresenter, which sets the fragment's presenter. create is a
 * static shortcut for the constructor.
 */
package com.x.mvp.appbrowser;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppBrowserFragment_MembersInjector implements MembersInjector<AppBrowserFragment> {
    /**
     * Kept for the injector's whole life, so every injectMembers call draws from the same
     * provider.
     */
    private final Provider<AppBrowserFragmentPresenter> presenterProvider;

    public AppBrowserFragment_MembersInjector(Provider<AppBrowserFragmentPresenter> fragmentPresenter) {
        assert fragmentPresenter != null;
        this.presenterProvider = fragmentPresenter;
    }

    public static MembersInjector<AppBrowserFragment> create(Provider<AppBrowserFragmentPresenter> fragmentPresenter) {
        return new AppBrowserFragment_MembersInjector(fragmentPresenter);
    }

    @Override
    public void injectMembers(AppBrowserFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            FragmentViewMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
