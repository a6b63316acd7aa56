/*
 * Binds HotBannerHolder's iv_hot_class field to the ImageView with that id under source, failing
 * if it is missing or not an ImageView, and clears it on unbind.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookCityChoiceCategoryAdapter$HotBannerHolder_ViewBinding<T extends BookCityChoiceCategoryAdapter.HotBannerHolder> implements Unbinder {
    protected T target;

    public BookCityChoiceCategoryAdapter$HotBannerHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_hot_class = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_hot_class,
                "field 'iv_hot_class'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_hot_class = null;

        this.target = null;
    }
}
