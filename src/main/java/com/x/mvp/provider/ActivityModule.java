/*
 * Holds the activity given at construction and returns it through getActivity for
 * ActivityProviderFactory.
 */
package com.x.mvp.provider;

import android.app.Activity;

public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
