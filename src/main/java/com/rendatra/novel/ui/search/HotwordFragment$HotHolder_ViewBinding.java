/*
 * Binds the rank and title TextViews of a hot-word row onto a HotHolder and clears them again. The
 * constructor looks both views up by id in the row view, and unbind nulls them so the holder stops
 * referencing the views.
 */
package com.rendatra.novel.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class HotwordFragment$HotHolder_ViewBinding<T extends HotwordFragment.HotHolder> implements Unbinder {
    protected T target;

    public HotwordFragment$HotHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.no = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        HotwordFragment.HotHolder hotHolder = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (hotHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        hotHolder.no = null;
        hotHolder.title = null;
        this.target = null;
    }
}
