/*
 * Looks up six views of a MoreSettingActivity in the given source view and stores them in the
 * activity's fields; unbind later clears the same six fields. Each lookup uses ButterKnife's
 * required-view helper, so a missing view or one of the wrong type fails at bind time, and the
 * quoted field text names the field in that failure. The binding holds the target from
 * construction until unbind, and unbind may run only once.
 */
package com.rendatra.novel.read.ui.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class MoreSettingActivity_ViewBinding<T extends MoreSettingActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is searched under source, so source must be the inflated hierarchy that holds
     * all six ids.
     */
    public MoreSettingActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mRlVolume = Utils.findRequiredViewAsType(source, R.id.more_setting_rl_volume, "field 'mRlVolume'", RelativeLayout.class);
        target.mScVolume = Utils.findRequiredViewAsType(source, R.id.more_setting_sc_volume, "field 'mScVolume'", SwitchCompat.class);
        target.mRlFullScreen = Utils.findRequiredViewAsType(source, R.id.more_setting_rl_full_screen, "field 'mRlFullScreen'", RelativeLayout.class);
        target.mScFullScreen = Utils.findRequiredViewAsType(source, R.id.more_setting_sc_full_screen, "field 'mScFullScreen'", SwitchCompat.class);
        target.mRlConvertType = Utils.findRequiredViewAsType(source, R.id.more_setting_rl_convert_type, "field 'mRlConvertType'", RelativeLayout.class);
        // This last binding is typed as a Spinner, while the two other bindings in the same
        // position are SwitchCompat.
        target.mScConvertType = Utils.findRequiredViewAsType(source, R.id.more_setting_sc_convert_type, "field 'mScConvertType'", Spinner.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target reference is the only marker of a live binding, so a second unbind throws
        // here instead of silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRlVolume = null;
        target.mScVolume = null;
        target.mRlFullScreen = null;
        target.mScFullScreen = null;
        target.mRlConvertType = null;
        target.mScConvertType = null;

        // Dropping the target makes the next unbind fail at the guard above.
        this.target = null;
    }
}
