/*
 * Binds the four views of a tag tile into a TagsHolder. These are the name and category texts, the
 * icon and the RelativeLayout rlBgTop. The constructor stores each typed view found in the source
 * view. unbind nulls all four fields and then the target, which makes any repeated unbind throw.
 * Each id must be present with the stated class, or construction fails in findRequiredViewAsType.
 */
package com.rendatra.novel.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookLstFragment$TagsHolder_ViewBinding<T extends BookLstFragment.TagsHolder> implements Unbinder {
    protected T target;

    public BookLstFragment$TagsHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.cat = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cat, "field 'cat'", TextView.class);
        target.icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        // rlBgTop must be a RelativeLayout in the tile layout; any other view class for that id
        // makes the lookup fail.
        target.rlBgTop = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlBgTop, "field 'rlBgTop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.cat = null;
        target.icon = null;
        target.rlBgTop = null;

        this.target = null;
    }
}
