/*
 * Builds the category screen: a tab strip over a ViewPager of three TagsFragment pages in the
 * order male, female, press, and up to two hot-category tiles that open a category screen.
 * initView fills the tabs from the presenter, creates the pages, opens the stored page and links
 * pager and tabs both ways, then asks the presenter to load tags. Tags load again on every resume
 * and whenever the fragment becomes visible. showHotCategories fills the tiles from a TagHotList.
 * Only a tab click sends statistics; swiping between pages does not.
 */
package com.rendatra.novel.ui.bookstack;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.book.CatActivity;
import com.rendatra.novel.ui.main.TaskLoader;
import com.rendatra.novel.ui.recommend.LinearGradientTabLayout;
import com.rendatra.novel.ui.search.SearchActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TextViewUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.tj.ParamAttr;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.util.NotchUtil;
import com.x.service.entity.TagHotList;
import com.x.service.entity.TagList;

import java.util.ArrayList;
import java.util.List;

public class CatTabWithPopularFragment extends FragmentView<CatTabWithPopularPresenter> implements TaskLoader {

    @BindView(R.id.tabpager)
    ViewPager viewPager;
    @BindView(R.id.home_tag_vg_hot_cat)
    ViewGroup vgHotCat;
    @BindView(R.id.tablayout)
    LinearGradientTabLayout tablayout;
    @BindView(R.id.fragment_tag_title)
    TextView tvTitle;
    @BindView(R.id.fragment_tag_tv_recommend)
    TextView tvRecommond;
    @BindView(R.id.home_tag_vg_hot_left)
    ViewGroup vgHotLeft;
    @BindView(R.id.home_tag_iv_hot_left)
    ImageView ivHotLeft;
    @BindView(R.id.home_tag_tv_hot_left)
    TextView tvHotLeft;
    @BindView(R.id.home_tag_vg_hot_right)
    ViewGroup vgHotRight;
    @BindView(R.id.home_tag_iv_hot_right)
    ImageView ivHotRight;
    @BindView(R.id.home_tag_tv_hot_right)
    TextView tvHotRight;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    int currentTab;
    /**
     * Page list in tab order: index 0 male, 1 female, 2 press. onTabSelected and the stored page
     * choice rely on this order, and the adapter returns these same instances, so the list must be
     * filled before the adapter is set.
     */
    List<Fragment> tabFragments = new ArrayList<>();

    @Override
    protected void injectPresenter()
    {
        ((FragmentInjector) getPresenter()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tag_with_popular;
    }

    @Override
    public void loadTasks()
    {
        // Forwards the load to every page; each entry is cast to TagsFragment, so only that type
        // may go into tabFragments.
        if(isFragmentAdded() && presenter != null && tabFragments != null )
        {
            for (Fragment tabF: tabFragments)
            {
                ((TagsFragment)tabF).loadTasks();
            }
        }
    }

    @Override
    protected void initView()
    {
        // 刘海屏时把假状态栏撑到刘海高度
        if(NotchUtil.hasNotch)
        {
            NotchUtil.setViewSize(fake_status_bar, ViewGroup.LayoutParams.MATCH_PARENT, NotchUtil.notchHeight);
        }

        // Tab data has to be set before the loop below, because getTitleView(i) reads the tab
        // views it creates; the loop also expects tabTitles to have no more entries than the tab
        // entities.
        showTabs(presenter.getTabEntities());

        for(int i=0;i<presenter.tabTitles.length;i++)
        {
            TextViewUtils.applyBoldFont( tablayout.getTitleView(i));
        }

        TextViewUtils.applyBoldFonts(tvTitle.getContext(),tvTitle,tvRecommond);


        // These three pages must keep the same order as the tabs, since both are addressed by the
        // same index.
        this.tabFragments.add( TagsFragment.newInstance("male") );
        this.tabFragments.add( TagsFragment.newInstance("female") );
        this.tabFragments.add( TagsFragment.newInstance("press") );

        // The child fragment manager is used because the pages live inside this fragment.
        viewPager.setAdapter(new TabPagerAdapter( getChildFragmentManager() ) );
        // The stored choice is 1 for male and 2 for female (0 or none: the first page); the pages
        // start with male, so the choice opens page choice - 1, and the tab shows the same page.
        int defaultSex = SpHelper.getInstance().getInt("SEX_MANUAL", 0);
        viewPager.setCurrentItem(defaultSex > 0 ? defaultSex - 1 : 0);
        // The page is set before the listener below is added, so onPageSelected does not run for
        // it and the tab is moved by hand. Example: a stored value of 2 opens page 1 (female) and
        // highlights tab 1.
        tablayout.setCurrentTab(viewPager.getCurrentItem());

        // Keeps the tab highlight in step when the user swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                currentTab = i;
                tablayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A tab click moves the pager, whose listener then sets the same tab again, and sends
        // statistics for that tab.
        tablayout.setOnTabSelectListener(new OnTabSelectListener(){
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int i) {
                viewPager.setCurrentItem(i);
                onTabSelected(i);
            }
        });
        presenter.loadTags();
    }


