/*
 * Butter Knife binding for BookCityFragment: the constructor fills the status-bar, pager and
 * tab-strip fields from the layout and routes debounced clicks on the search view to onClick.
 * unbind nulls those fields, detaches the listener and clears the target, so a second unbind
 * throws IllegalStateException.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class BookCityFragment_ViewBinding<T extends BookCityFragment> implements Unbinder {
    protected T target;

    private View viewRlSearch;

    public BookCityFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.fake_status_bar = butterknife.internal.Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
        target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabpager, "field 'viewPager'", ViewPager.class);
        target.tablayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", LinearGradientTabLayout.class);
        // The search view is found even though no field holds it; it is kept here so unbind can
        // remove its listener.
        viewRlSearch = butterknife.internal.Utils.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
        viewRlSearch.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fake_status_bar = null;
        target.viewPager = null;
        target.tablayout = null;

        viewRlSearch.setOnClickListener(null);
        viewRlSearch = null;

        this.target = null;
    }
}
