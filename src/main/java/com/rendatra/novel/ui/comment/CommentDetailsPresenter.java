/*
 * Drives the comment detail screen: most public methods first check connectivity, then issue a
 * BookApi request on the io scheduler, observe on the Android main thread and route the outcome
 * through a small consumer class to a package-private callback. Success callbacks cast Base.data
 * to the expected entity and hand it to the view; error callbacks tell ApiException, whose message
 * is shown, apart from other failures. The inherited view field is dereferenced by every request
 * method, so it must be attached first. Image posting runs in two stages: uploadImages compresses,
 * then uploadFiles sends the compressed files as one multipart request.
 */
package com.rendatra.novel.ui.comment;

import android.util.Log;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.ToastUtils;
import com.rendatra.novel.utils.image.ImageCompressor;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.CommentDetail;
import com.x.service.entity.CommentUser;
import com.x.service.entity.ReplayList;
import com.x.service.entity.UploadImg;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.schedulers.Schedulers;

public class CommentDetailsPresenter extends BasePresenter<CommentDetailsActivity> {

    /**
     * Single gateway for every request; it is set once in the constructor and never null-checked,
     * so a null service throws NullPointerException on first use.
     */
    BookApi apiService;

    public CommentDetailsPresenter(BookApi apiService) {
        this.apiService = apiService;
    }

    /**
     * Login is judged only by whether fetchUser returns a non-null user.
     */
    public boolean isLoggedIn(){
        return apiService.fetchUser() != null;
    }

    public void loadCommentDetail(String id) {
        // -1 means there is no network connection
        if (NetworkUtils.getNetworkType(view) == -1) {
            view.showToast("请连接网络");
            return;
        }
        // The dialog shown here is hidden by both onCommentDetailLoaded and onCommentDetailError,
        // so either outcome clears it.
        view.showLoadingDialog();
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks touch the view safely.
        addSubscription(apiService.fetchCommentDetail(id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                        CommentDetailLoadConsumer.create(this),
                        LoadErrorConsumer.create(this)
                ));
    }

    final void onCommentDetailLoaded(Base base) {
        view.hideLoadingDialog();
        // The cast is unchecked; a response carrying another entity type throws ClassCastException
        // on the main thread.
        view.showCommentDetail((CommentDetail) base.data);
    }

