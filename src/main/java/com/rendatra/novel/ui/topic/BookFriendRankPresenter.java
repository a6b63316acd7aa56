/*
 * Loads the book-friend comment ranking page by page through BookApi and pushes each result to the
 * fragment view. loadData restarts from page one and loadMore asks for the next page. Both go
 * through loadComments, which bumps the shared page counter, fetches on the io scheduler and
 * handles the reply on the Android main thread. Replies for a page that is no longer current are
 * dropped, and a full page of 15 entries keeps load-more on.
 */
package com.rendatra.novel.ui.topic;

import com.rendatra.novel.utils.NetworkUtils;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentPresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.BookFriendComment;
import com.x.service.entity.user.UserInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookFriendRankPresenter extends PullToRefreshRecyclerFragmentPresenter<BookFriendRankFragment> {

    BookApi service;
    /**
     * Number of the last page requested; 0 means nothing has been requested, so the next request
     * is page 1.
     */
    private int page = 0;
    public BookFriendComment comment;

    BookFriendRankPresenter(BookApi service) {
        this.service = service;
    }

    @Override
    public void loadData() {
        page = 0;
        loadComments();
    }

    public boolean isLoggedIn(){
        return service.fetchUser() != null;
    }

    @Override
    public void loadMore(int offset) {
        loadComments();
    }


    public void loadComments() {

        page++;
        final int requestPage = page;

        addSubscription(service.fetchBookFriendComments(requestPage).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> {
                            // A refresh during a load moves page on, so the older reply is
                            // ignored: loadMore asks for page 3, then loadData makes page 1, and
                            // the page-3 reply no longer matches.
                            if (requestPage == page) {
                                onCommentsLoaded(result);
                            }
                        }, error -> {
                            if (requestPage == page) {
                                // Rolling back lets the next loadMore ask for the failed page
                                // again.
                                page--;
                                onLoadError(error);
                            }
                        })
        );

    }

    private void onCommentsLoaded(Base<BookFriendComment> base) {


        if (base != null) {
            comment = base.data;
            // a full page means more may follow
            if (base.data.list.size() == 15) {
                loadMoreEnabled = true;
            } else {
                loadMoreEnabled = false;
            }

            if (page == 1) {
                view.showRank(base.data);
            } else {
                view.appendRank(base.data);
            }
        }else{
            loadMoreEnabled = false;
        }


        view.finishLoading();
        view.finishRefresh();
    }


    private void onLoadError(Throwable throwable) {
        view.finishLoading();
        view.finishRefresh();
        if (throwable instanceof ApiException) {
            view.showMessage(throwable.getMessage());
        } else if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
    }

    public String getUserId() {
        UserInfo.User user = service.fetchUser();
        if (user != null && user.id != null) {
            return user.id;
        }
        return null;
    }

}
