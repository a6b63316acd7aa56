/*
 * ButterKnife binding for NormHolder that fills booklst, name and gotoMore from the item view, and
 * unbind sets them back to null. booklst and name use type-checked lookups, while gotoMore is
 * found as a plain View with no cast. A missing view fails at bind time with the field named in
 * the message, and a second unbind throws IllegalStateException.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class NormHolder_ViewBinding<T extends NormHolder> implements Unbinder {
    protected T target;

    public NormHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.booklst = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.booklst, "field 'booklst'", RecyclerView.class);
        target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.gotoMore = Utils.findRequiredView(source, R.id.gotoMore, "field 'gotoMore'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.booklst = null;
        target.name = null;
        target.gotoMore = null;

        this.target = null;
    }
}
