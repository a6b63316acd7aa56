/*
 * Shows ranking lists in three pager pages (male, female and press), with a tab strip kept in step
 * with the pager. Launch extras decide which page's fragment receives the leftcurrent value and,
 * when choice is set, which page is shown; otherwise the stored SEX value picks the page. Swiping
 * or tapping restyles the titles, but only tab taps send tracking events through BaiduStatLogger
 * and EventReporter. The chosen page is held in currentTab and applied again on every resume.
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
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TextViewUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.github.tj.ParamAttr;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends ActivityView<RankTabProvider> {

    @BindView(R.id.tabpager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Page index 0 to 2; updated on each page change and reapplied by selectCurrentTab.
     */
    int currentTab;

    public static void start(Context context) {
        Intent intent = new Intent(context, BillActivity.class);
        context.startActivity(intent);
    }

    /**
     * leftcurrent goes to the fragment of the page named by topcurrent; because choice is not set,
     * the page shown still follows SEX.
     */
    public static void startWithCategory(Context context, int topcurrent, int leftcurrent) {
        context.startActivity(new Intent(context, BillActivity.class)
                .putExtra("topcurrent", topcurrent)
                .putExtra("leftcurrent", leftcurrent)
        );
    }

    /**
     * With choice set, onCreate also opens the page given by topcurrent instead of the SEX-based
     * one.
     */
    public static void startWithChoice(Context context, int topcurrent, int leftcurrent) {
        context.startActivity(new Intent(context, BillActivity.class)
                .putExtra("topcurrent", topcurrent)
                .putExtra("leftcurrent", leftcurrent)
                .putExtra("choice", true)
        );
    }

    @Override
    protected void initView() {
        // Injection goes through the object that getPresenter returns, cast to ActivityComponent.
        ActivityComponent  component=(ActivityComponent) getPresenter();
        component.injectBillActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.event.bus.EventBus.get().register(this);
        // onArrange runs before currentTab is worked out below, so its setCurrentItem uses the
        // initial 0; onResume later applies the value chosen here.
        onArrange();
        //进入时根据会话SEX值设定tab选择项

        int selectSex=SpHelper.getInstance().getInt("SEX",0);
        // SEX values 1, 2 and 3 map to pages 0, 1 and 2; any other value, including the default 0,
        // opens page 0.
        if (selectSex==1) currentTab = 0;
        else if (selectSex==2)  currentTab = 1;
        else if (selectSex==3)  currentTab = 2;
        else currentTab = 0;

        // choice overrides SEX: topcurrent 2 opens the press page whatever SEX holds; topcurrent
        // is not range-checked here.
        if (getIntent().getBooleanExtra("choice",false)) {
            currentTab=getIntent().getIntExtra("topcurrent", 0);
        }

        // 设置tab支持加粗
        for (int i = 0; i < presenter2.titles.length; i++) {
            TextViewUtils.applyBoldFont(tablayout.getTitleView(i));
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the register call in onCreate.
        com.event.bus.EventBus.get().unregister(this);
        super.onDestroy();
    }

    void onArrange() {
        setTabData(presenter2.getTabEntities());
        updateTabStyles(0);
        // The tab strip is sized to half the screen width and 48dp high.
        NotchUtil.setViewSize(tablayout, (int)(ScreenUtils.getScreenWidth()*0.5), (int) ScreenUtils.dpToPx(48.0F));

        int topcurrent = getIntent().getIntExtra("topcurrent", 0);

        // Every branch adds the same three pages in the same order; topcurrent only picks which
        // one gets leftcurrent. Example: topcurrent 1 with leftcurrent 3 gives male 0, female 3,
        // press 0. Unknown values give all zeros.
        switch (topcurrent) {
            case 0:
                fragments.add(RankingLstFragment.newInstance("male", getIntent().getIntExtra("leftcurrent", 0)));
                fragments.add(RankingLstFragment.newInstance("female", 0));
                fragments.add(RankingLstFragment.newInstance("press", 0));
                break;
            case 1:
                fragments.add(RankingLstFragment.newInstance("male", 0));
                fragments.add(RankingLstFragment.newInstance("female", getIntent().getIntExtra("leftcurrent", 0)));
                fragments.add(RankingLstFragment.newInstance("press", 0));
                break;
            case 2:
                fragments.add(RankingLstFragment.newInstance("male", 0));
                fragments.add(RankingLstFragment.newInstance("female", 0));
                fragments.add(RankingLstFragment.newInstance("press", getIntent().getIntExtra("leftcurrent", 0)));
                break;
            default:
                fragments.add(RankingLstFragment.newInstance("male", 0));
                fragments.add(RankingLstFragment.newInstance("female", 0));
                fragments.add(RankingLstFragment.newInstance("press", 0));
                break;
        }
        // The adapter reads fragments, so the list has to be filled before this line.
        viewPager.setAdapter(new BillPagerAdapter(getSupportFragmentManager()));

        // 初始化沉浸栏
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtil.setLightStatusBar(this);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes reach here but send no tracking; the tab strip is moved to match the
                // page.
                updateTabStyles(i);
                currentTab=i;
                tablayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setCurrentItem(currentTab);
        selectCurrentTab();

        tablayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {
            }

            @Override
            public void onTabSelect(int i) {
                // Moving the pager also fires onPageSelected, so styling runs twice for one tap;
                // tracking is sent only from this handler.
                viewPager.setCurrentItem(i);
                updateTabStyles(i);
                trackRankTab(i);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    private void trackRankTab(int position) {
        // Any position other than 0 and 1 is reported as press.
        if (position == 0) {
            BaiduStatLogger.logClassChangeClick(this, "榜单---男生");
            trackRankClick("male");
        } else if (position == 1) {
            BaiduStatLogger.logClassChangeClick(this, "榜单---女生");
            trackRankClick("female");
        } else {
            BaiduStatLogger.logClassChangeClick(this, "榜单---出版");
            trackRankClick("press");
        }
    }

    private void trackRankClick(String ranklist_gender) {
        ParamAttr beanEvent = new ParamAttr();
        beanEvent.type = "10";
        beanEvent.event_name = "clickRankCategoryName";
        beanEvent.page_name = "排行榜";
        beanEvent.nick_name = "顶部tab排行点击";
        beanEvent.ranklist_gender = ranklist_gender;
        // The bean event is sent first, so it still goes out if building the field map below
        // throws IllegalAccessException; that exception is only printed.
        EventReporter.reportBeanEvent(this,"排行榜", "clickRankCategoryName", "顶部tab排行点击",beanEvent );
        try {
            EventReporter.reportEventWithMap(this,0L, "clickRankCategoryName", "顶部tab排行点击",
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

        // The selected title gets 19sp with gradient text. The others return to 16sp, color
        // 0xff222222 and no paint shader, because a shader on the paint would override the plain
        // color.
        for (int i = 0; i < presenter2.titles.length; i++) {
            if (i == currentIndex) {
                tablayout.getTitleView(i).setTextSize(19);
                TextViewUtils.applyGradientText(tablayout.getTitleView(i));

            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(0xff222222);
                tablayout.getTitleView(i).getPaint().setShader(null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies currentTab, which is also how the SEX or choice page takes effect after
        // onCreate.
        selectCurrentTab();
    }

    public void selectCurrentTab() {
        viewPager.setCurrentItem(currentTab);
    }

    public void setTabData(ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabs) {
        tablayout.setTabData(tabs);
    }

    @OnClick({R.id.rlBackIcon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBackIcon:
                finish();
                break;


        }
    }

    /**
     * Serves the prebuilt fragments by position; page titles are blank and the tabs take their
     * titles from the tab entities.
     */
    private class BillPagerAdapter extends FragmentPagerAdapter {
        public BillPagerAdapter(FragmentManager fm) {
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
