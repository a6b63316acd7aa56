/*
 * Fills the image view of a ChoiceFourTabAdpter.FoundAdpterHolder from its item view when
 * constructed, and clears it again in unbind, which may run only once per binding.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ChoiceFourTabAdpter$FoundAdpterHolder_ViewBinding<T extends ChoiceFourTabAdpter.FoundAdpterHolder> implements Unbinder {
  protected T target;

  public ChoiceFourTabAdpter$FoundAdpterHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the layout has no view with this id.
    target.iv_recommend_tab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_recommend_tab, "field 'iv_recommend_tab'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_recommend_tab = null;

    this.target = null;
  }
}
