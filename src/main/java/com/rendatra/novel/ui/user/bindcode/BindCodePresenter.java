/*
 * Sends the invite-code bind request for BindCodeActivity and turns the outcome into UI changes
 * and event-bus posts. bindCode subscribes on the io scheduler and observes on the main thread. A
 * response goes through BindCodeSuccessAction to handleBindResult. An error first passes the
 * doOnError step and then reaches handleBindError through BindCodeErrorAction. Every outcome posts
 * a TaskPostEvent under "bind_success", carrying "1" only when errorCode is 0.
 */
package com.rendatra.novel.ui.user.bindcode;

import com.rendatra.novel.utils.ToastUtils;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.BindCodeBean;
import com.x.service.entity.TaskPostEvent;
import com.x.service.entity.user.NewTaskList;
import com.x.service.entity.user.UserInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BindCodePresenter extends BasePresenter<BindCodeActivity> {
    BookApi service;

    BindCodePresenter(BookApi service) {
        this.service = service;
    }

    /**
     * The activity compares the entered code with this user's invite_code to block binding one's
     * own code.
     */
    public UserInfo.User getUser() {
        return service.fetchUser();
    }

    /**
     * 绑定
     */
    public void bindCode(String mSTOKEN,String code,NewTaskList.ListBean.DailyTaskBean taskBean){
        service.fetchBindCode(mSTOKEN, code)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        view.hideLoadingDialog();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(BindCodeSuccessAction.create(this,taskBean), BindCodeErrorAction.getInstance());
    }


    /**
     * 绑定结果
     */
    final void  handleBindResult(NewTaskList.ListBean.DailyTaskBean taskBean,Base result){
        view.hideLoadingDialog();
        // errorCode 0 is the only success value. result.data is cast to BindCodeBean for its
        // point_id, and the task's name is passed as the value the popup shows.
        if(result.errorCode==0){
            view.showBindSuccessDialog(taskBean.task_id,taskBean.task_name,((BindCodeBean)result.data).point_id);
            com.event.bus.EventBus.get().post("bind_success",new TaskPostEvent("1"));
        }else{
            ToastUtils.showNewShortToast(result.message);
            // On failure the server's message is shown and "0" is posted, the same value the error
            // path posts.
            com.event.bus.EventBus.get().post("bind_success",new TaskPostEvent("0"));
        }
    }



    /**
     * Static, so it does not read the view; bindCode's doOnError hides the loading dialog.
     */
    static void handleBindError(Throwable t){
        com.event.bus.EventBus.get().post("bind_success",new TaskPostEvent("0"));
        ToastUtils.showNewShortToast("绑定失败");
    }
}
