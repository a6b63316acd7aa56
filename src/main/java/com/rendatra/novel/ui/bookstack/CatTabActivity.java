/*
 * Shows category tags in three pager pages (male, female and press) backed by TagsFragment, with a
 * tab strip kept in step with the pager. The stored SEX value picks the starting page. The
 * suppressPageTracking flag keeps that programmatic move, and the pager moves caused by tab taps,
 * from being tracked, so a swipe or a tap is reported once. The back icon closes the screen, the
 * search icon opens SearchActivity, and onMenuSearchClick opens it and reports the tap.
 */
package com.rendatra.novel.ui.bookstack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.search.SearchActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TypefaceCache;
import com.flyco.tablayout.CommonTabLayout;
import com.github.tj.ParamAttr;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class CatTabActivity extends ActivityView<CatTabPresenter> {

    @BindView(R.id.tabpager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    AppBarFragment appBarFragment;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * True only around programmatic setCurrentItem calls, so that onPageSelected skips tracking
     * for them.
     */
    private boolean suppressPageTracking;

    public static void start(Context context) {
        Intent intent = new Intent(context, CatTabActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ActivityComponent  component=(ActivityComponent) getPresenter();
        component.injectCatTabActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.event.bus.EventBus.get().register(this);
        onArrange();
    }

    @Override
    public void onDestroy() {
        com.event.bus.EventBus.get().unregister(this);
        super.onDestroy();
    }

    protected void onArrange() {
        tablayout.setVisibility(View.VISIBLE);
        // The app bar gets its navigation and menu handlers from CatTabClickListener and
        // CatTabMenuItemListener, with an empty title and the menu_found menu.
        appBarFragment = new AppBarFragment()
                .setNavigationClickListener(CatTabClickListener.create(this))
                .setNavigationIcon(R.drawable.ic_back_black)
                .setToolbarBackground(R.color.white)
                .setTitle("")
                .setMenuRes(R.menu.menu_found)
                .setMenuItemClickListener(CatTabMenuItemListener.create(this));

        fragments.add(TagsFragment.newInstance("male"));
        fragments.add(TagsFragment.newInstance("female"));
        fragments.add(TagsFragment.newInstance("press"));
        // The adapter reads fragments, so all three pages are added before it is set.
        viewPager.setAdapter(new CatTabPagerAdapter(getSupportFragmentManager()));

        // 初始化沉浸栏
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtil.setLightStatusBar(this);

        // The listener is registered before the SEX-based page choice below. Moving to page 1 or 2
        // there also runs styling.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                viewPager.setCurrentItem(i);
                tablayout.setCurrentTab(i);
                updateTabStyles(i);
                // Swipes arrive with the flag false and are tracked here; programmatic moves are
                // not.
                if (!suppressPageTracking)
                    trackCategoryTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        setTabData(presenter2.getTabEntities());
        // Styles start on page 0, so the title sizes are set even when the pager stays there and
        // onPageSelected never fires.
        updateTabStyles(0);
        NotchUtil.setViewSize(tablayout, (int) (ScreenUtils.getScreenWidth() * 0.5), (int) ScreenUtils.dpToPx(48.0F));

        //根据会话SEX值设定tab选择项
        int selectTab = SpHelper.getInstance().getInt("SEX", 0);
        suppressPageTracking = true;
        if (selectTab == 1)
            viewPager.setCurrentItem(0);
        else if (selectTab == 2)
            viewPager.setCurrentItem(1);
        else if (selectTab == 3)
            viewPager.setCurrentItem(2);
        else
            viewPager.setCurrentItem(0);
        suppressPageTracking = false;

        // A tab tap moves the pager, which also fires onPageSelected. The styling in
        // both places can then run twice for one tap.
        // Tracking is sent only here for a tap.
        tablayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int i) {
                // The flag is set only for the length of the pager move; clearing it right after
                // keeps later swipes tracked.
                suppressPageTracking = true;
                viewPager.setCurrentItem(i);
                suppressPageTracking = false;
                updateTabStyles(i);
                trackCategoryTab(i);
            }
        });

        // 设置tab支持加粗
        for (int i = 0; i < presenter2.tabTitles.length; i++) {
            tablayout.getTitleView(i).setIncludeFontPadding(false);
            tablayout.getTitleView(i).setTypeface(TypefaceCache.loadTypeface("SourceHanSerifCN-Bold.otf", this));

        }
    }

    void onBackClick(View v) {
        finish();
    }

    /**
     * Opens search with null as the second argument and reports the tap twice, once as a bean
     * event and once as a plain event; returns false.
     */
    boolean onMenuSearchClick(MenuItem item) {
        SearchActivity.start(this, null);

        ParamAttr beanEvent = new ParamAttr();
        beanEvent.type = "9";
        beanEvent.event_name = "clickCatTopSearch";
        beanEvent.page_name = "分类";
        beanEvent.nick_name = "分类搜索";
        beanEvent.book_room_cname = "分类搜索";
        beanEvent.book_room_cid = "0";

        EventReporter.reportBeanEvent(this,"分类", "clickCatCategory", "分类搜索", beanEvent);
        EventReporter.reportEvent(this,0L, "clickCatCategory", "分类搜索","搜索");
        return false;
    }

    private void trackCategoryTab(int position) {
        // Any position other than 0 and 1 is reported as press.
        if (position == 0) {
            BaiduStatLogger.logClassChangeClick(this, "男生");
            trackCategoryClick("male");
        } else if (position == 1) {
            BaiduStatLogger.logClassChangeClick(this, "女生");
            trackCategoryClick("female");
        } else {
            BaiduStatLogger.logClassChangeClick(this, "出版");
            trackCategoryClick("press");
        }
    }

    private void trackCategoryClick(String category_gender) {
        ParamAttr beanEvent = new ParamAttr();
        beanEvent.type = "9";
        beanEvent.event_name = "clickCatCategoryName";
        beanEvent.page_name = "分类";
        beanEvent.nick_name = "顶部tab分类点击";
        beanEvent.category_gender = category_gender;

        // The bean event goes out before the field map is built, so an IllegalAccessException
        // there still leaves it sent; the exception is only printed.
        EventReporter.reportBeanEvent(this,"分类", "clickCatCategoryName", "顶部tab分类点击", beanEvent);
        try {
            EventReporter.reportEventWithMap(this,0L, "clickCatCategoryName", "顶部tab分类点击",
                    FormatUtils.toFieldMap(beanEvent));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Update tab styles.
     *
     * @param currentIndex The current index.
     */
    private void updateTabStyles(int currentIndex) {
        // The selected title is 22sp and the rest 17sp; only the size changes and no color is set
        // here.
        for (int i = 0; i < presenter2.tabTitles.length; i++) {
            if (i == currentIndex) {
                tablayout.getTitleView(i).setTextSize(22);
            } else {
                tablayout.getTitleView(i).setTextSize(17);
            }
        }
    }

    @OnClick({R.id.rlBackIcon, R.id.rlSearch})
    public void onClick(View view) {
        // Both ids are wired by the generated binding: back closes the screen, and search opens
        // SearchActivity with a null second argument.
        switch (view.getId()) {
            case R.id.rlBackIcon:
                finish();
                break;
            case R.id.rlSearch:
                SearchActivity.start(this, null);
                break;

        }
    }

    public void setTabData(ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabs) {
        tablayout.setTabData(tabs);
    }

    /**
     * Pages come straight from fragments by position; titles are blank.
     */
    private class CatTabPagerAdapter extends FragmentPagerAdapter {
        public CatTabPagerAdapter(FragmentManager fm) {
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

}
