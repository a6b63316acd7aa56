/*
 * Base fragment that inflates and caches its layout once, binds views, lazily fetches a
 * FragmentComponent, and runs lazyLoad a single time once the fragment is both visible and
 * attached to a created activity. setUserVisibleHint and onActivityCreated both call onVipClick,
 * so whichever of the two arrives second triggers the load. onResume and onPause forward
 * visibility to onVisibilityChanged. onDestroy hides the dialog, unbinds views, notifies a
 * BaseFragment target with the request code, and detaches the cached root view from its parent.
 */
package com.x.mvp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.x.mvp.MVPApplication;
import com.x.mvp.R;
import com.x.mvp.di.component.FragmentComponent;
import com.x.mvp.util.ToastUtil;
import com.x.mvp.widget.LoadingDialog;
import com.x.mvp.widget.ViewListeners;

public abstract class BaseFragment extends Fragment {
    public ViewListeners.Listener callback = new ViewListeners.Listener() {
    };
    protected View rootView;
    private Unbinder unbinder;
    private FragmentComponent component;
    private LoadingDialog loadingDialog;
    private boolean isViewCreated = false;
    /**
     * 当前时候visible
     */
    private boolean isUserVisible;
    /**
     * 当前activity是否创建
     */
    private boolean isActivityCreated;
    /**
     * 是否数据已经加载过
     */
    private boolean isDataLoaded;
    private boolean isResumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Fetches the component on first use; an exception is printed and the current value, possibly
     * null, is returned, so a later call tries again. getComponent, getActComponent,
     * getAppComponent and getFragmentComponent all delegate here.
     */
    protected FragmentComponent getPresenter() {
        try {
            if (component == null) {
                component = MVPApplication.getInstance().getFragmentComponent(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return component;
    }

    protected FragmentComponent getComponent() {
        return getPresenter();
    }

    protected FragmentComponent getActComponent() {
        return getPresenter();
    }

    protected FragmentComponent getAppComponent() {
        return getPresenter();
    }

    protected FragmentComponent getFragmentComponent() {
        return getPresenter();
    }


    /**
     * onCreateView中进行参数的处理
     */
    protected void initArguments(Bundle bundle) {

    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        onVipClick();
    }

    private void onVipClick() {  //当前页面可见 && 已加载 && 没有架构过数据
        // All three conditions must hold, and isDataLoaded is set before lazyLoad and never
        // cleared, so lazyLoad runs at most once per instance. For example, if a pager calls
        // setUserVisibleHint(true) before the activity is created, nothing loads;
        // onActivityCreated then passes the check and loads.
        if (getUserVisibleHint() && isActivityCreated && !isDataLoaded) { //用户可见===Activity加载===没有加载过
            isDataLoaded = true;
            lazyLoad();
        }
    }

    /**
     * 用户切换到当前页面 或者Activity加载完成后 可用于懒加载数据
     */
    public void lazyLoad() {
    }

    /**
     * 获取布局文件
     *
     * @return
     */
    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated once and reused on later onCreateView calls, so initView and
        // initArguments also run only for the first inflation, with initView running before the
        // arguments are handled.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // 绑定到butterknife
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            isViewCreated = true;
            initArguments(getArguments());
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Visibility is reported on resume only when the hint says the fragment is visible, but
        // onPause always reports false.
        if (getUserVisibleHint()) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onPause() {
        onVisibilityChanged(false);
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        hideLoadingDialog();
        // Clearing the reference makes the next showLoadingDialog build a fresh dialog.
        loadingDialog = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        Fragment targetFragment = getTargetFragment();
        // Tells a BaseFragment target that this fragment is ending, passing the request code it
        // was registered with.
        if (targetFragment != null && targetFragment instanceof BaseFragment) {
            ((BaseFragment) targetFragment).onTargetResult(getTargetRequestCode());
        }
        // The cached root view is detached from any parent container, so it is not left attached
        // when the fragment is destroyed.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }
        super.onDestroy();
    }

    /**
     * 使用target fragment callback实现fragment生命周期
     */
    protected void onTargetResult(int requestCode) {
    }

    /**
     * 获取fragment是否visible
     */
    protected boolean isVisibleToUser() {
        return isUserVisible;
    }

    protected boolean isUserVisible() {
        return isUserVisible;
    }

    /**
     * 可见性变化时通知并尝试懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isUserVisible follows only this hint, not the resume state.
        isUserVisible = isVisibleToUser;
        onVisibilityChanged(isVisibleToUser);
        if (isVisibleToUser) {
            onVipClick();
        }
    }

    /**
     * visiblity发生变化时处理，例callback支持fragment生命周期
     */
    protected void onVisibilityChanged(boolean isVisibleToUser) {
    }

    public void showError(String message) {
        String msg;
        if (message.indexOf("Unable to resolve host") != -1) {
            msg = getString(R.string.no_network);
        } else {
            msg = message;
        }
        showToast(msg);
    }

    public void showToast(String text) {
        ToastUtil.show(text);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    protected LoadingDialog createLoadingDialog() {
        return LoadingDialog.create(getContext(), true, null);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        // Unlike the activity version, show is called without checking isShowing.
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
