/*
 * Builds and fills a curated book-city page inside a pull-to-refresh NestedScrollView: a banner
 * carousel with a separate indicator list, an editor-pick grid, male and female favourite grids,
 * and a paged liked-books list. lazyLoad runs initViews, which sets up the lists and asks
 * presenter3 for the network state and the first liked-books page; bindData, showLikeBooks and
 * appendLikeBooks then put data into the sections. Clicks on QualitySelect sections read section
 * names and ids from the stored qualitySelect, then pass the entry to handleItemClick, which
 * routes by entry type, and to reportItemEvent for analytics. needsLoadMore gates paging,
 * needsReload defers a reload, and slideCount with hoverEvent track swipes.
 */
package com.rendatra.novel.ui.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.library.banner.BannerLayout;
import com.rendatra.novel.PathConfig;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.book.CatActivity;
import com.rendatra.novel.ui.book.MoreBookChoiceActivity;
import com.rendatra.novel.ui.bookstack.BillActivity;
import com.rendatra.novel.ui.bookstack.CatTabActivity;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.rendatra.novel.ui.topic.TopicSquareActivity;
import com.rendatra.novel.ui.user.data.UserHobbyActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.oldscore.PointActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.DecorationFactory;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.TextViewUtils;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActivity;
import com.rendatra.novel.utils.wechat.WeChatMiniAppLauncher;
import com.github.tj.ParamAttr;
import com.event.bus.EventBus;
import com.event.bus.annotation.Subscribe;
import com.event.bus.annotation.Tag;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.util.IntentUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.util.Prefs;
import com.x.service.entity.ChoiceLikeBook;
import com.x.service.entity.QualitySelect;

import java.util.List;

/**
 * Acts as the refresh listener for ptrFrame, the rank-item listener and the banner click listener,
 * so those callbacks all land in this fragment and share qualitySelect.
 */
