package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

final class TaskHolderClickListener implements View.OnClickListener {
    private final NewTaskList.ListBean.DailyTaskBean bean;
    /**
     * Captured at creation. Both holder and bean go to a static method, so the holder must be
     * passed in explicitly.
     */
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
        // The holder is handed over as an argument because the target is static, not an instance
        // method.
        SignScoreTaskActivity.TaskHolder.onHolderClick(this.holder, this.bean, view);
    }
}
