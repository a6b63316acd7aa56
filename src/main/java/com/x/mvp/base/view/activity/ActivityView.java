/*
 * Base activity that binds a presenter to the activity lifecycle and reports page start and end to
 * StatisticsUtil under the class's simple name. onCreate runs injectDependencies, then initView,
 * then attaches the view and restores state, so presenter2 must be set inside injectDependencies
 * or every later presenter2 call throws a NullPointerException. onResume and onPause toggle the
 * paused flag, and onDestroy detaches the view before super runs.
 */
package com.x.mvp.base.view.activity;

import android.os.Bundle;

import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TDAccount;
import com.x.mvp.base.BaseActivity;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.base.view.BaseView;
import com.x.mvp.util.StatisticsUtil;

public abstract class ActivityView<P extends BasePresenter> extends BaseActivity implements BaseView<P> {


    /**
     * Every lifecycle callback here reads this field, and it stays null until injectDependencies
     * or the members injector fills it.
     */
    public P presenter2;
    /** The same presenter as presenter2; the injector sets both. */
    public P presenter;

    /**
     * Turns false as soon as finish() has been called, even before onDestroy runs.
     */
    public boolean isAlive() {
        return !isFinishing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
        initView();
        presenter2.attachView(ActivityView.this);
        presenter2.restoreState(savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();
        String name = getClass().getSimpleName();
        presenter2.onStart();
        StatisticsUtil.trackPageStart(this, name);
        paused = false;
    }

    @Override
    public void onPause() {
        String name = getClass().getSimpleName();
        paused = true;
        StatisticsUtil.trackPageEnd(this, name);
        presenter2.onResume();
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected abstract void initView();

    /**
     * Hook for the subclass to inject its presenter; runs before initView.
     */
    protected void injectDependencies() {
    }

    /**
     * Set true in onPause and false in onResume; it starts false, so it reads false before the
     * first pause.
     */
    boolean paused = false;

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onDestroy() {
        presenter2.detachView();
        super.onDestroy();
    }

    /**
     * Sends the uid and account name to the TCAgent analytics SDK with the registered account
     * type.
     */
    public void registerAccount(String uid, String accountName) {
        TCAgent.onRegister(uid, TDAccount.AccountType.REGISTERED, accountName);
    }


    /**
     * Only passes the id to setStatusBarColor; it sets no content view.
     */
    public void setContentLayout(int statusbarId) {
        setStatusBarColor(statusbarId);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the presenter's state into the same bundle, after the activity's own state.
        presenter2.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter2.saveState(savedInstanceState);
    }
}
