/*
 * Built only through create, each instance ties one TaskHolder to one DailyTaskBean, so a row
 * rebound to a different task needs a new listener or its clicks go to the old task.
 */
package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

/**
 * Forwards a click to holder.onVideoAdClick with the task fixed when this listener was created.
 */
final class TaskActionClickListener implements View.OnClickListener {
    private final SignScoreTaskActivity.TaskHolder holder;
    private final NewTaskList.ListBean.DailyTaskBean task;

    private TaskActionClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean task) {
        this.holder = holder;
        this.task = task;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean task) {
        return new TaskActionClickListener(holder, task);
    }

    @Override
    public void onClick(View view) {
        holder.onVideoAdClick(task, view);
    }
}
