/*
 * Click listener that pairs one TaskHolder with one DailyTaskBean, both fixed when the listener is
 * made; each click passes that bean and the clicked view to the holder's onHomeClick.
 */
package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

final class TaskCancelClickListener implements View.OnClickListener {
    /**
     * Captured at creation, so if the view later shows another bean, it needs a new listener or
     * clicks keep reporting this one.
     */
    private final NewTaskList.ListBean.DailyTaskBean bean;
    private final SignScoreTaskActivity.TaskHolder holder;

    private TaskCancelClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        return new TaskCancelClickListener(holder, bean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.holder.onHomeClick(this.bean, view);
    }
}
