/*
 * Base presenter that holds a view reference and collects Rx subscriptions in one
 * CompositeSubscription, with empty lifecycle hooks for subclasses to override. detachView
 * unsubscribes everything and drops the view.
 */
package com.x.mvp.base.presenter;

import android.os.Bundle;

import com.x.mvp.base.view.BaseView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseLifecyclePresenter<V extends BaseView> {
    protected V view;
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void unsubscribe() {
        // An RxJava CompositeSubscription stays unsubscribed afterwards, so any subscription added
        // later is unsubscribed at once.
        subscriptions.unsubscribe();
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void saveState(Bundle outState) {

    }

    public void restoreState(Bundle saveState) {

    }

    public void onCreate(Bundle saveState) {

    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onSaveInstanceState(Bundle outState) {

    }

    public void detachView() {
        unsubscribe();
        this.view = null;
    }
}
