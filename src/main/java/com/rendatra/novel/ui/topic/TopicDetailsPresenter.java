/*
 * Drives the topic details screen. It loads the topic, then its comments page by page, and sends
 * images, posts and comments through BookApi; each request runs on the io scheduler and its reply
 * is handled on the Android main thread. Detail, comment, post and status requests take the topic
 * id from the intent's "topicid" extra. loadTopicDetail must succeed before the first comment page
 * is shown, because that page's header item copies the stored topicDetail. Images go through two
 * steps: compressImages compresses them, then uploadCompressedImages sends them as multipart form
 * parts.
 */
package com.rendatra.novel.ui.topic;

import android.text.TextUtils;
import android.util.Log;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.image.ImageCompressor;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.TopicComment;
import com.x.service.entity.TopicDetail;
import com.x.service.entity.UploadImg;
import com.x.service.entity.user.UserInfo;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicDetailsPresenter extends PullToRefreshRecyclerActivityPresenter<TopicDetailsActivity> {

    BookApi service;
    TopicComment topicComments;
    TopicDetail topicDetail;
    /**
     * Last comment page requested; 0 until loadComments first runs.
     */
    public int page = 0;
    /**
     * Cleared by the first loadComments call, so the scroll-to-comment parameters are sent at most
     * once.
     */
    boolean firstLoad=true;

    public TopicDetailsPresenter(BookApi service) {
        this.service = service;
    }


    public void loadTopicDetail(){

        addSubscription(service.fetchTopicDetail(view.getIntent().getStringExtra("topicid")).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> onTopicDetailLoaded(result),
                                error -> onTopicDetailError(error),
                                () -> hideLoading()
                        )
        );

    }


    void onTopicDetailLoaded(Base<TopicDetail> base) {

        topicDetail=base.data;

        // The topic's own title is set on the app bar only when the intent brought no title,
        // whether missing or empty.
        if (TextUtils.isEmpty(view.getIntent().getStringExtra("title"))){
            view.appBarFragment.setTitle(topicDetail.topic_info.topic_title);
        }

        // Comments load only after topicDetail is stored, because building the page-1 header reads
        // topicDetail.topic_info.
        loadComments();
        view.hideLoadingDialog();
    }

    void onTopicDetailError(Throwable error) {
        view.hideLoadingDialog();
    }
    void hideLoading(){
        view.hideLoadingDialog();
    }



    @Override
    public void loadData() {

    }


    @Override
    public void loadMore(int offset) {
        loadComments();
    }

    public void loadComments() {

        String user=null;
        String comment_lid=null;
        if (firstLoad) {
            firstLoad = false;
            // The first request carries the current user id and the intent's commentid only when
            // the scrolllocation flag is true and no page has been requested; otherwise both stay
            // null.
            boolean s = view.getIntent().getBooleanExtra("scrolllocation", false);

            if (s && page == 0) {

                user = getUserId();//查看是否需要滚动到评论位置
            }


            if (s && page == 0) {

                comment_lid = view.getIntent().getStringExtra("commentid");//查看是否需要滚动到评论位置
            }
        }
        // Incremented before the call, so the first request asks for page 1 and each loadMore asks
        // for the next page.
        page++;
        addSubscription(service.fetchTopicComments(view.getIntent().getStringExtra("topicid"),page,user,comment_lid).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> onCommentsLoaded(result), error -> onCommentsError(error),
                                () -> onCommentsCompleted())
        );

    }


    void onCommentsLoaded(Base<TopicComment> base) {
        topicComments = base.data;
        // Load-more stays on while a page has at least 15 comments; a page of 14 turns it off.
        if (base.data.comment_list.size() >= 15) {
            loadMoreEnabled = true;
        } else {
            loadMoreEnabled = false;
        }

        if (page == 1) {
            // the first page starts with a header item carrying the topic itself
            TopicComment.TopicCommentData dataObject = new TopicComment().new TopicCommentData();
            // The header count prefers the server's counts. Without it, the list size is used
            // before the header is added, so 4 comments give "4"; an empty list leaves counts
            // unset.
            if (topicComments.counts != null) {
                dataObject.counts = topicComments.counts;
            } else if (topicComments.comment_list != null && !topicComments.comment_list.isEmpty()) {
                dataObject.counts = String.valueOf(topicComments.comment_list.size());
            }

            dataObject.vip_status = topicComments.vip_status;
            dataObject.topic_info = topicDetail.topic_info;

            // The header goes to index 0 so it is shown above the comments.
            topicComments.comment_list.add(0, dataObject);

            view.addComments(topicComments);
        } else {
            view.setComments(topicComments);
        }

        // Success, error and completion each call autoRefresh and hideLoadingDialog, so the
        // loading state ends whichever way the request finishes.
        view.autoRefresh();
        view.hideLoadingDialog();

    }

    void onCommentsError(Throwable throwable) {
        view.autoRefresh();
        view.hideLoadingDialog();
    }

    void onCommentsCompleted(){
        view.autoRefresh();
        view.hideLoadingDialog();

    }

    public void compressImages(List<String> files){
        ImageCompressor.getInstance().compress(view.getBaseContext(), files, PathConfig.maxPageCount);
        ImageCompressor.getInstance().setCallback(new ImageCompressor.CompressCallback() {
            @Override
            public void onCompressed(int currentPos) {
                // The upload starts only when the compressor reports position
                // PathConfig.maxPageCount; other positions do nothing.
                if (currentPos == PathConfig.maxPageCount) {
                    //压缩结束将压缩的图片上传至服务器
                    uploadCompressedImages(ImageCompressor.getInstance().getCompressedFiles());
                }
            }
        });
    }

    private void uploadCompressedImages(List<File> files){

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        for (int i=0; i<files.size(); i++){
            File file = files.get(i);
            Log.i("http", "http+++++压缩后图片大小:" + file.length()/1024 + "kb");
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file"+i, file.getName(), body);
        }

        List<MultipartBody.Part> parts = builder.build().parts();

        addSubscription(service.uploadImages(parts).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> onImageUploaded(result), error -> onImageUploadError(error))
        );
    }

    void onImageUploaded(Base<UploadImg> base){
        view.onImageUploaded(base.data);
    }

    private void onImageUploadError(Throwable throwable) {
        view.hideLoadingDialog();
        if (throwable instanceof ApiException) {
            view.showMessage(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showMessage("网络链接失败，请检查下网络设置！");
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }

    public void postTopic(List<String> images){

        // The posted text is the view's content field, sent with the topic id and the image list.
        addSubscription(
                service.submitImages(view.getIntent().getStringExtra("topicid"),view.content,images).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> onTopicPosted(result),
                                throwable -> onPostTopicError(throwable),
                                () -> onPostCompleted()
                        )
        );
    }

    private void onTopicPosted(Base base){
        view.isLoadMoreEnabled();
        view.hideLoadingDialog();
    }

    private void onPostTopicError(Throwable throwable) {
        view.hideLoadingDialog();
    }

    void onPostCompleted(){
        view.hideLoadingDialog();

    }

    public void postComment(String topidId, int comment_id, String book_id, String comment, String content_type){

        // The comment id is sent as a string, and the topic id here comes from the caller rather
        // than the intent.
        service.postBookReview(topidId,String.valueOf(comment_id),book_id,comment, content_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> onCommentPosted(result), error -> onPostCommentError(error));
    }

    private void onCommentPosted(Base base){

        // The topic is reloaded only while no comment page has been requested. loadTopicDetail
        // then loads comments, which starts at page 1.
        if (page == 0) {
            loadTopicDetail();
        }
    }

    private void onPostCommentError(Throwable throwable) {

        view.hideLoadingDialog();
        if (throwable instanceof ApiException) {
            view.showMessage(throwable.getMessage());
        } else if (!NetworkUtils.isNetworkAvailable(view)) {
            view.showMessage("网络不可用，请检查网络");
        }
    }

    public void updateTopicStatus(){

        // Sends status value 1 for the current topic; ignoreResult discards a successful reply,
        // and only failures reach the view.
        service.postChapterSubscribe(view.getIntent().getStringExtra("topicid"),1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(result -> ignoreResult(result), error -> onUpdateStatusError(error))
        ;
    }

    private static void ignoreResult(Base result){}

    private void onUpdateStatusError(Throwable throwable) {

        view.hideLoadingDialog();
        if (throwable instanceof ApiException) {
            view.showMessage(throwable.getMessage());
        } else if (!NetworkUtils.isNetworkAvailable(view)) {
            view.showMessage("网络不可用，请检查网络");
        }
    }

    public String getUserId(){
        UserInfo.User user = service.fetchUser();
        // Null when no user is stored or the stored user has no id.
        if (user != null && user.id!=null){
            return user.id;
        }
        return null;
    }


}