    void onCommentDetailError(Throwable throwable) {
        view.hideLoadingDialog();
        // Server-side failures arrive as ApiException and show their getMsg text; anything else,
        // such as an IO error, gets a generic network message.
        if (throwable instanceof ApiException) {
            view.showMessage(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showMessage("网络链接失败，请检查下网络设置！");
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }

    public void replyComment(String id, CommentUser comment_user, int actionType, int type) {
        if (NetworkUtils.getNetworkType(view) == -1) {
            view.showToast("请连接网络");
            return;
        }
        // type 1 targets the reply, any other type targets the comment
        String targetId = "";
        // For example type 1 with reply_id 42 gives targetId "42"; the empty-string prefix turns
        // the numeric id into a String.
        if (type == 1)
            targetId = targetId + comment_user.reply_id;
        else
            targetId = targetId + comment_user.comment_id;

        // Every id argument is turned into a String by concatenation or valueOf; comment_user must
        // be non-null, or the branch above throws NullPointerException.
        apiService.postCommentAction(id, String.valueOf(actionType), "" + comment_user.user_id, "" + type, targetId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                        ReplyTrackConsumer.getInstance(),
                        ReplyErrorConsumer.create(this)
                );
    }

    /**
     * Static because it uses no presenter state: the response body is ignored and only the
     * BOOK_COMMENT event is posted on the bus.
     */
    static void onReplyTracked(Base base){
        com.event.bus.EventBus.get().post("BOOK_COMMENT","1111");
    }

    /**
     * An ApiException shows getMessage rather than getMsg; for other errors a message appears only
     * when the network is unavailable, otherwise the failure shows nothing.
     */
    void onReplyError(Throwable throwable){
        view.hideLoadingDialog();
        if (throwable instanceof ApiException) {
            view.showMessage(throwable.getMessage());
        } else {
            if (!NetworkUtils.isNetworkAvailable(view)) {
                view.showMessage("网络不可用，请检查网络");
            }
        }
    }

    /**
     * floorId, maxId and direction go unchanged to fetchReplies; no loading dialog is shown or
     * hidden for this request.
     */
    public void loadReplies(String floorId, String maxId, int direction) {
        if (NetworkUtils.getNetworkType(view) == -1) {
            view.showToast("请连接网络");
            return;
        }
        addSubscription(apiService.fetchReplies(floorId, maxId, direction)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                        RepliesConsumer.create(this),
                        RepliesErrorConsumer.create(this)
                ));
    }

    void onRepliesLoaded(Base base) {
        view.showReplayList((ReplayList) base.data);
    }

    /**
     * Same message policy as onCommentDetailError, but no dialog is hidden, since loadReplies
     * never shows one.
     */
    void onRepliesError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            view.showMessage(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showMessage("网络链接失败，请检查下网络设置！");
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }


    /**
     * The upload starts only when onCompressed reports a count equal to PathConfig.maxPageCount;
     * any other count leaves the compressed files unsent.
     */
    public void uploadImages(List<String> paths) {
        ImageCompressor.getInstance().compress(view.getBaseContext(), paths, PathConfig.maxPageCount);
        ImageCompressor.getInstance().setCallback(new ImageCompressor.CompressCallback() {
            @Override
            public void onCompressed(int count) {
                if (count == PathConfig.maxPageCount) {
                    uploadFiles(ImageCompressor.getInstance().getCompressedFiles());
                }
            }
        });
    }

    private void uploadFiles(List<File> filePaths) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < filePaths.size(); i++) {
            File file = filePaths.get(i);
            // Integer division truncates the size, so a 1500-byte file is logged as 1kb.
            Log.i("http", "http+++++压缩后图片大小:" + file.length() / 1024 + "kb");
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file" + i, file.getName(), imageBody);
        }
        // Only the parts are sent, not the built body; with an empty list, OkHttp's build() throws
        // IllegalStateException because a multipart body needs at least one part.
        List<MultipartBody.Part> parts = builder.build().parts();

        addSubscription(apiService.uploadImages(parts)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                        ImagesUploadedConsumer.create(this),
                        UploadErrorConsumer.create(this)
                ));
    }

    /**
     * Unlike onUploadError, this success path does not hide the loading dialog.
     */
    void onImagesUploaded(Base base) {
        view.onImageUploaded((UploadImg) base.data);
    }

    void onUploadError(Throwable throwable) {
        view.hideLoadingDialog();
        if (throwable instanceof ApiException) {
            view.showMessage(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showMessage("网络链接失败，请检查下网络设置！");
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }

    /**
     * No connectivity check and no dialog are shown here, yet both outcome callbacks hide the
     * loading dialog.
     */
    public void submitComment(String id, String type, String content, String comment_id, String reply_id,  List<String> images) {
        addSubscription(apiService.submitFormWithImages(
                id,
                type,
                content,
                comment_id,
                reply_id,
                images
        ).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                        SubmitConsumer.create(this),
                        SubmitErrorConsumer.create(this)
                ));
    }

    /**
     * Order on success: hide the dialog, show the toast, post BOOK_COMMENT on the event bus, then
     * let the view run onArrange.
     */
    void onCommentSubmitted(Base base) {
        view.hideLoadingDialog();
        ToastUtils.showNewShortToast("提交成功");
        com.event.bus.EventBus.get().post("BOOK_COMMENT","1111");
        view.onArrange();
    }

    /**
     * Same message policy as onUploadError: hide the dialog, show the ApiException text or the
     * generic network message, then log.
     */
    void onSubmitError(Throwable throwable) {
        view.hideLoadingDialog();
        if (throwable instanceof ApiException) {
            view.showMessage(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showMessage("网络链接失败，请检查下网络设置！");
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }


}
