/*
 * Shows a pull-to-refresh list of topics and opens a topic's details when a row is tapped.
 * initView injects the activity's dependencies, and setupRefreshLayout installs the app bar
 * fragment before handing over to the base refresh setup. The presenter feeds data back through
 * refreshTopics, which replaces the list, and appendTopics, which extends it. A pull gesture calls
 * presenter.refreshData. The TopicSquareAdapter is created on first use in getAdapter and reused
 * after that.
 */
package com.rendatra.novel.ui.topic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.service.entity.TopicSquare;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TopicSquareActivity extends PullToRefreshRecyclerActivityView<TopicSquarePresenter> {

    /**
     * Injects this activity through the activity component. The cast throws a ClassCastException
     * if getComponent returns anything other than an ActivityComponent.
     */
    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectTopicSquareActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topicsquare;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupRefreshLayout() {
        // The app bar is built and committed before super.setupRefreshLayout runs.
        // commitAllowingStateLoss lets the transaction go through even after the state has been
        // saved, instead of throwing.
        appBarFragment = new AppBarFragment()
                .onVipClick()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setToolbarBackground(R.color.white)
                .setTitle("发现")
                .setNavigationIcon(R.drawable.ic_back_black);
        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBarFragment).commitAllowingStateLoss();
        setContentLayout(R.color.white);
        super.setupRefreshLayout();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Both refreshTopics and appendTopics go through getAdapter, so whichever runs first creates
     * the adapter.
     */
    public void refreshTopics(TopicSquare topicModule) {
        getAdapter().setItems(topicModule.list);
    }

    public void appendTopics(TopicSquare topicModule) {
        getAdapter().addItems(topicModule.list);
    }

    @Override
    protected int onArrange() {
        return 1;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Because of the null check, the background colour and the click callback are set only
        // once, when the adapter is created.
        if (adapter == null) {
            adapter = new TopicSquareAdapter(getRecyclerView());
            getRecyclerView().setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
            adapter.setOnItemClickCallback(this::onTopicClick);
        }
        return adapter;
    }

    /**
     * itemdata must be a TopicSquareData, or the cast throws. The extra keys "topicid" and "title"
     * are what the details screen receives.
     */
    void onTopicClick(View v, Object itemdata, int position) {
        TopicSquare.TopicSquareData item = (TopicSquare.TopicSquareData) itemdata;
        Intent intent = new Intent(this, TopicDetailsActivity.class);
        intent.putExtra("topicid", item.topic_id);
        intent.putExtra("title", item.topic_title);
        startActivity(intent);
    }

    AppBarFragment appBarFragment;
    TopicSquareAdapter adapter;

    // Whether a pull may start is judged on the recycler view, not on the given content view.
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return super.checkCanDoRefresh(frame, getRecyclerView(), header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The refresh is skipped when the activity is no longer alive or no presenter has been
        // injected.
        if (isAlive() && presenter != null) {
            presenter.refreshData();
        }
    }

}
