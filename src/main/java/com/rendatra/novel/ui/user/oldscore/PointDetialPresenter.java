package com.rendatra.novel.ui.user.oldscore;

import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.user.PointLogs;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages the points log: page 1 replaces the list, later pages append.
 */
public class PointDetialPresenter extends PullToRefreshRecyclerActivityPresenter<PointDetialActivity> {

    static final int PAGE_SIZE = 20;
    BookApi service;
    int page = 1;

    PointDetialPresenter(BookApi service) {
        this.service = service;
    }

    @Override
    public void getLayoutId() {
        page = 1;
        requestPage();
    }

    @Override
    public void loadMore(int position) {
        page++;
        requestPage();
    }

    private void requestPage() {
        final int requested = page;
        addSubscription(service.fetchPointLogs(requested, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(logs -> onLogsLoaded(requested, logs), this::onLogsError));
    }

    private void onLogsLoaded(int requested, PointLogs logs) {
        view.finishRefresh();
        loadMoreEnabled = logs != null && logs.list != null && logs.list.size() >= PAGE_SIZE;
        if (requested == 1) {
            view.showPoints(logs == null ? null : logs.list);
        } else if (logs != null && logs.list != null) {
            view.appendPoints(logs.list);
        }
    }

    private void onLogsError(Throwable throwable) {
        view.finishRefresh();
        view.showMessage("网络链接失败，请检查下网络设置！");
    }
}
