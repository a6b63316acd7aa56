/*
 * Dagger MembersInjector for WebViewActionActivity: it keeps a provider of WebViewActionPresenter,
 * and injectMembers passes the activity and that provider to
 * ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActionActivity_MembersInjector implements MembersInjector<WebViewActionActivity> {
    private final Provider<WebViewActionPresenter> presenterProvider;

    public WebViewActionActivity_MembersInjector(Provider<WebViewActionPresenter> presenterProvider) {
        // Java asserts run only when assertions are enabled; without them this check is skipped.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WebViewActionActivity> create(Provider<WebViewActionPresenter> presenterProvider) {
        return new WebViewActionActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WebViewActionActivity instance) {
        // A null activity is rejected with NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ActivityViewMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
