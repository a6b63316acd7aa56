/*
 * Shows a book-friends screen with a toolbar fragment and three tabbed pages: two
 * BookFriendNewestFragment lists (ids "0" and "1") and one BookFriendRankFragment. onCreate builds
 * everything, opens on the tab given by the "location" extra, and keeps the tab strip and pager in
 * sync through their listeners. A "BOOK_COMMENT" bus event resets both newest lists. The activity
 * registers with the bus in onCreate and unregisters in onDestroy.
 */
package com.rendatra.novel.ui.topic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.event.bus.EventBus;
import com.event.bus.annotation.Subscribe;
import com.event.bus.annotation.Tag;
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

public class BookFriendCommentActivity extends ActivityView<BookFriendCommentTabsPresenter> {

    @BindView(R.id.tablayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.tabpager)
    ViewPager tabPager;

    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private int currentPosition = 0;

    @Override
    protected void initView() {
        ((ActivityComponent) getActivityComponent()).injectBookFriendCommentActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bookfriendcomment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Defaults to 0; for example, 2 opens on the rank page.
        currentPosition = intent.getIntExtra("location", 0);

        ArrayList<CustomTabEntity> tabs = presenter.getTabs();
        setTabs(tabs);

        // The back arrow finishes the activity.
        appBarFragment = new AppBarFragment()
                .onVipClick()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setToolbarBackground(R.color.white)
                .setTitle("书友圈")
                .setNavigationIcon(R.drawable.ic_back_black);

        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));
        appBarFragment.setToolbarHeight(ScreenUtils.dpToPxRounded(40.0F));
        // commitAllowingStateLoss lets the toolbar be added even after state has been saved, but
        // it is then lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBarFragment).commitAllowingStateLoss();

        newestFragmentFirst = new BookFriendNewestFragment();
        Bundle bundle1 = new Bundle();
        // The "id" argument is the only thing that tells the two newest lists apart.
        bundle1.putString("id", "0");
        newestFragmentFirst.setArguments(bundle1);

        newestFragmentSecond = new BookFriendNewestFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("id", "1");
        newestFragmentSecond.setArguments(bundle2);


        rankFragment = new BookFriendRankFragment();

        fragments.add(newestFragmentFirst);
        fragments.add(newestFragmentSecond);
        fragments.add(rankFragment);

        // A limit of 3 covers both neighbours of any page, so none of the three pages is torn down
        // while swiping.
        tabPager.setOffscreenPageLimit(3);

        // Must stay paired with the unregister in onDestroy.
        EventBus.get().register(this);

        //TAB滑动切换
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Moving the pager also fires onPageSelected, which sets currentPosition again to
                // the same value.
                currentPosition = position;
                tabPager.setCurrentItem(position);
            }
        });

        tabPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currentPosition = position;
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        setContentLayout(R.color.white);

        // The adapter is attached after the listeners and before the initial position is applied,
        // so that the position lands on a populated pager.
        tabPager.setAdapter(new BookFriendPagerAdapter(getSupportFragmentManager()));

        //设置当前选中的Tab
        tabLayout.setCurrentTab(currentPosition);
        //设置当前选中的栏目页面
        tabPager.setCurrentItem(currentPosition);

    }

    BookFriendNewestFragment newestFragmentFirst;
    BookFriendNewestFragment newestFragmentSecond;
    BookFriendRankFragment rankFragment;
    AppBarFragment appBarFragment;

    /**
     * Any BOOK_COMMENT event resets both newest lists, whatever its string payload.
     */
    @Subscribe(tags = @Tag(value = "BOOK_COMMENT"))
    public void loadCommentData(String data) {
        if (newestFragmentFirst != null)
            newestFragmentFirst.reset();

        if (newestFragmentSecond != null)
            newestFragmentSecond.reset();
    }

    public void setTabs(ArrayList<CustomTabEntity> list) {
        tabLayout.setTabData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.get().unregister(this);
    }

    private class BookFriendPagerAdapter extends FragmentPagerAdapter {

        public BookFriendPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // presenter.getTitles() needs at least as many entries as fragments, or this lookup
            // goes out of bounds.
            return presenter.getTitles()[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
