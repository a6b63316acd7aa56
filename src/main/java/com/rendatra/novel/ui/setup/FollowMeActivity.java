/*
 * Shows the activity_follow_me layout, which getLayoutId hands to the base activity, and onCreate
 * attaches a click listener to the rlBack row; onBackClick finishes the page and returns to the
 * screen that started it.
 */
package com.rendatra.novel.ui.setup;

import android.os.Bundle;
import android.view.View;

import com.rendatra.novel.R;
import com.x.mvp.base.BaseActivity;

/**
 * 关注我们: a static page whose back button closes it.
 */
public class FollowMeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_me;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.rlBack).setOnClickListener(FollowMeClickListener.create(this));
    }

    void onBackClick(View view) {
        finish();
    }
}
