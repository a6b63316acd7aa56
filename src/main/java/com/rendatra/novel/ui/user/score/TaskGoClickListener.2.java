package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

final class TaskGoClickListener implements View.OnClickListener {
    /**
     * Captured when the listener is made. A holder reused for another task needs a fresh listener,
     * or clicks report this bean.
     */
    private final NewTaskList.ListBean.DailyTaskBean bean;
    private final SignScoreTaskActivity.TaskHolder holder;

    private TaskGoClickListener(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    public static View.OnClickListener create(SignScoreTaskActivity.TaskHolder holder, NewTaskList.ListBean.DailyTaskBean bean) {
        return new TaskGoClickListener(holder, bean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.holder.onGoClick(this.bean, view);
    }
}
