/*
 * Hosts the app's five-tab home screen: a non-swipeable pager of book city, category, welfare,
 * bookshelf and user fragments, driven by a tab bar, plus a one-time gender guide, a bookshelf
 * edit bar and a back-key exit dialog. Lifecycle callbacks hand work to the presenter: device
 * login, version checks, uploading stored tracking data, ad-free config and user refresh. Static
 * starters reuse the running instance through intent flags, so a tab index or web URL arrives in
 * onNewIntent and onStart. Event-bus subscribers tie the fragments to this screen, and they stop
 * receiving once onDestroy unregisters the activity.
 */
package com.rendatra.novel.ui.main;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.EventPoster;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.read.utils.ReadTrackingHelper;
import com.rendatra.novel.service.DownloadBookService;
import com.rendatra.novel.service.InitialService;
import com.rendatra.novel.ui.bookshelf.BookshelfFragment;
import com.rendatra.novel.ui.bookstack.CatTabWithPopularFragment;
import com.rendatra.novel.ui.dialog.CommitDialog2;
import com.rendatra.novel.ui.recommend.BookCityFragment;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.welfare.WelfareFragment;
import com.rendatra.novel.utils.EventReporter;
import logging.core.Logger;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.utils.login.OneClickLoginManager;
import com.github.tj.EventDatabase;
import com.github.tj.PageData;
import com.github.tj.ParamAttr;
import com.github.tj.TrackData;
import com.github.tj.TrackingData;
import com.github.tj.UploadListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.x.mvp.base.BaseFragment;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.DensityUtil;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.util.ViewPagerHelper;
import com.x.mvp.widget.cycleview.BaseViewPager;
import com.x.service.entity.BookDetail;
import com.x.service.entity.Version;
import com.x.service.entity.user.AdFreeConfig;
import com.x.service.entity.user.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends ActivityView<MainPresenter> implements CommitDialog2.DialogCallback {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tab_layout)
    LinearGradientTextTabLayout tabLayout;
    @BindView(R.id.tab_pager)
    BaseViewPager tabPager;
    @BindView(R.id.tv_shelf_delete)
    TextView mShelfDelete;
    @BindView(R.id.tv_shelf_select_all)
    TextView mShelfSelectAll;
    @BindView(R.id.ll_bookshelf_bottom_bar)
    View mBookshelfBottomBar;
    @BindView(R.id.side_menu_container)
    LinearLayout sideMenuContainer;
    @BindView(R.id.v_shelf_mask)
    View vShelfMask;
    @BindView(R.id.vs_sex)
    ViewStub vsSex;
    /**
     * Declared but not read or written by any method here.
     */
    private long lastExitTime = 0;
    /**
     * Tab index sent by start, startClearTask and startRestore. Nothing here assigns it, so these
     * starters always ask for tab 0.
     */
    private static int defaultTabPage = 0;
    /**
     * Pager pages in a fixed order filled by initViews: 0 book city, 1 category, 2 welfare, 3
     * bookshelf, 4 user. trackTabClick, onKeyDown's bookshelf check and the sex-guide handlers
     * rely on these indexes. The list stays empty until initViews runs, so index lookups check its
     * size first.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Index of the visible page. It is kept in step by both the tab and the pager listeners, saved
     * as key_position and read by updateCurrentFragment and refreshShelf.
     */
    private int currentPosition = 0;
    /**
     * Set by onUserLoaded once a non-null user arrives, and also stored as SHOW_NEW_USER.
     */
    public boolean showNewUser = false;
    /**
     * Mirrors the stored NEED_POSITION_TWO flag. onCreate reads it and writes it back as true the
     * first time it is false.
     */
    public boolean needPositionTwo = false;

    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectMainActivity(this);
    }

    @Override
    protected int getLayoutId() {
        // Reads the status bar height as soon as the layout is requested, before the views are
        // bound. onAttachedToWindow repeats the call once the window exists.
        NotchUtil.initNotchInfo(this, ScreenUtils.getStatusBarHeight(this));
        return R.layout.activity_main_drawer;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the launch intent so later getIntent calls, such as the webopen check in
        // onStart, see the new extras rather than the first ones.
        setIntent(intent);

        // A missing extra reads as 0. Negative values leave the tab unchanged, values above 4 fall
        // back to tab 0, and 0 to 4 select that page. For example, startPageEight sends 8 and
        // lands on tab 0, while startPageTwo sends 2 and opens the welfare page.
        int tabpage = intent.getIntExtra("TAB_PAGE", 0);
        showUserMenu(new EventPoster.FlagEvent(false));
        if (tabpage >= 0) {
            if (tabpage > 4) {
                tabPager.setCurrentItem(0);
                // This branch sets the tab bar directly and skips onTabSelected, so no tab-click
                // event is tracked for an out-of-range request.
                tabLayout.setCurrentTab(0);
            } else {
                tabPager.setCurrentItem(tabpage);
                onTabSelected(tabpage);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        NotchUtil.initNotchInfo(this, ScreenUtils.getStatusBarHeight(this));
    }

    private void adjustSideMenuWidth() {
        if (sideMenuContainer != null) {
            ViewGroup.LayoutParams params = sideMenuContainer.getLayoutParams();
            // Makes the drawer menu three quarters of the screen width; on a 1080-pixel-wide
            // screen that is 810 pixels.
            params.width = DensityUtil.getScreenWidth() * 3 / 4;
            sideMenuContainer.setLayoutParams(params);
            sideMenuContainer.setLayoutParams(params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before any bus event can reach the subscriber methods below.
        // onDestroy unregisters it.
        com.event.bus.EventBus.get().register(this);
        InitialService.start(this);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        presenter2.initMainView();
        adjustSideMenuWidth();

        // Restores the page saved by onSaveInstanceState, with 1 used if the key is absent.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("key_position", 1);
        }

        // The version check runs only on a fresh start, not after the activity is recreated.
        if (savedInstanceState == null) {
            presenter2.startCheckVersion();
        }
        needPositionTwo = SpHelper.getInstance().getBoolean("NEED_POSITION_TWO");

        // Sets currentPosition to 1 and stores the flag as true, so this runs once per install.
        // initViews also assigns currentPosition, so the last writer decides the starting tab.
        if (!needPositionTwo) {
            currentPosition = 1;
            SpHelper.getInstance().putBoolean("NEED_POSITION_TWO", true);
        }
        // Keeps the drawer closed and ignores swipe gestures while the lock mode is LOCKED_CLOSED.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        presenter2.loginWithDeviceInfo();
        // First uploads whatever tracking data was stored before this launch. The listener below
        // then uploads later batches through the same presenter calls.
        presenter2.reportEvents(TrackData.getData(this));
        presenter2.reportAdEvents(TrackData.getAdvertClickData(this));
        presenter2.reportOtherEvents(TrackData.getOtherClickData(this));

        // Removes the stored other-click records read for the upload just started.
        EventDatabase.deleteOtherClickData(MainActivity.this, TrackData.getOtherClickData(this));
        EventDatabase.setUploadListener(new UploadListener() {

            @Override
            public void uploadPageData(List<PageData> tracks) {
                //上传页面访问行为数据
                presenter2.reportEvents(tracks);
            }

            @Override
            public void uploadAdvertClickData(List<TrackingData> advertClickData) {
                //上传广告点击数据
                presenter2.reportAdEvents(advertClickData);
            }

            @Override
            public void uploadOtherClickData(List<TrackingData> otherClickData) {
                //上传其他点击数据
                presenter2.reportOtherEvents(otherClickData);
            }
        });

        // A stored value of -1 means the user has not yet chosen or skipped the gender guide. The
        // guide is shown on top and the pager's parent is hidden until a choice is made.
        if (SpHelper.getInstance().getInt("SEX_MANUAL", -1) == -1) {
            ((View) tabPager.getParent()).setVisibility(View.INVISIBLE);
            // A ViewStub can be inflated only once and is replaced in the hierarchy afterwards.
            // The null check keeps the inflate call from running when the stub is absent.
            if (vsSex != null) {
                ViewGroup view = (ViewGroup) vsSex.inflate();
                view.findViewById(R.id.tv_jump).setOnClickListener(v -> onSexGuideSkipped(view, v));
                view.findViewById(R.id.iv_man).setOnClickListener(v -> onManSelected(view, v));
                view.findViewById(R.id.iv_woman).setOnClickListener(v -> onWomanSelected(view, v));
            }
        }
        // Prepares one-click login early. startWebLogin and registerLoginCallback rely on
        // loginHelper having been set here.
        loginHelper = OneClickLoginManager.getInstance(this);
        loginHelper.prepareLogin();
    }

    /**
     * The three guide handlers share one pattern. Each reports a type 17 "clickNewguide" event,
     * stores SEX_MANUAL as 0 for skip, 1 for man or 2 for woman, and shows the pager again. Each
     * then detaches the guide for good and asks the book city fragment to show the tab with that
     * same number.
     */
    final void onSexGuideSkipped(ViewGroup view, View v) {
        ParamAttr attr = new ParamAttr();
        attr.type = "17";
        attr.event_name = "";
        attr.page_name = "";
        attr.nick_name = "";
        EventReporter.reportBeanEvent((Activity) v.getContext(), "", "clickNewguide", "", attr);
        SpHelper.getInstance().putInt("SEX_MANUAL", 0);
        ((View) tabPager.getParent()).setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        ((ViewGroup) view.getParent()).removeView(view);

        if (bookshelfFragment != null) {
            bookCityFragment.showTab(0);
        }

    }

    void onManSelected(ViewGroup view, View v) {
        ParamAttr attr = new ParamAttr();
        attr.type = "17";
        attr.event_name = "";
        attr.page_name = "";
        attr.nick_name = "";
        EventReporter.reportBeanEvent((Activity) v.getContext(), "", "clickNewguide", "", attr);
        SpHelper.getInstance().putInt("SEX_MANUAL", 1);
        ((View) tabPager.getParent()).setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        ((ViewGroup) view.getParent()).removeView(view);

        if (bookshelfFragment != null) {
            bookCityFragment.showTab(1);
        }
    }

    void onWomanSelected(ViewGroup view, View v) {
        ParamAttr attr = new ParamAttr();
        attr.type = "17";
        attr.event_name = "";
        attr.page_name = "";
        attr.nick_name = "";
        EventReporter.reportBeanEvent((Activity) v.getContext(), "", "clickNewguide", "", attr);
        SpHelper.getInstance().putInt("SEX_MANUAL", 2);
        ((View) tabPager.getParent()).setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        ((ViewGroup) view.getParent()).removeView(view);
        bookCityFragment.showTab(2);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter2.registerJPush();
        // Reading tracking starts on every onStart, including each return to this screen.
        ReadTrackingHelper.startTracking(this);
        // Set by startWithUrl. The URL extra is used when present, with a built-in page as the
        // fallback. The flag is removed afterwards so a later onStart does not open the web page a
        // second time.
        if (getIntent().getBooleanExtra("webopen", false)) {
            Intent intent = new Intent();
            intent.putExtra("url", getIntent().getStringExtra("url") != null ? getIntent().getStringExtra("url") : "https://m.book.example/active_all/integral_v1/inviteFriend.html");
            intent.setClass(this, WebViewActionActivity.class);
            startActivity(intent);
            getIntent().removeExtra("webopen");
        }
        // startService can throw, for example when the app may not start services from the
        // background. The exception is printed and the screen carries on without the download
        // service.
        try{
            startService(new Intent(this,DownloadBookService.class));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void initViews() {
        // Fragments are created once and added in pager order. Changing this order also changes
        // every index used elsewhere in the class.
        bookshelfFragment = new BookshelfFragment();
        bookCityFragment = new BookCityFragment();
        catTabFragment = new CatTabWithPopularFragment();
        welfareFragment = new WelfareFragment();
        userFragment = new UserFragment();

        fragments.add(bookCityFragment);
        fragments.add(catTabFragment);
        fragments.add(welfareFragment);
        fragments.add(bookshelfFragment);
        fragments.add(userFragment);
        // Swiping is turned off, so pages change only through tab taps, onNewIntent or code that
        // calls setCurrentItem.
        tabPager.setScrollable(false);
        // With five pages, keeping up to three pages on each side of the current one leaves every
        // page alive once it has been visited near the middle tab. This keeps each fragment's
        // state.
        tabPager.setOffscreenPageLimit(3);
        // When TAB_PAGE equals PathConfig.pageLimit, the last tab is opened. With five tab
        // entities that is index 4. Otherwise tab 0 is opened, its click is tracked, and the
        // status bar gets a fixed color resource.
        if (getIntent() != null && getIntent().getIntExtra("TAB_PAGE", 0) == PathConfig.pageLimit) {
            currentPosition = presenter2.buildTabEntities().size() - 1;
        } else {
            currentPosition = 0;
            trackTabClick(0);
            setStatusBarColor(R.color.color_ee5554);
        }
        // The adapter is set before the tab and pager positions, so setCurrentItem has pages to
        // move to.
        tabPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        tabLayout.setCurrentTab(currentPosition);
        tabPager.setCurrentItem(currentPosition);
        // Registered here and unregistered in onDestroy, which checks for null in case initViews
        // never ran.
        netReceiver = new NetBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);

        Log.i("ubai-----", "ubai----" + DensityUtil.getChannel(this));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                {
                    // Tab taps update currentPosition and the pager. The pager listener below then
                    // fires too and syncs the tab bar again, which leaves both on the same
                    // position.
                    currentPosition = position;
                    tabPager.setCurrentItem(position);
                    // Scroll state is reset on every page except the welfare page at index 2.
                    if (position != 2) {
                        ViewPagerHelper.resetScroll(tabPager);
                    }
                    onTabSelected(position);
                    // Each selected tab view springs from half size to full size.
                    tabLayout.getTabView(position).setScaleX(0.5f);
                    tabLayout.getTabView(position).setScaleY(0.5f);
                    tabLayout.getTabView(position).animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new AccelerateInterpolator()).start();
                }
            }
        });
        tabPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition and the tab bar in step with the pager. It then lets the
                // new page's fragment reload its tasks.
                currentPosition = position;
                tabLayout.setCurrentTab(position);
                if (position != 2) {
                    ViewPagerHelper.resetScroll(tabPager);
                }
                updateCurrentFragment();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // refreshdata holds a day-of-month number, with 0 meaning unset. The book city is
        // refreshed when that number differs from today's. For example, a stored 14 on the 15th
        // triggers refreshAll, while a stored 15 on the 15th does not.
        if (null != bookCityFragment && SpHelper.getInstance().getInt("refreshdata") != 0 && SpHelper.getInstance().getInt("refreshdata") != Calendar.getInstance().get(Calendar.DATE)) {
            bookCityFragment.refreshAll();
        }
        presenter2.loadChannelAd();
        // isFront false means the app has not yet been marked as in front. It is set to true here,
        // and the device login is repeated once for that return.
        if (!EventDatabase.isFront) {
            EventDatabase.isFront = true;
            presenter2.loginWithDeviceInfo();
            Logger.debug("", "uploadDeviceMessage");
        }
    }

    private void onTabSelected(int position) {
        trackTabClick(position);
        // Every tab change sets the status bar to the transparent color. Only the first load of
        // tab 0 in initViews uses the fixed color.
        setStatusBarColor(R.color.transparent_color);
    }

    public void onUserLoaded(UserInfo.User user) {
        if (null != user) {
            showNewUser = true;
            SpHelper.getInstance().putBoolean("SHOW_NEW_USER", true);
        }
        // The user fragment is updated only once it is attached, so a user that arrives earlier is
        // not passed to it here.
        if (null != userFragment && userFragment.isFragmentAdded()) {
            userFragment.updateUserInfo(user);
        }
        if (null != bookshelfFragment && bookshelfFragment.isFragmentAdded()) {
        }
    }

    public void applyAdFreeConfig(AdFreeConfig adFreeConfig) {
        // Any earlier ad alarm is cancelled first, so at most one is pending.
        if (null != adAlarmIntent) {
            alarmManager.cancel(adAlarmIntent);
        }
        // An adIsOpen value of 0 schedules the "intent_alarm_ad" broadcast adExpireTime seconds
        // from now on the elapsed-time clock. The factor of 1000 turns seconds into milliseconds:
        // 3600 gives 3,600,000 ms, one hour. ELAPSED_REALTIME does not wake a sleeping device, so
        // the broadcast may come late.
        if (null != adFreeConfig && 0 == adFreeConfig.adIsOpen) {
            adAlarmIntent = PendingIntent.getBroadcast(MainActivity.this, 0, new Intent("intent_alarm_ad"), 0);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + adFreeConfig.adExpireTime * 1000, adAlarmIntent);
        }
        // The config is stored even when it is null or ads are open. The shelf is then told to
        // refresh so it can apply the new setting.
        XApplication.getInstance().setAdFreeConfig(adFreeConfig);
        Notification notification = new Notification();
        notification.vibrate = new long[100];
        EventPoster.postShelfRefresh();
    }

    @OnClick(R.id.tv_shelf_select_all)
    public void clickShelfSelectAll() {
        // The shelf bottom bar only posts events. The bookshelf fragment is left to do the actual
        // select-all or delete work.
        com.event.bus.EventBus.get().post(new EventPoster.SyncEvent());
    }

    @OnClick(R.id.tv_shelf_delete)
    public void clickShelfDelete() {
        com.event.bus.EventBus.get().post(new EventPoster.RefreshEvent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns, the visible page reloads its tasks and the user info is
        // refreshed.
        updateCurrentFragment();
        presenter2.refreshUserInfo();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back in onCreate as key_position. key_RESATART is written but not read in this
        // class.
        outState.putInt("key_position", currentPosition);
        outState.putInt("key_RESATART", 1);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Indexes match the page order set in initViews. Positions outside 0 to 4 are not tracked.
     */
    private void trackTabClick(int position) {
        switch (position) {
            case 0:
                trackEvent("clickTabBarBook", "");
                break;
            case 1:
                trackEvent("clickTabBarClassify", "");
                break;
            case 2:
                trackEvent("clickTabBarWelfare", "");
                break;
            case 3:
                trackEvent("clickTabBarShelf", "");
                break;
            case 4:
                trackEvent("clickTabBarUser", "");
                break;
            default:
                break;
        }
    }

    private void trackEvent(String event, String name) {
        ParamAttr attr = new ParamAttr();
        // Tab and login clicks use type 8, while the gender guide uses type 17. The same event
        // name goes to both the bean reporter and the count reporter.
        attr.type = "8";
        attr.event_name = event;
        attr.page_name = "";
        attr.nick_name = name;
        EventReporter.reportBeanEvent((Activity) (MainActivity.this), "", event,
                name, attr);
        EventReporter.sendCountEvent(MainActivity.this, 0L, event, name);
    }

    public static void fixInputMethodLeak(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // With an instance already on top of its task, CLEAR_TOP together with SINGLE_TOP removes
        // the activities above it and delivers the intent to onNewIntent instead of creating a new
        // one. Android ignores REORDER_TO_FRONT when CLEAR_TOP is also set.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("TAB_PAGE", defaultTabPage);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        // Same as fixInputMethodLeak: opens the home screen on tab 0.
        fixInputMethodLeak(context);
    }

    public static void startPageTwo(Context context) {
        startAtTab(context, 2);
    }

    public static void startPageEight(Context context) {
        // Index 8 is above 4, so onNewIntent falls back to tab 0.
        startAtTab(context, 8);
    }

    public static void startClearTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NO_USER_ACTION additionally stops the activity that is paused from receiving
        // onUserLeaveHint for this launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_USER_ACTION | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("TAB_PAGE", defaultTabPage);
        context.startActivity(intent);
    }

    public static void startRestore(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("TAB_PAGE", defaultTabPage);
        context.startActivity(intent);

    }

    /**
     * Opens the bookshelf tab, index 3.
     */
    public static void startShelfTab(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("TAB_PAGE", 3);
        context.startActivity(intent);

    }

    public static void startAtTab(Context context, int tabpage) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("TAB_PAGE", tabpage);
        context.startActivity(intent);
    }

    public static void startWithUrl(Context context, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        // The webopen flag and the url extra are handled in onStart, which opens the page in the
        // web view screen on top of the home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_USER_ACTION | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("TAB_PAGE", defaultTabPage);
        intent.putExtra("webopen", true);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public void setTabs(ArrayList<CustomTabEntity> tabs) {
        tabLayout.setTabData(tabs);
    }

    @Override
    public boolean onArrange() {
        presenter2.reportOtherEvents(TrackData.getOtherClickData(this));
        presenter2.reportEvents(TrackData.getData(this));
        finish();
        return true;
    }

    @Override
    public boolean onCancel() {
        // Declining the dialog does nothing further here.
        return false;
    }

    public class NetBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On each connectivity change with a network available, every page that loads tasks
            // reloads them, and a reload event is posted. Losing the network triggers nothing.
            if (NetworkUtils.isNetworkAvailable(context)) {
                for (BaseFragment f : fragments) {
                    if (f instanceof TaskLoader) {
                        ((TaskLoader) f).loadTasks();
                    }
                }
                EventPoster.postReloadEvent();
            }
        }
    }

    NetBroadcastReceiver netReceiver;
    AlarmManager alarmManager;
    UserFragment userFragment;
    BookshelfFragment bookshelfFragment;
    BookCityFragment bookCityFragment;
    CatTabWithPopularFragment catTabFragment;
    WelfareFragment welfareFragment;
    CommitDialog2 messageDialog;
    PendingIntent adAlarmIntent;
    AlphaAnimation maskAnimation;

    @Override
    public void onDestroy() {
        // Cleanup runs before the process is killed: bus, download service, network receiver and
        // ad alarm.
        com.event.bus.EventBus.get().unregister(this);
        DownloadBookService.release();
        stopService(new Intent(this, DownloadBookService.class));
        if (null != netReceiver) {
            unregisterReceiver(netReceiver);
        }
        if (null != adAlarmIntent) {
            alarmManager.cancel(adAlarmIntent);
        }
        // Ends the whole app process, so every other screen and service in it goes down with this
        // one.
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Only a back press with no fragment back stack is handled here. Other keys, and back with
        // fragments stacked, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // On the bookshelf tab in edit mode, back just leaves edit mode.
            if (tabPager.getCurrentItem() == 3 && bookshelfFragment.isEditMode()) {
                bookshelfFragment.exitEditMode();
                handled = true;
            } else {
                //首页退出APP，二次确认
                if (null == messageDialog) {
                    messageDialog = new CommitDialog2(this, "",
                            "",
                            "");

                    messageDialog.setCallback(this);
                }
                if (!messageDialog.isShowing()) {
                    messageDialog.showMessage(String.format("", getString(R.string.app_name)));
                }

                handled = true;
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @com.event.bus.annotation.Subscribe(tags = {@com.event.bus.annotation.Tag("has_new_version")})
    public void hasNewVersion(Version newVersion) {
        presenter2.handleVersionResponse(newVersion);
    }

    @com.event.bus.annotation.Subscribe(tags = {@com.event.bus.annotation.Tag("ALARM_TIME_OUT")})
    public void alarmTimeOut(EventPoster.IntValueEvent adFreeConfig) {
        presenter2.loadAdFreeConfig();
    }

    @com.event.bus.annotation.Subscribe(tags = {@com.event.bus.annotation.Tag("after_login")})
    public void afterLogin(UserInfo userInfo) {
        presenter2.onUserInfoLoaded(userInfo);
        presenter2.loadBookShelf(userInfo);
        presenter2.loadAdFreeConfig();
        registerAccount(userInfo.user.id, userInfo.user.nickname);
        trackLogin("user" + userInfo.user.id);
        trackRegister("user" + userInfo.user.id);
    }

    @com.event.bus.annotation.Subscribe(tags = {@com.event.bus.annotation.Tag("OPENBOOK")})
    public void openBook(BookDetail bookDetail) {
        // A book with an id opens its detail page, with the author passed when present and null
        // otherwise. A null book or a missing id is ignored.
        if (null != bookDetail && null != bookDetail._id && null != bookDetail.author) {
            presenter2.openBookDetail(bookDetail._id, bookDetail.author);
        } else if (null != bookDetail && null != bookDetail._id) {
            presenter2.openBookDetail(bookDetail._id, null);
        }

    }

    /** Closes every screen of the app (a forced update). */
    public void exitApp() {
        finishAffinity();
    }

    public void trackLogin(String user) {
        TalkingDataAppCpa.onLogin(user);
    }

    public void trackRegister(String user) {
        TalkingDataAppCpa.onRegister(user);
    }

    @com.event.bus.annotation.Subscribe(tags = {@com.event.bus.annotation.Tag("SHOW_MASK")})
    public void controlMaskView(EventPoster.SwitchEvent switchEvent) {
        // true fades the mask in and false fades it out over 250 ms. The visibility is set at once
        // and is not changed when the animation ends.
        if (switchEvent.flag) {
            maskAnimation = new AlphaAnimation(0.0f, 1.0f);
        } else {
            maskAnimation = new AlphaAnimation(1.0f, 0.0f);
        }
        maskAnimation.setDuration(250);
        vShelfMask.setVisibility(switchEvent.flag ? View.VISIBLE : View.INVISIBLE);
        vShelfMask.startAnimation(maskAnimation);
    }

    /**
     * Both methods share a name, so the bus tells them apart by parameter type. CollectionEvent
     * swaps the tab bar for the shelf edit bar, and ClearCacheEvent swaps it back.
     */
    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public void changeBottom2BookshelfEdit(EventPoster.CollectionEvent event) {
        tabLayout.setVisibility(View.GONE);
        mBookshelfBottomBar.setVisibility(View.VISIBLE);
    }

    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public void changeBottom2BookshelfEdit(EventPoster.ClearCacheEvent event) {
        tabLayout.setVisibility(View.VISIBLE);
        mBookshelfBottomBar.setVisibility(View.GONE);
    }

    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public void changeBookshelfSelectAll(EventPoster.ToggleEvent flag) {
        // A true flag shows the select-all label and false shows the unselect-all label.
        if (flag.flag) {
            mShelfSelectAll.setText(getString(R.string.select_all));
        } else {
            mShelfSelectAll.setText(getString(R.string.unselect_all));
        }
    }

    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public void changeShelfDeleteButtonText(EventPoster.IndexEvent event) {
        // A count above 0 goes into the delete label's format, and 0 or less uses the plain form.
        if (event.index > 0) {
            mShelfDelete.setText(String.format("", event.index));
        } else {
            mShelfDelete.setText(String.format(""));
        }
    }

    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public void showUserMenu(EventPoster.FlagEvent event) {
        if (event.flag) {
        }
    }

    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public void bookSortEvent(EventPoster.BookshelfEvent event) {
        refreshShelf();
    }

    @com.event.bus.annotation.Subscribe(tags = {@com.event.bus.annotation.Tag("main_login_web")})
    public void mainLoginAfterWeb(String url) {
        startWebLogin(url);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    void updateCurrentFragment() {
        // The size check covers calls before initViews fills the list, such as an early onResume.
        // The visible page reloads only if it implements TaskLoader.
        if (currentPosition < fragments.size()) {
            Fragment f = fragments.get(currentPosition);
            if (null != f) {
                if (f instanceof TaskLoader) {
                    ((TaskLoader) f).loadTasks();
                }
            }
        }
    }

    void refreshShelf() {
        if (currentPosition < fragments.size()) {
            Fragment f = fragments.get(currentPosition);
            if (null != f) {
                // Reloads only when the visible page is the bookshelf, so sort events on other
                // tabs are ignored.
                if (f instanceof TaskLoader && f instanceof BookshelfFragment) {
                    ((TaskLoader) f).loadTasks();
                }
            }
        }
    }

    /**
     * Pages come straight from the fragments list by index, and titles come from the presenter's
     * list at the same index. The presenter's list must therefore have at least as many entries as
     * there are fragments.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return presenter2.getTabTitles().get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Set in onCreate and shared by startWebLogin and the login callback. It also carries a token
     * between them.
     */
    OneClickLoginManager loginHelper = null;

    private void registerLoginCallback() {
        loginHelper.setCallback(new OneClickLoginManager.LoginCallback() {
            @Override
            public void onLoginResult(int type, String msg, int resultCode) {
                // Only result code 3 is acted on. The type selects the route: 2 and 7 open the
                // login screen, using mode 4 with the stored token when one exists and the plain
                // screen otherwise. 6 and 5 open the login screen with that login type, 1 passes
                // msg to the presenter's one-click login, and 8 just hides the loading dialog.
                if (resultCode == 3) {
                    if (type == 2) {
                        hideLoadingDialog();
                        if ("novelapp".equals("novelapp")) {
                            if (loginHelper.getToken() != null) {
                                LoginActivity.startWithBackUiAndUrl(MainActivity.this, 4, loginHelper.getToken());
                                // The token is cleared once handed over, so a later login attempt
                                // does not reuse it.
                                loginHelper.clearToken();
                            } else {
                                LoginActivity.start(MainActivity.this);
                            }
                        }
                        Log.i("token666", "");
                    } else if (type == 7) {
                        Log.i("token666", "");
                        if (loginHelper.getToken() != null) {
                            LoginActivity.startWithBackUiAndUrl(MainActivity.this, 4, loginHelper.getToken());
                            loginHelper.clearToken();
                        } else {
                            LoginActivity.start(MainActivity.this);
                        }
                        trackEvent("clickUserLoginOther", "\u5176\u4ed6\u53f7\u7801\u767b\u5f55");
                    } else if (type == 6) {
                        LoginActivity.startWithLoginType(MainActivity.this, 6);
                        Log.i("token666", "");

                    } else if (type == 5) {
                        LoginActivity.startWithLoginType(MainActivity.this, 5);
                        Log.i("token666", "");
                    } else if (type == 1) {
                        Log.i("token666", "");
                        presenter2.loginAliyun(msg);
                        trackEvent("clickUserLoginphone", "\u672c\u673a\u53f7\u7801\u4e00\u952e\u767b\u5f55");
                    } else if (type == 8) {
                        hideLoadingDialog();
                    }
                }

            }
        }, 3);
    }

    public void startWebLogin(String url) {
        if ("novelapp".equals("novelapp")) {
            // The URL is stored as the helper's token before login starts, so the callback can
            // pass it to the login screen. The callback is registered before startLogin so no
            // result is missed, and the loading dialog shown here is hidden by the type 2 and type
            // 8 results.
            loginHelper.setToken(url);
            registerLoginCallback();
            showLoadingDialog();
            loginHelper.startLogin();
        } else {
            LoginActivity.startWithBackUiAndUrl(this, 4, url);
        }
    }

    /**
     * Opens the URL in the in-app web view on top of the home screen. The URL is passed as given,
     * with no check.
     */
    public void openWebView(String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.setClass(this, WebViewActionActivity.class);
        startActivity(intent);
    }
}
