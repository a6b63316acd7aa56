/*
 * Runs the search screen: a search toolbar sits in the app bar container, and one content
 * container shows one of three child fragments. Hot words show while the input is empty,
 * auto-complete shows while typing, and a book result list shows after a search is submitted.
 * Typing goes through textWatcher, which swaps hot words and auto-complete via switchFragment.
 * submitSearch, triggered by the keyboard search action or an intent with LIST=1, sends the
 * trimmed keyword to searchBook and moves it to the head of the cached search history. searchBook
 * also subscribes to the event bus, so a posted StringEvent runs a search here.
 */
package com.rendatra.novel.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.ad.CacheManager;
import com.rendatra.novel.ad.EventPoster;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.appbar.ToolbarSearchNew;
import com.rendatra.novel.ui.book.BookLstFragment;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.github.tj.ParamAttr;
import com.jaeger.library.StatusBarUtil;
import com.x.mvp.appbar.TransAppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.util.ViewPagerHelper;
import com.x.service.entity.SearchRecommendList;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends ActivityView<SearchPresenter> {

    ToolbarSearchNew searchBar;
    HotwordFragment hotwordFragment;
    AutoCompleteFragment autoCompleteFragment;
    /**
     * The fragment now visible in fragment_container; switchFragment hides whatever this points
     * at, so it must always match what is on screen.
     */
    Fragment currentFragment;
    /**
     * Created on the first search and reused afterwards, so later searches only change its query.
     */
    BookLstFragment bookListFragment;
    /**
     * Last searched or restored text; onResume reads the intent's QUERY only while this is still
     * empty.
     */
    String query;
    TransAppBarFragment appBarFragment;

    /**
     * Without a LIST=1 extra the text is only placed in the search box, not searched.
     */
    public static void start(Context context, String query) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("QUERY", query));
    }

    @Override
    protected void initView() {
        ((ActivityComponent) this.getPresenter()).injectSearchActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The translucent status bar lets content draw behind it; onCreate gives the fake status
        // bar view a white background to fill that area.
        StatusBarUtil.setTranslucentForImageView(this, 80, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets searchBook receive StringEvents; it is paired with the unregister call
        // in onDestroy.
        com.event.bus.EventBus.get().register(this);
        // Creates hotwordFragment, which showRecommendList forwards recommendations to.
        initViews();
        setContentLayout(R.color.white);
        presenter2.loadRecommend();
        findViewById(R.id.fake_status_bar).setBackgroundResource(R.color.white);
    }

    @Override
    public void onDestroy() {
        com.event.bus.EventBus.get().unregister(this);
        super.onDestroy();
    }

    @com.event.bus.annotation.Subscribe(tags = @com.event.bus.annotation.Tag("SEARCH_EMPTY"))
    public void searchEmpty(String none) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means a later onResume reads these extras rather than the launch
        // intent's.
        setIntent(intent);
        // Only LIST=1 starts a search; any other new intent is stored but leaves query and the box
        // alone.
        if (getIntent().getIntExtra("LIST", 0) == 1) {
            query = getIntent().getStringExtra("QUERY");
            searchBar.getSearchInput().setText(query);
            if (!TextUtils.isEmpty(query)) {
                searchBar.getSearchInput().setSelection(query.length());
            }
            submitSearch();
        }
    }

    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public void searchBook(EventPoster.StringEvent stringEvent) {
        // The watcher is detached while the text is set and reattached afterwards. Otherwise
        // setText would fire afterTextChanged, switching to auto-complete with the searched text
        // before the result list is shown.
        ViewPagerHelper.resetEditText(searchBar.getSearchInput());
        unbindSearchListeners();
        query = stringEvent.value;
        searchBar.getSearchInput().setText(stringEvent.value);
        bindSearchListeners();
        // The VIP promotion keyword does not search. A logged-out user is sent to login, a
        // logged-in one to the VIP purchase web page, and the current fragment stays as it is.
        if (query.equals("VIP会员限时优惠")) {
            if (!presenter2.isLoggedIn()) {
                LoginActivity.start(this);
            } else {
                BaiduStatLogger.logMyVipClick(this, "开通VIP--搜索入口");
                startActivity(new Intent(this, WebViewActionActivity.class)
                        .putExtra("url", "http://api.novel.example/Public/view/apph5/#/BuyVip"));
            }
        } else {
            if (!TextUtils.isEmpty(query)) {
                searchBar.getSearchInput().setSelection(query.length());
            }
            if (bookListFragment == null) {
                bookListFragment = BookLstFragment.ofQuery(stringEvent.value);
            }
            // Switching only when needed avoids hiding and showing the same fragment on repeat
            // searches.
            if (currentFragment != bookListFragment) {
                switchFragment(currentFragment, bookListFragment);
            }
            // Called even right after ofQuery so an existing list also picks up the new keyword.
            bookListFragment.setQuery(stringEvent.value);
        }

    }

    public void submitSearch() {
        // Trimmed, so "  sword " is searched and stored as "sword"; whitespace-only input does
        // nothing.
        String keyword = searchBar.getSearchInput().getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            searchBook(new EventPoster.StringEvent(keyword));
            List<String> history = CacheManager.getInstance().getSearchHistory();
            if (history == null) {
                history = new ArrayList<>();
            } else {
                // Remove-then-insert keeps each keyword once and moves it to the front: history
                // [a, b, c] with keyword b becomes [b, a, c]. No size limit is applied here.
                history.remove(keyword);
            }
            history.add(0, keyword);
            CacheManager.getInstance().saveSearchHistory(history);
        }
    }

    void initViews() {
        View fakeStatusbar = findViewById(R.id.fake_status_bar);
        if (NotchUtil.hasNotch) {
            // Grows the fake status bar to the notch height plus 12dp so the toolbar sits below
            // the cutout.
            NotchUtil.setViewSize(fakeStatusbar, -1, NotchUtil.notchHeight + DensityUtils.dp2px(this, 12.0F));
        }
        if (searchBar == null) {
            searchBar = new ToolbarSearchNew(this);
        }
        searchBar.setSearchListener(new ToolbarSearchNew.SearchListener() {

        });
        appBarFragment = searchBar.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports the click before closing the screen.
                trackClick("clickSearchCancel", "搜索框取消");
                finish();
            }
        }).setType(2)
                .createFragment();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.appbar_container, appBarFragment)
                .commitAllowingStateLoss();
        hotwordFragment = HotwordFragment.newInstance();
        // Built with an empty query but not added yet; switchFragment adds it on first use.
        autoCompleteFragment = AutoCompleteFragment.newInstance("");

        // Tags are class names, which switchFragment looks up to decide between adding and
        // showing, so each fragment class appears at most once in the container.
        String hotTag = hotwordFragment.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, hotwordFragment, hotTag)
                .commitAllowingStateLoss();
        currentFragment = hotwordFragment;
        showKeyboard();
    }

    /**
     * Sends the same click to two reporters, both tagged with page name 搜索 and type 11.
     */
    public void trackClick(String event_name, String nick_name) {
        ParamAttr attr = new ParamAttr();
        attr.type = "11";
        attr.event_name = event_name;
        attr.page_name = "搜索";
        attr.nick_name = nick_name;
        EventReporter.reportBeanEvent(this, attr.page_name,
                attr.event_name,
                attr.nick_name, attr);
        EventReporter.sendCountEvent(this, 0L, event_name, nick_name);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            try {
                if (searchBar == null) {
                    searchBar = new ToolbarSearchNew(this);
                }
                // Forces the soft keyboard open on the search input; any failure is printed and
                // ignored.
                imm.showSoftInput(searchBar.getSearchInput(), InputMethodManager.SHOW_FORCED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty text refreshes and shows hot words; any other text shows auto-complete and passes it
     * the current string. Editing the box while results are shown therefore leaves the result
     * list.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s)) {
                if (currentFragment != hotwordFragment) {
                    hotwordFragment.refreshData();
                    switchFragment(currentFragment, hotwordFragment);
                }
            } else {
                if (currentFragment != autoCompleteFragment) {
                    switchFragment(currentFragment, autoCompleteFragment);
                }
                autoCompleteFragment.updateQuery(s.toString());
            }
        }
    };


    private void unbindSearchListeners() {
        searchBar.getSearchInput().removeTextChangedListener(textWatcher);
        searchBar.getSearchInput().setOnEditorActionListener(null);
    }

    private void bindSearchListeners() {
        // Removing first keeps repeated onResume calls from stacking duplicate watchers.
        searchBar.getSearchInput().removeTextChangedListener(textWatcher);
        searchBar.getSearchInput().addTextChangedListener(textWatcher);
        searchBar.getSearchInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action submits; other actions return false so the
                // system handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        bindSearchListeners();
        appBarFragment.getNavigationIconView().setVisibility(View.GONE);
        appBarFragment.getTitleView().setVisibility(View.GONE);
        // The empty-query guard stops a return from another screen from re-running the intent
        // search. After recreation, onRestoreInstanceState has already set query, so the intent is
        // not read again.
        if (TextUtils.isEmpty(query)) {
            query = getIntent().getStringExtra("QUERY");
            searchBar.getSearchInput().setText(query);
            if (!TextUtils.isEmpty(query)) {
                searchBar.getSearchInput().setSelection(query.length());
            }
            if (getIntent().getIntExtra("LIST", 0) == 1) {
                submitSearch();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so onRestoreInstanceState can restore the query and onResume skips re-reading the
        // intent.
        outState.putString("QUERY", query);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        query = savedInstanceState.getString("QUERY");
    }


    private void switchFragment(Fragment from, Fragment to) {
        // The cancel button is hidden once results are shown and is never shown again here.
        if (to instanceof BookLstFragment) {
            searchBar.setCancelVisible(false);
        }
        FragmentManager fm = getSupportFragmentManager();
        String newTag = to.getClass().getName();
        // A fragment already added under its class-name tag is hidden/shown with a fade; otherwise
        // it is added without a transition.
        if (fm.findFragmentByTag(newTag) != null) {
            fm.beginTransaction()
                    .hide(from)
                    .show(to)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commitAllowingStateLoss();

        } else {
            fm.beginTransaction()
                    .hide(from)
                    .add(R.id.fragment_container, to, newTag)
                    .commitAllowingStateLoss();
        }
        // Updated immediately even though the transaction commits later, so the next switch hides
        // the right fragment.
        currentFragment = to;
    }

    public Context getContext() {
        return this;
    }

    public void showRecommendList(SearchRecommendList recommendList) {
        if (hotwordFragment != null) {
            hotwordFragment.showRecommend(recommendList);
        }
    }

    /**
     * Hands out the presenter's cached recommendations, which may be null before loading finishes.
     */
    public SearchRecommendList getRecommendList() {
        return presenter2.recommendList;
    }
}
