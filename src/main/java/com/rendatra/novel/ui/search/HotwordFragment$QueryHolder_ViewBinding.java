/*
 * Wires the query TextView of a search-history row into a QueryHolder; findRequiredViewAsType
 * looks it up by id in the row view, and unbind nulls the field and the target.
 */
package com.rendatra.novel.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class HotwordFragment$QueryHolder_ViewBinding<T extends HotwordFragment.QueryHolder> implements Unbinder {
    protected T target;

    public HotwordFragment$QueryHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.query = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextView.class);
    }

    @Override
    public void unbind() {
        HotwordFragment.QueryHolder queryHolder = this.target;
        // Guards against clearing twice: after the first unbind target is null and this throws
        // IllegalStateException.
        if (queryHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        queryHolder.query = null;
        this.target = null;
    }
}
