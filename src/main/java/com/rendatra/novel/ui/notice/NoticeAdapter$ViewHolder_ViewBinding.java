/*
 * Butter Knife binding for NoticeAdapter.ViewHolder. It assigns the content and time text views
 * from the item view, and unbind clears them and refuses a second call.
 */
package com.rendatra.novel.ui.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class NoticeAdapter$ViewHolder_ViewBinding<T extends NoticeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NoticeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvTime = null;

    this.target = null;
  }
}
