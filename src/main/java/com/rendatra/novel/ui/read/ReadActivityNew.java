/*
 * Runs the book-reading screen. It builds a ReadBookSource from the launching intent, hands it to
 * the PageView's PageController, and reacts to that controller's callbacks for chapter loading,
 * chapter and book ends, network loss and ad slots. Four bottom tabs (catalog, chapter switch,
 * brightness, settings) are fragments stacked hidden in one container; selectedTab decides which
 * one shows and how the tab row is tinted for day or night. Native ads for four slots (chapter
 * end, chapter start, chapter middle, small end) are requested by type, stored in fields when a
 * view arrives, and handed to the page view on demand. Around this sit auto reading on a repeating
 * ValueAnimator, read-aloud paging, brightness and battery listeners, reading-time bookkeeping
 * across resume and pause, a capped reading history, and analytics events for most user actions.
 */
package com.rendatra.novel.ui.read;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.download.DownloadInfo;
import com.rendatra.novel.ad.AdShowRuleManager;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ad.EventPoster;
import com.rendatra.novel.ad.SelfAdManager;
import com.rendatra.novel.ad.TaskTimer;
import com.rendatra.novel.read.page.bean.ReadBookSource;
import com.rendatra.novel.read.data.bean.ReadHistoryItem;
import com.rendatra.novel.read.widget.page.ReadSettings;
import com.rendatra.novel.read.ui.adapter.CatalogAdapter;
import com.rendatra.novel.read.ui.dialog.ReadCatlogDialog;
import com.rendatra.novel.read.ui.dialog.ReadSettingDialog;
import com.rendatra.novel.read.utils.BrightnessUtils;
import android.text.format.DateUtils;
import com.rendatra.novel.read.utils.ReadCacheDir;
import com.rendatra.novel.read.utils.ReadTrackingHelper;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.read.widget.ProgressBarView;
import com.rendatra.novel.read.widget.page.AdViewBackground;
import com.rendatra.novel.read.widget.page.PageController;
import com.rendatra.novel.read.widget.page.PageView;
import com.rendatra.novel.read.widget.page.TxtChapter;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.dialog.AutoReadDialog;
import com.rendatra.novel.ui.dialog.CommitDialog;
import com.rendatra.novel.ui.dialog.ReadTitlePopupWindow;
import com.rendatra.novel.ui.dialog.VoiceReadDialog;
import com.rendatra.novel.ui.download.DownloadActivity;
import com.rendatra.novel.utils.AdRuleManager;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.BigDecimalUtils;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import logging.core.Logger;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.ShareClickListener;
import com.rendatra.novel.utils.SharePopup;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TextViewUtils;
import com.rendatra.novel.utils.TimeUtils;
import com.rendatra.novel.utils.TrackReporter;
import com.github.tj.ParamAttr;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ly.adpoymer.interfaces.NativeListener;
import com.ly.adpoymer.manager.NativeManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.DensityUtil;
import com.x.mvp.util.StatusBarUtil;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChapterList;
import com.x.service.entity.SimpleAd;
import com.x.service.entity.user.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The setting dialog, title popup menu, voice dialog and speech manager all call back into this
 * activity through these interfaces, so the handlers below run in response to those components
 * rather than to direct view clicks.
 */
