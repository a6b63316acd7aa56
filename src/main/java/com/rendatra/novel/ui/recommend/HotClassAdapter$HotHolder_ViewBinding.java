/*
 * Connects a HotHolder to its item view by finding the text view, the image view and the layout by
 * id and storing them in the holder. unbind sets all three fields and the target to null, and
 * calling it a second time throws.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class HotClassAdapter$HotHolder_ViewBinding<T extends HotClassAdapter.HotHolder> implements Unbinder {
    protected T target;

    public HotClassAdapter$HotHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_hot_class = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_hot_class, "field 'tv_hot_class'", TextView.class);
        target.iv_hot_class = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_hot_class, "field 'iv_hot_class'", ImageView.class);
        // Each lookup throws if its id is absent or the view has another class, so the layout must
        // hold all three.
        target.rl_item_hotclass = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_item_hotclass, "field 'rl_item_hotclass'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_hot_class = null;
        target.iv_hot_class = null;
        target.rl_item_hotclass = null;
        this.target = null;
    }
}
