/*
 * Renders one channel of the book store home page, picked by an integer gender argument (1, 2 or
 * 3), from a HomeBookCity model and a ranking list. lazyLoad leads to initPageData, which sets the
 * channel tags and asks the presenter for the page and ranking data. Public methods such as
 * bindHomeBookCity, showRanking, showRankTabs and showRankBooks then take the loaded data and
 * build the banner, editor recommend, favourite, "everyone is reading" and ranking sections.
 * bindHomeBookCity stores the model in a field that getModules reads, so section builders and
 * click handlers all look up their module there. Item clicks are routed by handleCategoryClick and
 * recorded through trackEvent, while finger releases on the scroll view are counted and flushed by
 * reportSlideCount on pause or visibility change.
 */
package com.rendatra.novel.ui.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.event.bus.EventBus;
import com.example.library.banner.BannerLayout;
import com.rendatra.novel.PathConfig;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.book.CatActivity;
import com.rendatra.novel.ui.book.MoreClassifyActivity;
import com.rendatra.novel.ui.bookstack.BillActivity;
import com.rendatra.novel.ui.bookstack.CatTabActivity;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.rendatra.novel.ui.topic.TopicSquareActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.oldscore.PointActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.DecorationFactory;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.TextViewUtils;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActivity;
import com.rendatra.novel.utils.wechat.WeChatMiniAppLauncher;
import com.flyco.tablayout.SegmentTabLayout;
import com.github.tj.ParamAttr;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.util.IntentUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.util.Prefs;
import com.x.service.entity.ADConfig;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.HomeBookCity;
import com.x.service.entity.RangeList;

import java.util.ArrayList;
import java.util.List;

/**
 * 书城
 */
