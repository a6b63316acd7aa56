/*
 * Embeds the same hot-word and auto-complete panel as a child fragment of another screen, using
 * ToolbarSearch and the child fragment manager. textWatcher swaps hot words and auto-complete on
 * every edit through switchFragment. The cancel button (when online) and the keyboard send or
 * Enter action both call onVipClick, which moves the typed keyword to the head of the cached
 * search history. loadTasks refreshes hot words whenever this fragment becomes visible while hot
 * words are showing.
 */
package com.rendatra.novel.ui.search;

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
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.ad.CacheManager;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.appbar.ToolbarSearch;
import com.rendatra.novel.ui.book.BookLstFragment;
import com.rendatra.novel.ui.main.TaskLoader;
import com.x.mvp.appbar.TransAppBarFragment;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.util.NetworkUtil;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchFragment extends FragmentView<SearchFragmentPresenter> implements TaskLoader {


    ToolbarSearch searchBar;
    HotwordFragment hotwordFragment;
    AutoCompleteFragment autoCompleteFragment;
    Fragment currentFragment;
    String query;
    TransAppBarFragment appBarFragment;

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) this.getPresenter()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.event.bus.EventBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        com.event.bus.EventBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onVisibilityChanged(boolean visibleToUser) {
        super.onVisibilityChanged(visibleToUser);
        // Runs on both show and hide; loadTasks' visibility check means only a show can refresh.
        loadTasks();
    }

    @Override
    public void loadTasks() {
        // Refreshes nothing until the fragment is added, visible and the presenter is injected,
        // and then only when hot words are the current child.
        if (!isFragmentAdded())
            return;

        if (!isVisibleToUser() || presenter3 == null) {
            return;
        }
        if (currentFragment != null && currentFragment instanceof HotwordFragment) {
            ( (HotwordFragment) currentFragment).refreshData();
        }
    }


    public void onVipClick() {
        // Not trimmed, so " a" and "a" are kept as separate history entries.
        String keyword = searchBar.getSearchInput().getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            List<String> history = CacheManager.getInstance().getSearchHistory();
            if (history == null) {
                history = new ArrayList<>();
            } else {
                // Moves an existing keyword to the front instead of duplicating it: [a, b] with b
                // becomes [b, a].
                history.remove(keyword);
            }
            history.add(0, keyword);
            CacheManager.getInstance().saveSearchHistory(history);
        }
    }

    @Override
    protected void initView() {
        View fakeStatusbar = rootView.findViewById(R.id.fake_status_bar);
        if (NotchUtil.hasNotch) {
            // Grows the fake status bar to the notch height plus 12dp so the toolbar sits below
            // the cutout.
            NotchUtil.setViewSize(fakeStatusbar, -1, NotchUtil.notchHeight + DensityUtils.dp2px(getActivity(), 12.0F));
        }
        searchBar = new ToolbarSearch();
        appBarFragment = searchBar.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps show a toast and record nothing.
                if(NetworkUtil.isNetworkAvailable(getContext())) {
                    onVipClick();
                } else {
                    ToastUtil.show(getString(R.string.no_network));
                }
            }
        }).setType(2).createFragment();


        // The child manager keeps the app bar and panels inside this fragment's own view.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.appbar_container, appBarFragment)
                .commitAllowingStateLoss();
        hotwordFragment = HotwordFragment.newInstance();
        autoCompleteFragment = AutoCompleteFragment.newInstance("");

        // The class-name tag is what switchFragment looks up to tell add from show.
        String hotTag = hotwordFragment.getClass().getName();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, hotwordFragment, hotTag)
                .commitAllowingStateLoss();
        currentFragment = hotwordFragment;
    }


    private void bindSearchListeners() {
        searchBar.getSearchInput().removeTextChangedListener(textWatcher);
        searchBar.getSearchInput().addTextChangedListener(textWatcher);
        searchBar.getSearchInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The key event is null for plain keyboard actions, so it is null-checked before
                // reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onVipClick();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding removes the watcher first, so each resume leaves exactly one attached.
        bindSearchListeners();
        appBarFragment.getNavigationIconView().setVisibility(View.GONE);
        appBarFragment.getTitleView().setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("QUERY", query);
        super.onSaveInstanceState(outState);
    }

    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text refreshes and shows hot words; otherwise auto-complete shows and receives
            // the current text.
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

    private void switchFragment(Fragment from, Fragment to) {
        if (to instanceof BookLstFragment) {
            searchBar.setCancelVisible(false);
        }
        FragmentManager fm = getChildFragmentManager();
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
        // Set immediately so the next switch hides the correct fragment even before the commit
        // runs.
        currentFragment = to;
    }

}
