/*
 * Drives the search screen's idle state with three lists: ranked hot words in a two-column grid,
 * the search history in the base class's pull-to-refresh list, and recommended books in a flow
 * layout. showHotwords, showHistory and showRecommend hand incoming lists to lazily created
 * adapters, and the presenter is asked to load hot words or show history on refresh, resume,
 * visibility changes and clear. Taps on hot words or history post the keyword through EventPoster,
 * while a recommended book opens its detail page; each tap first checks the network and only
 * toasts when offline. Search history lives in CacheManager and is rewritten on hot-word taps and
 * on clear, and keyword taps, clear and refresh are reported through trackEvent.
 */
package com.rendatra.novel.ui.search;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.ad.CacheManager;
import com.rendatra.novel.ad.EventPoster;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.TextViewUtils;
import com.github.tj.ParamAttr;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentView;
import com.x.mvp.util.NetworkUtil;
import com.x.mvp.util.StatisticsUtil;
import com.x.mvp.util.ToastUtil;
import com.x.service.entity.SearchRecommendList;

import java.util.ArrayList;
import java.util.List;

public class HotwordFragment extends PullToRefreshRecyclerFragmentView<HotwordPresenter> {

    @BindView(R.id.hotList)
    RecyclerView hotList;

    @BindView(R.id.vg_keywords_label)
    ViewGroup vg_keywords_label;

    @BindView(R.id.rv_keywords)
    RecyclerView rv_keywords;

    @BindView(R.id.hotHeader)
    View hotHeader;

    @BindView(R.id.tv_popular_search)
    TextView tv_popular_search;

    @BindView(R.id.tv_search_history)
    TextView tv_search_history;

    @BindView(R.id.search_tv_keywords_title)
    TextView tvKeywords;

    /**
     * The adapter fields stay null until their getters create them, so code should go through
     * getHotAdapter, getAdapter and getKeywordsAdapter rather than reading the fields.
     */
    HotAdapter hotAdapter;

    QueryAdapter queryAdapter;

    KeywordsAdapter keywordsAdapter = null;

    public HotwordFragment() {
    }

    public static HotwordFragment newInstance() {
        return new HotwordFragment();
    }

    /**
     * Bound to the clear view by HotwordFragment_ViewBinding. Saving an empty list wipes the
     * stored history, and the presenter is then asked to show history again so the list matches
     * the cleared store.
     */
    @OnClick
    void hot() {
        CacheManager.getInstance().saveSearchHistory(new ArrayList<String>());
        trackEvent("clickSearchHistoryClear", "清空搜索历史", "");
        presenter.showSearchHistory();
    }

    @Override
    protected int getRefreshMode() {
        return 2;
    }