public class BookRecommendFragmentNew extends FragmentView<BookRecommendPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, MonthRecommendAdapter.ItemClickListener,
        MonthRecommendAdapter.BookClickListener,
        BannerAdapter.BannerClickListener {

    /**
     * Channel code, overwritten in initPageData from the arguments. Values 1, 2 and 3 select the
     * channels; any other value leaves pageTag and genderCode empty and matches no case in any
     * per-channel switch in this class.
     */
    int pageType = 1; //进入书城时选择的频道
    String pageTag = "";
    String genderCode = "";
    /**
     * A module whose home_status equals this value counts as switched off, and initBannerView,
     * initEditorRecommend and initFavourite hide its section.
     */
    String disabledStatus = "0";
    @BindView(R.id.booklst)
    RecyclerView booklst;
    @BindView(R.id.ll_favourite)
    LinearLayout ll_favourite;
    @BindView(R.id.rv_favourite)
    RecyclerView rv_favourite;
    @BindView(R.id.ptrFrame)
    SwipeRefreshLayout ptrFrame;
    @BindView(R.id.recycler)
    BannerLayout recycler;
    @BindView(R.id.rv_indicator)
    RecyclerView rvIndicator;
    @BindView(R.id.tv_favourite)
    TextView tv_favourite;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.llAllView)
    LinearLayout llAllView;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.no_NetView)
    View noNetView;
    @BindView(R.id.ll_editor_recommend)
    LinearLayout ll_editor_recommend;
    @BindView(R.id.ll_ranking)
    LinearLayout ll_ranking;
    @BindView(R.id.button_recycler_view)
    RecyclerView button_recycler_view;
    @BindView(R.id.ll_looking)
    LinearLayout ll_looking;
    @BindView(R.id.tv_looking)
    TextView tv_looking;
    @BindView(R.id.rv_looking)
    RecyclerView rv_looking;
    @BindView(R.id.tl_ranklist)
    SegmentTabLayout tlRanklist;

    /**
     * Adapters are created on the first bind and then kept. A later bind only swaps their items,
     * so refreshing does not stack another layout manager or item decoration on the same
     * RecyclerView.
     */
    BookCityManFavouriteAdapter modulesAdapter;//编辑推荐的adapter
    BookCityManFavouriteAdapter favouriteAdapter;
    EditorChoiceAdapter rankAdapter;//排行榜书籍的adapter
    BookCityChoiceAtBookAdapter lookingAdapter;
    @BindView(R.id.rv_ranklist)
    RecyclerView rv_ranklist;
    /**
     * Analytics payload for scroll tracking. initPageData builds it, the scroll view's touch
     * listener updates home_slide_count, and reportSlideCount sends it. It stays null until
     * initPageData has run.
     */
    ParamAttr paramAttr;

    @BindView(R.id.tv_ranking_label)
    TextView tvRankingLabel;//榜单标题
    @BindView(R.id.tv_all_ranking)
    TextView tvAllRanking;//所有榜单
    @BindView(R.id.tv_recommend_name)
    TextView tv_recommend_name;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.chief_more)
    View gotoMore;

    /**
     * Filled in initPageData; handleLinkClick reads its entUrl for link code "5", so a link click
     * before initPageData would find it null.
     */
    ADConfig adConfig;
    /**
     * Finger releases on the scroll view since the last report; reportSlideCount sends it and sets
     * it back to 0.
     */
    int slideCount = 0;
    List<HomeBookCity.BookConfig> bookConfigs = new ArrayList<>();

    /**
     * Hands this fragment to the fragment component so that the presenter and other injected
     * members are set before use.
     */
    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_new;
    }

    /**
     * Sizes the banner to the screen width less 20dp, times 0.44117647. For example, a 1080px-wide
     * screen where 20dp rounds to 60px gives (1080 - 60) * 0.44117647 ≈ 450px of height.
     */
    @Override
    protected void initView() {
        NotchUtil.setViewSize(recycler, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ((ScreenUtils.getScreenWidth() - ScreenUtils
                        .dpToPxRounded(20f)) * 0.44117647F));
    }

    /**
     * All setup that needs arguments or the presenter happens in initPageData, which is called
     * from here and not from initView.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initPageData();
    }

    public void initPageData() {

        ptrFrame.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        ptrFrame.setOnRefreshListener(this);
        // The fragment needs an arguments bundle; when genderKey is absent, channel 1 is used.
        pageType = getArguments().getInt(PathConfig.genderKey, 1);

        switch (pageType) {
            case 1:
                pageTag = "boy";
                genderCode = "male";
                break;
            case 2:
                pageTag = "girl";
                genderCode = "female";
                break;
            case 3:
                pageTag = "publish";
                genderCode = "press";
                break;
        }

        // Cached here because handleLinkClick reads it later.
        adConfig = XApplication.getInstance().getAdConfig();
        // Both requests go out together and neither waits for the other; onRefresh repeats the
        // same pair.
        presenter.loadBookCity(pageType);
        presenter.loadRanking(pageType);

        // The scroll payload is rebuilt each time initPageData runs. This throws away an unsent
        // home_slide_count, but slideCount is kept.
        paramAttr = new ParamAttr();
        paramAttr.type = "1";
        // The event name must match the one reportSlideCount sends for the same channel. For
        // example, channel 2 uses "clickBookHovercount_girl" in both places.
        switch (pageType) {
            case 1:
                paramAttr.event_name = "clickBookHovercount_boy";
                break;
            case 2:
                paramAttr.event_name = "clickBookHovercount_girl";
                break;
            case 3:
                paramAttr.event_name = "clickBookHovercount_publish";
                break;
        }
        paramAttr.page_name = "书城";
        paramAttr.nick_name = "手指滑动监测";
        paramAttr.home_book_gender = genderCode;

        // Section titles are set in bold here once; later text changes in the bind methods keep
        // whatever typeface the views already hold.
        TextViewUtils.applyBoldFonts(tvRankingLabel.getContext(), tvRankingLabel, tv_recommend_name, tv_favourite, tv_looking);
    }

    /**
     * Adds a channel suffix to the class's simple name. For example, channel 3 gives
     * "BookRecommendFragmentNew_出版". With no arguments or an unknown channel, the parent's name is
     * used.
     */
    @Override
    public String getPageName() {
        if (getArguments() != null) {
            switch (getArguments().getInt(PathConfig.genderKey, 1)) {
                case 1: //男生
                    return getClass().getSimpleName() + "_男生";
                case 2:
                    return getClass().getSimpleName() + "_女生";
                case 3:
                    return getClass().getSimpleName() + "_出版";
                default:
                    break;
            }
        }
        return super.getPageName();
    }

    /**
     * Ends the pull-to-refresh spinner. onRefresh never clears it, so the code that handles the
     * reload result has to call this.
     */
    public void stopRefreshing() {
        ptrFrame.setRefreshing(false);
    }

    /**
     * Reads a RangeList stored in the arguments under "range_tAB" and builds the ranking tabs from
     * it. If no list is stored there, the ranking section stays as it is.
     */
    public void showRanking() {
        RangeList rangeList = (RangeList) getArguments().getSerializable("range_tAB");
        if (rangeList != null) {
            showRankTabs(rangeList);
        }
    }

    /**
     * 显示排行榜单tab
     */
    private void showRankTabs(RangeList list) {
        // A missing list or no ranges hides both the ranking block and its book grid, and no book
        // list is requested.
        if (list == null || list.ranges == null
                || list.ranges.size() == 0) {
            rv_ranklist.setVisibility(View.GONE);
            ll_ranking.setVisibility(View.GONE);//排行榜单分类
            return;
        }
        rv_ranklist.setVisibility(View.VISIBLE);
        ll_ranking.setVisibility(View.VISIBLE);//排行榜单分类
        // Kept in a field because the tab listener and isShowHot index into the same list by tab
        // position.
        rangeList = list.ranges;
        // At most five tabs are shown. With seven ranges, only the first five become tabs, and tab
        // positions 0 to 4 map straight onto them.
        if (rangeList != null && rangeList.size() > 5) {
            rangeList = rangeList.subList(0, 5);
        }
        List<String> tabDatas = new ArrayList<String>();
        for (int i = 0; i < rangeList.size(); i++) {
            tabDatas.add(rangeList.get(i).title);
        }
        tlRanklist.setTabData(tabDatas.toArray(new String[rangeList.size()]));
        // Requests the books of the currently selected tab right away, so the grid fills without a
        // tab tap.
        int tabPos = tlRanklist.getCurrentTab();
        presenter.loadBookList(rangeList.get(tabPos)._id);
        // Each tap on a new tab loads the range at that position. Tapping the selected tab again
        // does nothing.
        tlRanklist.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                presenter.loadBookList(rangeList.get(position)._id);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * The model must be stored before the section builders run, because each of them finds its
     * module through getModules, which reads this field.
     */
    public void bindHomeBookCity(final HomeBookCity homeBookCity) {
        this.homeBookCity = homeBookCity;
        initBannerView();
        initEditorRecommend();
        initFavourite();
        initLooking(homeBookCity);

        // The button row is always hidden in this layout, whatever the model holds.
        button_recycler_view.setVisibility(View.GONE);

        // A new touch listener is set on every bind and replaces the last one; the counter itself
        // lives in slideCount.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only the finger release is counted, so one swipe adds one no matter how many
                // move events it produces.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    slideCount++;
                    paramAttr.home_slide_count = String.valueOf(slideCount);
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls.
                return false;
            }
        });
    }

    /**
     * Leaving the screen flushes the scroll count collected so far.
     */
    @Override
    public void onPause() {
        super.onPause();
        reportSlideCount();
    }

    /**
     * Sends the channel's scroll bean event, then a plain "homeScroll" event, then resets the
     * counter. For example, three swipes followed by a pause report home_slide_count "3", and the
     * next swipe starts again at "1". It returns early when paramAttr was never built or when
     * nothing was counted, so a repeated pause does not resend.
     */
    private void reportSlideCount() {

        if (paramAttr == null || slideCount == 0)
            return;

        switch (pageType) {
            case 1:
                EventReporter.reportBeanEvent(getActivity(), "书城", "clickBookHovercount_boy", "手指滑动监测", paramAttr);
                break;
            case 2:
                EventReporter.reportBeanEvent(getActivity(), "书城", "clickBookHovercount_girl", "手指滑动监测", paramAttr);
                break;
            case 3:
                EventReporter.reportBeanEvent(getActivity(), "书城", "clickBookHovercount_publish", "手指滑动监测", paramAttr);
                break;
        }
        EventReporter.reportEvent(getActivity(), 0L, "homeScroll", "手指滑动监测");
        slideCount = 0;
    }

    private HomeBookCity homeBookCity;

    /**
     * Hides the banner when its module is missing, switched off or has no configs. Otherwise a new
     * adapter and indicator adapter are created on each bind.
     */
    private void initBannerView() {
        HomeBookCity.BookModules banner = getModules("1");
        if (banner == null || banner.home_status.equals(disabledStatus)
                || banner.book_config == null || banner.book_config.isEmpty()) {
            rl_banner.setVisibility(View.GONE);
            return;
        }
        rl_banner.setVisibility(View.VISIBLE);
        // The banner's own indicator is turned off; the dots come from rvIndicator below.
        recycler.setShowIndicator(false);
        recycler.setAutoPlaying(true);

        BannerAdapter bannerAdapter = new BannerAdapter(getContext(), banner.book_config);
        bannerAdapter.setClickListener(this);
        recycler.setAdapter(bannerAdapter);
        // Uses the same height formula as initView, so the banner size stays the same after the
        // adapter is set.
        NotchUtil.setViewSize(recycler, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ((ScreenUtils.getScreenWidth() - ScreenUtils
                        .dpToPxRounded(20f)) * 0.44117647F));

        // The indicator adapter is given the same item count as the banner and registered as the
        // banner's indicator change listener. For example, five banner configs give five indicator
        // items.
        BannerIndicatorAdapter indicatorAdapter = new BannerIndicatorAdapter();
        indicatorAdapter.setItemCount(banner.book_config.size());
        recycler.setOnIndicatorChangeListener(indicatorAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvIndicator.setLayoutManager(layoutManager);
        rvIndicator.setAdapter(indicatorAdapter);

    }

    /**
     * Handles a banner tap: it logs the tap, routes the item with the banner module's name and id,
     * then tracks it. The position is passed to handleCategoryClick unchanged.
     */
    @Override
    public void onItemClick(View itemView, int position, HomeBookCity.BookConfig item) {
        BaiduStatLogger.logBannerClick(getContext(), pageTag, item.name);
        handleCategoryClick(item, position, getModules("1").name, getModules("1").id);
        switch (pageType) {
            case 1:
                // The tracked book id is book_info._id only for category "2" (a book). Any other
                // category, such as "5", sends "0".
                trackEvent("男", "clickBookBanner_boy", "男生banner图点击", getModules("1").id, getModules("1").name, item.id, item.category.equals("2") ? item.book_info._id : "0", item.category, item.relation_id);
                break;
            case 2:
                trackEvent("女", "clickBookBanner_girl", "女生banner图点击", getModules("1").id, getModules("1").name, item.id, item.category.equals("2") ? item.book_info._id : "0", item.category, item.relation_id);
                break;
            case 3:
                trackEvent("出版", "clickBookBanner_press", "出版banner图点击", getModules("1").id, getModules("1").name, item.id, item.category.equals("2") ? item.book_info._id : "0", item.category, item.relation_id);
                break;
        }
    }

    /**
     * 书城埋点
     */
    private void trackEvent(String sex, String appEvent, String pageEvent, String pageEventId,
                            String pageEventName, String pageEventSku, String pageEventParam,
                            String pageEventParam2, String pageEventParam3) {
        // A new local ParamAttr hides the field of the same name, so click events never change the
        // scroll payload that reportSlideCount sends.
        sex = genderTag(sex);
        ParamAttr paramAttr = new ParamAttr();
        paramAttr.type = "1";
        paramAttr.event_name = appEvent;
        paramAttr.page_name = "书城";
        paramAttr.nick_name = pageEvent;
        paramAttr.home_book_id = pageEventId;
        paramAttr.home_book_name = pageEventName;
        paramAttr.home_book_gender = sex;
        paramAttr.home_book_config_id = pageEventSku;
        paramAttr.home_book_bookid = pageEventParam;
        paramAttr.home_book_config_category = pageEventParam2;
        paramAttr.home_book_relation_id = pageEventParam3;
        // Each click is reported twice: as a bean event carrying the full payload, and as a plain
        // event with the module id and name.
        EventReporter.reportBeanEvent(getActivity(), "书城", appEvent, pageEventName, paramAttr);
        EventReporter.reportEvent(getActivity(), 0L, appEvent, pageEventId, pageEventName);
    }

    /**
     * Turns the channel label into the gender code. For example, "女" gives "female", and any label
     * outside the three known ones gives "selectBook".
     */
    private String genderTag(String sex) {
        return sex.equals("男") ? "male" :
                (sex.equals("女") ? "female" :
                        (sex.equals("出版") ? "press" : "selectBook"));
    }

    /**
     * Items shown in the editor recommend grid, capped at eight by initEditorRecommend.
     */
    List<HomeBookCity.BookConfig> configs = new ArrayList<>();

    /**
     * 编辑推荐页面
     */
    private void initEditorRecommend() {
        // Hides the editor recommend section under the same rules as the banner. Its title is
        // replaced only when the module has a non-empty name; otherwise the previous title stays.
        HomeBookCity.BookModules modules = getModules("3");
        if (modules == null || modules.home_status.equals(disabledStatus)
                || modules.book_config == null || modules.book_config.isEmpty()) {
            ll_editor_recommend.setVisibility(View.GONE);
            return;
        }
        ll_editor_recommend.setVisibility(View.VISIBLE);
        configs = modules.book_config;
        toBookInfo(configs.get(0));
        if (!TextUtils.isEmpty(modules.name)) {
            tv_recommend_name.setText(modules.name);
        }

        // Eight items in a four-column grid make two full rows. With eleven configs, items 0 to 7
        // are shown. subList is a view, and the module's own list keeps all eleven.
        if (configs.size() > 8) {//首页只展示前8个
            configs = configs.subList(0, 8);
        }
        if (modulesAdapter == null) {
            // Scrolling is turned off in both directions so the grid does not scroll on its own
            // inside the NestedScrollView and the outer view does all the scrolling.
            booklst.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            booklst.addItemDecoration(DecorationFactory
                    .createGridSpacingDecoration());
            modulesAdapter = new BookCityManFavouriteAdapter(booklst);
            modulesAdapter.setItems(configs);
            modulesAdapter.setOnItemClickCallback(recommendClickCallback);
            booklst.setAdapter(modulesAdapter);
        } else {
            modulesAdapter.setItems(configs);
        }
    }

    /**
     * 最爱
     */
    private void initFavourite() {
        // Hides the favourite section under the same rules as the other modules, and sets its
        // title from the module name.
        HomeBookCity.BookModules modules = getModules("7");
        if (modules == null || modules.home_status.equals(disabledStatus)
                || modules.book_config == null || modules.book_config.isEmpty()) {
            ll_favourite.setVisibility(View.GONE);
            return;
        }
        ll_favourite.setVisibility(View.VISIBLE);
        tv_favourite.setText(modules.name);
        // Unlike the editor grid, the cut is written back into the module. Later getModules("7")
        // lookups, including the "more" tap, see at most eight configs.
        if (modules.book_config != null && modules.book_config.size() > 8) {
            modules.book_config = modules.book_config.subList(0, 8);
        }
        // Four columns with non-scrolling layout, set up only once, as for the editor grid.
        if (favouriteAdapter == null) {
            rv_favourite.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            rv_favourite.addItemDecoration(DecorationFactory
                    .createGridSpacingDecoration());
            favouriteAdapter = new BookCityManFavouriteAdapter(rv_favourite);
            favouriteAdapter.setItems(modules.book_config);
            favouriteAdapter.setOnItemClickCallback(favouriteClickCallback);
            rv_favourite.setAdapter(favouriteAdapter);
        } else {
            favouriteAdapter.setItems(modules.book_config);
        }
    }

    /**
     * 大家正在看
     */
    public void initLooking(HomeBookCity homeBookCity) {
        // When the model has no everybody_looks list, the section is filled from the
        // CollectionManager collection instead. This only happens after an earlier bind has
        // created the adapter; before that, the method just returns and the section keeps its XML
        // state.
        if (homeBookCity == null || homeBookCity.everybody_looks == null) {
            if (lookingAdapter == null) {
                return;
            }
            List<BookListsBean> books = CollectionManager.getInstance().getCollection();
            if (books == null || books.size() == 0) {
                ll_looking.setVisibility(View.GONE);
            } else {
                ll_looking.setVisibility(View.VISIBLE);
            }
            // The section hides when the collection is empty, but the adapter still gets the list
            // and is told to redraw, so it always matches the visibility.
            lookingAdapter.setItems(books);
            lookingAdapter.notifyDataSetChanged();
            return;
        }
        // With server data, the section is always shown under a fixed title.
        ll_looking.setVisibility(View.VISIBLE);
        tv_looking.setText("大家正在看");
        if (lookingAdapter == null) {
            rv_looking.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Every row, the first one included, gets a top gap of 20dp.
            rv_looking.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = ScreenUtils.dpToPxRounded(20f);
                }
            });

            // A vertical list with scrolling turned off, built only once; later binds just replace
            // the items.
            lookingAdapter = new BookCityChoiceAtBookAdapter(rv_looking);
            lookingAdapter.setItems(homeBookCity.everybody_looks);
            rv_looking.setAdapter(lookingAdapter);
            lookingAdapter.setOnItemClickCallback(allReadClickCallback);
        } else {
            lookingAdapter.setItems(homeBookCity.everybody_looks);
        }
    }

    BaseRecyclerAdapter.OnItemClickCallback iconClickCallback =
            new BaseRecyclerAdapter.OnItemClickCallback() {
                @Override
                public void onItemClick(View itemView, Object item, int position) {
                    HomeBookCity.BookConfig config = (HomeBookCity.BookConfig) item;
                    BaiduStatLogger.logBookNavigationClick(getActivity(), pageTag, config.name);
                    handleCategoryClick((HomeBookCity.BookConfig) item, position, getModules("2").name, getModules("2").id);
                    switch (pageType) {
                        case 1:
                            trackEvent("男", "clickBookNav_boy", "点击导航", getModules("2").id, getModules("2").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                        case 2:
                            trackEvent("女", "clickBookNav_girl", "点击导航", getModules("2").id, getModules("2").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                        case 3:
                            trackEvent("出版", "clickBookNav_press", "点击导航", getModules("2").id, getModules("2").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                    }
                }
            };

    /**
     * Handles editor recommend taps. It returns early if module "3" has gone away. When the module
     * holds more than three configs, the position passed on is moved up by one. For example, with
     * six configs a tap at position 2 is routed as 3; with three configs it stays 2.
     */
    BaseRecyclerAdapter.OnItemClickCallback recommendClickCallback =
            new BaseRecyclerAdapter.OnItemClickCallback() {
                @Override
                public void onItemClick(View itemView, Object item, int position) {
                    HomeBookCity.BookModules modules = getModules("3");
                    if (modules == null || modules.book_config == null) {
                        return;
                    }
                    int count = modules.book_config.size();
                    HomeBookCity.BookConfig config = (HomeBookCity.BookConfig) item;
                    BaiduStatLogger.logHotRecommendClick(getContext(), pageTag, config.name);
                    handleCategoryClick((HomeBookCity.BookConfig) item, count > 3 ? position + 1 : position,
                            getModules("3").name, getModules("3").id);
                    switch (pageType) {
                        case 1:
                            trackEvent("男", "clickBookRecommend_boy", "精品推荐", getModules("3").id, getModules("3").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                        case 2:
                            trackEvent("女", "clickBookRecommend_girl", "精品推荐", getModules("3").id, getModules("3").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                        case 3:
                            trackEvent("出版", "clickBookRecommend_press", "精品推荐", getModules("3").id, getModules("3").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                    }
                }
            };

    BaseRecyclerAdapter.OnItemClickCallback categoryClickCallback =
            new BaseRecyclerAdapter.OnItemClickCallback() {
                @Override
                public void onItemClick(View itemView, Object item, int position) {
                    HomeBookCity.BookConfig config = (HomeBookCity.BookConfig) item;
                    BaiduStatLogger.logHotClassClick(getContext(), pageTag, config.name);
                    handleCategoryClick((HomeBookCity.BookConfig) item, position, getModules("5").name, getModules("5").id);
                    switch (pageType) {
                        case 1:
                            trackEvent("男", "clickBookCategory_boy", "热门分类", getModules("5").id, getModules("5").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                        case 2:
                            trackEvent("女", "clickBookCategory_girl", "热门分类", getModules("5").id, getModules("5").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                        case 3:
                            trackEvent("出版", "clickBookCategory_press", "热门分类", getModules("3").id, getModules("3").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                    }

                }
            };

    BaseRecyclerAdapter.OnItemClickCallback listClickCallback =
            new BaseRecyclerAdapter.OnItemClickCallback() {
                @Override
                public void onItemClick(View itemView, Object item, int position) {
                    HomeBookCity.BookConfig config = (HomeBookCity.BookConfig) item;
                    BaiduStatLogger.logClassClick(getContext(), pageTag, config.name);
                    handleCategoryClick((HomeBookCity.BookConfig) item, position, getModules("6").name, getModules("6").id);
                    switch (pageType) {
                        case 1:
                            trackEvent("男", "clickBookList_boy", "书单推荐", getModules("6").id, getModules("6").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                        case 2:
                            trackEvent("女", "clickBookList_girl", "书单推荐", getModules("6").id, getModules("6").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                        case 3:
                            trackEvent("出版", "clickBookList_press", "书单推荐", getModules("6").id, getModules("6").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                    }
                }
            };

    /**
     * 最爱
     */
    BaseRecyclerAdapter.OnItemClickCallback favouriteClickCallback =
            new BaseRecyclerAdapter.OnItemClickCallback() {
                // Favourite taps are logged with the channel tag plus "_favourite", such as
                // "girl_favourite", and routed with module "7"'s name and id.
                @Override
                public void onItemClick(View itemView, Object item, int position) {
                    HomeBookCity.BookConfig config = (HomeBookCity.BookConfig) item;
                    BaiduStatLogger.logHotRecommendClick(getContext(), pageTag + "_favourite", config.name);
                    handleCategoryClick((HomeBookCity.BookConfig) item, position, getModules("7").name, getModules("7").id);
                    switch (pageType) {
                        case 1:
                            trackEvent("男", "clickBookFavorite_boy", "男生最爱", getModules("7").id, getModules("7").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                        case 2:
                            trackEvent("女", "clickBookFavorite_girl", "女生最爱", getModules("7").id, getModules("7").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                        case 3:
                            trackEvent("出版", "clickBookFavorite_press", "出版最爱", getModules("7").id, getModules("7").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                            break;
                    }
                }
            };
    /**
     * The ranges behind the ranking tabs, capped at five. It stays empty until showRankTabs runs,
     * and isShowHot then reads false.
     */
    List<RangeList.Range> rangeList = new ArrayList<>();
    //排行榜单点击
    BaseRecyclerAdapter.OnItemClickCallback rankClickCallback =
            new BaseRecyclerAdapter.OnItemClickCallback() {
                @Override
                public void onItemClick(View itemView, Object item, int position) {
                    // Ranking items are tracked with the book's _id as both module id and book id,
                    // and the config fields are left empty. After that the detail page opens. An
                    // ArrayIndexOutOfBoundsException while starting it shows a toast instead of
                    // crashing the tap.
                    BookListsBean listsBean = (BookListsBean) item;
                    //坑埋点
                    switch (pageType) {
                        case 1:
                            trackEvent("男", "clickRankRanking", "男生排行榜书点击", listsBean._id, listsBean.title, "", listsBean._id, "", "");
                            break;
                        case 2:
                            trackEvent("女", "clickRankRanking", "女生排行榜书点击", listsBean._id, listsBean.title, "", listsBean._id, "", "");
                            break;
                        case 3:
                            trackEvent("出版", "clickRankRanking", "出版排行榜书点击", listsBean._id, listsBean.title, "", listsBean._id, "", "");
                            break;
                    }
                    try {
                        BookDetialActivity.start(getContext(), listsBean._id);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        showToast("哎呀,好像点不进去,换个姿势试试");
                    }
                }
            };

    /**
     * "Everyone is reading" taps use PathConfig.moduleSource as the module name and "0" as the
     * module id, both for the filter load and for the detail page. The event sends category "2"
     * and the book id as the relation id.
     */
    BaseRecyclerAdapter.OnItemClickCallback allReadClickCallback =
            new BaseRecyclerAdapter.OnItemClickCallback() {
                @Override
                public void onItemClick(View itemView, Object item, int position) {
                    BaiduStatLogger.logWelookClick(getContext(), pageTag, ((BookListsBean) item).title);
                    presenter.loadBooksByFilter(PathConfig.moduleSource, "0", ((BookListsBean) item).title,
                            "" + ((BookListsBean) item).type, ((BookListsBean) item)._id, position);
                    BookDetialActivity.startFromModule(getContext(), ((BookListsBean) item)._id, PathConfig.moduleSource, "0");
                    switch (pageType) {
                        case 1:
                            trackEvent("男", "clickBookAllread_boy", "大家都在看", "0", PathConfig.moduleSource, "0", ((BookListsBean) item)._id, "2", ((BookListsBean) item)._id);
                            break;
                        case 2:
                            trackEvent("女", "clickBookAllread_girl", "大家都在看", "0", PathConfig.moduleSource, "0", ((BookListsBean) item)._id, "2", ((BookListsBean) item)._id);
                            break;
                        case 3:
                            trackEvent("出版", "clickBookAllread_press", "大家都在看", "0", PathConfig.moduleSource, "0", ((BookListsBean) item)._id, "2", ((BookListsBean) item)._id);
                            break;
                    }
                }
            };

    LookingAtAdapter.AddBookListener addBookListener = new LookingAtAdapter.AddBookListener() {
        @Override
        public void onBookAdded(String bookName, String bookId) {
            switch (pageType) {
                case 1:
                    trackEvent("男", "clickBookAddshelf_boy", "加入书架", "0", PathConfig.moduleSource, "0", bookId, "2", bookId);
                    break;
                case 2:
                    trackEvent("女", "clickBookAddshelf_girl", "加入书架", "0", PathConfig.moduleSource, "0", bookId, "2", bookId);
                    break;
                case 3:
                    trackEvent("出版", "clickBookAddshelf_press", "加入书架", "0", PathConfig.moduleSource, "0", bookId, "2", bookId);
                    break;
            }
        }
    };

    /**
     * Pull to refresh repeats the two initial requests. The null check covers a refresh before the
     * presenter has been injected.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadBookCity(pageType);
            presenter.loadRanking(pageType);
        }
    }

    /**
     * Handles the three "more" entries. The editor and favourite entries do nothing until a model
     * has been bound.
     */
    @OnClick({R.id.chief_more, R.id.tv_all_ranking, R.id.tv_favourite_more})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.chief_more:
                if (homeBookCity != null) {
                    // The logging label uses "男生-" for channel 1 and "女生-" for every other
                    // channel.
                    BaiduStatLogger.logBooklistClick(getContext(), (pageType == 1 ? "男生-" : "女生-") + getModules("3").name);
                    // The more page is opened with the modules_type of the module's first config,
                    // so module "3" must have at least one config.
                    MoreClassifyActivity.startWithConfig(getContext(),
                            getModules("3").book_config.get(0).modules_type, getModules("3").name,
                            getModules("3").id, "0", "recommend");
                    switch (pageType) {
                        case 1:
                            trackEvent("男", "clickBookRecommendMore_boy", "男生主编推荐更多", getModules("3").id, getModules("3").name, "0", "0", "0", "0");
                            break;
                        case 2:
                            trackEvent("女", "clickBookRecommendMore_girl", "女生主编推荐更多", getModules("3").id, getModules("3").name, "0", "0", "0", "0");
                            break;
                        case 3:
                            trackEvent("出版", "clickBookRecommendMore_press", "女生主编推荐更多", getModules("3").id, getModules("3").name, "0", "0", "0", "0");
                            break;
                    }
                }

                break;
            case R.id.tv_all_ranking:
                // Converts the 1-based channel to a 0-based category and passes the selected tab.
                // For example, channel 2 on tab 3 opens category 1, tab 3.
                BillActivity.startWithCategory(getContext(), pageType - 1, tlRanklist.getCurrentTab());
                break;
            case R.id.tv_favourite_more:
                if (homeBookCity == null) {
                    return;
                }
                switch (pageType) {
                    case 1:
                        trackEvent("男", "clickBookAllreadMore_boy", "男生最爱更多", getModules("7").id, getModules("7").name, "0", "0", "0", "0");
                        BaiduStatLogger.logBooklistClick(getContext(), "男生-" + getModules("7").name);
                        break;
                    case 2:
                        trackEvent("女", "clickBookAllreadMore_girl", "女生最爱更多", getModules("7").id, getModules("7").name, "0", "0", "0", "0");
                        BaiduStatLogger.logBooklistClick(getContext(), "女生-" + getModules("7").name);
                        break;
                    case 3:
                        trackEvent("出版", "clickBookAllreadMore_press", "女生最爱更多", getModules("7").id, getModules("7").name, "0", "0", "0", "0");
                        BaiduStatLogger.logBooklistClick(getContext(), "出版-" + getModules("7").name);
                        break;
                }
                // As with the editor entry, this needs module "7" with at least one config.
                MoreClassifyActivity.startWithConfig(getContext(),
                        getModules("7").book_config.get(0).modules_type, getModules("7").name,
                        getModules("7").id, "0", "bestLove");
                break;
        }
    }

    /**
     * Banner autoplay follows the fragment's visibility, and a change in visibility also flushes
     * the scroll count. The null check skips both before the views are bound.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (recycler != null) {
            recycler.setPlaying(visible);

            reportSlideCount();
        }
    }

    /**
     * 根据类型获取首个模块
     */
    private HomeBookCity.BookModules getModules(String type) {
        // Maps a module type to the first entry of its list in the model: "1" banner, "2" icon,
        // "3" home_recommend, "4" book_single, "5" hot_category, "6" modules_recommend, "7"
        // best_love, "8" ranking_list. It returns null when no model is bound, the list is null or
        // empty, or the type is unknown. Many callers use the result without checking it.
        if (homeBookCity != null) {
            switch (type) {
                case "1":
                    if (homeBookCity.banner_list != null && !homeBookCity.banner_list.isEmpty()) {
                        return homeBookCity.banner_list.get(0);
                    }
                    break;
                case "2":
                    if (homeBookCity.icon != null && !homeBookCity.icon.isEmpty()) {
                        return homeBookCity.icon.get(0);
                    }
                    break;
                case "3":
                    if (homeBookCity.home_recommend != null && !homeBookCity.home_recommend.isEmpty()) {
                        return homeBookCity.home_recommend.get(0);
                    }
                    break;
                case "4":
                    if (homeBookCity.book_single != null && !homeBookCity.book_single.isEmpty() && homeBookCity.book_single.size() > 0) {
                        return homeBookCity.book_single.get(0);
                    }
                    break;
                case "5":
                    if (homeBookCity.hot_category != null && !homeBookCity.hot_category.isEmpty()) {
                        return homeBookCity.hot_category.get(0);
                    }
                    break;
                case "6":
                    if (homeBookCity.modules_recommend != null && !homeBookCity.modules_recommend.isEmpty()) {
                        return homeBookCity.modules_recommend.get(0);
                    }
                    break;
                case "7":
                    if (homeBookCity.best_love != null && !homeBookCity.best_love.isEmpty()) {
                        return homeBookCity.best_love.get(0);
                    }
                    break;
                case "8":
                    if (homeBookCity.ranking_list != null && !homeBookCity.ranking_list.isEmpty()) {
                        return homeBookCity.ranking_list.get(0);
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * Picks the book to stand for a config: the config's book_info for category "2", the first
     * entry of book_list for category "4", and otherwise a new BookInfo built from image_url, name
     * and id. For example, a category "1" config named "X" gives a BookInfo titled "X" with the
     * config's id.
     */
    public HomeBookCity.BookInfo toBookInfo(HomeBookCity.BookConfig config) {
        HomeBookCity.BookInfo bookInfo;
        if (config.category.equals("2") && config.book_info != null) {
            bookInfo = config.book_info;
        } else if (config.category.equals("4") && config.book_list != null && config.book_list.size() > 0) {
            bookInfo = config.book_list.get(0);
        } else {
            // BookInfo is an inner class, so a throwaway HomeBookCity instance is needed as its
            // enclosing object.
            bookInfo = (new HomeBookCity()).new BookInfo();
            bookInfo.cover = config.image_url;
            bookInfo.title = config.name;
            bookInfo._id = config.id;
        }
        return bookInfo;
    }


    /**
     * Handles link-type configs. Link type "1" is an external page and "2" an in-app page chosen
     * by a code in link_url; any other type does nothing.
     */
    private void handleLinkClick(HomeBookCity.BookConfig item, Context context) {
        // 处理link
        switch (item.link_type) {
            case "1": // 外部链接，需要判断是否为新人专享
                // An external URL whose "flag" query parameter is "new" goes out on the event bus
                // as "main_login_web" when no one is logged in. In every other case the web page
                // opens with its share flag and activity id.
                if (FormatUtils.getQueryParam(item.link_url, "flag").equals("new")
                        && !presenter.isLoggedIn()) {
                    EventBus.get().post("main_login_web", item.link_url);
                } else {
                    Intent i = new Intent();
                    i.putExtra("url", item.link_url);
                    i.putExtra("activitytype", item.activity_id);
                    i.putExtra("iscanshare", item.is_share == 1);
                    i.setClass(context, WebViewActionActivity.class);
                    context.startActivity(i);
                }
                break;
            case "2": // 应用内页面
                // Unknown page codes fall through and open nothing.
                switch (item.link_url) {
                    case "1": // 分类
                        CatTabActivity.start(context);
                        break;
                    case "2": // 榜单
                        BillActivity.start(context);
                        break;
                    // Codes "3" and "6" lead to the same sign-in task page, or to login when no
                    // one is logged in.
                    case "3": // 签到
                        if (presenter.isLoggedIn()) {
                            SignScoreTaskActivity.start(context);
                        } else {
                            LoginActivity.start(context);
                        }
                        break;
                    case "4": // 我的金币
                        if (presenter.isLoggedIn()) {
                            // The stored login token is added as a query parameter to the wallet
                            // page address.
                            String token = Prefs.getString(getContext(), "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                            startActivity(new Intent(getContext(), CurrencyWebActivity.class)
                                    .putExtra("url", ("https://api.novel.example/Public/view/apph5/#/MyIntegral?token=" + token))
                                    .putExtra("title", "我的金币"));
                        } else {
                            LoginActivity.start(context);
                        }
                        break;
                    case "5":
                        BaiduStatLogger.logGameCenterClick(context, "书城");
                        // Opens the URL taken from the ad config that initPageData cached.
                        IntentUtils.openUrl(context, adConfig.entUrl);
                        break;
                    case "6":
                        if (presenter.isLoggedIn()) {
                            SignScoreTaskActivity.start(context);
                        } else {
                            LoginActivity.start(context);
                        }
                        break;
                    case "7": // 邀请好友
                        if (presenter.isLoggedIn()) {
                            WebViewActivity.startInvite(getContext(), presenter.getUser());
                        } else {
                            LoginActivity.start(context);
                        }
                        break;
                    case "8":
                        PointActivity.start(getActivity());
                        break;
                }
                break;
        }
    }


    /**
     * 根据category跳转
     */
    private void handleCategoryClick(HomeBookCity.BookConfig item, int position, String pageEvent, String pageEventId) {// 处理不同的category点击
        // Routes a tapped config by its category. pageEvent and pageEventId are the source
        // module's name and id, and are passed on to the filter load and the detail page. Unknown
        // categories do nothing.
        switch (item.category) {
            // Same "new"-flag login rule as link type "1", but started from the fragment instead
            // of from a given context.
            case "1": // 外部H5页面
                if (FormatUtils.getQueryParam(item.link_url, "flag").equals("new")
                        && !presenter.isLoggedIn()) {
                    EventBus.get().post("main_login_web", item.link_url);
                } else {
                    Intent i = new Intent();
                    i.putExtra("url", item.link_url);
                    i.putExtra("activitytype", item.activity_id);
                    i.putExtra("iscanshare", item.is_share == 1);
                    i.setClass(getContext(), WebViewActionActivity.class);
                    startActivity(i);
                }
                break;
            case "2": // 书籍
                // A book config without book_info is ignored: there is no filter load and no
                // navigation.
                if (item.book_info != null) {
                    presenter.loadBooksByFilter(pageEvent, pageEventId, item.book_info.title, (item.book_info.sourceType), item.book_info._id, position);
                    BookDetialActivity.startFromModule(getContext(), item.book_info._id, pageEvent, pageEventId);
                }
                break;
            case "3": // 分类
                // A relation id opens that category, and the publishing channel (3) also passes
                // cate_gender. Without a relation id, the category tabs open instead.
                if (!TextUtils.isEmpty(item.relation_id)) {
                    if (pageType == 3) {
                        CatActivity.startWithIdAndPublish(getContext(), item.relation_id, item.cate_gender);
                    } else {
                        CatActivity.startWithId(getContext(), item.relation_id);
                    }
                } else {
                    CatTabActivity.start(getContext());
                }
                break;
            case "4": // book_list分类
                switch (pageType) {
                    case 1:
                        BaiduStatLogger.logBooklistClick(getContext(), "男生-" + item.name + item.relation_id);
                        break;
                    case 2:
                        BaiduStatLogger.logBooklistClick(getContext(), "女生-" + item.name + item.relation_id);
                        break;
                    case 3:
                        BaiduStatLogger.logBooklistClick(getContext(), "出版-" + item.name + item.relation_id);
                        break;
                }
                // A position of -1 opens the plain list page; any other position opens the list
                // variant and passes the position as text.
                if (position != -1) {
                    MoreClassifyActivity.startWithList(getContext(), item.modules_type, item.name, String.valueOf(position), item.id, "", "");
                } else {
                    MoreClassifyActivity.start(getContext(),
                            item.modules_type, item.name, item.id);
                }
                break;
            case "5": // 处理link
                handleLinkClick(item, getContext());
                break;
            // Opens a mini program using the config's app_id and jump_url.
            case "6": // 小程序
                WeChatMiniAppLauncher.openMiniApp(item.app_id, item.jump_url);
                break;
            case "7": // 榜单
                // relation_id has to parse as an integer here. Channel 1 maps to category 0 and
                // every other channel to 1. For example, relation_id "2" in channel 3 opens
                // category 1, entry 2.
                if (!TextUtils.isEmpty(item.relation_id)) {
                    BillActivity.startWithCategory(getContext(), pageType == 1 ? 0 : 1, Integer.valueOf(item.relation_id));
                } else {
                    BillActivity.start(getContext());
                }
                break;
            case "8": // 视频
                BaiduStatLogger.logVideoAdClick(getContext(), "休闲视频");
                // The presenter shows a reward video; nothing else happens on this tap.
                presenter.showRewardVideo();
                break;
            case "9":
                // Categories "9" and "10" both pass relation_id on as the topic or book-comment
                // id.
                startActivity(new Intent(getContext(), TopicDetailsActivity.class)
                        .putExtra("topicid", item.relation_id));
                break;
            case "10":
                BookCommentListActivity.start(getContext(), item.relation_id);
                break;
            case "11":
                startActivity(new Intent(getContext(), TopicSquareActivity.class));
                break;
            case "12":
                startActivity(new Intent(getActivity(), NoAdverActivity.class));
                break;
        }
    }

    /**
     * The title comes from module "8"'s config at the tapped position, not from the config passed
     * in, so module "8" must exist and hold at least position + 1 configs.
     */
    @Override
    public void onConfigClick(HomeBookCity.BookConfig config, int position) {
        BaiduStatLogger.logMonthRecommendClick(getContext(), pageTag, config.name);
        String name = getModules("8").book_config.get(position).name;
        MoreClassifyActivity.startWithList(getContext(), config.modules_type, name, String.valueOf(position), getModules("8").id, config.id, "monthBook");
        switch (pageType) {
            case 1:
                BaiduStatLogger.logBooklistClick(getContext(), "男生-" + config.name + config.relation_id);
                trackEvent("男", "clickBookSpecial_boy", "男生活动专题", getModules("8").id, getModules("8").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                break;
            case 2:
                BaiduStatLogger.logBooklistClick(getContext(), "女生-" + config.name + config.relation_id);
                trackEvent("女", "clickBookSpecial_girl", "女生活动专题", getModules("8").id, getModules("8").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                break;
            case 3:
                BaiduStatLogger.logBooklistClick(getContext(), "出版-" + config.name + config.relation_id);
                trackEvent("出版", "clickBookSpecial_press", "出版活动专题", getModules("8").id, getModules("8").name, config.id, config.category.equals("2") ? config.book_info._id : "0", config.category, config.relation_id);
                break;
        }
    }

    @Override
    public void onBookClick(String tag, String name, String bookId, int position) {
        // Reads module "8"'s config at the same position. Its id is tracked, while the filter load
        // uses the tag, name and bookId given by the caller.
        HomeBookCity.BookConfig config = getModules("8").book_config.get(position);
        presenter.loadBooksByFilter(getModules("8").name, getModules("8").id, tag, name, bookId, position);
        switch (pageType) {
            case 1:
                trackEvent("男", "clickBookSpecialbook_boy", "男生活动书籍", getModules("8").id, getModules("8").name, config.id, bookId, "2", bookId);
                break;
            case 2:
                trackEvent("女", "clickBookSpecialbook_girl", "女生活动书籍", getModules("8").id, getModules("8").name, config.id, bookId, "2", bookId);
                break;
            case 3:
                trackEvent("出版", "clickBookSpecialbook_press", "出版活动书籍", getModules("8").id, getModules("8").name, config.id, bookId, "2", bookId);
                break;
        }
    }

    /**
     * An empty or null list hides only the book grid; the tabs stay. Eight books in two columns
     * make four rows, so with twelve books the first eight are shown.
     */
    public void showRankBooks(List<BookListsBean> listsBeans) {
        if (listsBeans == null || listsBeans.size() == 0) {
            rv_ranklist.setVisibility(View.GONE);
            return;
        }
        rv_ranklist.setVisibility(View.VISIBLE);

        if (listsBeans.size() > 8) {
            listsBeans = listsBeans.subList(0, 8);
        }
        if (rankAdapter == null) {
            rv_ranklist.setLayoutManager(new GridLayoutManager(getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            // Set up only once, like the other grids, but with the decoration variant that has a
            // header.
            rv_ranklist.addItemDecoration(DecorationFactory
                    .createGridSpacingWithHeaderDecoration());
            rankAdapter = new EditorChoiceAdapter(rv_ranklist, listsBeans, pageTag + "_favourite");
            rankAdapter.setOnItemClickCallback(rankClickCallback);
            // The hot flag is read again on every bind, so switching tabs updates it through the
            // setItems path.
            rankAdapter.selectable = isShowHot();
            rv_ranklist.setAdapter(rankAdapter);
        } else {
            rankAdapter.selectable = isShowHot();
            rankAdapter.setItems(listsBeans);
        }
    }

    //获取是否显示热点。
    public boolean isShowHot() {
        // Reads the hot flag of the range under the selected tab, with a bounds check. An empty
        // rangeList, or a tab index past its end, returns false. A range shows hot only when
        // is_show_hot is exactly 1.
        if (rangeList != null && rangeList.size() > tlRanklist.getCurrentTab()) {
            return rangeList.get(tlRanklist.getCurrentTab()).is_show_hot == 1;
        } else {
            return false;
        }
    }
}
