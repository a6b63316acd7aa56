/*
 * Connects a comment row's views to the fields of MoreCommentAdapter.ViewHolder and later
 * disconnects them. The constructor looks up each view by resource id inside the inflated row and
 * stores it on the holder. unbind then clears every one of those fields and its own reference, so
 * the holder no longer points at the row's views. Construction must come before unbind, and unbind
 * may run only once.
 */
package com.rendatra.novel.ui.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class MoreCommentAdapter$ViewHolder_ViewBinding<T extends MoreCommentAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and cleared by unbind, which uses null
   * here to detect a repeated call.
   */
  protected T target;

  public MoreCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that includes the quoted field description when the id is
    // missing from the row or the view is not of the stated class, so a layout change fails here
    // at bind time rather than as a later null.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tvAuther, "field 'tvAuther'", TextView.class);
    target.ivEssence = Utils.findRequiredViewAsType(source, R.id.ivEssence, "field 'ivEssence'", TextView.class);
    target.tvCommmentContent = Utils.findRequiredViewAsType(source, R.id.tvCommmentContent, "field 'tvCommmentContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Field names and ids differ here: tvZan takes tv_fabulous and tvComment takes tv_reply, so
    // renaming either side means updating the other.
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvZan'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvComment'", TextView.class);
    target.llPicShow = Utils.findRequiredViewAsType(source, R.id.llPicShow, "field 'llPicShow'", LinearLayout.class);
    target.ivGif1 = Utils.findRequiredViewAsType(source,R.id.ivGif1,"field 'ivGif1'",ImageView.class);
    target.ivGif2 = Utils.findRequiredViewAsType(source,R.id.ivGif2,"field 'ivGif2'",ImageView.class);
    target.ivGif3 = Utils.findRequiredViewAsType(source,R.id.ivGif3,"field 'ivGif3'",ImageView.class);
    target.ivCommImg1 = Utils.findRequiredViewAsType(source, R.id.ivCommImg1, "field 'ivCommImg1'", ImageView.class);
    target.ivCommImg2 = Utils.findRequiredViewAsType(source, R.id.ivCommImg2, "field 'ivCommImg2'", ImageView.class);
    target.rlPic3 = Utils.findRequiredViewAsType(source, R.id.rlPic3, "field 'rlPic3'", RelativeLayout.class);
    target.ivCommImg3 = Utils.findRequiredViewAsType(source, R.id.ivCommImg3, "field 'ivCommImg3'", ImageView.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.ivShadow, "field 'ivShadow'", ImageView.class);
    target.tvPicMore = Utils.findRequiredViewAsType(source, R.id.tvPicMore, "field 'tvPicMore'", TextView.class);
    // ivLine is looked up as a plain View with no type check, matching its View field in the
    // holder.
    target.ivLine = Utils.findRequiredView(source, R.id.ivLine, "field 'ivLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.ivHead = null;
    target.tvAuther = null;
    target.ivEssence = null;
    target.tvCommmentContent = null;
    target.tvTime = null;
    target.tvZan = null;
    target.tvComment = null;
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
    target.ivLine = null;

    // Dropping the target last makes the null check above reject any further unbind.
    this.target = null;
  }
}
