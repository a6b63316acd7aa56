/*
 * Loads one of three paged lists for UserCommentFragment, chosen by view.commentType: 0 uses
 * fetchUserComments, 1 uses fetchMyComments, and any other value uses fetchReceivedComments. All
 * three share one page counter, which is incremented before each request and stepped back on
 * failure, so loadData's reset to 0 makes the next request page 1. The three result handlers
 * follow the same rules: page 1 replaces the list and switches between the empty stub and the
 * list, later pages append, and the indicators stop afterwards.
 */
package com.rendatra.novel.ui.topic;

import android.view.View;

import com.rendatra.novel.utils.NetworkUtils;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentPresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.UserComment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCommentPresenter extends PullToRefreshRecyclerFragmentPresenter<UserCommentFragment> {

    BookApi api;
    /**
     * All three list kinds share this counter, and only loadData resets it, so a change of
     * commentType without loadData continues from the current page number.
     */
    private int page = 0;

    UserCommentPresenter(BookApi api) {
        this.api = api;
    }

    @Override
    public void loadData() {
        page = 0;
        loadByType();
    }

    @Override
    public void loadMore(int position) {
        loadByType();
    }

    public void loadByType(){
        // commentType is read on every call, so loadMore follows whatever type the fragment holds
        // at that moment.
        switch (view.commentType){
            case 0:
                loadComments();
                break;
            case 1:
                loadReplies();
                break;
            default:
                loadTopics();
                break;
        }
    }

    public void loadComments() {
        page++;
        addSubscription(api.fetchUserComments(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(o -> onCommentsLoaded(o),e -> onCommentsFailed(e)));
    }

    private void onCommentsLoaded(Base<UserComment> base) {
        if(base!=null){
            // More pages are assumed only after a full page of 15, and a missing data object or
            // list counts as short: 15 entries enables loading more, while 14 entries or a null
            // list disables it.
            if(base.data != null && base.data.comment_list != null && base.data.comment_list.size() == 15){
                loadMoreEnabled = true;
            }else loadMoreEnabled = false;

            if(page==1) {
                // On the first page, a null or empty list shows the stub and hides ptr_frame; a
                // list with entries does the reverse.
                if(base.data == null || base.data.comment_list == null || base.data.comment_list.isEmpty()){
                    view.stub.setVisibility(View.VISIBLE);
                    view.ptr_frame.setVisibility(View.GONE);
                }else {
                    view.stub.setVisibility(View.GONE);
                    view.ptr_frame.setVisibility(View.VISIBLE);
                }
                // When data is null, setComments is skipped, so the view keeps its old contents
                // behind the visible stub.
                if(base.data != null) view.setComments(base.data);
            }
            else
                view.appendComments(base.data);
        } else loadMoreEnabled = false;
        // These two calls run for every successful callback, including one with a null result.
        view.finishLoading();
        view.stopRefreshing();
    }

    private void onCommentsFailed(Throwable e) {
        // Undoing the increment makes the next loadMore request this same page again.
        page--;
        view.finishLoading();
        view.stopRefreshing();
        // An ApiException shows its own message; any other error shows the network notice only
        // when the device is offline, and otherwise nothing is shown.
        if (e instanceof ApiException)  {
            view.showMessage(e.getMessage());
        } else if (!NetworkUtils.isNetworkConnected(view.getContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
    }

    public void loadReplies() {
        page++;
        // The replies list follows the same paging and display rules as loadComments.
        addSubscription(api.fetchMyComments(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(o -> onRepliesLoaded(o),e -> onRepliesFailed(e)));
    }

    private void onRepliesLoaded(Base<UserComment> base) {
        if(base!=null){
            // The same full-page rule of 15 entries applies here as for comments.
            if(base.data != null && base.data.comment_list != null && base.data.comment_list.size() == 15){
                loadMoreEnabled = true;
            }else loadMoreEnabled = false;

            if(page==1) {
                if(base.data == null || base.data.comment_list == null || base.data.comment_list.isEmpty()){
                    view.stub.setVisibility(View.VISIBLE);
                    view.ptr_frame.setVisibility(View.GONE);
                }else {
                    view.stub.setVisibility(View.GONE);
                    view.ptr_frame.setVisibility(View.VISIBLE);
                }
                if(base.data != null) view.setComments(base.data);
            }
            else
                view.appendComments(base.data);
        } else loadMoreEnabled = false;
        view.finishLoading();
        view.stopRefreshing();
    }

    private void onRepliesFailed(Throwable e) {
        // Same rollback as in onCommentsFailed, applied to the counter shared with the other list
        // kinds.
        page--;
        view.finishLoading();
        view.stopRefreshing();
        if (e instanceof ApiException)  {
            view.showMessage(e.getMessage());
        } else if (!NetworkUtils.isNetworkConnected(view.getContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
    }

    public void loadTopics() {
        page++;
        // Any commentType other than 0 or 1 ends up here.
        addSubscription(api.fetchReceivedComments(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(o -> onTopicsLoaded(o),e -> onTopicsFailed(e)));
    }


    private void onTopicsLoaded(Base<UserComment> base) {
        if(base!=null){
            // Same full-page rule of 15 entries.
            if(base.data != null && base.data.comment_list != null && base.data.comment_list.size() == 15){
                loadMoreEnabled = true;
            }else loadMoreEnabled = false;

            if(page==1) {
                // Same switch between the empty stub and the list as in the other two handlers.
                if(base.data == null || base.data.comment_list == null || base.data.comment_list.isEmpty()){
                    view.stub.setVisibility(View.VISIBLE);
                    view.ptr_frame.setVisibility(View.GONE);
                }else {
                    view.stub.setVisibility(View.GONE);
                    view.ptr_frame.setVisibility(View.VISIBLE);
                }
                if(base.data != null) view.setComments(base.data);
            }
            else
                view.appendComments(base.data);
        } else loadMoreEnabled = false;
        view.finishLoading();
        view.stopRefreshing();
    }

    private void onTopicsFailed(Throwable e) {
        // Steps the shared page back so the next attempt repeats this page.
        page--;
        view.finishLoading();
        view.stopRefreshing();
        if (e instanceof ApiException)  {
            view.showMessage(e.getMessage());
        } else if (!NetworkUtils.isNetworkConnected(view.getContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
    }
}
