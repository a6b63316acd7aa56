/*
 * Fetches one page of interactions through BookApi and reports the outcome to InteractionFragment.
 * On success, the Base response's data is passed to onInteractionsLoaded. On failure, the error
 * becomes a message for showError. Each request's subscription goes to addSubscription.
 */
package com.rendatra.novel.ui.notice;

import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.InteractionBean;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InteractionPresenter extends BaseLifecyclePresenter<InteractionFragment> {
    BookApi service;

    public InteractionPresenter(BookApi bookApi) {
        service = bookApi;
    }

    /**
     * Keeps no page state, so the caller chooses the page number for every call.
     */
    public void loadInteractions(int page) {
        // The request is subscribed on the io scheduler and its results are delivered on the
        // Android main thread, so both handlers can update the view.
        Subscription subscription = service.fetchInteractions(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1() {//当请求成功时
                    @Override//处理请求成功的结果
                    public void call(Object interactionResult) {
                        handleInteractionResult((Base) interactionResult);
                    }
                }, new Action1() {//当请求失败时
                    @Override//处理请求失败的结果
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }
                });
        addSubscription(subscription);

    }

    private void handleInteractionResult(Base t) {
        // The cast expects the response's data to be an InteractionBean; any other type throws
        // ClassCastException here.
        view.onInteractionsLoaded((InteractionBean) t.data);
    }

    private void handleError(Throwable throwable) {
        // An ApiException's getMsg text is shown as it is, and String.valueOf turns a null message
        // into "null". Any other throwable gets the fixed message asking the user to check the
        // network settings.
        if (throwable instanceof ApiException) {
            view.showError(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showError("网络链接失败，请检查下网络设置！");
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }
}
