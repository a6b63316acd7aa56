/*
 * Connects a QueryHolder's query field to the TextView with id query in its row and clears it on
 * unbind. The lookup throws if that id is missing or is not a TextView, and a second unbind throws
 * because target is already null.
 */
package com.rendatra.novel.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class AutoCompleteFragment$QueryHolder_ViewBinding<T extends AutoCompleteFragment.QueryHolder> implements Unbinder {
    protected T target;

    public AutoCompleteFragment$QueryHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.query = null;
        this.target = null;
    }
}
