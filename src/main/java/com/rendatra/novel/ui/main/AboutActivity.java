/*
 * Shows the installed app version under "版本" and closes when the back area is tapped.
 */
package com.rendatra.novel.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.x.mvp.base.BaseActivity;

/**
 * 关于我们: shows the installed version; the back button closes it.
 */
public class AboutActivity extends BaseActivity {

    /**
     * Starts AboutActivity from any context.
     */
    public static void fixInputMethodLeak(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.rlBack).setOnClickListener(AboutClickListener.create(this));
        // If the package lookup fails, the exception is swallowed and the version view keeps its
        // layout text.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tvVersion)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * Closes the screen; it is the target of the back area's click listener.
     */
    void onBackClick(View view) {
        finish();
    }
}
