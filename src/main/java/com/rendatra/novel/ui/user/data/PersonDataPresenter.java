/*
 * Drives the personal-data screen by running BookApi calls on the io scheduler and delivering
 * results on the Android main thread to PersonDataActivity, with each call registered through
 * addSubscription. A profile update triggers a fresh user-info load, and a loaded profile whose
 * is_user_edit_count is "2" starts a delayed task fetch that finds and reports task "21". Avatar
 * uploads first compress the chosen images, then send them as one multipart request and show the
 * returned UploadImg. The reward popup after a report appears only if loadNewTasks has already
 * stored the matching daily task in dailyTask, so that load must finish first.
 */
package com.rendatra.novel.ui.user.data;

import android.util.Log;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.ui.dialog.DailyRewardPopup;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.image.ImageCompressor;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.ReportTask;
import com.x.service.entity.UploadImg;
import com.x.service.entity.user.MyTask;
import com.x.service.entity.user.NewTaskList;
import com.x.service.entity.user.UserInfo;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.core.Logger;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonDataPresenter extends BasePresenter<PersonDataActivity> {
    /**
     * Remote API used by every request; set once in the constructor.
     */
    BookApi apiService;
    /**
     * Daily task whose task_id is "21", set by onNewTasksLoaded; it stays null until that load
     * succeeds, and showPointsDialog shows nothing while it is null.
     */
    NewTaskList.ListBean.DailyTaskBean dailyTask;

    public PersonDataPresenter(BookApi apiService) {
        this.apiService = apiService;
    }


    //数据提交
    public void updateUserInfo(String type, String number, String path) {

        // Sends the three values to postBookAction. Success only reloads the user info so the
        // screen shows the server's state, and the Base body is not read. Work runs on io and
        // callbacks run on the main thread, so view methods are called only there.
        addSubscription(apiService.postBookAction(type, number, path)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onInfoUpdated((Base) o);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {

                        showError((Throwable) throwable);

                    }
                }));

    }

    private void onInfoUpdated(Base baseStr) {

        loadUserInfo();
    }

    /**
     * An ApiException shows the server's own message from getMsg; any other failure shows a fixed
     * network-failure text. Both cases log the throwable.
     */
    final void showError(Throwable throwable) {

        if (throwable instanceof ApiException) {
            view.showMessage(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showMessage("网络链接失败，请检查下网络设置！");
        }
        Logger.error("throwable = " + throwable.toString());

    }

    //上传图片

    public void uploadImages(List<String> urls) {

        // Compresses the chosen paths, passing PathConfig.maxPageCount as the limit; the callback
        // set next starts the upload.
        ImageCompressor.getInstance().compress(view.getBaseContext(), urls, PathConfig.maxPageCount);
        ImageCompressor.getInstance().setCallback(new ImageCompressor.CompressCallback() {
            @Override
            public void onCompressed(int count) {
                // The upload starts only when the reported count equals PathConfig.maxPageCount;
                // if that value were 1, a count of 1 would upload the compressed files and any
                // other count would do nothing.
                if (count == PathConfig.maxPageCount) {
                    uploadImageFiles(ImageCompressor.getInstance().getCompressedFiles());
                }
            }
        });


    }


    private void uploadImageFiles(List<File> fileList) {

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            // Logs the size in whole kilobytes; integer division means 1536 bytes prints as 1kb.
            Log.i("http", "http+++++压缩后图片大小:" + file.length() / 1024 + "kb");
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            multipartBuilder.addFormDataPart("file" + i, file.getName(), body);
        }
        MultipartBody requestBody = multipartBuilder.build();
        // Only the parts are sent; building the form body just assembles them with form encoding.
        List<MultipartBody.Part> parts = requestBody.parts();

        addSubscription(apiService.uploadImages(parts)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {

                        onImageUploaded((Base) o);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {

                        showUploadError((Throwable) throwable);
                    }
                }));


    }


    private void onImageUploaded(Base baseStr) {
        // Casts the response data to UploadImg, which the view shows as the new avatar.
        view.showUploadedAvatar((UploadImg) baseStr.data);
    }

    /**
     * Same reporting rules as showError, applied to upload failures.
     */
    final void showUploadError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            view.showMessage(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showMessage("网络链接失败，请检查下网络设置！");
        }
        Logger.error("throwable = " + throwable.toString());
    }

    //用户信息

    public void loadUserInfo() {

        addSubscription(apiService.fetchCurrentUser()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {

                        onUserInfoLoaded((UserInfo) o);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {

                        onUserInfoError((Throwable) throwable);
                    }
                }));

    }


    private void onUserInfoLoaded(UserInfo userInfo) {
        // Closes the loading dialog before showing the user record.
        view.hideLoadingDialog();

        view.showUserInfo(userInfo.user);

        // Task completion is sought only when is_user_edit_count equals "2"; a value of "1" or "3"
        // skips it.
        if (userInfo != null && userInfo.user != null && userInfo.user.is_user_edit_count.equals("2")) {
            // Passes 21 both as the group index into MyTask.list and as the task id to match.
            finishTask(Integer.valueOf("21"), "21");
        }


    }

    final void onUserInfoError(Throwable throwable) {

        view.hideLoadingDialog();
        // A message appears only for a non-API failure while the device reports no network; API
        // errors and other failures just close the loading dialog.
        if (!(throwable instanceof ApiException) && !NetworkUtils.isNetworkAvailable(view.getBaseContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
    }

    //完成任务
    public void finishTask(final int groupIndex, final String taskId) {
        // The task list is fetched after a 5-second delay and then searched; a fetch failure goes
        // to ignoreError, so nothing is shown.
        addSubscription(apiService.fetchMyTask()
                .delay(5L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1() {
                       @Override
                       public void call(Object o) {
                           findAndReportTask(groupIndex, taskId, (MyTask) o);

                       }
                   }, new Action1() {
                       @Override
                       public void call(Object throwable) {
                           ignoreError((Throwable) throwable);
                       }
                   }
                )
        );
    }

    private void findAndReportTask(int groupIndex, String taskId, MyTask data) {

        // groupIndex selects one task group from data.list. Only the first task in that group with
        // a matching taskId is reported, and no match means no report.
        List<MyTask.Task> taskList = data.list.get(groupIndex);

        for (int i = 0; i < taskList.size(); i++) {
            if (taskList.get(i).taskId.equals(taskId)) {
                MyTask.Task target = taskList.get(i);
                // The timestamp is in whole seconds; for example, 12345678 ms becomes 12345.
                reportTask(target, System.currentTimeMillis() / 1000);
                break;
            }
        }

    }

    /**
     * Discards fetch errors, so a failed task lookup stays silent.
     */
    static void ignoreError(Throwable throwable) {
    }

    //提交任务

    public void reportTask(MyTask.Task task, long timestamp) {

        // Reports the task with its timestamp; success leads to the reward popup and failure is
        // dropped.
        addSubscription(apiService.reportTaskCompletion(task, timestamp)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {

                        showPointsDialog((Base) o);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {

                        logErrorSilently((Throwable) throwable);
                    }
                }));

    }

    private void showPointsDialog(Base baseStr) {

        // The popup needs dailyTask from loadNewTasks; without it, a successful report shows
        // nothing. points_id is read from the ReportTask in the response data.
        if (dailyTask != null) {

            new DailyRewardPopup(view, dailyTask, ((ReportTask) baseStr.data).points_id);

        }
    }

    /**
     * Report failures are dropped without any message.
     */
    static void logErrorSilently(Throwable error) {
    }

    //载入奖励
    public void loadNewTasks() {

        // Loads the new-task list to find the daily task that the popup after a later report uses.
        addSubscription(apiService.fetchNewTasks()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {

                        onNewTasksLoaded((NewTaskList) o);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {

                        onNetworkError((Throwable) throwable);
                    }
                }));

    }

    private void onNewTasksLoaded(NewTaskList newTasks) {
        List<NewTaskList.ListBean.DailyTaskBean> tmp = newTasks.list.new_task;
        for (int i = 0; i < tmp.size(); i++) {
            NewTaskList.ListBean.DailyTaskBean daily = tmp.get(i);
            // The scan checks every entry, so if several entries carry task_id "21", the last one
            // is kept.
            if (daily.task_id.equals("21")) {

                dailyTask = daily;
            }
        }

        // On success, the dialog closes only after the scan has run.
        view.hideLoadingDialog();
    }

    private void onNetworkError(Throwable throwable) {
        view.hideLoadingDialog();
        // Same rule as onUserInfoError: a message appears only for a non-API failure when no
        // network is available.
        if (!(throwable instanceof ApiException) && !NetworkUtils.isNetworkAvailable(view.getBaseContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
    }


}
