/*
 * Binds the ranked-row holder's avatar, rank number, name and influence views from its row view,
 * and clears them on unbind. The binding is one-shot, as in the header binding: fields are set in
 * the constructor, nulled once, and a second unbind throws.
 */
package com.rendatra.novel.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookFriendRankAdapter$TopicDetailsAdapterHolder_ViewBinding<T extends BookFriendRankAdapter.TopicDetailsAdapterHolder> implements Unbinder {
    protected T target;

    public BookFriendRankAdapter$TopicDetailsAdapterHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each id must exist in the row layout as the stated widget type.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_effect = Utils.findRequiredViewAsType(source, R.id.tv_effect, "field 'tv_effect'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind is rejected here, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_head = null;
        target.tv_number = null;
        target.tv_name = null;
        target.tv_effect = null;

        this.target = null;
    }
}
