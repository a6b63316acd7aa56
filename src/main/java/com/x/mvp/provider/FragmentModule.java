/*
 * Holds the fragment given at construction and exposes it through getFragment for
 * FragmentProviderFactory.
 */
package com.x.mvp.provider;

import android.support.v4.app.Fragment;

public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

}
