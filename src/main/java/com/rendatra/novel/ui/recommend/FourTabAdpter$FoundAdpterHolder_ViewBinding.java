/*
 * Connects a FoundAdpterHolder to its item view: the constructor finds the image view by id and
 * stores it in the holder, and unbind clears that field and the target.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class FourTabAdpter$FoundAdpterHolder_ViewBinding<T extends FourTabAdpter.FoundAdpterHolder> implements Unbinder {
    protected T target;

    public FourTabAdpter$FoundAdpterHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an ImageView.
        target.iv_recommend_tab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_recommend_tab, "field 'iv_recommend_tab'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_recommend_tab = null;
        this.target = null;
    }
}
