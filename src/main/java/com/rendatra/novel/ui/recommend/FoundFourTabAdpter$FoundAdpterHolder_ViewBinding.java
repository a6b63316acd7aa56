/*
 * Fills the image and title views of a FoundFourTabAdpter.FoundAdpterHolder from the item view
 * when constructed, and clears both in unbind.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class FoundFourTabAdpter$FoundAdpterHolder_ViewBinding<T extends FoundFourTabAdpter.FoundAdpterHolder> implements Unbinder {
  protected T target;

  public FoundFourTabAdpter$FoundAdpterHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_recommend_tab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_recommend_tab, "field 'iv_recommend_tab'", ImageView.class);
    // Requires found_button_tab to contain a TextView with id tvTitle; the lookup throws otherwise
    // and names the field in its message.
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_recommend_tab = null;
    target.tvTitle = null;

    this.target = null;
  }
}
