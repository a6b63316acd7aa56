package com.rendatra.novel.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

/**
 * Binds item_comment view ids onto the ViewHolder fields, and unbind releases them.
 */
public class CommentAdapter$ViewHolder_ViewBinding<T extends CommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHead = Utils.a( source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvAuther = Utils.a( source, R.id.tvAuther, "field 'tvAuther'", TextView.class);
    target.ivVip = Utils.a( source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.tvCommmentContent = Utils.a( source, R.id.tvCommmentContent, "field 'tvCommmentContent'", TextView.class);
    target.ivCommImg1 = Utils.a( source, R.id.ivCommImg1, "field 'ivCommImg1'", ImageView.class);
    target.ivCommImg2 = Utils.a( source, R.id.ivCommImg2, "field 'ivCommImg2'", ImageView.class);
    target.rlPic3 = Utils.a( source, R.id.rlPic3, "field 'rlPic3'", RelativeLayout.class);
    target.ivCommImg3 = Utils.a( source, R.id.ivCommImg3, "field 'ivCommImg3'", ImageView.class);
    target.ivShadow = Utils.a( source, R.id.ivShadow, "field 'ivShadow'", ImageView.class);
    target.tvPicMore = Utils.a( source, R.id.tvPicMore, "field 'tvPicMore'", TextView.class);
    target.tvTime = Utils.a( source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rlZan = Utils.a( source, R.id.rlZan, "field 'rlZan'", RelativeLayout.class);
    target.rlComment = Utils.a( source, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
    target.tvComment = Utils.a( source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvZan = Utils.a( source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.llPicShow = Utils.a( source, R.id.llPicShow, "field 'llPicShow'", LinearLayout.class);
    target.ivGif1 = Utils.a( source, R.id.ivGif1, "field 'ivGif1'", ImageView.class);
    target.ivGif2 = Utils.a( source, R.id.ivGif2, "field 'ivGif2'", ImageView.class);
    target.ivGif3 = Utils.a( source, R.id.ivGif3, "field 'ivGif3'", ImageView.class);
    target.ivZan = Utils.a( source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.ivEssence = Utils.a( source, R.id.ivEssence, "field 'ivEssence'", ImageView.class);
    // bottom_line is bound as a plain View with no cast. findRequiredView fails if the id is
    // absent from the layout.
    target.bottom_line = Utils.findRequiredView( source, R.id.bottom_line, "field 'bottom_line'");
    target.tvComic = Utils.a( source, R.id.tvComic, "field 'tvComic'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once only: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the holder's references to the row's views.
    target.ivHead = null;
    target.tvAuther = null;
    target.ivVip = null;
    target.tvCommmentContent = null;
    target.ivCommImg1 = null;
    target.ivCommImg2 = null;
    target.rlPic3 = null;
    target.ivCommImg3 = null;
    target.ivShadow = null;
    target.tvPicMore = null;
    target.tvTime = null;
    target.rlZan = null;
    target.rlComment = null;
    target.tvComment = null;
    target.tvZan = null;
    target.llPicShow = null;
    target.ivGif1 = null;
    target.ivGif2 = null;
    target.ivGif3 = null;
    target.ivZan = null;
    target.ivEssence = null;
    target.bottom_line = null;
    target.tvComic = null;

    this.target = null;
  }
}
