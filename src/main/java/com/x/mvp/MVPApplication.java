/*
 * Abstract base Application that publishes itself through a static instance and builds its
 * AppComponent in onCreate, through the initComponent hook that subclasses implement along with
 * the per-activity and per-fragment components. The static getters read the component through that
 * instance, so they work only after onCreate has run.
 */
package com.x.mvp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.support.v4.app.Fragment;

import com.tendcloud.tenddata.TCAgent;
import com.x.mvp.di.component.ActivityComponent;
import com.x.mvp.di.component.AppComponent;
import com.x.mvp.di.component.FragmentComponent;

public abstract class MVPApplication extends Application {

    private static MVPApplication instance;

    public static MVPApplication getInstance() {
        return instance;
    }

    private static void setInstance(MVPApplication app) {
        MVPApplication.instance = app;
    }

    /**
     * Before onCreate sets the instance this throws NullPointerException, and getAppComponent
     * below behaves the same way.
     */
    public static AppComponent getComponent() {
        return instance.component;
    }

    public static AppComponent getAppComponent() {
        return instance.component;
    }

    protected AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initComponent so that the subclass's component setup can already reach
        // getInstance.
        setInstance(this);
        initComponent();
    }

    public void configure(Context context, long sessionId) {

    }

    public abstract ActivityComponent getActivityComponent(Activity activity);

    public abstract FragmentComponent getFragmentComponent(Fragment fragment);

    protected abstract void initComponent();


    public void initAnalytics(String channelId){
        TCAgent.init(this.getApplicationContext(), "YOUR_TALKINGDATA_APP_ID", channelId);
        TCAgent.setReportUncaughtExceptions(true);
    }

    @Override
    public void onLowMemory() {
        Process.killProcess(Process.myPid());
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
