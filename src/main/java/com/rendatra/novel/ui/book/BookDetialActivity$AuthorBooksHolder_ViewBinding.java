/*
 * Butterknife view binding for the author-books row holder. The constructor finds four required
 * views in the row by id and stores them in the holder's fields, and unbind clears those fields
 * again.
 */
package com.rendatra.novel.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookDetialActivity$AuthorBooksHolder_ViewBinding<T extends BookDetialActivity.AuthorBooksHolder> implements Unbinder {
  protected T target;

  public BookDetialActivity$AuthorBooksHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted field name appears in that error.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.a_icon_1, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.a_title_1, "field 'tv_title'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tvDes1, "field 'tv_author'", TextView.class);
    target.tvChap = Utils.findRequiredViewAsType(source, R.id.tvNew1, "field 'tvChap'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_icon = null;
    target.tv_title = null;
    target.tv_author = null;
    target.tvChap = null;

    this.target = null;
  }
}
