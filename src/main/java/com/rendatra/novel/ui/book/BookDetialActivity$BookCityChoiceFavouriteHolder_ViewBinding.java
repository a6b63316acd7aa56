/*
 * Butterknife view binding for the same-category book holder. The constructor looks up the cover,
 * title and author views by id and stores them in the holder; unbind clears them and then the
 * target.
 */
package com.rendatra.novel.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookDetialActivity$BookCityChoiceFavouriteHolder_ViewBinding<T extends BookDetialActivity.BookCityChoiceFavouriteHolder> implements Unbinder {
  protected T target;

  public BookDetialActivity$BookCityChoiceFavouriteHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so the
    // layout must keep all three ids.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.author, "field 'tv_author'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_icon = null;
    target.tv_title = null;
    target.tv_author = null;

    this.target = null;
  }
}
