/*
 * Binds and releases the views of a ReadSettingFragment. The constructor looks up each annotated
 * id under source and stores the view in the matching field, and unbind clears those fields and
 * the target reference. Any fragment method that uses these fields needs the binding in place.
 * After unbind, the fragment's setNightMode becomes a no-op because vInnerDivider is null.
 */
package com.rendatra.novel.ui.read;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ReadSettingFragment_ViewBinding<T extends ReadSettingFragment> implements Unbinder {
    protected T target;

    public ReadSettingFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each findRequired call throws an IllegalStateException naming the field when the id is
        // missing, and the AsType variant also checks the view's class.
        target.mTvFontMinus = Utils.findRequiredViewAsType(source, R.id.read_setting_tv_font_minus, "field 'mTvFontMinus'", TextView.class);
        target.mSbFont = Utils.findRequiredViewAsType(source, R.id.read_setting_tv_font, "field 'mSbFont'", SeekBar.class);
        target.mTvFontPlus = Utils.findRequiredViewAsType(source, R.id.read_setting_tv_font_plus, "field 'mTvFontPlus'", TextView.class);
        target.mCbFontDefault = Utils.findRequiredViewAsType(source, R.id.read_setting_cb_font_default, "field 'mCbFontDefault'", CheckBox.class);
        target.mRgPageMode = Utils.findRequiredViewAsType(source, R.id.read_setting_rg_page_mode, "field 'mRgPageMode'", RadioGroup.class);
        target.mRbSimulation = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_simulation, "field 'mRbSimulation'", RadioButton.class);
        target.mRbCover = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_cover, "field 'mRbCover'", RadioButton.class);
        target.mRbSlide = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_slide, "field 'mRbSlide'", RadioButton.class);
        target.mRbScroll = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_scroll, "field 'mRbScroll'", RadioButton.class);
        target.mRbNone = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_none, "field 'mRbNone'", RadioButton.class);
        target.tv_autoread = Utils.findRequiredViewAsType(source, R.id.tv_autoread, "field 'tv_autoread'", TextView.class);
        target.tv_volumepager = Utils.findRequiredViewAsType(source, R.id.tv_volumepager, "field 'tv_volumepager'", TextView.class);
        // The divider needs no particular type, so it is taken as a plain View.
        target.vInnerDivider = Utils.findRequiredView(source, R.id.read_v_inner_divider, "field 'vInnerDivider'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvFontMinus = null;
        target.mSbFont = null;
        target.mTvFontPlus = null;
        target.mCbFontDefault = null;
        target.mRgPageMode = null;
        target.mRbSimulation = null;
        target.mRbCover = null;
        target.mRbSlide = null;
        target.mRbScroll = null;
        target.mRbNone = null;
        target.tv_autoread = null;
        target.tv_volumepager = null;
        // Nulling the fields lets the fragment drop its view references while the fragment object
        // itself lives on.
        target.vInnerDivider = null;

        this.target = null;
    }
}
