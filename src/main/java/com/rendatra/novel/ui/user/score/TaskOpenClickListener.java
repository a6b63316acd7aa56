/*
 * Click listener that fixes one TaskHolder and one DailyTaskBean at creation, and each click
 * passes that bean and the clicked view to the holder's onCurrencyWebClick.
 */
package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

final class TaskOpenClickListener implements View.OnClickListener {
    /**
     * The bean is fixed for this listener, so binding the row to a new bean needs a new listener
     * for clicks to carry the new bean.
     */
    private final NewTaskList.ListBean.DailyTaskBean bean;
    private final SignScoreTaskActivity.TaskHolder holder;

    private TaskOpenClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        return new TaskOpenClickListener(holder, bean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.holder.onCurrencyWebClick(this.bean, view);
    }
}
