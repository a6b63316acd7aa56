/*
 * Binds the five views of a liked-book row holder (cover, name, author, tag and introduction) from
 * the row view, and releases them on unbind. Each field name matches its layout id.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookCityChoiceLikeBookAdapter$BookCityChoiceLikeHolder_ViewBinding<T extends BookCityChoiceLikeBookAdapter.BookCityChoiceLikeHolder> implements Unbinder {
  protected T target;

  public BookCityChoiceLikeBookAdapter$BookCityChoiceLikeHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws while the holder is being created, naming
    // the field in the message.
    target.iv_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_bookname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
    target.tv_auther = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_auther, "field 'tv_auther'", TextView.class);
    target.tv_tag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_introduce = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind throws even though the holder's
    // fields were already cleared.
    this.target = null;

    target.iv_icon = null;
    target.tv_bookname = null;
    target.tv_auther = null;
    target.tv_tag = null;
    target.tv_introduce = null;
  }
}
