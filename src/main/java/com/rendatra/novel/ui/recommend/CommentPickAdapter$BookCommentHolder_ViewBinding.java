/*
 * Looks up the cover image, discussion count and book name views of a
 * CommentPickAdapter.BookCommentHolder in the item view, and releases them in unbind.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class CommentPickAdapter$BookCommentHolder_ViewBinding<T extends CommentPickAdapter.BookCommentHolder> implements Unbinder {
  protected T target;

  public CommentPickAdapter$BookCommentHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id, so item_comment_pick and
    // the holder fields must stay in step.
    target.ivBookIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivBookIcon, "field 'ivBookIcon'", ImageView.class);
    target.tvChatNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvChatNum, "field 'tvChatNum'", TextView.class);
    target.tvBookName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBookIcon = null;
    target.tvChatNum = null;
    target.tvBookName = null;

    this.target = null;
  }
}
