/*
 * Shows one list screen whose content is chosen by the integer TYPE argument that the static
 * factories store. Types 1, 2 and 6 use category rows, 3 and 5 use tag rows, and 4 uses ranking
 * rows or tag tiles. Type 7 is the search screen with a hot-search cloud, a featured match, tag
 * matches and paged fuzzy matches. Data arrives through the public show and append methods, and
 * one BookListAdapter asks HolderFactory for the layout and holder of every row by presenter type.
 * Clicks open detail, reader or tag screens and report analytics events through EventReporter. For
 * TYPE 7, page timing is tracked across resume, pause and hide.
 */
package com.rendatra.novel.ui.book;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.PathConfig;
import com.rendatra.novel.R;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.adapter.CommonViewHolder;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.rendatra.novel.ui.search.AuthorAndBookMatchingAdapter;
import com.rendatra.novel.ui.search.BookSearchListAdapter;
import com.rendatra.novel.ui.search.FlowLayoutManager;
import com.rendatra.novel.ui.search.SearchTagActivity;
import com.rendatra.novel.ui.search.TagSearchMainAdapter;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TextViewUtils;
import com.github.tj.ParamAttr;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentView;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.util.StatisticsUtil;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.CatsList;
import com.x.service.entity.SearchRecommendList;
import com.x.service.entity.SearchResult;
import com.x.service.entity.TagBookBean;
import com.x.service.entity.TagList;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍列表，根据不同的type，显示不同的样式
 * 分类：type=1，或者2
 */

public class BookLstFragment extends PullToRefreshRecyclerFragmentView<BookLstFragmentPresenter> {

    /**
     * Created lazily in getAdapter, which also attaches the click callback and, for type 4, the
     * row spacing decoration; use getAdapter rather than this field so those are always present.
     */
    BookListAdapter adapter;
    /**
     * Being an inner class, it reads the fragment's presenter each time a row is created, so the
     * presenter type must be settled before the first row is bound.
     */
    HolderFactory holderFactory = new HolderFactory();


    /**
     * Flow-laid-out hot-search cloud shown when a search finds nothing; showSearchRecommend builds
     * its adapter on the first call.
     */
    @BindView(R.id.rvRecommendBook)
    RecyclerView rvRecommendBook;
    /**
     * Container of the search result block; checkCanDoRefresh reads its visibility to decide
     * whether nsView is the view tested for scroll position.
     */
    @BindView(R.id.search)
    View searchView;

    /**
     * Null until the first showSearchRecommend; after that, only its data is replaced, so headers
     * and decorations are added just once.
     */
    private com.rendatra.novel.ui.adapter.BaseRecyclerAdapter<SearchRecommendList.SearchRecommend> recommendAdapter;

    /**
     * Collects hide and resume events that arrive for a TYPE 7 page while presenter.searchResult
     * is still null, when page timing is not yet tracked.
     */
    public List<Boolean> hiddenStates = new ArrayList<>();

