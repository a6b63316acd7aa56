/*
 * Click listener that fixes one TaskHolder and one DailyTaskBean at creation and passes that bean,
 * with the clicked view, to the holder's onBonusAdClick on every click.
 */
package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

final class TaskClaimClickListener implements View.OnClickListener {
    /**
     * The bean does not follow later rebinding of the holder; set a fresh listener whenever the
     * row's bean changes.
     */
    private final NewTaskList.ListBean.DailyTaskBean bean;
    private final SignScoreTaskActivity.TaskHolder holder;

    private TaskClaimClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        return new TaskClaimClickListener(holder, bean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.holder.onBonusAdClick(this.bean, view);
    }
}
