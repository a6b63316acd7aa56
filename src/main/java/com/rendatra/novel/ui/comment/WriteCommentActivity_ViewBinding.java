/*
 * ButterKnife binding for the write-comment screen: the constructor fills the four view fields and
 * routes taps on rlBack and rlSubmit to the activity's onClick, which tells them apart by view id.
 * Both click views are kept so that unbind can detach their listeners as well as clear the fields
 * and the target.
 */
package com.rendatra.novel.ui.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class WriteCommentActivity_ViewBinding<T extends WriteCommentActivity> implements Unbinder {
    protected T target;

    private View backView;

    private View submitView;

    public WriteCommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPulish = Utils.findRequiredViewAsType(source, R.id.tvPulish, "field 'tvPulish'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
        // thread after the current one, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSubmit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recy_pic = null;
        target.etComment = null;
        target.tvTitle = null;
        target.tvPulish = null;

        // Detaching the listeners stops taps from reaching a target whose view fields are now
        // null.
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
