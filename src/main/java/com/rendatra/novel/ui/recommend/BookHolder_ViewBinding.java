/*
 * Fills BookHolder's title, icon, author and rl_bookcity from the row view. A missing id or a
 * wrong view type fails with an exception naming the field. unbind clears the fields and releases
 * target, so calling it twice throws IllegalStateException.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookHolder_ViewBinding<T extends BookHolder> implements Unbinder {
  protected T target;

  public BookHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.rl_bookcity = Utils.findRequiredViewAsType(source, R.id.rl_bookcity, "field 'rl_bookcity'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.icon = null;
    target.author = null;
    target.rl_bookcity = null;

    this.target = null;
  }
}
