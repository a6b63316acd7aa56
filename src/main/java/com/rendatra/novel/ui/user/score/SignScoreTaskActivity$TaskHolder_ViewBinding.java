/*
 * Binds and releases the eight view fields of a TaskHolder. The constructor looks up each view by
 * id in the row's root view and casts it. unbind clears the same fields. The binding holds its
 * target until unbind, which may run only once.
 */
package com.rendatra.novel.ui.user.score;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class SignScoreTaskActivity$TaskHolder_ViewBinding<T extends SignScoreTaskActivity.TaskHolder>
        implements Unbinder {
    protected T target;

    public SignScoreTaskActivity$TaskHolder_ViewBinding(T target, View view) {
        this.target = target;

        // Each lookup is required. findRequiredViewAsType fails if the id is missing from the row
        // layout or the view has another type, and names the quoted field in the error.
        target.tvTaskDes = Utils.findRequiredViewAsType(view, R.id.tvTaskDes, "field 'tvTaskDes'", TextView.class);
        target.tvTaskScore = Utils.findRequiredViewAsType(view, R.id.tvTaskScore, "field 'tvTaskScore'", TextView.class);
        target.tvTaskTag = Utils.findRequiredViewAsType(view, R.id.tvTaskTag, "field 'tvTaskTag'", TextView.class);
        target.ivTask = Utils.findRequiredViewAsType(view, R.id.ivTask, "field 'ivTask'", ImageView.class);
        target.ivLine = Utils.findRequiredViewAsType(view, R.id.ivLine, "field 'ivLine'", ImageView.class);
        target.pb_task = Utils.findRequiredViewAsType(view, R.id.pb_task, "field 'pb_task'", ProgressBar.class);
        target.tv_task_progress = Utils
                .findRequiredViewAsType(view, R.id.tv_task_progress, "field 'tv_task_progress'", TextView.class);
        target.tvTaskProg = Utils.findRequiredViewAsType(view, R.id.tvTaskProg, "field 'tvTaskProg'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvTaskDes = null;
        target.tvTaskScore = null;
        target.tvTaskTag = null;
        target.ivTask = null;
        target.ivLine = null;
        target.pb_task = null;
        target.tv_task_progress = null;
        target.tvTaskProg = null;

        this.target = null;
    }
}
