/*
 * Base presenter with a public view field and a CompositeSubscription: attachView sets the view,
 * addSubscription collects work, and detachView unsubscribes all collected work before clearing
 * the view.
 */
package com.x.mvp.base.presenter;

import android.os.Bundle;

import com.x.mvp.base.view.BaseView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取V层View
 *
 * @param <V>
 */
public abstract class BasePresenter<V extends BaseView> {
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    public V view;

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    public void attachView(V view) {
        this.view = view;
    }


    public void saveState(Bundle outState) {
    }

    public void restoreState(Bundle saveState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void detachView() {
        // Work is cancelled before the view is cleared; the composite cannot be reused afterwards,
        // because later additions are unsubscribed immediately.
        unsubscribe();
        this.view = null;
    }
}
