/*
 * Binds the name and book_count text views of a CatsHolder row to its fields, failing if either is
 * missing; unbind clears them and throws if called a second time.
 */
package com.rendatra.novel.ui.bookstack;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class CatsFragment$CatsHolder_ViewBinding<T extends CatsFragment.CatsHolder> implements Unbinder {
  protected T target;

  public CatsFragment$CatsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bookCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book_count, "field 'bookCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.bookCount = null;

    this.target = null;
  }
}
