/*
 * Wires the three views of an editor-choice row holder to their layout ids and clears them again.
 * The constructor looks each one up in the row view and assigns it to the holder's fields. Unbind
 * drops those references and may be called only once per binding instance.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookCityChoiceEditorAdapter$BookCityChoiceEditorHolder_ViewBinding<T extends BookCityChoiceEditorAdapter.BookCityChoiceEditorHolder> implements Unbinder {
  protected T target;

  public BookCityChoiceEditorAdapter$BookCityChoiceEditorHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // ImageView, so a layout missing iv_icon fails when the holder is built rather than later in
    // onBind.
    target.iv_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_bookname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
    target.tv_introduce = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, which is how repeated calls are
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_bookname = null;
    target.tv_introduce = null;
  }
}
