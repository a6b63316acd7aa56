/*
 * Shows search suggestions for a query as a vertical list and turns a tapped suggestion into a
 * search. The query is kept in the fragment's arguments: newInstance stores the first one, and
 * updateQuery overwrites it and asks the presenter for related words. showRelatedWords dedupes
 * those words into the single lazily built QueryAdapter. A tap posts the word through EventPoster,
 * moves it to the front of the cached search history and reports the click. Page-time tracking
 * runs from onResume, onPause and onHiddenChanged, depending on whether the fragment is hidden.
 */
package com.rendatra.novel.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.ad.CacheManager;
import com.rendatra.novel.ad.EventPoster;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.utils.EventReporter;
import com.github.tj.ParamAttr;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentView;
import com.x.mvp.util.StatisticsUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AutoCompleteFragment extends PullToRefreshRecyclerFragmentView<AutoCompletePresenter> {

    /**
     * Stores initQuery under "query" so that updateQuery later overwrites the same key.
     */
    public static AutoCompleteFragment newInstance(String initQuery) {
        AutoCompleteFragment description = new AutoCompleteFragment();
        Bundle args = new Bundle();
        args.putString("query", initQuery);
        description.setArguments(args);
        return description;
    }

    @Override
    protected void injectDependencies() {
        ((FragmentInjector) getFragmentComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview_verticalscroll;
    }

    @Override
    protected int getRefreshMode() {
        return 2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getAdapter builds the adapter on its first call, so this line also creates it.
        getRecyclerView().setAdapter(getAdapter());
    }

    public void updateQuery(String query) {
        // Relies on the arguments bundle existing, which holds for instances made by newInstance.
        getArguments().putString("query", query);
        // While presenter is null the search is skipped, but the query is still saved in the
        // arguments.
        if (presenter != null) presenter.searchKeywords(query);
    }

    void showRelatedWords(List<String> words) {
        // The HashSet drops duplicates, but the suggestions then follow the set's iteration order
        // rather than the order received. words is changed in place, so the caller's list changes
        // too.
        HashSet noDupWords = new HashSet(words);
        words.clear();
        words.addAll(noDupWords);

        // An empty list clears the previous suggestions.
        if (words != null) {
            getAdapter().setItems(words);
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    QueryAdapter adapter;

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Built once and kept in adapter, so initViews and every later setItems call use the same
        // instance.
        if (adapter == null) {
            adapter = new QueryAdapter(getRecyclerView(), new ArrayList<>());
            adapter.setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback<String>() {
                @Override
                public void onItemClick(View view, String s, int position) {
                    EventPoster.postStringEvent(s);
                    // Example: history [a, b, c] and a tap on b gives [b, a, c]. Removing the word
                    // first keeps each word in the history only once, and a null history starts a
                    // new list.
                    List<String> words = CacheManager.getInstance().getSearchHistory();
                    if (words == null) {
                        words = new ArrayList<>();
                    } else {
                        words.remove(s);
                    }
                    words.add(0, s);
                    CacheManager.getInstance().saveSearchHistory(words);
                    reportSearch("clickSearchrelateWords", "搜索关联词点击", s);
                }
            });
        }
        return adapter;
    }

    /**
     * Reports a tapped suggestion twice: as a ParamAttr bean with type "11", the search page name
     * and the text, then as a plain event carrying the text.
     */
    public void reportSearch(String eventName, String nickName, String searContent) {
        ParamAttr paramAttr = new ParamAttr();
        paramAttr.type = "11";
        paramAttr.event_name = eventName;
        paramAttr.page_name = "搜索";
        paramAttr.nick_name = nickName;
        paramAttr.search_content = searContent;
        EventReporter.reportBeanEvent(getActivity(), "搜索", eventName, nickName, paramAttr);
        EventReporter.reportEvent(getActivity(), 0L, eventName, nickName, searContent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment does not pass through onPause and onResume, so page time
        // for those changes is tracked here.
        if (hidden) {
            StatisticsUtil.trackFragmentEnd(this, getPageName());
        } else {
            StatisticsUtil.trackFragmentStart(this, getPageName());
        }
    }

    class QueryAdapter extends BaseRecyclerAdapter {

        public QueryAdapter(RecyclerView recyclerView, List<String> data) {
            super(recyclerView, data);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_seach_text;
        }

        @Override
        protected BaseViewHolder createViewHolder(View convertView, int viewType) {
            return createHolder(convertView, viewType);
        }

        protected QueryHolder createHolder(View convertView, int viewType) {
            return new QueryHolder(convertView);
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
            bindQuery((QueryHolder) holder, position, rawPosition, isSettling);
        }

        protected void bindQuery(QueryHolder holder, int position, int itemType, boolean dataSetChanged){
            // Each item in the data list is expected to be a String; only position picks it.
            holder.bindText((String) getData().get(position));
        }
    }

    class QueryHolder extends BaseViewHolder {
        @BindView(R.id.query)
        TextView query;

        public void bindText(String text) {
            query.setText(text);
        }

        @Override
        public void bindData(Object o) {
            bindText((String) o);
        }

        public QueryHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipping this while hidden keeps page time from starting or ending for a page the user
        // cannot see; onHiddenChanged covers that case.
        if (!hidden) {
            StatisticsUtil.trackFragmentStart(this, getPageName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!hidden) {
            StatisticsUtil.trackFragmentEnd(this, getPageName());
        }
    }
}
