/*
 * Butter Knife binding for RankingLstFragment.RangeHolder: the constructor looks up the name
 * CheckBox and the viewRed ImageView in the item view and stores them in the holder, and unbind
 * clears both holder fields and then its own target reference.
 */
package com.rendatra.novel.ui.bookstack;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class RankingLstFragment$RangeHolder_ViewBinding<T extends RankingLstFragment.RangeHolder> implements Unbinder {
  protected T target;

  public RankingLstFragment$RangeHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CheckBox.class);
    target.viewRed = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewRed, "field 'viewRed'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so any second call on the same binding ends here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.viewRed = null;

    this.target = null;
  }
}
