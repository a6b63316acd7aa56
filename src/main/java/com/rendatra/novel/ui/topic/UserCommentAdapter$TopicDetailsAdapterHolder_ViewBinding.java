/*
 * Binds the comment item layout to UserCommentAdapter's TopicDetailsAdapterHolder with
 * ButterKnife. The constructor finds each view by id in the source view and stores it in the
 * matching holder field, and unbind clears those fields again. The binding keeps the holder in
 * target, which also marks that unbind has not yet run.
 */
package com.rendatra.novel.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class UserCommentAdapter$TopicDetailsAdapterHolder_ViewBinding<T extends UserCommentAdapter.TopicDetailsAdapterHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: findRequiredViewAsType throws if an id is absent from source or the
   * view is not of the given class, naming the quoted field in the message, so the layout must
   * contain all twenty ids.
   */
  public UserCommentAdapter$TopicDetailsAdapterHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tvAuther, "field 'tvAuther'", TextView.class);
    target.tvCommmentContent = Utils.findRequiredViewAsType(source, R.id.tvCommmentContent, "field 'tvCommmentContent'", TextView.class);
    target.ivCommImg1 = Utils.findRequiredViewAsType(source, R.id.ivCommImg1, "field 'ivCommImg1'", ImageView.class);
    target.ivCommImg2 = Utils.findRequiredViewAsType(source, R.id.ivCommImg2, "field 'ivCommImg2'", ImageView.class);
    target.ivCommImg3 = Utils.findRequiredViewAsType(source, R.id.ivCommImg3, "field 'ivCommImg3'", ImageView.class);
    target.rlPic3 = Utils.findRequiredViewAsType(source, R.id.rlPic3, "field 'rlPic3'", RelativeLayout.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.ivShadow, "field 'ivShadow'", ImageView.class);
    target.tvPicMore = Utils.findRequiredViewAsType(source, R.id.tvPicMore, "field 'tvPicMore'", TextView.class);
    // rl_book_friend and tv_essence are bound here, but the adapter shows or hides them depending
    // on its mode and on essence_status.
    target.rl_book_friend = Utils.findRequiredViewAsType(source, R.id.rl_book_friend, "field 'rl_book_friend'", RelativeLayout.class);
    target.tv_essence = Utils.findRequiredViewAsType(source, R.id.tv_essence, "field 'tv_essence'", TextView.class);
    target.llPicShow = Utils.findRequiredViewAsType(source, R.id.llPicShow, "field 'llPicShow'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.tv_fabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tv_fabulous'", TextView.class);
    target.tv_reply_content = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tv_reply_content'", TextView.class);
    // The three gif badges pair by index with ivCommImg1 to ivCommImg3 once the holder puts them
    // into its arrays.
    target.ivGif1 = Utils.findRequiredViewAsType(source, R.id.ivGif1, "field 'ivGif1'", ImageView.class);
    target.ivGif2 = Utils.findRequiredViewAsType(source, R.id.ivGif2, "field 'ivGif2'", ImageView.class);
    target.ivGif3 = Utils.findRequiredViewAsType(source, R.id.ivGif3, "field 'ivGif3'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared before the binding's own reference is
    // dropped.
    UserCommentAdapter.TopicDetailsAdapterHolder target = this.target;
    if (target != null)
    {
      target.ivHead = null;
      target.tvAuther = null;
      target.tvCommmentContent = null;
      target.ivCommImg1 = null;
      target.ivCommImg2 = null;
      target.ivCommImg3 = null;
      target.rlPic3 = null;
      target.ivShadow = null;
      target.tvPicMore = null;
      target.rl_book_friend = null;
      target.tv_essence = null;
      target.llPicShow = null;
      target.tvTime = null;
      target.tv_book_name = null;
      target.tv_reply = null;
      target.tv_fabulous = null;
      target.tv_reply_content = null;
      target.ivGif1 = null;
      target.ivGif2 = null;
      target.ivGif3 = null;
      // Clearing target makes any later unbind reach the exception below.
      this.target = null;
      return;
    }
    // Reached only when unbind runs again after a successful unbind.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
