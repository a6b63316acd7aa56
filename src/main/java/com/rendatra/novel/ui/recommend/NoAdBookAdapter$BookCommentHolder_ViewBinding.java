/*
 * Fills the six views of a NoAdBookAdapter.BookCommentHolder from the item view by id and empties
 * them on unbind. The constructor stores the target and assigns each field. unbind nulls the same
 * fields and then the target, so a second call fails.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class NoAdBookAdapter$BookCommentHolder_ViewBinding<T extends NoAdBookAdapter.BookCommentHolder>
    implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  public NoAdBookAdapter$BookCommentHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is missing or its view is of
    // another class.
    target.ivBookIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivBookIcon, "field 'ivBookIcon'", ImageView.class);
    target.tvHotNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvHotNum, "field 'tvHotNum'", TextView.class);
    target.tvBookName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
    target.tvBookDes = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBookDes, "field 'tvBookDes'", TextView.class);
    target.tvBookAuthor = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBookAuthor, "field 'tvBookAuthor'", TextView.class);
    target.tvBookTag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBookTag, "field 'tvBookTag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind ends here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBookIcon = null;
    target.tvHotNum = null;
    target.tvBookName = null;
    target.tvBookDes = null;
    target.tvBookAuthor = null;
    target.tvBookTag = null;

    this.target = null;
  }
}
