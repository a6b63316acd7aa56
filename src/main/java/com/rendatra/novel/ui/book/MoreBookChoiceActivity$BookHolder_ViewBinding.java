/*
 * Butter Knife binding for a BookHolder row. The constructor finds the cover, title, author, tag
 * and introduction views by id and assigns them to the holder's fields, and unbind nulls those
 * fields and its own target reference.
 */
package com.rendatra.novel.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class MoreBookChoiceActivity$BookHolder_ViewBinding<T extends MoreBookChoiceActivity.BookHolder> implements Unbinder {
  protected T target;

  public MoreBookChoiceActivity$BookHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at bind time, naming the field, if the view is missing or has the wrong
    // type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.tv_auther, "field 'author'", TextView.class);
    target.major = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'major'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'intro'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.title = null;
    target.author = null;
    target.major = null;
    target.intro = null;

    this.target = null;
  }
}
