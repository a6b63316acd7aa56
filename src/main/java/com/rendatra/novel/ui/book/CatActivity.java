/*
 * Shows a paged, pull-to-refresh list of books for one category, with filter rows for sub-tag,
 * word count and sort order. Each filter exists twice, inline and inside fiterContainer_float, and
 * click handlers set both copies and forward the choice to presenter2. Sub-tags from the launching
 * Tag are laid out in a grid whose span count is a pixel width, so computeSpanSizes must fill
 * spanSizes before the tag adapter gets items. AppBarStateListener turns app bar offsets into
 * state transitions that drive ll_filter visibility and whether pull-to-refresh may run.
 */
package com.rendatra.novel.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.ScreenUtils;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.mvp.util.DensityUtil;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.TagList;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CatActivity extends PullToRefreshRecyclerActivityView<CatPresenter> {
    /**
     * Each inline filter CheckBox has a twin with the _float suffix inside fiterContainer_float;
     * onClick keeps each pair in the same checked state.
     */
    @BindView(R.id.Count100)
    CheckBox Count100;
    @BindView(R.id.filterIcon)
    View filterIcon;
    @BindView(R.id.Count200)
    CheckBox Count200;
    @BindView(R.id.Count100_float)
    CheckBox Count100_float;
    @BindView(R.id.Count200more)
    CheckBox Count200more;
    @BindView(R.id.Count50_float)
    CheckBox Count50_float;
    @BindView(R.id.Countmore100_float)
    CheckBox Countmore100_float;
    @BindView(R.id.allCount)
    CheckBox allCount;
    @BindView(R.id.allCount_float)
    CheckBox allCount_float;
    @BindView(R.id.allCat)
    CheckBox allCat;
    @BindView(R.id.catLst)
    RecyclerView catLst;
    @BindView(R.id.catLst_float)
    RecyclerView catLst_float;
    @BindView(R.id.collectSort_float)
    CheckBox collectSort_float;
    @BindView(R.id.cb_Newest)
    CheckBox cb_Newest;
    @BindView(R.id.cb_End)
    CheckBox cb_End;
    @BindView(R.id.hotSort)
    CheckBox hotSort;
    @BindView(R.id.collectSort)
    CheckBox collectSort;
    @BindView(R.id.cb_Newest_float)
    CheckBox cb_Newest_float;
    @BindView(R.id.cb_End_float)
    CheckBox cb_End_float;
    @BindView(R.id.hotSort_float)
    CheckBox hotSort_float;
    @BindView(R.id.catLayout)
    View catLayout;
    @BindView(R.id.catLayout_float)
    View catLayout_float;
    /**
     * Both adapters are created lazily, by getAdapter and getTagAdapter; the one tagAdapter
     * instance is attached to both catLst and catLst_float.
     */
    BookAdapter bookAdapter;
    TagAdapter tagAdapter;
    @BindView(R.id.Count200more_float)
    CheckBox Count200more_float;
    @BindView(R.id.allCat_float)
    CheckBox allCat_float;
    @BindView(R.id.appBar)
    AppBarLayout appbar;
    AppBarFragment appBarFragment;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.Countmore100)
    CheckBox Countmore100;
    @BindView(R.id.Count50)
    CheckBox Count50;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.Count200_float)
    CheckBox Count200_float;
    /**
     * True while fiterContainer_float is open after an ll_filter tap; the scroll listener closes
     * the container and resets this on the next scroll state change or vertical scroll.
     */
    boolean filterExpanded = false;
    @BindView(R.id.fiterContainer_float)
    LinearLayout fiterContainer_float;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.ll_scroll_filter)
    LinearLayout ll_scroll_filter;

    /**
     * Launch extras: "tag" carries a serializable TagList.Tag and is the only extra read back in
     * this class, by setupRefreshLayout and onResume; the other starters put "id", "sex" or
     * "publish" instead.
     */
    public static void startWithTag(Context activity, TagList.Tag tag) {
        activity.startActivity(new Intent(activity, CatActivity.class).putExtra("tag", tag));
    }

    public static void startWithIdAndSex(Context from, String tagId, String sex) {
        from.startActivity(new Intent(from, CatActivity.class).putExtra("id", tagId).putExtra("sex", sex));
    }

    public static void startWithId(Context from, String tagId) {
        from.startActivity(new Intent(from, CatActivity.class).putExtra("id", tagId));
    }

    public static void startWithIdAndPublish(Context from, String categoryId, String type) {
        from.startActivity(new Intent(from, CatActivity.class).putExtra("id", categoryId).putExtra("publish", type));
    }

    /**
     * Injection goes through the presenter cast to ActivityComponent; that cast throws
     * ClassCastException at runtime if the presenter does not implement it.
     */
    @Override
    protected void initView() {
        ((ActivityComponent) getPresenter()).injectCatActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cat_book_lst;
    }

    @Override
    protected int onArrange() {
        return 1;
    }

    /**
     * After the base refresh setup, titles the app bar from the launching Tag when one is present
     * and seeds all three filter labels, which tv_filter shows joined by a middle dot in the order
     * countFilter, catFilter, sortFilter.
     */
    @Override
    protected void setupRefreshLayout() {
        super.setupRefreshLayout();
        TagList.Tag tag = (TagList.Tag) getIntent().getSerializableExtra("tag");
        if (tag != null) {
            setAppBarTitle(tag.name);
        }
        countFilter = "全部";
        catFilter = "全部";
        sortFilter = "人气最高";
        tv_filter.setText(countFilter + "·" + catFilter + "·" + sortFilter);
    }

    /**
     * Current labels of the three filter groups; setFilterValue replaces exactly one of them and
     * rebuilds tv_filter from all three.
     */
    String countFilter;
    String catFilter;
    String sortFilter;

    /**
     * Replaces whatever sits in appbar_container with a new white AppBarFragment whose back icon
     * finishes the activity; commitAllowingStateLoss lets the swap run even after state has been
     * saved, where commit would throw.
     */
    public void setAppBarTitle(String title) {
        appBarFragment = new AppBarFragment()

                .onVipClick()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setToolbarBackground(R.color.white)
                .setTitle(title)
                .setNavigationIcon(R.drawable.ic_back_black);
        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBarFragment).commitAllowingStateLoss();
        setContentLayout(R.color.white);
    }

    /**
     * Dispatches by view id, with each inline id and its _float twin sharing one case. Word-count
     * choices pass indexes 0 to 5 to presenter2.setPage, and sort choices pass 1 to 4 to
     * presenter2.setPageSize.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allCat:
            case R.id.allCat_float: {
                // Selecting presenter2.parentTag stands for no sub-tag; the redraw makes every
                // QueryHolder recheck presenter2.isSelected, so a previously chosen tag row
                // unchecks.
                presenter2.selectTag(presenter2.parentTag);
                getTagAdapter().notifyDataSetChanged();
                setFilterValue("全部", 0);
                allCat.setChecked(true);
                allCat_float.setChecked(true);
            }
            break;
            case R.id.allCount:
            case R.id.allCount_float: {
                // Exactly one of the six word-count boxes ends up checked in each copy; the cases
                // below repeat this pattern with a different box and index.
                allCount.setChecked(true);
                Count50.setChecked(false);
                Count100.setChecked(false);
                Countmore100.setChecked(false);
                Count200.setChecked(false);
                Count200more.setChecked(false);
                allCount_float.setChecked(true);
                Count50_float.setChecked(false);
                Count100_float.setChecked(false);
                Countmore100_float.setChecked(false);
                Count200_float.setChecked(false);
                Count200more_float.setChecked(false);
                presenter2.setPage(0);
                setFilterValue("全部", 1);
            }
            break;
            case R.id.Count50:
            case R.id.Count50_float: {
                allCount.setChecked(false);
                Count50.setChecked(true);
                Count100.setChecked(false);
                Countmore100.setChecked(false);
                Count200.setChecked(false);
                Count200more.setChecked(false);
                allCount_float.setChecked(false);
                Count50_float.setChecked(true);
                Count100_float.setChecked(false);
                Countmore100_float.setChecked(false);
                Count200_float.setChecked(false);
                Count200more_float.setChecked(false);
                presenter2.setPage(1);
                setFilterValue("50万以下", 1);
            }
            break;
            case R.id.Count100:
            case R.id.Count100_float: {
                allCount.setChecked(false);
                Count50.setChecked(false);
                Count100.setChecked(true);
                Countmore100.setChecked(false);
                Count200.setChecked(false);
                Count200more.setChecked(false);
                allCount_float.setChecked(false);
                Count50_float.setChecked(false);
                Count100_float.setChecked(true);
                Countmore100_float.setChecked(false);
                Count200_float.setChecked(false);
                Count200more_float.setChecked(false);
                presenter2.setPage(2);
                setFilterValue("50-100万字", 1);
            }
            break;
            case R.id.Countmore100:
            case R.id.Countmore100_float: {
                allCount.setChecked(false);
                Count50.setChecked(false);
                Count100.setChecked(false);
                Countmore100.setChecked(true);
                Count200.setChecked(false);
                Count200more.setChecked(false);
                allCount_float.setChecked(false);
                Count50_float.setChecked(false);
                Count100_float.setChecked(false);
                Countmore100_float.setChecked(true);
                Count200_float.setChecked(false);
                Count200more_float.setChecked(false);
                presenter2.setPage(3);
                setFilterValue("100万字以上", 1);
            }
            break;
            case R.id.Count200:
            case R.id.Count200_float: {
                allCount.setChecked(false);
                Count50.setChecked(false);
                Count100.setChecked(false);
                Countmore100.setChecked(false);
                Count200.setChecked(true);
                Count200more.setChecked(false);
                allCount_float.setChecked(false);
                Count50_float.setChecked(false);
                Count100_float.setChecked(false);
                Countmore100_float.setChecked(false);
                Count200_float.setChecked(true);
                Count200more_float.setChecked(false);
                presenter2.setPage(4);
                setFilterValue("100-200万字", 1);
            }
            break;
            case R.id.Count200more:
            case R.id.Count200more_float: {
                allCount.setChecked(false);
                Count50.setChecked(false);
                Count100.setChecked(false);
                Countmore100.setChecked(false);
                Count200.setChecked(false);
                Count200more.setChecked(true);

                allCount_float.setChecked(false);
                Count50_float.setChecked(false);
                Count100_float.setChecked(false);
                Countmore100_float.setChecked(false);
                Count200_float.setChecked(false);
                Count200more_float.setChecked(true);
                presenter2.setPage(5);
                setFilterValue("200万字以上", 1);
            }
            break;
            case R.id.hotSort:
            case R.id.hotSort_float:
                // Sort choices follow the same one-of-four pattern over hotSort, collectSort,
                // cb_Newest and cb_End in both copies.
                hotSort.setChecked(true);
                collectSort.setChecked(false);
                cb_Newest.setChecked(false);
                cb_End.setChecked(false);
                hotSort_float.setChecked(true);
                collectSort_float.setChecked(false);
                cb_Newest_float.setChecked(false);
                cb_End_float.setChecked(false);
                presenter2.setPageSize(1);
                setFilterValue("人气最高", 2);
                break;
            case R.id.collectSort:
            case R.id.collectSort_float:
                hotSort.setChecked(false);
                collectSort.setChecked(true);
                cb_Newest.setChecked(false);
                cb_End.setChecked(false);
                hotSort_float.setChecked(false);
                collectSort_float.setChecked(true);
                cb_Newest_float.setChecked(false);
                cb_End_float.setChecked(false);
                presenter2.setPageSize(2);
                setFilterValue("收藏最多", 2);
                break;
            case R.id.cb_Newest:
            case R.id.cb_Newest_float:
                hotSort.setChecked(false);
                collectSort.setChecked(false);
                cb_Newest.setChecked(true);
                cb_End.setChecked(false);
                hotSort_float.setChecked(false);
                collectSort_float.setChecked(false);
                cb_Newest_float.setChecked(true);
                cb_End_float.setChecked(false);
                presenter2.setPageSize(3);
                setFilterValue("最近更新", 2);
                break;
            case R.id.cb_End:
            case R.id.cb_End_float:
                hotSort.setChecked(false);
                collectSort.setChecked(false);
                cb_Newest.setChecked(false);
                cb_End.setChecked(true);
                hotSort_float.setChecked(false);
                collectSort_float.setChecked(false);
                cb_Newest_float.setChecked(false);
                cb_End_float.setChecked(true);
                presenter2.setPageSize(4);
                setFilterValue("全本完结", 2);
                break;
            default:
                break;
        }
    }

    /**
     * Logs the label through BaiduStatLogger, then stores it by pos: 0 goes to countFilter, 1 to
     * catFilter, anything else to sortFilter. For example, right after setupRefreshLayout,
     * setFilterValue("收藏最多", 2) makes tv_filter read 全部·全部·收藏最多.
     */
    private void setFilterValue(String s, int pos) {
        BaiduStatLogger.logClassScreenClick(this, s);
        if (pos == 0) {
            countFilter = s;
        } else if (pos == 1) {
            catFilter = s;
        } else {
            sortFilter = s;
        }
        tv_filter.setText(countFilter + "·" + catFilter + "·" + sortFilter);
    }

    /**
     * emptyView starts as a ViewStub; inflating swaps the field for the inflated empty_search
     * layout, so the instanceof check makes this happen once.
     */
    private void inflateEmptyView() {
        if (emptyView instanceof ViewStub) {
            ((ViewStub) emptyView).setLayoutResource(R.layout.empty_search);
            emptyView = ((ViewStub) emptyView).inflate();
        }
    }

    /**
     * Hides the book list and shows the empty layout, inflating it on the first call.
     */
    public void showEmpty() {
        if (emptyView instanceof ViewStub) {
            inflateEmptyView();
        }
        getRecyclerView().setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Reverse of showEmpty; if the stub was never inflated, hiding the ViewStub itself is enough.
     */
    public void initRecyclerView() {
        getRecyclerView().setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the tag rows from the launching Tag on every resume, not only on first start.
     */
    @Override
    public void onResume() {
        super.onResume();
        final TagList.Tag tag = (TagList.Tag) getIntent().getSerializableExtra("tag");
        if (tag != null) {
            showTagPage(tag);
        }
    }

    /**
     * Each RecyclerView gets its own layout manager from getLayoutManager, because one
     * LayoutManager cannot be attached to two RecyclerViews, while both share the single tag
     * adapter.
     */
    public void showTagPage(TagList.Tag tag) {
        catLst.setAdapter(getTagAdapter());
        catLst.setLayoutManager(getLayoutManager());
        catLst_float.setAdapter(getTagAdapter());
        catLst_float.setLayoutManager(getLayoutManager());
        bindTags(tag.minors);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        presenter2.reload();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Load-more is allowed only when the book adapter holds at least one item; null or empty data
     * disables it.
     */
    public boolean isLoadMoreEnabled() {
        return getAdapter().getData() != null && getAdapter().getData().size() > 0 ? true : false;
    }

    /**
     * Replaces the adapter's items first, then shows the empty view for a null or empty list and
     * the list otherwise.
     */
    public void showBooks(List<BookListsBean> books) {
        getAdapter().setItems(books);
        if (books == null || books.size() == 0) {
            showEmpty();
        } else {
            initRecyclerView();
        }
    }

    /**
     * Adds a further page after the current items and leaves the empty view alone.
     */
    public void appendBooks(List<BookListsBean> books) {
        getAdapter().addItems(books);
    }

    /**
     * Created once, on first use; tapping a row opens BookDetialActivity with that book's _id.
     */
    @Override
    protected BaseRecyclerAdapter getAdapter() {
        if (bookAdapter == null) {
            bookAdapter = new BookAdapter(getRecyclerView());
            bookAdapter.setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback<BookListsBean>() {
                @Override
                public void onItemClick(View view, BookListsBean bookListsBean, int position) {
                    BookDetialActivity.start(CatActivity.this, bookListsBean._id);
                }
            });
        }
        return bookAdapter;
    }

    /**
     * Single view type (0) using the item_book_tag_lst row layout; each row is filled by
     * BookTagHolder.bind.
     */
    class BookAdapter extends BaseRecyclerAdapter<BookListsBean, BookTagHolder> {
        public BookAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_book_tag_lst;
        }

        @Override
        protected BookTagHolder createViewHolder(View itemView, int viewType) {
            return new BookTagHolder(itemView);
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        @Override
        protected void bindItemViewHolder(BookTagHolder holder, int position, int rawPosition, boolean isSettling) {
            holder.bind(getData().get(position));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkLogin();
    }

    /**
     * Wires the collapsed-bar filter: tapping ll_filter opens fiterContainer_float, app bar state
     * decides when ll_filter shows and when pull-to-refresh may run, and scrolling closes the open
     * panel.
     */
    void checkLogin() {
        refreshLayout.setDurationToCloseHeader(200);
        ll_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterExpanded = true;
                fiterContainer_float.setVisibility(View.VISIBLE);

            }
        });
        // AppBarStateListener calls this only when the state changes, so both the ll_filter
        // visibility and the refresh toggle are re-evaluated on transitions, not on every offset;
        // IDLE leaves ll_filter as it was.
        appbar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                if (state == AppBarState.EXPANDED) {
                    ll_filter.setVisibility(View.GONE);
                } else if (state == AppBarState.COLLAPSED) {
                    ll_filter.setVisibility(View.VISIBLE);
                }
                // While the app bar is only partly collapsed, its bottom is less than its height.
                // Refresh is re-enabled only when checkCanDoRefresh also allows it; otherwise the
                // previous setting stays.
                boolean canScroll = checkCanDoRefresh(unsubscribe(), getRecyclerView(), null);
                // Pull-to-refresh only while the app bar is fully expanded
                if (appBarLayout.getHeight() != appBarLayout.getBottom()) {
                    unsubscribe().setEnabled(false);
                } else {
                    if (canScroll) {
                        unsubscribe().setEnabled(true);
                    }
                }
            }
        });
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change closes an open floating filter panel.
                if (filterExpanded) {
                    filterExpanded = false;
                    fiterContainer_float.setVisibility(View.GONE);
                }
                // State 1 is SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE: ll_filter is
                // disabled while the user drags and re-enabled at rest, and settling (2) leaves it
                // unchanged.
                switch (newState) {
                    case 1:
                        if (ll_filter != null && !isFinishing()) {
                            ll_filter.setEnabled(false);
                        }
                        break;
                    case 0:
                        if (ll_filter != null && !isFinishing()) {
                            ll_filter.setEnabled(true);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (filterExpanded) {
                    // Only vertical movement closes the panel; a zero-dy callback, such as
                    // RecyclerView sends after a layout pass, leaves it open.
                    if (dy != 0) {
                        filterExpanded = false;
                        fiterContainer_float.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Row holder for one book; its fields are already bound when super returns, since the
     * constructor uses intro and major right after it.
     */
    class BookTagHolder extends BaseViewHolder<BookListsBean> {
        @BindView(R.id.major)
        TextView major;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.intro)
        TextView intro;
        @BindView(R.id.wordCount)
        TextView wordCount;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.title)
        TextView title;

        public BookTagHolder(View itemView) {
            super(itemView);
            intro.setLineSpacing(ScreenUtils.dpToPx(3f), 1f);
            major.setBackgroundResource(R.drawable.bg_shape_2_dfdfdf);
        }

        /**
         * 20dp converted to pixels, used as bottom padding on the last row only.
         */
        int lastItemPadding = ScreenUtils.dpToPxRounded(20f);

        public void bind(BookListsBean data) {
            // Padding is set in both branches because holders are recycled; a holder that once
            // showed the last row would otherwise keep the extra space. With 10 rows, position 9
            // gets lastItemPadding and every other position gets 0.
            if (getAdapterPosition() == getAdapter().getItemCount() - 1) {
                itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), lastItemPadding);
            } else {
                itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), 0);
            }
            title.setText(data.title);
            author.setText(data.author);
            intro.setText(data.shortIntro);
            // The cover is decoded as RGB_565 with rounded corners from CornerTransform2,
            // book_default shows while loading, and the image cross-fades in; Glide merges the two
            // apply calls into one set of options.
            Glide.with(intro.getContext())
                    .load(data.cover)
                    .apply(new RequestOptions().dontAnimate().format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(intro.getContext(), 5)))
                    .apply(new RequestOptions().placeholder(R.drawable.book_default))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(icon);
            // A book without a category hides the badge, so a recycled row never keeps an earlier
            // book's category text.
            if (data.cat != null) {
                major.setText(data.cat.name);
                major.setVisibility(View.VISIBLE);
            } else {
                major.setVisibility(View.GONE);
            }
            wordCount.setVisibility(View.GONE);
        }

        @Override
        public void bindData(BookListsBean data) {
            bind(data);
        }
    }

    /**
     * With no sub-tags both tag sections are hidden and the adapter keeps whatever items it had.
     * Otherwise spans are computed before setItems, so the grid's span lookup already has a width
     * for each new position when it lays them out.
     */
    void bindTags(List<TagList.Tag> tags) {
        if (tags == null || tags.size() <= 0) {
            catLayout.setVisibility(View.GONE);
            catLayout_float.setVisibility(View.GONE);
            return;
        }
        computeSpanSizes(tags);
        getTagAdapter().setItems(tags);
    }

    /**
     * One lazily created adapter, attached to catLst here and to catLst_float in showTagPage. A
     * tag tap selects it in presenter2, redraws so each row rechecks isSelected, unchecks both 全部
     * boxes and updates the label.
     */
    protected BaseRecyclerAdapter getTagAdapter() {
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter(catLst, new ArrayList<TagList.Tag>());
            tagAdapter.setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback<TagList.Tag>() {
                @Override
                public void onItemClick(View view, TagList.Tag data, int position) {
                    presenter2.selectTag(data);
                    tagAdapter.notifyDataSetChanged();
                    allCat.setChecked(false);
                    allCat_float.setChecked(false);
                    setFilterValue(data.name, 0);
                }
            });

        }
        return tagAdapter;
    }

    /**
     * Single view type with the item_filter layout; it starts with an empty list until bindTags
     * supplies tags.
     */
    class TagAdapter extends BaseRecyclerAdapter<TagList.Tag, QueryHolder> {
        public TagAdapter(RecyclerView recyclerView, List<TagList.Tag> elements) {
            super(recyclerView, elements);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_filter;
        }

        @Override
        protected QueryHolder createViewHolder(View itemView, int viewType) {
            return new QueryHolder(itemView);
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        @Override
        protected void bindItemViewHolder(QueryHolder holder, int position, int rawPosition, boolean isSettling) {
            holder.bind(getData().get(position));
        }
    }

    class QueryHolder extends BaseViewHolder<TagList.Tag> {
        @BindView(R.id.item)
        CheckBox item;

        public QueryHolder(View itemView) {
            super(itemView);
        }

        public void bind(TagList.Tag data) {
            item.setText(data.name);
            // Checked state comes from presenter2.isSelected rather than from the CheckBox's own
            // toggle, so a notifyDataSetChanged after selectTag redraws every row from the
            // presenter.
            item.setChecked(presenter2.isSelected(data));
        }

        @Override
        public void bindData(TagList.Tag data) {
            bind(data);
        }
    }

    /**
     * One offscreen item_filter view reused for every measurement, so measuring many tags inflates
     * the layout only once.
     */
    View filterItemView;
    CheckBox filterItemCheckBox;

    /**
     * Returns the pixel width an item_filter row needs for name: the text goes on the offscreen
     * CheckBox and the view is measured with an AT_MOST limit of 3000px on both axes, so wider
     * results are capped at 3000.
     */
    int measureFilterItemWidth(String name) {
        if (filterItemView == null) {
            filterItemView = LayoutInflater.from(this).inflate(R.layout.item_filter, null);
            filterItemCheckBox = (CheckBox) filterItemView.findViewById(R.id.item);
        }
        filterItemCheckBox.setText(name);
        filterItemView.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(3000,
                        View.MeasureSpec.AT_MOST));
        return filterItemView.getMeasuredWidth();
    }

    /**
     * Pixel width of one tag line, also used as the grid's span count, so one span equals one
     * pixel.
     */
    int availableWidth;

    /**
     * Computed once, while the cached value is still 0: screen width minus 50dp minus the width of
     * a 全部 item. For example, a 1080px screen at density 3 with a 120px 全部 item gives 1080 - 150 -
     * 120 = 810.
     */
    int getAvailableWidth() {
        if (availableWidth == 0) {
            availableWidth = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(this, 50f) - measureFilterItemWidth("全部");
        }
        return availableWidth;
    }

    /**
     * Span size per tag position, filled by computeSpanSizes and read through getSpanSizeAt.
     */
    HashMap<Integer, Integer> spanSizes = new HashMap<>();

    // Span sizes are pixel widths, so the grid wraps tags like lines of text
    void computeSpanSizes(List<TagList.Tag> tags) {
        // lineSpace is the room left on the current line. With availableWidth 300 and widths 100,
        // 150, 120: spans 100 and 150 leave 50, the 120 tag does not fit, the previous span stays
        // 150 since 50 + 150 is not above 300, and the tag keeps 120 and starts a new line with
        // 180 left.
        int lineSpace = getAvailableWidth();
        for (int i = 0; i < tags.size(); i++) {
            int itemWidth = measureFilterItemWidth(tags.get(i).name);
            if (itemWidth > lineSpace) {
                if (i > 0) {
                    int lastItemSpanSize = spanSizes.get(i - 1);
                    // When the leftover room plus the previous span exceeds the line width, the
                    // previous tag is widened to a full line.
                    if (lineSpace + lastItemSpanSize > availableWidth) {
                        lastItemSpanSize = availableWidth;
                    }
                    spanSizes.put(i - 1, lastItemSpanSize);
                    spanSizes.put(i, itemWidth);
                } else {
                    // A first tag wider than the whole line is clamped to the line width.
                    spanSizes.put(i, lineSpace);
                }
                lineSpace = availableWidth - spanSizes.get(i);
            } else {
                spanSizes.put(i, itemWidth);
                lineSpace -= itemWidth;
            }
        }
    }

    /**
     * Returns a new grid layout manager on each call, so each tag RecyclerView owns its own.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return fixInputMethodLeak(this);
    }

    protected RecyclerView.LayoutManager fixInputMethodLeak(Context context) {
        // The span count is getAvailableWidth() in pixels, and each position's span comes from
        // spanSizes through getSpanSizeAt.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, getAvailableWidth());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getSpanSizeAt(position);
            }
        });
        return gridLayoutManager;
    }

    int getSpanSizeAt(int position) {
        // Positions without a computed size report 0.
        if (spanSizes == null || !spanSizes.containsKey(position)) {
            return 0;
        }
        return spanSizes.get(position);
    }

    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Converts raw offsets into three states and calls onStateChanged only when the state differs
     * from the last one. Starting from IDLE, a first offset of 0 reports EXPANDED, while a first
     * partial offset reports nothing.
     */
    public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
        private AppBarState state = AppBarState.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            // Offset 0 means fully expanded; reaching getTotalScrollRange in magnitude means fully
            // collapsed. With a range of 400, an offset of -400 is COLLAPSED and -150 is IDLE.
            if (offset == 0) {
                if (state != AppBarState.EXPANDED) {
                    onStateChanged(appBarLayout, AppBarState.EXPANDED);
                }
                state = AppBarState.EXPANDED;
            } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                if (state != AppBarState.COLLAPSED) {
                    onStateChanged(appBarLayout, AppBarState.COLLAPSED);
                }
                state = AppBarState.COLLAPSED;
            } else {
                if (state != AppBarState.IDLE) {
                    onStateChanged(appBarLayout, AppBarState.IDLE);
                }
                state = AppBarState.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);
    }
}
