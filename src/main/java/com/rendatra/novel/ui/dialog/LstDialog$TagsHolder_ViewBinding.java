/*
 * Binds the holder's dec text view from the item view on construction and clears it on unbind;
 * since target is nulled after the first unbind, a second call throws IllegalStateException.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class LstDialog$TagsHolder_ViewBinding<T extends LstDialog.TagsHolder> implements Unbinder {
  protected T target;

  public LstDialog$TagsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dec = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dec, "field 'dec'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.dec = null;

    this.target = null;
  }
}
