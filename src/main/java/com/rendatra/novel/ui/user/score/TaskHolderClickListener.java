/*
 * Click listener that fixes one TaskHolder and one DailyTaskBean at creation; every click calls
 * the holder's onProfileLabelClick with that bean and the clicked view.
 */
package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

final class TaskHolderClickListener implements View.OnClickListener {
    /**
     * Captured once, so the listener must be replaced whenever the view is bound to a different
     * bean, or clicks report this stale one.
     */
    private final NewTaskList.ListBean.DailyTaskBean bean;
    private final SignScoreTaskActivity.TaskHolder holder;

    private TaskHolderClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        return new TaskHolderClickListener(holder, bean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.holder.onProfileLabelClick(this.bean, view);
    }
}
