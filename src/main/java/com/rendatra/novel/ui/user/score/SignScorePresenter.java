/*
 * Drives the sign-in and points-task screen. It loads the user, the sign list and the task list
 * from BookApi on the io scheduler and passes each result to the view on the main thread. The last
 * task list received is cached so onClaimed can find the row of a claimed task, and the view's
 * adapters are edited in place to mark rows done. Rewarded video ads are requested through
 * VideoManager, and a verified reward sends a points claim to the server.
 */
package com.rendatra.novel.ui.user.score;

import android.util.Log;
import android.widget.Toast;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ad.TaskTimer;
import com.rendatra.novel.ui.dialog.DailyRewardPopup;
import com.rendatra.novel.utils.DeviceUtils;
import logging.core.Logger;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.ToastUtils;
import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.manager.VideoManager;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.SeeVedioEndBean;
import com.x.service.entity.user.MyTask;
import com.x.service.entity.user.NewTaskList;
import com.x.service.entity.user.SignList;
import com.x.service.entity.user.UserInfo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view is the SignScoreTaskActivity itself, which also serves as the Context for toasts, the
 * ad manager, the device id and the network check.
 */
public class SignScorePresenter extends BasePresenter<SignScoreTaskActivity> implements TaskTimer.TaskClaimListener {

    /**
     * Source of every network request here and of the user lookups in isLoggedIn, getUser,
     * claimPoints and the ad request.
     */
    BookApi service;
    //task列表
    NewTaskList taskList;
    /**
     * Holds only the TaskTimer of the most recent startTask; a new call overwrites the earlier
     * one.
     */
    TaskTimer taskModel;

    /**
     * Assigned inside the ad Observable on the io thread and read by showRewardVideo on the main
     * thread; it stays null until a request is made with video ads enabled.
     */
    private VideoManager videoManager;

    SignScorePresenter(BookApi service) {
        this.service = service;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each result and error method below hides this same dialog, so it closes when the first
        // of the three requests answers, not after all of them.
        view.showLoadingDialog();
        loadUserInfo();
        loadSignList(false);
        loadNewTasks();
    }

    /**
     * 是否已经登录
     *
     * @return true-已经登录，false-尚未登录
     */
    public boolean isLoggedIn() {
        UserInfo.User user = service.fetchUser();
        return user != null;
    }

    /**
     * 获取当前用户
     *
     * @return User
     */
    public UserInfo.User getUser() {
        return service.fetchUser();
    }

    public void startTask(int type, String taskId) {
        // Each call replaces taskModel. This presenter is the claim listener, so a successful
        // claim comes back to onClaimed.
        taskModel = new TaskTimer(service, type);
        taskModel.claimTask(type, taskId, this);
    }

    public void reload() {
        // Marking by type runs after the two init calls, so it edits the rows those calls leave in
        // the day-task adapter.
        view.initDayTaskList();
        view.initTaskList();
        markTaskDoneByType(8);
        loadUserInfo();
    }

    // 签到列表
    public void loadSignList(boolean showSignEffect) {
        // The request runs on the io scheduler and its result is delivered on the main thread;
        // showSignEffect is carried into the result handler and reaches view.showSignList, and the
        // sign-in success path passes true.
        addSubscription(service.fetchSignList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(SignListHandler.create(this, showSignEffect),
                        ErrorLogHandler.create(this)));
    }

    private void showSignList(boolean showSignEffect, SignList userScore1) {
        view.hideLoadingDialog();
        view.showSignList(userScore1, showSignEffect);
    }

