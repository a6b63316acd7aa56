/*
 * Connects each view field of a CommentAdapter row holder to the matching view inside the row
 * layout, and later releases them. The constructor looks up every id in the given source view and
 * assigns the result to the holder, so all of the holder's fields are set once construction
 * returns. unbind nulls the same fields and then drops its own reference to the holder, which
 * makes any second unbind call fail.
 */
package com.rendatra.novel.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class CommentAdapter$ViewHolder_ViewBinding<T extends CommentAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null once unbind has run, and that null is
   * what unbind checks to reject a repeat call.
   */
  protected T target;

  public CommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // field description goes into the error text if the view is missing or of another type, so a
    // layout lacking any of these ids makes construction fail instead of leaving a field null.
    target.ivHead = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvAuther = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvAuther, "field 'tvAuther'", TextView.class);
    target.ivVip = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.tvCommmentContent = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvCommmentContent, "field 'tvCommmentContent'", TextView.class);
    target.ivCommImg1 = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivCommImg1, "field 'ivCommImg1'", ImageView.class);
    target.ivCommImg2 = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivCommImg2, "field 'ivCommImg2'", ImageView.class);
    target.rlPic3 = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.rlPic3, "field 'rlPic3'", RelativeLayout.class);
    target.ivCommImg3 = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivCommImg3, "field 'ivCommImg3'", ImageView.class);
    target.ivShadow = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivShadow, "field 'ivShadow'", ImageView.class);
    target.tvPicMore = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvPicMore, "field 'tvPicMore'", TextView.class);
    target.tvTime = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rlZan = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.rlZan, "field 'rlZan'", RelativeLayout.class);
    target.rlComment = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
    target.tvComment = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvZan = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.llPicShow = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.llPicShow, "field 'llPicShow'", LinearLayout.class);
    target.ivGif1 = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivGif1, "field 'ivGif1'", ImageView.class);
    target.ivGif2 = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivGif2, "field 'ivGif2'", ImageView.class);
    target.ivGif3 = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivGif3, "field 'ivGif3'", ImageView.class);
    target.ivZan = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.ivEssence = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivEssence, "field 'ivEssence'", ImageView.class);
    // bottom_line is declared as a plain View, so it is looked up without a type cast.
    target.bottom_line = Utils.findRequiredView( source, R.id.bottom_line, "field 'bottom_line'");
    target.tvComic = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvComic, "field 'tvComic'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading the field into a local lets the null check and the clearing below work on the same
    // holder; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Clearing the stored holder last marks the binding as released.
    this.target = null;
  }
}
