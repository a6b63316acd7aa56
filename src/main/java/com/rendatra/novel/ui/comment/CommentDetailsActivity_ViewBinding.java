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

/**
 * Binds the views of CommentDetailsActivity and routes clicks on ivAddZan, rlComment and
 * rlBookDetail to its onClick, which branches on the view id.
 */
public class CommentDetailsActivity_ViewBinding<T extends CommentDetailsActivity> implements Unbinder {
    protected T target;

    private View zanClickView;
    private View replyClickView;
    private View bookDetailClickView;

    public CommentDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivHead = butterknife.a.b_2.a(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.tvAuther = butterknife.a.b_2.a(source, R.id.tvAuther, "field 'tvAuther'", TextView.class);
        target.tvCommmentContent = butterknife.a.b_2.a(source, R.id.tvCommmentContent, "field 'tvCommmentContent'", TextView.class);
        target.rcyPicList = butterknife.a.b_2.a(source, R.id.rcyPicList, "field 'rcyPicList'", RecyclerView.class);
        target.tvZanMore = butterknife.a.b_2.a(source, R.id.tvZanMore, "field 'tvZanMore'", TextView.class);
        target.llZan = butterknife.a.b_2.a(source, R.id.llZan, "field 'llZan'", LinearLayout.class);

        // The same view is both the ivAddZan field and the click source. It is kept so a() can
        // remove the listener.
        View parent = butterknife.a.b_2.a(source, R.id.ivAddZan, "field 'ivAddZan' and method 'onClick'");

        target.ivAddZan = butterknife.a.b_2.b(parent, R.id.ivAddZan, "field 'ivAddZan'", ImageView.class);
        zanClickView = parent;
        zanClickView.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        target.tvZanNum = butterknife.a.b_2.a(source, R.id.tvZanNum, "field 'tvZanNum'", TextView.class);
        target.tvReplyNum = butterknife.a.b_2.a(source, R.id.tvReplyNum, "field 'tvReplyNum'", TextView.class);
        target.rcyComment = butterknife.a.b_2.a(source, R.id.rcyComment, "field 'rcyComment'", RecyclerView.class);
        target.tvTime = butterknife.a.b_2.a(source, R.id.tvTime, "field 'tvTime'", TextView.class);

        // rlComment is both a field and the click source that opens the reply dialog.
        parent = butterknife.a.b_2.a(source, R.id.rlComment, "field 'rlComment' and method 'onClick'");

        target.rlComment = butterknife.a.b_2.b(parent, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
        replyClickView = parent;
        replyClickView.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        target.ivEssence = butterknife.a.b_2.a(source, R.id.ivEssence, "field 'ivEssence'", ImageView.class);
        target.rlNoContent = butterknife.a.b_2.a(source, R.id.rlNoContent, "field 'rlNoContent'", RelativeLayout.class);
        target.ivBookCover = butterknife.a.b_2.a(source, R.id.ivBookCover, "field 'ivBookCover'", ImageView.class);
        target.tvBookName = butterknife.a.b_2.a(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
        target.tvBookDes = butterknife.a.b_2.a(source, R.id.tvBookDes, "field 'tvBookDes'", TextView.class);
        target.classify = butterknife.a.b_2.a(source, R.id.classify, "field 'classify'", TextView.class);
        target.swipeRefresh = butterknife.a.b_2.a(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);

        // rlBookDetail is bound only for clicks. It has no field on the activity.
        parent = butterknife.a.b_2.a(source, R.id.rlBookDetail, "method 'onClick'");
        bookDetailClickView = parent;
        bookDetailClickView.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases every binding. A second call throws, because target is already null.
     */
    @Override
    public void a() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to these views.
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

        // Removing the listeners stops a late click from reaching a released activity.
        zanClickView.setOnClickListener(null);
        zanClickView = null;
        replyClickView.setOnClickListener(null);
        replyClickView = null;
        bookDetailClickView.setOnClickListener(null);
        bookDetailClickView = null;

        this.target = null;
    }
}
