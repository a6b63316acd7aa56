/*
 * Binds the eight views of a task row to the fields of a WelfareFragment.TaskHolder, then clears
 * them again. The constructor looks up each view in the row by id and assigns it to the holder.
 * unbind sets the same fields and its own target reference to null, so each binding can be cleared
 * only once.
 */
package com.rendatra.novel.ui.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class WelfareFragment$TaskHolder_ViewBinding<T extends WelfareFragment.TaskHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception naming the field when the id is missing from source or the
   * view has another type, so the row layout must contain all eight views.
   */
  public WelfareFragment$TaskHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTaskDes = butterknife.internal.Utils.findRequiredViewAsType(source,R.id.tvTaskDes, "field 'tvTaskDes'", TextView.class);
    target.tvTaskScore = butterknife.internal.Utils.findRequiredViewAsType(source,R.id.tvTaskScore, "field 'tvTaskScore'", TextView.class);
    target.tvTaskTag = butterknife.internal.Utils.findRequiredViewAsType(source,R.id.tvTaskTag, "field 'tvTaskTag'", TextView.class);
    target.ivTask = butterknife.internal.Utils.findRequiredViewAsType(source,R.id.ivTask, "field 'ivTask'", ImageView.class);
    target.ivLine = butterknife.internal.Utils.findRequiredViewAsType(source,R.id.ivLine, "field 'ivLine'", ImageView.class);
    target.tvTaskProg = butterknife.internal.Utils.findRequiredViewAsType(source,R.id.tvTaskProg, "field 'tvTaskProg'", TextView.class);
    target.pb_task = butterknife.internal.Utils.findRequiredViewAsType(source,R.id.pb_task, "field 'pb_task'", ProgressBar.class);
    target.tv_task_progress = butterknife.internal.Utils.findRequiredViewAsType(source,R.id.tv_task_progress, "field 'tv_task_progress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTaskDes = null;
    target.tvTaskScore = null;
    target.tvTaskTag = null;
    target.ivTask = null;
    target.ivLine = null;
    target.tvTaskProg = null;
    target.pb_task = null;
    target.tv_task_progress = null;

    this.target = null;
  }
}
