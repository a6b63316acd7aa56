/*
 * Drives the write-comment screen: optional image compression and upload, form submission, and a
 * daily reward claim after a successful submit. Images flow through uploadImages, the compression
 * callback, uploadFiles and onUploadSuccess, which hands the upload result to the view.
 * loadDailyTask stores the first unfinished task with id "18" in dailyTask. onSubmitResult then
 * claims through a TaskTimer, and when dailyTask is set, the event post and the finish wait for
 * onClaimed's popup to be dismissed. Each request runs on the io scheduler with callbacks on the
 * main thread.
 */
package com.rendatra.novel.ui.comment;

import android.util.Log;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.ad.TaskTimer;
import com.rendatra.novel.ui.dialog.DailyRewardPopup;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.ToastUtils;
import com.rendatra.novel.utils.image.ImageCompressor;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.UploadImg;
import com.x.service.entity.user.MyTask;
import com.x.service.entity.user.NewTaskList;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.schedulers.Schedulers;

public class WriteCommentPresenter extends BasePresenter<WriteCommentActivity> implements TaskTimer.TaskClaimListener, DailyRewardPopup.DismissListener {
    /**
     * Null means no pending reward task: loadDailyTask has not found an unfinished task "18", or
     * has not yet completed.
     */
    NewTaskList.ListBean.DailyTaskBean dailyTask = null;
    BookApi api;
    public WriteCommentPresenter(BookApi api) {
        this.api = api;
    }

    public void uploadImages(List<String> paths) {
        ImageCompressor.getInstance().compress(view.getBaseContext(), paths, PathConfig.maxPageCount);

        ImageCompressor.getInstance().setCallback(new ImageCompressor.CompressCallback() {
            @Override
            public void onCompressed(int compressedCount) {
                // Upload starts only when the reported count equals PathConfig.maxPageCount; any
                // other count is ignored.
                if (compressedCount == PathConfig.maxPageCount) {
                    uploadFiles(ImageCompressor.getInstance().getCompressedFiles());
                }
            }
        });
    }

    private void uploadFiles(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        List<MultipartBody.Part> parts;
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Integer division, so a 1500-byte file logs as 1kb.
            Log.i("http", "http+++++压缩后图片大小:" + file.length() / 1024 + "kb");
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // Parts are named by index, so three files become file0, file1 and file2.
            builder.addFormDataPart("file" + i, file.getName(), requestBody);
        }
        MultipartBody body = builder.build();
        // The body is built only to get its parts, which api.uploadImages takes as a list.
        parts = body.parts();
       addSubscription(
              this.api.uploadImages(parts).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(UploadImgSuccessAction.create(this), UploadErrorAction.create(this))
       );
    }

    void onUploadSuccess(Base baseData) {
        view.publishWithImage((UploadImg) baseData.data);
    }

    final void onUploadError(Throwable throwable) {
        view.hideLoadingDialog();

        // Server errors show the ApiException's msg; any other failure shows a fixed connectivity
        // message.
        if (throwable instanceof ApiException) {
            view.showMessage(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showMessage("网络链接失败，请检查下网络设置！");
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }

    public void submitComment(String title, String type, String content, String book_id, String url, List<String> images) {
       addSubscription(
               this.api.submitFormWithImages(title, type, content, book_id, url, images).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(SubmitSuccessAction.create(this), SubmitErrorAction.create(this))
       );
    }

    void onSubmitResult(Base baseData) {
        // An errorCode of 0 is the success case; any other code toasts baseData.message and leaves
        // the screen open.
        if(baseData.errorCode == 0){
            this.view.hideLoadingDialog();
            ToastUtils.showNewShortToast("提交成功");
            // Each successful submit creates a new TaskTimer and replaces any earlier one held in
            // taskTimer.
            taskTimer = new TaskTimer(api, 18);
            // Registers this presenter so that onClaimed runs when the claim completes.
            taskTimer.setPointsListener(this);
            taskTimer.claimTask(18,"18");
            // With no pending daily task there is no popup, so the event is posted and the screen
            // closed at once. Otherwise onDismissed does both, through the popup's DismissListener
            // callback.
            if (dailyTask == null) {
                com.event.bus.EventBus.get().post("COMMENT_SUBMIT", view.getIntent().getStringExtra("type"));
                this.view.finish();
            }
        }else{
            this.view.hideLoadingDialog();
            ToastUtils.showNewShortToast(baseData.message);
        }
    }

    void onSubmitError(Throwable throwable) {
        view.hideLoadingDialog();

        if (throwable instanceof ApiException) {
            view.showMessage(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showMessage("网络链接失败，请检查下网络设置！");
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }

    public void loadDailyTask() {
      addSubscription(
              this.api.fetchNewTasks().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(DailyTaskLoadSuccessAction.create(this), DailyTaskLoadErrorAction.create(this))
      );
    }

    void onDailyTaskLoaded(NewTaskList myNewTask) {
        // Stops at the first task with id "18" whose is_done is 0; an empty list or no match
        // leaves dailyTask unchanged.
        for (int i = 0; i < myNewTask.list.daily_task.size(); i++) {
            NewTaskList.ListBean.DailyTaskBean task = myNewTask.list.daily_task.get(i);
            if (task.task_id.equals("18")) {
                if (task.is_done == 0) {
                    dailyTask = task;
                    break;
                }
            }
        }
        view.hideLoadingDialog();
    }
    void onDailyTaskError(Throwable throwable) {
        view.hideLoadingDialog();
        // An ApiException is silent here; the message appears only for other errors while the
        // network is unavailable.
        if (!(throwable instanceof ApiException) && !NetworkUtils.isNetworkAvailable(view)) {
            view.showMessage("网络不可用，请检查网络");
        }
    }

    //---------------任务领取部分-------------
    private TaskTimer taskTimer;

    @Override
    public void onClaimed(MyTask.Task task, String points) {//奖励金币弹窗显示
        // The popup is built only when a daily task was found, because with dailyTask null
        // onSubmitResult has already closed the screen.
        if (dailyTask != null) {
            DailyRewardPopup popup = new DailyRewardPopup(view, dailyTask, points);
            popup.setCallback(this);
        }

    }

    //弹窗消失后推送去提交评论成功消息刷新或者关闭页面
    @Override
    public void onDismissed() {
        // Mirrors the no-task branch of onSubmitResult: post the same event with the intent's
        // "type" extra, then close.
        com.event.bus.EventBus.get().post("COMMENT_SUBMIT", view.getIntent().getStringExtra("type"));
        view.finish();
    }
}
