/*
 * Click listener that fixes one TaskHolder and one DailyTaskBean when made, and sends that bean
 * and the clicked view to the holder's onProfileTagClick on each click.
 */
package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

final class TaskHolderAltClickListener implements View.OnClickListener {
    /**
     * Because this reference never changes, rebinding the view to another bean without replacing
     * the listener would keep reporting the earlier bean.
     */
    private final NewTaskList.ListBean.DailyTaskBean bean;
    private final SignScoreTaskActivity.TaskHolder holder;

    private TaskHolderAltClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        return new TaskHolderAltClickListener(holder, bean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.holder.onProfileTagClick(this.bean, view);
    }
}
