/*
 * Connects ReadBrightnessFragment's eight view fields to views found under a root view, and clears
 * them again on unbind. The constructor looks each id up and assigns it straight into the target's
 * fields, so the fragment's views are usable once construction returns.
 */
package com.rendatra.novel.ui.read;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ReadBrightnessFragment_ViewBinding<T extends ReadBrightnessFragment> implements Unbinder {
  protected T target;

  public ReadBrightnessFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the view; the quoted field description is
    // used in the exception thrown when the view is missing or of the wrong type.
    target.container = Utils.findRequiredViewAsType(source, R.id.read_setting_ll_menu, "field 'container'", ViewGroup.class);
    target.mIvBrightnessMinus = Utils.findRequiredViewAsType(source, R.id.read_setting_iv_brightness_minus, "field 'mIvBrightnessMinus'", ImageView.class);
    target.mSbBrightness = Utils.findRequiredViewAsType(source, R.id.read_setting_sb_brightness, "field 'mSbBrightness'", SeekBar.class);
    target.mIvBrightnessPlus = Utils.findRequiredViewAsType(source, R.id.read_setting_iv_brightness_plus, "field 'mIvBrightnessPlus'", ImageView.class);
    target.mCbBrightnessAuto = Utils.findRequiredViewAsType(source, R.id.read_setting_cb_brightness_auto, "field 'mCbBrightnessAuto'", CheckBox.class);
    target.mTvNightMode = Utils.findRequiredViewAsType(source, R.id.read_tv_night_mode, "field 'mTvNightMode'", CheckBox.class);
    // The divider field is a plain View, so it is looked up without a cast.
    target.vDivider = Utils.findRequiredView(source, R.id.read_v_inner_divider, "field 'vDivider'");
    target.mRvBg = Utils.findRequiredViewAsType(source, R.id.read_setting_rv_bg, "field 'mRvBg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment's null checks, such as the one in setNightMode, detect
    // that the views are gone.
    target.container = null;
    target.mIvBrightnessMinus = null;
    target.mSbBrightness = null;
    target.mIvBrightnessPlus = null;
    target.mCbBrightnessAuto = null;
    target.mTvNightMode = null;
    target.vDivider = null;
    target.mRvBg = null;

    this.target = null;
  }
}
