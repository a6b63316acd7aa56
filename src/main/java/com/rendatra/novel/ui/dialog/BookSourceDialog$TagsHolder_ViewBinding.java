/*
 * Wires the five views of one book source row to the row holder's fields, and clears them again.
 * The constructor finds each view by id in the row view and casts it, and fails if any is missing.
 * unbind nulls the same fields and then the target, so it may run only once: a second call finds
 * target null and throws.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookSourceDialog$TagsHolder_ViewBinding<T extends BookSourceDialog.TagsHolder> implements Unbinder {
  protected T target;

  public BookSourceDialog$TagsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.sourceCb = Utils.findRequiredViewAsType(source, R.id.sourceCb, "field 'sourceCb'", CheckBox.class);
    target.dec = Utils.findRequiredViewAsType(source, R.id.dec, "field 'dec'", TextView.class);
    target.listRow = Utils.findRequiredViewAsType(source, R.id.listRow, "field 'listRow'", LinearLayout.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", TextView.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sourceCb = null;
    target.dec = null;
    target.listRow = null;
    target.update = null;
    target.current = null;

    this.target = null;
  }
}