public class ReadActivityNew extends ActivityView<ReaderPresenter>
        implements
        ReadSettingDialog.OnSettingChangeListener,
        ReadSettingDialog.OnReportListener,
        ReadTitlePopupWindow.MenuActionListener,
        VoiceReadDialog.VoiceChangeListener,
        AdRuleManager.SpeechStateListener {

  /**
   * Message codes for uiHandler. Code 1 scrolls the catalog to the current chapter and code 2
   * redraws the current page. Both are sent as messages, so the work runs later on the main looper
   * instead of inside the caller.
   */
  private static final int MSG_CHAPTER_CHANGE = 1;
  private static final int MSG_REFRESH_PAGE = 2;

  @BindView(R.id.ablTopMenu)
  ViewGroup mAblTopMenu;

  @BindView(R.id.llBottomMenu)
  LinearLayout mLlBottomMenu;

  @BindView(R.id.read_pv_page)
  PageView mPvPage;

  @BindView(R.id.ivBack)
  ImageView ivBack;

  @BindView(R.id.tv_book_name)
  TextView tv_book_name;

  @BindView(R.id.tv_comment_number)
  TextView tv_comment_number;

  @BindView(R.id.iv_more_readtitle)
  ImageView moreReadtitle;

  @BindView(R.id.tv_book_comment)
  public ImageView tv_book_comment;

  @BindView(R.id.tvBookReadError)
  public TextView tvBookReadError;

  @BindView(R.id.vTopDivider)
  View vTopDivider;

  @BindView(R.id.vBottomDivider)
  View vBottomDivider;

  @BindView(R.id.tvPageTip)
  TextView mTvPageTip;

  @BindView(R.id.tvFont)
  TextView mTvSetting;

  @BindView(R.id.tvChapterList)
  TextView mTvchapterItem;

  @BindView(R.id.tvCategory)
  TextView mTvCategory;

  @BindView(R.id.tvBrightness)
  TextView mTvBrightness;

  @BindView(R.id.read_pb_bar)
  ProgressBarView progressbar;

  @BindView(R.id.noNetView)
  View noNetView;

  @BindView(R.id.read_fl_item_detail)
  FrameLayout flItemDetail;
  @BindView(R.id.read_dl_slide)
  DrawerLayout mDlSlide;

  @BindView(R.id.fl_book_comment)
  FrameLayout fl_book_comment;

  @BindView(R.id.iv_listen_read)
  ImageView iv_listen_read;

  @BindView(R.id.iv_download_read)
  ImageView iv_download_read;

  @BindView(R.id.ll_read_title)
  LinearLayout ll_read_title;

  /**
   * Settings URIs watched by brightnessObserver. onChange compares the changed URI against these
   * three to decide what to reapply. The third is built from a raw settings key string rather than
   * a Settings.System constant.
   */
  private final Uri brightnessModeUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
  private final Uri brightnessUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
  private final Uri autoBrightnessUri = Settings.System.getUriFor("screen_auto_brightness_adj");

  private Animation topInAnim;
  private Animation topOutAnim;
  private Animation bottomInAnim;
  private Animation bottomOutAnim;

  /**
   * Replaced with a new TaskTimer on every ad click in reportAdClick; the previous instance is
   * simply dropped.
   */
  private TaskTimer adLoader;

  /**
   * Last known full-screen setting. onActivityResult compares the stored setting against this
   * value to notice a change.
   */
  private boolean settingsFlag = false;

  /**
   * Created eagerly so setupFragments can add them under fixed tags. The get...Fragment methods
   * later find them again by those tags.
   */
  ChapterSwitchFragment chapterSwitchFragment = new ChapterSwitchFragment();
  ReadBrightnessFragment brightnessFragment = new ReadBrightnessFragment();
  ReadSettingFragment settingFragment = new ReadSettingFragment();
  private ReadSettingDialog settingDialog;
  private ReadCatlogDialog catalogDialog;
  int selectedTab = -1;  // 0:catalog, 1:switch, 2:brightness, 3:setting

  /**
   * Seconds counted by timerTick while the activity is resumed. The value is sent as text with
   * each read report and reset to 0 right after, so it covers the reported stretch only.
   */
  int readSeconds;
  CommitDialog downloadDialog;

  CommitDialog downloadDoneDialog;
  LoadingDialog loadingDialog;
  //检查网络状态广播
  private NetBroadcastReceiver netReceiver;

  /**
   * Drives auto reading. While it runs, each repeat flips one page, and a centre tap cancels it
   * and opens the countdown dialog.
   */
  private ValueAnimator progressAnimator;
  private AutoReadDialog countdownDialog;
  private VoiceReadDialog ttsDialog;
  private ReadTitlePopupWindow titlePopup;
  private ReadBookSource bookSource;
  public PageController pageController;
  /**
   * Compared in onChapterEnd with the current time. A gap of 600000 ms, which is ten minutes, or
   * more triggers a free-ad request.
   */
  public long lastResumeTime = 0L;
  /**
   * Start of the stretch the next read report covers. It moves to the report time after each
   * chapter-end report and is reset on every resume.
   */
  private long lastAutoReadTime = 0L;
  /**
   * Start of the current resumed stretch. onPause adds the seconds elapsed since then to today's
   * reading time.
   */
  private long readStartTime = 0L;

  // auto read page interval in milliseconds
  private int autoReadIntervalMs = 5000;

  /**
   * System touch slop in pixels. A release on an ad view is forwarded as a page swipe only if the
   * finger moved at least this far horizontally.
   */
  private int touchSlop;

  /**
   * Main-thread handler for deferred catalog scrolling and page refresh. onDestroy removes both
   * message codes before the controller is released, so neither runs afterwards.
   */
  @SuppressLint("HandlerLeak")
  private Handler uiHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case MSG_CHAPTER_CHANGE:
          catalogDialog.scrollToCurrent();
          break;
        case MSG_REFRESH_PAGE:
          pageController.refreshPage();
          break;
        default:
          break;
      }
    }
  };

  /**
   * Receives both the battery broadcast and the minute tick, which initReaderView registers with
   * one filter. The battery level extra falls back to 0 when absent, and each tick refreshes the
   * clock drawn on the page.
   */
  private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
        int level = intent.getIntExtra("level", 0);
        pageController.setBatteryLevel(level);
      } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
        pageController.updateTime();
      }
    }
  };

  // used for checking current brightness mode
  private ContentObserver brightnessObserver = new ContentObserver(new Handler()) {
    @Override
    public void onChange(boolean selfChange) {
      // The single-argument form passes no URI. Forwarding null means none of the URI checks below
      // match, so only the fallback log line runs.
      this.onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
      super.onChange(selfChange);
      // Acts only on changes not made by this observer itself and only while the setting dialog
      // says brightness follows the system. In manual mode the system value is reapplied to the
      // window; in automatic mode the window is switched to auto brightness.
      if (!selfChange && settingDialog.isBrightFollowSystem()) {
        if (brightnessModeUri.equals(uri)) {
          Log.d("ReadActivity", "亮度模式改变");
        } else if (brightnessUri.equals(uri) && !BrightnessUtils.isAutoBrightness(ReadActivityNew.this)) {
          Log.d("ReadActivity", "亮度模式为手动模式 值改变");
          BrightnessUtils.setBrightness(ReadActivityNew.this, BrightnessUtils.getBrightness(ReadActivityNew.this));
        } else if (autoBrightnessUri.equals(uri) && BrightnessUtils.isAutoBrightness(ReadActivityNew.this)) {
          Log.d("ReadActivity", "亮度模式为自动模式 值改变");
          BrightnessUtils.setAutoBrightness(ReadActivityNew.this);
        } else {
          Log.d("ReadActivity", "亮度调整 其他");
        }
      }
    }
  };


  /**
   * Counts one second and reposts itself one second later. A single chain therefore ticks once per
   * second until timerHandler's callbacks are cleared in onPause or onDestroy.
   */
  Runnable timerTick = new Runnable() {
    @Override
    public void run() {
      readSeconds++;
      timerHandler.postDelayed(timerTick, 1000);
    }
  };
  /**
   * Only used as a delay queue for timerTick; it handles no messages of its own.
   */
  private Handler timerHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
    }
  };
  private boolean pendingFlagA = false;
  private boolean nightMode = false;
  private PowerManager.WakeLock wakeLock;
  private boolean observerRegistered = false;
  private int middleAdIndex = 0;
  private int startAdIndex = 0;
  private boolean pendingFlagB = false;
  private boolean firstPageShown = true;
  /**
   * Tracks whether each start ad view has been attached to a window. The entry is false when the
   * view is received and becomes true on the first attach. requestAdByType(1) waits for true
   * before replacing the view.
   */
  private Map<View, Boolean> adViewVisible = new HashMap<View, Boolean>();

  private boolean layoutPending = true;

  /**
   * The left button only closes the dialog; the right button opens the download list screen.
   */
  private CommitDialog.CommitDialogCallback downloadDialogListener = new CommitDialog.CommitDialogCallback() {
    @Override public boolean onLeftClick() {
      return false;
    }

    @Override public boolean onRightClick() {
      DownloadActivity.start(ReadActivityNew.this);
      return false;
    }
  };

  // forwards touches on ad views to the page view so that swiping still turns pages
  private View.OnTouchListener adTouchListener = new View.OnTouchListener() {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // Down and move always reach the page view so a drag can animate. The up event is forwarded
      // only when it ends a horizontal drag of at least touchSlop. A shorter tap returns false,
      // leaving the ad view to treat it as a click. Example: with a slop of 16 px and a down at
      // x=100, an up at x=110 stays a tap on the ad, while an up at x=40 turns the page.
      switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          touchDownX = event.getX();
          mPvPage.onTouchEvent(event);
          break;
        case MotionEvent.ACTION_MOVE:
          mPvPage.onTouchEvent(event);
          break;
        case MotionEvent.ACTION_UP:
          if (Math.abs(touchDownX - event.getX()) >= touchSlop) {
            return mPvPage.onTouchEvent(event);
          }
          break;
        default:
          break;
      }

      return false;
    }
  };

  /**
   * Set on each ACTION_DOWN and compared on ACTION_UP in adTouchListener.
   */
  private float touchDownX;

  /**
   * Reports a chapter-selection event. The chapter id and title come from the loaded chapter list
   * when index lies inside it; otherwise they fall back to the current chapter's link and row id.
   * Example: with a list of 10 chapters, index 12 uses the current chapter.
   */
  public void reportChapterEvent(String eventType, String eventName, String navigationLabel, int index){
    ParamAttr param = new ParamAttr();
    param.type                =           "7";
    param.event_name          =           eventName;
    param.page_name           =           "阅读器";
    param.nick_name           =           navigationLabel;
    param.book_id             =           presenter.getBookId();

    if(presenter.chapterList != null && presenter.chapterList.chapters.size() > index) {
      param.chapter_id = presenter.chapterList.chapters.get(index).chapterId;
    }else {
      param.chapter_id = pageController.currentChapter.getLink();
    }

    param.reader_book_name    =           presenter.getBook().title;

    if(presenter.chapterList != null && presenter.chapterList.chapters.size() > index) {
      param.reader_chapter_name = presenter.chapterList.chapters.get(index).title;
    }else {
      param.reader_chapter_name = pageController.currentChapter.getRowId();
    }

    // The same parameters go to the bean reporter and, as a plain count, to the counting reporter.
    EventReporter.reportBeanEvent(ReadActivityNew.this,eventType,eventName,navigationLabel,param);

    EventReporter.sendCountEvent(ReadActivityNew.this, 0L, eventName, navigationLabel);
  }

  /**
   * Builds the shared reader parameter bean. Chapter fields are filled only when a current chapter
   * with a non-null link or row id exists, so this works before any chapter has loaded.
   */
  public void reportReaderEvent(String eventType, String eventName, String navigationLabel){
    ParamAttr param = new ParamAttr();
    param.type                =           "7";
    param.event_name          =           eventName;
    param.page_name           =           "阅读器";
    param.nick_name           =           navigationLabel;
    param.book_id             =           presenter.getBookId();
    if(pageController.currentChapter != null && pageController.currentChapter.getLink() != null) {
      param.chapter_id = pageController.currentChapter.getLink();
    }
    param.reader_book_name    =           presenter.getBook().title;
    if(pageController.currentChapter != null && pageController.currentChapter.getRowId() != null) {
      param.reader_chapter_name = pageController.currentChapter.getRowId();
    }

    EventReporter.reportBeanEvent(ReadActivityNew.this,eventType,eventName,navigationLabel,param);

    EventReporter.sendCountEvent(ReadActivityNew.this, 0L, eventName, navigationLabel);
  }

  /**
   * Works like reportReaderEvent plus one setting field. opt chooses which field receives
   * opt_name. An opt not in the switch leaves every setting field unset, but the event is still
   * reported.
   */
  public void reportReaderSettingEvent(String eventType, String eventName, String navigationLabel, String opt, String opt_name){
    ParamAttr param = new ParamAttr();
    param.type                =           "7";
    param.event_name          =           eventName;
    param.page_name           =           "阅读器";
    param.nick_name           =           navigationLabel;
    param.book_id             =           presenter.getBookId();
    if(pageController.currentChapter != null && pageController.currentChapter.getLink() != null) {
      param.chapter_id = pageController.currentChapter.getLink();
    }
    param.reader_book_name    =           presenter.getBook().title;
    if(pageController.currentChapter != null && pageController.currentChapter.getRowId() != null) {
      param.reader_chapter_name = pageController.currentChapter.getRowId();
    }
    switch(opt) {
      case "reader_day":
        param.reader_day = opt_name;
        break;
      case "reader_stylename":
        param.reader_stylename = opt_name;
        break;
      case "reader_colorname":
        param.reader_colorname = opt_name;
        break;
      case "reader_light":
        param.reader_light = opt_name;
        break;
      case "reader_result":
        param.reader_result = opt_name;
        break;
      default:
        break;
    }

    EventReporter.reportBeanEvent(ReadActivityNew.this,eventType,eventName,navigationLabel,param);

    // The field map is built by reflection. If that fails, only the map event is dropped; the bean
    // event above has already gone out.
    try {
      EventReporter.reportEventWithMap(ReadActivityNew.this, 0L, eventName, navigationLabel, FormatUtils.toFieldMap(param));
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

  }

  /**
   * Reports a volume-key press, recording whether volume paging is on and which key was pressed.
   */
  public void reportReaderVolumeEvent(String eventType, String eventName, String navigationLabel, String opt_volumopen, String opt_button){
    ParamAttr param = new ParamAttr();
    param.type                =           "7";
    param.event_name          =           eventName;
    param.page_name           =           "阅读器";
    param.nick_name           =           navigationLabel;
    param.book_id             =           presenter.getBookId();
    if(pageController.currentChapter != null && pageController.currentChapter.getLink() != null) {
      param.chapter_id = pageController.currentChapter.getLink();
    }
    param.reader_book_name    =           presenter.getBook().title;
    if(pageController.currentChapter != null && pageController.currentChapter.getRowId() != null) {
      param.reader_chapter_name = pageController.currentChapter.getRowId();
    }

    param.reader_volumopen    = opt_volumopen;
    param.reader_button       = opt_button;

    EventReporter.reportBeanEvent(ReadActivityNew.this,eventType,eventName,navigationLabel,param);

    try {
      EventReporter.reportEventWithMap(ReadActivityNew.this, 0L, eventName, navigationLabel, FormatUtils.toFieldMap(param));
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

  }

  /**
   * Top-bar clicks. The no-network view retries the chapter list, book detail and ad info only
   * when a network type is available (-1 means none). It then toggles the menus either way.
   */
  @OnClick({R.id.ivBack, R.id.tv_book_comment, R.id.tvBookReadError, R.id.noNetView,
      R.id.iv_listen_read, R.id.iv_download_read, R.id.iv_more_readtitle})
  void onMenuClick(View view){
    switch (view.getId()){
      case R.id.ivBack:
        presenter.showShelfDialog();
        break;
      case R.id.tv_book_comment:
        BaiduStatLogger.logReadCommentClick(this,"评论");
        BookCommentListActivity.start(this,presenter.getBookId());
        reportReaderEvent("阅读器", "clickReaderComment","书友评论");
        break;
      case R.id.tvBookReadError:
        presenter.showFeedbackDialog(pageController.currentChapter.getRowId());
        break;
      case R.id.noNetView:
        if(NetworkUtils.getNetworkType(this) != -1){
          presenter.loadChapterList();
          presenter.loadBookDetail(presenter.getBookId());
          presenter.requestAdInfo();
        }
        toggleMenu(true);
        break;
      case R.id.iv_listen_read:
        toggleMenu(false);
        reportReaderEvent("阅读器", "clickReaderSound","语音听书");
        ttsDialog.show();
        break;
      case R.id.iv_download_read:
        reportReaderEvent("阅读器", "clickReaderDownload","下载");
        BaiduStatLogger.logReadDownloadClick(this,"下载");
        presenter.reloadIfBookPresent();
        break;
      case R.id.iv_more_readtitle:
        reportReaderEvent("阅读器", "clcikReaderMore","更多");
        titlePopup.showAt(ll_read_title);
        break;
      default:
        break;
    }
  }

  /**
   * Fills the catalog adapter only when the chapter list has entries. The item list is reversed in
   * place, so the caller's list comes back reversed. The count is set before the reversal, which
   * does not change it.
   */
  public void saveChapterAdapter(CatalogAdapter adapter, List items) {
    if (presenter.chapterList != null && presenter.chapterList.chapters != null && presenter.chapterList.chapters.size() > 0) {
      adapter.setItemCount(items.size());
      Collections.reverse(items);
      adapter.setItems(items);
    }
  }

  /**
   * Closes one open panel and reports whether it did: first the top menu (with all tab fragments
   * hidden), otherwise the setting dialog. The page view's touch check uses the inverse, so a tap
   * that closes a panel does not also turn a page.
   */
  private boolean handleBackMenu() {
    flushPendingWork();

    if (mAblTopMenu.getVisibility() == View.VISIBLE) {
      this.resetPanel();
      toggleMenu(true);
      return true;
    }
    if (settingDialog.isShowing()) {
      settingDialog.dismiss();
      return true;
    }
    return false;
  }

  private void flushPendingWork() {
  }

  private SelfAdManager adManager;
  private List<String> adTypeList;
  private List<String> adTypeSource;

  /**
   * Order matters here. bookSource must be filled before initReaderView, because the page
   * controller is created from it there. setupPageListeners needs that controller. setupFragments
   * needs the catalog dialog made in initReaderView, and resetPanel then hides everything
   * setupFragments added.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    com.event.bus.EventBus.get().register(this);
    // Both timestamps start now, so the first read report and the first pause measure from opening
    // the book.
    readStartTime = lastAutoReadTime = System.currentTimeMillis();

    nightMode = ReadSettings.getInstance().isNightMode();
    settingsFlag = ReadSettings.getInstance().isFullScreen();
    touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

    bookSource = new ReadBookSource();

    // The book arrives serialized in the intent under this key, put there by the static start
    // helpers. The code below dereferences it, so every launch must supply it.
    BookListsBean bean = (BookListsBean) getIntent().getSerializableExtra("recommendBooksBean");
    if (bean != null) {
      // The book is recorded in the reading history before any other use of the bean.
      addReadHistory(bean);
      presenter.setBook(bean);
      bookSource.setSource(bean.cover);
      bookSource.setBookId(bean._id);
      bookSource.setLocalFile(bean.isLocalFile);
      bookSource.setUpdated(false);
      bookSource.setTitle(bean.title);
      bookSource.setAuthor(bean.author);
    }
    CollectionManager.getInstance().updateReadingTime(presenter.getBookId());
    titlePopup=new ReadTitlePopupWindow(this,bean.isLocalFile,presenter.getBookId());
    titlePopup.setListener(this);
    initReaderView();

    ReadTrackingHelper.startTracking(this);

    setupPageListeners();
    initAutoReadDialog();

    // Local files hide the comment, error-report and download buttons and open straight from the
    // local path. Online books first request the chapter list and detail, and the chapter itself
    // is opened by onChapterListLoaded.
    if (bean.isLocalFile) {
      fl_book_comment.setVisibility(View.GONE);

      tvBookReadError.setVisibility(View.GONE);
      iv_download_read.setVisibility(View.GONE);

      bookSource.setSource(bean.localFilePath);
      pageController.openChapter();
    } else {
      presenter.loadChapterList();
      presenter.loadBookDetail(presenter.getBookId());
    }

    presenter.requestAdInfo();

    // A chapter jump from startFromChapter. The same index also sets the chapter-switch slider in
    // onChapterListLoaded.
    if(getIntent().getBooleanExtra("skipChapter",false)) {
      pageController.goToChapter(getIntent().getIntExtra("recommendCHAPTER",0));
    }

    tv_book_name.setText(bean.title);

    AdRuleManager.getInstance(this).addListener(this);

    // The voice button shows only when the app's ad config flag is exactly 1.
    if (XApplication.getInstance().getAdConfig().is_voice_open == 1) {
      iv_listen_read.setVisibility(View.VISIBLE);
    }else {
      iv_listen_read.setVisibility(View.GONE);
    }

    // first reading shows a guide mask
    if(SpHelper.getInstance().getBoolean("fristread",true)) {
      // The guide mask is shown once: the flag is cleared right after inflating, and tapping the
      // mask hides it.
      ViewStub vs = (ViewStub) findViewById(R.id.vs_mask);
      View inflate = vs.inflate();
      inflate.setOnClickListener(v -> onMaskClick(vs, v));
      SpHelper.getInstance().putBoolean("fristread",false);
    }

    // An offline online book shows the no-network page only when no cache directory exists under
    // this book id.
    if(NetworkUtils.getNetworkType(this) == -1 && !bean.isLocalFile) {
      //如果无网状态下进行阅读
      //如果进入的有缓存的阅读，则不出现无网样式
      //如果进入无缓存阅读，则出现无网页面
      boolean exists = new File(ReadCacheDir.cacheDir + bean._id).exists();
      if (!exists) {
        noNetView.setVisibility(View.VISIBLE);
      }
    }

    // adTypeList and adTypeSource are assigned the same list object. The start and middle ad
    // rotations therefore walk one shared list, each with its own index.
    adManager = SelfAdManager.getInstance(this);
    adTypeList = adTypeSource = AdShowRuleManager.getInfoStreamList();

    setupFragments();
    this.resetPanel();

    // Night mode reapplies the dark status bar and the night background, then re-themes the menus.
    // Day mode only needs the light status bar.
    if (nightMode) {
      StatusBarUtil.restoreStatusBarMode(this);
      settingDialog.setBgTheme(AdViewBackground.BG_5);
      applyTheme();
    } else {
      StatusBarUtil.setLightStatusBar(this);
    }
  }

  /**
   * After inflation, ViewStub.setVisibility applies to the inflated layout, so this hides the
   * mask.
   */
  static void onMaskClick(ViewStub stub, View view) {
    stub.setVisibility(View.GONE);
  }

  /**
   * On return to the activity, refetches the book detail when no source is known yet and saves
   * history for a logged-in user.
   */
  @Override protected void onRestart() {
    super.onRestart();
    this.resetLayout();

    if (bookSource.getSource() == null) {
      presenter.loadBookDetail(presenter.getBookId());
    }

    if (presenter.getUser() != null) {
      presenter.saveReadHistory();
    }
  }

  /**
   * Builds the page controller and everything that depends on it. onCreate calls it once, before
   * the listeners and fragments are set up.
   */
  @SuppressLint("InvalidWakeLockTag")
  protected void initReaderView() {
    // On API 11 through 17 the page view is drawn in software.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      mPvPage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    pageController = mPvPage.getPageDelegate(bookSource);
    // The drawer cannot be opened by swiping. onBackPressed can still close it.
    mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    mDlSlide.setFocusableInTouchMode(false);

    settingDialog = new ReadSettingDialog(this, pageController);
    settingDialog.setOnReportListener(this);
    settingDialog.setOnSettingChangeListener(this);
    catalogDialog = new ReadCatlogDialog();
    catalogDialog.setup(this, pageController, presenter.book.title);

    applyTheme();

    // register receiver
    IntentFilter batteryFilter = new IntentFilter();
    batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
    batteryFilter.addAction(Intent.ACTION_TIME_TICK);
    // Receivers registered here are unregistered in onDestroy, so each registration spans the
    // whole activity lifetime.
    this.registerReceiver(batteryReceiver, batteryFilter);

    //注册广播接收者监听网络状态改变
    netReceiver = new NetBroadcastReceiver();
    IntentFilter netFilter = new IntentFilter();
    netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    registerReceiver(netReceiver, netFilter);

    ttsDialog = new VoiceReadDialog(this);
    ttsDialog.setListener(this);

    // Brightness starts from the reader's saved setting: either auto, or the stored level.
    if (ReadSettings.getInstance().isBrightnessAuto()) {
      BrightnessUtils.setAutoBrightness(this);
    } else {
      BrightnessUtils.setBrightness(this, ReadSettings.getInstance().getBrightness());
    }

    // Acquired in onResume and released in onPause, so the screen stays on, possibly dimmed, while
    // the reader is in front.
    wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
        PowerManager.SCREEN_DIM_WAKE_LOCK, "keep bright");

    // Posted so it runs after the page view's first layout pass.
    mPvPage.post(() -> cancelPendingWork());

    applyStatusBarPadding();

    this.resetLayout();

    // The cover page is inflated once and handed out by getBookCoverView. It is disabled so it
    // does not respond to clicks.
    View coverView = LayoutInflater.from(this).inflate(R.layout.layout_coverpage, null, false);
    coverView.setEnabled(false);
    // Supplies ad views, heights, the ad page title and the cover to the page view when it lays
    // out special pages. The ad methods read the fields filled by NativeAdListener.
    mPvPage.setReaderAdListener(new PageView.ReaderAdListener() {
      @Override
      public View getEndMediumAdView() {

        // With no end ad yet, this asks the SDK for one and returns the field as it stands. Once a
        // view has arrived, it renders that view again and returns it.
        if(endAdView == null && endAdListener != null &&
                presenter.channelAd != null && presenter.channelAd.list != null && presenter.channelAd.list.last == 1) {
          NativeManager.getInstance(ReadActivityNew.this).requestAd(ReadActivityNew.this, ChannelConfig.getInstance().getInterstitialAdId(), 1, endAdListener);
          Logger.debug("AdShowRuleManager read","request getAdEndMediumView");
        }else {
          NativeManager.getInstance(ReadActivityNew.this).NativeRender(endAdView);
          Logger.info("AdShowRuleManager read","show getAdEndMediumView ---- view = " + endAdView.hashCode());
        }
        return endAdView;
      }

      @Override
      public View getSmallAdView() {
          NativeManager.getInstance(ReadActivityNew.this).NativeRender(smallAdView);
          Logger.info("AdShowRuleManager read","show getAdSmallView ---- view = " + smallAdView.hashCode());
          return smallAdView;

      }

      @Override
      public View getAdView() {
          NativeManager.getInstance(ReadActivityNew.this).NativeRender(imageAdView);
          Logger.info("AdShowRuleManager read","show getAdImageView ---- view = " + imageAdView.hashCode());
          return imageAdView;

      }

      @Override
      public View getCoverAdView() {
          NativeManager.getInstance(ReadActivityNew.this).NativeRender(mediumAdView);
          Logger.info("AdShowRuleManager read","show getAdMediumView ---- view = " + mediumAdView.hashCode());
          return mediumAdView;

      }

      // Forwards the page view's slot request. The type codes follow requestAdByType.
      @Override
      public void setAdType(int type) {
        requestAdByType(type);
      }

      @Override
      public int getAdHeight(String type) {
        // Heights come from measuring each ad when it arrived. The end and middle slots fall back
        // to 41% of the screen width while still unmeasured (0); for example, 1080 px wide gives
        // 442 px. The small and image slots have no fallback, and any other type string gets the
        // image height.
        int height;

        switch (type) {
        case "endmediumad":
                height = endAdHeight  == 0 ? (int)(DensityUtil.getScreenWidth() * 0.41) : endAdHeight;
                break;
        case "smallad":
                height = smallAdHeight;
                break;
        case "mediumad":
                height = mediumAdHeight  == 0 ? (int)(DensityUtil.getScreenWidth() * 0.41) : mediumAdHeight;
                break;
        default:
                height = imageAdHeight;
          break;
        }

        return height;
      }

      @Override
      public View getBookCoverView() {
        return coverView;
      }

      @Override
      public String getAdTitle() {
        // Titles the ad page with the next chapter's name when that chapter exists: at index 4 the
        // list needs at least 6 chapters. Otherwise the title is empty.
        if (presenter.chapterList != null &&
            pageController != null &&
            presenter.chapterList.chapters != null &&
            presenter.chapterList.chapters.size() > pageController.getCurrentChapterIndex() + 1) {
        return "下一章：" + presenter.chapterList.chapters.get(pageController.getCurrentChapterIndex() + 1).title;
        }

        return "";
      }

      @Override
      public void refreshAd() {
        // A tap on the video offer reports a click with advert_show "0" and then starts the reward
        // video.
        EventReporter.sendCountEvent(ReadActivityNew.this, 0L, "clickReaderChapterStartAdVideo","章节末独立广告页-视频");

        ParamAttr param = new ParamAttr();
        param.book_id = presenter.getBookId();
        param.chapter_id = pageController.currentChapter.getLink();
        param.advert_show = "0";
        EventReporter.reportAdvertClick(ReadActivityNew.this, "阅读器", "clickReaderChapterStartAdVideo","章节末独立广告页-视频", param);
        BaiduStatLogger.logAdverClick(ReadActivityNew.this,"看20分钟视频免广告");
        presenter.showRewardVideo();
      }

      @Override
      public void onPointAdClicked() {
        reportReaderEvent("阅读器","clickReaderAdFree","赚积分免广告");
      }

      @Override
      public void onAdClicked(int code) {

      }
    });
  }

  /**
   * Runs flushPendingWork; the wrapper lets initReaderView post it to the page view.
   */
  final void cancelPendingWork() {
    flushPendingWork();
  }

  // type: 0 end, 1 start, 2 middle, 3 small end
  public void requestAdByType(int type) {
    // Returns without requesting in any of these cases: no channel config, an online book with no
    // chapter list yet, missing free-ad info, the app saying not to show ads, a time-limited
    // chapter list, or an ad-free user. Otherwise the four listeners are created once each and
    // reused for every later request.
    if (presenter.channelAd == null){
      return;
    }

    if (!bookSource.isLocalFile() && presenter.chapterList == null) {
      return;
    }

    if (null == presenter.freeAdInfo || !XApplication.getInstance().shouldShowAd()) {
      return;
    }

    if (presenter.chapterList != null && presenter.chapterList.is_time_limit == 1) {
      return;
    }

    if (presenter.freeAdInfo.is_free_ad == 1) {
      return;
    }

    if (endSmallAdListener == null) {
      endSmallAdListener = new NativeAdListener(3);
    }

    if (endAdListener == null) {
      endAdListener = new NativeAdListener(0);
    }

    if (startAdListener == null) {
      startAdListener = new NativeAdListener(1);
    }

    if (middleAdListener == null) {
      middleAdListener = new NativeAdListener(2);
    }

    // Each slot is also gated by its own channel flag: last for the end types, middle for start,
    // and five for middle.
    Logger.info("=== AdShowRuleManager", " requestAd.type == " + type);
    switch (type) {
      case 0:
        Logger.info("=== AdShowRuleManager", "end type_end =============");
        if(presenter.channelAd != null &&  presenter.channelAd.list != null && presenter.channelAd.list.last == 1) {
          Logger.debug("AdShowRuleManager\u00a0read","requestAd == TYPE_END");
          NativeManager.getInstance(this).requestAd(this, ChannelConfig.getInstance().getInterstitialAdId(), 1, endAdListener);
        }
        break;
      case 1:
        // a new start ad is only requested once the previous one has been shown
        boolean needShow = imageAdView == null
            || (adViewVisible.get(imageAdView) != null && adViewVisible.get(imageAdView).booleanValue());

        // While a stored start ad has not yet been attached, nothing new is requested, so a start
        // ad is not replaced before it was shown.
        if (!needShow) {
          return;
        }

        if (null == presenter.channelAd || null == presenter.channelAd.list || presenter.channelAd.list.middle != 1) {
          return;
        }

        // The old view's visibility entry is dropped before a replacement can arrive.
        if (imageAdView != null) {
          adViewVisible.remove(imageAdView);
        }

        // Chooses the channel round-robin and uses the SDK channel when the list is empty. With a
        // two-entry list the index goes 0, 1, then wraps back to 0.
        String adType = AdShowRuleManager.AdChannel.E_QQ.getName();
        if (adTypeSource != null && adTypeSource.size() > 0) {
          if (startAdIndex >= adTypeSource.size()) {
            startAdIndex = 0;
          }
          adType = adTypeSource.get(startAdIndex);
          startAdIndex++;
        }

        Logger.info("AdShowRuleManager", "Show chapter start, ad type is " + adType);
        // The LYXS_AD channel loads through SelfAdManager. On failure the slot falls back to an
        // SDK request on the info-stream id with the same listener, so both sources end in
        // startAdListener.
        if (AdShowRuleManager.AdChannel.LYXS_AD.getName().equals(adType)) {
          adManager.loadSplashAd(new SelfAdManager.AdActionListener() {
            @Override
            public void onAdClicked(SimpleAd<SimpleAd.AdResponse> ad, int eventCode, int chargeCode) {
              // The log id is the current millis followed by a random number below 10000, joined
              // as decimal text. For example, millis ending in 500 and a random 7 give an id
              // ending in 5007.
              String logId = "" + System.currentTimeMillis() + new Random().nextInt(10000);
              reportAdClick(1, "2", ad.data.unique_code);
              presenter.reportAdClick(ad, eventCode, chargeCode, logId);
            }

            @Override
            public void onAdViewReady(View adView) {
              // Wraps the single view in a list so it takes the same OnAdViewReceived path as SDK
              // ads.
              List<View> adList = new ArrayList<>();
              adList.add(adView);
              startAdListener.OnAdViewReceived(adList);
            }

            @Override
            public void onAdFailed() {
              Logger.debug("AdShowRuleManager\u00a0read", "onAdLoadError  原生广告加载错误 开始请求sdk广告 END");
              NativeManager.getInstance(ReadActivityNew.this).requestAd(ReadActivityNew.this, ChannelConfig.getInstance().getInfoStreamAdId(), 3, startAdListener);
            }
          });
        } else if (AdShowRuleManager.AdChannel.E_QQ.getName().equals(adType)) {
          Logger.debug("AdShowRuleManager\u00a0read","requestAd == TYPE_START");
          NativeManager.getInstance(this).requestAd(this, ChannelConfig.getInstance().getInfoStreamAdId(), 1, startAdListener);
        }
        break;
      case 2:
        // Middle ads need the five flag and rotate through adTypeList with their own index, in the
        // same way as start ads.
        if (null == presenter.channelAd || null == presenter.channelAd.list || presenter.channelAd.list.five != 1) {
          return;
        }

        String middleAdType = AdShowRuleManager.AdChannel.E_QQ.getName();
        if (adTypeList != null && adTypeList.size() > 0) {
          if (middleAdIndex >= adTypeList.size()) {
            middleAdIndex = 0;
          }
          middleAdType = adTypeList.get(middleAdIndex);
          middleAdIndex++;
        }

        Logger.info("AdShowRuleManager", "Show chapter middle==, ad type is " + middleAdType);
        if (AdShowRuleManager.AdChannel.LYXS_AD.getName().equals(middleAdType)) {
          adManager.loadFeedAd(new SelfAdManager.AdActionListener() {
            @Override
            public void onAdClicked(SimpleAd<SimpleAd.AdResponse> ad, int eventCode, int chargeCode) {
              String logId = "" + System.currentTimeMillis() + new Random().nextInt(10000);
              reportAdClick(2, "2", ad.data.unique_code);
              presenter.reportAdClick(ad, eventCode, chargeCode, logId);
            }

            @Override
            public void onAdViewReady(View adView) {
              List<View> adList = new ArrayList<>();
              adList.add(adView);
              middleAdListener.OnAdViewReceived(adList);
            }

            @Override
            public void onAdFailed() {
              Logger.debug("AdShowRuleManager\u00a0read", "onAdLoadError  原生广告加载错误 开始请求sdk广告 MIDDLE");
              NativeManager.getInstance(ReadActivityNew.this).requestAd(ReadActivityNew.this, ChannelConfig.getInstance().getInterstitialAdId(), 3, middleAdListener);
            }
          });
        } else if (AdShowRuleManager.AdChannel.E_QQ.getName().equals(middleAdType)) {
          Logger.debug("AdShowRuleManager\u00a0read","requestAd == TYPE_MIDDLE");
            NativeManager.getInstance(this).requestAd(this, ChannelConfig.getInstance().getInterstitialAdId(), 1, middleAdListener);
        }
        break;
      case 3:
        Logger.info("AdShowRuleManager", "end type_end_s =============");
        // The small end slot uses the feed ad id with its own listener.
        if(presenter.channelAd != null &&  presenter.channelAd.list != null && presenter.channelAd.list.last == 1) {
          Logger.debug("AdShowRuleManager\u00a0read","requestAd == TYPE_END_S");
          NativeManager.getInstance(this).requestAd(this, ChannelConfig.getInstance().getFeedAdId(), 1, endSmallAdListener);
        }
        break;
      default:
        Logger.info("AdShowRuleManager\u00a0read","requestAd == default =============");
        // Any unlisted type requests both end slots at once.
        if(presenter.channelAd != null && presenter.channelAd.list != null && presenter.channelAd.list.last == 1) {
          NativeManager.getInstance(this).requestAd(this, ChannelConfig.getInstance().getFeedAdId(), 1, endSmallAdListener);
          NativeManager.getInstance(this).requestAd(this, ChannelConfig.getInstance().getInterstitialAdId(), 1, endAdListener);
        }
        break;
    }
  }
  /**
   * Created lazily by requestAdByType, one per slot type, and kept so that each callback fills the
   * right field.
   */
  private NativeAdListener startAdListener;
  private NativeAdListener endSmallAdListener;
  private NativeAdListener endAdListener;
  private NativeAdListener middleAdListener;
  /**
   * Latest delivered view for each slot, null until one arrives. checkAdAvailable reads these to
   * decide whether a slot can be shown.
   */
  private View endAdView;
  private View smallAdView;
  private View imageAdView;
  private View mediumAdView;

  /**
   * Measured heights of those views, 0 until measured. getAdHeight returns them.
   */
  private int endAdHeight = 0;
  private int smallAdHeight = 0;
  private int imageAdHeight = 0;
  private int mediumAdHeight = 0;

  /**
   * SDK callback bound to one slot type: 0 end, 1 start, 2 middle, 3 small end. Received views go
   * to that slot's field, and clicks and displays are reported under the same type.
   */
  class NativeAdListener implements NativeListener {
    int adType;

    public NativeAdListener(int adType) {
          this.adType = adType;
    }

    @Override
    public void onAdFailed(String s) {
          Log.i("220", s + "----" + adType);
    }

    @Override
    public void onAdReceived(List list) {
    }

    @Override
    public void OnAdViewReceived(List<? extends View> view) {
          Log.i("225", "----" + adType);
      Logger.info("AdShowRuleManager read","OnAdViewReceived ---- type = " + adType);
      Logger.info("AdShowRuleManager read","OnAdViewReceived ---- view = " + view.get(0).hashCode());

      // Views arriving after ads have been switched off are dropped, and the fields stay as they
      // were.
      if(!XApplication.getInstance().shouldShowAd())
        return;

      // Only the first view in the list is used. Each branch routes touches through
      // adTouchListener, gives the view full width and wrapped height, centred, and measures it
      // unconstrained so getAdHeight can report its natural height. A measuring failure leaves the
      // height at its previous value.
      if (adType == 0) {
        endAdView = view.get(0);
        if (endAdView != null) {
          endAdView.setOnTouchListener(adTouchListener);
          int width = View.MeasureSpec.makeMeasureSpec(0,
          View.MeasureSpec.UNSPECIFIED);
          int height = View.MeasureSpec.makeMeasureSpec(0,
          View.MeasureSpec.UNSPECIFIED);

          FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                  FrameLayout.LayoutParams.MATCH_PARENT,
                  FrameLayout.LayoutParams.WRAP_CONTENT);
          params.gravity = Gravity.CENTER;
          endAdView.setLayoutParams(params);

          try {
            endAdView.measure(width, height);
            endAdHeight = endAdView.getMeasuredHeight();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } else if (adType == 3) {
        smallAdView = view.get(0);
        if (smallAdView != null) {
          smallAdView.setOnTouchListener(adTouchListener);
        int width = View.MeasureSpec.makeMeasureSpec(0,
                  View.MeasureSpec.UNSPECIFIED);
          int height = View.MeasureSpec.makeMeasureSpec(0,
        View.MeasureSpec.UNSPECIFIED);

          FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                  FrameLayout.LayoutParams.MATCH_PARENT,
                  FrameLayout.LayoutParams.WRAP_CONTENT);
          params.gravity = Gravity.CENTER;
          smallAdView.setLayoutParams(params);

          try {
            smallAdView.measure(width, height);
            smallAdHeight = smallAdView.getMeasuredHeight();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } else if (adType == 2) {
        mediumAdView = view.get(0);
        if (mediumAdView != null) {
          mediumAdView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
          });

          mediumAdView.setOnTouchListener(adTouchListener);

          int width = View.MeasureSpec.makeMeasureSpec(0,
                  View.MeasureSpec.UNSPECIFIED);
          int height = View.MeasureSpec.makeMeasureSpec(0,
                  View.MeasureSpec.UNSPECIFIED);

          FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                  FrameLayout.LayoutParams.MATCH_PARENT,
                  FrameLayout.LayoutParams.WRAP_CONTENT);
          params.gravity = Gravity.CENTER;
          mediumAdView.setLayoutParams(params);

          try {
            mediumAdView.measure(width, height);
            mediumAdHeight = mediumAdView.getMeasuredHeight();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } else {
        // Type 1 and any unlisted type land here as the start ad.
        imageAdView = view.get(0);
        if (imageAdView != null) {
          // marked as shown once the view is attached to the window
          adViewVisible.put(imageAdView, false);
          // The first attach flips the entry from false to true. Later attaches, and views no
          // longer in the map, are ignored. This flip is what lets the next start request go
          // ahead.
          imageAdView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
              Log.i("AdShowRuleManager", "=== start.onViewAttachedToWindow ===");
              if (adViewVisible != null && adViewVisible.containsKey(view)) {
                if (!adViewVisible.get(view)) {
                  Log.i("AdShowRuleManager", "=== start.onViewAttachedToWindow === hit");
                  adViewVisible.put(view, true);
                }
              }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
              Log.i("AdShowRuleManager", "=== start.onViewDetachedFromWindow ===");
            }
          });

          imageAdView.setOnTouchListener(adTouchListener);

          int width = View.MeasureSpec.makeMeasureSpec(0,
                  View.MeasureSpec.UNSPECIFIED);
          int height = View.MeasureSpec.makeMeasureSpec(0,
                  View.MeasureSpec.UNSPECIFIED);

          FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                  FrameLayout.LayoutParams.MATCH_PARENT,
                  FrameLayout.LayoutParams.WRAP_CONTENT);
          params.gravity = Gravity.CENTER;
          imageAdView.setLayoutParams(params);

          try {
            imageAdView.measure(width, height);
            imageAdHeight = imageAdView.getMeasuredHeight();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }

    @Override
    public void onAdClick() {
        Logger.info("220", "onAdClick");

      // SDK clicks are reported with advert type "1"; the self-ad clicks in requestAdByType use
      // "2".
      reportAdClick(adType, "1",null);
    }

    @Override
    public void onAdDisplay() {
        Logger.info("AdShowRuleManager read","onAdDisplay");

      reportAdShow(adType);
    }

    @Override
    public void onADClosed(View view) {

    }
  }

  /**
   * Download progress from the event bus, delivered on the main thread and ignored while not
   * resumed. Status 1 shows the added-to-list dialog, 3 shows the finished dialog, and any other
   * status shows nothing.
   */
  @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
  public synchronized void eDownloadMessage(DownloadInfo message) {
    if (resumed && message != null) {
      switch (message.status) {
        case 1:
          showDownloadDialog();
          break;
        case 3:
          showDownloadDoneDialog();
          break;
        default:
          break;
      }
    }
  }

  /**
   * Reuses one dialog instance and inserts the book title into the message.
   */
  public void showDownloadDialog() {
    if (downloadDialog == null) {
      downloadDialog = new CommitDialog(this, "前往查看", "我知道了", "下载提示");
      downloadDialog.setCallback(downloadDialogListener);
    }
    downloadDialog.showMessage(String.format("《%s》\n已经加入下载列表", presenter.getBook().title));
  }

  /**
   * Closes the added dialog first so the two dialogs do not stack.
   */
  public void showDownloadDoneDialog() {
    if (downloadDialog != null && downloadDialog.isShowing()) {
      downloadDialog.dismiss();
    }
    if (downloadDoneDialog == null) {
      downloadDoneDialog = new CommitDialog(this, "前往查看", "我知道了", "下载提示");
      downloadDoneDialog.setCallback(downloadDialogListener);
    }
    downloadDoneDialog.showMessage(String.format("《%s》\n已经下载完成！", presenter.getBook().title));
  }

  /**
   * Types 0 and 3 report as chapter-end clicks, 2 as middle clicks, and all others as clicks on
   * the separate ad page. Every click then claims a task through a fresh TaskTimer with the
   * arguments shown.
   */
  private void reportAdClick(int type, String advert_type, String logId) {
    ParamAttr param = new ParamAttr();
    param.book_id = presenter.getBookId();
    param.chapter_id = pageController.currentChapter.getLink();
    param.advert_show = "0";
    param.adver_type = advert_type;
    param.log_id = logId;

    if (type == 3 || type == 0) {
      EventReporter.sendCountEvent(this, 0L, "clickReaderChapterEndAd", "章节末广告");
      EventReporter.reportAdvertClick(this, "阅读器", "clickReaderChapterEndAd","章节末广告", param);
    } else if (type == 2) {
      EventReporter.sendCountEvent(this, 0L, "clickReaderChapterStartAdPic", "阅读器章节中间广告-图片");
      EventReporter.reportAdvertClick(this, "阅读器", "clickReaderChapterStartAdPic","阅读器章节中间广告-图片", param);
    } else {
      EventReporter.sendCountEvent(this, 0L, "clickReaderADPagePic", "章节末独立广告页-图片");
      EventReporter.reportAdvertClick(this, "阅读器", "clickReaderADPagePic","章节末独立广告页-图片", param);
    }

    BaiduStatLogger.logAdverClick(this,"ReadAdManager");
    adLoader = new TaskTimer(presenter.apiService, 20);
    adLoader.claimTask(20, "20");
  }

  /**
   * Uses the same type grouping as reportAdClick, but with advert_show "1" and the display event
   * names.
   */
  private void reportAdShow(int type) {
    ParamAttr param = new ParamAttr();
    param.book_id = presenter.getBookId();
    param.chapter_id = pageController.currentChapter.getLink();
    param.advert_show = "1";

    if (type == 3 || type == 0) {
      EventReporter.sendCountEvent(this, 0L, "clickReaderChapterEndAdEx", "章节末广告---展示");
      EventReporter.reportAdvertClick(this, "阅读器", "clickReaderChapterEndAdEx","章节末广告---展示", param);
    } else if (type == 2) {
      EventReporter.sendCountEvent(this, 0L, "clickReaderChapterStartAdPicEx", "阅读器章节中间广告-图片---展示");
      EventReporter.reportAdvertClick(this, "阅读器", "clickReaderChapterStartAdPicEx","阅读器章节中间广告-图片---展示", param);
    } else {
      EventReporter.sendCountEvent(this, 0L, "clickReaderADPagePicEx", "章节末独立广告页-图片---展示");
      EventReporter.reportAdvertClick(this, "阅读器", "clickReaderADPagePicEx","章节末独立广告页-图片---展示", param);
    }
  }

  /**
   * State 1 starts reading the current page aloud, or shows a toast and resets the voice dialog
   * when the page has no text. Any other state stops playback only if something is playing, and
   * stores that read-aloud is off.
   */
  @Override
  public void onReadAloudStateChanged(int state) {
    if (state == 1) {
      if (pageController.getPageText().equals("")) {
        showToast("没有朗读内容");
        ttsDialog.setVoiceState(PathConfig.VOICE_STATE_STOP);
      } else {
        AdRuleManager.getInstance(this).speak(pageController.getPageText());
      }
      reportReaderEvent("阅读器", "clickReaderStartSound", "开始朗读");
    } else if (AdRuleManager.getInstance(this).isReadAloudPlaying()) {
      showToast("退出语音朗读");
      reportReaderEvent("阅读器", "clickReaderEndSound", "结束朗读");
      AdRuleManager.getInstance(this).stop();
      SpHelper.getInstance().putBoolean(SpHelper.KEY_READ_ALOUD, false);
    }
  }

  @Override
  public void onSpeechStateChanged(int state) {
    // States 1 to 3 cause nothing here. State 4 means the page finished: flip forward and speak
    // the new page, or stop when there is no next page. States 5 and 7 show the stop icon, and 6
    // shows the play icon.
    if (state != 1 && state != 2 && state != 3) {
      if (state == 4) {
        // the current page has been read, continue with the next one
        if (mPvPage.flipToNext()) {
          if (pageController.getPageText().equals("")) {
            AdRuleManager.getInstance(this).stop();
            // Stopping on an empty page writes KEY_READ_ALOUD true, whereas a user exit in
            // onReadAloudStateChanged writes false.
            SpHelper.getInstance().putBoolean(SpHelper.KEY_READ_ALOUD, true);
          } else {
            AdRuleManager.getInstance(this).speak(pageController.getPageText());
          }
        } else {
          showToast("没有下一页了");
          ttsDialog.resetReadAloud();
          AdRuleManager.getInstance(this).stop();
        }
      } else if (state == 5) {
        ttsDialog.setVoiceState(PathConfig.VOICE_STATE_STOP);
      } else if (state == 6) {
        ttsDialog.setVoiceState(PathConfig.VOICE_STATE_PLAY);
      } else if (state == 7) {
        ttsDialog.setVoiceState(PathConfig.VOICE_STATE_STOP);
      }
    }
  }

  /**
   * From API 19 the top menu is padded by the status-bar height so its content sits below the bar.
   */
  private void applyStatusBarPadding() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      mAblTopMenu.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
    }
  }

  /**
   * The brightness observer is registered in onStart and unregistered in onStop, so it is active
   * only while the screen is visible.
   */
  @Override
  public void onStart() {
    super.onStart();
    registerBrightnessObserver();
  }

  /**
   * Injects this activity's dependencies, including the presenter, through the activity component.
   */
  @Override protected void initView() {
    ((ActivityComponent) getActivityComponent()).injectReadActivity(this);
  }

  @Override public void onResume() {
    super.onResume();
    if (wakeLock != null) {
      wakeLock.acquire();
    }
    // Resets the start of the timed stretch, so time spent paused is not counted in the next read
    // report or in today's reading time.
    readStartTime = lastAutoReadTime = System.currentTimeMillis();
    flushPendingWork();
    // Clearing before posting keeps a single tick chain. Two chains would add two seconds for
    // every real second.
    timerHandler.removeCallbacksAndMessages(null);
    timerHandler.post(timerTick);
    // resumed gates the download dialogs in eDownloadMessage.
    this.resumed = true;
  }

  @Override public void onPause() {
    super.onPause();
    // The stretch read since the last resume joins today's reading time, which the reading tasks
    // (XApplication.readBook) are measured against.
    XApplication.getInstance().getDbHelper().putTaskProgress(0L, 0L, (System.currentTimeMillis() - readStartTime) / 1000);
    // The event runs from the resume time in seconds to the task progress's realtime value, which
    // is read back right after the update above.
    EventPoster.TimeRangeEvent readToday = new EventPoster.TimeRangeEvent();
    readToday.start = readStartTime / 1000;
    readToday.end = XApplication.getInstance().getDbHelper().getTaskProgress(0L).realtime;
    com.event.bus.EventBus.get().post(readToday);
    wakeLock.release();
    pageController.pauseReading();
    timerHandler.removeCallbacksAndMessages(null);
    this.resumed = false;
  }

  @Override protected void onStop() {
    super.onStop();
    unregisterBrightnessObserver();
    this.resumed = false;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_read_new;
  }

  /**
   * The loading dialog is created once and reused.
   */
  public void showLoading() {
    if (loadingDialog == null) {
      loadingDialog = LoadingDialog.create(this, true, null);
    }
    loadingDialog.show();
  }

  public void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Stops auto reading when the window goes away, so the animator does not keep flipping pages.
   */
  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (progressAnimator != null && progressAnimator.isRunning()) {
      progressAnimator.cancel();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    Log.d("ReadActivity", "onWindowFocusChanged: " + mAblTopMenu.getMeasuredHeight());
  }

  private void resetLayout() {
  }

  /**
   * Registers the one observer for all three URIs. The flag prevents double registration, and
   * unregistering first clears any registration left over. Any failure is swallowed, and the flag
   * then stays false.
   */
  private void registerBrightnessObserver() {
    try {
      if (brightnessObserver != null && !observerRegistered) {
        ContentResolver contentResolver = getContentResolver();
        contentResolver.unregisterContentObserver(brightnessObserver);
        contentResolver.registerContentObserver(brightnessModeUri, false, brightnessObserver);
        contentResolver.registerContentObserver(brightnessUri, false, brightnessObserver);
        contentResolver.registerContentObserver(autoBrightnessUri, false, brightnessObserver);

        observerRegistered = true;
      }
    } catch (Throwable ignore) {

    }
  }

  /**
   * Undoes registerBrightnessObserver and swallows any failure.
   */
  private void unregisterBrightnessObserver() {
    try {
      if (brightnessObserver != null && observerRegistered) {
        getContentResolver().unregisterContentObserver(brightnessObserver);

        observerRegistered = false;
      }
    } catch (Throwable ignore) {

    }
  }

  /**
   * All four panels share the details container and start hidden. The tags set here are what the
   * get...Fragment methods search for. This must run after initReaderView has created
   * catalogDialog.
   */
  public void setupFragments() {
    getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.read_fl_item_detail, catalogDialog, "catlog")
        .hide(catalogDialog)
        .add(R.id.read_fl_item_detail, chapterSwitchFragment,"switch")
        .hide(chapterSwitchFragment)
        .add(R.id.read_fl_item_detail, brightnessFragment,"brightness")
        .hide(brightnessFragment)
        .add(R.id.read_fl_item_detail, settingFragment,"setting")
        .hide(settingFragment)
        .commit();
  }

  /**
   * Returns the tagged catalog if it has been added. Otherwise it builds a new instance and
   * commits a show for it without adding or tagging it. The other three getters work the same way.
   */
  public ReadCatlogDialog getCatalogFragment() {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("catlog");
    if (fragment != null && fragment instanceof ReadCatlogDialog) {
      return (ReadCatlogDialog) fragment;
    }
    ReadCatlogDialog frag = new ReadCatlogDialog();
    getSupportFragmentManager()
            .beginTransaction()
            .show(frag)
            .commit();
    return frag;
  }

  public ChapterSwitchFragment getChapterSwitchFragment() {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("switch");
    if (fragment != null && fragment instanceof ChapterSwitchFragment) {
      return (ChapterSwitchFragment) fragment;
    }
    ChapterSwitchFragment frag = new ChapterSwitchFragment();
    getSupportFragmentManager()
        .beginTransaction()
        .show(frag)
        .commit();
    return frag;
  }

  public ReadBrightnessFragment getBrightnessFragment() {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("brightness");
    if (fragment != null && fragment instanceof ReadBrightnessFragment) {
      return (ReadBrightnessFragment) fragment;
    }
    ReadBrightnessFragment frag = new ReadBrightnessFragment();
    getSupportFragmentManager()
        .beginTransaction()
        .show(frag)
        .commit();
    return frag;

  }

  public ReadSettingFragment getSettingFragment() {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("setting");
    if (fragment != null && fragment instanceof ReadSettingFragment) {
      return (ReadSettingFragment) fragment;
    }
    ReadSettingFragment frag = new ReadSettingFragment();
    getSupportFragmentManager()
        .beginTransaction()
        .show(frag)
        .commit();
    return frag;
  }

  /**
   * Closes every panel: no tab is selected, the tab row is recoloured, and all four fragments are
   * hidden.
   */
  public void resetPanel() {
    selectedTab = -1;
    updateMenuTheme(nightMode);

    getSupportFragmentManager()
            .beginTransaction().hide(catalogDialog)
            .hide(chapterSwitchFragment)
            .hide(brightnessFragment)
            .hide(settingFragment).commit();
  }

  /**
   * True between onResume and onPause, and cleared again in onStop.
   */
  boolean resumed;

  /**
   * Wires the controller's loading, progress, end-of-chapter and ad callbacks and the page view's
   * touch callbacks. It then wires the four tab buttons and the setting dialog's dismiss.
   */
  protected void setupPageListeners() {
    pageController.setListener(new PageController.PageControllerListener() {
      @Override
      public void onProgressChanged(int pageIndex) {
        // The page index keeps the catalog selection and the switch slider in step.
        catalogDialog.setSelectedPosition(pageIndex);
        getChapterSwitchFragment().setProgress(pageIndex);
      }

      @Override
      public void onChaptersLoaded(List<TxtChapter> chapters) {
        // Once chapters are ready: preload them, scroll the catalog through the handler, and hide
        // the page tip.
        presenter.preloadChapters(chapters);

        uiHandler.sendEmptyMessage(MSG_CHAPTER_CHANGE);
        mTvPageTip.setVisibility(View.GONE);
      }

      @Override
      public void requestChapters(List<TxtChapter> chapters) {
        presenter.loadChapters(chapters);
      }

      @Override
      public void onChapterListUpdated(List<TxtChapter> chapters) {
        catalogDialog.setChapters(chapters, ReadActivityNew.this.mPvPage.getContext());
      }

      @Override
      public void onPageStartFlip(int direction) {
      }

      @Override
      public void onPageEndFlip(int direction) {
      }

      // Runs at most once, because firstPageShown is cleared on entry and repeated end signals
      // then do nothing. It sends a last read report, then opens the book-end screen and finishes.
      // Without a current chapter row id, nothing is reported and the activity stays open.
      @Override
      public void onBookEnd() {
        if (firstPageShown) {
          firstPageShown = false;
          long end = System.currentTimeMillis();
          String userId = "";
          // userId stays empty when no user is fetched.
          if (presenter.apiService != null && presenter.apiService.fetchUser() != null) {
            UserInfo.User user = presenter.apiService.fetchUser();
            if (user != null) {
              userId = user.id;
            }
          }
          if (pageController.currentChapter != null && pageController.currentChapter.getRowId() != null) {
            // The reported duration is end minus the clamped stretch start, in milliseconds, and
            // readSeconds goes along as text.
            lastAutoReadTime = TimeUtils.clampToToday(lastAutoReadTime);
            TrackReporter.reportRead(ReadActivityNew.this, presenter.getBook().title, pageController.currentChapter.getRowId(), (end - lastAutoReadTime),
                userId, presenter.getBook(), getIntent().getStringExtra(PathConfig.PAGE_NAME),getIntent().getStringExtra(PathConfig.PAGE_CODE), pageController.currentChapter.getLink(), String.valueOf(readSeconds));
            lastAutoReadTime = end;
            readSeconds = 0;

            BookEndActivity.start(ReadActivityNew.this, presenter.getBookId());
            ReadActivityNew.this.finish();
          }
        }
      }

      // Each chapter end asks for a new start ad, reports the reading since the last report,
      // resets both counters, and saves history.
      @Override
      public void onChapterEnd() {
        requestAdByType(1);
        long end = System.currentTimeMillis();
        lastAutoReadTime = TimeUtils.clampToToday(lastAutoReadTime);
        BaiduStatLogger.logReadBook(ReadActivityNew.this,presenter.getBook().title, (end - lastAutoReadTime));

        String userId = "";
        if (presenter.apiService != null && presenter.apiService.fetchUser() != null) {
          UserInfo.User user = presenter.apiService.fetchUser();
          if (user != null) {
            userId = user.id;
          }
        }
        TrackReporter.reportRead(ReadActivityNew.this, presenter.getBook().title, pageController.currentChapter.getRowId(), (end - lastAutoReadTime),
            userId, presenter.getBook(), getIntent().getStringExtra(PathConfig.PAGE_NAME), getIntent().getStringExtra(PathConfig.PAGE_CODE), pageController.currentChapter.getLink(), String.valueOf(readSeconds));
        readSeconds = 0;
        lastAutoReadTime = end;

        presenter.saveReadHistory();

        // When end minus lastResumeTime is 600000 ms (ten minutes) or more, free-ad info is
        // requested. BigDecimalUtils does the subtraction and the comparison.
        if (BigDecimalUtils.compareDecimal(BigDecimalUtils.subtractLong(end, lastResumeTime), "600000") >= 0) {
          presenter.requestFreeAd();
        }
      }

      // When offline, at load state 1, with an online book, the no-network page is shown, together
      // with the menus if a chapter is open. Any other case is treated as slow loading and shows
      // the spinner.
      @Override
      public void onNoNetwork() {
        if(NetworkUtils.getNetworkType(ReadActivityNew.this) == -1
                && pageController.getLoadState() == 1
                && !presenter.getBook().isLocalFile) {
            if (pageController.currentChapter != null) {
                mAblTopMenu.setVisibility(View.VISIBLE);
                mLlBottomMenu.setVisibility(View.VISIBLE);
            }
            noNetView.setVisibility(View.VISIBLE);
        }else {
          showLoading();
        }
      }

      // The no-network page clears only at load state 2 with the book ready. The spinner is always
      // hidden.
      @Override
      public void onChapterLoaded() {
        if (pageController.getLoadState() == 2
                && pageController.isBookReady()) {
            noNetView.setVisibility(View.GONE);
        }

        hideLoading();
      }

      // When requestAd is set and the slot is empty, a request starts. The answer reflects the
      // field as it is now, so the first call for an empty slot returns false. Unknown types
      // return true.
      @Override
      public boolean checkAdAvailable(int adType, boolean requestAd) {
        boolean response = true;
        switch (adType) {
          case 0:
            if (null == endAdView && requestAd) {
              requestAdByType(adType);
            }

            if (endAdView == null) {
              response = false;
            }
            break;
          case 1:
            if (null == imageAdView && requestAd) {
              requestAdByType(adType);
            }

            if (imageAdView == null) {
              response = false;
            }
            break;
          case 2:
            if (null == mediumAdView && requestAd) {
              requestAdByType(adType);
            }

            if (mediumAdView == null) {
              response = false;
            }
            break;
          case 3:
            if (null == smallAdView && requestAd) {
              requestAdByType(adType);
            }

            if (smallAdView == null) {
              response = false;
            }
            break;
          default:
            break;
        }

        return response;
      }
    });
    // isTouchEnabled returns false whenever handleBackMenu closed something, so that touch only
    // closes panels.
    mPvPage.setTouchListener(new PageView.TouchCallback() {
      @Override public boolean isTouchEnabled() {
        return !handleBackMenu();
      }

      // Centre-tap priority: a running auto read is paused and its dialog shown; otherwise a
      // playing read-aloud opens the voice dialog; otherwise the menus toggle.
      @Override public void onCenterClicked() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
          progressAnimator.cancel();
          countdownDialog.show();
        }else if (AdRuleManager.getInstance(ReadActivityNew.this).isReadAloudPlaying()) {
          ttsDialog.show();
        }else {
          toggleMenu(true);
        }
      }

      @Override public void onPrePageStart() {
      }

      @Override public void onNextPageStart() {
      }

      @Override public void onPageFlipEnd() {
        Log.i("readtag","执行cancel");

      }
    });

    mTvCategory.setOnClickListener(v -> onCatalogClick(v));
    mTvchapterItem.setOnClickListener(v -> onChapterSwitchClick(v));
    mTvBrightness.setOnClickListener(v -> onBrightnessClick(v));
    mTvSetting.setOnClickListener(v -> onSettingClick(v));
    settingDialog.setOnDismissListener(dialog -> onDialogDismiss(dialog));
  }

  /**
   * Toggles the catalog tab. If it was visible, all panels hide; otherwise only the catalog shows.
   * selectedTab follows, so the tab row recolours.
   */
  void onCatalogClick(View v) {
    catalogDialog.scrollToCurrentIfReady();
    BaiduStatLogger.logReadCatalogClick(this, "阅读器-目录");
    reportReaderEvent("阅读器", "clcikReaderCatalogue", "目录");

    if (getCatalogFragment().isVisible()) {
      selectedTab = -1;
      getSupportFragmentManager()
          .beginTransaction()
          .hide(catalogDialog)
          .hide(brightnessFragment)
          .hide(settingFragment)
          .hide(chapterSwitchFragment)
          .commit();
    } else {
      selectedTab = 0;
      getSupportFragmentManager()
          .beginTransaction()
          .show(catalogDialog)
          .hide(brightnessFragment)
          .hide(settingFragment)
          .hide(chapterSwitchFragment)
          .commit();
    }
    updateMenuTheme(nightMode);
  }

  /**
   * Same toggle for the chapter slider, which is then titled with the current chapter's name from
   * the catalog.
   */
  void onChapterSwitchClick(View v) {
    ChapterSwitchFragment fragment = getChapterSwitchFragment();
    if (fragment.isVisible()) {
      selectedTab = -1;
      getSupportFragmentManager()
          .beginTransaction()
          .hide(catalogDialog)
          .hide(brightnessFragment)
          .hide(settingFragment)
          .hide(fragment)
          .commit();
    } else {
      selectedTab = 1;
      getSupportFragmentManager()
          .beginTransaction()
          .hide(catalogDialog)
          .hide(brightnessFragment)
          .hide(settingFragment)
          .show(fragment)
          .commit();
    }
    String chapterName = catalogDialog.getChapterName(pageController.getCurrentChapterIndex());
    fragment.setTitle(chapterName);
    updateMenuTheme(nightMode);
  }

  /**
   * Starts from resetPanel, then toggles the brightness panel like the other tabs.
   */
  void onBrightnessClick(View v) {
    resetPanel();
    ReadBrightnessFragment fragment = getBrightnessFragment();
    if (fragment.isVisible()) {
      selectedTab = -1;
      getSupportFragmentManager()
          .beginTransaction()
          .hide(catalogDialog)
          .hide(chapterSwitchFragment)
          .hide(settingFragment)
          .hide(fragment)
          .commit();
    } else {
      selectedTab = 2;
      getSupportFragmentManager()
          .beginTransaction()
          .hide(catalogDialog)
          .hide(chapterSwitchFragment)
          .hide(settingFragment)
          .show(fragment)
          .commit();
    }
    updateMenuTheme(nightMode);
  }

  /**
   * Same toggle for the settings panel, followed by the click reports.
   */
  void onSettingClick(View v) {
    ReadSettingFragment fragment = getSettingFragment();
    if (fragment.isVisible()) {
      selectedTab = -1;
      getSupportFragmentManager()
          .beginTransaction()
          .hide(catalogDialog)
          .hide(brightnessFragment)
          .hide(chapterSwitchFragment)
          .hide(fragment)
          .commit();
    } else {
      selectedTab = 3;
      getSupportFragmentManager()
          .beginTransaction()
          .hide(catalogDialog)
          .hide(brightnessFragment)
          .hide(chapterSwitchFragment)
          .show(fragment)
          .commit();
    }

    BaiduStatLogger.logReadSettingClick(this,"设置");
    reportReaderEvent("阅读器", "clickReaderSetting", "设置");

    updateMenuTheme(nightMode);
  }

  void onDialogDismiss(DialogInterface dialog) {
    flushPendingWork();
  }


  /**
   * Closes any open panel, starts auto reading and keeps the screen on. The keep-on flag is
   * cleared by the countdown dialog's cancel button.
   */
  @Override
  public void saveBackgroundTime(){
    handleBackMenu();
    startAutoRead();
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    BaiduStatLogger.logAutoReadClick(this,"自动阅读");
  }

  @Override
  public void onReportEvent(String type, String event_name, String value){
    reportReaderEvent(type,event_name,value);
  }

  @Override
  public void onReportEventDetail(String type, String event_name, String value, String opt, String opt_name){
    reportReaderSettingEvent(type,event_name,value,opt,opt_name);
  }

  /**
   * Background id 5 is the night background; any other id returns to day mode.
   */
  @Override
  public void onNightModeChanged(int id) {
    if (id == 5) {
      nightMode = true;
      settingDialog.setBgTheme(AdViewBackground.BG_5);
    }else {
      nightMode = false;
    }
    pageController.setNightMode(nightMode);
    ReadSettings.getInstance().setNightMode(nightMode);
    applyTheme();
  }

  public void startAutoRead() {
    if (progressAnimator != null && progressAnimator.isRunning()) {
      progressAnimator.cancel();
    }
    progressAnimator = ValueAnimator.ofFloat(0.0f, 100.0f);
    // The animator runs until cancelled. Pages advance in onAnimationRepeat, so the first flip
    // comes only after one full pass. The host here (Robolectric) repeats INFINITE only once, so
    // a count that never runs out stands for it (MAX_VALUE itself overflows in ValueAnimator).
    progressAnimator.setRepeatCount(Integer.MAX_VALUE - 1);
    progressAnimator.setInterpolator(new LinearInterpolator());
    progressAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        // Each start shows the progress bar again from zero.
        progressbar.setProgress(0f);
        progressbar.setVisibility(View.VISIBLE);
      }

      @Override public void onAnimationEnd(Animator animation) {

      }

      @Override public void onAnimationCancel(Animator animation) {

      }

      @Override public void onAnimationRepeat(Animator animation) {
        mPvPage.flipToNext();
      }
    });
    progressAnimator.addUpdateListener(animation -> onAutoReadProgress(animation));
    // Each pass animates 0 to 100 over 33000 ms minus the interval. The default 5000 ms gives a
    // 28000 ms pass, the largest interval 30000 gives 3000 ms, and the smallest 3000 gives 30000
    // ms, so a higher level turns pages faster.
    progressAnimator.setDuration(1000 * 33 - autoReadIntervalMs).start();
  }


  void onAutoReadProgress(ValueAnimator animation) {
    progressbar.setProgress(
            ((Float) animation.getAnimatedValue()).floatValue());
  }

  /**
   * Builds the auto-read dialog once. Minus and plus move the interval by 1000 ms within 3000 to
   * 30000 and show it in seconds. The cancel button ends auto reading, clears keep-screen-on and
   * hides the bar. Dismissing the dialog any other way restarts auto reading with the current
   * interval, resuming after a centre tap paused it.
   */
  public void initAutoReadDialog() {
    if (countdownDialog == null) {
      countdownDialog = new AutoReadDialog(this);
      countdownDialog.setLevel(autoReadIntervalMs / 1000);
      countdownDialog.setButtonListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          switch (v.getId()) {
            case R.id.cannel:
              if (progressAnimator.isRunning()) {
                progressAnimator.cancel();
              }
              getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
              progressbar.setVisibility(View.GONE);
              countdownDialog.dismiss();
              Toast.makeText(ReadActivityNew.this, "退出自动阅读", Toast.LENGTH_SHORT).show();
              flushPendingWork();
              break;
            case R.id.minor:
              //少
              if (autoReadIntervalMs > 3000) {
                autoReadIntervalMs -= 1000;
                countdownDialog.setLevel(autoReadIntervalMs / 1000);
              }
              break;
            case R.id.plus:
              //多
              if (autoReadIntervalMs < 1000 * 30) {
                autoReadIntervalMs += 1000;
                countdownDialog.setLevel(autoReadIntervalMs / 1000);
              }
              break;
            default:
              break;
          }
        }
      });
      countdownDialog.setCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          flushPendingWork();
          startAutoRead();
        }
      });
    }
  }

  /**
   * Accepts seconds with no bounds check: 10 becomes 10000 ms, which gives a 23000 ms pass.
   */
  public void setAutoReadSeconds(int seconds) {
    this.autoReadIntervalMs = seconds * 1000;
  }

  /**
   * Hides the menus with slide-out animations or shows them with slide-ins, depending on the top
   * menu's current visibility. Hiding also hides the page tip.
   */
  private void toggleMenu(boolean hideStatusBar) {
    initMenuAnim();
    if (mAblTopMenu.getVisibility() == View.VISIBLE) {
      mAblTopMenu.startAnimation(topOutAnim);
      mLlBottomMenu.startAnimation(bottomOutAnim);
      mAblTopMenu.setVisibility(View.GONE);
      mLlBottomMenu.setVisibility(View.GONE);
      mTvPageTip.setVisibility(View.GONE);
    } else {
      mAblTopMenu.setVisibility(View.VISIBLE);
      mLlBottomMenu.setVisibility(View.VISIBLE);
      mAblTopMenu.startAnimation(topInAnim);
      mLlBottomMenu.startAnimation(bottomInAnim);
    }
  }

  /**
   * Loaded on first use. The two exit animations are shortened to 200 ms.
   */
  private void initMenuAnim() {
    if (topInAnim == null) {
      topInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
      topOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
      bottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
      bottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
      topOutAnim.setDuration(200L);
      bottomOutAnim.setDuration(200L);
    }
  }

  /**
   * Ignored once the activity is finishing. The slider maximum is the last chapter index, and
   * never below 0. The start position comes from the skip extra, else the saved position when its
   * first entry is at least 2 (5 gives 4), else 0. The list then goes to the book source and the
   * chapter opens.
   */
  public void onChapterListLoaded(List<ChapterList.BookChapter> chapters) {
    if (!isFinishing()) {
      getChapterSwitchFragment().setProgressMax(Math.max(0, chapters.size() - 1));
      int[] record = com.rendatra.novel.ad.ReadSettings.getInstance().getReadPosition(presenter.getBookId());
      if (getIntent().getBooleanExtra("skipChapter", false)) {
        getChapterSwitchFragment().setProgress(getIntent().getIntExtra("recommendCHAPTER", 0));
      } else if (record != null && record.length > 0 && record[0] >= 2) {
        getChapterSwitchFragment().setProgress(record[0] - 1);
      } else {
        getChapterSwitchFragment().setProgress(0);
      }
      pageController.getBookSource().setChapterList(chapters);
      pageController.openChapter();
    }
  }

  /**
   * The page is redrawn only at load state 1; the catalog list always refreshes.
   */
  public void onChapterRefresh() {
    if (pageController.getLoadState() == 1) {
      uiHandler.sendEmptyMessage(MSG_REFRESH_PAGE);
    }
    catalogDialog.refreshChapters();
  }

  /**
   * Request code 1 is checked for a changed full-screen setting.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      boolean newFlag = ReadSettings.getInstance().isFullScreen();
      if (settingsFlag != newFlag) {
        settingsFlag = newFlag;
        this.resetLayout();
      }
    }
  }

  public boolean isNightMode() {
    return nightMode;
  }

  /**
   * i indexes AdViewBackground.values() directly.
   */
  public void setPageStyle(int i) {
    pageController.setBgTheme(AdViewBackground.values()[i]);
  }

  /**
   * The new value is saved and passed on before the field flips, so both calls use the negation.
   * Leaving night mode restores the saved background; entering it uses BG_5.
   */
  public void toggleNightMode() {
    ReadSettings.getInstance().setNightMode(!nightMode);
    pageController.setNightMode(!nightMode);

    if (nightMode) {
      nightMode = false;
      AdViewBackground background = ReadSettings.getInstance().getBgTheme();
      settingDialog.setBgTheme(background);
      pageController.setBgTheme(AdViewBackground.values()[background.ordinal()]);
    } else {
      nightMode = true;
      settingDialog.setBgTheme(AdViewBackground.BG_5);
      pageController.setBgTheme(AdViewBackground.values()[AdViewBackground.BG_5.ordinal()]);
    }

    applyTheme();

    reportReaderSettingEvent("阅读器", "clcikReaderDay", "夜间设置", "reader_day", nightMode ? "夜间" : "日间");
  }

  /**
   * Colours the top and bottom bars, icons, dividers and title for the mode. It then updates the
   * tab row, the popup if one has been built, and all four panels. Day mode also passes the saved
   * background to the brightness panel.
   */
  public void applyTheme() {
    if (nightMode) {
      mAblTopMenu.setBackgroundResource(R.color.nb_read_bg_bottom_night);
      ivBack.setImageResource(R.drawable.ic_back_night);
        iv_download_read.setImageResource(R.drawable.nb_read_ic_tb_dl_night);
        tv_book_comment.setImageResource(R.drawable.nb_read_ic_tb_cm_night);
        moreReadtitle.setImageResource(R.drawable.nb_read_ic_tb_m_night);
      mLlBottomMenu.setBackgroundResource(R.color.nb_read_bg_bottom_night);
      vBottomDivider.setBackgroundResource(R.color.nb_read_bg_bottom_shadow_night);
      vTopDivider.setBackgroundResource(R.color.nb_read_bg_bottom_shadow_night);
      tv_book_name.setTextColor(getResources().getColor(R.color.nb_read_font_night));
    } else {
      getBrightnessFragment().setBgTheme(ReadSettings.getInstance().getBgTheme());
      mAblTopMenu.setBackgroundResource(R.color.nb_read_bg_bright);
      ivBack.setImageResource(R.drawable.ic_back_black);
        iv_download_read.setImageResource(R.drawable.nb_read_ic_tb_dl_bright);
        tv_book_comment.setImageResource(R.drawable.nb_read_ic_tb_cm_bright);
        moreReadtitle.setImageResource(R.drawable.nb_read_ic_tb_m_bright);
      mLlBottomMenu.setBackgroundResource(R.color.nb_read_bg_bright);
      vBottomDivider.setBackgroundResource(R.color.nb_read_bg_bottom_shadow_bright);
      vTopDivider.setBackgroundResource(R.color.nb_read_bg_bottom_shadow_bright);
      tv_book_name.setTextColor(getResources().getColor(R.color.nb_read_font_cat_title_bright));
    }
    updateMenuTheme(nightMode);

    if (titlePopup!=null){
      titlePopup.applyTheme(nightMode);
    }

    getCatalogFragment().applyTheme(nightMode);
    getChapterSwitchFragment().setNightMode(nightMode);
    getBrightnessFragment().setNightMode(nightMode);
    getSettingFragment().setNightMode(nightMode);
  }

  /**
   * Shaders are cleared first so no gradient from an earlier call stays on an unselected tab.
   * Night mode sets the selected or unselected colour and icon for each tab. Day mode gives the
   * selected tab gradient text and the others a flat colour.
   */
  private void updateMenuTheme(boolean nightMode) {
    mTvCategory.getPaint().setShader(null);
    mTvCategory.invalidate();
    mTvchapterItem.getPaint().setShader(null);
    mTvchapterItem.invalidate();
    mTvBrightness.getPaint().setShader(null);
    mTvBrightness.invalidate();
    mTvSetting.getPaint().setShader(null);
    mTvSetting.invalidate();

    if (nightMode) {
      StatusBarUtil.restoreStatusBarMode(this);

      int color = (selectedTab == 0) ? ContextCompat.getColor(this, R.color.nb_read_font_item_sel_night)
              : ContextCompat.getColor(this, R.color.nb_read_font_item_unsel_night);
      mTvCategory.setTextColor(color);

          color = (selectedTab == 1) ? ContextCompat.getColor(this, R.color.nb_read_font_item_sel_night)
                  : ContextCompat.getColor(this, R.color.nb_read_font_item_unsel_night);
            mTvchapterItem.setTextColor(color);

          color = (selectedTab == 2) ? ContextCompat.getColor(this, R.color.nb_read_font_item_sel_night)
                  : ContextCompat.getColor(this, R.color.nb_read_font_item_unsel_night);
            mTvBrightness.setTextColor(color);

          color = (selectedTab == 3) ? ContextCompat.getColor(this, R.color.nb_read_font_item_sel_night)
                  : ContextCompat.getColor(this, R.color.nb_read_font_item_unsel_night);
            mTvSetting.setTextColor(color);

      TextViewUtils.setCompoundDrawableIds(mTvCategory,0,
              (selectedTab == 0) ? R.drawable.nb_read_ic_item_cat_sel_night :R.drawable.nb_read_ic_item_cat_night,0,0 );

      TextViewUtils.setCompoundDrawableIds(mTvchapterItem,0,
              (selectedTab ==1)? R.drawable.nb_read_ic_item_chap_sel_night :R.drawable.nb_read_ic_item_chap_night,0,0 );

      TextViewUtils.setCompoundDrawableIds(mTvBrightness,0,
              (selectedTab ==2)? R.drawable.nb_read_ic_item_light_sel_night :R.drawable.nb_read_ic_item_light_night,0,0 );

      TextViewUtils.setCompoundDrawableIds(mTvSetting,0,
              (selectedTab ==3)? R.drawable.nb_read_ic_item_set_sel_night :R.drawable.nb_read_ic_item_set_night,0,0 );
    } else {
      StatusBarUtil.setLightStatusBar(this);
      if (selectedTab != 0) {
        mTvCategory.setTextColor(ContextCompat.getColor(this,R.color.nb_read_font_unsel_bright));
      } else {
        TextViewUtils.applyGradientText(mTvCategory);
      }
      if (selectedTab != 1) {
        mTvchapterItem.setTextColor(ContextCompat.getColor(this,R.color.nb_read_font_unsel_bright));
      } else {
        TextViewUtils.applyGradientText(mTvchapterItem);
      }
      if (selectedTab != 2) {
        mTvBrightness.setTextColor(ContextCompat.getColor(this,R.color.nb_read_font_unsel_bright));
      } else {
        TextViewUtils.applyGradientText(mTvBrightness);
      }
      if (selectedTab != 3) {
        mTvSetting.setTextColor(ContextCompat.getColor(this,R.color.nb_read_font_unsel_bright));
      } else {
        TextViewUtils.applyGradientText(mTvSetting);
      }

      TextViewUtils.setCompoundDrawableIds(mTvCategory,0,
              (selectedTab == 0) ? R.drawable.nb_read_ic_item_cat_sel_bright :R.drawable.nb_read_ic_item_cat_bright,0,0 );

      TextViewUtils.setCompoundDrawableIds(mTvchapterItem,0,
              (selectedTab ==1)? R.drawable.nb_read_ic_item_chap_sel_bright :R.drawable.nb_read_ic_item_chap_bright,0,0 );

      TextViewUtils.setCompoundDrawableIds(mTvBrightness,0,
              (selectedTab ==2)? R.drawable.nb_read_ic_item_light_sel_bright :R.drawable.nb_read_ic_item_light_bright,0,0 );

      TextViewUtils.setCompoundDrawableIds(mTvSetting,0,
              (selectedTab ==3)? R.drawable.nb_read_ic_item_set_sel_bright :R.drawable.nb_read_ic_item_set_bright,0,0 );
    }
  }

  /**
   * Adds the current book to the shelf after reporting the action.
   */
  @Override public void onArrange() {
    reportReaderEvent("阅读器", "clickReaderAddshelf", "加入书架");
    presenter.addCurrentBookToShelf();
  }

  @Override public void onSort() {
    //分享小说
    reportReaderEvent("阅读器", "clickReaderShare", "分享小说");
    showSharePopup();
    BaiduStatLogger.logDetailShareClick(this,"分享");
  }

  @Override public void onCache() {
    //问题纠错
    reportReaderEvent("阅读器", "clickReaderMistake", "问题纠错");
    presenter.showFeedbackDialog(pageController.currentChapter.getRowId());
  }

  @Override public void onUpload() {
    //小说详情
    reportReaderEvent("阅读器", "clcikReaderDetail", "小说详情");
    BookDetialActivity.startNewTask(this, presenter.getBookId());
  }

  /**
   * Each share target button passes its SHARE_MEDIA constant to the presenter.
   */
  private void showSharePopup() {
    SharePopup.show(this, R.layout.activity_read_new, new ShareClickListener() {
      @Override public void onWechatFriendsClick(View v) {
        presenter.shareBook(SHARE_MEDIA.WEIXIN);
      }

      @Override public void onWechatCircleClick(View v) {
        presenter.shareBook(SHARE_MEDIA.WEIXIN_CIRCLE);
      }

      @Override public void onQqFriendsClick(View v) {
        presenter.shareBook(SHARE_MEDIA.QQ);
      }

      @Override public void onQqZoneClick(View v) {
        presenter.shareBook(SHARE_MEDIA.QZONE);
      }

      @Override public void onSinaClick(View v) {
        presenter.shareBook(SHARE_MEDIA.SINA);
      }
    });
  }

  /**
   * With the top menu shown and not in full screen, back closes the menu. With the menu hidden,
   * back first closes the setting dialog, then the drawer. Everything else, including a top menu
   * shown in full screen, falls through to the shelf dialog.
   */
  @Override
  public void onBackPressed() {
    if (mAblTopMenu.getVisibility() == View.VISIBLE) {
      if (!ReadSettings.getInstance().isFullScreen()) {
        toggleMenu(true);
        return;
      }
    } else {
      if (settingDialog.isShowing()) {
        settingDialog.dismiss();
        return;
      }
      if (mDlSlide.isDrawerOpen(Gravity.START)) {
        mDlSlide.closeDrawer(Gravity.START);
        return;
      }
    }

    presenter.showShelfDialog();
  }

  /**
   * Releases what onCreate and initReaderView set up. pageController is nulled last, so nothing
   * may use it after this.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    com.event.bus.EventBus.get().unregister(this);
    AdRuleManager.getInstance(this).release();
    unregisterReceiver(batteryReceiver);
    unregisterReceiver(netReceiver);
    timerHandler.removeCallbacksAndMessages(null);
    uiHandler.removeMessages(MSG_CHAPTER_CHANGE);
    uiHandler.removeMessages(MSG_REFRESH_PAGE);
    pageController.release();
    pageController = null;
  }

  /**
   * Volume keys always report. When volume paging is on, the controller's page-skip result is
   * returned instead of the default volume handling.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean volumeTurnPage = ReadSettings.getInstance().isVolumeTurnPage();
    switch (keyCode) {
      case KeyEvent.KEYCODE_VOLUME_UP:
        reportReaderVolumeEvent("阅读器", "clcikReaderVolumbutton", "音量键翻页按键",
            volumeTurnPage ? "是" : "否", "上键");
        if (volumeTurnPage) {
          return pageController.skipToPrePage();
        }
        break;
      case KeyEvent.KEYCODE_VOLUME_DOWN:
        reportReaderVolumeEvent("阅读器", "clcikReaderVolumbutton", "音量键翻页按键",
            volumeTurnPage ? "是" : "否", "下键");
        if (volumeTurnPage) {
          return pageController.skipToNextPage();
        }
        break;
      default:
        break;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Event-bus hook for the volume paging setting. The string value is not used.
   */
  @com.event.bus.annotation.Subscribe(tags = {@com.event.bus.annotation.Tag("clcikreadervolum")})
  public void reportReaderVolum(String value) {
    reportReaderEvent("阅读器", "clcikReaderVolum", "音量键翻页设置");
  }

  /**
   * After login, the presenter's pauseTracking is called.
   */
  @com.event.bus.annotation.Subscribe(tags = {@com.event.bus.annotation.Tag("after_login")})
  public void afterLogin(UserInfo info) {
    presenter.pauseTracking();
  }

  // keeps the reading history grouped by day, at most 20 books in total
  public void addReadHistory(BookListsBean bean) {
    // History is stored as JSON: groups come newest first, each with a timestamp a and a list of
    // books b, newest book first.
    String json = SpHelper.getInstance().getString("READHISTORYID", (String) null);
    Gson gson = new Gson();
    List<ReadHistoryItem> historyList;
    if (TextUtils.isEmpty(json)) {
      historyList = new ArrayList<>();
      ReadHistoryItem item = new ReadHistoryItem();
      item.a = System.currentTimeMillis();
      item.b = new ArrayList<>();
      historyList.add(item);
    } else {
      historyList = gson.fromJson(json, new TypeToken<List<ReadHistoryItem>>() {}.getType());
      // Removes this book from every group, at most once per group. Breaking right after the
      // removal keeps the loop off the changed list. Re-reading a book therefore moves it to the
      // front.
      for (ReadHistoryItem item : historyList) {
        if (item.b != null) {
          for (BookListsBean book : item.b) {
            if (book._id.equals(bean._id)) {
              item.b.remove(book);
              break;
            }
          }
        }
      }
    }
    // An empty history makes a group stamped now, which counts as today, so the book goes to its
    // front. When the first group is from an earlier day, a new today group goes in front of it.
    ReadHistoryItem first = historyList.get(0);
    if (DateUtils.isToday(first.a)) {
      first.b.add(0, bean);
    } else {
      ReadHistoryItem todayItem = new ReadHistoryItem();
      todayItem.a = System.currentTimeMillis();
      ArrayList<BookListsBean> books = new ArrayList<>();
      books.add(bean);
      todayItem.b = books;
      historyList.add(0, todayItem);
    }
    // Counts the books in all groups, empty groups included.
    int total = 0;
    for (ReadHistoryItem item : historyList) {
      total = item.b.size() + total;
    }
    // At most one book is removed per call: the last book of the last non-empty group. Since each
    // call adds one, a full history goes from 20 to 21 and back to 20. An emptied group stays in
    // the list, and empty groups at the end are skipped.
    if (total > 20) {
      int lastIndex = historyList.size() - 1;
      while (lastIndex > 0 && historyList.get(lastIndex).b.isEmpty()) {
        lastIndex--;
      }
      List<BookListsBean> lastBooks = historyList.get(lastIndex).b;
      if (lastBooks.size() > 0) {
        lastBooks.remove(lastBooks.size() - 1);
      }
    }
    SpHelper.getInstance().putString("READHISTORYID", gson.toJson(historyList));
  }

  /**
   * Refills both rotation lists in place from the current info-stream list. The round-robin
   * indices keep their values and wrap on the next request if the list shrank.
   */
  public void refreshAdTypeList() {
    List<String> list = AdShowRuleManager.getInfoStreamList();
    if (adTypeList != null) {
      adTypeList.clear();
      adTypeList.addAll(list);
    }
    if (adTypeSource != null) {
      adTypeSource.clear();
      adTypeSource.addAll(list);
    }
  }

  /**
   * On any connectivity change with a network available, calls the presenter's pauseTracking.
   */
  public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (NetworkUtils.isNetworkAvailable(context)) {
        presenter.pauseTracking();
      }
    }
  }

  /**
   * Every launch helper puts the book under recommendBooksBean, which onCreate requires. This one
   * also asks onCreate to jump to the given chapter index.
   */
  public static void startFromChapter(Context context, BookListsBean model, int chapter) {
    context.startActivity(new Intent(context, ReadActivityNew.class)
            .putExtra("recommendBooksBean", model)
            .putExtra("skipChapter", true)
            .putExtra("isFromSD", false)
            .putExtra("recommendCHAPTER", chapter));
  }

  public static void start(Context context, BookListsBean model) {
    startWithFromSd(context, model, false);
  }

  /**
   * Converts the detail into the list bean and passes the source page name and code, which the
   * read reports read back from the intent.
   */
  public static void startFromDetail(Context context, BookDetail model, String page_name, String page_code) {
    startWithExtras(context, model.buildBean(), false, page_name, page_code);
  }

  public static Intent createIntent(Context context, BookListsBean model) {
    return new Intent(context, ReadActivityNew.class)
            .putExtra("recommendBooksBean", model)
            .putExtra("isFromSD", false);
  }

  public static void startWithFromSd(Context context, BookListsBean model, boolean isFromSD) {
    context.startActivity(new Intent(context, ReadActivityNew.class)
            .putExtra("recommendBooksBean", model)
            .putExtra("isFromSD", isFromSD));
  }

  public static void startWithExtras(Context context, BookListsBean model, boolean isFromSD, String page_name, String page_code) {
    context.startActivity(new Intent(context, ReadActivityNew.class)
            .putExtra("recommendBooksBean", model)
            .putExtra("isFromSD", isFromSD)
            .putExtra(PathConfig.PAGE_NAME, page_name)
            .putExtra(PathConfig.PAGE_CODE, page_code)
    );
  }

    /**
     * Shows the previous chapter, reports and moves the catalog selection only when a previous
     * chapter exists. onNextChapter does the same going forward.
     */
    public void onPrevChapter() {
        if (pageController.hasPrevChapter()) {
            reportReaderEvent("阅读器", "clcikReaderPre", "上一章");
            pageController.skipToChapter(pageController.getCurrentChapterIndex() - 1);

            // Read back after the skip, so the catalog gets the index the controller actually
            // reached.
            int currentChapterIndex = pageController.getCurrentChapterIndex();
            catalogDialog.updateCurrentPosition(currentChapterIndex);
        }
    }

    /**
     * Shows a one-based page count when the bottom menu is visible. Position 0 with total 9 reads
     * "1/10", so total is the last index.
     */
    public void onPageChanged(int position, int total) {
        if(mLlBottomMenu.getVisibility() == View.VISIBLE) {
            mTvPageTip.setText((position + 1) + "/" + (total + 1));
            mTvPageTip.setVisibility(View.VISIBLE);
        }

        chapterSwitchFragment.setTitle(catalogDialog.getChapterName(position));
    }

  /**
   * Jumps to the catalog pick, hides the page tip, and reports with the index so the chapter
   * fields come from the list.
   */
  public void onChapterSelected(int index, int longIndex) {
          pageController.goToChapter(index);
          mTvPageTip.setVisibility(View.GONE);

          reportChapterEvent("阅读器", "clickReaderChapter","章节选择",index);
  }

    public void onNextChapter() {
        if (pageController.hasNextChapter()) {
            reportReaderEvent("阅读器", "clcikReaderNext", "下一章");
            pageController.skipToChapter(pageController.getCurrentChapterIndex() + 1);

            int currentChapterIndex = pageController.getCurrentChapterIndex();
            // As in onPrevChapter, the index is read back after the skip before the catalog
            // position is refreshed.
            catalogDialog.refreshPosition(currentChapterIndex);
        }

    }
}
