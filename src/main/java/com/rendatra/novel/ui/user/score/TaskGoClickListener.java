package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

/**
 * Forwards a click to holder.onReadClick with the task captured at creation, not one looked up at
 * click time.
 */
final class TaskGoClickListener implements View.OnClickListener {
    private final SignScoreTaskActivity.TaskHolder holder;
    private final NewTaskList.ListBean.DailyTaskBean task;

    private TaskGoClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean task) {
        this.holder = holder;
        this.task = task;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean task) {
        return new TaskGoClickListener(holder, task);
    }

    @Override
    public void onClick(View view) {
        holder.onReadClick(task, view);
    }
}
