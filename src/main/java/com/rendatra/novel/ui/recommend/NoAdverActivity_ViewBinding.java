/*
 * ButterKnife binding for NoAdverActivity. The constructor looks up the countdown TimerTextView
 * and the four time TextViews in the source view and stores them in the activity's fields. unbind
 * clears those fields and then the target. Each lookup is required and type-checked, so a missing
 * or mistyped view fails at bind time, and the quoted field name appears in the error.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;
import com.rendatra.novel.widget.TimerTextView;

public class NoAdverActivity_ViewBinding<T extends NoAdverActivity> implements Unbinder {
    protected T target;

    public NoAdverActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvBookTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBookTime, "field 'tvBookTime'", TimerTextView.class);
        target.tvDay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        target.tvHours = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvHours, "field 'tvHours'", TextView.class);
        target.tvMin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
        target.tvSecond = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBookTime = null;
        target.tvDay = null;
        target.tvHours = null;
        target.tvMin = null;
        target.tvSecond = null;

        this.target = null;
    }
}
