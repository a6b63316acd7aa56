/*
 * Routes every click on a view it is attached to into MainActivity.onManSelected, passing the
 * group fixed at creation along with the clicked view. The private constructor makes create the
 * only way to build one.
 */
package com.rendatra.novel.ui.main;

import android.view.View;
import android.view.ViewGroup;

final class MainNavClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final ViewGroup group;


    private MainNavClickListener(
            MainActivity activity, ViewGroup group) {
        this.activity = activity;
        this.group = group;
    }


    public static View.OnClickListener create(
            MainActivity activity, ViewGroup group) {
        return new MainNavClickListener(activity, group);
    }

    @Override
    public void onClick(View view) {
        activity.onManSelected(group, view);
    }
}
