/*
 * Runs a welfare screen that loads the user, the sign-in list and the task list from BookApi on IO
 * threads and hands each result to the view on the main thread. Signing in, finishing a rewarded
 * video and claiming a timed task each lead back to reloading the user and marking task rows done
 * in the view's two adapters. The presenter keeps the last sign list, task list, video manager and
 * task timer. onClaimed reads the cached taskList for task ids 16, 23 and 20, so a task list load
 * must have succeeded before those claims arrive.
 */
package com.rendatra.novel.ui.welfare;

import android.widget.Toast;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ad.TaskTimer;
import com.rendatra.novel.ui.dialog.DailyRewardPopup;
import com.rendatra.novel.utils.DeviceUtils;
import logging.core.Logger;
import com.rendatra.novel.utils.NetworkUtils;
import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.manager.VideoManager;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.SeeVedioEndBean;
import com.x.service.entity.user.MyTask;
import com.x.service.entity.user.NewTaskList;
import com.x.service.entity.user.SignList;
import com.x.service.entity.user.UserInfo;

import java.util.List;

import logging.core.Logger;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelfarePresenter extends BaseLifecyclePresenter<WelfareFragment>
    implements TaskTimer.TaskClaimListener {
  /**
   * Null until the first successful fetchSignList, then replaced on every later success.
   */
  public SignList signList = null;
  public boolean signChecked = false;
  /**
   * Set inside loadRewardAd and read by onAdState when the video reports it is cached.
   */
  private VideoManager videoManager;
  BookApi welfareService;
  TaskTimer rewardTask;
  /**
   * Set only by showNewTaskList; onClaimed walks its new_task and daily_task lists.
   */
  NewTaskList taskList;

  WelfarePresenter(BookApi welfareService) {
    this.welfareService = welfareService;
  }

  /**
   * One loading dialog covers three independent requests, and every success and error handler
   * hides it, so it closes when the first of the three finishes.
   */
  @Override public void onStart() {
    super.onStart();
    view.showLoadingDialog();
    loadUserInfo();
    loadSignList(false);
    loadNewTaskList();
  }

  /**
   * Login is judged only by whether BookApi returns a cached user.
   */
  public boolean isLoggedIn() {
    return welfareService.fetchUser() != null;
  }

  public UserInfo.User getUser() {
    return welfareService.fetchUser();
  }

  /**
   * Replaces any earlier timer, so only the latest one reports to onClaimed through this
   * listener.
   */
  public void startTask(int taskId, String seconds) {
    rewardTask = new TaskTimer(welfareService, taskId);
    rewardTask.claimTask(taskId, seconds, this);
  }

  /**
   * Rebuilds both task lists in the view, then marks every type-8 row in the day-task adapter as
   * done, and refreshes the user.
   */
  public void reload() {
    view.setupDayTaskList();
    view.setupTaskList();
    markDailyTaskDoneByType(8);
    loadUserInfo();
  }

  /**
   * showMessage is passed through to the view; onStart passes false and a successful sign passes
   * true.
   */
  public void loadSignList(final boolean showMessage) {
    addSubscription(welfareService.fetchSignList()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(list -> showSignList(showMessage, list),
            error -> handleSignListError(error)));
  }

  void showSignList(boolean showMessage, SignList signList) {
    view.hideLoadingDialog();
    this.signList = signList;
    view.showSignList(signList, showMessage);
  }

  /**
   * ApiException failures only close the dialog; any other failure shows the network message only
   * when no network is available, and otherwise passes silently.
   */
  final void handleSignListError(Throwable throwable) {
    view.hideLoadingDialog();
    if (throwable instanceof ApiException) {

    } else if (!NetworkUtils.isNetworkAvailable(
        view.getActivity().getBaseContext())) {
      view.showError("网络不可用，请检查网络");
    }
  }

  /**
   * Also stores the result in taskList, which onClaimed needs.
   */
  public void loadNewTaskList() { //获取新手任务列表
    addSubscription(welfareService.fetchNewTasks()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(list -> showNewTaskList(list),
            error -> handleTaskListError(error)));
  }

  /**
   * One response feeds five view sections: new tasks, daily tasks, hidden tasks, ads and the popup
   * task.
   */
  void showNewTaskList(NewTaskList taskList) {
    this.taskList = taskList;
    view.hideLoadingDialog();
    view.showNewTasks(taskList);
    view.showDailyTasks(taskList);
    view.showHideTask(taskList);
    view.showAdver(taskList);
    view.showPopupTask(taskList);
  }

  /**
   * Same error rule as handleSignListError, except that the network check uses the activity rather
   * than its base context.
   */
  final void handleTaskListError(Throwable throwable) {
    view.hideLoadingDialog();
    if (throwable instanceof ApiException) {

    } else if (!NetworkUtils.isNetworkAvailable(view.getActivity())) {
      view.showError("网络不可用，请检查网络");
    }
  }

  public void loadUserInfo() { //获取用户信息
    addSubscription(welfareService.fetchCurrentUser()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(userInfo -> showUserInfo(userInfo),
            error -> handleUserInfoError(error)));
  }

  void showUserInfo(UserInfo userInfo) {
    view.hideLoadingDialog();
    view.showUser(userInfo.user);
  }

  final void handleUserInfoError(Throwable throwable) {
    view.hideLoadingDialog();
    if (throwable instanceof ApiException) {

    } else if (!NetworkUtils.isNetworkAvailable(view.getActivity())) {
      view.showError("网络不可用，请检查网络");
    }
  }

  /**
   * Does nothing when no user is cached, so no dialog is shown and no request is made.
   */
  public void doSign() {
    if (isLoggedIn()) {
      view.showLoadingDialog();
      addSubscription(welfareService.postSimpleAction()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(result -> onSignResult(result),
              error -> handleSignResultError(error)));
    }
  }

  private void onSignResult(Base result) {
    view.hideLoadingDialog();
    // Only errorCode 0 reloads the user and the sign list with the message shown; any other code
    // just closes the dialog.
    if (result.errorCode == 0) {
      loadUserInfo();
      loadSignList(true);
    }
  }

  /**
   * ApiException failures only close the dialog; other failures show the network message only when
   * offline.
   */
  private void handleSignResultError(Throwable throwable) {
    view.hideLoadingDialog();
    if (throwable instanceof ApiException) {

    } else if (!NetworkUtils.isNetworkAvailable(view.getActivity())) {
      view.showError("网络不可用，请检查网络");
    }
  }

  /**
   * Reports a finished video under the fixed type "jifen", using the user id, or the device id
   * when no user is cached.
   */
  void claimPoints(String flag_place) { //观看视频后加
    addSubscription(
        welfareService.fetchSeeVideoEnd(
            getUser() != null ? getUser().id : DeviceUtils.getDeviceId(view.getActivity()), "jifen",
            flag_place)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(result -> showPointsResult(flag_place, result),
                throwable -> handlePointsError(throwable), () -> dismissLoading()));
  }

  /**
   * result.data is cast to SeeVedioEndBean, and its points_id goes to the view with the same
   * flag_place.
   */
  private void showPointsResult(String flag_place, Base result) {
    view.onVideoReward(flag_place, ((SeeVedioEndBean) result.data).points_id);
  }

  /**
   * On success the dialog is closed by the completion callback instead, so both paths end with it
   * hidden.
   */
  private void handlePointsError(Throwable throwable) {
    view.hideLoadingDialog();
  }

  final void dismissLoading() {
    view.hideLoadingDialog();
  }

  /**
   * Turns the ad SDK's callbacks into a stream of event names, handled on the main thread by
   * onAdState. The stream completes on close, on failure, or at once with "noAd" when video ads
   * are disabled.
   */
  public void loadRewardAd(final String flag_place) {
    addSubscription(Observable.create(new Observable.OnSubscribe<String>() {
      @Override public void call(Subscriber<? super String> subscriber) {
        Logger.debug(
            "xxxxxloadAD==hasVideoAd=" + XApplication.getInstance().isVideoAdEnabled());
        if (XApplication.getInstance().isVideoAdEnabled()) {
          Logger.debug("xxxxxSpreadManager.getInstance(view) begin");
          videoManager = VideoManager.getInstance(view.getActivity());
          // An empty flag_place picks the video ad id and any other value picks the reader ad id;
          // the user id is an empty string when no user is cached, and the reward amount comes
          // from task "11".
          videoManager.request(view.getActivity(),
              (flag_place.equals("") ? ChannelConfig.getInstance().getVideoAdId()
                  : ChannelConfig.getInstance().getReaderAdId()),
              "jifen",
              welfareService.fetchUser() != null ? welfareService.fetchUser().id : "", 1,
              getTaskPoints("11"), new VideoListener() {
                @Override public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                    String rewardName) {
                  // Points are claimed only for a verified reward.
                  if (rewardVerify) {
                    claimPoints(flag_place);
                  }
                }

                // Callbacks with empty bodies emit nothing and do not end the stream.
                @Override public void onVideoComplete() {

                }

                @Override public void onAdShow() {
                  // Display and close are emitted as events, but onAdState takes no action on
                  // either.
                  subscriber.onNext("onAdDisplay");
                }

                @Override public void onAdVideoBarClick() {

                }

                // Closing is one of the ends of the stream, together with failure and "noAd".
                @Override public void onAdClose() {
                  subscriber.onNext("onAdClose");
                  subscriber.onCompleted();
                }

                // This is the only event that leads to the ad being shown, through onAdState.
                @Override public void onRewardVideoCached() {
                  subscriber.onNext("onRewardVideoCached");
                }

                // Failure is logged twice, then emitted and completed so the subscription ends.
                @Override public void onAdFailed(String errorMsg) {
                  Logger.debug("Advertisement", "onAdFailed:" + errorMsg);
                  Logger.debug("xxxxxloadAD===" + errorMsg);
                  subscriber.onNext("onAdFailed");
                  subscriber.onCompleted();
                }

                @Override public void onAdClick() {

                }
              });
        } else {
          subscriber.onNext("noAd");
          subscriber.onCompleted();
        }
      }
    })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(action -> {
          onAdState(action);
        }, error -> {
          ignoreError(error);
        }));
  }

  /**
   * Only "onRewardVideoCached" acts: it shows the ad if the manager is ready, and otherwise shows
   * a short toast; every other event name is ignored.
   */
  private void onAdState(String action) {
    if (action.equals("onAdFailed")) {

    } else if (action.equals("onAdClose")) {

    } else if (action.equals("noAd")) {
    } else if (action.equals("onAdDisplay")) {
    } else if (action.equals("onRewardVideoCached")) {
      if (videoManager.isReady()) {
        videoManager.showAd();
      } else {
        Toast.makeText(view.getActivity(), "加载未完成", Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Errors from the ad stream are dropped on purpose, so a failure in the ad SDK never reaches the
   * view.
   */
  private static void ignoreError(Throwable throwable) {

  }

  /**
   * After any claim, shows a toast and refreshes the user. Ids 16 and 23 are searched in new_task
   * and id 20 in daily_task; the matching list index is used as the adapter row. For example, task
   * "23" at index 2 shows a popup and marks row 2 of the day-task adapter. The loop does not stop
   * at the first match, so each duplicate id gets its own popup.
   */
  @Override public void onClaimed(MyTask.Task task, String data) {
    view.showToast("任务已完成");
    loadUserInfo();
    if (task.taskId.equals("16") || task.taskId.equals("23")) {
      List<NewTaskList.ListBean.DailyTaskBean> new_tasks = taskList.list.new_task;
      for (int i = 0; i < new_tasks.size(); i++) {
        if (task.taskId.equals(new_tasks.get(i).task_id)) {
          NewTaskList.ListBean.DailyTaskBean dailyTaskBean = new_tasks.get(i);
          new DailyRewardPopup(view.getActivity(), dailyTaskBean, data);
          markNewTaskDone(i);
        }
      }
    } else if (task.taskId.equals("20")) {
      List<NewTaskList.ListBean.DailyTaskBean> daily_task = taskList.list.daily_task;
      for (int i = 0; i < daily_task.size(); i++) {
        if (task.taskId.equals(daily_task.get(i).task_id)) {
          NewTaskList.ListBean.DailyTaskBean dailyTaskBean = daily_task.get(i);
          new DailyRewardPopup(view.getActivity(), dailyTaskBean, data);
          markDailyTaskDone(i);
        }
      }
    }
  }

  /**
   * Marks rows in the day-task adapter; a position beyond its data is skipped quietly.
   */
  private void markNewTaskDone(final int position) { //标记新手任务完成
    List<NewTaskList.ListBean.DailyTaskBean> data = view.getDayTaskAdapter().getData();
    if (data != null && data.size() > position) {
      data.get(position).is_done = 1;
      view.getDayTaskAdapter().notifyItemChanged(position);
    }
  }

  /**
   * Marks every row with that type, not just the first, and redraws each changed row.
   */
  private void markDailyTaskDoneByType(final int task_type) { //按任务类型标记任务完成
    List<NewTaskList.ListBean.DailyTaskBean> data = view.getDayTaskAdapter().getData();
    if (data == null || data.size() == 0) return;
    for (int i = 0; i < data.size(); i++) {
      if (data.get(i).task_type == task_type) {
        data.get(i).is_done = 1;
        view.getDayTaskAdapter().notifyItemChanged(i);
      }
    }
  }

  /**
   * Uses the task adapter, unlike markNewTaskDone, which marks rows in the day-task adapter.
   */
  private void markDailyTaskDone(final int position) {
    List<NewTaskList.ListBean.DailyTaskBean> data = view.getTaskAdapter().getData();
    if (data != null && data.size() > position) {
      data.get(position).is_done = 1;
      view.getTaskAdapter().notifyItemChanged(position);
    }
  }

  /**
   * Returns the points of the first day-task row whose task_id matches. For example, a row with id
   * "11" and task_points "30" gives 30. task_points must parse as an integer, or Integer.valueOf
   * throws NumberFormatException. The fallback of 50 applies when the data is null, empty or has
   * no match.
   */
  private int getTaskPoints(String task_id) {
    List<NewTaskList.ListBean.DailyTaskBean> data = view.getDayTaskAdapter().getData();
    if (data != null && data.size() > 0) {
      for (NewTaskList.ListBean.DailyTaskBean item : data) {
        if (item.task_id.equals(task_id)) return Integer.valueOf(item.task_points);
      }
    }
    return 50;
  }
}
