package com.x.mvp.di.component;

import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.appbar.LAppBarFragment;
import com.x.mvp.appbar.TransAppBarFragment;
import com.x.mvp.appbrowser.AppBrowserFragment;

/**
 * Per-fragment graph; the app's own fragment injector extends it with its fragments.
 */
public interface FragmentComponent {
    void injectTransAppBarFragment(TransAppBarFragment fragment);

    void injectAppBarFragment(AppBarFragment fragment);

    void injectLAppBarFragment(LAppBarFragment fragment);

    void injectAppBrowserFragment(AppBrowserFragment fragment);
}
