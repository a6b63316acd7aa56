/*
 * Lets the user pick local files on two tabs and add them to the shelf held by CollectionManager.
 * onCreate binds the views, builds the two fragments, fills the ViewPager and tab strip from
 * presenter2's titles and tab entities, attaches listeners and fragment callbacks, then makes the
 * first tab current and installs the app bar. The currentFragment and allSelected fields are
 * shared by every handler: page changes swap currentFragment, and each selection change ends in
 * refreshActionState, which sets the add button and select-all label. The fragments must exist
 * before initViewPager validates them and before initListeners gives them callbacks.
 */
package com.rendatra.novel.ui.book;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rendatra.novel.R;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.appbar.ToolbarTitleBack;
import com.rendatra.novel.utils.Md5Utils;
import com.rendatra.novel.utils.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.x.mvp.appbar.TransAppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.StatisticsUtil;
import com.x.mvp.util.StatusBarUtil;
import com.x.service.entity.BookListsBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileSystemActivity extends ActivityView<FileSystemTabs> {
    @BindView(R.id.file_system_cb_selected_all)
    TextView mCbSelectAll;
    @BindView(R.id.file_system_btn_add_book)
    TextView mBtnAddBook;
    @BindView(R.id.tab_vp)
    ViewPager mVp;
    @BindView(R.id.tab_tl_indicator)
    protected CommonTabLayout mTlIndicator;

    private LocalBookFragment localBookFragment;
    private FileCategoryFragment fileCategoryFragment;
    private FileFragment currentFragment;
    private List<Fragment> fragments;

    /**
     * Kept in step with the current fragment's visible flag by refreshActionState and
     * onSelectAllClick; it is one field for both tabs, not one per tab.
     */
    private boolean allSelected;

    /**
     * Reads fragments and presenter2's titles by the same position, so validateTabs must pass
     * before this adapter is set.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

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
     * onLoaded clears the fragment's selection with setVisible(false) before refreshing, so a
     * reloaded list starts with nothing selected.
     */
    private FileFragment.Callback callbackFor(FileFragment fragment) {
        return new FileFragment.Callback() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                refreshActionState();
            }

            @Override
            public void onLoaded() {
                fragment.setVisible(false);
                FileSystemActivity.this.refreshActionState();
                FileSystemActivity.this.reloadSelection();
            }
        };
    }

    @Override
    protected void initView() {
        ((ActivityComponent) getPresenter()).injectFileSystemActivity(this);

    }

    /**
     * Order fixes the page index: 0 is localBookFragment and 1 is fileCategoryFragment, the
     * mapping onPageSelected relies on.
     */
    protected void onArrange() {
        localBookFragment = new LocalBookFragment();
        fileCategoryFragment = new FileCategoryFragment();
        fragments = Arrays.asList(localBookFragment, fileCategoryFragment);
    }

    protected void initAppBar() {
        ToolbarTitleBack toolbarDisplay = new ToolbarTitleBack();
        TransAppBarFragment appBar = toolbarDisplay.setLeftSpaceClickListener(
                this::onBackClick).createFragment();
        toolbarDisplay.setTitleText("本地上传");
        toolbarDisplay.setToolbarBackground(R.color.white);
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBar)
                .commitAllowingStateLoss();
        setContentLayout(R.color.white);
    }

    final void onBackClick(View view) {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    protected void initListeners() {
        mCbSelectAll.setOnClickListener(this::onSelectAllClick);

        // Keeps the tab indicator and currentFragment in step with the page the user swipes to,
        // then relabels the buttons for that fragment.
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTlIndicator.setCurrentTab(position);
                if (position == 0) {
                    currentFragment = localBookFragment;
                } else {
                    currentFragment = fileCategoryFragment;
                }
                refreshActionState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBtnAddBook.setOnClickListener(this::onAddBookClick);

        localBookFragment.setCallback(callbackFor(localBookFragment));
        fileCategoryFragment.setCallback(callbackFor(fileCategoryFragment));
    }

    /**
     * Toggles from the fragment's own flag: false selects all, true clears all, and allSelected
     * takes the new state.
     */
    final void onSelectAllClick(View view) {
        allSelected = !currentFragment.isVisibleFlag();
        currentFragment.setVisible(allSelected);
        refreshActionState();
    }

    /**
     * Saves the whole merged list, not just the new books, then clears the selection and relabels
     * before the toast.
     */
    final void onAddBookClick(View view) {
        List<BookListsBean> data = collectLocalBooks(currentFragment.getFiles());
        CollectionManager.getInstance().saveCollection(data);
        currentFragment.setVisible(false);
        refreshActionState();
        reloadSelection();
        ToastUtils.showNewLongToast(getResources().getString(R.string.add_succeed));
    }

    /**
     * Needed before any callback or page change calls refreshActionState, which reads
     * currentFragment without a null check.
     */
    protected void initCurrentFragment() {
        currentFragment = localBookFragment;
    }

    /**
     * The limit of 3 exceeds the two pages, so neither fragment is destroyed when off screen. Tab
     * taps drive the ViewPager here, and page changes drive the tabs in initListeners.
     */
    private void initViewPager() {
        validateTabs();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        mTlIndicator.setTabData(presenter2.getTabEntities());
        mVp.setAdapter(adapter);
        mVp.setOffscreenPageLimit(3);
        mTlIndicator.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                mVp.setCurrentItem(position);
            }
        });
    }

    /**
     * Throws if either list is missing, or if their sizes differ, for example two fragments
     * against three titles.
     */
    private void validateTabs() {
        if (fragments == null || presenter2.getTitles() == null) {
            throw new IllegalArgumentException("fragmentList or titleList doesn't have null");
        } else if (fragments.size() != presenter2.getTitles().length) {
            throw new IllegalArgumentException("fragment and title size must equal");
        }
    }

    // Local files use the short MD5 of their absolute path as book id; files already in the
    // collection are skipped.
    private List<BookListsBean> collectLocalBooks(List<File> files) {
        List<BookListsBean> data = CollectionManager.getInstance().getCollection();
        // An empty shelf has no saved list yet; the new books start one.
        if (data == null) {
            data = new ArrayList<>();
        }
        // Indexes saved books by id; if an id repeats, the first one is kept.
        Map<String, BookListsBean> map = new HashMap<>();
        for (BookListsBean item : data) {
            if (!map.containsKey(item._id)) {
                map.put(item._id, item);
            }
        }
        for (File file : files) {
            // Files that no longer exist are dropped without notice.
            if (file.exists()) {
                // Ids come from the path, the key FileItemView checks, so a file is skipped only if
                // it is on the shelf already. New books are not added to the map, so files
                // selected together are not checked against each other.
                String bookId = Md5Utils.md5Short(file.getAbsolutePath());
                if (map.get(bookId) == null) {
                    BookListsBean book = new BookListsBean();
                    book._id = bookId;
                    book.title = file.getName();
                    book.isLocalFile = true;
                    // The stored path is getPath as given, while the id uses the absolute path.
                    book.localFilePath = file.getPath();
                    data.add(book);
                }
            }
        }
        return data;
    }

    /**
     * Derives the button label and the select-all state from the current fragment's counts. With
     * no items the button is disabled and any select-all is dropped. Otherwise the label shows the
     * item count; if it equals the page count, the flag and allSelected become true, else a set
     * flag is cleared. For example, 3 of 3 shows "取消全选" and 2 of 3 shows "全选". Only the flag
     * changes here, not the items themselves.
     */
    private void refreshActionState() {
        if (currentFragment.getItemCount() == 0) {
            mBtnAddBook.setText(getString(R.string.add_shelf));
            setAddButtonEnabled(false);
            if (allSelected) {
                currentFragment.setVisibleFlag(false);
                allSelected = false;
            }
        } else {
            mBtnAddBook.setText(getString(R.string.add_shelves, currentFragment.getItemCount()));
            setAddButtonEnabled(true);
            if (currentFragment.getItemCount() == currentFragment.getPageCount()) {
                currentFragment.setVisibleFlag(true);
                allSelected = true;
            } else if (currentFragment.isVisibleFlag()) {
                currentFragment.setVisibleFlag(false);
                allSelected = false;
            }
        }

        if (currentFragment.isVisibleFlag()) {
            mCbSelectAll.setText("取消全选");
        } else {
            mCbSelectAll.setText("全选");
        }
    }


    private void setAddButtonEnabled(boolean enabled) {
        mBtnAddBook.setEnabled(enabled);
    }

    private void reloadSelection() {
        currentFragment.getPageCount();
    }

    private Unbinder unbinder2;

    /**
     * Binding must come first, since every later step touches the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder2 = ButterKnife.bind(this);
        setContentLayout(R.color.white);
        onArrange();
        initViewPager();
        initListeners();
        initCurrentFragment();
        initAppBar();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_system;
    }

    /**
     * Failures in status bar styling are printed and swallowed, so activity creation carries on.
     */
    @Override
    public void setContentLayout(int background) {
        try {
            StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, background), 0);
            StatusBarUtil.setLightStatusBar(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields. A second unbind would throw.
        unbinder2.unbind();
    }


    @Override
    public void onResume() {
        // Page tracking starts on resume and ends on pause, so each visible period is counted
        // once.
        StatisticsUtil.trackPageStart(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        StatisticsUtil.trackPageEnd(this);
        super.onPause();
    }
}
