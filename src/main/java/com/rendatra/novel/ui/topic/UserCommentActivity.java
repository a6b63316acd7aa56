/*
 * Shows the user's comments in three pages of UserCommentFragment, with a ViewPager kept in step
 * with a CommonTabLayout. onCreate loads the tab data from the presenter, installs the app bar and
 * builds the three fragments with "id" arguments 0, 1 and 2. It then wires two listeners: a tab
 * tap moves the pager, and a swipe moves the tab. Both listeners record selectedTab and bold the
 * selected title through updateTabStyle. TabPagerAdapter takes its pages from the fragments list
 * and its titles from the presenter.
 */
package com.rendatra.novel.ui.topic;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.utils.ScreenUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.BaseFragment;
import com.x.mvp.base.view.activity.ActivityView;

import java.util.ArrayList;

public class UserCommentActivity extends ActivityView<UserCommentTabsPresenter> {

    /**
     * Injection has to set presenter before onCreate calls presenter.getTabs, or that call fails
     * with a null presenter.
     */
    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectUserCommentActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @BindView(R.id.tablayout)
    CommonTabLayout tabLayout;

    @BindView(R.id.tabpager)
    ViewPager tabPager;

    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab data must exist before updateTabStyle reads title views 0 to 2, so getTabs has
        // to return at least three entries.
        setTabItems(presenter.getTabs());

        appBarFragment = new AppBarFragment()
                .onVipClick()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setToolbarBackground(R.color.white)
                .setTitle("我的书评")
                .setNavigationIcon(R.drawable.ic_back_black);
        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));
        // The toolbar height is 40 dp converted to pixels and rounded.
        appBarFragment.setToolbarHeight(ScreenUtils.dpToPxRounded(40.0F));
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBarFragment).commitAllowingStateLoss();

        // Each fragment's "id" argument equals its page position, which gives 0, 1 and 2.
        firstFragment = new UserCommentFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("id", 0);
        firstFragment.setArguments(bundle1);

        secondFragment = new UserCommentFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("id", 1);
        secondFragment.setArguments(bundle2);

        thirdFragment = new UserCommentFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("id", 2);
        thirdFragment.setArguments(bundle3);

        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);

        // A limit of 3 is more than the two off-screen neighbours of any page, so once all three
        // pages have been created they stay attached.
        tabPager.setOffscreenPageLimit(3);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // updateTabStyle runs first, then the new position is recorded and the pager is
                // moved to the same page.
                updateTabStyle(position);
                selectedTab = position;
                tabPager.setCurrentItem(position);
            }
        });
        tabPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab indicator so it matches the page.
                selectedTab = position;
                tabLayout.setCurrentTab(position);
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        setContentLayout(R.color.white);
        tabPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // selectedTab is still 0 at this point, so both widgets start on the first page and
        // updateTabStyle(0) bolds its title.
        tabLayout.setCurrentTab(selectedTab);
        tabPager.setCurrentItem(selectedTab);
        updateTabStyle(0);
    }

    // Shows the title of the selected tab in bold and the others in normal weight.
    private void updateTabStyle(int position) {
        // A position outside 0 to 2 matches no case and leaves every title as it was.
        switch (position) {
            case 0:
                tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabLayout.getTitleView(1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabLayout.getTitleView(2).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabLayout.getTitleView(1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabLayout.getTitleView(2).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabLayout.getTitleView(1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabLayout.getTitleView(2).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    public void setTabItems(ArrayList<CustomTabEntity> tabItems) {
        tabLayout.setTabData(tabItems);
    }

    UserCommentFragment firstFragment;
    UserCommentFragment secondFragment;
    UserCommentFragment thirdFragment;
    AppBarFragment appBarFragment;
    private int selectedTab = 0;

    /**
     * The page count comes from the fragments list, and getPageTitle indexes presenter.getTitles
     * by position, so that array needs at least three entries. getItem hands out the prebuilt
     * instances. FragmentPagerAdapter calls it only when the fragment manager holds no fragment
     * for that position yet.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return presenter.getTitles()[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
