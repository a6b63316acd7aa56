/*
 * Click listener that fixes one TaskHolder and one DailyTaskBean at creation; each click passes
 * that bean and the clicked view to the holder's onInviteClick.
 */
package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

final class TaskShareClickListener implements View.OnClickListener {
    /**
     * Captured once, so when the row is bound to another bean, set a new listener or clicks will
     * still report this one.
     */
    private final NewTaskList.ListBean.DailyTaskBean bean;
    private final SignScoreTaskActivity.TaskHolder holder;

    private TaskShareClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        return new TaskShareClickListener(holder, bean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.holder.onInviteClick(this.bean, view);
    }
}
