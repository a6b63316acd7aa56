/*
 * Binds the podium header holder's nine view fields to the views of its row, and releases them
 * again. The constructor looks up each id in source, casts the view to the declared widget type
 * and stores it on target. unbind clears those fields and then target itself. A binding supports
 * one unbind: after it, target is null and a second call throws.
 */
package com.rendatra.novel.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookFriendRankAdapter$TopicDetailsAdapterHeadHolder_ViewBinding<T extends BookFriendRankAdapter.TopicDetailsAdapterHeadHolder> implements Unbinder {
    protected T target;

    public BookFriendRankAdapter$TopicDetailsAdapterHeadHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required, so the row layout must hold the name, influence and head ids
        // for all three places, each as the stated widget type.
        target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
        target.tv_effect3 = Utils.findRequiredViewAsType(source, R.id.tv_effect3, "field 'tv_effect3'", TextView.class);
        target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
        target.tv_effect1 = Utils.findRequiredViewAsType(source, R.id.tv_effect1, "field 'tv_effect1'", TextView.class);
        target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
        target.tv_effect2 = Utils.findRequiredViewAsType(source, R.id.tv_effect2, "field 'tv_effect2'", TextView.class);
        target.iv_head3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'iv_head3'", ImageView.class);
        target.iv_head2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'iv_head2'", ImageView.class);
        target.iv_head1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'iv_head1'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so the field clearing below never runs on null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_name3 = null;
        target.tv_effect3 = null;
        target.tv_name1 = null;
        target.tv_effect1 = null;
        target.tv_name2 = null;
        target.tv_effect2 = null;
        target.iv_head3 = null;
        target.iv_head2 = null;
        target.iv_head1 = null;

        // The holder reference is cleared last, so the check above catches any repeat call.
        this.target = null;
    }
}
