/*
 * Runs the book-reading screen: it takes a book from the intent extras, or builds a local book
 * from a viewed file URI, and hands it to the presenter. It then builds a ReadView that draws
 * pages through callbacks into the presenter. Chapters are 1-based in `chapterIndex`. Each one is
 * shown from ChapterCache or fetched by the presenter from its link in `chapters`, with
 * `isLoadingChapter` deciding whether a show request may move the view. Menu panels change font
 * size, letter spacing, flip style, night theme and brightness, each saved to settings. onCreate
 * registers the event bus, network receiver and drawer, then runs loadIntentData before initViews;
 * onDestroy undoes those registrations and restores the brightness and auto-brightness state it
 * found.
 */
package com.rendatra.novel.ui.read;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.event.bus.EventBus;
import com.event.bus.annotation.Subscribe;
import com.event.bus.annotation.Tag;
import com.event.bus.thread.ThreadMode;
import com.rendatra.novel.R;
import com.rendatra.novel.PathConfig;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.read.data.local.ChapterCache;
import com.rendatra.novel.ad.EventPoster;
import com.rendatra.novel.read.widget.page.ReadSettings;
import com.rendatra.novel.ad.ReadTheme;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.download.ChapterDownloadActivity;
import com.rendatra.novel.ui.setup.FeedbackActivity;
import com.rendatra.novel.read.utils.BrightnessUtils;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.Md5Utils;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TrackReporter;
import com.rendatra.novel.widget.readview.ReadFrameLayout;
import com.rendatra.novel.widget.readview.ReadViewListener;
import com.rendatra.novel.widget.readview.aim.ReadView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.widget.GuideOverlay;
import com.x.service.data.UserSession;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.Chapter;
import com.x.service.entity.ChapterList;
import com.x.service.entity.user.UserInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import logging.core.Logger;

/**
 * The presenter does the loading, rendering and reporting. This activity owns the views, the
 * current chapter number and the menu state, and forwards ReadView events back to the presenter.
 */
