package com.x.mvp.appbrowser;

import com.x.mvp.base.presenter.BaseLifecyclePresenter;

/**
 * Presenter of the web page fragment; the page itself is driven by the WebView.
 */
public class AppBrowserFragmentPresenter extends BaseLifecyclePresenter<AppBrowserFragment> {
}
