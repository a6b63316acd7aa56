package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

/**
 * Forwards a click to holder.onRewardTaskClick. The task is fixed at creation, so a rebound row needs
 * a new listener.
 */
final class TaskRewardClickListener implements View.OnClickListener {
    private final SignScoreTaskActivity.TaskHolder holder;
    private final NewTaskList.ListBean.DailyTaskBean task;

    private TaskRewardClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean task) {
        this.holder = holder;
        this.task = task;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean task) {
        return new TaskRewardClickListener(holder, task);
    }

    @Override
    public void onClick(View view) {
        holder.onRewardTaskClick(task, view);
    }
}
