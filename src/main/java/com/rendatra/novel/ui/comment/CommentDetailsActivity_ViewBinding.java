/*
 * Connects the activity's bound view fields and its onClick handler to views of an inflated
 * layout, and undoes that in unbind. The constructor finds each view by id in source, stores it in
 * the target's field, and wraps the three clickable views in DebouncingOnClickListener, each
 * forwarding to target.onClick. unbind nulls every field and listener and may run only once.
 */
package com.rendatra.novel.ui.comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class CommentDetailsActivity_ViewBinding<T extends CommentDetailsActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Click views are kept here so unbind can remove their listeners. rlBookDetail has no field on
     * the target, so it is held only here.
     */
    private View zanClickView;
    private View replyClickView;
    private View bookDetailClickView;

    public CommentDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // ButterKnife throws when the id is missing or the view has another type, and the
        // description string names the field in that message.
        target.ivHead = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.tvAuther = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAuther, "field 'tvAuther'", TextView.class);
        target.tvCommmentContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvCommmentContent, "field 'tvCommmentContent'", TextView.class);
        target.rcyPicList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rcyPicList, "field 'rcyPicList'", RecyclerView.class);
        target.tvZanMore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvZanMore, "field 'tvZanMore'", TextView.class);
        target.llZan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llZan, "field 'llZan'", LinearLayout.class);

        // The same view is both the ivAddZan field and the click source. It is kept so unbind() can
        // remove the listener.
        View parent = butterknife.internal.Utils.findRequiredView(source, R.id.ivAddZan, "field 'ivAddZan' and method 'onClick'");

        target.ivAddZan = butterknife.internal.Utils.castView(parent, R.id.ivAddZan, "field 'ivAddZan'", ImageView.class);
        zanClickView = parent;
        // The debouncing listener ignores a click that comes right after another one and forwards
        // the rest to onClick.
        zanClickView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvZanNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvZanNum, "field 'tvZanNum'", TextView.class);
        target.tvReplyNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvReplyNum, "field 'tvReplyNum'", TextView.class);
        target.rcyComment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rcyComment, "field 'rcyComment'", RecyclerView.class);
        target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);

        parent = butterknife.internal.Utils.findRequiredView(source, R.id.rlComment, "field 'rlComment' and method 'onClick'");

        target.rlComment = butterknife.internal.Utils.castView(parent, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
        replyClickView = parent;
        replyClickView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ivEssence = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivEssence, "field 'ivEssence'", ImageView.class);
        target.rlNoContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'rlNoContent'", RelativeLayout.class);
        target.ivBookCover = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivBookCover, "field 'ivBookCover'", ImageView.class);
        target.tvBookName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
        target.tvBookDes = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBookDes, "field 'tvBookDes'", TextView.class);
        target.classify = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.classify, "field 'classify'", TextView.class);
        target.swipeRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);

        // Bound only for its click, with no target field.
        parent = butterknife.internal.Utils.findRequiredView(source, R.id.rlBookDetail, "method 'onClick'");
        bookDetailClickView = parent;
        bookDetailClickView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvAuther = null;
        target.tvCommmentContent = null;
        target.rcyPicList = null;
        target.tvZanMore = null;
        target.llZan = null;
        target.ivAddZan = null;
        target.tvZanNum = null;
        target.tvReplyNum = null;
        target.rcyComment = null;
        target.tvTime = null;
        target.rlComment = null;
        target.ivEssence = null;
        target.rlNoContent = null;
        target.ivBookCover = null;
        target.tvBookName = null;
        target.tvBookDes = null;
        target.classify = null;
        target.swipeRefresh = null;

        // Listeners are detached so the views no longer hold a reference back to the target.
        zanClickView.setOnClickListener(null);
        zanClickView = null;
        replyClickView.setOnClickListener(null);
        replyClickView = null;
        bookDetailClickView.setOnClickListener(null);
        bookDetailClickView = null;

        this.target = null;
    }
}
