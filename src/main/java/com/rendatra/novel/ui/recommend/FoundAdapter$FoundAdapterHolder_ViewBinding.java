/*
 * Fills the rank row views of a FoundAdapter.FoundAdapterHolder, namely avatar, rank number, name,
 * influence text, VIP badge and arrow, by id from the item view, and nulls them in unbind so the
 * holder stops referencing them.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class FoundAdapter$FoundAdapterHolder_ViewBinding<T extends FoundAdapter.FoundAdapterHolder> implements Unbinder {
  protected T target;

  public FoundAdapter$FoundAdapterHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type stops construction with an
    // exception naming the field.
    target.iv_head = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_number = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_effect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_effect, "field 'tv_effect'", TextView.class);
    target.iv_vip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.iv_arrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_head = null;
    target.tv_number = null;
    target.tv_name = null;
    target.tv_effect = null;
    target.iv_vip = null;
    target.iv_arrow = null;

    this.target = null;
  }
}