public class ReadActivity extends ActivityView<ReadPresenter> {
    /**
     * 时间格式化（时：分）
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @BindView(R.id.tvBookReadToc)
    TextView mTvBookReadToc;
    @BindView(R.id.mRlBookReadRoot)
    RelativeLayout mRlBookReadRoot;

    /**
     * Registered in onCreate for connectivity broadcasts and unregistered in onDestroy. It only
     * asks the presenter to reload when the network is up at the moment of the broadcast; a
     * disconnect does nothing.
     */
    public class NetBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (NetworkUtils.isConnected(context)) {
                presenter.reload();
            }
        }
    }

    /**
     * 设置背景View
     */
    public void setBgViews(List<View> contentView) {
        // Replaces every child of the background container, adding the given views in list order;
        // an empty list leaves the container empty.
        bgContainter.removeAllViews();
        for (View v : contentView) {
            bgContainter.addView(v);
        }
    }

    @BindView(R.id.rlRead)
    FrameLayout flReadWidget;


    @BindView(R.id.tvBookSource)
    TextView tvBookSource;
    @BindView(R.id.ivBack)
    ImageView mIvBack;


    @BindView(R.id.llBookReadBottom)
    LinearLayout mLlBookReadBottom;

    @BindView(R.id.llBookReadTop)
    LinearLayout mLlBookReadTop;

    @BindView(R.id.mTvBookReadDownload)
    TextView mTvBookReadDownload;

    @BindView(R.id.tvBookReadSettings)
    TextView mTvBookReadSettings;

    @BindView(R.id.mTvDownloadProgress)
    TextView mTvDownloadProgress;

    /**
     * Set in initViews to the window's content root. hideMenu, showMenu, showPanels and
     * enterFullscreen all use it, so they must not run before initViews.
     */
    private View contentView;
    /** Colour of the menu bars while shown; the top bar is cleared to transparent in full screen. */
    private int menuBgColor;
    /**
     * Same view as mLlBookReadTop, assigned in initViews. It stays null until then, which is why
     * the fullscreen helpers check it before colouring it.
     */
    private View toolbar;
    @BindView(R.id.tvBookReadError)
    TextView tvBookReadError;
    @BindView(R.id.llReadMenuContainer)
    LinearLayout menuContainer;
    /**
     * Drawer that holds the chapter list. onCreate locks it closed so an edge swipe cannot open
     * it; only the table-of-contents button does.
     */
    @BindView(R.id.draw_layout)
    DrawerLayout mainLayout;

    /**
     * 上滑动画
     */
    @BindView(R.id.animPYCb)
    CheckBox animPYCb;

    /**
     * 覆盖动画
     */
    @BindView(R.id.animFZCb)
    CheckBox animFZCb;

    /**
     * 默认字体
     */
    @BindView(R.id.defaultSize)
    TextView defaultSize;

    /**
     * 减小字体
     */
    @BindView(R.id.aaMinor)
    TextView aaMinor;

    /**
     * 增大字体
     */
    @BindView(R.id.aaPlus)
    TextView aaPlus;

    /**
     * 夜视模式
     */
    @BindView(R.id.setting_night)
    CheckBox settingNight;

    /**
     * 自动阅读
     */
    @BindView(R.id.auto_read)
    TextView autoRead;

    /**
     * 反馈
     */
    @BindView(R.id.feedback)
    TextView feedback;

    /**
     * 正文字大小
     */
    @BindView(R.id.textSize)
    TextView textSize;

    @BindView(R.id.bgContainter)
    LinearLayout bgContainter;

    /**
     * 亮度条
     */
    @BindView(R.id.brightness)
    SeekBar brightnessBar;

    /**
     * Created by setupReadView. It is null until initViews runs, and onCreate and onNewIntent use
     * that null check to decide whether views still need building.
     */
    protected ReadView readView;

    /**
     * Created lazily by showLoading and reused afterwards; hideLoading does nothing while it is
     * still null.
     */
    com.x.mvp.widget.LoadingDialog loadingDialog;

    /**
     * 阅读目录
     */
    ChapterFragment chapterFragment;

    @BindView(R.id.rl_read_brightness)
    LinearLayout rlReadBrightness;
    @BindView(R.id.rl_read_aa_set)
    LinearLayout rlReadAaSet;

    @BindView(R.id.ad1)
    FrameLayout expressAdContainerStart;

    @BindView(R.id.ad2)
    FrameLayout expressAdContainerEnd;

    @BindView(R.id.ad3)
    FrameLayout expressAdContainerEndS;

    @BindView(R.id.readView)
    ReadFrameLayout readFrameLayout;

    /**
     * A chapter of 0 in these helpers means "keep the activity's current chapter", because
     * loadIntentData only takes the extra when it is non-zero.
     */
    public static void startReading(Context context, BookListsBean bean) {
        startReading(context, bean, false, 0);
    }

    public static void startReading(Context context, BookListsBean bean, int position) {
        startReading(context, bean, false, position);
    }

    public static void startReading(Context context, BookDetail book, String str) {
        startReading(context, book.buildBean(), false, 0, str);
    }

    /**
     * Builds the same extras as the launching overloads but returns the intent instead of starting
     * it, so a caller can start it itself.
     */
    public static Intent createReadIntent(Context context, BookListsBean bean) {
        return new Intent(context, ReadActivity.class)
                .putExtra("recommendBooksBean", bean)
                .putExtra("isFromSD", false)
                .putExtra("recommendCHAPTER", 0);
    }

    public static void startReading(Context context, BookListsBean bean, boolean isFromSD,
                                    int recommendCHAPTER) {
        context.startActivity(new Intent(context, ReadActivity.class)
                .putExtra("recommendBooksBean", bean)
                .putExtra("isFromSD", isFromSD)
                .putExtra("recommendCHAPTER", recommendCHAPTER));
    }

    /**
     * Also passes the calling page name, which ends up in the reading reports sent from
     * ReadViewCallback.
     */
    public static void startReading(Context context, BookListsBean bean, boolean isFromSD,
                                    int recommendCHAPTER, String str) {
        context.startActivity(new Intent(context, ReadActivity.class)
                .putExtra("recommendBooksBean", bean)
                .putExtra("isFromSD", isFromSD)
                .putExtra("recommendCHAPTER", recommendCHAPTER)
                .putExtra(PathConfig.PAGE_NAME, str));

    }

    /**
     * The dependency component injects the presenter and other fields before the activity uses
     * them.
     */
    @Override
    protected void initView() {
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_book;
    }


    @OnClick({R.id.ivBack, R.id.feedback, R.id.tvBookSource, R.id.tvBookReadToc,
            R.id.tvBookReadSettings, R.id.tvBookReadError})
    void onMenuClick(View view) {
        // The table-of-contents case opens the drawer and gives the chapter fragment the book id,
        // source id and current chapter so it can load and mark that chapter, then closes the
        // menu.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.feedback:
                FeedbackActivity.fixInputMethodLeak(this);
                break;
            case R.id.tvBookSource:
                openBookSource();
                break;
            case R.id.tvBookReadToc:
                mainLayout.openDrawer(Gravity.LEFT);
                chapterFragment.showChapters(this.presenter.getBook()._id, presenter.sourceId, chapterIndex);
                hideMenu();
                break;
            case R.id.tvBookReadSettings:
                // The settings button swaps the top and bottom bars for the text-settings panel
                // only.
                showPanels(rlReadAaSet);
                break;
            case R.id.tvBookReadError:
                presenter.reportChapterError(chapterIndex);
                break;
        }

    }

    void openBookSource() {
        presenter.showSources();
    }

    @OnClick({R.id.h1, R.id.h2, R.id.h3, R.id.h4})
    void configH(View view){
        // The four spacing options map to letter spacings of 0.5, 0.6, 0.7 and 0.8. Each click
        // checks its own box and applies the value straight to the ReadView; the value is not
        // saved.
        switch (view.getId()) {
            case R.id.h1:
                selectSpacingOption(h1);
                applyLetterSpacing(0.5f);
                break;
            case R.id.h2:
                selectSpacingOption(h2);
                applyLetterSpacing(0.6f);
                break;
            case R.id.h3:
                selectSpacingOption(h3);
                applyLetterSpacing(0.7f);
                break;
            case R.id.h4:
                selectSpacingOption(h4);
                applyLetterSpacing(0.8f);
                break;
        }

    }
    /**
     * Makes the four checkboxes act as a single choice: all are cleared first, then only the
     * chosen one is checked.
     */
    void selectSpacingOption(CheckBox optionCheckBox) {
        h1.setChecked(false);
        h2.setChecked(false);
        h3.setChecked(false);
        h4.setChecked(false);
        optionCheckBox.setChecked(true);
    }

    @BindView(R.id.h1)
    CheckBox h1;
    @BindView(R.id.h2)
    CheckBox h2;
    @BindView(R.id.h3)
    CheckBox h3;
    @BindView(R.id.h4)
    CheckBox h4;

    /**
     * Hides all three panels first, so only the views passed in end up visible, whatever was open
     * before.
     */
    void showPanels(View... views) {
        hideViews(mLlBookReadBottom, mLlBookReadTop, rlReadAaSet);
        showViews(views);
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    protected com.x.mvp.widget.LoadingDialog createLoadingDialog() {
        return com.x.mvp.widget.LoadingDialog.create(this, true, null);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    GuideOverlay guideOverlay;
    /**
     * Registered in setupBrightness on the system brightness setting. When that setting changes
     * while the system is not in automatic mode, the seek bar follows the new percentage. Its
     * Handler is created with the activity's fields, so callbacks come on the main thread.
     */
    private ContentObserver brightnessObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            if (!BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                brightnessBar.setProgress(BrightnessUtils.getBrightnessPercent());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars before anything else is shown; onRestart repeats
        // this because the system may show the bars again while the activity is in the background.
        applyImmersiveMode();
        Logger.info("onCreate");
        // These registrations are undone in onDestroy in the same set, so each onCreate must be
        // matched by exactly one onDestroy.
        EventBus.get().register(this);
        netReceiver = new NetBroadcastReceiver();
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, netFilter);
        // The tag names the guide's saved state, so changing it would show the guide again to
        // readers who have already dismissed it.
        guideOverlay = new GuideOverlay.GuideOverlayBuilder(this)
                .setLayout(R.layout.guide_layout)
                .setButtonId(R.id.btn)
                .setTag("read_V1.1.1")
                .build();
        chapterFragment = new ChapterFragment();

        mainLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // While the drawer is open it is unlocked so the reader can swipe it shut; once closed it
        // is locked again, which keeps swipes from opening it during page turns.
        mainLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View view) {
                mainLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mainLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // State loss is allowed so the fragment can be attached even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.side_menu_container, chapterFragment).commitAllowingStateLoss();
        // Must run before the null check below: for a viewed local file it builds the views and
        // opens the chapter itself.
        loadIntentData();
        // A local file has its views built and opened by loadIntentData already.
        if (readView == null) {
            initViews();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        applyImmersiveMode();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info("onNewIntent");
        // Stores the new intent so loadIntentData and the report calls read the new extras rather
        // than the ones from the first launch.
        setIntent(intent);
        BookListsBean bookListsBean = (BookListsBean) getIntent().getSerializableExtra("recommendBooksBean");
        BookListsBean currentBooksBean = this.presenter.getBook();
        // If the same book comes back, the open reader is kept and only the chapter changes. The
        // loading flag is cleared so showChapter is not blocked by an earlier load.
        if (currentBooksBean != null && currentBooksBean._id.equals(bookListsBean._id)) {
            presenter.setBook(bookListsBean);
            // A chapter extra of 0 keeps the current position: with chapterIndex 7, an extra of 0
            // stays at 7 and an extra of 5 moves to 5.
            chapterIndex = getIntent().getIntExtra("recommendCHAPTER", 0) == 0 ? chapterIndex : getIntent().getIntExtra("recommendCHAPTER", 0);
            isLoadingChapter = false;
            loadCurrentChapter();
            hideMenu();
        } else if (readView != null) {
            readView.setBook(bookListsBean);
            chapterIndex = 1;
            loadIntentData();
        } else {
            loadIntentData();
            initViews();
        }
    }

    /**
     * Clears the loading flag before loading so the requested chapter is shown even if a previous
     * chapter request has not finished.
     */
    void switchChapter(int chapterIndex) {
        this.chapterIndex = chapterIndex;
        isLoadingChapter = false;
        loadCurrentChapter();
    }

    /**
     * 接收页面跳入请求书籍
     */
    public void loadIntentData() {
        // An online book goes to the top of the saved read history and becomes the presenter's
        // current book.
        BookListsBean bookListsBean = (BookListsBean) getIntent().getSerializableExtra("recommendBooksBean");
        if (bookListsBean != null) {
            saveReadRecord(bookListsBean);
            presenter.setBook(bookListsBean);
            chapterIndex = getIntent().getIntExtra("recommendCHAPTER", 0) == 0 ? chapterIndex : getIntent().getIntExtra("recommendCHAPTER", 0);
        }
        // A viewed file is turned into a local path. A URI with no scheme or with the file scheme
        // uses its path directly; a content URI is queried for its data column.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri u = getIntent().getData();
            String str = "";
            if (u != null) {
                String scheme = u.getScheme();
                if (scheme == null) {
                    str = u.getPath();
                } else if ("file".equals(scheme)) {
                    str = u.getPath();
                } else if ("content".equals(scheme)) {
                    Cursor cursor = getContentResolver().query(u, new String[]{"_data"}, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int index = cursor.getColumnIndex("_data");
                            str = index > -1 ? cursor.getString(index) : "";
                        }
                        cursor.close();
                    }
                    // If the query gives nothing, the path is cut from the storage prefix onward:
                    // "/x/storage/emulated/0/b.txt" becomes "/storage/emulated/0/b.txt". Otherwise
                    // the path stays empty.
                    if (str == null || str.length() <= 0) {
                        str = "";
                        if (u.getPath() != null && u.getPath().contains("/storage/emulated/")) {
                            str = u.getPath().substring(u.getPath().indexOf("/storage/emulated/"));
                        }
                    }
                }
            }
            // Keeps the text after the last slash, so "/storage/emulated/0/b.txt" gives "b.txt"; a
            // path with no slash is used whole.
            String filename = str.substring(str.lastIndexOf("/") + 1, str.length());
            BookListsBean localBook = new BookListsBean();
            // The id is the short MD5 of the absolute path, as FileSystemActivity saves it.
            String md5 = Md5Utils.md5Short(new File(str).getAbsolutePath());
            localBook._id = md5;
            localBook.title = filename;
            localBook.isLocalFile = true;
            localBook.localFilePath = str;
            // The views are built here, before showChapter, because showChapter needs a ReadView.
            // That is also why onCreate skips initViews afterwards.
            presenter.setBook(localBook);
            initViews();
            chapterIndex = getIntent().getIntExtra("recommendCHAPTER", 0) == 0 ? chapterIndex : getIntent().getIntExtra("recommendCHAPTER", 0);
            this.isLoadingChapter = false;
            showChapter(null, chapterIndex);
            hideMenu();
        }
        // Runs for both online and local books, using whichever book the presenter now holds.
        CollectionManager.getInstance().updateReadingTime(presenter.getBookId());
        presenter.loadBookInfo();
        presenter.loadChapterList(presenter.getBookId());
    }

    NetBroadcastReceiver netReceiver;
    /**
     * 1-based chapter number: chapter n is chapters.get(n - 1). loadCurrentChapter treats 0 as a
     * chapter to show without fetching.
     */
    private int chapterIndex = 1;
    long lastReadTime = 0l;
    /**
     * Gate for showChapter: the first call after a reset moves the view and closes the gate.
     * switchChapter, updateChapters, onNewIntent, the local-file path and load failures reopen it.
     */
    private boolean isLoadingChapter = false;
    /**
     * Whether the system was in automatic brightness when the reader set up; onDestroy puts the
     * system back into that mode.
     */
    private boolean wasAutoBrightness = false;
    /**
     * Refilled in place by updateChapters, so the list object passed to the ReadView constructor
     * stays the same.
     */
    private List<ChapterList.BookChapter> chapters = new ArrayList<>();

    void initViews() {
        // contentView and toolbar must be set before enterFullscreen, which pads the first and
        // colours the second.
        contentView = ((ViewGroup) findViewById(android.R.id.content));
        menuBgColor = ContextCompat.getColor(this, R.color.reader_menu_bg_color);
        toolbar = mLlBookReadTop;
        enterFullscreen();
        setupReadView();
        setupBrightness();
        // Called after setupReadView has already set the night checkbox, so that initial
        // setChecked does not fire the listener, write the preference or re-apply the theme.
        setupNightToggle();
        // Font size is stored per book id and shown in the panel as a plain number.
        int fontsize = com.rendatra.novel.ad.ReadSettings.getInstance().getFontSize(presenter.getBookId());
        textSize.setText(fontsize + "");
    }

    private void setupReadView() {
        // A local file is read from disk, so no loading dialog is shown for it.
        if (!presenter.getBook().isLocalFile) {
            showLoading();
        }


        readView = new ReadView(this, presenter.getBook(), chapters, new ReadViewCallback());
        presenter.setReadView(readView);
        // Flip style 0 uses animation 2 with the first checkbox checked, and style 2 uses
        // animation 0 with the second checked, the same mapping changeFlip saves. Style 1 leaves
        // the view's default and both checkboxes as they are.
        switch (com.rendatra.novel.ad.ReadSettings.getInstance().getFlipStyle()) {
            case 0:
                readView.setAim(2);
                animPYCb.setChecked(true);
                animFZCb.setChecked(false);
                break;
            case 1:
                break;
            case 2:
                readView.setAim(0);
                animPYCb.setChecked(false);
                animFZCb.setChecked(true);
                break;
        }
        // The stored size is in dp and converted to pixels for the view.
        readView.setFontSize(BrightnessUtils.dpToPx(com.rendatra.novel.ad.ReadSettings.getInstance().getFontSize(presenter.getBookId())));

        if (SpHelper.getInstance().getBoolean("isNight", false)) {
            readView.setTextColor
                    (
                            ContextCompat.getColor(this, R.color.chapter_content_night),
                            ContextCompat.getColor(this, R.color.chapter_title_night));

        }
        if (SpHelper.getInstance().getBoolean("isNight", false)) {
            settingNight.setText("日视");
            settingNight.setChecked(true);
        } else {
            settingNight.setChecked(false);
            settingNight.setText("夜视");
        }
        applyTheme(com.rendatra.novel.ad.ReadSettings.getInstance().getReadTheme());
        // Clearing the frame first keeps a rebuilt ReadView from stacking on top of an older one.
        flReadWidget.removeAllViews();
        flReadWidget.addView(readView);
        flReadWidget.bringToFront();
        readFrameLayout.setReadView(readView);
        // Start time for the reading-time reports; each report measures from here and then resets
        // it.
        lastReadTime = System.currentTimeMillis();
    }

    public void updateChapters(List<ChapterList.BookChapter> chapters) {
        // Clamps the current chapter to the new list length: at chapter 50, a 30-chapter list
        // moves it to 30.
        if (chapters != null && chapterIndex > chapters.size()) {
            chapterIndex = chapters.size();
        }
        isLoadingChapter = false;
        this.chapters.clear();
        this.chapters.addAll(chapters);
        loadCurrentChapter();
    }

    @OnClick(R.id.mTvBookReadDownload)
    public void downloadBook() {
        ChapterDownloadActivity.start(this, presenter.getBook());
    }

    /**
     * 加载当前章节
     */
    public void loadCurrentChapter() {
        // A cached chapter, or chapter 0, is shown directly. Otherwise chapter n is fetched from
        // chapters.get(n - 1).link, for example chapter 3 of 10 uses index 2. Nothing happens
        // while n is outside 1..size, such as before the chapter list has arrived.
        if (ChapterCache.getInstance().getChapter(presenter.getBookId(),
                chapterIndex) != null || chapterIndex == 0) {
            showChapter(null, chapterIndex);
        } else {
            if (chapters != null && chapterIndex <= chapters.size() && chapterIndex > 0){
                presenter.loadChapter(chapters.get(chapterIndex - 1).link, chapterIndex);
            }
        }
    }

    /**
     * A non-null chapter is always cached under the book id and number, even when the gate is
     * closed. Only an open gate moves the view: the first time it initialises the ReadView with
     * the saved theme, and after that it jumps to the chapter. readView must already exist.
     */
    public synchronized void showChapter(Chapter chapter, int chapterIndex) {
        if (chapter != null) {
            ChapterCache.getInstance().putChapter(presenter.getBookId(), chapterIndex, chapter);
        }
        if (!isLoadingChapter) {
            isLoadingChapter = true;
            this.chapterIndex = chapterIndex;
            if (!readView.initialized) {
                readView.init(com.rendatra.novel.ad.ReadSettings.getInstance().getReadTheme(), this.chapterIndex);
            } else {
                readView.jumpToChapter(this.chapterIndex);
            }
        }
    }

    /**
     * 切换翻页动画
     */
    @OnClick({R.id.animPYCb, R.id.animFZCb})
    void changeFlip(View view) {
        // Saves the chosen style and sets the matching animation at once; the checkboxes are set
        // by hand so exactly one stays checked.
        switch (view.getId()) {
            case R.id.animPYCb:
                animPYCb.setChecked(true);
                animFZCb.setChecked(false);
                com.rendatra.novel.ad.ReadSettings.getInstance().setFlipStyle(0);
                readView.setAim(2);
                break;
            case R.id.animFZCb:
                animPYCb.setChecked(false);
                animFZCb.setChecked(true);
                com.rendatra.novel.ad.ReadSettings.getInstance().setFlipStyle(2);
                readView.setAim(0);
                break;
        }
    }

    /**
     * 切换字体大小
     */
    @OnClick({R.id.aaMinor, R.id.aaPlus, R.id.defaultSize})
    void changeFontSize(View view) {
        // Default sets 20 and the minus and plus buttons step by 1, all kept within 8 to 40. At
        // 40, plus stays 40; at 8, minus stays 8. The result is saved for this book before it is
        // applied.
        int fontsize = com.rendatra.novel.ad.ReadSettings.getInstance().getFontSize(presenter.getBookId());
        if (view.getId() == R.id.defaultSize) {
            fontsize = 20;
        } else if (view.getId() == R.id.aaMinor) {
            fontsize--;
        } else {
            fontsize++;
        }
        if (fontsize < 8) {
            fontsize = 8;
        }
        if (fontsize > 40) {
            fontsize = 40;
        }
        com.rendatra.novel.ad.ReadSettings.getInstance().saveFontSize(presenter.getBookId(), fontsize);
        readView.setFontSize(BrightnessUtils.dpToPx(fontsize));
        textSize.setText(fontsize + "");
    }

    /**
     * 切换夜视模式
     */
    void setupNightToggle() {
        // Checking saves night mode and applies theme 6. Unchecking saves day mode and goes back
        // to the reader's saved theme, so night mode never overwrites the saved theme.
        settingNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpHelper.getInstance().putBoolean("isNight", true);
                    applyTheme(6);
                    settingNight.setText("日视");
                } else {
                    SpHelper.getInstance().putBoolean("isNight", false);
                    applyTheme(com.rendatra.novel.ad.ReadSettings.getInstance().getReadTheme());
                    settingNight.setText("夜视");
                }
            }
        });
    }

    /**
     * 跳转到指定章节
     */
    @Subscribe(tags = {@Tag("GO_TO_NEW_CHAPTER")})
    public void gotoChapter(EventPoster.IntValueEvent event) {
        // Ignored until the chapter list has loaded. The value is clamped to 0..size, so -3
        // becomes 0 and 120 in a 100-chapter book becomes 100, then the drawer is closed.
        if (this.chapters != null && this.chapters.size() > 0) {
            chapterIndex = event.value < 0 ? 0 : event.value;
            chapterIndex = chapterIndex > chapters.size() ? chapters.size() : chapterIndex;
            switchChapter(chapterIndex);
            mainLayout.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * Only changes made by the user's own drag are applied, and only when the reader is not in
     * automatic brightness. Each applied value is also saved as the reader's brightness.
     */
    private class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            if (seekBar.getId() == brightnessBar.getId() && fromUser) {
                if (!ReadSettings.getInstance().isAutoBrightness()) {
                    BrightnessUtils.setBrightness(progress, getBaseContext());
                    ReadSettings.getInstance().setBrightness(progress);
                }

            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

            // On Android 6.0 and later, changing system brightness needs the write-settings
            // permission, so the settings screen opens when a drag starts without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(ReadActivity.this)) {
                    BrightnessUtils.openSettings(ReadActivity.this, "android.settings.action.MANAGE_WRITE_SETTINGS");
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * 亮度条设置
     */
    void setupBrightness() {
        // The bar works in percent, 0 to 100.
        brightnessBar.setMax(100);
        brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener());

        // Taken before the reader's own mode is applied below, so it records the system state the
        // reader found, not the one it sets.
        wasAutoBrightness = BrightnessUtils.isAutoBrightness(this);
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                true,
                brightnessObserver);
        // In automatic mode the bar only shows the current level and is disabled; in manual mode
        // it starts at the reader's saved value.
        boolean isAutoBrightness = ReadSettings.getInstance().isAutoBrightness();
        if (isAutoBrightness) {
            brightnessBar.setProgress(BrightnessUtils.getBrightnessPercent());
            enableAutoBrightness();
        } else {
            brightnessBar.setProgress(ReadSettings.getInstance().getBrightness());
            disableAutoBrightness();
        }
    }

    /**
     * Saves automatic mode, turns it on at system level and locks the bar so drags cannot fight
     * it.
     */
    private void enableAutoBrightness() {
        ReadSettings.getInstance().setAutoBrightness(true);
        BrightnessUtils.startAutoBrightness(this);
        brightnessBar.setEnabled(false);
    }


    private void disableAutoBrightness() {
        ReadSettings.getInstance().setAutoBrightness(false);
        BrightnessUtils.stopAutoBrightness(this);
        // Turns the 0-255 system level into a percentage: 128 gives 50 after the cast truncates
        // 50.2.
        brightnessBar.setProgress((int) (BrightnessUtils.getBrightnessLevel() / 255.0f * 100));
        brightnessBar.setEnabled(true);
    }

    /**
     * Content and title get the same colour from the theme.
     */
    public void applyTheme(int theme) {
        readView.setTheme(theme);
        readView.setTextColor(ReadTheme.getTextColor(theme), ReadTheme.getTextColor(theme));
    }

    public void applyLetterSpacing(float letterSpacing) {
        readView.setLetterSpacing(letterSpacing);
    }

    /**
     * 隐藏菜单
     */
    private synchronized void hideMenu() {
        // Hides all three panels, including the text settings, so one tap clears any menu state.
        hideViews(mLlBookReadBottom, mLlBookReadTop, rlReadAaSet);
        enterFullscreen();
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    private synchronized void showMenu() {
        showViews(mLlBookReadBottom, mLlBookReadTop);
        exitFullscreen();
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private synchronized void toggleMenu() {
        // Any visible panel counts as menu open, so a centre tap with only the settings panel
        // showing hides it rather than opening the bars.
        boolean isVisible = isViewVisible(mLlBookReadTop) || isViewVisible(mLlBookReadBottom) || isViewVisible(rlReadAaSet);
        if (isVisible) {
            hideMenu();
        } else {
            showMenu();
        }
    }

    protected void applyImmersiveMode() {
        int sdkInt = Build.VERSION.SDK_INT;
        // API levels 12 to 18 hide the navigation and status bars. From 19 on, the bars also come
        // back only briefly after a swipe. Nothing is set on level 11 or below.
        if (sdkInt > 11 && sdkInt < 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (sdkInt >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }

    }

    protected void enterFullscreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        // Needs contentView, so this runs only after initViews has set it; the top bar is cleared
        // to transparent.
        contentView.setPadding(0, 0, 0, 0);
        if (toolbar != null)
            toolbar.setBackgroundColor(0);
    }

    protected void exitFullscreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Removes only the fullscreen flag and leaves the other window flags as they were.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        if (toolbar != null)
            toolbar.setBackgroundColor(menuBgColor);
    }

    @Override
    public void onDestroy() {
        // Undoes everything registered in onCreate and setupBrightness.
        EventBus.get().unregister(this);
        unregisterReceiver(netReceiver);
        getContentResolver().unregisterContentObserver(brightnessObserver);
        // Puts the system's automatic-brightness mode back to what setupBrightness found, whatever
        // the reader set since.
        if (wasAutoBrightness) {
            BrightnessUtils.startAutoBrightness(this);
        } else {
            BrightnessUtils.stopAutoBrightness(this);
        }
        // Clears the keep-screen-on flag that autoRead may have added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Restores the system brightness read in the last onResume.
        BrightnessUtils.setBrightness(originalBrightness, getBaseContext());
        // Drops a pending hideLoadingTask so it cannot touch the dialog after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Null entries and an empty argument list are skipped; hidden views use GONE, so they give up
     * their layout space.
     */
    protected void hideViews(View... views) {
        if (views != null && views.length > 0) {
            for (View viewToHide : views) {
                if (viewToHide != null)
                    viewToHide.setVisibility(View.GONE);
            }
        }
    }

    protected void showViews(View... views) {
        if (views != null && views.length > 0) {
            for (View viewToShow : views) {
                if (viewToShow != null) {
                    viewToShow.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Both INVISIBLE and GONE count as not visible.
     */
    protected boolean isViewVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setSourceText(String tips) {
        // An empty or null source keeps the text already shown.
        if (TextUtils.isEmpty(tips)) return;
        mTvDownloadProgress.setText("来源于：" + tips);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back goes through the presenter instead of finishing at once. The volume keys turn pages
        // and are consumed, so they do not change the volume while reading.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                presenter.handleBack();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                readView.prevPage();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                readView.nextPage();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @OnClick(R.id.auto_read)
    void autoRead() {
        // Switches the view to animation 3 and keeps the screen on until onDestroy clears the
        // flag.
        readView.setAim(3);
        hideMenu();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BaiduStatLogger.logAutoReadClick(this, "自动阅读");
    }

    /**
     * 当前页面是否是展示的
     */
    boolean isResumed = false;

    /**
     * Filled on each onResume from the system setting; onDestroy writes it back.
     */
    private int originalBrightness;

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        originalBrightness = getScreenBrightness();
    }

    @Override
    public void onPause() {
        isResumed = false;
        super.onPause();
    }

    /**
     * Delivered on the main thread; the page is redrawn only while this screen is not in the
     * foreground.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void exSuccess(EventPoster.ReloadEvent ee) {
        if (!isResumed) {
            readView.redraw();
        }
    }

    /**
     * A login event reloads the book so content that depends on the user is fetched again.
     */
    @Subscribe(tags = {@Tag("after_login")})
    public void afterLogin(UserInfo userInfo) {
        presenter.reload();
    }


    /**
     * Receives ReadView events and forwards them to the presenter, the menus and reading-time
     * reports.
     */
    private class ReadViewCallback implements ReadViewListener {
        @Override
        public void onReadFinished() {
            long t = System.currentTimeMillis();
            // An empty user id is reported when there is no session or no user.
            String uid = "";
            UserSession session = presenter.userSession;
            if (session != null) {
                UserInfo.User user = session.getUser();
                if (user != null) {
                    uid = user.id;
                }
            }
            // Reports the time since the last report, then resets the baseline and leaves for the
            // book-end screen.
            TrackReporter.reportRead(ReadActivity.this, presenter.getBook().title, currentChapterTitle(),
                    t - lastReadTime, uid, presenter.getBook(), getIntent().getStringExtra(PathConfig.PAGE_NAME), null, null, null);
            lastReadTime = t;
            BookEndActivity.start(ReadActivity.this, presenter.getBookId());
            finish();
        }

        @Override
        public void onPageTurnStart() {

        }

        @Override
        public void onChapterChanged(int chapter) {
            Logger.debug("onChapterChanged:" + chapter);
            // Keeps the activity's chapter in step with the view before prefetching around it.
            chapterIndex = chapter;
            // Online, the loop prefetches one chapter before and, after the current one, 3 for
            // type-1 books or 1 for others. For example, chapter 5 of a type-1 book checks 4
            // through 8. Offline the count is 0 and the loop starts at the current chapter, so
            // nothing is fetched.
            int preCount = presenter.getBook().type != 1 ? 1 : 3;
            preCount = NetworkUtils.isConnected(getBaseContext()) ? preCount : 0;
            for (int preIndex = NetworkUtils.isConnected(getBaseContext()) ? chapter - 1 : chapter; preIndex <= chapter + preCount && preIndex <= chapters.size(); preIndex++) {
                // Skips chapter 0, the current chapter and chapters already cached; the loop
                // condition stops at the list size.
                if (preIndex > 0 && preIndex != chapter && ChapterCache.getInstance().getChapter(presenter.getBookId(), preIndex) == null) {
                    presenter.loadChapter(chapters.get(preIndex - 1).link, preIndex);
                }
            }
            // The source label uses the presenter's source name first, then the book's, then the
            // current chapter's; if none exists the previous text stays.
            if (!TextUtils.isEmpty(presenter.getSourceName())) {
                mTvDownloadProgress.setText("来源于：" + presenter.getSourceName());
            } else if (!TextUtils.isEmpty(presenter.getBook().sourceName)) {
                mTvDownloadProgress.setText("来源于：" + presenter.getBook().sourceName);
            } else if (chapter > 0 && chapter <= chapters.size() && chapters.get(chapter - 1) != null && !TextUtils.isEmpty(chapters.get(chapter - 1).sourceName)) {
                mTvDownloadProgress.setText("来源于：" + chapters.get(chapter - 1).sourceName);
            }
            mTvDownloadProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chapter number captured by the listener is checked against the current
                    // list before its link is opened.
                    if (ReadActivity.this.chapters != null && chapter <= ReadActivity.this.chapters.size() && chapter > 0)
                        presenter.openLink(ReadActivity.this, ReadActivity.this.chapters.get(chapter - 1).link);

                }
            });
            // The loading dialog shown in setupReadView closes once the first chapter has
            // appeared.
            hideLoading();
        }

        @Override
        public void onPageChanged(int chapter, int page) {
            Logger.debug("onPageChanged:" + chapter + "-" + page);
        }

        @Override
        public void onLoadChapterFailure(int chapter) {
            Logger.debug("onLoadChapterFailure:" + chapter);
            // Reopens the gate and retries the fetch only for an in-range chapter that is still
            // not cached.
            isLoadingChapter = false;
            if (ChapterCache.getInstance().getChapter(presenter.getBookId(), chapter) == null && chapter > 0 && ReadActivity.this.chapters != null && chapter <= ReadActivity.this.chapters.size()) {
                presenter.loadChapter(ReadActivity.this.chapters.get(chapter - 1).link, chapter);
            }
        }

        @Override
        public void onPageClick() {

        }

        @Override
        public void onCenterClick() {
            Logger.debug("onCenterClick");
            toggleMenu();
        }

        @Override
        public void onHideMenu() {
            hideMenu();
        }

        @Override
        public void onReadPause() {

            // Reports the time read since the last report and resets the baseline, so the next
            // report counts only new time.
            long t = System.currentTimeMillis();
            BaiduStatLogger.logReadBook(ReadActivity.this, presenter.getBook().title, t - lastReadTime);
            String uid = "";
            UserSession session = presenter.userSession;
            if (session != null) {
                UserInfo.User user = session.getUser();
                if (user != null) {
                    uid = user.id;
                }
            }
            TrackReporter.reportRead(ReadActivity.this, presenter.getBook().title, currentChapterTitle(),
                    t - lastReadTime, uid, presenter.getBook(), getIntent().getStringExtra(PathConfig.PAGE_NAME), null, null, null);
            lastReadTime = t;
        }

        @Override
        public void drawPage(Canvas canvas, int page) {
            presenter.renderPage(canvas, page);
        }

        @Override
        public void drawOverlay(Canvas canvas) {
            presenter.renderOverlay(canvas);
        }

        @Override
        public void onLinkClick(String url) {
            presenter.openLink(ReadActivity.this, url);
        }

        @Override
        public void onAgreementRequired() {
            AgreementActivity.start(ReadActivity.this);
        }

        @Override
        public void onLoadingStart() {
            // The dialog lasts 500 ms; hideLoadingTask then hides it and restores immersive mode.
            showLoading();
            handler.postDelayed(hideLoadingTask, 500L);
        }

        @Override
        public void onRequestRefresh() {
            presenter.pageRefresher.refresh();
        }
    }

    private String currentChapterTitle() {
        // Returns an empty title while the chapter number is outside the loaded list.
        return chapterIndex > 0 && chapterIndex <= chapters.size() ? chapters.get(chapterIndex - 1).title : "";
    }

    private int getScreenBrightness() {
        // Returns 0 if the system has no brightness setting.
        int nowBrightnessValue = 0;
        ContentResolver resolver = getContentResolver();
        try {
            nowBrightnessValue = Settings.System.getInt(
                    resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    /**
     * 保存阅读记录
     */
    public void saveReadRecord(BookListsBean bookListsBean) {
        // History is a JSON list in preferences, newest first, with one entry per book id and at
        // most 20 entries.
        List<BookListsBean> temp = null;
        Gson gson = new Gson();
        String readRecord = SpHelper.getInstance().getString("READRECORDID", (String) null);
        if (!TextUtils.isEmpty(readRecord)) {
            temp = gson.fromJson(readRecord, new TypeToken<List<BookListsBean>>() {
            }.getType());
            for (BookListsBean res : temp) {
                // Drops the earlier entry for the same book so re-opening moves it to the front
                // instead of adding a second copy.
                if (res._id.equals(bookListsBean._id)) {
                    temp.remove(res);
                    break;
                }
            }
        } else {
            temp = new ArrayList<BookListsBean>();
        }
        temp.add(0, bookListsBean);
        // The new entry was added at index 0, so index 20 is the oldest: a full list of 20 grows
        // to 21 and loses its last entry.
        if (temp.size() > 20) {
            if (temp.get(20) != null)
                temp.remove(20);
        }
        SpHelper.getInstance().putString("READRECORDID", gson.toJson(temp));
    }

    /**
     * Created with the activity's fields on the main thread; it runs hideLoadingTask and is
     * cleared in onDestroy.
     */
    private Handler handler = new Handler();
    Runnable hideLoadingTask = new Runnable() {
        @Override
        public void run() {
            hideLoading();
            applyImmersiveMode();
        }
    };
}
