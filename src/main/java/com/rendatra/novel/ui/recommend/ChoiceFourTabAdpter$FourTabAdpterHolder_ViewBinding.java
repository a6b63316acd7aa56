/*
 * Fills the image and text views of a ChoiceFourTabAdpter.FourTabAdpterHolder from the item view
 * when constructed, and sets both back to null in unbind.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ChoiceFourTabAdpter$FourTabAdpterHolder_ViewBinding<T extends ChoiceFourTabAdpter.FourTabAdpterHolder> implements Unbinder {
  protected T target;

  public ChoiceFourTabAdpter$FourTabAdpterHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required, so choice_recommend_four_tab must hold an ImageView and a
    // TextView with these ids.
    target.iv_recommend_tab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_recommend_tab, "field 'iv_recommend_tab'", ImageView.class);
    target.tv_recommend_tab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_recommend_tab, "field 'tv_recommend_tab'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_recommend_tab = null;
    target.tv_recommend_tab = null;

    this.target = null;
  }
}