    /**
     * Maps a tab index to its statistics label; any index other than 0 or 1 counts as press, so
     * index 2 logs "出版" and "press".
     */
    private void onTabSelected(int i)
    {
        if( i == 0 ) {
            BaiduStatLogger.logClassChangeClick(getActivity(), "男生");
            reportCategoryClick("male");
        }
        else if( i == 1 ) {
            BaiduStatLogger.logClassChangeClick(getActivity(), "女生");
            reportCategoryClick("female");
        }
        else{
            BaiduStatLogger.logClassChangeClick(getActivity(), "出版");
            reportCategoryClick("press");
        }
    }


    /**
     * 顶部分类tab 点击统计
     */
    private void reportCategoryClick(String categoryGender)
    {
        // The same click is reported twice: once as a bean, and once as a map of the bean's
        // fields.
        ParamAttr reportBean = new ParamAttr();
        //基类属性
        reportBean.type = "9";
        reportBean.event_name = "clickCatCategoryName";
        reportBean.page_name = "分类";
        reportBean.nick_name = "顶部tab分类点击";
        //自定义属性
        reportBean.category_gender = categoryGender;
        EventReporter.reportBeanEvent(getActivity(),   "分类", "clickCatCategoryName", "顶部tab分类点击", reportBean);
        // If building or sending the field map fails with IllegalAccessException, the error is
        // only printed and the first report stays sent.
        try {
            EventReporter.reportEventWithMap(getActivity(), 0L, "clickCatCategoryName", "顶部tab分类点击", FormatUtils.toFieldMap(reportBean));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ibStackSearch)
    public void onClick(View view) {
        if (view.getId() == R.id.ibStackSearch) {
            SearchActivity.start(getContext(), null);
        }
    }

    public void showTabs(ArrayList<CustomTabEntity> tabs) {
        tablayout.setTabData(tabs);
    }
    /**
     * Null or empty input leaves the section as it was. With one entry the right tile becomes
     * INVISIBLE, so it keeps its space. Only the first two entries are used; with three, index 2
     * is ignored.
     */
    public void showHotCategories(TagHotList hotTags) {
        if (hotTags != null && hotTags.hotCategory != null && hotTags.hotCategory.size() > 0) {
            vgHotCat.setVisibility(View.VISIBLE);
            if(hotTags.hotCategory.size()== 1)
                vgHotRight.setVisibility(View.INVISIBLE);
            for (int i = 0; i < hotTags.hotCategory.size(); i++)
            {
                if(i == 0)
                    bindHotCategory(hotTags, i, vgHotLeft,ivHotLeft,tvHotLeft);
                else if(i == 1 )
                    bindHotCategory(hotTags, i, vgHotRight,ivHotRight,tvHotRight);
            }

        }
    }

    /**
     * Shows the tile, loads the cover center-cropped with a white placeholder and a cross-fade,
     * and sets the name.
     */
    private void bindHotCategory(TagHotList hotTags, int i,ViewGroup vg,ImageView iv,TextView tv) {
        vg.setVisibility(View.VISIBLE);
        TagHotList.TagHot hot = hotTags.hotCategory.get(i);
        Glide.with(getContext()).load(hot.cover)
                .apply(new RequestOptions().centerCrop().placeholder(R.color.white))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv);
        tv.setText(hot.name);
        // The hot entry is copied into a TagList.Tag because the category screen is started with
        // that type; the click listener keeps this copy.
        TagList.Tag t = new TagList.Tag();
        t._id = hot._id;
        t.name = hot.name;
        t.cover = hot.cover;
        t.bookCount = hot.bookCount;
        vg.setOnClickListener(v -> openCategory(t, v));
    }

    final void openCategory(TagList.Tag item, View view) {
        CatActivity.startWithTag(getContext(), item);
    }

    /**
     * Tags reload on every resume and every time the page becomes visible, in addition to the load
     * in initView. Repeat loads are expected.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null)
            presenter.loadTags();
    }

    /**
     * The null check covers calls that arrive before the presenter is set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (presenter != null)
                presenter.loadTags();
        }
    }

    /**
     * Serves pages straight from tabFragments. Titles are empty because the tab layout shows its
     * own.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter
    {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }
    }


}
