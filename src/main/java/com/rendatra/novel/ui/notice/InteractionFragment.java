/*
 * Shows the paged list of interaction notifications, with pull-to-refresh and loading on scroll.
 * initView sets the refresh colors, the listeners and the layout manager, then asks presenter3 for
 * page 1. onInteractionsLoaded receives each page, either replaces or extends the interactions
 * list, and lets showInteractions build the adapter once or notify it. Paging uses page, loading
 * and lastBean: a scroll request goes out only while loading is false and lastBean is not the last
 * page.
 */
package com.rendatra.novel.ui.notice;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.comment.CommentDetailsActivity;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.service.entity.InteractionBean;

import java.util.ArrayList;
import java.util.List;

public class InteractionFragment extends FragmentView<InteractionPresenter> {
    @BindView(R.id.rcy_list)
    RecyclerView recycler_view;

    @BindView(R.id.rlNoContent)
    RelativeLayout rlNoContent;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private InteractionAdapter adapter;

    /**
     * One-based number of the latest requested page. Refresh resets it to 1, which also makes the
     * next result replace the list.
     */
    int page = 1;
    /**
     * Set before a scroll-triggered request and cleared when any page arrives, so repeated idle
     * scroll events send only one request.
     */
    private boolean loading = false;


    /**
     * The list passed to InteractionAdapter on first display. Later pages are added to it before
     * notifyDataSetChanged is called.
     */
    public List<InteractionBean.Interaction> interactions = new ArrayList<>();
    /**
     * The most recent page result; its last_page flag stops scroll paging.
     */
    private InteractionBean lastBean = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }


    @Override
    protected void initView() {
        swipeRefresh.setColorSchemeResources(
                R.color.color_ee5554,
                R.color.blue,
                R.color.pink,
                R.color.color_4A90E2);

        onVipClick();
        setupRecycler(recycler_view);
        presenter3.loadInteractions(page);


    }

    /**
     * Installs the scroll-paging listener and the pull-to-refresh listener on the bound views.
     */
    private void onVipClick() {
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    if (!loading) {
                        // Requests the next page when the last fully visible row is within three
                        // of the end. For example, with 20 items any position of 17 or more sends
                        // page + 1.
                        if (lastVisibleItem >= totalItemCount - 3) {
                            if (!lastBean.last_page) {
                                loading = true;
                                page++;
                                presenter3.loadInteractions(page);
                            }
                        }
                        // On the last page, loading is left true, so idle scrolls send nothing
                        // until a load result clears it.
                        if (lastBean.last_page) {
                            loading = true;
                        }
                    }
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets only page, not loading. The result then clears the list and stops
                // the spinner.
                page = 1;
                presenter3.loadInteractions(page);
            }
        });
    }

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getPresenter()).inject(this);
    }

    BaseRecyclerAdapter.OnItemClickCallback itemClickListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View v, Object data, int position) {
            InteractionBean.Interaction bean = (InteractionBean.Interaction) data;

            // Types 2, 5 and 6 open the topic screen by topic_id. Every other type opens comment
            // details with comment_only_id as text, plus book_id and reply_id.
            if (bean.type == 2 || bean.type == 5 || bean.type == 6) {
                startActivity(new Intent(getActivity(), TopicDetailsActivity.class)
                        .putExtra("topicid", bean.topic_id));
            } else {
                CommentDetailsActivity.start(getActivity(), bean.comment_only_id + "", bean.book_id, bean.reply_id);
            }


        }
    };


    public void onInteractionsLoaded(InteractionBean data) {
        //空白页显示
        if (page == 1 && data.list.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            rlNoContent.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }

        loading = false;
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            interactions.clear();
        }
        lastBean = data;
        interactions.addAll(data.list);
        showInteractions(interactions);
    }

    public void showInteractions(List<InteractionBean.Interaction> interactions) {
        // The first call builds the adapter over interactions and attaches the click callback.
        // Later calls only notify the adapter that was built over this same list.
        if (adapter == null) {
            adapter = new InteractionAdapter(recycler_view, interactions);
            recycler_view.setAdapter(adapter);
            adapter.setOnItemClickCallback(itemClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void setupRecycler(RecyclerView recyclerView) {
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // The layout scrolls vertically only. The scroll listener casts to LinearLayoutManager, so
        // the manager must stay one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
    }
}
