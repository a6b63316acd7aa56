/*
 * Fills each view field of a HeCommentAdapter.ViewHolder with the child view that has the matching
 * id inside one item layout, and later detaches those fields. The constructor looks up all the
 * views from the root it is given. unbind clears the same fields, drops the holder reference, and
 * may run only once for each binding.
 */
package com.rendatra.novel.ui.user.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class HeCommentAdapter$ViewHolder_ViewBinding<T extends HeCommentAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder whose fields this binding fills; it is set in the constructor and nulled by unbind,
     * which treats null as the sign that unbinding has already happened.
     */
    protected T target;


    /**
     * Every lookup runs here, so the holder is complete once construction returns; source must be
     * the root of a layout that holds all twenty-two ids below.
     */
    public HeCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class, and the quoted field name appears in that error, so a layout missing an
        // id fails here rather than later as a null field.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tvAuther, "field 'tvAuther'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvCommmentContent = Utils.findRequiredViewAsType(source, R.id.tvCommmentContent, "field 'tvCommmentContent'", TextView.class);
        target.ivHotComment = Utils.findRequiredViewAsType(source, R.id.ivHotComment, "field 'ivHotComment'", ImageView.class);
        target.rlOneReply = Utils.findRequiredViewAsType(source, R.id.rlOneReply, "field 'rlOneReply'", RelativeLayout.class);
        target.rlReplyTwo = Utils.findRequiredViewAsType(source, R.id.rlReplyTwo, "field 'rlReplyTwo'", RelativeLayout.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
        target.tvTwoReply = Utils.findRequiredViewAsType(source, R.id.tvTwoReply, "field 'tvTwoReply'", TextView.class);
        target.tvBookNameTwo = Utils.findRequiredViewAsType(source, R.id.tvBookNameTwo, "field 'tvBookNameTwo'", TextView.class);
        target.llPicShow = Utils.findRequiredViewAsType(source, R.id.llPicShow, "field 'llPicShow'", LinearLayout.class);
        target.ivGif1 = Utils.findRequiredViewAsType(source, R.id.ivGif1, "field 'ivGif1'", ImageView.class);
        target.ivGif2 = Utils.findRequiredViewAsType(source, R.id.ivGif2, "field 'ivGif2'", ImageView.class);
        target.ivGif3 = Utils.findRequiredViewAsType(source, R.id.ivGif3, "field 'ivGif3'", ImageView.class);
        target.ivCommImg1 = Utils.findRequiredViewAsType(source, R.id.ivCommImg1, "field 'ivCommImg1'", ImageView.class);
        target.ivCommImg2 = Utils.findRequiredViewAsType(source, R.id.ivCommImg2, "field 'ivCommImg2'", ImageView.class);
        target.rlPic3 = Utils.findRequiredViewAsType(source, R.id.rlPic3, "field 'rlPic3'", RelativeLayout.class);
        target.ivCommImg3 = Utils.findRequiredViewAsType(source, R.id.ivCommImg3, "field 'ivCommImg3'", ImageView.class);
        target.ivShadow = Utils.findRequiredViewAsType(source, R.id.ivShadow, "field 'ivShadow'", ImageView.class);
        target.tvPicMore = Utils.findRequiredViewAsType(source, R.id.tvPicMore, "field 'tvPicMore'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the same twenty-two fields the constructor set, so the holder stops referencing
        // the item's views.
        target.ivHead = null;
        target.tvAuther = null;
        target.tvTime = null;
        target.tvCommmentContent = null;
        target.ivHotComment = null;
        target.rlOneReply = null;
        target.rlReplyTwo = null;
        target.tvBookName = null;
        target.tvZan = null;
        target.tvComment = null;
        target.tvTwoReply = null;
        target.tvBookNameTwo = null;
        target.llPicShow = null;
        target.ivGif1 = null;
        target.ivGif2 = null;
        target.ivGif3 = null;
        target.ivCommImg1 = null;
        target.ivCommImg2 = null;
        target.rlPic3 = null;
        target.ivCommImg3 = null;
        target.ivShadow = null;
        target.tvPicMore = null;

        // Marks the binding as spent; the null check at the top of unbind relies on this.
        this.target = null;
    }
}
