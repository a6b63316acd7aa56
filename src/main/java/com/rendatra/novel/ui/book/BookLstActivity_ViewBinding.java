/*
 * Binds BookLstActivity's fake_status_bar to the view with that id under the source view, and
 * unbind clears it again.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookLstActivity_ViewBinding<T extends BookLstActivity> implements Unbinder {
  protected T target;

  public BookLstActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fake_status_bar = null;

    this.target = null;
  }
}
