/*
 * Activity base that adds a pull-to-refresh frame from the ptr library. After the parent onCreate,
 * it calls initAppBar and then setupRefreshLayout, which finds the PtrFrameLayout, builds a
 * MaterialHeader and, when isRefreshEnabled is true, wires the header and makes this activity the
 * PtrHandler. When onArrange returns 2, setup and the automatic refresh are both skipped. On
 * resume, if more than 2000000 ms have passed since lastRefreshTime, it resets the time and starts
 * a refresh. The library asks checkCanDoRefresh before each pull.
 */
package com.x.mvp.base.view.pulltorefresh;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AbsListView;

import com.x.mvp.R;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.DensityUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

public abstract class PullToRefreshActivityView<P extends BasePresenter> extends ActivityView<P> implements PtrHandler {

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
     * Returns the refresh layout, which is null when onArrange is 2, the id is 0, or no view was
     * found.
     */
    public PtrFrameLayout unsubscribe() {
        return refreshLayout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppBar();
        setupRefreshLayout();
    }

    /**
     * Hook for the subclass to put its app bar in place; runs once the views are bound, before the
     * refresh layout is set up.
     */
    protected void initAppBar() {
    }

    protected void setupRefreshLayout() {
        // With mode 2, refreshLayout stays null and nothing below runs.
        if (onArrange() == 2) {
            return;
        }

        // Runs only once, and a zero id from getRefreshLayoutId skips the lookup entirely.
        if (refreshLayout == null && getRefreshLayoutId() != 0) {
            refreshLayout = (PtrFrameLayout) findViewById(getRefreshLayoutId());
            MaterialHeader header = new MaterialHeader(this);

            int[] colors = getResources().getIntArray(R.array.material_colors);
            header.setColorSchemeColors(colors);

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
            // Padding is 15 dp above and 10 dp below, converted to pixels for this screen's
            // density.
            header.setPadding(0, DensityUtil.dpToPx(this, 15.0F), 0,
                    DensityUtil.dpToPx(this, 10.0F));
            header.setPtrFrameLayout(refreshLayout);

            if (isRefreshEnabled()) {
                // The refresh indicator stays for at least 1000 ms, and the header takes 1500 ms
                // to close.
                refreshLayout.setLoadingMinTime(1000);
                refreshLayout.setDurationToCloseHeader(1500);
                refreshLayout.setHeaderView(header);
                refreshLayout.addPtrUIHandler(header);
                // With false, the refresh starts when the user releases the pull, not as soon as
                // it passes the threshold.
                refreshLayout.setPullToRefresh(false);
                // The content moves down with the header instead of staying in place.
                refreshLayout.setPinContent(false);
                refreshLayout.setPtrHandler(this);
            }
        }
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 2000000 ms is about 33 minutes 20 seconds, and the timer starts when the object is
        // built, so an early resume does not refresh.
        if (System.currentTimeMillis() - getLastRefreshTime() > 2000000L) {
            if (onArrange() == 2) {
                return;
            }
            if (refreshLayout != null) {
                // The time is reset before the refresh starts, so a resume right after this one
                // does not trigger another.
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

    protected int onArrange() {
        return 0;
    }

    /**
     * Ends the current refresh by calling refreshComplete, and does nothing when there is no
     * layout.
     */
    public void autoRefresh() {
        if (unsubscribe()!=null)
            unsubscribe().refreshComplete();
    }

    public static boolean canChildScrollUp(View view) {
        // Below API 14, a list counts as scrolled if its first visible item is past 0 or its first
        // child's top sits above the top padding; other views also count a positive scrollY. From
        // API 14 on, only canScrollVertically(-1), the upward check, decides.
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
