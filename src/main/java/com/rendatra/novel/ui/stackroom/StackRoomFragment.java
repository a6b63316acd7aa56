/*
 * Shows a three-page book ranking screen: a tab strip above a ViewPager of RankingLstFragment
 * pages (male, female, press), kept in step with each other. Setup runs from lazyLoad through
 * onVipClick, which builds the tabs and pages, picks a start page from the stored "SEX" value and
 * styles the tab fonts. Any page change updates currentIndex and enlarges the selected title, and
 * tab taps also send analytics events. onResume moves the pager back to currentIndex, and the
 * search button logs an event and opens SearchActivity.
 */
package com.rendatra.novel.ui.stackroom;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.bookstack.RankingLstFragment;
import com.rendatra.novel.ui.search.SearchActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TypefaceCache;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.tj.ParamAttr;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.util.NotchUtil;

import java.util.ArrayList;
import java.util.List;

public class StackRoomFragment extends FragmentView<StackRoomPresenter> {


    @BindView(R.id.tabpager)
    ViewPager viewPager;

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;

    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    /**
     * Pages in tab order: index i must match title i in presenter.titles, because the adapter
     * serves this list by position.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Page to return to in selectCurrentTab (0 male, 1 female, 2 press), kept current by
     * onPageSelected.
     */
    int currentIndex;

    @Override
    protected void initView() {

    }

    @Override
    protected void injectPresenter() {
        /////inject view
        ((FragmentInjector) getActComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }


    /**
     * All view setup happens here rather than in the empty initView.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        onVipClick();
    }

    protected void onVipClick() {

        setupTabs();

        // A stored 1 (also the default when unset) selects page 0, and any other value selects
        // page 1. Because this runs after setupTabs, the pager only moves here on a later
        // selectCurrentTab call, such as in onResume.
        if (SpHelper.getInstance().getInt("SEX", 1) == 1) {
            //男生
            currentIndex = 0;
        } else {
            currentIndex = 1;
        }

        // On notched screens the placeholder view takes the notch height, so the tabs sit below
        // the cutout.
        if (NotchUtil.hasNotch) {
            NotchUtil.setViewSize(fake_status_bar, ViewGroup.LayoutParams.MATCH_PARENT, NotchUtil.notchHeight);
        }

        // Safe to index up to titles.length because setupTabs built the tab data from the same
        // titles array.
        for (int i = 0; i < presenter.titles.length; i++) {
            tablayout.getTitleView(i).setIncludeFontPadding(false);
            tablayout.getTitleView(i).setTypeface(TypefaceCache.loadTypeface("SourceHanSerifCN-Bold.otf", getContext()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void setupTabs() {
        ArrayList<CustomTabEntity> tabs = presenter.buildTabData();
        setTabs(tabs);

        // Sets the first title large before any selection event has fired.
        updateTabTextSize(0);

        // The tab strip is 53% of the screen width, truncated to whole pixels (1080 px gives 572),
        // and 48dp high.
        NotchUtil.setViewSize(tablayout, (int) (ScreenUtils.getScreenWidth() * 0.53), (int) ScreenUtils.dpToPx(48.0F));

        // The order here must stay male, female, press to line up with the titles.
        fragments.add(RankingLstFragment.newInstance("male", 0, 1));
        fragments.add(RankingLstFragment.newInstance("female", 1, 1));
        fragments.add(RankingLstFragment.newInstance("press", 2, 1));
        // Uses the child fragment manager because these pages are nested inside this fragment.
        viewPager.setAdapter(new StackRoomPagerAdapter(getChildFragmentManager()));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Handles swipes and programmatic moves alike, so the strip, font sizes and
                // currentIndex always follow the pager.
                updateTabTextSize(position);

                currentIndex = position;
                tablayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置当前选中的Tab
        viewPager.setCurrentItem(currentIndex);
        //根据Tab设置当前选中的栏目页面
        selectCurrentTab();
        //TAB滑动切换
        tablayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected, which is what updates currentIndex for
                // taps.
                viewPager.setCurrentItem(position);

                updateTabTextSize(position);

                reportTabClick(position);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Position 0 logs male, 1 logs female, and every other position logs press. Each branch sends
     * a stat-logger event and then the category report.
     */
    private void reportTabClick(int position) {

        if (position == 0) {
            BaiduStatLogger.logClassChangeClick(getActivity(), "书库---男生");
            reportCategoryClick("male");
        } else if (position == 1) {
            BaiduStatLogger.logClassChangeClick(getActivity(), "书库---女生");
            reportCategoryClick("female");
        } else {
            BaiduStatLogger.logClassChangeClick(getActivity(), "书库---出版");
            reportCategoryClick("press");
        }
    }

    /**
     * Reports the same ParamAttr twice: once as a bean and once as a field map. If building the
     * map throws IllegalAccessException, only a stack trace is printed and the tap carries on.
     */
    private void reportCategoryClick(String book_room_rid_gender) {

        ParamAttr attr = new ParamAttr();
        attr.type = "5";
        attr.event_name = "clickBookdataCategoryName";
        attr.page_name = "书库";
        attr.nick_name = "书库顶部tab分类点击";
        attr.book_room_rid_gender = book_room_rid_gender;

        EventReporter.reportBeanEvent(getActivity(), "书库进入", attr.event_name, "书库排行点击", attr);

        try {
            EventReporter.reportEventWithMap(getActivity(), 0L, attr.event_name, "书库排行点击", FormatUtils.toFieldMap(attr));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports two search events before opening SearchActivity, whose second argument is null.
     */
    @OnClick({R.id.ibStackSearch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibStackSearch:
                ParamAttr attr = new ParamAttr();
                attr.type = "5";
                attr.event_name = "clickBookdataTopSearch";
                attr.page_name = "书库";
                attr.nick_name = "顶部搜索";

                EventReporter.reportBeanEvent(getActivity(), "书库进入", attr.event_name, attr.nick_name, attr);
                EventReporter.reportEvent(getActivity(), 0L, attr.event_name, attr.nick_name);

                SearchActivity.start(getActivity(), null);
                break;
        }
    }

    /**
     * The selected title gets size 22 and the others 17. For example, position 2 leaves titles 0
     * and 1 at 17 and sets title 2 to 22.
     */
    private void updateTabTextSize(int position) {

        for (int i = 0; i < presenter.titles.length; i++) {

            if (i == position) {

                tablayout.getTitleView(i).setTextSize(22);

            } else {

                tablayout.getTitleView(i).setTextSize(17);
            }
        }

    }

    /**
     * Page titles are empty because the CommonTabLayout, not the pager, shows the labels.
     */
    private class StackRoomPagerAdapter extends FragmentPagerAdapter {

        public StackRoomPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies currentIndex every time the fragment resumes.
        selectCurrentTab();
    }

    public void selectCurrentTab() {
        viewPager.setCurrentItem(currentIndex);
    }

    public void setTabs(ArrayList<CustomTabEntity> list) {
        tablayout.setTabData(list);
    }
}