    @Override
    protected void injectDependencies() {
        ((FragmentInjector)getComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotword;
    }

    @Override
    protected void initViews() {
        // super.initViews runs first, since getRecyclerView is read right after; the base list
        // shows the search history through getAdapter.
        super.initViews();

        getRecyclerView().setAdapter(getAdapter());
        // Nested scrolling is turned off on all three lists, so each one hands scrolling to its
        // parent instead of scrolling as a nested child.
        getRecyclerView().setNestedScrollingEnabled(false);

        hotList.setNestedScrollingEnabled(false);
        // This two-column count is set here directly.
        hotList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotList.setAdapter(getHotAdapter());
        getHotAdapter().setOnItemClickCallback(this::onHotwordClick);

        rv_keywords.setLayoutManager(createKeywordsLayoutManager(getContext()));  // 使用FlowlayoutManger
        rv_keywords.setAdapter(getKeywordsAdapter());
        rv_keywords.setNestedScrollingEnabled(false);

        // Bold fonts are applied to the three section titles, loaded with the first title's
        // context.
        TextViewUtils.applyBoldFonts(tv_popular_search.getContext(), tv_popular_search, tv_search_history, tvKeywords);
    }

    /**
     * Handles a tap on a hot word. Online, it posts the keyword and moves it to the front of the
     * stored history: with history [a, b, c] and a tap on b, remove gives [a, c] and add(0, b)
     * gives [b, a, c]; a new keyword c on [a, b] gives [c, a, b]. A null stored history starts a
     * fresh list, and remove drops only the first equal entry.
     */
    void onHotwordClick(View view, String keyword, int position) {
        if (!NetworkUtil.isNetworkConnected(getContext())) {
            ToastUtil.show(getString(R.string.no_network));
            return;
        }
        EventPoster.postStringEvent(keyword);
        List<String> history = CacheManager.getInstance().getSearchHistory();
        if (history == null) {
            history = new ArrayList<>();
        } else {
            history.remove(keyword);
        }
        history.add(0, keyword);
        CacheManager.getInstance().saveSearchHistory(history);
        trackEvent("clickSearchHotwords", "热门搜索", keyword);
    }

    /**
     * Creates the hot-word adapter on the first call, tied to hotList, so hotList has to be bound
     * before that call.
     */
    HotAdapter getHotAdapter() {
        if (hotAdapter == null) {
            hotAdapter = new HotAdapter(hotList);
        }
        return hotAdapter;
    }

    void showHotwords(List<String> items) {
        getHotAdapter().setItems(items);
    }

    /**
     * Null and empty input both become a new empty list, so the history adapter is never handed
     * null.
     */
    void showHistory(List<String> items) {
        if (items != null && items.size() > 0) {
            getAdapter().setItems(items);
        } else {
            getAdapter().setItems(new ArrayList<String>());
        }
    }

    @OnClick()
    public void onClick(View view) {
        // Only the refresh view is routed here by the binding; any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_search_refresh:
                trackEvent("clickSearchChange", "热门搜索换一换", "");
                presenter.loadHotWords();
                break;
        }
    }

    /**
     * Reports one analytics event two ways: as a ParamAttr bean through reportBeanEvent and as
     * plain fields through reportEvent, passing 0L as the numeric argument. The type and page name
     * are the same for every event from this screen; search_content is empty for actions without a
     * keyword.
     */
    public void trackEvent(String event_name, String nick_name, String search_content) {
        ParamAttr paramAttr = new ParamAttr();
        paramAttr.type = "11";
        paramAttr.event_name = event_name;
        paramAttr.page_name = "搜索";
        paramAttr.nick_name = nick_name;
        paramAttr.search_content = search_content;
        EventReporter.reportBeanEvent(getActivity(), "搜索", event_name, nick_name, paramAttr);
        EventReporter.reportEvent(getActivity(), 0L, event_name, nick_name, search_content);
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        FlowLayoutManager layoutManager = new FlowLayoutManager(getContext(), false);
        layoutManager.setMaxLines(3);
        return layoutManager;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        // History is reloaded only when the fragment becomes visible, isUserVisible agrees and a
        // presenter is set; the null check skips calls made while no presenter exists.
        super.onVisibilityChanged(isVisibleToUser);
        if (isVisibleToUser && presenter != null && isUserVisible()){
            presenter.showSearchHistory();
        }
    }

