/*
 * Connects a FourTabAdpterHolder to its item view by finding the image and text views by id and
 * storing them in the holder. unbind clears both fields and the target, and it works only once.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class FourTabAdpter$FourTabAdpterHolder_ViewBinding<T extends FourTabAdpter.FourTabAdpterHolder> implements Unbinder {
    protected T target;

    public FourTabAdpter$FourTabAdpterHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or has the wrong class, so the layout must hold
        // both ids.
        target.iv_recommend_tab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_recommend_tab, "field 'iv_recommend_tab'", ImageView.class);
        target.tv_recommend_tab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_recommend_tab, "field 'tv_recommend_tab'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind again after it has cleared target ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_recommend_tab = null;
        target.tv_recommend_tab = null;
        this.target = null;
    }
}
