/*
 * A pull-to-refresh list screen that shows the books of a FindNoAdBook result together with a
 * countdown of its remaining time. Refreshing asks the presenter to load books. showNoAdBooks
 * fills the single adapter and restarts the TimerTextView, whose tick callback writes the day,
 * hour, minute and second fields. When all four values reach zero, the callback stops the timer
 * and reloads, and the new result restarts the countdown through showNoAdBooks. The timer is
 * stopped before each restart and again when the activity is destroyed.
 */
package com.rendatra.novel.ui.recommend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.widget.TimerTextView;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.service.entity.FindNoAdBook;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NoAdverActivity extends PullToRefreshRecyclerActivityView<NoAdverPresenter>
        implements TimerTextView.OverTimeListener {

    @BindView(R.id.tvBookTime)
    TimerTextView tvBookTime;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvHours)
    TextView tvHours;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    NoAdBookAdapter adapter;
    AppBarFragment appBarFragment;

    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectNoAdverActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_ad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int onArrange() {
        return 0;
    }

    /**
     * Stopping the timer before teardown keeps tick callbacks from reaching the text views and the
     * presenter after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        tvBookTime.stopTimer();
        super.onDestroy();
    }

    //创建toolbar
    @Override
    protected void setupRefreshLayout() {

        // Back navigation finishes the activity. commitAllowingStateLoss lets the toolbar fragment
        // replace go through even if the activity's state has already been saved.
        appBarFragment = new AppBarFragment()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setToolbarBackground(R.color.white)
                .setTitle("限时免广告")
                .setNavigationIcon(R.drawable.ic_back_black);
        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.appbar_container, appBarFragment)
                .commitAllowingStateLoss();
        setContentLayout(R.color.white);
        super.setupRefreshLayout();
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The RecyclerView is passed in place of the given content view, so the base class decides
        // whether a pull may start from the list itself.
        return super.checkCanDoRefresh(frame, getRecyclerView(), header);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {

        // Built once and reused. showNoAdBooks calls getAdapter again and must get this same
        // instance.
        if(adapter == null){
            adapter = new NoAdBookAdapter(getRecyclerView());
            getRecyclerView().setBackgroundColor(getResources().getColor(R.color.white));
            adapter.setFooterEnabled(false);
        }
        return adapter;
    }

    /**
     * This replaces the adapter's items and then restarts the countdown; for example, a
     * residue_time of 90 gives 90000 to setTimes.
     */
    public void showNoAdBooks(FindNoAdBook findNoAdBook) {
        getAdapter().setItems(findNoAdBook.book_list);

        // The listener is set on every call, then the countdown is stopped before new times are
        // set, so each load restarts it rather than stacking on a running one.
        tvBookTime.setOverTimeListener(this);
        tvBookTime.stopTimer();       //取消时间
        tvBookTime.setTimes(Long.valueOf(findNoAdBook.residue_time) * 1000);
        tvBookTime.startTimer();        //开始计时
    }



    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The load is skipped when the activity is no longer alive or presenter2 has not been set.
        if(isAlive() && presenter2 != null)
            presenter2.loadNoAdBooks();
    }

    @Override
    public void onTimeUpdate(int day, int hour, int min, int second) {
        //填充控件，显示时间
        if (day <= 0 && hour <= 0 && min <= 0 && second <= 0) {
            tvBookTime.stopTimer();
            presenter2.loadNoAdBooks();
        } else {
            // Values are shown without padding, so 5 minutes appears as "5", not "05".
            tvDay.setText(day + "");
            tvHours.setText(hour + "");
            tvMin.setText(min + "");
            tvSecond.setText(second + "");
        }
    }
}
