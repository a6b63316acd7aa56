/*
 * Connects HotwordFragment to its layout. The constructor looks up each annotated view by id and
 * assigns it to the fragment, then puts click listeners on the clear and refresh views that call
 * hot() and onClick(view). findRequiredView throws when an id is absent, so a layout lacking any
 * of these views fails at binding time. unbind reverses all of this and may run only once.
 */
package com.rendatra.novel.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class HotwordFragment_ViewBinding<T extends HotwordFragment> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the listeners; the fragment itself holds no reference to these two
     * views.
     */
    private View clearView;
    private View refreshView;

    public HotwordFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.hotList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.hotList, "field 'hotList'", RecyclerView.class);
        target.vg_keywords_label = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vg_keywords_label, "field 'vg_keywords_label'", ViewGroup.class);
        target.rv_keywords = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_keywords, "field 'rv_keywords'", RecyclerView.class);
        target.hotHeader = butterknife.internal.Utils.findRequiredView(source, R.id.hotHeader, "field 'hotHeader'");
        target.tv_popular_search = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_popular_search, "field 'tv_popular_search'", TextView.class);
        target.tv_search_history = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_search_history, "field 'tv_search_history'", TextView.class);
        target.tvKeywords = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.search_tv_keywords_title, "field 'tvKeywords'", TextView.class);
        clearView = butterknife.internal.Utils.findRequiredView(source, R.id.clear, "method 'hot'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap on clear runs hot() once.
        this.clearView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.hot();
            }
        });
        refreshView = butterknife.internal.Utils.findRequiredView(source, R.id.tv_search_refresh, "method 'onClick'");
        this.refreshView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        HotwordFragment hotwordFragment = this.target;
        // target doubles as the bound flag: once it is null, a second unbind throws.
        if (hotwordFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        hotwordFragment.hotList = null;
        hotwordFragment.vg_keywords_label = null;
        hotwordFragment.rv_keywords = null;
        hotwordFragment.hotHeader = null;
        hotwordFragment.tv_popular_search = null;
        hotwordFragment.tv_search_history = null;
        hotwordFragment.tvKeywords = null;
        // Listeners are removed before the view references are dropped, because each listener
        // captures target and would otherwise keep the fragment reachable from the view.
        this.clearView.setOnClickListener(null);
        this.clearView = null;
        this.refreshView.setOnClickListener(null);
        this.refreshView = null;
        this.target = null;
    }
}
