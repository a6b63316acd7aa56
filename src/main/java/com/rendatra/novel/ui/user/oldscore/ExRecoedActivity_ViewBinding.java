/*
 * Binds the activity's required empty_view into emptyView when constructed and nulls it on unbind.
 * A second unbind throws because target is already cleared.
 */
package com.rendatra.novel.ui.user.oldscore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ExRecoedActivity_ViewBinding<T extends ExRecoedActivity> implements Unbinder {
  protected T target;

  public ExRecoedActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyView = null;

    this.target = null;
  }
}
