/*
 * Click listener that fixes one TaskHolder and one DailyTaskBean at creation; every click calls
 * the holder's onShelfClick with that bean and the clicked view.
 */
package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

final class TaskDoneClickListener implements View.OnClickListener {
    /**
     * Held for the listener's whole life, so a row that shows a different bean must get a new
     * listener to report the right one.
     */
    private final NewTaskList.ListBean.DailyTaskBean bean;
    private final SignScoreTaskActivity.TaskHolder holder;

    private TaskDoneClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        return new TaskDoneClickListener(holder, bean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.holder.onShelfClick(this.bean, view);
    }
}
