/*
 * Base fragment that binds a BaseLifecyclePresenter to the fragment lifecycle and reports page
 * visibility to StatisticsUtil. onAttach calls injectPresenter before attachView, so a subclass
 * must set presenter3 there. Later, onCreate restores state, onActivityCreated forwards onCreate,
 * and onDestroyView and onDestroy tear the presenter down. setUserVisibleHint, onStart, onResume
 * and onPause all report through reportVisibility, which sends a start or an end only when the
 * state differs from the last one it sent.
 */
package com.x.mvp.base.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.x.mvp.base.BaseFragment;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.mvp.base.view.BaseView;
import com.x.mvp.util.StatisticsUtil;

public abstract class FragmentView<P extends BaseLifecyclePresenter> extends BaseFragment implements BaseView<P> {

    /**
     * Stays true until the first onResume; while it is true, hidden reports are dropped and
     * onStart sends nothing.
     */
    private boolean firstResume = true;
    /**
     * Holds the last state sent to StatisticsUtil, so start and end calls always alternate.
     */
    private boolean visibilityReported;
    /**
     * Holds the latest hint and defaults to false, so a fragment that never gets the hint is never
     * reported from onStart or onResume.
     */
    private boolean userVisible;


    public boolean isFragmentAdded() {
        return isAdded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectPresenter();
        presenter3.attachView(FragmentView.this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter3.restoreState(savedInstanceState);
    }

    @Override
    protected void initArguments(Bundle bd) {
        super.initArguments(bd);
        presenter3.saveState(bd);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter3.onCreate(savedInstanceState);
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    protected abstract void injectPresenter();

    @Override
    public void onStart() {
        super.onStart();
        // Skipped on the first start, when onResume reports instead; after a stop, this re-sends
        // the start for a fragment that is still user-visible.
        if (!firstResume && userVisible) {
            reportVisibility(true);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("setUserVisibleHint", getClass().getSimpleName() + "========00========" + getView());
        if (getActivity() != null) {
            Log.i("setUserVisibleHint", isVisibleToUser + "========11========" + getActivity().getClass().getName());
        } else {
            Log.i("setUserVisibleHint", isVisibleToUser + "========22========");
        }
        this.userVisible = isVisibleToUser;
        // This can run before the fragment is attached, and the report goes out at once unless it
        // is a hidden hint before the first resume.
        reportVisibility(isVisibleToUser);

    }

    private void reportVisibility(boolean isVisibleToUser) {

        // Before the first resume, a visible report still goes out, but a hidden one is dropped.
        if (firstResume && !isVisibleToUser) {
            return;
        }
        String pageName = getPageName();
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        // Pages with these exact simple names are never tracked here.
        if (pageName.equals("BookCityFragment"))
            return;
        if (pageName.equals("BookLstFragment"))
            return;
        if (pageName.equals("AppBarFragment"))
            return;
        if (pageName.equals("LAppBarFragment"))
            return;
        if (pageName.equals("TransAppBarFragment"))
            return;

        // For example, if onStart and onResume both run with userVisible true, the first call sets
        // visibilityReported to true and sends a start, and the second sees no change and sends
        // nothing.
        if (visibilityReported != isVisibleToUser) {
            visibilityReported = isVisibleToUser;
            if (isVisibleToUser) {
                StatisticsUtil.trackFragmentStart(this, pageName);
            } else {
                StatisticsUtil.trackFragmentEnd(this, pageName);
            }
        }

    }

    /**
     * Mirrors the last onHiddenChanged value and is only written here.
     */
    protected boolean hidden = false;
    /** True between onPause and the next onResume. */
    protected boolean paused = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
        presenter3.onStart();
        paused = false;
        // Pairs with the end sent in onPause when the fragment was paused without a stop.
        if (userVisible) {
            // If onStart has already sent a start, this call sends nothing.
            reportVisibility(true);
        }
    }

    @Override
    public void onPause() {
        paused = true;
        presenter3.onResume();
        super.onPause();
        // Sent after super.onPause; the end goes out only if a start was sent earlier.
        reportVisibility(false);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        presenter3.onPause();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter3.detachView();
        super.onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter3.onSaveInstanceState(outState);
    }


    /**
     * Null until injectPresenter runs in onAttach, and every presenter call in this class depends
     * on it.
     */
    protected P presenter3;
    /** The same presenter as presenter3; the injector sets both. */
    protected P presenter;
}
