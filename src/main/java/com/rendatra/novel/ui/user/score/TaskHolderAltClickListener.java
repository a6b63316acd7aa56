package com.rendatra.novel.ui.user.score;

import android.view.View;

import com.x.service.entity.user.NewTaskList;

final class TaskHolderAltClickListener implements View.OnClickListener {
    private final NewTaskList.ListBean.DailyTaskBean bean;
    /**
     * Both fields are fixed at creation. The static target receives the holder explicitly along
     * with the bean captured here.
     */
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
        // Static entry point, so this listener supplies the holder itself rather than calling
        // through it.
        SignScoreTaskActivity.TaskHolder.onHolderAltClick(this.holder, this.bean, view);
    }
}
