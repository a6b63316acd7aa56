/*
 * Fetches one page of notices through BookApi and reports back to NoticeFragment. On success, the
 * Base response's data is passed to onNoticeLoaded. On failure, the error becomes a message for
 * showError. Each request's subscription goes to addSubscription.
 */
package com.rendatra.novel.ui.notice;

import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.NoticeBean;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NoticePresenter extends BaseLifecyclePresenter<NoticeFragment> {
    BookApi service;

    public NoticePresenter(BookApi bookApi) {
        service = bookApi;
    }

    /**
     * Holds no paging state; NoticeFragment supplies the page and works out what to do with the
     * result.
     */
    public void loadNotices(int page) {
        // The request is subscribed on the io scheduler and its results are delivered on the main
        // thread, where the view may be changed.
        Subscription subscription = service.fetchNotices(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1() {//当请求成功时
                    @Override
                    public void call(Object noticeResult) {//处理请求成功的结果
                        handleNoticeResult((Base) noticeResult);
                    }
                }, new Action1() {//当请求失败时
                    @Override//处理请求失败的结果
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }
                });

        addSubscription(subscription);

    }

    private void handleNoticeResult(Base t) {
        // Expects data to be a NoticeBean; any other type throws ClassCastException here.
        view.onNoticeLoaded((NoticeBean) t.data);
    }

    private void handleError(Throwable throwable) {
        // An ApiException's getMsg text goes to the view, and String.valueOf shows a null message
        // as "null". Every other throwable gets the fixed network-settings message. The throwable
        // is logged in both cases.
        if (throwable instanceof ApiException) {
            view.showError(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showError("网络链接失败，请检查下网络设置！");
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }
}
