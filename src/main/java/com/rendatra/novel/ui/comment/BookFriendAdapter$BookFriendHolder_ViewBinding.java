/*
 * Binds a friend row's avatar, name and arrow views to the holder's fields when the row's view is
 * created. unbind nulls them and throws on a second call. A missing id or wrong view type makes
 * the matching lookup throw, naming the field.
 */
package com.rendatra.novel.ui.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookFriendAdapter$BookFriendHolder_ViewBinding<T extends BookFriendAdapter.BookFriendHolder>
        implements Unbinder {
    protected T target;

    public BookFriendAdapter$BookFriendHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_head = null;
        target.tv_name = null;
        target.ivArrowRight = null;

        this.target = null;
    }
}
