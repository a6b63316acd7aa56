/*
 * Loads a book's friend comments page by page for BookFriendNewestFragment and can first send a
 * pending comment action. page holds the last page requested: each load increments it before the
 * request, so after a reset to 0 the next request is page 1, and a failure decrements it so the
 * same page is asked for again. Results arrive on the main thread; page 1 goes to prependComments
 * and later pages go to appendComments.
 */
package com.rendatra.novel.ui.topic;

import com.rendatra.novel.utils.NetworkUtils;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentPresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.BookFriendComment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookFriendNewestPresenter extends PullToRefreshRecyclerFragmentPresenter<BookFriendNewestFragment> {

    BookApi api;
    private int page = 0;
    /**
     * Empty until the first load, when it is filled from the fragment's "id" argument; it is then
     * kept for later pages.
     */
    private String bookId = "";

    BookFriendNewestPresenter( BookApi api) {
        this.api = api;
    }

    @Override
    public void loadData() {
        page = 0;
        // A pending comment action is sent first; the list reloads once it succeeds
        if(view.clickCount>0){
            // Passing true as success makes onPostResult clear view.clickCount and, while page is
            // still 0, start the first comments load.
            postComment(view.lastComment,view.clickCount,true);
        }else loadComments();
    }

    public void refreshData(){
        page = 0;
        loadComments();
    }

    @Override
    public void loadMore(int position) {
        loadComments();
    }

    public void loadComments() {

        page++;
        if(bookId.equals(""))
            bookId = view.getArguments().getString("id");

        addSubscription(api.fetchFriendCommentsPage(bookId,page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(o -> onCommentsLoaded(o),e -> onCommentsFailed(e)));
    }

    private void onCommentsLoaded(Base<BookFriendComment> base) {
        if(base!=null){
            // A full page holds 15 comments, and only a full page enables loading more: 15
            // comments enables it, 7 disables it.
            if(base.data.comment_list.size() == 15){
                loadMoreEnabled = true;
            }else loadMoreEnabled = false;

            if(page==1) {
                view.prependComments(base.data);
            }
            else
                view.appendComments(base.data);
        } else loadMoreEnabled = false;
        // The loading and refreshing indicators stop on every successful callback, including one
        // with a null result.
        view.finishLoading();
        view.stopRefreshing();
    }

    private void onCommentsFailed(Throwable e) {
        page--;
        view.finishLoading();
        view.stopRefreshing();
        // A server error shows its own message; any other error shows the network notice only when
        // the device is offline, and otherwise nothing is shown.
        if (e instanceof ApiException)  {
            view.showMessage(e.getMessage());
        } else if (!NetworkUtils.isNetworkConnected(view.getContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
    }

    public void postComment(BookFriendComment.BookFriendCommentData commentData, int count,boolean success) {
        api.postCommentAction(
                commentData.book_id,
                count+"",
                commentData.user_id,
                "0",
                commentData.comment_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(o -> onPostResult(success,o),e -> onPostFailed(e));
    }

    void  onPostResult(boolean success,Base result){
        if(success){
            view.clickCount = 0;
            // page is 0 only if no comments load has started since loadData reset it.
            if(page == 0)
                loadComments();
        }
    }

    private void onPostFailed(Throwable e) {
        view.stopRefreshing();
        if (e instanceof ApiException)  {
            view.showMessage(e.getMessage());
        } else if (!NetworkUtils.isNetworkConnected(view.getContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
    }
}
