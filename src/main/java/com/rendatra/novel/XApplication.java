/*
 * Application entry point for the novel reader. onCreate sets up event storage, device
 * identifiers, the local database and the share, analytics, speech, ad and push SDKs, then
 * registers on the event bus and starts background loads of collections and ad settings. Network
 * calls go through the BookApi from the component built in initComponent; they run on the io
 * scheduler and deliver results on the main thread to small callback classes. Ad settings live in
 * adConfig and adFreeConfig, which those loads fill and which shouldShowAd and configure read.
 * Event-bus handlers cache chapter lists and report reward tasks for added books and reading time.
 */
package com.rendatra.novel;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bun.miitmdid.core.JLibrary;
import com.event.bus.EventBus;
import com.event.bus.annotation.Subscribe;
import com.event.bus.annotation.Tag;
import com.event.bus.thread.ThreadMode;
import com.rendatra.novel.ad.CacheManager;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ad.EventPoster;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.db.XsDatabaseHelper;
import com.rendatra.novel.di.AppComponent;
import com.rendatra.novel.di.ActivityComponentImpl;
import com.rendatra.novel.di.AppComponentImpl;
import com.rendatra.novel.di.FragmentComponentImpl;
import com.rendatra.novel.inject.module.AppModule;
import com.rendatra.novel.service.DownloadBookService;
import com.rendatra.novel.ui.splash.SplashActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.utils.DeviceUtils;
import com.rendatra.novel.utils.IntentRouter;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.OaidHelper;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TimeUtils;
import com.github.tj.EventDatabase;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechUtility;
import com.ly.adpoymer.manager.FalconAdEntrance;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.x.mvp.MVPApplication;
import com.x.mvp.di.component.ActivityComponent;
import com.x.mvp.di.component.FragmentComponent;
import com.x.mvp.provider.ActivityModule;
import com.x.mvp.provider.ApplicationModule;
import com.x.mvp.provider.FragmentModule;
import com.x.mvp.util.DeviceInfoProvider;
import com.x.mvp.util.ToastUtil;
import com.x.service.api.BookApi;
import com.x.service.di.module.ServiceModule;
import com.x.service.entity.ADConfig;
import com.x.service.entity.Base;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChapterList;
import com.x.service.entity.user.AdFreeConfig;
import com.x.service.entity.user.MyTask;
import com.x.zssqservice.device.DeviceInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import logging.core.Logger;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XApplication extends MVPApplication {
    /**
     * In-memory ad configuration; null until applyAdConfig or setAdConfig stores one or
     * getAdConfig finds a saved copy in ReadSettings.
     */
    ADConfig adConfig;
    /**
     * Ad-free settings from the server; they stay null if the fetch fails or returns null, and
     * shouldShowAd treats null as allowing ads.
     */
    AdFreeConfig adFreeConfig;
    /**
     * Created in onCreate and closed in onTerminate; syncCollectionList writes into it from an io
     * thread, so it must exist before that stream starts.
     */
    XsDatabaseHelper dbHelper;
    boolean ready = false;


    /**
     * Matches this process's pid against the running app processes and returns that entry's name;
     * it returns null for a null context or when no entry has this pid.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == android.os.Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 28 WebView will not share one data directory between processes, so every
        // process whose name differs from the package name gets its own suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Event tracking storage is set up first so later events can be recorded; splash screen
        // pages are left out of page tracking.
        EventDatabase.init(this);
        EventDatabase.setPageCacheSize(20);
        EventDatabase.setClickCacheSize(15);
        EventDatabase.setIgnorePageName(SplashActivity.class.getSimpleName());
        EventDatabase.setDeBug(false);
        Logger.info("XApplication onCreate");
        // The OAID arrives through a callback that may run later, so DeviceInfo.oaid is not
        // guaranteed to be set when device info is collected below.
        loadOaid(this);
        // The helper has to exist before syncCollectionList runs further down, because that stream
        // writes collections into it.
        dbHelper = new XsDatabaseHelper(this, new Gson());
        initShareSdk();
        StatService.a(PathConfig.pendingCollectPath);
        // The statistics SDK is tagged with the ChannelConfig channel id, the same id passed to
        // the other SDKs and to DeviceInfo below.
        StatService.setAppChannel(this, ChannelConfig.getInstance().getChannelId(), true);
        StatService.a(this, 1);
        StatService.b(30);
        StatService.a(1);
        StatService.a(this);
        initAnalytics(ChannelConfig.getInstance().getChannelId());
        TalkingDataAppCpa.init(this, "", ChannelConfig.getInstance().getChannelId());
        // The speech engine is registered with PathConfig.speechAppId, so that field must hold the
        // real id before onCreate reaches this line.
        SpeechUtility.createUtility(getApplicationContext(), "appid=" + PathConfig.speechAppId);
        // only when the base URL points to a test server
        if ("http://api.novel-reader.example/".contains("test")) {
            IntentRouter.getInstance().open(getApplicationContext(), SplashActivity.class);
        }
        // DeviceInfo gets the channel id and device id before collectInfo gathers the rest of the
        // device data.
        DeviceInfo.getScreenWidth(this);
        DeviceInfo.setIdentifiers(ChannelConfig.getInstance().getChannelId(), "", DeviceUtils.getDeviceId(this));
        DeviceInfo.collectInfo(this);
        unlockHiddenApi();
        syncCollectionList();
        // Registering here lets the @Subscribe handlers below receive events for the life of the
        // process; onTerminate unregisters.
        EventBus.get().register(this);
        initPreferences();
        // Starts both config requests; until their results arrive on the main thread, ad checks
        // fall back to the saved or default config in getAdConfig.
        loadInitialData();
        FalconAdEntrance.getInstance().init(this,ChannelConfig.getInstance().getAppId());
        // Gives the image selector a loader that displays each picked path in its ImageView
        // through Glide.
        com.yuyh.library.imgsel.ISNav.getInstance().init(new com.yuyh.library.imgsel.common.ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

    }

    /**
     * Copies the collection list read from the collection file into the database on an io thread;
     * a null or empty list leaves the database as it is. subscribeOn takes effect wherever it sits
     * in the chain, so the work runs on io and the callbacks on the main thread.
     */
    public void syncCollectionList() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                List<BookListsBean> list = CollectionManager.getInstance().loadCollectionFile();
                if (list != null && list.size() > 0) {
                    dbHelper.putCollectionList(list);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(IgnoreMessageAction.getInstance(), SyncErrorAction.getInstance(), AfterLoadAction.getInstance());
    }

    /**
     * Empty static hooks that the singleton callback classes call, so sync results and errors end
     * here without further handling.
     */
    static void ignoreMessage(String message) {
    }

    static void onSyncError(Throwable e) {
    }

    static void onSyncDone() {
    }

    public XsDatabaseHelper getDbHelper() {
        return dbHelper;
    }

    /**
     * The analytics SDK is initialised with the channel id, then each share platform is registered
     * with its id and key read from string resources.
     */
    void initShareSdk() {
        UMConfigure.init(this, "", ChannelConfig.getInstance().getChannelId(), UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(getString(R.string.weixinid), getString(R.string.weixinvalue));
        PlatformConfig.setSinaWeibo(getString(R.string.weiboid), getString(R.string.weibovalue), "http://sns.whalecloud.com");
        PlatformConfig.setQQZone(getString(R.string.qqid), getString(R.string.qqvalue));
    }

    /**
     * Sends two independent requests: the ad-free config goes to AdFreeConfigAction, and the ad
     * config for this channel and version code goes to AdConfigAction. Neither waits for the
     * other, so the two results can arrive in either order.
     */
    public void loadInitialData() {
        ((AppComponent) component).service().fetchAdFreeConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(AdFreeConfigAction.create(this),
                        ErrorReportAction.getInstance(), StopServiceAction.getInstance());
        ((AppComponent) component).service().fetchAdConfig(ChannelConfig.getInstance().getChannelId(), String.valueOf(DeviceInfoProvider.getVersionCode(this)))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(AdConfigAction.create(this), AdConfigErrorAction.getInstance(), AdConfigDoneAction.getInstance());

    }

    /**
     * A null response is ignored, so any earlier ad-free setting is kept.
     */
    void applyAdFreeConfig(AdFreeConfig config) {
        if (config != null) {
            setAdFreeConfig(config);
        }
    }

    /**
     * Empty hooks for the ad-free and ad config streams; errors and completion are not acted on
     * here.
     */
    static void onAdFreeConfigError(Throwable e) {
    }

    static void onAdFreeConfigDone() {
    }

    /**
     * Keeps a non-null config in memory only; unlike setAdConfig it does not save to ReadSettings,
     * so the copy getAdConfig loads after a restart does not change here.
     */
    void applyAdConfig(ADConfig config) {
        if (config != null) {
            adConfig = config;
        }
    }

    static void onAdConfigError(Throwable e) {
    }

    static void onAdConfigDone() {
    }

    /**
     * Uses reflection on framework internals. It makes the String constructor of
     * PackageParser$Package accessible, then sets mHiddenApiWarningShown to true on the current
     * ActivityThread, so the platform treats its hidden-API warning as already shown. Each step
     * catches its own exception, so if the first step fails (for example, because the class is
     * absent), the second still runs.
     */
    private void unlockHiddenApi() {
        try {
            Class.forName("android.content.pm.PackageParser$Package").getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            Object currentActivityThread = method.invoke(null);
            Field mHiddenApiWarningShown = activityThread.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(currentActivityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Lookup order: the in-memory field, then the copy saved in ReadSettings, which is then kept
     * in the field, then a default with iSwitch 1 and this channel id.
     */
    public ADConfig getAdConfig() {
        if (adConfig == null) {
            adConfig = ReadSettings.getInstance().getAdConfig();
            if (adConfig == null) {
                // default config, not cached so the stored one is read again next time
                ADConfig config = new ADConfig();
                config.iSwitch = 1;
                config.channelId = ChannelConfig.getInstance().getChannelId();
                return config;
            }
        }
        return adConfig;
    }

    /**
     * Updates the field and the saved copy together, so getAdConfig returns this config after a
     * restart as well.
     */
    public void setAdConfig(ADConfig adConfig) {
        this.adConfig = adConfig;
        ReadSettings.getInstance().saveAdConfig(adConfig);
    }

    public void setAdFreeConfig(AdFreeConfig adFreeConfig) {
        this.adFreeConfig = adFreeConfig;
    }

    public AdFreeConfig getAdFreeConfig() {
        return adFreeConfig;
    }

    /**
     * True only when the ad switch is 1 and fetchUser returns null, no ad-free config has arrived,
     * or that config has adIsOpen 1. Example: switch 1, a non-null user and adIsOpen 0 give false.
     */
    public boolean shouldShowAd() {
        BookApi request = ((AppComponent) component).service();
        return getAdConfig().iSwitch == 1 && (request.fetchUser() == null || adFreeConfig == null || (adFreeConfig != null && adFreeConfig.adIsOpen == 1));
    }

    public boolean isAppSwitchOn() {
        return getAdConfig().iSwitch == 1;
    }

    /**
     * Reads through getAdConfig, so before any config arrives the default config's ent_video value
     * decides this.
     */
    public boolean isVideoAdEnabled() {
        return getAdConfig().ent_video == 1;
    }

    protected void initPreferences() {
        // Preferences go to a file named after the package plus _preference, opened with
        // MODE_MULTI_PROCESS.
        SpHelper.init(getApplicationContext(), getPackageName() + "_preference", MODE_MULTI_PROCESS);
    }

    @Override
    public void onTerminate() {
        // Undoes onCreate: the class leaves the event bus and closes the database helper before
        // the superclass runs.
        EventBus.get().unregister(this);
        dbHelper.close();
        super.onTerminate();
    }

    @Override
    protected void initComponent() {
        // Builds the app-wide component from the application, service and app modules; every
        // service() call and both component getters below cast it to AppComponent, so it must be
        // that type.
        component = AppComponentImpl
                .builder()
                .applicationModule(new ApplicationModule(this))
                .serviceModule(new ServiceModule(this))
                .appModule(new AppModule(this))
                .build();
    }

    @Override
    public FragmentComponent getFragmentComponent(Fragment fragment) {
        // Builds a new fragment component on every call, each one sharing the single app
        // component.
        return FragmentComponentImpl.builder()
                .appComponent((AppComponent) getComponent())
                .fragmentModule(new FragmentModule(fragment))
                .build();
    }

    @Override
    public ActivityComponent getActivityComponent(Activity activity) {
        // Builds a new activity component on every call, each one sharing the single app
        // component.
        return ActivityComponentImpl.builder()
                .appComponent((AppComponent) getComponent())
                .activityModule(new ActivityModule(activity))
                .build();
    }

    /**
     * Returns at once for splash and login screens; on other screens, if the ad switch is on and
     * the elapsed seconds exceed adGbTime, it calls SplashActivity.fixInputMethodLeak on the
     * context.
     */
    @Override
    public void configure(Context mActivity, long time) {
        // time is in milliseconds, adGbTime in seconds
        if (mActivity instanceof SplashActivity || mActivity instanceof LoginActivity) {
            return;
        }
        // Integer division truncates: 30999 ms gives 30, which does not pass adGbTime 30, while
        // 31000 ms gives 31, which does.
        if (isAppSwitchOn() && ((int) (time / 1000)) > getAdConfig().adGbTime) {
            SplashActivity.fixInputMethodLeak(mActivity);
        }
    }

    /**
     * For each ChapterList event, on an io thread, a list with chapters is cached under its _id
     * and marked saved in CollectionManager. A null list, or one with no chapters, is skipped, but
     * the stream still emits an empty string and completes, so the callbacks run either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void saveChapterLst(ChapterList chapterList) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (chapterList != null) {
                    if (chapterList.chapters != null && chapterList.chapters.size() > 0) {
                        CacheManager.getInstance().saveChapterCache(XApplication.this, chapterList._id, chapterList);
                        CollectionManager.getInstance().markChapterListSaved(chapterList._id);
                    }
                }
                subscriber.onNext("");
                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(IgnoreLabelAction.getInstance(), DeviceErrorAction.getInstance(), ReportDoneAction.getInstance());
    }

    static void ignoreLabel(String label) {
    }

    static void onDeviceError(Throwable e) {
    }

    static void onReportDone() {
    }

    /**
     * Each UpdateCheckEvent calls startService again; if the service is already running, Android
     * delivers the extra start intent to it and does not create a second instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void reStartService(EventPoster.UpdateCheckEvent updateCheckEvent) {
        Intent intent = new Intent(XApplication.this, DownloadBookService.class);
        startService(intent);//启动服务
    }

    /**
     * Shows a toast when the network is down but sends the request anyway. It fetches the user's
     * tasks, runs them through buildTaskObservable, and passes each emitted reward task to
     * scheduleTask through RewardTaskAction; errors go to onTaskError.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void addBook(EventPoster.NamedCountEvent namedCountEvent) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.show("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
        }
        ((AppComponent) component).service().fetchMyTask()
                .flatMap(TaskMapFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RewardTaskAction.create(this), TaskErrorAction.getInstance());

    }


    /**
     * Takes the task group at index 3, sorts it in place with taskOrderComparator, bumps the
     * stored add-book counter for the first task's date, and emits that task only when the
     * returned count reaches its taskValue. Example: taskValue 3 with a returned count of 2
     * signals an error, and a count of 3 emits the task and completes. A null or empty myTask.list
     * signals an error.
     */
    Observable buildTaskObservable(final MyTask myTask) {
        return Observable.create(new Observable.OnSubscribe<MyTask.Task>() {
            @Override
            public void call(Subscriber<? super MyTask.Task> subscriber) {
                if (myTask != null && myTask.list != null && myTask.list.size() > 0) {
                    List<MyTask.Task> tasks = myTask.list.get(3);
                    if (tasks != null && tasks.size() > 0) {
                        Collections.sort(tasks, MyTask.taskOrderComparator);
                        int pos = ReadSettings.getInstance().incrementAddBookTask(tasks.get(0).taskDate);
                        if (pos >= tasks.get(0).taskValue) {
                            subscriber.onNext(tasks.get(0));
                            subscriber.onCompleted();
                        } else subscriber.onError(new Throwable(""));
                    }
                } else {
                    subscriber.onError(new Throwable(""));

                }
            }
        });
    }

    /**
     * Parses the task's compact date into milliseconds and submits it in seconds; for example,
     * 1700000000000 ms becomes 1700000000.
     */
    void scheduleTask(MyTask.Task task) {
        long time = TimeUtils.parseCompactDate(task.taskDate);
        submitTask(task, time / 1000);
    }

    /**
     * Empty hooks for the task, submit and reading-record streams; results and errors end here.
     */
    static void onTaskError(Throwable e) {
    }


    /**
     * Reports one finished task together with qtime; scheduleTask passes seconds, and
     * recordReadTask passes timeRangeEvent.start unchanged.
     */
    public void submitTask(MyTask.Task task, long qtime) {
        ((AppComponent) component).service().reportTaskCompletion(task, qtime).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BaseResultAction.getInstance(), SubmitErrorAction.getInstance());
    }

    static void onBaseResult(Base base) {
    }

    static void onSubmitError(Throwable e) {
    }

    /**
     * For SYS_BOOKS-tagged events, when fetchUser returns non-null, posts a reading record for the
     * book id with the stored addbookself flag as a string, 0 if unset; with a null user nothing
     * is sent.
     */
    @Subscribe(tags = {@Tag("SYS_BOOKS")})
    public void sysBooks(String bookId) {
        int flag = SpHelper.getInstance().getInt("addbookself", 0);
        BookApi request = ((AppComponent) component).service();
        if (request.fetchUser() != null) {
            request.postReadingRecord(bookId, flag + "")
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(BaseDoneAction.getInstance(), SysBooksErrorAction.getInstance(), ApplicationInitAction.getInstance());
        }

    }

    static void onBaseDone(Base base) {
    }

    static void onSysBooksError(Throwable e) {
    }

    static void onSysBooksDone() {
    }

    /**
     * Sends the same request as sysBooks, but results go to a SaveBaseResultAction bound to this
     * instance, with separate error and completion callbacks.
     */
    @Subscribe(tags = {@Tag("SYS_BOOKS_ADD")})
    public void sysBooksAdd(String bookId) {
        int flag = SpHelper.getInstance().getInt("addbookself", 0);
        BookApi request = ((AppComponent) component).service();
        if (request.fetchUser() != null) {
            request.postReadingRecord(bookId, flag + "")
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(SaveBaseResultAction.create(this), ErrorLogAction.getInstance(), RefreshAction.getInstance());
        }
    }

    /**
     * Ignores the base result and starts the add-book task flow by calling addBook directly with a
     * new event, without going through the event bus.
     */
    void autoAddBook(Base base) {

        addBook(new EventPoster.NamedCountEvent("", 0));
    }

    static void onSysBooksAddError(Throwable e) {
    }

    static void onSysBooksAddDone() {
    }

    /**
     * The cast throws ClassCastException if the registered application object is not an
     * XApplication.
     */
    public static XApplication getInstance() {
        return (XApplication) MVPApplication.getInstance();
    }

    /**
     * Walks the task group at index 2 in taskOrderComparator order, subtracting each taskValue
     * from the event's end. It emits each task while the remainder stays at or above zero and
     * stops at the first one that takes it below zero. Example: end 50 with values 10, 30 and 20
     * emits the first two (50 to 40 to 10) and stops at the third (10 to -10). It completes even
     * when the group is null or empty; a null or empty myTask.list signals an error.
     */
    Observable buildReadTaskObservable(final EventPoster.TimeRangeEvent timeRangeEvent, final MyTask myTask) {
        return Observable.create(new Observable.OnSubscribe<MyTask.Task>() {
            @Override
            public void call(Subscriber<? super MyTask.Task> subscriber) {
                long start = timeRangeEvent.start;
                long end = timeRangeEvent.end;
                if (myTask != null && myTask.list != null && myTask.list.size() > 0) {
                    List<MyTask.Task> tasks = myTask.list.get(2);
                    if (tasks != null && tasks.size() > 0) {
                        Collections.sort(tasks, MyTask.taskOrderComparator);
                        for (MyTask.Task task : tasks) {
                            end = end - task.taskValue;
                            if (end >= 0) {
                                subscriber.onNext(task);
                                continue;
                            }
                            break;
                        }
                    }
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Throwable(""));

                }
            }
        });
    }

    /**
     * Submits the task with the event's start value as its time.
     */
    void recordReadTask(EventPoster.TimeRangeEvent timeRangeEvent, MyTask.Task task) {
        submitTask(task, timeRangeEvent.start);
    }

    static void onReadTaskError(Throwable e) {
    }

    /**
     * On each TimeRangeEvent, fetches the tasks, expands them through a MyTaskMapAction bound to
     * that event, and hands each result to MyTaskResultAction; errors go to ErrorToastAction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void readBook(EventPoster.TimeRangeEvent timeRangeEvent) {
        ((AppComponent) component).service().fetchMyTask()
                .flatMap(MyTaskMapAction.create(this, timeRangeEvent))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(MyTaskResultAction.create(this, timeRangeEvent), ErrorToastAction.getInstance());
    }

    /**
     * MultiDex has to be installed here, before onCreate, so that classes in secondary dex files
     * can load; the identifier SDK is set up at this same early point with the base context.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        JLibrary.InitEntry(base); //必须：SDK初始化
    }

    /**
     * When the UI is hidden, Glide's whole memory cache is cleared; at every level Glide is then
     * asked to trim by that level.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN) {  // 清理内存请求
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    /**
     * Last non-empty identifier delivered by the OaidHelper callback; it is also copied into
     * DeviceInfo.oaid.
     */
    private String oaid;

    /**
     * Null or empty results are ignored, so an earlier value is kept; any Exception or other
     * Throwable from the request is swallowed, so startup goes on.
     */
    private void loadOaid(Context context) {
        OaidHelper oaidHelper = new OaidHelper(new OaidHelper.OaidCallback() {
            @Override
            public void onOaidReceived(String s) {
                if (s != null && !"".equals(s)) {
                    oaid = s;
                    DeviceInfo.oaid = oaid;
                }
            }
        });
        try {
            oaidHelper.requestOaid(context);
        } catch (Exception e) {

        } catch (Throwable throwable) {

        }
    }
}
