/*
 * Points-log screen on the pull-to-refresh list base. initView injects the presenter, and
 * initAppBar installs a white app bar titled 金币明细 whose navigation finishes the screen. getAdapter
 * lazily creates one PointAdapter. showPoints replaces its rows and appendPoints adds to them, and
 * PointHolder binds each row from one PointLogs.Point.
 */
package com.rendatra.novel.ui.user.oldscore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.service.entity.user.PointLogs;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币明细: the user's points log, one row per change.
 */
public class PointDetialActivity extends PullToRefreshRecyclerActivityView<PointDetialPresenter> {

    /**
     * Created on the first getAdapter call and reused afterwards, so every list operation goes to
     * the same adapter.
     */
    PointAdapter adapter;

    @Override
    protected void initView() {
        ((ActivityComponent) getActivityComponent()).injectPointDetialActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lst;
    }

    @Override
    protected void initAppBar() {
        super.initAppBar();
        AppBarFragment appBarFragment = new AppBarFragment().setNavigationClickListener(v -> finish())
                .setToolbarBackground(R.color.white).setTitle("金币明细").setNavigationIcon(R.drawable.ic_back_black);
        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));
        // commitAllowingStateLoss avoids IllegalStateException when state was already saved. The
        // cost is that this transaction can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBarFragment).commitAllowingStateLoss();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        if (adapter == null) {
            // The adapter is tied to the base class's RecyclerView, so getRecyclerView must
            // already return it when this first runs.
            adapter = new PointAdapter(getRecyclerView());
        }
        return adapter;
    }

    public void showPoints(List<PointLogs.Point> points) {
        // A null list becomes an empty one, so a first page with no list clears the rows instead
        // of failing.
        getAdapter().setItems(points != null ? points : new ArrayList<PointLogs.Point>());
    }

    public void appendPoints(List<PointLogs.Point> points) {
        // Passed through unchanged. The paging base only calls this with a non-null later page.
        getAdapter().addItems(points);
    }

    class PointAdapter extends BaseRecyclerAdapter {

        PointAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_point_detial;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view, int type) {
            return new PointHolder(view);
        }

        @Override
        protected int getItemType(int position) {
            // There is a single view type, so every row uses item_point_detial and a PointHolder.
            return 0;
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
            // position indexes the adapter's data list, which setItems and addItems fill with
            // PointLogs.Point entries.
            holder.bindData(getData().get(position));
        }
    }

    class PointHolder extends BaseViewHolder {

        PointHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object data) {
            // Every item must be a PointLogs.Point; anything else throws ClassCastException. For
            // example, isAdd 1 with amount 50 shows +50金币, and isAdd 0 with amount 50 shows -50金币.
            PointLogs.Point point = (PointLogs.Point) data;
            ((TextView) itemView.findViewById(R.id.dec)).setText(point.name);
            ((TextView) itemView.findViewById(R.id.expire)).setText(point.createTime);
            // is_add 1 is a gain, anything else a spend.
            ((TextView) itemView.findViewById(R.id.price)).setText((point.isAdd == 1 ? "+" : "-") + point.amount + "金币");
        }
    }
}
