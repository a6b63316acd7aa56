/*
 * Binds the header row's three TextViews by id when constructed: the point total and the two
 * labels that TopHolder makes clickable. unbind clears them again.
 */
package com.rendatra.novel.ui.user.oldscore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class PointActivity$TopHolder_ViewBinding<T extends PointActivity.TopHolder> implements Unbinder {
  protected T target;

  public PointActivity$TopHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.totalPoint = Utils.findRequiredViewAsType(source, R.id.totalPoint, "field 'totalPoint'", TextView.class);
    target.exRecord = Utils.findRequiredViewAsType(source, R.id.exRecord, "field 'exRecord'", TextView.class);
    target.pointDetial = Utils.findRequiredViewAsType(source, R.id.pointDetial, "field 'pointDetial'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalPoint = null;
    target.exRecord = null;
    target.pointDetial = null;

    this.target = null;
  }
}
