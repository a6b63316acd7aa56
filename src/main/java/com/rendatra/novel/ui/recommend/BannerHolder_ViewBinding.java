/*
 * Binds BannerHolder's recycler field to the R.id.recycler view under source, and clears it on
 * unbind.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.library.banner.BannerLayout;
import com.rendatra.novel.R;

public class BannerHolder_ViewBinding<T extends BannerHolder> implements Unbinder {
    protected T target;

    public BannerHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is absent or of another type, naming the field
        // in its message.
        target.recycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler,
                "field 'recycler'", BannerLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycler = null;

        this.target = null;
    }
}
