/*
 * Pages through the topic square for TopicSquareActivity. Each request increments page first, so
 * after a reset to 0 the request is for page 1. Page 1 results replace the list through
 * refreshTopics, and later pages go to appendTopics. A failure steps page back so the next attempt
 * repeats that page.
 */
package com.rendatra.novel.ui.topic;

import android.util.Log;

import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.TopicSquare;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicSquarePresenter extends PullToRefreshRecyclerActivityPresenter<TopicSquareActivity> {

    BookApi api;
    private int page = 0;

    TopicSquarePresenter(BookApi api) {
        this.api = api;
    }

    private void requestPage() {
        page++;
        addSubscription(api.fetchTopicSquare(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(o -> onTopicsLoaded(o), e -> onLoadFailed(e), () -> onRequestFinished()));
    }

    private void onTopicsLoaded(Base<TopicSquare> base) {
        // A null result or an empty list disables loading more and leaves the shown topics
        // unchanged.
        if(base!=null&&!base.data.list.isEmpty()){
            Log.i("datasize","datasize"+base.data.list.size());
            // More pages are assumed only while last_page is 0.
            if(base.data.last_page == 0){
                loadMoreEnabled = true;
            } else loadMoreEnabled = false;
            if(page==1)
                view.refreshTopics(base.data);
            else
                view.appendTopics(base.data);
        }  else loadMoreEnabled = false;
        // After a successful load, both this handler and onRequestFinished run, so autoRefresh and
        // hideLoadingDialog are called twice.
        view.autoRefresh();
        view.hideLoadingDialog();
    }
    private void onLoadFailed(Throwable e) {
        page--;
        view.autoRefresh();
        view.hideLoadingDialog();
    }

    void onRequestFinished() {
        view.autoRefresh();
        view.hideLoadingDialog();
    }

    public void refreshData() {
        page = 0;
        requestPage();
    }

    @Override
    public void loadData() {
        page = 0;
        requestPage();
    }

    @Override
    public void loadMore(int position) {
        requestPage();
        Log.i("loadmore","loadmore     "+page);
    }
}
