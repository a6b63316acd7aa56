package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

/**
 * Forwards a click to holder.onCouponClick. The task is captured at creation, so rebinding a row
 * needs a new listener.
 */
final class TaskButtonClickListener implements View.OnClickListener {
    private final SignScoreTaskActivity.TaskHolder holder;
    private final NewTaskList.ListBean.DailyTaskBean task;

    private TaskButtonClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean task) {
        this.holder = holder;
        this.task = task;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean task) {
        return new TaskButtonClickListener(holder, task);
    }

    @Override
    public void onClick(View view) {
        holder.onCouponClick(task, view);
    }
}