public class BookCityChoiceFragment extends FragmentView<BookCityChoicePresenter> implements SwipeRefreshLayout.OnRefreshListener, BookCityChoicePopularityAdapter.OnRankItemClickListener, QualitySelectBannerAdapter.OnBannerClickListener {
    /**
     * The banner carousel; its built-in indicator is turned off in initViews and rvIndicator shows
     * the position instead.
     */
    @BindView(R.id.pager)
    BannerLayout recycler;
    @BindView(R.id.rv_indicator)
    RecyclerView rvIndicator;
    @BindView(R.id.rv_edit_recommand)
    RecyclerView rv_editor;
    @BindView(R.id.ptr_frame)
    SwipeRefreshLayout ptrFrame;
    @BindView(R.id.ll_allview)
    LinearLayout llAllView;
    @BindView(R.id.nonet_tip)
    View noNetView;
    @BindView(R.id.ll_man_favourite)
    LinearLayout ll_man_favourite;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.rv_man_favourite)
    RecyclerView rv_man_favourite;
    @BindView(R.id.rv_girl_favourite)
    RecyclerView rv_girl_favourite;
    @BindView(R.id.rv_looking)
    RecyclerView rv_looking;
    @BindView(R.id.tv_girl_favourite_divider_bottom)
    View tv_girl_favourite_divider_bottom;
    @BindView(R.id.tv_man_favourite_divider_bottom)
    View tv_man_favourite_divider_bottom;

    @BindView(R.id.tv_man_favourite_name)
    TextView tv_man_favourite_name;
    @BindView(R.id.tv_girl_favourite_name)
    TextView tv_girl_favourite_name;
    @BindView(R.id.tv_looking_label)
    TextView tv_looking_label;

    @BindView(R.id.chief_more)
    TextView tv_chief_more;
    @BindView(R.id.ll_girl_favourite)
    LinearLayout ll_girl_favourite;
    /**
     * Hidden and shown together with rv_editor and ll_recommend, so the whole editor-pick block
     * disappears when it has no items.
     */
    @BindView(R.id.vg_recommand)
    ViewGroup vg_recommend;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.button_recycler_view)
    RecyclerView button_recycler_view;
    @BindView(R.id.tv_recommand_name)
    TextView tv_recommend_name;
    @BindView(R.id.vg_man_favourite)
    LinearLayout vgManFavourite;
    @BindView(R.id.rl_banner)
    ViewGroup rl_banner;

    /**
     * Created on the first bindData whose home_recommend list is non-empty, then reused; later
     * binds only replace its items.
     */
    BookCityChoiceEditorAdapter editorAdapter;
    BookCityChoiceFavouriteAdapter manFavouriteAdapter;
    BookCityChoiceFavouriteAdapter girlFavouriteAdapter;
    BookCityChoiceLikeBookAdapter likeBookAdapter;
    /**
     * The last non-null QualitySelect given to bindData. Every QualitySelect click handler reads
     * section names and ids from it, so bindData must have run before those sections can be
     * clicked; the section adapters and the banner adapter are only created inside bindData.
     */
    QualitySelect qualitySelect;
    /**
     * Set by the "userlikebooks" bus event and cleared in onStart, so a burst of events causes one
     * reload the next time the fragment starts.
     */
    boolean needsReload;
    /**
     * Starts false, so no page is requested from scrolling until a first page has been shown. It
     * is cleared as soon as a load-more request fires and set again when showLikeBooks or
     * appendLikeBooks delivers items, so only one load-more request is outstanding at a time.
     */
    boolean needsLoadMore;
    /**
     * Number of finger lifts on the scroll view since the last swipe report; reportHoverStats
     * resets it to zero.
     */
    int slideCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookcity_choice;
    }


    /**
     * Only stops the refresh spinner; it loads nothing.
     */
    public void onVipClick() {
        ptrFrame.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration here and unregistration in onDestroy keep the subscriber active for the
        // fragment's whole life, including while it is stopped, so events that arrive while
        // another screen is shown still set needsReload. The two calls must stay paired.
        super.onCreate(savedInstanceState);
        EventBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared before loading so the next start does not reload again. Setting
        // pageIndex to 1 makes loadChoiceLikeBooks fetch the first page, which showLikeBooks then
        // uses to replace the list.
        if (needsReload) {
            needsReload = false;
            presenter3.pageIndex = 1;
            presenter3.loadChoiceLikeBooks();
        }
    }

    @Subscribe(tags = {@Tag("userlikebooks")})
    public void updateUserLikeBooks(String ignored) {
        needsReload = true;
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Does nothing while recycler is still null. Otherwise banner autoplay follows visibility,
        // and pending swipe counts are flushed on every visibility change.
        if (recycler != null) {
            recycler.setPlaying(visible);
            reportHoverStats();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flushes swipe counts so swipes made before leaving the screen are still reported.
        reportHoverStats();
    }

    private void reportHoverStats() {
        // Sends only after initViews has created hoverEvent and at least one swipe was counted.
        // Example: three finger lifts, then a pause, send one report with home_slide_count "3" and
        // reset the counter to 0; a second pause with no new swipes sends nothing.
        if (hoverEvent != null && slideCount != 0) {
            EventReporter.reportBeanEvent(getActivity(), "推荐", "clickBookHovercount_choice", "手指滑动监测", hoverEvent);
            EventReporter.sendCountEvent(getActivity(), 0L, "homeScroll", "手指滑动监测");
            slideCount = 0;
        }
    }

    @Override
    protected void initView() {
    }

    /**
     * Analytics payload reused for every swipe report; the touch listener writes home_slide_count
     * into it and reportHoverStats sends it.
     */
    ParamAttr hoverEvent;
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // View setup and the first data requests run here rather than in initView.
        initViews();
    }

    protected void initViews() {
        // The banner's own indicator is off because bindData attaches a BannerIndicatorAdapter in
        // rvIndicator as the indicator-change listener.
        recycler.setShowIndicator(false);
        recycler.setAutoPlaying(true);
        // Banner height is the screen width minus 20dp, times 0.44117647, truncated to int.
        // Example: a 1080px-wide screen where 20dp is 55px gives 1025 * 0.44117647 ≈ 452.2, so the
        // height is 452px.
        NotchUtil.setViewSize(recycler, -1, (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxRounded(20.0F)) * 0.44117647F));
        // Scrolling is disabled in both directions so the grid never scrolls on its own and the
        // outer NestedScrollView handles all scrolling. The same pattern is used for every list in
        // this method.
        rv_editor.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The editor grid uses the header variant of the spacing decoration, while the two
        // favourite grids use the plain grid spacing.
        rv_editor.addItemDecoration(DecorationFactory.createGridSpacingWithHeaderDecoration());
        rv_man_favourite.addItemDecoration(DecorationFactory.createGridSpacingDecoration());
        // The male and female favourite grids use four columns; the editor grid uses two.
        rv_man_favourite.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        rv_girl_favourite.addItemDecoration(DecorationFactory.createGridSpacingDecoration());
        rv_girl_favourite.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rv_looking.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Every item, including the first, gets a 20dp top gap; left, right and bottom offsets
        // stay as the superclass sets them.
        rv_looking.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ScreenUtils.dpToPxRounded(20.0F);
            }
        });
        // onScrollChanged further down has the OnScrollChangeListener signature and holds the
        // bottom-of-page paging check.
        scrollView.setOnScrollChangeListener(BookCityScrollListener.create(this));
        // Sets the colours of the pull-to-refresh spinner; the fragment itself handles onRefresh.
        ptrFrame.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        ptrFrame.setOnRefreshListener(this);
        TextViewUtils.applyBoldFonts(tv_recommend_name.getContext(), tv_recommend_name, tv_man_favourite_name, tv_girl_favourite_name, tv_looking_label);
        // Counts finished swipes on the page for the hover statistics.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP is counted, so a long drag counts once. Returning false leaves
                // the event unconsumed, so the scroll view still scrolls. hoverEvent is assigned
                // later in this same method, before any touch can reach this listener.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        slideCount++;
                        hoverEvent.home_slide_count = String.valueOf(slideCount);
                        break;
                }
                return false;
            }
        });
        Log.i("ubai98090", "    获取已请求数据");
        // Unlike onRefresh and onStart, pageIndex is not reset here, so whatever page index
        // presenter3 already holds is the one requested.
        this.presenter3.refreshNetworkState();
        this.presenter3.loadChoiceLikeBooks();
        // Each initViews run replaces hoverEvent, so fields other than the five set below start
        // out empty.
        hoverEvent = new ParamAttr();
        hoverEvent.type = "1";
        hoverEvent.event_name = "clickBookHovercount_choice";
        hoverEvent.page_name = "精选";
        hoverEvent.nick_name = "手指滑动监测";
        hoverEvent.home_book_gender = "selectBook";
    }

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getPresenter()).inject(this);
    }

    @Override
    public void onRefresh() {
        // Skipped while presenter3 is null. Otherwise it resets paging to the first page and
        // reloads the network state and the liked books, as onStart does for a deferred reload.
        if (presenter3 != null) {
            presenter3.pageIndex = 1;
            presenter3.refreshNetworkState();
            presenter3.loadChoiceLikeBooks();
        }
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
    }

    // Loads the next page of liked books once the page is scrolled to the bottom.
    final void onScrollChanged(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // canScrollVertically(1) is false only at the bottom of the page. needsLoadMore is cleared
        // before the request so the scroll callbacks that keep arriving while it is pending do not
        // send duplicates; it also stops paging once presenter3 reports hasMore as false.
        if (!scrollView.canScrollVertically(1) && presenter3.hasMore && needsLoadMore) {
            needsLoadMore = false;
            presenter3.loadChoiceLikeBooks();
        }
    }

    /**
     * Replaces the whole list with items. The adapter and its click callback are created on the
     * first call only, then reused.
     */
    public void showLikeBooks(List<ChoiceLikeBook.LikeBook> items) {
        if (likeBookAdapter == null) {
            likeBookAdapter = new BookCityChoiceLikeBookAdapter(rv_looking);
            likeBookAdapter.setOnItemClickCallback(likeBookListener);
            rv_looking.setAdapter(likeBookAdapter);
        }
        likeBookAdapter.setItems(items);
        needsLoadMore = true;
    }

    public void appendLikeBooks(List<ChoiceLikeBook.LikeBook> items) {
        // Requires that showLikeBooks has already run, because only showLikeBooks creates
        // likeBookAdapter. Re-enables paging once the new page is added.
        likeBookAdapter.addItems(items);
        needsLoadMore = true;
    }

    /**
     * Opens the book detail with PathConfig.moduleType, reports the click, then sends a selection
     * request. The section name and id both come from presenter3.likeBookData rather than from
     * qualitySelect.
     */
    BaseRecyclerAdapter.OnItemClickCallback likeBookListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object model, int position) {
            ChoiceLikeBook.LikeBook book = (ChoiceLikeBook.LikeBook) model;
            BookDetialActivity.startFromModule(getContext(), book.book_id, PathConfig.moduleType, "0");
            reportLikeBookEvent("clickBanginGuessLike", "猜你喜欢", presenter3.likeBookData.id, presenter3.likeBookData.name, position, book);
            presenter3.requestSelectBook(presenter3.likeBookData.name, presenter3.likeBookData.id, book.book_name, book.book_source_type, book.book_id, position);
        }
    };

    /**
     * If the clicked entry has an empty id, the section id is used as the click id. Example: an
     * entry with id "" in a section with id "S" gives clickId "S"; an entry with id "E" gives "E".
     * The recommend, category, male and female listeners below follow the same pattern for their
     * own sections.
     */
    BaseRecyclerAdapter.OnItemClickCallback navListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object model, int position) {
            QualitySelect.DataList list = (QualitySelect.DataList) model;
            handleItemClick(list, position, qualitySelect.nav_list.name, TextUtils.isEmpty(list.id) ? qualitySelect.nav_list.id : list.id);
            reportItemEvent("clickBanginNav", "精选点击导航", qualitySelect.nav_list.id, qualitySelect.nav_list.name, position, list);
        }
    };
    BaseRecyclerAdapter.OnItemClickCallback recommendListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object model, int position) {
            QualitySelect.DataList list = (QualitySelect.DataList) model;
            handleItemClick(list, position, qualitySelect.home_recommend.name, TextUtils.isEmpty(list.id) ? qualitySelect.home_recommend.id : list.id);
            reportItemEvent("clickBanginRecommandBook", "精选主编力荐", qualitySelect.home_recommend.id, qualitySelect.home_recommend.name, position, list);
        }
    };
    BaseRecyclerAdapter.OnItemClickCallback categoryListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object model, int position) {
            QualitySelect.DataList list = (QualitySelect.DataList) model;
            handleItemClick(list, position, qualitySelect.category_list.name, TextUtils.isEmpty(list.id) ? qualitySelect.category_list.id : list.id);
            reportItemEvent("clickBanginCategory", "分类", qualitySelect.category_list.id, qualitySelect.category_list.name, position, list);
        }
    };

    BaseRecyclerAdapter.OnItemClickCallback maleListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object model, int position) {
            QualitySelect.DataList list = (QualitySelect.DataList) model;
            handleItemClick(list, position, qualitySelect.male_list.name, TextUtils.isEmpty(list.id) ? qualitySelect.male_list.id : list.id);
            reportItemEvent("clickBanginHotBoy", "男生人气", qualitySelect.male_list.id, qualitySelect.male_list.name, position, list);
        }
    };

    BaseRecyclerAdapter.OnItemClickCallback femaleListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object model, int position) {
            QualitySelect.DataList list = (QualitySelect.DataList) model;
            handleItemClick(list, position, qualitySelect.female_list.name, TextUtils.isEmpty(list.id) ? qualitySelect.female_list.id : list.id);
            reportItemEvent("clickBanginHotGirl", "女生最爱", qualitySelect.female_list.id, qualitySelect.female_list.name, position, list);
        }
    };

    public void bindData(QualitySelect qualitySelect) {
        // A null argument is ignored and the previous qualitySelect and views stay as they are.
        if (qualitySelect != null) {
            this.qualitySelect = qualitySelect;
            // The link text is only shown when the section has a name; otherwise it is cleared,
            // though the chief_more click still works whenever home_recommend is non-null.
            if (qualitySelect.home_recommend != null && qualitySelect.home_recommend.name != null) {
                tv_recommend_name.setText(qualitySelect.home_recommend.name);
                tv_chief_more.setText("更多推荐");
            } else {
                tv_chief_more.setText("");
            }

            // Section headings change only when a name is present, so a null name leaves the
            // previous heading text in place.
            if (qualitySelect.male_list != null && qualitySelect.male_list.name != null) {
                tv_man_favourite_name.setText(qualitySelect.male_list.name);
            }
            if (qualitySelect.female_list != null && qualitySelect.female_list.name != null) {
                tv_girl_favourite_name.setText(qualitySelect.female_list.name);
            }
            // Unlike the other sections, the banner builds new adapters on every bind instead of
            // reusing them.
            if (qualitySelect.banner_list != null && qualitySelect.banner_list.list != null && qualitySelect.banner_list.list.size() > 0) {
                recycler.setVisibility(View.VISIBLE);
                rl_banner.setVisibility(View.VISIBLE);
                final QualitySelectBannerAdapter adapter = new QualitySelectBannerAdapter(getContext(), qualitySelect.banner_list.list);
                adapter.setOnItemClickListener(this);
                recycler.setAdapter(adapter);
                BannerIndicatorAdapter adapter2 = new BannerIndicatorAdapter();
                // The indicator needs the banner count up front to draw one dot per banner; the
                // banner layout then reports position changes to it.
                adapter2.setItemCount(qualitySelect.banner_list.list.size());
                recycler.setOnIndicatorChangeListener(adapter2);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                rvIndicator.setLayoutManager(layoutManager);
                rvIndicator.setAdapter(adapter2);

            } else {
                recycler.setVisibility(View.GONE);
                rl_banner.setVisibility(View.GONE);
            }
            if (qualitySelect.home_recommend != null && qualitySelect.home_recommend.list != null && qualitySelect.home_recommend.list.size() > 0) {
                rv_editor.setVisibility(View.VISIBLE);
                ll_recommend.setVisibility(View.VISIBLE);
                vg_recommend.setVisibility(View.VISIBLE);
                // The adapter and its callback are created on the first non-empty bind only; later
                // binds just replace the items.
                if (editorAdapter == null) {
                    editorAdapter = new BookCityChoiceEditorAdapter(rv_editor);
                    editorAdapter.setOnItemClickCallback(recommendListener);
                    rv_editor.setAdapter(editorAdapter);
                }
                editorAdapter.setItems(qualitySelect.home_recommend.list);
            } else {
                rv_editor.setVisibility(View.GONE);
                ll_recommend.setVisibility(View.GONE);
                vg_recommend.setVisibility(View.GONE);
            }
            // The male section is shown only when male_list and its list are non-null and the list
            // is non-empty; otherwise its grid and containers are hidden.
            if (qualitySelect.male_list != null && qualitySelect.male_list.list != null && qualitySelect.male_list.list.size() > 0) {
                rv_man_favourite.setVisibility(View.VISIBLE);
                ll_man_favourite.setVisibility(View.VISIBLE);
                vgManFavourite.setVisibility(View.VISIBLE);
                tv_man_favourite_divider_bottom.setVisibility(View.VISIBLE);
                if (manFavouriteAdapter == null) {
                    manFavouriteAdapter = new BookCityChoiceFavouriteAdapter(rv_man_favourite);
                    manFavouriteAdapter.setOnItemClickCallback(maleListener);
                    rv_man_favourite.setAdapter(manFavouriteAdapter);
                }
                manFavouriteAdapter.setItems(qualitySelect.male_list.list);
            } else {
                rv_man_favourite.setVisibility(View.GONE);
                ll_man_favourite.setVisibility(View.GONE);
                vgManFavourite.setVisibility(View.GONE);
            }
            // The female section follows the same rule, with its bottom divider hidden together
            // with the rest of the section.
            if (qualitySelect.female_list != null && qualitySelect.female_list.list != null && qualitySelect.female_list.list.size() > 0) {
                rv_girl_favourite.setVisibility(View.VISIBLE);
                tv_girl_favourite_divider_bottom.setVisibility(View.VISIBLE);
                ll_girl_favourite.setVisibility(View.VISIBLE);
                if (girlFavouriteAdapter == null) {
                    girlFavouriteAdapter = new BookCityChoiceFavouriteAdapter(rv_girl_favourite);
                    girlFavouriteAdapter.setOnItemClickCallback(femaleListener);
                    rv_girl_favourite.setAdapter(girlFavouriteAdapter);
                }
                girlFavouriteAdapter.setItems(qualitySelect.female_list.list);
            } else {
                rv_girl_favourite.setVisibility(View.GONE);
                tv_girl_favourite_divider_bottom.setVisibility(View.GONE);
                ll_girl_favourite.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onBannerClick(View view, int position, QualitySelect.DataList data) {
        // Uses the same empty-id fallback as the list listeners, with banner_list as the section.
        handleItemClick(data, position, qualitySelect.banner_list.name, TextUtils.isEmpty(data.id) ? qualitySelect.banner_list.id : data.id);
        reportItemEvent("clickBanginBanner", "推荐", qualitySelect.banner_list.id, qualitySelect.banner_list.name, position, data);
    }

    @Override
    public void onItemClick(QualitySelect.DataList list, int position) {
        // Position 0 is the rank entry itself and is routed like any other entry. Positions 1 to 3
        // stand for books inside it, taken from list.books at index position minus 1; other
        // positions do nothing.
        switch (position) {
            case 0:
                handleItemClick(list, position, qualitySelect.rank_list.name, TextUtils.isEmpty(list.id) ? qualitySelect.rank_list.id : list.id);
                reportItemEvent("clickBanginRank", "排行榜", qualitySelect.rank_list.id, qualitySelect.rank_list.name, position, list);
                break;
            case 1:
            case 2:
            case 3:
                // The selection request is sent before the size check, so it goes out even when
                // list.books is too short to open a book.
                presenter3.requestSelectBook(qualitySelect.rank_list.name, qualitySelect.rank_list.id, list.book_name, list.book_source_type, list.book_id, position);
                // books.size() >= position keeps position minus 1 in range. Example: position 3
                // with three books opens books.get(2); position 3 with two books opens nothing and
                // reports nothing.
                if (list.books != null && list.books.size() >= position) {
                    BookDetialActivity.startFromModule(getContext(), list.books.get(position - 1).book_id, qualitySelect.rank_list.name, qualitySelect.rank_list.id);
                    reportItemEvent("clickBanginRankBook", "排行榜书籍", qualitySelect.rank_list.id, qualitySelect.rank_list.name, position, list);
                }
                break;
        }
    }


    @OnClick({R.id.chief_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.chief_more:
                if (qualitySelect != null && qualitySelect.home_recommend != null) {
                    MoreBookChoiceActivity.start(getContext(), qualitySelect.home_recommend.id, qualitySelect.home_recommend.name, null, qualitySelect.home_recommend.name, qualitySelect.home_recommend.id);
                    // No entry is passed, so reportItemEvent uses home_recommend.id as the config
                    // id, leaves the book fields unset and reports position 0.
                    reportItemEvent("clickBanginRecommand", "主编力荐更多", qualitySelect.home_recommend.id, qualitySelect.home_recommend.name, 0, (QualitySelect.DataList) null);
                }
                break;
        }
    }

    // Dispatches a clicked entry by its configured type.
    private void handleItemClick(QualitySelect.DataList data, int position, String clickName, String clickId) {
        // Null entries are ignored. A null type is handled exactly like type "2", as a book.
        if (data != null) {
            if (data.type == null) {
                // With an empty book_name, the name and relation_id are sent as the book name and
                // id; the detail page instead opens relation_id whenever it is non-empty, else
                // book_id. Example: book_name "", relation_id "R" sends name plus "R" and opens
                // "R".
                this.presenter3.requestSelectBook(clickName, clickId, TextUtils.isEmpty(data.book_name) ? data.name : data.book_name, data.book_source_type, TextUtils.isEmpty(data.book_name) ? data.relation_id : data.book_id, position);
                BookDetialActivity.startFromModule(getContext(), TextUtils.isEmpty(data.relation_id) ? data.book_id : data.relation_id, clickName, clickId);
            } else {
                // Types that match no case are silently ignored.
                switch (data.type) {
                    case "1":
                        // For a link with flag=new while logged out, the URL is posted as a
                        // "main_login_web" bus event instead of being opened; every other link
                        // opens in WebViewActionActivity with the activity id and a share flag.
                        if (FormatUtils.getQueryParam(data.link_url, "flag").equals("new") && !presenter3.isLoggedIn()) {
                            EventBus.get().post("main_login_web", data.link_url);
                        } else {
                            Intent intent_web = new Intent();
                            intent_web.putExtra("url", data.link_url);
                            intent_web.putExtra("activitytype", data.activity_id);
                            intent_web.putExtra("iscanshare", data.is_share == 1);
                            intent_web.setClass(getContext(), WebViewActionActivity.class);
                            startActivity(intent_web);
                        }
                        break;
                    case "2":
                        this.presenter3.requestSelectBook(clickName, clickId, TextUtils.isEmpty(data.book_name) ? data.name : data.book_name, data.book_source_type, TextUtils.isEmpty(data.book_name) ? data.relation_id : data.book_id, position);
                        BookDetialActivity.startFromModule(getContext(), TextUtils.isEmpty(data.relation_id) ? data.book_id : data.relation_id, clickName, clickId);
                        break;
                    case "3":
                        if (!TextUtils.isEmpty(data.relation_id)) {
                            CatActivity.startWithIdAndSex(getContext(), data.relation_id, data.gender);
                        } else {
                            CatTabActivity.start(getContext());
                        }
                        break;
                    case "4":
                        // The logged label is the entry name and relation_id joined with no
                        // separator.
                        BaiduStatLogger.logBooklistClick(getContext(), data.name + data.relation_id);
                        MoreBookChoiceActivity.start(getContext(), data.relation_id, data.name, data.type, clickName, clickId);
                        break;
                    case "5":
                        handleLinkClick(data, getContext());
                        break;
                    case "6":
                        WeChatMiniAppLauncher.openMiniApp(data.app_id, data.jump_url);
                        break;
                    case "7":
                        // The channel defaults to 0 and is set to 1 for gender "female" or 2 for
                        // "press"; an empty or other gender keeps 0.
                        int channel = 0;
                        if (!TextUtils.isEmpty(data.gender)) {
                            switch (data.gender) {
                                case "female":
                                    channel = 1;
                                    break;
                                case "press":
                                    channel = 2;
                                    break;
                                default:
                                    break;
                            }
                        }

                        if (!TextUtils.isEmpty(data.relation_id)) {
                            // relation_id must be numeric here, since Integer.valueOf throws
                            // NumberFormatException on any other non-empty text.
                            BillActivity.startWithChoice(getContext(), channel, Integer.valueOf(data.relation_id));
                        } else {
                            BillActivity.start(getContext());
                        }
                        break;
                    case "8":
                        BaiduStatLogger.logVideoAdClick(getContext(), "休闲视频");
                        // The click is logged before presenter3 is asked to load the rewarded
                        // video.
                        presenter3.loadRewardVideo();
                        break;
                    case "9": {
                        // The topic id goes to the detail screen in the "topicid" extra.
                        startActivity(new Intent(getContext(), TopicDetailsActivity.class)
                                .putExtra("topicid", data.relation_id));
                    }
                    break;
                    case "10": {
                        BookCommentListActivity.start(getContext(),data.relation_id);
                    }
                    break;
                    case "11":
                        startActivity(new Intent(getContext(), TopicSquareActivity.class));
                        break;
                    case "12":
                        startActivity(new Intent(getActivity(), NoAdverActivity.class));
                        break;
                    case "13":
                        startActivity(new Intent(getContext(), UserHobbyActivity.class));
                        break;

                }
            }
        }
    }

    // link_type "2" opens an in-app page chosen by link_url, "1" opens link_url in the web view.
    private void handleLinkClick(QualitySelect.DataList data, Context context) {
        // link_type must not be null because equals is called on it; link types other than "1" and
        // "2" are ignored.
        if (data.link_type.equals("2")) {
            // For link_type "2", link_url holds a page code rather than a URL, and it must not be
            // null because switching on a null String throws NullPointerException; unknown codes
            // do nothing.
            switch (data.link_url) {
                case "1":
                    CatTabActivity.start(context);
                    break;
                case "2":
                    BillActivity.start(context);
                    break;
                case "3":
                    SignScoreTaskActivity.start(context);
                    break;
                case "4":
                    // The token saved in preferences is appended to the page URL, so this entry
                    // opens only for a logged-in user. Otherwise it goes to
                    // LoginActivity.start.
                    if (presenter3.isLoggedIn()) {
                        // The token is read from preferences when the click happens, not when the
                        // fragment is set up.
                        String token = Prefs.getString(getContext(), "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                        startActivity(new Intent(getContext(), CurrencyWebActivity.class)
                                .putExtra("url", "https://api.novel.example/Public/view/apph5/#/MyIntegral?token=" + token)
                                .putExtra("title", "我的金币"));
                    } else {
                        LoginActivity.start(context);
                    }
                    break;
                case "5":
                    BaiduStatLogger.logGameCenterClick(context, "书城");
                    // Opens whatever entUrl the application's ad config holds at the time of the
                    // click.
                    IntentUtils.openUrl(context, XApplication.getInstance().getAdConfig().entUrl);
                    break;
                case "6":
                    SignScoreTaskActivity.start(getContext(), "location");
                    break;
                case "7":
                    // The invite page needs the current user, so logged-out users go to
                    // LoginActivity.start instead.
                    if (presenter3.isLoggedIn()) {
                        // The invite code comes from the user that presenter3 holds.
                        WebViewActivity.startInviteByCode(getContext(), presenter3.getUser().invite_code);
                    } else {
                        LoginActivity.start(context);
                    }
                    break;
                case "8": {
                    PointActivity.start(getActivity());
                }
                break;
                default:
                    break;
            }
        } else if (data.link_type.equals("1")) {
            // Same login check and web-view start as type "1" in handleItemClick, but the activity
            // is started through the passed context.
            if (FormatUtils.getQueryParam(data.link_url, "flag").equals("new") && !presenter3.isLoggedIn()) {
                EventBus.get().post("main_login_web", data.link_url);
            } else {
                Intent intent_web = new Intent();
                intent_web.putExtra("url", data.link_url);
                intent_web.putExtra("activitytype", data.activity_id);
                intent_web.putExtra("iscanshare", data.is_share == 1);
                intent_web.setClass(context, WebViewActionActivity.class);
                context.startActivity(intent_web);
            }
        }
    }

    /**
     * Fills a ParamAttr and sends it twice: once as a bean event and once as a plain event with
     * the section id and name. The config id is the entry id, or the section id when there is no
     * entry.
     */
    private void reportItemEvent(String eventName, String nickname, String homeBookId, String homeBookName, int position, QualitySelect.DataList data) {
        ParamAttr param = new ParamAttr();
        param.type = "1";
        param.event_name = eventName;
        param.page_name = "精选";
        param.nick_name = nickname;
        param.home_book_id = homeBookId;
        param.home_book_name = homeBookName;
        param.home_book_gender = "selectBook";
        param.home_book_config_id = data != null ? data.id : homeBookId;
        if (data != null) {
            // When the entry has a book list and the position is 1-based and within it, the
            // reported book is books at position minus 1, matching the rank clicks; position 0
            // always falls through. Example: rank position 2 with three books reports
            // books.get(1).book_id.
            if (data.books != null && data.books.size() >= position && position != 0) {
                param.home_book_bookid = data.books.get(position - 1).book_id;
            } else {
                // Otherwise uses the same book id choice as handleItemClick: relation_id when
                // book_name is empty, else book_id.
                param.home_book_bookid = TextUtils.isEmpty(data.book_name) ? data.relation_id : data.book_id;
            }
            param.home_book_config_category = data.type;
            // The relation id falls back to book_id when relation_id is null; an empty relation_id
            // is kept as it is.
            param.home_book_relation_id = data.relation_id != null ? data.relation_id : data.book_id;
        }
        // Recorded for every click, including the position 0 sent by the more-recommendations
        // link.
        param.home_book_position = String.valueOf(position);
        EventReporter.reportBeanEvent(getActivity(), "精选", eventName, homeBookName, param);
        EventReporter.reportEvent(getActivity(), 0L, eventName, homeBookId, homeBookName);
    }

    /**
     * Like reportItemEvent but for liked books: the book id comes straight from the book, and no
     * config id, category or relation id is set.
     */
    private void reportLikeBookEvent(String eventName, String nickname, String homeBookId, String homeBookName, int position, ChoiceLikeBook.LikeBook book) {
        ParamAttr param = new ParamAttr();
        param.type = "1";
        param.event_name = eventName;
        param.page_name = "精选";
        param.nick_name = nickname;
        param.home_book_id = homeBookId;
        param.home_book_name = homeBookName;
        param.home_book_gender = "selectBook";
        param.home_book_bookid = book.book_id;
        param.home_book_position = String.valueOf(position);
        EventReporter.reportBeanEvent(getActivity(), "精选", eventName, homeBookName, param);
        EventReporter.reportEvent(getActivity(), 0L, eventName, homeBookId, homeBookName);
    }
}
