/*
 * Click listener that fixes one TaskHolder and one DailyTaskBean at creation and sends that bean,
 * with the clicked view, to the holder's onMainTabClick on every click.
 */
package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

final class TaskPrimaryClickListener implements View.OnClickListener {
    /**
     * Never reassigned, so showing a different bean in the same view without a fresh listener
     * would keep passing this earlier one to the holder.
     */
    private final NewTaskList.ListBean.DailyTaskBean bean;
    private final SignScoreTaskActivity.TaskHolder holder;

    private TaskPrimaryClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        return new TaskPrimaryClickListener(holder, bean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.holder.onMainTabClick(this.bean, view);
    }
}
