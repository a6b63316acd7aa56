/*
 * Butter Knife binding for SelectSexActivity. It connects the three choice views by id to
 * debounced listeners that all call target.onClick with the tapped view. unbind detaches them and
 * may run only once.
 */
package com.rendatra.novel.ui.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class SelectSexActivity_ViewBinding<T extends SelectSexActivity> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can clear their listeners; unlike the fragment binding, no view is
     * written into the activity's fields.
     */
    private View viewBoy;
    private View viewGirl;
    private View viewNoSelect;

    public SelectSexActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws at bind time if the id is missing from the layout, naming onClick in the message.
        viewBoy = Utils.findRequiredView(source, R.id.ll_boy, "method 'onClick'");
        viewBoy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewGirl = Utils.findRequiredView(source, R.id.ll_girl, "method 'onClick'");
        viewGirl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewNoSelect = Utils.findRequiredView(source, R.id.tv_no_select, "method 'onClick'");
        viewNoSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // this.target is nulled at the end of unbind, so a repeated call fails here instead of
        // touching the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        viewBoy.setOnClickListener(null);
        viewBoy = null;
        viewGirl.setOnClickListener(null);
        viewGirl = null;
        viewNoSelect.setOnClickListener(null);
        viewNoSelect = null;

        this.target = null;
    }
}
