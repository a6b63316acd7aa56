package com.rendatra.novel.ui.user.oldscore;

import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.user.ExchangeRecord;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages the exchange records: page 1 replaces the list, later pages append.
 */
public class ExRecordPresenter extends PullToRefreshRecyclerActivityPresenter<ExRecoedActivity> {

    static final int PAGE_SIZE = 20;
    BookApi service;
    int page = 1;

    ExRecordPresenter(BookApi service) {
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
        addSubscription(service.fetchExchangeRecords(requested, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(records -> onRecordsLoaded(requested, records), this::onRecordsError));
    }

    private void onRecordsLoaded(int requested, ExchangeRecord records) {
        view.finishRefresh();
        loadMoreEnabled = records != null && records.list != null && records.list.size() >= PAGE_SIZE;
        if (requested == 1) {
            view.showRecords(records == null ? null : records.list);
        } else if (records != null && records.list != null) {
            view.appendRecords(records.list);
        }
    }

    private void onRecordsError(Throwable throwable) {
        view.finishRefresh();
        view.showMessage("网络链接失败，请检查下网络设置！");
    }
}
