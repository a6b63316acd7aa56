/*
 * Binds StackRoomFragment's pager, tab layout and status-bar placeholder from the inflated layout,
 * and sends search-button clicks to its onClick. unbind undoes each of these, and the binding must
 * exist before onVipClick touches those views.
 */
package com.rendatra.novel.ui.stackroom;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;
import com.flyco.tablayout.CommonTabLayout;

public class StackRoomFragment_ViewBinding<T extends StackRoomFragment> implements Unbinder {

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View searchButton;
    protected T target;

    public StackRoomFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabpager, "field 'viewPager'", ViewPager.class);
        target.tablayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);

        target.fake_status_bar = butterknife.internal.Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
        View view;
        // findRequiredView throws if the id is absent, naming the bound method in the message.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ibStackSearch, "method 'onClick'");
        searchButton = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T t = this.target;
        // target is cleared at the end of this method, so a second unbind throws.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        t.viewPager = null;
        t.tablayout = null;

        t.fake_status_bar = null;
        searchButton.setOnClickListener(null);
        searchButton = null;

        this.target = null;
    }
}
