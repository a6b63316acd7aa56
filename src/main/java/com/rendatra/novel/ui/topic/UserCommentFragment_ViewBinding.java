/*
 * Binds UserCommentFragment's views with ButterKnife: the constructor looks up the required
 * ViewStub and PtrFrameLayout by id in the source view and stores them in the fragment, and unbind
 * clears both fields and the target.
 */
package com.rendatra.novel.ui.topic;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class UserCommentFragment_ViewBinding<T extends UserCommentFragment> implements Unbinder {
  protected T target;

  public UserCommentFragment_ViewBinding(T target, View source) {
    this.target = target;
    target.stub = Utils.findRequiredViewAsType(source, R.id.tips, "field 'stub'", ViewStub.class);
    target.ptr_frame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptr_frame'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    UserCommentFragment target = this.target;
    if (target != null)
    {
      target.stub = null;
      target.ptr_frame = null;
      this.target = null;
      return;
    }
    // A second unbind finds target already null and ends here.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
