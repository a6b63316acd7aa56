/*
 * Binds a HobbyAdapter.ViewHolder's tvCatName and ivSelected fields to views under the item root,
 * failing if either view is missing or of the wrong type. unbind nulls both fields and throws if
 * called a second time.
 */
package com.rendatra.novel.ui.user.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class HobbyAdapter$ViewHolder_ViewBinding<T extends HobbyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HobbyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tvCatName, "field 'tvCatName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCatName = null;
    target.ivSelected = null;

    this.target = null;
  }
}
