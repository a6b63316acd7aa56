/*
 * Dagger members injector for HotFragment that, after a null check, hands the fragment and its
 * presenter provider to FragmentViewMembersInjector for presenter injection.
 */
package com.rendatra.novel.ui.comment;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

public final class HotFragmentInjector implements dagger.MembersInjector {
    private final javax.inject.Provider<HotFragmentPresenter> presenterProvider;

    @Override
    public void injectMembers(Object o) {
        // Unchecked cast, so anything other than a HotFragment throws ClassCastException.
        injectHotFragment((HotFragment) o);
    }

    public HotFragmentInjector(javax.inject.Provider<HotFragmentPresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<HotFragment> create(javax.inject.Provider<HotFragmentPresenter> presenterProvider) {
        return new HotFragmentInjector(presenterProvider);
    }

    public void injectHotFragment(HotFragment hotFragment) {
        // Injecting into null throws NullPointerException before the provider is consulted.
        if (hotFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        FragmentViewMembersInjector.injectPresenter(hotFragment, presenterProvider);
    }
}
