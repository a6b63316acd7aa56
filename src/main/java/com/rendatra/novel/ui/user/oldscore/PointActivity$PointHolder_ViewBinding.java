/*
 * Binds the four views of a goods row holder. Each required view is looked up by id in the row and
 * cast to ImageView or TextView, so construction fails if one is missing. unbind nulls them all.
 */
package com.rendatra.novel.ui.user.oldscore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class PointActivity$PointHolder_ViewBinding<T extends PointActivity.PointHolder> implements Unbinder {
  protected T target;

  public PointActivity$PointHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.pointIcon = Utils.findRequiredViewAsType(source, R.id.pointIcon, "field 'pointIcon'", ImageView.class);
    target.dec = Utils.findRequiredViewAsType(source, R.id.dec, "field 'dec'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.point_img = Utils.findRequiredViewAsType(source, R.id.point_img, "field 'point_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pointIcon = null;
    target.dec = null;
    target.price = null;
    target.point_img = null;

    this.target = null;
  }
}
