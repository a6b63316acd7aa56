/*
 * Connects a HotBannerHolder to its item view by finding the image view by id and storing it.
 * unbind clears the field and the target, and it can run only once.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class HotBannerAdapter$HotBannerHolder_ViewBinding<T extends HotBannerAdapter.HotBannerHolder> implements Unbinder {
    protected T target;

    public HotBannerAdapter$HotBannerHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with an exception if the id is missing or is not an ImageView.
        target.iv_hot_class = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_hot_class, "field 'iv_hot_class'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_hot_class = null;
        this.target = null;
    }
}
