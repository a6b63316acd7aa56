/*
 * Butter Knife binding for InteractionAdapter.ViewHolder. The constructor finds six views in the
 * item view by id and assigns them to the holder's fields. unbind clears those fields and the
 * target so the holder no longer references the views.
 */
package com.rendatra.novel.ui.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class InteractionAdapter$ViewHolder_ViewBinding<T extends InteractionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InteractionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent from source or the view has another type. The
    // quoted field name appears in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tvAuther, "field 'tvAuther'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvAuther = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvContent = null;
    target.tvBookName = null;

    this.target = null;
  }
}
