/*
 * Connects a FourTabHolder to its layout by finding the recycler view by id; unbind clears that
 * field and the target, and a second unbind throws.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class FourTabHolder_ViewBinding<T extends FourTabHolder> implements Unbinder {
    protected T target;

    public FourTabHolder_ViewBinding(T target, View view) {
        this.target = target;
        // Throws if no RecyclerView carries that id.
        target.recyclerview = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'",RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerview = null;
        this.target = null;
    }
}
