/*
 * Looks up the icon, title and author views of a favourite-book row and stores them in the holder.
 * Unbind nulls them and throws on a second call.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookCityChoiceFavouriteAdapter$BookCityChoiceFavouriteHolder_ViewBinding<T extends BookCityChoiceFavouriteAdapter.BookCityChoiceFavouriteHolder> implements Unbinder {
  protected T target;

  public BookCityChoiceFavouriteAdapter$BookCityChoiceFavouriteHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Field names and ids differ here: iv_icon comes from R.id.icon. Renaming either side means
    // updating both this lookup and the holder's @BindView.
    target.iv_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.tv_author = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.author, "field 'tv_author'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_title = null;
    target.tv_author = null;
  }
}
