/*
 * Base activity that inflates a subclass layout, styles the status bar, binds views, fetches a
 * shared ActivityComponent, and offers toast and loading-dialog helpers. onCreate runs the setup
 * in a fixed order, and onDestroy undoes it: it dismisses the non-cancelable dialog, unbinds
 * views, then clears input-method references to this activity. A static flag shared by all
 * subclasses tracks whether the app is in the foreground. The onStop of the last visible activity
 * clears it and stores a timestamp, and the next onResume of any subclass sets it again and
 * reports the time spent in the background to the application.
 */
package com.x.mvp.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.x.mvp.MVPApplication;
import com.x.mvp.R;
import com.x.mvp.di.component.ActivityComponent;
import com.x.mvp.util.Prefs;
import com.x.mvp.util.StatusBarUtil;
import com.x.mvp.util.ToastUtil;
import com.x.mvp.widget.LoadingDialog;
import com.x.mvp.widget.ViewListeners;

import java.lang.reflect.Field;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    protected int layoutId = 0;
    protected View rootView = null;
    private Unbinder unbinder;
    private ActivityComponent component;
    private LoadingDialog cancelableDialog;
    private LoadingDialog nonCancelableDialog;
    /**
     * When true, the saved state drops the support fragment state so fragments are not restored on
     * top of newly added ones; the value travels only through the saved instance state.
     */
    private boolean fixFragmentOverlapping;

    /**
     * Static, so one value is shared by every BaseActivity instance; onStop sets it to false and
     * onResume sets it back to true.
     */
    static boolean appVisible = true;//应用是否在前台

    /**
     * The anonymous body overrides nothing, so this listener keeps only the interface's own
     * default behaviour.
     */
    public ViewListeners.Listener listener = new ViewListeners.Listener() {
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so subclasses can do work that must come before the layout
        // is inflated.
        initBeforeContent();
        setContentView(getLayoutId());
        // Every activity except the one whose class name equals this literal gets the default
        // primary-colour status bar; that class skips setStatusBar entirely.
        if (!this.getClass().getName().equals("com.rendatra.novel.ui.read.ReadActivity")) {
            setStatusBar();
        }
        setTranslucentStatus();
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the inflated layout.
        unbinder = ButterKnife.bind(this);
        // The component is fetched once per activity instance and is then returned by the
        // accessors below.
        if (component == null) {
            component = MVPApplication.getInstance().getActivityComponent(this);
        }
    }

    /**
     * 初始化构建操作
     */
    public void initBeforeContent() {

    }

    /**
     * 设置状态栏颜色，子类可重写
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this,getResources()
                .getColor(R.color.colorPrimary));
    }

    /**
     * 设置顶部为透明
     */
    protected void setTranslucentStatus() {
        // Only API 19 and 20 (KitKat up to, but not including, Lollipop) get the translucent
        // status flag; other versions leave the window unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorResId
     */
    public void setStatusBarColor(int colorResId) {
        try {
            // colorResId is a resource id, resolved to a colour value through ContextCompat before
            // it reaches StatusBarUtil; any failure, including an unknown id, is printed and
            // swallowed.
            StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, colorResId), 0);

            StatusBarUtil.setLightStatusBar(this);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * 抽象方法，用于设置 获取布局id
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is always written, so onRestoreInstanceState can read it back; restore defaults
        // it to false when the key is absent.
        outState.putBoolean("fix.fragment.overlapping", fixFragmentOverlapping);
        if (fixFragmentOverlapping) {
            //不保存Fragment状态，避免恢复时Fragment重叠
            outState.putSerializable("android:support:fragments", null);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        fixFragmentOverlapping = savedInstanceState.getBoolean("fix.fragment.overlapping", false);
    }

    /**
     * getPresenter, getComponent, getActivityComponent and getAppComponent all return the same
     * component, which is null until onCreate has run.
     */
    protected ActivityComponent getPresenter() {
        return component;
    }

    protected ActivityComponent getComponent() {
        return component;
    }

    protected ActivityComponent getActivityComponent() {
        return component;
    }

    protected ActivityComponent getAppComponent() {
        return component;
    }

    @Override
    protected void onDestroy() {
        logging.core.Logger.debug(this+"onDestroy");
        // Only the non-cancelable dialog is dismissed here; the cancelable one is left to
        // hideLoadingDialog.
        if (nonCancelableDialog != null) {
            nonCancelableDialog.dismiss();
        }
        unbinder.unbind();
        super.onDestroy();
        // Runs after super.onDestroy, clearing the input-method manager's hidden view fields that
        // still point at this activity.
        fixInputMethodLeak(this);
    }
    private void fixInputMethodLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }

        // Private field names read by reflection; a field that does not exist on the running
        // platform throws and is skipped by the catch below.
        String[] viewArr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};

        Field fld;

        for (int i = 0; i < viewArr.length; i++) {

            String param = viewArr[i];

            try {

                fld = inputMethodManager.getClass().getDeclaredField(param);
                if (!fld.isAccessible()) {
                    fld.setAccessible(true);
                }

                Object obj_get = fld.get(inputMethodManager);
                if (obj_get != null && obj_get instanceof View){

                    View v_get = (View) obj_get;

                    // A field is cleared only when its view belongs to the activity being
                    // destroyed; the first view owned by another context stops the loop and leaves
                    // the remaining fields untouched.
                    if (v_get.getContext() == destContext) {
                        fld.set(inputMethodManager, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                // Reflection failures are printed, and the loop moves on to the next field name.
                t.printStackTrace();
            }
        }
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showToast(String text) {
        ToastUtil.show(text);
    }

    public void showError(String message) {
        // Host lookup failures show the no-network string, as BaseFragment.showError does.
        showToast(message.indexOf("Unable to resolve host") != -1 ? getString(R.string.no_network) : message);
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    protected LoadingDialog createLoadingDialog() {
        return LoadingDialog.create(this, true, null);
    }

    /**
     * The dialog is built lazily through the overridable createLoadingDialog and is shown only if
     * it is not already showing, so repeated calls do not stack.
     */
    public void showLoadingDialog() {
        if (cancelableDialog == null) {
            cancelableDialog = createLoadingDialog();
        }
        if (cancelableDialog != null && !cancelableDialog.isShowing()) {
            cancelableDialog.show();
        }
    }

    public void showNonCancelableLoadingDialog() {
        if (nonCancelableDialog == null) {
            // Built directly rather than through createLoadingDialog, passing false where the
            // cancelable dialog passes true.
            nonCancelableDialog = LoadingDialog.create(this, false, null);
        }
        if (nonCancelableDialog != null && !nonCancelableDialog.isShowing()) {
            nonCancelableDialog.show();
        }
    }

    /**
     * This never dismisses the non-cancelable dialog; onDestroy does.
     */
    public void hideLoadingDialog() {
        if (cancelableDialog != null) {
            cancelableDialog.dismiss();
        }
    }



    @Override
    protected void onStop() {
        super.onStop();
        logging.core.Logger.debug(this+"onStop");
        // Checked after super.onStop: if no process of this package is still at foreground
        // importance, the app counts as gone to the background and the time is recorded.
        if(!isAppRunningForeground()){
            appVisible = false;
            //用户最后关闭的Activity所调用的onStop
            //保存程序切换到后台时间
            saveBackgroundTime();
        }
    }
    /**
     * 保存程序切换到后台的时间
     */
    private void saveBackgroundTime(){
        Prefs.putLong(BaseActivity.this, "com.aikesi.app.DEFAULT_PREF", "android:support:APP_IN_BG_TIME", System.currentTimeMillis());
    }
    /**
     * 获取应用程序处于后台的时间
     * @return
     */
    private long onArrange(){
        final Long inBGTime = Prefs.getLong(BaseActivity.this, "com.aikesi.app.DEFAULT_PREF", "android:support:APP_IN_BG_TIME");
        // Elapsed background time in milliseconds; for example, a stored value of 1,000 and a
        // current time of 61,000 give 60,000.
        return System.currentTimeMillis() - inBGTime;
    }


    @Override
    protected void onResume() {
        super.onResume();
        logging.core.Logger.debug(this+"onResume");
        // Only the first resume after the app went to the background passes this check, so
        // configure receives the elapsed time once per background period.
        if(!appVisible){
            appVisible = true;
            long inBGTime = onArrange();
            ((MVPApplication)getApplication()).configure(BaseActivity.this,inBGTime);
        }
    }

    /**
     * 判断APP在前台 or 后台
     * @return
     */
    public boolean isAppRunningForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String currentPackageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list counts as not foreground, as does a list with no entry that matches
        // both the package name and foreground importance.
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(currentPackageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                    return true;
                }
            }
        }
        return false;
    }

}
