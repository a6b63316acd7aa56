/*
 * Rx success callback for a single bind request. It holds the presenter and that request's task
 * bean, and when the response arrives it casts it to Base and passes both to handleBindResult.
 * bindCode builds a new instance through create() on every call, so each request keeps its own
 * task.
 */
package com.rendatra.novel.ui.user.bindcode;

import com.x.service.entity.Base;
import com.x.service.entity.user.NewTaskList;

import rx.functions.Action1;

final  class BindCodeSuccessAction implements Action1 {

    private final BindCodePresenter presenter;
    private final NewTaskList.ListBean.DailyTaskBean task;

    private BindCodeSuccessAction(BindCodePresenter presenter, NewTaskList.ListBean.DailyTaskBean task) {
        this.presenter = presenter;
        this.task = task;
    }

    public static Action1 create(BindCodePresenter presenter, NewTaskList.ListBean.DailyTaskBean task) {
        return new BindCodeSuccessAction(presenter, task);
    }

    @Override public void call(Object t) {
        presenter.handleBindResult(task, (Base)t);
    }
}
