/*
 * Butter Knife binder for the four views of a TopicSquareTopAdpterHolder row. The constructor
 * assigns each required view to the holder, and a missing id or a wrong type throws. unbind sets
 * the fields back to null and clears target, so calling unbind twice throws IllegalStateException.
 */
package com.rendatra.novel.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class TopicSquareAdapter$TopicSquareTopAdpterHolder_ViewBinding<T extends TopicSquareAdapter.TopicSquareTopAdpterHolder> implements Unbinder {
    protected T target;

    public TopicSquareAdapter$TopicSquareTopAdpterHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_topic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'iv_topic'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tvRead, "field 'tvRead'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.iv_topic = null;
        target.tv_title = null;
        target.tvRead = null;
        target.tvComment = null;

        this.target = null;
    }
}
