/*
 * Binds the etInputText field of an UpdateInfoActivity to its view by id. unbind clears that field
 * and the target reference, so a second unbind throws IllegalStateException.
 */
package com.rendatra.novel.ui.user.data;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class UpdateInfoActivity_ViewBinding<T extends UpdateInfoActivity> implements Unbinder {
  protected T target;

  public UpdateInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This fails if the layout has no etInputText view or the view is not an EditText.
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.etInputText, "field 'etInputText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInputText = null;

    this.target = null;
  }
}
