/*
 * Attaches the query TextView of a recommended-book row to a KeywordsHolder, and detaches it on
 * unbind by nulling both the holder's field and this binding's target.
 */
package com.rendatra.novel.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class HotwordFragment$KeywordsHolder_ViewBinding<T extends HotwordFragment.KeywordsHolder> implements Unbinder {
    protected T target;

    public HotwordFragment$KeywordsHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.query = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextView.class);
    }

    @Override
    public void unbind() {
        HotwordFragment.KeywordsHolder keywordsHolder = this.target;
        // target is set to null only at the end of unbind, so a repeated unbind lands here and
        // throws.
        if (keywordsHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        keywordsHolder.query = null;
        this.target = null;
    }
}
