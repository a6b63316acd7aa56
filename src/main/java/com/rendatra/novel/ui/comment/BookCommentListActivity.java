/*
 * Shows a book's comments on three swipeable pages (newest, hot and book friends) under a tab bar,
 * each page a fragment built from the book id passed in through start. The tab bar and the
 * ViewPager are kept in step by two listeners that both write currentTab and update the comment
 * button, which shows only on the first two pages. The activity registers with the event bus in
 * onCreate and unregisters in onDestroy. While registered, a "COMMENT_SUBMIT" event tagged
 * "comment_list" sends it back to the first page and reloads the book title.
 */
package com.rendatra.novel.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.utils.NetworkUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.x.mvp.base.BaseFragment;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.service.entity.BookDetail;

import java.util.ArrayList;

public class BookCommentListActivity extends ActivityView<BookCommentListPresenter> {
    /**
     * Intent key written by start and read back in onCreate to get the book id.
     */
    public static String EXTRA_BOOK_ID = "book_id";
    public static String EXTRA_BOOK_BEAN = "book_bean";
    @BindView(R.id.tvBookName)
    TextView tvBookName;

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;

    @BindView(R.id.tabpager)
    ViewPager tabpager;

    @BindView(R.id.btnComment)
    RelativeLayout btnComment;

    private String bookId;
    NewestFragment newestFragment;
    HotFragment hotFragment;
    BookFriFragment bookFriFragment;
    /**
     * Index of the visible page, shared by the tab and page listeners; 0 is newest, 1 hot, 2 book
     * friends, following the order fragments is filled in.
     */
    private int currentTab = 0;
    /**
     * The adapter serves pages straight from this list, so its order fixes the page positions and
     * it must be filled before setAdapter runs.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectBookCommentListActivity(this);
    }

    public static void start(Context context, String book_id) {
        Intent intent = new Intent(context, BookCommentListActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, book_id);
        context.startActivity(intent);
    }

    /**
     * 提交评论回来来刷新评论
     */
    @com.event.bus.annotation.Subscribe(tags = {@com.event.bus.annotation.Tag("COMMENT_SUBMIT")})
    public void loadCommentData(String type) {
        // Only the "comment_list" tag, which is the one onClick passes to WriteCommentActivity,
        // triggers the refresh: jump to page 0, reload the book detail, then call onVipClick on
        // the newest and hot fragments. Any exception in these steps is printed and otherwise
        // ignored.
        if (type.equals("comment_list")) {
            try {
                tabpager.setCurrentItem(0);
                presenter2.loadBookDetail(bookId);
                newestFragment.onVipClick();
                hotFragment.onVipClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_comment_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no network a toast is shown and finish() is requested before the bus registration
        // and layout setup below.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast("网络不可用，请检查网络");
            finish();
        }
        // Paired with the unregister in onDestroy so the bus stops delivering comment events once
        // the activity is gone.
        com.event.bus.EventBus.get().register(this);
        // Read before onArrange, because the presenter and all three fragments are built with this
        // id.
        bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
        setContentLayout(R.color.white);
        onArrange();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.event.bus.EventBus.get().unregister(this);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.btnComment:
                // Logged-in users open the comment editor tagged "comment_list", so a successful
                // submit comes back through loadCommentData; others are sent to login first.
                if (presenter2.hasLogin()) {
                    WriteCommentActivity.start(this, bookId, "comment_list");
                } else {
                    LoginActivity.start(this);
                }
                break;
        }
    }

    /**
     * Order matters: tabs need their data before setCurrentTab, and the fragments list must be
     * complete before the adapter asks for its count.
     */
    private void onArrange() {
        presenter2.loadBookDetail(bookId);
        setTabs(presenter2.createTabs());

         newestFragment = NewestFragment.newInstance(bookId);
        hotFragment = HotFragment.newInstance(bookId);
        bookFriFragment = BookFriFragment.newInstance(bookId);
        fragments.add(newestFragment);
        fragments.add(hotFragment);
        fragments.add(bookFriFragment);

        // With three pages, a limit of two on each side keeps every page alive, so switching tabs
        // does not recreate fragments or repeat their first load.
        tabpager.setOffscreenPageLimit(2);
        // A tap on a tab moves the pager and updates the comment button; reselecting a tab does
        // nothing.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab = position;
                tabpager.setCurrentItem(position);
                updateCommentButton(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tabpager.setAdapter(new CommentPagerAdapter(getSupportFragmentManager()));
        tablayout.setCurrentTab(currentTab);
        tabpager.setCurrentItem(currentTab);
        // A swipe moves the tab indicator to match and updates the button, so both input paths
        // leave the same state.
        tabpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                tabpager.setCurrentItem(position);
                tablayout.setCurrentTab(position);
                updateCommentButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Positions 0 and 1 show the comment button; any other position hides it, for example swiping
     * to page 2 (book friends).
     */
    private void updateCommentButton(int position) {
        if (position == 0 || position == 1) {
            btnComment.setVisibility(View.VISIBLE);
        } else {
            btnComment.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the current title when the detail is null or its title is empty.
     */
    void showBookInfo(BookDetail bookDetail) {
        if (bookDetail != null && !TextUtils.isEmpty(bookDetail.title))
            tvBookName.setText(bookDetail.title);
    }

    public void setTabs(ArrayList<CustomTabEntity> tabData) {
        tablayout.setTabData(tabData);
    }

    /**
     * Serves the entries of fragments by position. Titles come from presenter2.getTabTitles(),
     * which needs at least as many entries as there are fragments.
     */
    private class CommentPagerAdapter extends FragmentPagerAdapter {

        public CommentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return presenter2.getTabTitles()[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