    /**
     * TYPE 1 with a bookId argument; rows use the category layout and holder.
     */
    public static BookLstFragment ofBookId(String bookId) {
        BookLstFragment fragment = new BookLstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 1);
        bundle.putString("bookId", bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * TYPE 2 stores the whole category as a Serializable, so CatsList.Cat must stay serializable
     * for the arguments bundle to be saved.
     */
    public static BookLstFragment ofCategory(CatsList.Cat category) {
        BookLstFragment fragment = new BookLstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 2);
        bundle.putSerializable("cat", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * TYPE 3 lists an author's books in tag-style rows, and clicks on them report the author-works
     * event.
     */
    public static BookLstFragment ofAuthor(String author) {
        BookLstFragment fragment = new BookLstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 3);
        bundle.putString("author", author);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * TYPE 4 without RangeName, range_type or inputtype; inputtype then reads as 0, so clicks
     * report under the ranking-list names rather than the library ones.
     */
    public static BookLstFragment ofRange(String range, int hotTag) {
        BookLstFragment fragment = new BookLstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 4);
        bundle.putString("RangeId", range);
        bundle.putInt("RangehotTag", hotTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Full ranking entry. range_type steers the gender field of click events, and inputtype 1
     * switches the events to the library ranking set. A RangehotTag of 1 shows the popularity line
     * in each row.
     */
    public static BookLstFragment ofRankRange(String range, String name, int hotTag, String type, int inputType) {
        BookLstFragment fragment = new BookLstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 4);
        bundle.putString("RangeId", range);
        bundle.putString("RangeName", name);
        bundle.putString("range_type", type);
        bundle.putInt("RangehotTag", hotTag);
        bundle.putInt("inputtype", inputType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * TYPE 5 lists books of a tag in tag-style rows, and clicks report the same-category event
     * before opening details.
     */
    public static BookLstFragment ofTag(TagList.Tag tag) {
        BookLstFragment fragment = new BookLstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 5);
        bundle.putSerializable("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * TYPE 6 shows books for a given book in category rows; clicks open details without reporting
     * an event.
     */
    public static BookLstFragment ofRecommended(String bookId) {
        BookLstFragment fragment = new BookLstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 6);
        bundle.putString("bookId", bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * TYPE 7 is the search screen; initViews shows searchView only for this type.
     */
    public static BookLstFragment ofQuery(String query) {
        BookLstFragment fragment = new BookLstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 7);
        bundle.putString("query", query);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * TYPE 8 carries a query like TYPE 7, but initViews, getPageName and the TYPE 7 tracking hooks
     * all treat it as a plain list.
     */
    public static BookLstFragment ofSearchResult(String query) {
        BookLstFragment fragment = new BookLstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 8);
        bundle.putString("query", query);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the whole argument bundle, so any earlier keys are dropped and TYPE becomes 7. With
     * a presenter in place, paging is reset and page 0 is loaded again; without one, only the
     * arguments change.
     */
    public void setQuery(String query) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 7);
        bundle.putString("query", query);
        setArguments(bundle);
        if (presenter != null) {
            presenter.resetPage();
            presenter.loadPage(0);
        }
    }

    /**
     * A ViewStub can be inflated only once, so emptyView is swapped for the inflated empty-search
     * view and later calls find a plain View and do nothing.
     */
    private void inflateEmptyView() {
        if (emptyView instanceof ViewStub) {
            ViewStub stub = (ViewStub) emptyView;
            stub.setLayoutResource(R.layout.empty_search);
            emptyView = stub.inflate();
        }
    }

    /**
     * Hides the main list and shows the empty view; the stub is inflated on the first call only.
     */
    public void showEmptyView() {
        if (emptyView instanceof ViewStub) {
            inflateEmptyView();
        }
        getRecyclerView().setVisibility(View.GONE);

        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * If this runs before showEmptyView, emptyView is still the ViewStub; setting GONE on a
     * ViewStub does not inflate it, only VISIBLE or INVISIBLE does.
     */
    public void hideEmptyView() {
        getRecyclerView().setVisibility(View.VISIBLE);

        emptyView.setVisibility(View.GONE);
    }

    /**
     * getComponent() must return a FragmentInjector; any other component type makes this cast
     * throw ClassCastException.
     */
    @Override
    protected void injectDependencies() {
        ((FragmentInjector) getComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booklst;
    }

    @Override
    protected int getRefreshMode() {
        return 1;
    }

    /**
     * TYPE 7 starts with only searchView visible, and other types start with the cloud and the
     * main list visible until data arrives. A missing TYPE counts as 7 here.
     */
    @Override
    protected void initViews() {
        super.initViews();
        if (getArguments().getInt("TYPE", 7) == 7) {
            searchView.setVisibility(View.VISIBLE);
            rvRecommendBook.setVisibility(View.GONE);
            getRecyclerView().setVisibility(View.GONE);
        } else {
            searchView.setVisibility(View.GONE);
            rvRecommendBook.setVisibility(View.VISIBLE);
            getRecyclerView().setVisibility(View.VISIBLE);
        }
        // Loading starts only after the initial visibility is set, and the show methods then
        // switch views as data comes in.
        presenter.loadFirstPage();
        // inputType is static, so this sets it for every instance. Ranking click tracking and page
        // names read each instance's own inputtype argument instead.
        inputType = getArguments().getInt("inputtype", 0);
    }

    @Override
    protected void setRefreshing(boolean show) {
        super.setRefreshing(show);
    }

    /**
     * Pull-to-refresh calls resetAndReload instead of the base refresh.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        presenter.resetAndReload();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Goes through getAdapter, so the call builds the adapter if needed; null data and an empty
     * list both count as no data.
     */
    public boolean hasData() {
        return getAdapter().getData() != null && getAdapter().getData().size() > 0;
    }

    /**
     * Replaces all rows and hides the cloud; a null or empty list switches to the empty view
     * instead of leaving a blank list.
     */
    public void showBooks(List<BookListsBean> books) {
        rvRecommendBook.setVisibility(View.INVISIBLE);
        getRecyclerView().setVisibility(View.VISIBLE);
        getAdapter().setItems(books);
        if (books == null || books.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * The raw adapter stores TagList.Tag items here, and only TagsHolder casts rows to that type.
     * This must therefore run only when HolderFactory picks TagsHolder, which happens for type 4
     * with RangeId equal to PathConfig.cacheRootDir.
     */
    public void showTags(List<TagList.Tag> tags) {
        rvRecommendBook.setVisibility(View.INVISIBLE);
        getRecyclerView().setVisibility(View.VISIBLE);
        getAdapter().setItems(tags);
        if (tags == null || tags.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * Sends one search click twice: as a bean event with type 12 under the search result page, and
     * as a plain event carrying the book name. Tag clicks pass empty strings for book id and name.
     */
    public void trackSearchClick(String event_name, String nick_name, String book_id, String book_name, String search_result_tag) {
        ParamAttr paramAttr = new ParamAttr();
        paramAttr.type = "12";
        paramAttr.event_name = event_name;
        paramAttr.page_name = "搜索结果";
        paramAttr.nick_name = nick_name;
        paramAttr.search_result_book_id = book_id;
        paramAttr.search_result_book_name = book_name;
        paramAttr.search_result_tag = search_result_tag;
        EventReporter.reportBeanEvent(getActivity(), "搜索结果", event_name, nick_name, paramAttr);
        EventReporter.reportEvent(getActivity(), 0L, event_name, nick_name, book_name);

    }

    /*************************************书籍热搜***********************************/
    public void showSearchRecommend(SearchRecommendList list) {
        // Shown when a search finds nothing: the cloud replaces the main list and the result
        // block. The first call builds the adapter, decorations and headers, and later calls only
        // swap the data. Whether the second header and the divider exist is therefore fixed by the
        // first list, and a null list skips both.
        getRecyclerView().setVisibility(View.INVISIBLE);
        searchView.setVisibility(View.GONE);
        rvRecommendBook.setVisibility(View.VISIBLE);
        List<SearchRecommendList.SearchRecommend> recommendList = list == null ? null : list.recommend_book;

        if (recommendAdapter == null) {
            // The three paddings are converted from dp once per adapter, not on every bind.
            recommendAdapter = new com.rendatra.novel.ui.adapter.BaseRecyclerAdapter<SearchRecommendList.SearchRecommend>(R.layout.item_seach_hos) {
                int smallPadding = ScreenUtils.dpToPxRounded(8);
                int hotPaddingLeft = ScreenUtils.dpToPxRounded(12);
                int paddingSide = ScreenUtils.dpToPxRounded(15);

                @Override
                public void convert(CommonViewHolder holder, int position, SearchRecommendList.SearchRecommend searchRecommend) {
                    holder.setText(R.id.query, searchRecommend.book_name);
                    TextView textView = holder.getTextView(R.id.query);
                    if ("1".equals(searchRecommend.is_hot)) {
                        TextViewUtils.setCompoundDrawableIds(textView, R.drawable.serch_btn_hot, 0, 0, 0);
                        TextViewUtils.applyGradientText(textView);
                        textView.setBackgroundResource(R.drawable.shape_fff7f6_15);
                        textView.setPadding(hotPaddingLeft, 0, paddingSide, 0);
                    } else {
                        TextViewUtils.setCompoundDrawableIds(textView, 0, 0, 0, 0);
                        textView.getPaint().setShader(null);
                        textView.setTextColor(textView.getResources().getColor(R.color.color_8e9598));
                        textView.setBackgroundResource(R.drawable.bg_fafafa_corner);
                        textView.setPadding(paddingSide, 0, paddingSide, 0);
                    }
                }

                @Override
                public void bindItemView(CommonViewHolder holder, int position) {
                    super.bindItemView(holder, position);
                }
            };
            // Adds a 7dp gap to the right of every chip; the dp conversion runs on each offset
            // query.
            rvRecommendBook.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int smallDivider = ScreenUtils.dpToPxRounded(7);
                    outRect.right = smallDivider;
                }
            });
            // Both headers are inflated with a null parent, so layout params from their root
            // elements are not applied. head is always added, and head1 only when a list exists.
            View head = getLayoutInflater().inflate(R.layout.fragment_recommend_book_item_empty, null);
            View head1 = getLayoutInflater().inflate(R.layout.fragment_recommend_book_item_header, null);
            recommendAdapter.addHeaderView(head);
            if (recommendList != null) {
                recommendAdapter.addHeaderView(head1);
            }
            final TextView tvRecommendToCity = (TextView) head.findViewById(R.id.tvRecommendToCity);
            TextViewUtils.applyGradientText(tvRecommendToCity);
            // Clicking the link finishes the hosting activity and opens the main screen through
            // goToMain.
            tvRecommendToCity.setOnClickListener(BookLstFragment::goToMain);
            // Item positions include the headers; onRecommendClick converts them back to data
            // positions.
            recommendAdapter.setOnItemThrottleClickListener(this::onRecommendClick);
            if (recommendList != null) {
                // Draws a 1px light-grey line along the bottom of the first child, and only while
                // that child is adapter position 0. The line therefore scrolls away with it. The
                // Paint is created once per decoration, not per frame.
                rvRecommendBook.addItemDecoration(new RecyclerView.ItemDecoration() {
                    Paint paint = new Paint();

                    @Override
                    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                        super.onDraw(c, parent, state);
                        if (parent.getChildCount() > 0) {
                            View child = parent.getChildAt(0);
                            if (parent.getChildAdapterPosition(child) == 0) {
                                paint.setColor(0xffeeeeee);
                                c.drawLine(0, child.getBottom() - 1, ScreenUtils.getScreenWidth(), child.getBottom(), paint);
                            }
                        }
                    }
                });
            }
            recommendAdapter.setData(recommendList);

            rvRecommendBook.setLayoutManager(createFlowLayoutManager(getActivity()));
            rvRecommendBook.setAdapter(recommendAdapter);
        } else {
            recommendAdapter.setData(recommendList, true);
        }
    }

    /**
     * Static so it fits the method-reference click listener. It finishes the view's context first
     * when that context is an Activity, and then starts MainActivity at tab 0 from the same
     * context.
     */
    static void goToMain(View view) {
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).finish();
        }
        MainActivity.startAtTab(view.getContext(), 0);
    }

    /**
     * position counts headers, so toDataPosition maps it into the data list before lookup. The
     * click is reported with the current query and then opens book details, while an
     * ArrayIndexOutOfBoundsException during lookup shows a toast instead.
     */
    void onRecommendClick(View view, int position) {
        try {
            SearchRecommendList.SearchRecommend searchRecommend = recommendAdapter.getData().get(recommendAdapter.toDataPosition(position));
            String bookId = searchRecommend.book_id;
            String bookName = searchRecommend.book_name;
            trackSearchClick("clickResultNoresult", "搜索无结果", bookId, bookName, presenter.getStringArgument("query"));
            BookDetialActivity.start(getContext(), searchRecommend.book_id);
        } catch (ArrayIndexOutOfBoundsException e) {
            showToast("哎呀,好像点不进去,换个姿势试试");
        }
    }

    /**
     * 流式布局
     */
    protected RecyclerView.LayoutManager createFlowLayoutManager(Context context) {
        FlowLayoutManager manager = new FlowLayoutManager(context, false);
        manager.setSpacing(2);
        return manager;
    }

    /*************************************结果搜索列表***********************************/
    @BindView(R.id.ll_result)LinearLayout llResult;
    @BindView(R.id.icon)ImageView icon;
    @BindView(R.id.title)TextView title;
    @BindView(R.id.author)TextView author;
    @BindView(R.id.wordCount)TextView wordCount;
    @BindView(R.id.intro)TextView intro;
    @BindView(R.id.major)TextView major;
    @BindView(R.id.ll_book_detail)LinearLayout llBookDetail;
    @BindView(R.id.tv_join_se_shelf)TextView tvJoinseShelf;
    @BindView(R.id.tv_go_read)TextView tvGoRead;
    @BindView(R.id.tv_tag_name)TextView tvTagName;
    /**
     * Starts as a ViewStub in the layout and is replaced by the inflated view in inflateEmptyView,
     * which is why it is typed as a plain View.
     */
    @BindView(R.id.emptyView)View emptyView;
    @BindView(R.id.ll_tag_all)LinearLayout llTagAll;
    @BindView(R.id.rcy_tag_list)RecyclerView rcyTagList;
    @BindView(R.id.rcy_book_list)RecyclerView rcyBookList;
    @BindView(R.id.tv_search_tag_name)TextView tvSearchTagName;
    @BindView(R.id.tv_percentage)TextView tvPercentage;
    @BindView(R.id.rcy_percentage)RecyclerView rcyPercentage;
    @BindView(R.id.ll_percentage)LinearLayout llPercentage;
    @BindView(R.id.ivLine)ImageView ivLine;
    @BindView(R.id.ivItemLine)ImageView ivItemLine;
    @BindView(R.id.ivItemLine2)ImageView ivItemLine2;
    @BindView(R.id.ivItemLine3)ImageView ivItemLine3;

    /**
     * Scroll host of the search block; its scroll listener triggers fuzzy-search paging.
     */
    @BindView(R.id.nsView)
    NestedScrollView nsView;
    /**
     * Last result passed to showSearchResult; showMatchingBooks reads its equal-tag and hot lists,
     * so that call must come first.
     */
    SearchResult searchResult;
    /**
     * Built from the first non-empty list in showMatchingBooks; later calls only update its
     * keyword and refresh it.
     */
    AuthorAndBookMatchingAdapter authorAdapter;
    /**
     * Gates paging. It is set true when matching books arrive and false as soon as a page request
     * starts, so one burst of scroll events sends at most one searchVague call.
     */
    boolean canLoadMore = false;

    /**
     * Fills the search block from one result: the first by-name book as a featured card, tag
     * matches as a horizontal list, and a readers percentage line. It then leaves only searchView
     * visible. A null result changes nothing beyond the scroll listener and ivLine.
     */
    public void showSearchResult(SearchResult searchData) {
        // setOnScrollChangeListener replaces any earlier listener, so repeated results do not
        // stack listeners.
        setupScrollListener();

        ivLine.setVisibility(View.GONE);
        if (searchData != null) {
            searchResult = searchData;
            // Captured once, so every listener below reports the query of this result even if the
            // arguments are later replaced by setQuery.
            String query = presenter.getStringArgument("query");
            if (searchData.book_list_by_name != null && searchData.book_list_by_name.size() != 0) {
                llResult.setVisibility(View.VISIBLE);
                ivItemLine.setVisibility(View.VISIBLE);
                // Only the first by-name match becomes the featured card; the rest of that list is
                // not shown here.
                final SearchResult.TagBookName book = searchData.book_list_by_name.get(0);
                title.setText(book.book_name);
                author.setText(book.book_author);
                intro.setText(book.book_short_intro);
                Glide.with(icon.getContext())
                        .load(book.book_cover)
                        .apply(new RequestOptions().dontAnimate().format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(icon.getContext(), 5)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(icon);
                if (book.cat_name != null){
                    major.setText(book.cat_name);
                    major.setVisibility(View.VISIBLE);
                }else {
                    major.setVisibility(View.GONE);
                }
                // Shelf state is read once for the initial label; the click handler checks it
                // again, so the label follows the live state.
                Boolean added = CollectionManager.getInstance().containsBook(book.book_id);
                Log.i("dev77777","加载判断       " +added);
                if (added) {
                    tvJoinseShelf.setText("移出书架");
                } else  {
                    tvJoinseShelf.setText("加入书架");
                }
                wordCount.setText(FormatUtils.formatWanCountText(book.book_word_count) + "万字");
                tvJoinseShelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Adding goes through the presenter, which loads detail and suggestions,
                        // and sets the addbookself flag. Removing calls CollectionManager
                        // directly. In both cases the label flips right away.
                        if (!CollectionManager.getInstance().containsBook(book.book_id)) {

                            SpHelper.getInstance().putInt("addbookself", 1);
                            BookListsBean bookListsBean = new BookListsBean();
                            bookListsBean._id = book.book_id;
                            bookListsBean.author = book.book_author;
                            bookListsBean.cover = book.book_cover;
                            bookListsBean.shortIntro = book.book_short_intro;
                            bookListsBean.longIntro = book.book_short_intro;
                            bookListsBean.title = book.book_name;
                            bookListsBean.source_id = book.source_id;
                            bookListsBean.source_type = book.source_type;
                            // source_type must be a decimal integer string, or Integer.valueOf
                            // throws NumberFormatException.
                            bookListsBean.type = Integer.valueOf(book.source_type);
                            presenter.loadBookDetail(bookListsBean);
                            presenter.loadSuggestions(book.book_id);
                            tvJoinseShelf.setText("移出书架");
                            trackSearchClick("clickResultAddShelf", "加入书架", book.book_id, book.book_name, query);
                        } else {
                            CollectionManager.getInstance().removeBook(book.book_id);
                            trackSearchClick("clickResultRemoveShelf", "移出书架", book.book_id, book.book_name, query);
                            tvJoinseShelf.setText("加入书架");
                        }

                    }

                });
                // Builds the same bean as the add path, with the short intro reused as the long
                // intro, and hands it straight to the reader.
                tvGoRead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trackSearchClick("clickResultReading", "免费阅读", book.book_id, book.book_name, query);
                        /**
                         * 免费阅读直接跳转ReadActivityNew
                         */
                        BookListsBean bookListsBean = new BookListsBean();
                        bookListsBean._id = book.book_id;
                        bookListsBean.author = book.book_author;
                        bookListsBean.cover = book.book_cover;
                        bookListsBean.shortIntro = book.book_short_intro;
                        bookListsBean.longIntro = book.book_short_intro;
                        bookListsBean.title = book.book_name;
                        bookListsBean.source_id = book.source_id;
                        bookListsBean.source_type = book.source_type;
                        bookListsBean.type = Integer.valueOf(book.source_type);
                        ReadActivityNew.start(getActivity(),bookListsBean);
                    }
                });
                // Tapping the card body opens book details after reporting the click with the
                // captured query.
                llBookDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trackSearchClick("clickResultBook", "书籍详情", book.book_id, book.book_name, query);
                        BookDetialActivity.start(view.getContext(), book.book_id);
                    }
                });
            } else {
                llResult.setVisibility(View.GONE);
                ivItemLine.setVisibility(View.GONE);
            }
            // A non-empty tag match list gets a fresh horizontal setup and a new
            // TagSearchMainAdapter on every result.
            if (searchData.book_list_by_tags.size() != 0) {
                ivItemLine2.setVisibility(View.VISIBLE);
                llTagAll.setVisibility(View.VISIBLE);
                tvSearchTagName.setText(query);
                configureRecycler(rcyTagList, LinearLayoutManager.HORIZONTAL);
                TagSearchMainAdapter tagSearchMainAdapter = new TagSearchMainAdapter(rcyTagList,
                        searchData.book_list_by_tags,
                        getActivity(), true);

                rcyTagList.setAdapter(tagSearchMainAdapter);
            } else {
                llTagAll.setVisibility(View.GONE);
                ivItemLine2.setVisibility(View.GONE);
            }
            // Written even when no book or tag matched; the percentage value is inserted as
            // delivered.
            tvPercentage.setText("搜索《" + query + "》" + searchData.percentage + "书友在阅读");
            // The tag label opens the tag search for the whole query, not for a single matched
            // tag.
            tvTagName.setOnClickListener(view -> onTagClick(query, view));
            // With only searchView visible, checkCanDoRefresh now tests nsView for scroll
            // position.
            getRecyclerView().setVisibility(View.GONE);
            rvRecommendBook.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Reports with empty book id and name and the tag name as search tag, then opens
     * SearchTagActivity for that name.
     */
    void onTagClick(String tagName, View view) {
        trackSearchClick("clickResultTag", "标签", "", "", tagName);
        SearchTagActivity.start(getActivity(), tagName);
    }


    /**
     * Requests the next fuzzy page when the scroll comes within half a screen of the bottom.
     * Example: content 5000px, viewport 1800px and screen 2000px give a threshold of 5000 − 1800 −
     * 1000 = 2200. Scrolling to 2201 fires if the presenter allows more and canLoadMore is true.
     */
    private void setupScrollListener() {
        nsView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() - ScreenUtils.getScreenHeight() / 2)
                        && presenter.isLoadMoreEnabled() && canLoadMore) {
                    // Cleared before the request so further scroll events cannot fire again until
                    // showMatchingBooks sets it.
                    canLoadMore = false;
                    presenter.searchVague();
                }
            }
        });
    }

    /**
     * Sets up a linear list that does not scroll on its own and measures to its content, so it can
     * sit inside the NestedScrollView. Any orientation other than HORIZONTAL becomes VERTICAL.
     */
    private void configureRecycler(RecyclerView recyclerview, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
    }

    /**
     * A non-empty list shows the fuzzy section and re-arms paging. A null or empty list hides it
     * and leaves canLoadMore false, which stops further paging. The adapter is created on the
     * first non-empty list; later calls set the keyword and call notifyDataSetChanged on it.
     */
    public void showMatchingBooks(List<TagBookBean> matchingBooks) {
        if (matchingBooks != null && matchingBooks.size() != 0) {
            rcyBookList.setVisibility(View.VISIBLE);
            ivItemLine3.setVisibility(View.VISIBLE);
            if (authorAdapter == null) {
                configureRecycler(rcyBookList, LinearLayoutManager.VERTICAL);
                authorAdapter = new AuthorAndBookMatchingAdapter(rcyBookList, matchingBooks, getActivity());
                authorAdapter.setKeyword(presenter.getStringArgument("query"));
                rcyBookList.setAdapter(authorAdapter);
                ((DefaultItemAnimator) rcyBookList.getItemAnimator()).setSupportsChangeAnimations(false);
            } else {
                authorAdapter.setKeyword(presenter.getStringArgument("query"));
                authorAdapter.notifyDataSetChanged();
            }
            canLoadMore = true;
        } else {
            rcyBookList.setVisibility(View.GONE);
            ivItemLine3.setVisibility(View.GONE);
        }

        // The equal-tag section is rebuilt with a new BookSearchListAdapter on each call, which
        // receives the hot search list as well.
        if (searchResult.book_list_by_equal_tags.size() != 0) {
            llPercentage.setVisibility(View.VISIBLE);
            configureRecycler(rcyPercentage, LinearLayoutManager.VERTICAL);
            BookSearchListAdapter adapter = new BookSearchListAdapter(rcyPercentage,
                    searchResult.book_list_by_equal_tags, searchResult.hot_search_book_list, getActivity());
            rcyPercentage.setAdapter(adapter);
        } else {
            llPercentage.setVisibility(View.GONE);
        }

    }

    /**
     * Appends to the main list adapter, not to the fuzzy-match list shown in rcyBookList.
     */
    public void appendBooks(List<BookListsBean> matchingBooks) {
        getAdapter().addItems(matchingBooks);
    }

    /*************************************搜索列表***********************************/

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh may start only when the visible content is at its top. The cloud is
        // checked first, then the search block through nsView, and otherwise the main list.
        if (rvRecommendBook.getVisibility() == View.VISIBLE) {
            return !canScrollUp(rvRecommendBook);
        } else if (searchView.getVisibility() == View.VISIBLE) {
            return !canScrollUp(nsView);
        } else {
            return !canScrollUp(getRecyclerView());
        }
    }

    /**
     * Builds the adapter on first use and attaches the click callback and, for type 4, the spacing
     * decoration only then, so the presenter must be injected and typed beforehand. Type 4 rows
     * get 14dp left, 13dp right and 20dp bottom spacing, and the first row also gets 16dp on top.
     */
    @Override
    protected BaseRecyclerAdapter getAdapter() {
        if (adapter == null) {
            adapter = new BookListAdapter(getRecyclerView());
            if (presenter.getType() == 4) {
                getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = ScreenUtils.dpToPxRounded(16);
                        }
                        outRect.left = ScreenUtils.dpToPxRounded(14);
                        outRect.right = ScreenUtils.dpToPxRounded(13);
                        outRect.bottom = ScreenUtils.dpToPxRounded(20);
                    }
                });
            }
            adapter.setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback<BookListsBean>() {
                @Override
                public void onItemClick(View view, BookListsBean data, int position) {
                    // Ranking clicks notify the presenter with title, source type, id and
                    // position, then open details tagged with the ranking module and RangeId
                    // before reporting the click.
                    if (presenter.getType() == 4) {
                        presenter.loadRanking(data.title, data.source_type, data._id, position);
                        BookDetialActivity.startFromModule(getContext(), data._id, "排行榜", presenter.getStringArgument("RangeId"));
                        String type = "";
                        int inputType = getArguments().getInt("inputtype", 0);

                        // Any range_type other than male or female is reported as press.
                        if (presenter.getStringArgument("range_type").equals("male")) {
                            type = "male";
                        } else if (presenter.getStringArgument("range_type").equals("female")) {
                            type = "female";
                        } else {
                            type = "press";
                        }
                        ParamAttr paramAttr = new ParamAttr();
                        paramAttr.book_room_rname = presenter.getStringArgument("RangeName");
                        paramAttr.book_room_rid = presenter.getStringArgument("RangeId");
                        // inputtype 1 fills the book_room fields and any other value fills the
                        // ranklist fields, so each event carries only one set; type, event, page
                        // and nick names switch the same way below.
                        if (inputType == 1) {
                            paramAttr.book_room_book_id = data._id;
                            paramAttr.book_room_book_name = data.title;
                            paramAttr.book_room_rid_gender = type;
                        } else {
                            paramAttr.ranklist_book_id = data._id;
                            paramAttr.ranklist_book_name = data.title;
                            paramAttr.ranklist_gender = type;
                        }

                        paramAttr.type = inputType == 1 ? "5" : "10";
                        paramAttr.event_name = inputType == 1 ? "clickBookdataRank" : "clickRankRankingBook";
                        paramAttr.page_name = inputType == 1 ? "书库排行" : "排行";
                        paramAttr.nick_name = inputType == 1 ? "书库排行书籍点击" : "排行书籍点击";


                        EventReporter.reportBeanEvent(getActivity(), inputType == 1 ? "书库排行" : "排行", paramAttr.event_name, inputType == 1 ? "书库排行书籍点击" : "排行书籍点击", paramAttr);
                        try {
                            // The same event also goes out as a field map. If reading ParamAttr's
                            // fields throws IllegalAccessException, only the stack trace is
                            // printed and the bean event above still stands.
                            EventReporter.reportEventWithMap(getActivity(), 0L, paramAttr.event_name, inputType == 1 ? "书库排行书籍点击" : "排行书籍点击", FormatUtils.toFieldMap(paramAttr));
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }

                    } else {
                        /**
                         * 书籍详情页面同类列表点击和作者其他作品点击上传
                         */
                        if (presenter.getType() == 5 || presenter.getType() == 3) {
                            // Type 5 reports the same-category event and type 3 the author-works
                            // event. A book without cat sends null category id and name.
                            ParamAttr paramAttr = new ParamAttr();
                            paramAttr.type = "4";
                            paramAttr.event_name = presenter.getType() == 5 ? "clcikDetailSameCategoryBookList" : "clcikDetailAuthorBookList";
                            paramAttr.page_name = "书籍详情页";
                            paramAttr.nick_name = presenter.getType() == 5 ? "同类小说阅读" : "作者其他作品阅读";
                            paramAttr.detail_book_id = data._id;
                            paramAttr.detail_book_name = data.title;
                            paramAttr.detail_cat_id = data.cat != null ? data.cat._id : null;
                            paramAttr.detail_cat_name = data.cat != null ? data.cat.name : null;
                            EventReporter.reportBeanEvent(getActivity(), "书籍详情页", paramAttr.event_name, paramAttr.nick_name, paramAttr);
                            EventReporter.reportEvent(getActivity(), 0L, paramAttr.event_name, paramAttr.nick_name, data.title, "");
                        }
                        // Every non-ranking type ends by opening book details, whether or not an
                        // event was sent.
                        BookDetialActivity.start(getContext(), data._id);
                    }

                }
            });
        }
        return adapter;
    }

    public static int inputType = 0;

    /**
     * getLayoutRes and createHolder must map each type to a matching layout and holder, because
     * holders bind views by id, so both switches have to change together. Types 1, 2 and 6 and any
     * unknown value use the category row, 3 and 5 the tag row, and 7 the search row.
     */
    public class HolderFactory {
        public int getLayoutRes() {
            int res = R.layout.item_book_cat_lst;
            switch (presenter.getType()) {
                case 1:
                    res = R.layout.item_book_cat_lst;
                    break;
                case 2:
                    res = R.layout.item_book_cat_lst;
                    break;
                case 3:
                    res = R.layout.item_book_tag_lst;
                    break;
                case 4:
                    // RangeId must be present for type 4. The comparison picks tag tiles over
                    // ranking rows, and createHolder repeats it, so both must give the same
                    // answer.
                    if (presenter.getStringArgument("RangeId").equals(PathConfig.cacheRootDir)) {
                        res = R.layout.item_cat_v4;
                    } else {
                        res = R.layout.item_book_range_lst;
                    }
                    break;
                case 5:
                    res = R.layout.item_book_tag_lst;
                    break;
                case 6:
                    res = R.layout.item_book_cat_lst;
                    break;
                case 7:
                    res = R.layout.item_book_search_lst;
                    break;
                default:
                    res = R.layout.item_book_cat_lst;
                    break;
            }
            return res;
        }

        /**
         * Returns a new holder for the given inflated view; the choice mirrors getLayoutRes case
         * by case.
         */
        public BaseViewHolder createHolder(View view) {
            BaseViewHolder holder;
            switch (presenter.getType()) {
                case 1:
                    holder = new BookCatHolder(view);
                    break;
                case 2:
                    holder = new BookCatHolder(view);
                    break;
                case 3:
                    holder = new BookTagHolder(view);
                    break;
                case 4:
                    if (presenter.getStringArgument("RangeId").equals(PathConfig.cacheRootDir)) {
                        holder = new TagsHolder(view);
                    } else {
                        holder = new BookRangeHolder(view);
                    }
                    break;
                case 5:
                    holder = new BookTagHolder(view);
                    break;
                case 6:
                    holder = new BookCatHolder(view);
                    break;
                case 7:
                    holder = new BookSearchHolder(view);
                    break;
                default:
                    holder = new BookCatHolder(view);
                    break;
            }
            return holder;
        }
    }

    /**
     * Category row showing title, author, intro, cover and up to two category labels; bindData
     * does all the binding, and bindBookAt does nothing.
     */
    class BookCatHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.intro)
        TextView intro;
        @BindView(R.id.major)
        TextView major;
        @BindView(R.id.minor)
        TextView minor;

        public BookCatHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data) {
            BookListsBean item = (BookListsBean) data;
            bindBook(item);
        }

        @Override
        public void onBind(Object data, int pos) {
            BookListsBean item = (BookListsBean) data;
            bindBookAt(item, pos);
        }

        public void bindBook(BookListsBean item) {
            title.setText(item.title);
            author.setText(item.author);
            intro.setText(item.shortIntro);
            // The cover is center-cropped with a cross-fade and no corner rounding.
            Glide.with(getContext())
                    .load(item.cover).apply(new RequestOptions()
                    .centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(icon);
            // With a category, major shows its name and minor shows the first minor name or is
            // hidden. Without one, both are hidden, which also resets recycled rows.
            if (item.cat != null) {
                major.setVisibility(View.VISIBLE);
                major.setText(item.cat.name);
                if (item.cat.minors != null && item.cat.minors.size() > 0) {
                    minor.setText(item.cat.minors.get(0).name);
                    minor.setVisibility(View.VISIBLE);
                } else {
                    minor.setVisibility(View.GONE);
                }
            } else {
                minor.setVisibility(View.GONE);
                major.setVisibility(View.GONE);
            }


        }

        public void bindBookAt(BookListsBean item, int pos) {

        }
    }

    /**
     * Tag-style row that shows a single category label and a rounded cover.
     */
    class BookTagHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.intro)
        TextView intro;
        @BindView(R.id.wordCount)
        TextView wordCount;
        @BindView(R.id.major)
        TextView major;

        public BookTagHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data) {
            BookListsBean item = (BookListsBean) data;
            bindBook(item);
        }

        @Override
        public void onBind(Object data, int pos) {
            BookListsBean item = (BookListsBean) data;
            bindBookAt(item, pos);
        }

        public void bindBook(BookListsBean item) {
            title.setText(item.title);
            author.setText(item.author);
            intro.setText(item.shortIntro);
            // RGB_565 decoding halves bitmap memory compared with ARGB_8888 but drops alpha;
            // CornerTransform2 receives 4 here, while ranking rows and the featured card pass 5.
            Glide.with(getContext())
                    .load(item.cover).apply(new RequestOptions()
                    .dontAnimate().format(DecodeFormat.PREFER_RGB_565)
                    .transform(new CornerTransform2(icon.getContext(), 4)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(icon);
            // Without a category the label is hidden, so a recycled row never keeps the previous
            // book's category.
            if (item.cat != null) {
                major.setText(item.cat.name);
                major.setVisibility(View.VISIBLE);
            } else {
                major.setVisibility(View.GONE);
            }
        }

        public void bindBookAt(BookListsBean item, int pos) {

        }
    }

    /**
     * 排行榜小说
     */
    class BookRangeHolder extends BaseViewHolder {
        /**
         * Views of a ranking row; the rank badge and the popularity line are finished by bindRank,
         * which the adapter calls after bindData with the data position.
         */
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.follow)
        TextView follow;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.major)
        TextView major;
        @BindView(R.id.rangeIcon)
        ImageView rangeIcon;
        @BindView(R.id.tvBookDes)
        TextView tvBookDes;

        public BookRangeHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindData(Object data) {
            BookListsBean item = (BookListsBean) data;
            bindBook(item);
        }

        @Override
        public void onBind(Object data, int pos) {
            BookListsBean item = (BookListsBean) data;
            bindRank(item, pos);
        }

        public void bindBook(BookListsBean item) {

            title.setText(item.title);
            author.setText(item.author);

            tvBookDes.setText(item.shortIntro);
            // Popularity is always written here, and bindRank then hides it unless RangehotTag is
            // 1.
            follow.setText(FormatUtils.formatLargeNumber(item.latelyFollower + "") + "人气");
            Glide.with(getContext())
                    .load(item.cover).apply(new RequestOptions()
                    .dontAnimate()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .transform(new CornerTransform2(icon.getContext(), 5)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(icon);
            if (item.cat != null) {
                major.setVisibility(View.VISIBLE);
                major.setText(item.cat.name);
            } else {
                major.setVisibility(View.GONE);
            }
        }

        /**
         * Positions 0 to 2 get the first, second and third badge, and later positions hide it,
         * which also clears badges left on recycled rows. Example: pos 1 shows ic_no2, and pos 3
         * hides the badge.
         */
        public void bindRank(BookListsBean item, int pos) {
            if (pos < 3) {
                rangeIcon.setVisibility(View.VISIBLE);
                switch (pos) {
                    case 0:
                        rangeIcon.setImageResource(R.drawable.ic_no1);
                        break;
                    case 1:
                        rangeIcon.setImageResource(R.drawable.ic_no2);
                        break;
                    case 2:
                        rangeIcon.setImageResource(R.drawable.ic_no3);
                        break;
                }
            } else {
                rangeIcon.setVisibility(View.GONE);
            }

            // Only a RangehotTag of 1 shows the popularity line; both ranking factories store this
            // argument.
            int temp = presenter.getIntArgument("RangehotTag");
            if (temp == 1) {
                follow.setText(FormatUtils.formatLargeNumber(item.latelyFollower + "") + "人气");
                follow.setVisibility(View.VISIBLE);
            } else {
                follow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tag tile showing an image, a name and the joined minor names; a click opens the tag's
     * category screen and reports a library category click.
     */
    class TagsHolder extends BaseViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.cat)
        TextView cat;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.rlBgTop)
        RelativeLayout rlBgTop;


        public TagsHolder(View itemView) {
            super(itemView);
            // The icon is a square of 16.9% of the screen width. For example, a 1080px screen
            // gives 182.52, truncated to 182px.
            int iconWidth = (int) (ScreenUtils.getScreenWidth() * 0.169);
            NotchUtil.setViewSize(icon, iconWidth, iconWidth);
        }

        @Override
        public void bindData(Object data) {
            TagList.Tag tag = (TagList.Tag) data;
            bindTag(tag);
        }

        @Override
        public void onBind(Object data, int pos) {
            TagList.Tag tag = (TagList.Tag) data;
            bindTagAt(tag, pos);
        }

        public void bindTag(final TagList.Tag tag) {
            name.setText(tag.name);
            // Glide is tied to the fragment's activity here, with a white placeholder while the
            // cover loads.
            Glide.with(getActivity())
                    .load(tag.cover)
                    .apply(new RequestOptions()
                            .centerCrop().placeholder(R.color.white))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(icon);
            // Minor names are joined with " / ": ["A","B"] builds "A / B / " and the last 3 chars
            // are cut, giving "A / B". An empty or null list sets "".
            if (tag.minors != null) {
                String text = "";
                for (TagList.Tag temp : tag.minors) {
                    text += temp.name;
                    text += " / ";
                }
                if (!text.equals("")) {
                    cat.setText(text.substring(0, text.length() - 3));
                } else {
                    cat.setText(text);
                }
            } else {
                cat.setText("");
            }
            // A new listener is set on every bind and captures this tag, so a recycled tile always
            // opens the tag it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaiduStatLogger.logClassListClick(getActivity(), tag.name);
                    CatActivity.startWithTag(getContext(), tag);
                    String tagType = "";
                    // A missing range_type is read as an empty string, which leaves tagType empty.
                    if (getArguments() != null) {
                        switch (getArguments().getString("range_type", "")) {
                            case "male":
                                tagType = "male";
                                break;
                            case "female":
                                tagType = "female";
                                break;
                            case "press":
                                tagType = "press";
                                break;
                            default:
                                tagType = "";
                                break;
                        }
                    }
                    // The category click goes out with type 5 under the library page, both as a
                    // bean event and as a field map; a reflection failure in the second only
                    // prints the trace.
                    ParamAttr paramAttr = new ParamAttr();
                    paramAttr.book_room_cname = tag.name;
                    paramAttr.book_room_cid = tag._id;
                    paramAttr.type = "5";
                    paramAttr.event_name = "clickBookdataCategory";
                    paramAttr.page_name = "书库";
                    paramAttr.nick_name = "书库分类点击";
                    paramAttr.book_room_cid_gender = tagType;
                    EventReporter.reportBeanEvent(getActivity(), "书库", "clickBookdataCategory", "书库分类点击", paramAttr);
                    try {
                        EventReporter.reportEventWithMap(getActivity(), 0, "clickBookdataCategory", "书库分类点击", FormatUtils.toFieldMap(paramAttr));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        public void bindTagAt(TagList.Tag tag, int pos) {

        }
    }

    /**
     * Search row with a shelf toggle CheckBox whose checked state mirrors CollectionManager.
     */
    class BookSearchHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.intro)
        TextView intro;
        @BindView(R.id.add)
        CheckBox add;
        @BindView(R.id.wordCount)
        TextView wordCount;
        @BindView(R.id.major)
        TextView major;

        public BookSearchHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data) {
            BookListsBean item = (BookListsBean) data;
            bindBook(item);
        }

        @Override
        public void onBind(Object data, int pos) {
            BookListsBean item = (BookListsBean) data;
            bindBookAt(item, pos);
        }

        public void bindBook(final BookListsBean item) {
            title.setText(item.title);
            author.setText(item.author);
            intro.setText(item.shortIntro);
            wordCount.setText(FormatUtils.formatWanCount(item.wordcount) + "万字");
            Glide.with(getContext())
                    .load(item.cover)
                    .apply(new RequestOptions()
                            .centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(icon);

            Boolean added = CollectionManager.getInstance().containsBook(item._id);
            // The listener is removed before setChecked, so restoring a recycled box to the stored
            // state does not fire an add or a remove.
            add.setOnCheckedChangeListener(null);
            add.setChecked(added);
            if (added) {
                add.setText("移出书架");
            } else {
                add.setText("加入书架");
            }
            add.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Checked adds the book through the presenter and sets addbookself; unchecked
                    // removes it from CollectionManager directly.
                    if (add.isChecked()) {
                        SpHelper.getInstance().putInt("addbookself", 1);
                        presenter.loadBookDetail(item);
                        presenter.loadSuggestions(item._id);
                        add.setText("移出书架");
                    } else {
                        CollectionManager.getInstance().removeBook(item._id);
                        add.setText("加入书架");
                    }
                }
            });
            if (item.cat != null) {
                major.setText(item.cat.name);
                major.setVisibility(View.VISIBLE);
            } else {
                major.setVisibility(View.GONE);
            }
        }

        public void bindBookAt(BookListsBean item, int pos) {

        }
    }

    /**
     * Every row has view type 0, so the layout and holder come only from holderFactory and the
     * presenter type.
     */
    class BookListAdapter extends BaseRecyclerAdapter<BookListsBean, BaseViewHolder> {
        public BookListAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return holderFactory.getLayoutRes();
        }

        @Override
        protected BaseViewHolder createViewHolder(View itemView, int viewType) {
            return holderFactory.createHolder(itemView);
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
            // bindData fills the content, and ranking holders also get bindRank with the data
            // position for their badge and popularity line.
            holder.bindData(getData().get(position));
            if (holder instanceof BookRangeHolder) {
                BookRangeHolder rangeHolder = (BookRangeHolder) holder;
                rangeHolder.bindRank(getData().get(position), position);
            }
        }
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    /**
     * A TYPE 7 page is named NoBookFragment only once presenter.searchDone is set, and TYPE 4 is
     * named by inputtype. Each check uses its own default: with no TYPE and searchDone false, the
     * first test reads 7 but fails, and the second reads 4 and returns a ranking name.
     */
    @Override
    public String getPageName() {

        if (getArguments() != null && getArguments().getInt("TYPE", 7) == 7 && presenter.searchDone) {
            return "NoBookFragment";
        } else if (getArguments() != null && getArguments().getInt("TYPE", 4) == 4) {
            return getArguments().getInt("inputtype", 0) == 1 ? "RankingFragment_书库" : "RankingFragment_榜单";
        }

        return super.getPageName();
    }

    /**
     * Only TYPE 7 is tracked. Once presenter.searchResult exists, hiding ends and showing starts
     * page timing under getPageName; before that, the state is only appended to hiddenStates.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getArguments() != null && getArguments().getInt("TYPE", 7) == 7) {
            if (presenter.searchResult != null) {
                if (hidden) {
                    StatisticsUtil.trackFragmentEnd(this, getPageName());
                } else {
                    StatisticsUtil.trackFragmentStart(this, getPageName());
                }
            } else {
                hiddenStates.add(hidden);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every row on resume makes search rows re-read their shelf state from
        // CollectionManager; the call also builds the adapter if needed.
        getAdapter().notifyDataSetChanged();
        if (getArguments() != null && getArguments().getInt("TYPE", 7) == 7) {
            if (presenter.searchResult != null) {
                StatisticsUtil.trackFragmentStart(this, getPageName());
            } else {
                hiddenStates.add(true);
            }
        }

        afterResume();
    }

    /**
     * For TYPE 7, the page end is tracked only while the base class flag paused is false.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getArguments() != null && getArguments().getInt("TYPE", 7) == 7) {
            if (!paused) {
                StatisticsUtil.trackFragmentEnd(this, getPageName());
            }
        }
    }

}
