/*
 * Binds the single CheckBox of a tag filter row into a CatActivity.QueryHolder's item field,
 * failing if R.id.item is absent or not a CheckBox; unbind clears it and the target, and throws if
 * it is called twice.
 */
package com.rendatra.novel.ui.book;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class CatActivity$QueryHolder_ViewBinding<T extends CatActivity.QueryHolder> implements Unbinder {
  protected T target;

  public CatActivity$QueryHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.item = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item = null;

    this.target = null;
  }
}
