/*
 * Message screen with two paged tabs, notices then interactions. onCreate sets the tab data from
 * presenter2, installs a configured AppBarFragment, hides the tab bar and calls onArrange.
 * onArrange builds the pages and keeps the ViewPager and the tab layout on the same position,
 * stored in currentTab. fixInputMethodLeak is a static helper that starts this activity.
 */
package com.rendatra.novel.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.BaseFragment;
import com.x.mvp.base.view.activity.ActivityView;

import java.util.ArrayList;

public class NoticeActivity extends ActivityView<NoticeActivityPresenter> {


    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.tabpager)
    ViewPager tabpager;


    private int currentTab = 0;


    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectNoticeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // tablayout and presenter2 are both used here, so they must be set by the time
        // super.onCreate returns.
        setTabs(presenter2.getTabEntities());

        appBarFragment = new AppBarFragment()
                .onVipClick()
                .setNavigationClickListener(NoticeActivityClickListener.create(this))
                .setToolbarBackground(R.color.white)
                .setTitle("我的消息")
                .setNavigationIcon(R.drawable.ic_back_black);
        Bundle arguments = AppBarFragment.createArguments(1, "");
        appBarFragment.setArguments(arguments);


        // commitAllowingStateLoss lets the replace run even after state has been saved, but the
        // change may be lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.appbar_container, appBarFragment)
                .commitAllowingStateLoss();

        // The tab bar is hidden, yet swipes still update its selection through the page listener.
        tablayout.setVisibility(View.GONE);

        setContentLayout(R.color.white);


        onArrange();
    }

    AppBarFragment appBarFragment;

    /**
     * Finishes the activity; the View argument is unused.
     */
    void onCloseClicked(View v) {
        finish();
    }

    InteractionFragment interactionFragment;

    /**
     * Builds the two pages in tab order (notices, interactions), wires tab and pager to each
     * other, then selects currentTab in both.
     */
    private void onArrange() {
        interactionFragment = new InteractionFragment();
        fragments.add(new NoticeFragment());
        fragments.add(interactionFragment);
        // With two pages this limit keeps every page in memory.
        tabpager.setOffscreenPageLimit(2);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int pos) {
                // Selecting a tab moves the pager, and the page listener below then sets the same
                // tab again.
                currentTab = pos;
                tabpager.setCurrentItem(pos);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The adapter is set before the initial selection so that setCurrentItem has pages to
        // select.
        tabpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tablayout.setCurrentTab(currentTab);
        tabpager.setCurrentItem(currentTab);
        tabpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Keeps currentTab and the tab bar in step with swipes.
                currentTab = pos;
                tabpager.setCurrentItem(pos);
                tablayout.setCurrentTab(pos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Serves the fragments list in order. Titles come from presenter2.getTitles() by the same
     * position, so that array needs at least as many entries.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return presenter2.getTitles()[position];
        }

    }

    /**
     * Starts NoticeActivity from the given context.
     */
    public static void fixInputMethodLeak(Context context) {
        context.startActivity(new Intent(context, NoticeActivity.class));
    }


    /**
     * Replaces the tab bar entries; their order must match the pager pages for the position sync
     * in onArrange.
     */
    public void setTabs(ArrayList<CustomTabEntity> arrayList) {
        tablayout.setTabData(arrayList);
    }

}
