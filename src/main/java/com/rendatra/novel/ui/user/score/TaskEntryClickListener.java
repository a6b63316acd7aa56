/*
 * Built only through create, it pairs one TaskHolder with one DailyTaskBean and passes the tapped
 * View to onInviteCodeClick along with the task, so the holder gets both the data and the clicked
 * view.
 */
package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

/**
 * Forwards a click to holder.onInviteCodeClick with the task captured when this listener was made.
 */
final class TaskEntryClickListener implements View.OnClickListener {
    private final SignScoreTaskActivity.TaskHolder holder;
    private final NewTaskList.ListBean.DailyTaskBean task;

    private TaskEntryClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean task) {
        this.holder = holder;
        this.task = task;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean task) {
        return new TaskEntryClickListener(holder, task);
    }

    @Override
    public void onClick(View view) {
        holder.onInviteCodeClick(task, view);
    }
}
