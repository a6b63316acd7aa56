/*
 * Holds the page URL for the browser activity, copying the extra_url intent extra when the view
 * attaches; until then getUrl returns an empty string.
 */
package com.x.mvp.appbrowser;

import android.content.Intent;

import com.x.mvp.base.presenter.BasePresenter;

public class AppBrowserActivityPresenter extends BasePresenter<AppBrowserActivity> {

    private String url = "";

    @Override
    public void attachView(AppBrowserActivity view) {
        super.attachView(view);
        Intent intent = view.getIntent();
        if (intent != null) {
            url = intent.getExtras().getString("extra_url");
        }
    }

    protected String getUrl() {
        return url;
    }


}
