/*
 * Binds the five views of an exchange-record row holder. The constructor looks up each required
 * view by id in the row's view, casts it to its declared type and stores it on the holder. unbind
 * later clears those fields.
 */
package com.rendatra.novel.ui.user.oldscore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ExRecoedActivity$ExRecordHolder_ViewBinding<T extends ExRecoedActivity.ExRecordHolder> implements Unbinder {
  protected T target;

  public ExRecoedActivity$ExRecordHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_goodsType = Utils.findRequiredViewAsType(source, R.id.iv_goodsType, "field 'iv_goodsType'", ImageView.class);
    target.dec = Utils.findRequiredViewAsType(source, R.id.dec, "field 'dec'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.expire = Utils.findRequiredViewAsType(source, R.id.expire, "field 'expire'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once: target is nulled at the end, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_goodsType = null;
    target.dec = null;
    target.price = null;
    target.expire = null;
    target.tv_state = null;

    this.target = null;
  }
}
