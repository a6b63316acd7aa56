/*
 * Butter Knife binder for the seven views of a TopicSquareAdpterHolder row. The constructor finds
 * each view by id in the row view and stores it in the holder's matching field.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind clears those
 * fields and the target.
 */
package com.rendatra.novel.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class TopicSquareAdapter$TopicSquareAdpterHolder_ViewBinding<T extends TopicSquareAdapter.TopicSquareAdpterHolder> implements Unbinder {
    protected T target;

    public TopicSquareAdapter$TopicSquareAdpterHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_topic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'iv_topic'", ImageView.class);
        target.ivNumber = Utils.findRequiredViewAsType(source, R.id.ivNumber, "field 'ivNumber'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tvRead, "field 'tvRead'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.iv_topic = null;
        target.ivNumber = null;
        target.tv_title = null;
        target.tv_content = null;
        target.tvRead = null;
        target.tvComment = null;
        target.tvZan = null;

        this.target = null;
    }
}
