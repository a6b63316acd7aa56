/*
 * Binds the four views of a BookCommentHolder from its item view and clears them again on unbind.
 * The constructor looks up each view by id with findRequiredViewAsType, which fails if a view is
 * missing or has another type. unbind nulls the same fields and drops the target.
 */
package com.rendatra.novel.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class TagSearchMainAdapter$BookCommentHolder_ViewBinding<T extends TagSearchMainAdapter.BookCommentHolder> implements Unbinder {
  protected T target;

  public TagSearchMainAdapter$BookCommentHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.author = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.rl_bookcity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_bookcity, "field 'rl_bookcity'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.icon = null;
    target.author = null;
    target.rl_bookcity = null;

    // Clearing target makes this binder usable for only one unbind.
    this.target = null;
  }
}
