/*
 * Fragment base that adds the same pull-to-refresh frame. initView looks up the PtrFrameLayout in
 * rootView and, when it is found and refresh is enabled, attaches a MaterialHeader and makes this
 * fragment the PtrHandler. When getRefreshMode returns 2, this setup and the stale refresh are
 * both skipped. refreshIfStale starts an automatic refresh after more than 2000000 ms; it runs
 * when onVisibilityChanged reports visible and from afterResume. completeRefresh and onDestroyView
 * end any running refresh.
 */
package com.x.mvp.base.view.pulltorefresh;

import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AbsListView;

import com.x.mvp.R;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.util.DensityUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

public abstract class PullToRefreshFragmentView<P extends BaseLifecyclePresenter> extends FragmentView<P> implements PtrHandler {

    protected PtrFrameLayout refreshLayout;

    //上次刷新时间
    private long lastRefreshTime = System.currentTimeMillis();

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    protected int getRefreshLayoutId() {
        return R.id.ptr_frame;
    }

    /**
     * Returns null when the mode is 2, the id is 0, or rootView has no such view.
     */
    protected
    PtrFrameLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Ends the running refresh, and does nothing when there is no layout.
     */
    public void completeRefresh() {
        if (getRefreshLayout() != null)
            getRefreshLayout().refreshComplete();
    }


    @Override
    protected void initView() {
        if (getRefreshMode() == 2) {
            return;
        }
        if (refreshLayout == null && getRefreshLayoutId() != 0) {
            // The lookup is done in rootView, so rootView must hold the inflated layout by the
            // time initView runs.
            refreshLayout = (PtrFrameLayout) rootView.findViewById(getRefreshLayoutId());
            // If the view is missing or refresh is disabled, no header or handler is attached, but
            // a view that was found is still kept.
            if (isRefreshEnabled() && refreshLayout != null) {
                MaterialHeader header = new MaterialHeader(getContext());
                int[] colors = getResources().getIntArray(R.array.material_colors);
                header.setColorSchemeColors(colors);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
                header.setPadding(0, DensityUtil.dpToPx(getContext(), 15.0F), 0,
                        DensityUtil.dpToPx(getContext(), 10.0F));
                header.setPtrFrameLayout(refreshLayout);
                // The refresh indicator stays for at least 1000 ms, and the header takes 1500 ms
                // to close.
                refreshLayout.setLoadingMinTime(1000);
                refreshLayout.setDurationToCloseHeader(1500);
                refreshLayout.setHeaderView(header);
                refreshLayout.addPtrUIHandler(header);
                // With false, the refresh starts when the user releases the pull, and the content
                // moves with the header.
                refreshLayout.setPullToRefresh(false);
                refreshLayout.setPinContent(false);
                refreshLayout.setPtrHandler(this);
            }
        }
    }

    public boolean isRefreshEnabled() {
        return true;
    }


    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Only becoming visible triggers the check; hiding does nothing here.
        if (visible) {
            refreshIfStale();
        }
    }

    /**
     * For a subclass's onResume: the same stale-data refresh as on becoming visible, like the
     * activity version's onResume.
     */
    protected void afterResume() {
        refreshIfStale();
    }

    /**
     * The timer starts when the fragment object is built, so the first display does not refresh.
     * For example, a fragment shown 10 minutes after creation has 600000 ms elapsed, which is
     * below 2000000 ms, so nothing happens.
     */
    private void refreshIfStale() {
        // Refreshes only after more than 2000000 ms, about 33 minutes 20 seconds.
        if (System.currentTimeMillis() - getLastRefreshTime() > 2000000L) {
            // Mode 2 is checked after the time test, so in that mode there is no refresh and no
            // timer reset.
            if (getRefreshMode() == 2) {
                return;
            }
            if (refreshLayout != null) {
                // The time is reset before the refresh starts, so repeated visibility changes
                // within the window do nothing.
                setLastRefreshTime(System.currentTimeMillis());
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull may start only when the content is already at its top.
        return !canChildScrollUp(content);
    }

    @Override
    public void onDestroyView() {
        // Ends any running refresh before the view hierarchy is torn down.
        if (getRefreshLayout() != null)
            getRefreshLayout().refreshComplete();
        super.onDestroyView();
    }


    /**
     * Returning 2 turns off both refresh setup and stale refreshes; no other value is checked
     * here.
     */
    protected int getRefreshMode() {
        return 0;
    }


    /**
     * Runs the same test as canChildScrollUp.
     */
    protected static boolean canScrollUp(View view) {
        return canChildScrollUp(view);
    }

    public static boolean canChildScrollUp(View view) {
        // Below API 14, a list counts as scrolled if its first visible item is past 0 or its first
        // child's top sits above the top padding; other views also count a positive scrollY. From
        // API 14 on, only the upward canScrollVertically check decides.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView
                        .getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return ViewCompat.canScrollVertically(view, -1)
                        || view.getScrollY() > 0;
            }
        } else {
            return ViewCompat.canScrollVertically(view, -1);
        }
    }

}
