/*
 * Looks up seven views of a ReadCatlogDialog by resource id and assigns them to its fields. Clicks
 * on the order label and on the scrim are sent to onMenuClick through ButterKnife's debouncing
 * listener, which ignores rapid repeat clicks. Both clickable views are also kept in this binding,
 * so unbind can remove their listeners after it clears the fragment's fields.
 */
package com.rendatra.novel.read.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ReadCatlogDialog_ViewBinding<T extends ReadCatlogDialog> implements Unbinder {
    protected T target;
    private View viewTvOrder;
    private View viewTopShadle;

    public ReadCatlogDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.ll_read_slide = Utils.findRequiredViewAsType(source, R.id.ll_read_slide, "field 'll_read_slide'", ViewGroup.class);
        target.tv_chapter_number = Utils.findRequiredViewAsType(source, R.id.tv_chapter_number, "field 'tv_chapter_number'", TextView.class);
        // Found without a type first, because the same view needs both a typed field and a click
        // listener.
        View orderView = Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'onMenuClick'");
        target.tv_order = Utils.castView(orderView, R.id.tv_order, "field 'tv_order'", TextView.class);
        // Kept so unbind can detach the listener even after the fragment's field is nulled.
        viewTvOrder = orderView;
        orderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.read_iv_category, "field 'mLvCategory'", ListView.class);
        View scrimView = Utils.findRequiredView(source, R.id.read_catlog_v_top_shadle, "field 'vScrim' and method 'onMenuClick'");
        target.vScrim = scrimView;
        viewTopShadle = scrimView;
        scrimView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        // The container and the divider are bound as plain View; only background changes are made
        // to them.
        target.vgCatListContainer = Utils.findRequiredView(source, R.id.vg_catlist_contianer, "field 'vgCatListContainer'");
        target.vDivider = Utils.findRequiredView(source, R.id.read_v_inner_divider, "field 'vDivider'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ll_read_slide = null;
        target.tv_chapter_number = null;
        target.tv_order = null;
        target.mLvCategory = null;
        target.vScrim = null;
        target.vgCatListContainer = null;
        target.vDivider = null;

        // Removing the listeners stops clicks on views that outlive the binding from reaching
        // onMenuClick.
        viewTvOrder.setOnClickListener(null);
        viewTvOrder = null;
        viewTopShadle.setOnClickListener(null);
        viewTopShadle = null;

        this.target = null;
    }
}
