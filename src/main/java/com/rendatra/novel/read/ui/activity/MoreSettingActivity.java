/*
 * Shows the reader's extra settings and keeps the volume-paging and full-screen switches in step
 * with ReadSettings. onCreate loads both saved flags into their switches, then gives each row a
 * listener that calls back into the matching on...Click method. The volume and full-screen methods
 * flip their switch and write the new state straight back; the convert-type row only opens its
 * spinner.
 */
package com.rendatra.novel.read.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.rendatra.novel.R;
import com.rendatra.novel.read.widget.page.ReadSettings;
import com.x.mvp.base.BaseActivity;

/**
 * The reader's more-settings page: volume-key paging, full screen, and the convert-type picker.
 * Tapping a row toggles its switch; the switches are saved in ReadSettings.
 */
public class MoreSettingActivity extends BaseActivity {

    RelativeLayout mRlVolume;
    SwitchCompat mScVolume;
    RelativeLayout mRlFullScreen;
    SwitchCompat mScFullScreen;
    RelativeLayout mRlConvertType;
    Spinner mScConvertType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The switches must show the stored values before any row can be tapped, because each
        // click toggles from the switch's current state.
        mScVolume.setChecked(ReadSettings.getInstance().isVolumeTurnPage());
        mScFullScreen.setChecked(ReadSettings.getInstance().isFullScreen());
        mRlVolume.setOnClickListener(VolumeClickListener.create(this));
        mRlFullScreen.setOnClickListener(FullScreenClickListener.create(this));
        mRlConvertType.setOnClickListener(ConvertTypeClickListener.create(this));
    }

    void onVolumeClick(android.view.View view) {
        // The switch is flipped first and its isChecked is then saved, so a stored false becomes
        // true after one tap.
        mScVolume.setChecked(!mScVolume.isChecked());
        ReadSettings.getInstance().setVolumeTurnPage(mScVolume.isChecked());
    }

    void onFullScreenClick(android.view.View view) {
        mScFullScreen.setChecked(!mScFullScreen.isChecked());
        ReadSettings.getInstance().setFullScreen(mScFullScreen.isChecked());
    }

    void onConvertTypeClick(android.view.View view) {
        // Spinner.performClick opens its list of choices, so a tap anywhere on the row acts like a
        // tap on the spinner.
        mScConvertType.performClick();
    }
}