    /**
     * An ApiException stays silent here; any other error shows the network message only when no
     * network is available, so a failure with the network up shows nothing.
     */
    final void handleSignListError(Throwable throwable) {
        view.hideLoadingDialog();
        if (!(throwable instanceof ApiException) && !NetworkUtils.isNetworkAvailable(view.getBaseContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
    }

//    多种任务
    public void loadNewTasks() {
        // Same io-to-main threading as loadSignList; the list returned is sent to five view
        // sections by showNewTasks.
        addSubscription(service.fetchNewTasks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(NewTaskListHandler.create(this),
                        FailureHandler.create(this)));
    }

    private void showNewTasks(NewTaskList taskList1) {
        // onClaimed reads this cached list, so it depends on this method having run first.
        taskList = taskList1;
        view.hideLoadingDialog();
        view.showNewTasks(taskList1);
        view.showHideTask(taskList1);
        view.showDailyTasks(taskList1);
        view.showInviteBanner(taskList1);
        view.showPopupTask(taskList1);
    }

    final void handleNewTaskError(Throwable throwable) {
        view.hideLoadingDialog();
        // Same rule as handleSignListError: silent for ApiException, a message only when the
        // network is down.
        if (!(throwable instanceof ApiException) && !NetworkUtils.isNetworkAvailable(view.getBaseContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
    }

    public void loadUserInfo() {
        // Called again after a sign-in, a claimed task and reload, so the user info shown is
        // refreshed after each of those actions.
        addSubscription(service.fetchCurrentUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(UserInfoConsumer.create(this),
                        UserInfoErrorConsumer.create(this)));
    }
    private void showUserInfo(UserInfo userInfo) {
        view.hideLoadingDialog();
        // userInfo.user is passed without a null check, so a response with no user hands null to
        // the view.
        view.showUserInfo(userInfo.user);
    }
    final void handleUserInfoError(Throwable throwable) {
        view.hideLoadingDialog();
        if (!(throwable instanceof ApiException) && !NetworkUtils.isNetworkAvailable(view.getBaseContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
    }

    //签到请求
    public void signIn() {
        // onSignSuccess hides this dialog when a result arrives, and onSignError when the request
        // fails.
        view.showLoadingDialog();
        addSubscription(service.postSimpleAction()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BaseConsumer.create(this), SignErrorHandler.create(this)));
    }

    private void onSignSuccess(Base base) {
        view.hideLoadingDialog();
        // Only errorCode 0 counts as signed in; any other code just closes the dialog with no
        // message. On success both the user info and the sign list reload, the sign list with
        // showSignEffect set to true.
        if (base.errorCode == 0) {
            ToastUtils.showNewShortToast("签到成功");
            loadUserInfo();
            loadSignList(true);
        }
    }
    private void onSignError(Throwable t) {
        view.hideLoadingDialog();
        // Unlike the three load error handlers, an ApiException here is shown as its own message;
        // other errors fall back to the network check.
        if (t instanceof ApiException) {
            view.showMessage(t.getMessage());
        } else {
            if (!NetworkUtils.isNetworkAvailable(view.getBaseContext())) {
                view.showMessage("网络不可用，请检查网络");
            }
        }
    }


    //--------------------------------------视频任务-----------------------------------------

    void claimPoints(String adId){
        // The id sent is the user's id, or the device id when no user is found; adId is passed on
        // to the success handler so onPointsClaimed can tell the view which ad paid out. The third
        // callback runs when the request completes.
        addSubscription(service.fetchSeeVideoEnd(getUser()!=null?getUser().id : DeviceUtils.getDeviceId(view),"jifen",adId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(SignResultHandler.create(this, adId), LoadErrorHandler.create(this), ReloadSignAction.create(this)));
    }
    private void onPointsClaimed(String adId,Base base) {
        // base.data is cast to SeeVedioEndBean, so a response carrying another data type throws
        // ClassCastException on the success path.
        view.showVideoReward(adId, ((SeeVedioEndBean)base.data).points_id);
    }
    private void onPointsError(Throwable t) {
        // A failed claim only closes the dialog; no message is shown.
        view.hideLoadingDialog();
    }


    final void dismissLoading() {
        view.hideLoadingDialog();
    }

    /**
     * 展示广告激励视频
     */
    public void loadRewardVideo(final String adId) {
        // The OnSubscribe body runs on the io scheduler and turns ad callbacks into a stream of
        // event names, which reach showRewardVideo on the main thread. The stream completes on
        // onAdClose, on onAdFailed, or at once when video ads are disabled.
        addSubscription(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                logging.core.Logger.debug("xxxxxloadAD==hasVideoAd=" + XApplication.getInstance().isVideoAdEnabled());
                if (XApplication.getInstance().isVideoAdEnabled()) {
                    logging.core.Logger.debug("xxxxxSpreadManager.getInstance(view) begin");
                    videoManager  = VideoManager.getInstance(view);
                    // adId must not be null, since equals is called on it. An empty adId picks
                    // ChannelConfig's video ad id and any other value its reader ad id. Without a
                    // user the id sent is the empty string, and the amount is the points of task
                    // 11 from getTaskPoints, or 50.
                    videoManager.request(view, adId.equals("") ? ChannelConfig.getInstance().getVideoAdId() : ChannelConfig.getInstance().getReaderAdId(), "jifen", service.fetchUser() != null ? service.fetchUser().id : "",
                            1, getTaskPoints("11"), new VideoListener() {
                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                            // Only a verified reward claims points; the complete and click
                            // callbacks do nothing.
                            if (rewardVerify) {
                                claimPoints(adId);
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                        }

                        @Override
                        public void onAdShow() {
                            Log.i("rewardlog","执行错误    onAdShow");
                            subscriber.onNext("onAdDisplay");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.i("rewardlog","执行错误    onAdVideoBarClick");
                        }

                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onAdClose() {
                            // onNext comes before onCompleted so the close event still reaches the
                            // handler before the stream ends.
                            subscriber.onNext("onAdClose");
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onRewardVideoCached() {
                            Log.i("rewardlog","执行错误    onRewardVideoCached");
                            // This event is the one that makes showRewardVideo show the ad.
                            subscriber.onNext("onRewardVideoCached");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.i("rewardlog","执行错误onAdFailed      "+s);
                            Logger.debug("Advertisement", "onAdFailed:" + s);
                            logging.core.Logger.debug("xxxxxloadAD===" + s);
                            subscriber.onNext("onAdFailed");
                            subscriber.onCompleted();
                        }
                    });
                } else {
                    // With video ads disabled nothing is requested and videoManager keeps its
                    // previous value.
                    subscriber.onNext("noAd");
                    subscriber.onCompleted();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(StringResultHandler.create(this), DismissErrorHandler.instance()));
    }

    private void showRewardVideo(String type) {
        // Only onRewardVideoCached acts; every other event name falls through the branches with no
        // effect.
        if (type.equals("onAdFailed")) {

        } else if (type.equals("onAdClose")) {

        } else if (type.equals("noAd")) {

        } else if (type.equals("onAdDisplay")) {

        } else if (type.equals("onRewardVideoCached")) {
            // When the manager is not ready a short toast is shown and the ad is not requested
            // again here.
            if (videoManager.isReady()) {
                videoManager.showAd();
            } else {
                Toast.makeText(view, "加载未完成", Toast.LENGTH_SHORT).show();
            }
        } else {

        }
    }

    private static void ignoreError(Throwable throwable) {
        return;
    }

    @Override
    public void onClaimed(MyTask.Task task, String red) {
        view.showToast("任务已完成");
        loadUserInfo();
        if(task.taskId.equals("16") || task.taskId.equals("23")){
            // The loop does not stop at a match, so a task id listed twice opens one popup per
            // entry. The index i found in the cached list is reused as the adapter position, which
            // holds only while the adapter rows follow that list's order; for example task 16 at
            // index 2 sets is_done on row 2 of the day-task adapter.
            List<NewTaskList.ListBean.DailyTaskBean> newTask = taskList.list.new_task;
            for (int i = 0; i < newTask.size(); i++) {
                if (task.taskId.equals(newTask.get(i).task_id)) {
                    NewTaskList.ListBean.DailyTaskBean dailyTaskBean = newTask.get(i);
                    new DailyRewardPopup(view,dailyTaskBean,red);
                    markTaskDone(i);
                }
            }
        }else if(task.taskId.equals("20")){
            // Same lookup on daily_task, but the row is marked in the task adapter rather than the
            // day-task adapter.
            List<NewTaskList.ListBean.DailyTaskBean> dailyTask = taskList.list.daily_task;
            for (int i = 0; i < dailyTask.size(); i++) {
                if (task.taskId.equals(dailyTask.get(i).task_id)) {
                    NewTaskList.ListBean.DailyTaskBean dailyTaskBean = dailyTask.get(i);
                    new DailyRewardPopup(view,dailyTaskBean,red);
                    markDailyTaskDone(i);
                }
            }
        }
    }



    private void markTaskDone(int position) {
        // Positions outside the adapter data are ignored, so a cached list longer than the adapter
        // cannot throw here; the row is edited in place and only that row is redrawn.
        List<NewTaskList.ListBean.DailyTaskBean> list = view.getDayTaskAdapter().getData();
        if (list != null && list.size() > position) {
            list.get(position).is_done = 1;
            view.getDayTaskAdapter().notifyItemChanged(position);
        }
    }
    private void markTaskDoneByType(int type) {
        // Unlike markTaskDone this matches on task_type and can mark several rows, each notified
        // on its own; a null or empty list returns at once.
        List<NewTaskList.ListBean.DailyTaskBean> list = view.getDayTaskAdapter().getData();
        if (list == null || list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).task_type == type){
                list.get(i).is_done = 1;
                view.getDayTaskAdapter().notifyItemChanged(i);
            }
        }
    }

    private void markDailyTaskDone(int position) {
        List<NewTaskList.ListBean.DailyTaskBean> list = view.getTaskAdapter().getData();
        if (list != null && list.size() > position) {
            list.get(position).is_done = 1;
            view.getTaskAdapter().notifyItemChanged(position);
        }
    }
    private int getTaskPoints(String type) {
        // Finds the day-task row whose task_id equals type and parses its task_points; 50 is
        // returned for a null or empty list and when no row matches. For example a row with
        // task_id 11 and task_points 30 gives 30. A task_points that is not a number makes
        // Integer.valueOf throw NumberFormatException.
        List<NewTaskList.ListBean.DailyTaskBean> list = view.getDayTaskAdapter().getData();
        if (list == null || list.size() <= 0) return 50;
        for (NewTaskList.ListBean.DailyTaskBean task : list) {
            if (task.task_id.equals(type)) {
                return Integer.valueOf(task.task_points);
            }
        }
        return 50;
    }

    // Entry points for the callback classes of this package, which cannot reach the private handlers.
    static void dispatchSignResult(SignScorePresenter presenter, Base base) {
        presenter.onSignSuccess(base);
    }

    static void dispatchNewTasks(SignScorePresenter presenter, NewTaskList list) {
        presenter.showNewTasks(list);
    }

    static void dispatchUserInfo(SignScorePresenter presenter, UserInfo info) {
        presenter.showUserInfo(info);
    }

    static void dispatchPointsClaimed(SignScorePresenter presenter, String adId, Base base) {
        presenter.onPointsClaimed(adId, base);
    }

    static void dispatchSignList(SignScorePresenter presenter, boolean showSignEffect, SignList list) {
        presenter.showSignList(showSignEffect, list);
    }

    static void dispatchIgnoredError(Throwable throwable) {
        ignoreError(throwable);
    }

    static void dispatchAdEvent(SignScorePresenter presenter, String type) {
        presenter.showRewardVideo(type);
    }

    static void dispatchSignError(SignScorePresenter presenter, Throwable t) {
        presenter.onSignError(t);
    }

    static void dispatchPointsError(SignScorePresenter presenter, Throwable t) {
        presenter.onPointsError(t);
    }
}