    /**
     * Does nothing unless a presenter is set and the fragment is visible to the user.
     * finishLoading is called first, then hot words and history are requested again.
     */
    public void refreshData() {
        if (presenter != null && isUserVisible()) {
            finishLoading();
            presenter.loadHotWords();
            presenter.showSearchHistory();
        }
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        if (queryAdapter == null) {
            queryAdapter = new QueryAdapter(getRecyclerView(), new ArrayList<String>());
            queryAdapter.setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback<String>() {
                @Override
                public void onItemClick(View view, String keyword, int position) {
                    if (!NetworkUtil.isNetworkConnected(getContext())) {
                        ToastUtil.show(getString(R.string.no_network));
                        return;
                    }
                    EventPoster.postStringEvent(keyword);
                    trackEvent("clickSearchHistory", "搜索历史", keyword);

                }
            });
        }
        return queryAdapter;
    }


    /**
     * Lazily builds the recommended-book adapter. The item decoration is added inside the null
     * check so rv_keywords gets exactly one 7 dp right margin per item; RecyclerView sums the
     * offsets of all decorations, so adding it on every call would widen the gap each time.
     */
    protected KeywordsAdapter getKeywordsAdapter() {
        if (keywordsAdapter == null) {
            keywordsAdapter = new KeywordsAdapter(getRecyclerView(), new ArrayList<SearchRecommendList.SearchRecommend>());
            rv_keywords.addItemDecoration(new RecyclerView.ItemDecoration(){
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = ScreenUtils.dpToPxRounded(7.0F);
                }
            });
            keywordsAdapter.setOnItemClickCallback(this::onRecommendClick);
        }

        return keywordsAdapter;
    }

    /**
     * Opens the book detail page for the tapped recommendation's book_id.
     */
    void onRecommendClick(View view, SearchRecommendList.SearchRecommend recommend, int position) {
        if (!NetworkUtil.isNetworkConnected(getContext())) {
            ToastUtil.show(getString(R.string.no_network));
            return;
        }
        BookDetialActivity.start(getContext(), recommend.book_id);
    }

    /**
     * Shows the label group and its books only when data and recommend_book are non-null and the
     * list has at least one entry; otherwise the group is hidden and the adapter emptied so
     * earlier books do not linger. notifyDataSetChanged runs in both branches.
     */
    public void showRecommend(SearchRecommendList data) {
        if (data != null && data.recommend_book != null && data.recommend_book.size() > 0) {
            vg_keywords_label.setVisibility(View.VISIBLE);
            getKeywordsAdapter().setItems(data.recommend_book);
        } else {
            vg_keywords_label.setVisibility(View.GONE);
            getKeywordsAdapter().setItems(new ArrayList<SearchRecommendList.SearchRecommend>());
        }
        getKeywordsAdapter().notifyDataSetChanged();
    }


    /**
     * Gives the recommended-book list its own flow layout, without the three-line limit set for
     * history.
     */
    protected RecyclerView.LayoutManager createKeywordsLayoutManager(Context context) {
        return new FlowLayoutManager(context, false);
    }


    /**
     * Pairs page-time statistics with show and hide: hiding ends the page's tracking and showing
     * starts it again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            StatisticsUtil.trackFragmentEnd(this, getPageName());
        } else {
            StatisticsUtil.trackFragmentStart(this, getPageName());
        }
    }

    /**
     * Each resume asks the presenter to show history again and starts page tracking.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.showSearchHistory();
        StatisticsUtil.trackFragmentStart(this, getPageName());
    }

    @Override
    public void onPause() {
        // Ends page tracking only when the inherited paused flag is false.
        super.onPause();
        if (!paused) {
            StatisticsUtil.trackFragmentEnd(this, getPageName());
        }
    }


    /**
     * Adapter for the ranked hot words. Every item has type 0 and createViewHolder always returns
     * a HotHolder, which makes the cast in bindItemViewHolder hold; rawPosition and isSettling are
     * passed on but bindHotHolder ignores them.
     */
    class HotAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

        @Override
        protected BaseViewHolder createViewHolder(View itemView, int itemType) {
            return createHolder(itemView, itemType);
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
            bindHotHolder((HotHolder) holder, position, rawPosition, isSettling);
        }

        public HotAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int itemType) {
            return R.layout.item_hot;
        }

        protected HotHolder createHolder(View itemView, int itemType) {
            return new HotHolder(itemView);
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        protected void bindHotHolder(HotHolder hotHolder, int position, int itemType, boolean isHeader) {
            hotHolder.bindRank(position, getData().get(position));
        }
    }


    class HotHolder extends BaseViewHolder {

        @BindView(R.id.no)
        TextView no;

        @BindView(R.id.title)
        TextView title;

        public HotHolder(View itemView) {
            super(itemView);
        }

        public void bindTitle(String query) {

        }

        /**
         * Styles the rank badge by position: indexes 0, 1 and 2 each get their own background and
         * every later index shares bg_hot_0. The badge text is one-based, so position 0 shows "1"
         * and position 9 shows "10".
         */
        public void bindRank(int position, String hot) {
            switch (position) {
                case 0:
                    no.setBackgroundResource(R.drawable.bg_hot_1);
                    break;
                case 1:
                    no.setBackgroundResource(R.drawable.bg_hot_2);
                    break;
                case 2:
                    no.setBackgroundResource(R.drawable.bg_hot_3);
                    break;
                default:
                    no.setBackgroundResource(R.drawable.bg_hot_0);
            }
            no.setText((position + 1) + "");
            title.setText(hot);
        }

        @Override
        public void bindData(Object item) {
            bindTitle((String) item);
        }
    }


    /**
     * Adapter for recommended books. It reuses the item_seach_hos row layout that the history
     * adapter also uses, and all items have type 0, so every holder is a KeywordsHolder.
     */
    class KeywordsAdapter extends BaseRecyclerAdapter<SearchRecommendList.SearchRecommend, BaseViewHolder> {

        @Override
        protected BaseViewHolder createViewHolder(View itemView, int itemType) {
            return createHolder(itemView, itemType);
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
            bindKeywordsHolder((KeywordsHolder) holder, position, rawPosition, isSettling);
        }

        public KeywordsAdapter(RecyclerView recyclerView, List<SearchRecommendList.SearchRecommend> items) {
            super(recyclerView, items);
        }

        @Override
        protected int getItemLayoutId(int itemType) {
            return R.layout.item_seach_hos;
        }

        protected KeywordsHolder createHolder(View itemView, int itemType) {
            return new KeywordsHolder(itemView);
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        protected void bindKeywordsHolder(KeywordsHolder hotHolder, int position, int itemType, boolean isHeader) {
            hotHolder.bindRecommend(getData().get(position));
        }
    }

    class KeywordsHolder extends BaseViewHolder {

        @BindView(R.id.query)
        TextView query;

        public KeywordsHolder(View itemView) {
            super(itemView);
        }

        /**
         * Both branches set the drawable, text paint, colour and background because rows are
         * recycled: the else branch clears the shader and resets the colour so styling from a hot
         * row does not carry over. Only an is_hot of exactly "1" counts as hot; null or any other
         * value takes the plain branch.
         */
        public void bindRecommend(SearchRecommendList.SearchRecommend item) {
            query.setText(item.book_name);
            if ("1".equals(item.is_hot)) {
                TextViewUtils.setCompoundDrawableIds(query, R.drawable.serch_btn_hot, 0, 0, 0);
                TextViewUtils.applyGradientText(query);
                query.setBackgroundResource(R.drawable.shape_fff7f6_15);
            } else {
                TextViewUtils.setCompoundDrawableIds(query, 0, 0, 0, 0);
                query.getPaint().setShader(null);
                query.setTextColor(query.getResources().getColor(R.color.color_8e9598));
                query.setBackgroundResource(R.drawable.bg_fafafa_corner);
            }
        }

        @Override
        public void bindData(Object item) {
            bindRecommend((SearchRecommendList.SearchRecommend) item);
        }
    }


    /**
     * Adapter for search-history strings; each row is a QueryHolder that shows the string as is.
     */
    class QueryAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

        @Override
        protected BaseViewHolder createViewHolder(View itemView, int itemType) {
            return createHolder(itemView, itemType);
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
            bindQueryHolder((QueryHolder) holder, position, rawPosition, isSettling);
        }

        public QueryAdapter(RecyclerView recyclerView, List<String> items) {
            super(recyclerView, items);
        }

        @Override
        protected int getItemLayoutId(int itemType) {
            return R.layout.item_seach_hos;
        }

        protected QueryHolder createHolder(View itemView, int itemType) {
            return new QueryHolder(itemView);
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        protected void bindQueryHolder(QueryHolder queryHolder, int position, int itemType, boolean isHeader) {
            queryHolder.bindQuery(getData().get(position));
        }
    }

    class QueryHolder extends BaseViewHolder {

        @BindView(R.id.query)
        TextView query;

        public QueryHolder(View itemView) {
            super(itemView);
        }

        public void bindQuery(String query) {
            // this.query is the TextView field; the parameter of the same name is the text to
            // show.
            this.query.setText(query);
        }

        @Override
        public void bindData(Object item) {
            bindQuery((String) item);
        }
    }

}
