/*
 * Shows rank ranges as a horizontal tab strip, built on a RecyclerView, above a ViewPager that
 * holds one book-list page per range. setupPager reads the range list from the "range_tAB"
 * argument and feeds the same list to both the tab adapter and the pager adapter. The "range_type"
 * and "inputtype" arguments choose the page name, the values handed to each child page, and which
 * analytics fields a tab click reports. The position field is the shared selection: the
 * page-change listener writes it, the tab holders read it to decide which tab is checked, and
 * onSaveInstanceState keeps it across recreation.
 */
package com.rendatra.novel.ui.bookstack;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.book.BookLstFragment;
import com.rendatra.novel.ui.main.TaskLoader;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.github.tj.ParamAttr;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.service.entity.RangeList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class RankingLstFragment extends FragmentView<RankingLstPresenter> implements TaskLoader {


    /**
     * The framework recreates fragments through this no-argument constructor, so every setting
     * must travel in the arguments Bundle that newInstance builds.
     */
    public RankingLstFragment() {
        // Required empty public constructor
    }

    /**
     * A RecyclerView used as the tab strip; onVipClick gives it a horizontal layout manager, and
     * RangeAdapter fills it with one item per range.
     */
    @BindView(R.id.tablayout)
    RecyclerView tabLayout;
    @BindView(R.id.tabpager)
    ViewPager tabPager;
    @BindView(R.id.noNetView)
    View noNetView;
    @BindView(R.id.llAllView)
    LinearLayout llAllView;
    /**
     * Stays null until setupPager finds a range list; BookPagerAdapter reads it for both its page
     * count and its page contents.
     */
    List<RangeList.Range> ranges;
    List<Fragment> fragments = new ArrayList<>();
    RangeAdapter rangeAdapter;
    /**
     * Range id to preselect, taken from the "leftcurrent" argument; 0 means no preselection, and
     * setupPager sets it back to 0 after its first use.
     */
    int leftCurrent;

    /**
     * Index of the selected range, shared by the pager and the tab strip; it starts at 0 unless
     * onCreate restores a saved value.
     */
    private int position = 0;
    /**
     * This overload stores no "inputtype", so every later read of that key gets its default of 0.
     */
    static public RankingLstFragment newInstance(String rangeType, int leftCurrent) {
        RankingLstFragment fragment = new RankingLstFragment();
        Bundle bundle = new Bundle();
        bundle.putString("range_type", rangeType);
        bundle.putInt("leftcurrent", leftCurrent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * getPageName uses the second prefix for any iFlag other than 0, but the tab-click callback
     * sends the book-room event only when iFlag is exactly 1.
     */
    static public RankingLstFragment newInstance(String rangeType, int leftCurrent, int iFlag) {
        RankingLstFragment fragment = new RankingLstFragment();
        Bundle bundle = new Bundle();
        bundle.putString("range_type", rangeType);
        bundle.putInt("leftcurrent", leftCurrent);
        bundle.putInt("inputtype", iFlag);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public String getPageName() {

        // Example: range_type "male" with inputtype 0 returns "榜单RankingLstFragment_男生"; with
        // inputtype 1 the prefix becomes "书库". Any other range_type falls through to the
        // superclass name.
        int iFlag = getArguments().getInt("inputtype",0);
        if(getArguments() != null) {
            String range_type = getArguments().getString("range_type");
            switch(range_type) {
                case "press":
                    return iFlag==0?"榜单"+this.getClass().getSimpleName()+"_"+"出版":"书库"+this.getClass().getSimpleName()+"_"+"出版";
                case "male":
                    return iFlag==0?"榜单"+this.getClass().getSimpleName()+"_"+"男生":"书库"+this.getClass().getSimpleName()+"_"+"男生";
                case "female":
                    return iFlag==0?"榜单"+this.getClass().getSimpleName()+"_"+"女生":"书库"+this.getClass().getSimpleName()+"_"+"女生";

            }
        }
        return super.getPageName();
    }

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getPresenter()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_range;
    }

    /**
     * The adapter must be attached before setupPager runs, because setupPager fills that adapter's
     * items and scrolls the tab strip.
     */
    @Override
    protected void initView() {

        onVipClick();
        setupPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // leftCurrent is read again from the arguments on every create, so if it is non-zero,
        // setupPager moves the selection to the matching range even after a saved position was
        // restored here.
        position = savedInstanceState == null ? 0 : savedInstanceState.getInt("key_position", 0);
        leftCurrent = getArguments().getInt("leftcurrent",0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the rankings again each time the fragment resumes, in addition to any loads
        // triggered through loadTasks.
        presenter3.loadRanking();

    }

    // Reloads only while the fragment is attached and visible.
    @Override
    public void loadTasks() {
        if (isFragmentAdded() && isVisibleToUser() && presenter3 != null) {
            presenter3.loadRanking();
        }
    }

    public void onVipClick() {
        // Lays the tab strip out horizontally, left to right, and attaches the single adapter
        // instance that getRangeAdapter keeps.
        tabLayout.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        tabLayout.setAdapter(getRangeAdapter());
    }
    /**
     * Builds the adapter and its click callback only once; later calls return the same instance,
     * so setupPager and the page listener update the adapter that is actually attached.
     */
    protected BaseRecyclerAdapter getRangeAdapter() {
        if (null == rangeAdapter) {
            rangeAdapter = new RangeAdapter(tabLayout);
            rangeAdapter.setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback<RangeList.Range>() {
                @Override
                public void onItemClick(View v, RangeList.Range range, int position) {
                    // Moving the pager to a new page triggers the listener registered in
                    // setupPager, which updates position and redraws the tab checks.
                    tabPager.setCurrentItem(position);
                    BaiduStatLogger.logRankingListClick(getActivity(), range.title);
                    // Stays an empty string when range_type is none of the three handled values.
                    String bookgender = "";
                    int iFlag = getArguments().getInt("inputtype",0);
                    if (getArguments() != null) {
                        String s = getArguments().getString("range_type");
                        // In each case bookgender equals the range_type itself; with inputtype 0
                        // the plain title is logged, and otherwise the title is logged with "_书库"
                        // appended.
                        switch (s) {
                            case "male":
                                if(iFlag==0) {
                                    bookgender = "male";
                                    BaiduStatLogger.logRankBoyClick(getActivity(), range.title);
                                    break;
                                }
                                bookgender = "male";
                                BaiduStatLogger.logRankBoyClick(getActivity(), range.title+"_书库");
                                break;
                            case "female":
                                if(iFlag==0) {
                                    bookgender = "female";
                                    BaiduStatLogger.logRankGirlClick(getActivity(), range.title);
                                    break;
                                }
                                bookgender = "female";
                                BaiduStatLogger.logRankGirlClick(getActivity(), range.title+"_书库");
                                break;
                            case "press":
                                if(iFlag==0) {
                                    bookgender = "press";
                                    BaiduStatLogger.logRankPublishClick(getActivity(), range.title);
                                    break;
                                }
                                bookgender = "press";
                                BaiduStatLogger.logRankPublishClick(getActivity(), range.title+"_书库");
                                break;
                        }
                    }
                    // Exactly 1 reports the book-room fields; any other value, including the
                    // default 0, reports the ranking-list fields.
                    if((getArguments() != null) && (getArguments().getInt("inputtype",0)==1)) {
                        ParamAttr paramAttr = new ParamAttr();
                        paramAttr.type = "5";
                        paramAttr.event_name = "clickBookdataRankclick";
                        paramAttr.page_name = "书库";
                        paramAttr.nick_name = "书库排行点击";
                        paramAttr.book_room_rname = range.title;
                        paramAttr.book_room_rid = range._id;
                        paramAttr.book_room_rid_gender = bookgender;
                        EventReporter.reportBeanEvent(getActivity(), "书库进入", "clickBookdataRankclick", "书库排行点击", paramAttr);
                        // The same ParamAttr is reported twice, once as a bean and once as a field
                        // map; if building the map throws IllegalAccessException, only the map
                        // report is skipped, because the bean report has already been sent.
                        try {
                            EventReporter.reportEventWithMap(getActivity(), 0L, "clickBookdataRankclick", "书库排行点击", FormatUtils.toFieldMap(paramAttr));
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }else {
                        ParamAttr paramAttr = new ParamAttr();
                        paramAttr.type = "10";
                        paramAttr.event_name = "clickRankRanking";
                        paramAttr.page_name = "排行榜";
                        paramAttr.nick_name = "排行榜点击";
                        paramAttr.ranklist_name = range.title;
                        paramAttr.ranklist_id = range._id;
                        paramAttr.ranklist_gender = bookgender;
                        EventReporter.reportBeanEvent(getActivity(), "排行榜", "clickRankRanking", "排行榜点击", paramAttr);
                        try {
                            EventReporter.reportEventWithMap(getActivity(), 0L, "clickRankRanking", "排行榜点击", FormatUtils.toFieldMap(paramAttr));
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        return rangeAdapter;
    }

    /**
     * Does nothing when the "range_tAB" argument is absent, which leaves the pager without an
     * adapter and the tab strip empty.
     */
    public void setupPager() {
        RangeList rangeList = (RangeList) getArguments().getSerializable("range_tAB");
        if (rangeList != null) {
            List<RangeList.Range> list = rangeList.ranges;
            this.ranges = list;
            fragments.clear();
            // Keeps up to three pages on each side of the current page alive, so switching between
            // nearby ranges does not rebuild their book lists.
            tabPager.setOffscreenPageLimit(3);
            getRangeAdapter().setItems(list);
            tabPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // position must be updated before notifyDataSetChanged, because bindRangeAt
                    // compares each item's index against it to decide which tab is checked.
                    RankingLstFragment.this.position = position;
                    tabLayout.scrollToPosition(position);
                    getRangeAdapter().notifyDataSetChanged();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The adapter is set only after ranges has been assigned, because getCount reads
            // ranges.size().
            tabPager.setAdapter(new BookPagerAdapter(getChildFragmentManager()));
            // Preselect the range whose id was requested, only once
            if (leftCurrent != 0) {
                // Example: leftCurrent 12 and range ids "3", "12", "40" give position 1. The loop
                // never breaks, so with duplicate ids the last match wins; with no match, position
                // keeps its earlier value.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i)._id.equals(String.valueOf(leftCurrent))) {
                        position = i;
                    }
                }
                // Clearing the id means any later setupPager call in this instance keeps the
                // current position instead of searching again.
                leftCurrent = 0;
            }
            // The tab strip and the pager are moved to the same index so that the highlighted tab
            // matches the visible page.
            tabLayout.scrollToPosition(position);
            tabPager.setCurrentItem(position);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back.
        outState.putInt("key_position", position);
    }

    /**
     * FragmentPagerAdapter asks getItem only for positions that have no fragment in the child
     * FragmentManager yet; fragmentCache also hands back the same instance for an index already
     * built.
     */
    private class BookPagerAdapter extends FragmentPagerAdapter {

        public BookPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return ranges.size();
        }

        @Override
        public Fragment getItem(int position) {
            BookLstFragment fragment;
            if (fragmentCache.size() == 0 || fragmentCache.get(position) == null) {
                // On the first request for an index, builds the page from that range's id, title
                // and is_show_hot together with this fragment's range_type and inputtype, then
                // caches it under the index.
                fragment = BookLstFragment.ofRankRange(ranges.get(position)._id, ranges.get(position).title, ranges.get(position).is_show_hot, getArguments().getString("range_type"),getArguments().getInt("inputtype",0));
                fragmentCache.put(position, fragment);
            } else {
                fragment = fragmentCache.get(position);
            }
            return fragment;
        }


    }
    /**
     * Keyed by page index rather than by range id, and kept for as long as this fragment instance
     * lives.
     */
    private HashMap<Integer, BookLstFragment> fragmentCache = new HashMap<>();

    /**
     * Uses a single view type and the item_renge layout for every tab; binding goes through
     * bindRangeAt so each tab can compare its index with the selection.
     */
    class RangeAdapter
            extends BaseRecyclerAdapter {

        @Override
        protected BaseViewHolder createViewHolder(View itemView, int viewType) {

            return createRangeHolder(itemView, viewType);
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder viewHolder, int position, int rawPosition, boolean isSettling) {
            bindRangeHolder((RangeHolder) viewHolder, position, rawPosition, isSettling);
        }

        public RangeAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_renge;
        }

        protected RangeHolder createRangeHolder(View itemView, int viewType) {
            return new RangeHolder(itemView);
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }


        protected void bindRangeHolder(RangeHolder viewHolder, int position, int viewType, boolean isFooter) {
            // Casts the data item at position to a Range and binds it with that same position; the
            // selection check depends on this index.
            viewHolder.bindRangeAt((RangeList.Range) getData().
                    get(position), position);
        }

    }
    class RangeHolder
            extends BaseViewHolder {
        @BindView(R.id.name)
        CheckBox name;
        @BindView(R.id.viewRed)
        ImageView viewRed;

        /**
         * onBind goes through bindRangeAt, which shortens the title and sets the check state;
         * bindData goes through bindRange, which shows the full title and leaves the check state
         * unchanged.
         */
        @Override
        public void onBind(Object data, int position) {

            bindRangeAt((RangeList.Range) data, position);
        }

        @Override
        public void bindData(Object data) {

            bindRange((RangeList.Range) data);
        }

        public RangeHolder(View itemView) {
            super(itemView);
        }

        public void bindRange(RangeList.Range range) {

            name.setText(range.title);
        }

        public void bindRangeAt(RangeList.Range range, int position) {
            String title = range.title;
            // Titles longer than five chars keep only their first five UTF-16 units; for example,
            // "ABCDEFG" is shown as "ABCDE".
            if (title.length() > 5) {
                title = title.substring(0,5);
            }
            name.setText(title);
            // Exactly one holder, the one at the selected index, is checked and shows viewRed;
            // every other holder is unchecked and hides viewRed with GONE, so it takes no space.
            if(position == RankingLstFragment.this.position) {
                name.setChecked(true);
                viewRed.setVisibility(View.VISIBLE);
            }else {
                name.setChecked(false);
                viewRed.setVisibility(View.GONE);
            }
        }
    }
}
