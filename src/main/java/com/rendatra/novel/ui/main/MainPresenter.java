/*
 * Runs the main screen's presenter for MainActivity: it builds the five bottom tabs, checks for a
 * newer app version, and loads the user, ad-free, channel-ad and ad-rule data. It also merges the
 * collected-book shelf with server recommendations, and uploads stored tracking events. Each
 * request is an RxJava chain subscribed on the io scheduler, observed on the main thread and
 * registered through addSubscription, so result callbacks reach the view on the UI thread.
 * restoreState starts the background loads and makes this presenter the native ad loader's
 * listener, and detachView removes it again. Upload success handlers delete the sent rows from
 * EventDatabase, while failures leave them stored.
 */
package com.rendatra.novel.ui.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.AdShowRuleManager;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.ui.dialog.FindVersionDialogFragment;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.rendatra.novel.utils.ApkDownloader;
import com.rendatra.novel.utils.DeviceUtils;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.ad.NativeAdLoader;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.github.tj.EventDatabase;
import com.github.tj.ParamAttr;
import com.github.tj.PageData;
import com.github.tj.TrackingData;
import com.google.gson.Gson;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.util.ChannelUtil;
import com.x.mvp.tab.TabEntity;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.api.BookApiClient;
import com.x.service.entity.AdShowRule;
import com.x.service.entity.Base;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookList;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChannelAd;
import com.x.service.entity.Version;
import com.x.service.entity.user.AdFreeConfig;
import com.x.service.entity.user.Token;
import com.x.service.entity.user.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * main presenter
 */
class MainPresenter extends BasePresenter<MainActivity>  implements NativeAdLoader.OnAdActionListener {
    /**
     * Titles in display order; buildTabEntities pairs index i here with index i of unselectedIcons
     * and selectedIcons.
     */
    private ArrayList<String> tabTitles = new ArrayList<String>() {
        {
            add("书城");
            add("分类");
            add("福利");
            add("书架");
            add("我的");
        }
    };
    /**
     * Empty until initTabIcons runs; a second call appends five more entries, though
     * buildTabEntities still reads only the first five because it loops over tabTitles.size().
     */
    private ArrayList<Integer> unselectedIcons = new ArrayList<>();
    private ArrayList<Integer> selectedIcons = new ArrayList<>();
    BookApi apiService;
    /**
     * Assigned in restoreState; the update button in showVersionDialog calls it, so it must be set
     * before a dialog is shown.
     */
    ApkDownloader downloader;

    public MainPresenter(BookApi service) {
        this.apiService = service;
    }

    public void startCheckVersion() {
        requestVersion();
    }

    /**
     * Icons must be added in the same order as tabTitles, since pairing is purely by list
     * position.
     */
    private void initTabIcons() {
        unselectedIcons.add(R.drawable.nav_btn_shucheng_unsle);
        unselectedIcons.add(R.drawable.nav_btn_fenlei_unsle);
        unselectedIcons.add(R.drawable.nav_btn_fuli_unsle);
        unselectedIcons.add(R.drawable.nav_btn_shujia_unsle);
        unselectedIcons.add(R.drawable.nav_btn_mine_unsle);

        selectedIcons.add(R.drawable.nav_btn_shucheng_sle);
        selectedIcons.add(R.drawable.nav_btn_fenlei_sle);
        selectedIcons.add(R.drawable.nav_btn_fuli_sle);
        selectedIcons.add(R.drawable.nav_btn_shujia_sle);
        selectedIcons.add(R.drawable.nav_btn_mine_sle);
    }

    /**
     * Fetches the latest version for the current channel; a result goes to saveNewVersion, and an
     * error goes to handleVersionError.
     */
    public void requestVersion() {
        addSubscription(apiService.checkVersion(ChannelConfig.getInstance().getChannelId(),
                "com.example.readbook",
                1,
                179
        ).observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(Schedulers.io())
         .subscribe((o) -> saveNewVersion(o), (o) -> handleVersionError(o)));
    }

    /**
     * Acts only when the installed versionCode is strictly lower than the server code: with
     * installed 10 and server 11 the version is stored and posted as "has_new_version", while 11
     * against 11 does nothing. A null result, name or code is ignored, and a failed package lookup
     * is swallowed without saving.
     */
    private void saveNewVersion(Version result) {
        if (result != null && result.name != null && result.code != null) {
            try {
                PackageInfo pi = view.getPackageManager().getPackageInfo(view.getPackageName(), 0);
                if (pi.versionCode < result.code) {
                    ReadSettings.getInstance().saveVersion(result);
                    com.event.bus.EventBus.get().post("has_new_version", result);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
    }

    /**
     * Only an ApiException shows its server message to the user; every throwable is logged at
     * debug level.
     */
    final void handleVersionError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            view.showMessage(String.valueOf(((ApiException) throwable).getMsg()));
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }

    /**
     * A forced update (forceUpdate == 1) always shows the dialog; an optional one shows it only
     * when its code differs from the stored code. Because showVersionDialog stores the code it
     * shows, an optional version prompts once, and later calls with the same code just re-save it.
     */
    public void handleVersionResponse(Version result) {
        if (result.forceUpdate == 1) {
            showVersionDialog(result);
        } else if (result.code != ReadSettings.getInstance().getVersionCode()) {
            showVersionDialog(result);
        } else {
            ReadSettings.getInstance().saveVersionCode(result.code);
        }
    }

    /**
     * Passes the version fields to the dialog through Bundle keys, then stores the code right
     * after showing it, before the user responds.
     */
    public void showVersionDialog(final Version version) {
        FindVersionDialogFragment dialog = new FindVersionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("version_num", version.name);
        bundle.putString("version_content", version.desc);
        bundle.putString("download_url", version.downloadUrl);
        bundle.putInt("key_force_update_type", version.forceUpdate);
        dialog.setArguments(bundle);
        dialog.setUpdateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the download and closes the dialog; for a forced update the whole app
                // then exits, leaving the download to finish outside this screen.
                downloader.downloadApk(version.downloadUrl, version.name);
                dialog.dismiss();
                if (version.forceUpdate == 1) {
                    view.exitApp();
                }
            }
        });
        dialog.show(view.getFragmentManager(), FindVersionDialogFragment.class.getSimpleName());
        ReadSettings.getInstance().saveVersionCode(version.code);
    }

    /**
     * Creates one TabEntity per title from the same index in all three lists, so initTabIcons must
     * have filled both icon lists first or the icon lookups run past their end.
     */
    public ArrayList<CustomTabEntity> buildTabEntities() {
        ArrayList<CustomTabEntity> mCustomTabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            mCustomTabEntities.add(new TabEntity(
                    tabTitles.get(i),
                    unselectedIcons.get(i),
                    selectedIcons.get(i)
            ));
        }
        return mCustomTabEntities;
    }

    public ArrayList<String> getTabTitles() {
        return tabTitles;
    }

    @Override
    public void restoreState(Bundle savedState) {
        // The base restore runs first; the downloader is then taken before any request can lead to
        // showVersionDialog, and the ad-free, push-alias, channel-ad and ad-rule loads start in
        // that order.
        super.restoreState(savedState);
        downloader = ApkDownloader.getInstance();
        loadAdFreeConfig();
        NativeAdLoader.getInstance().setActionListener(this);

        bindJPushAlias();
        loadChannelAd();
        requestAdShowRule();
    }

    @Override
    public void detachView() {
        // Clears the listener before the base detach so later ad click or display callbacks no
        // longer reach this presenter or its view.
        NativeAdLoader.getInstance().setActionListener(null);
        super.detachView();
    }

    /**
     * Sets the push alias to the cached user's id only when a user with an id exists and the
     * stored "jpushalias" value is missing or different.
     */
    public void bindJPushAlias() {
        UserInfo.User mUser = apiService.fetchUser();
        if (mUser != null && mUser.id != null && (SpHelper.getInstance().getString("jpushalias") == null || !SpHelper.getInstance().getString("jpushalias").equals(mUser.id))) {
            JPushInterface.setAlias(XApplication.getInstance(), 0, apiService.fetchUser().id);
        }
    }

    /**
     * Shows the cached user at once, then replaces it with the server copy through
     * onUserInfoLoaded, or falls to handleLoginError.
     */
    public void refreshUserInfo() {
        view.onUserLoaded(apiService.fetchUser());
        addSubscription(apiService.fetchCurrentUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((o) -> onUserInfoLoaded(o), (o) -> handleLoginError(o)));
    }

    void onUserInfoLoaded(final UserInfo info) {
        view.hideLoadingDialog();
        view.onUserLoaded(info.user);
    }

    /**
     * Only an ApiException with code 6 posts "login_out" with an empty UserInfo and clears the
     * shown user; any other error just hides the loading dialog.
     */
    final void handleLoginError(Throwable throwable) {
        view.hideLoadingDialog();
            if (throwable instanceof ApiException && ((ApiException) throwable).getCode() == 6) {
            com.event.bus.EventBus.get().post("login_out", new UserInfo());
            view.onUserLoaded((UserInfo.User)null);
        }
    }

    /**
     * Errors are only logged, so the view keeps whatever ad-free state it had.
     */
    public void loadAdFreeConfig() {
        addSubscription(apiService.fetchAdFreeConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((o) -> onAdFreeConfigLoaded((AdFreeConfig) o), (o) -> logThrowable((Throwable) o)));
    }

    void onAdFreeConfigLoaded(AdFreeConfig adFreeConfig) {
        view.hideLoadingDialog();
        view.applyAdFreeConfig(adFreeConfig);
    }

    static void logThrowable(Throwable throwable) {
        if (throwable instanceof ApiException) {
        }
        // Logs every throwable at debug level through its toString.
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }

    /**
     * Posts the comma-joined book ids as a reading record, with the "addbookself" preference
     * (default 0) sent as a string, e.g. 0 becomes "0".
     */
    public void addBook(String ids) {
        int bType = SpHelper.getInstance().getInt("addbookself", 0);
        addSubscription(apiService.postReadingRecord(ids, bType + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((o) -> onRequestSuccess(o),
                        (o) -> onRequestError(o),
                        () -> ignoreEvent()));
    }

    final void onRequestSuccess(Base base) {
        view.hideLoadingDialog();
    }

    final void onRequestError(Throwable throwable) {
        view.hideLoadingDialog();
    }

    static void ignoreEvent() {
    }

    /**
     * Runs only while a cached user exists: recommended books are fetched, merged with the local
     * collection by createBookListSync, and the joined ids go to addBookAndRefresh.
     */
    void loadBookShelf(UserInfo result) {
        if (apiService.fetchUser() != null) {
            addSubscription(
                    apiService.fetchRecommendBooks().flatMap(
                            (o) -> createBookListSync(o)
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((o) -> addBookAndRefresh((String) o),
                            (o) -> onSyncError((Throwable) o),
                            () -> ignoreCompletion()));
        }
    }

    // Merges the locally collected books with the server list, saves them and emits the joined ids.
    private Observable createBookListSync(BookList result) {
        // The raw OnSubscribe casts the subscriber and hands it to syncBooks, which does its work
        // each time the flatMap subscribes.
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {
                syncBooks((Subscriber) subscriber);
            }

            public void syncBooks(Subscriber<? super String> subscriber) {
                List<BookListsBean> tModel = CollectionManager.getInstance().getCollection();
                // Without a local collection, the server list is used as is, or an empty list when
                // the server returned none.
                if (tModel == null) {
                    tModel = new ArrayList();
                    tModel = result != null && result.bookList != null ? result.bookList : tModel;
                } else {
                    // Otherwise the local order is kept and server books whose _id is not already
                    // local are appended: local [a, b] plus server [b, c] gives [a, b, c]. mIds is
                    // not updated while appending, so repeats within the server list itself are
                    // all added.
                    ArrayList<String> mIds = new ArrayList<>();
                    for (BookListsBean tModel1 : tModel) {
                        mIds.add(tModel1._id);
                    }

                    if (result != null && result.bookList != null && result.bookList.size() > 0) {
                        for (BookListsBean tModel1 : result.bookList) {
                            if (!mIds.contains(tModel1._id)) {
                                tModel.add(tModel1);
                            }
                        }
                    }
                }
                // The merged list is saved before the ids are emitted, so the stored collection
                // already holds it when addBookAndRefresh runs.
                CollectionManager.getInstance().saveCollection(tModel);
                // Joins ids with commas and no trailing comma: [a, b, c] gives "a,b,c", and an
                // empty list gives "".
                String ids = "";
                for (int i = 0; i < tModel.size(); i++) {
                    if (i != 0) {
                        ids += ",";
                    }
                    ids += tModel.get(i)._id;
                }
                subscriber.onNext(ids);
                subscriber.onCompleted();
                view.hideLoadingDialog();
            }
        });
    }

    /**
     * Records the merged ids on the server, then redraws the shelf.
     */
    private void addBookAndRefresh(String ids) {
        addBook(ids);
        view.refreshShelf();
        view.hideLoadingDialog();
    }

    final void onSyncError(final Throwable throwable) {
        view.hideLoadingDialog();
    }

    static void ignoreCompletion() {
    }

    /**
     * On Android 6.0 and later, asks for the phone-state permission when it is denied, but does
     * not wait for the answer: the event below is posted right away.
     */
    public void loginWithDeviceInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{"android.permission.READ_PHONE_STATE"};
            if (ContextCompat.checkSelfPermission(view, permissions[0]) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(view, permissions, 1);
            }
        }

        // Stays empty when no user or user id is cached.
        String userId = "";
        UserInfo.User user = apiService.fetchUser();
        if (user != null && user.id != null) {
            userId = user.id;
        }
        addSubscription(apiService
                .postEvent(userId,
                        DeviceUtils.getImei(view.getApplication()),
                        ChannelConfig.getInstance().getChannelId(),
                        String.valueOf(DeviceUtils.getVersionCode(view)),
                        String.valueOf(System.currentTimeMillis()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((o) -> ignoreValue(o),
                        (o) -> ignoreError(o)));
    }

    private static void ignoreValue(Object o) {
    }

    static void ignoreError(Throwable throwable) {
    }

    public void initMainView() {
        initTabIcons();

        bindTabs();
    }

    /**
     * Hands the tabs to the view before initViews and then stores "fristopen" as 1.
     */
    private void bindTabs() {
        view.setTabs(buildTabEntities());
        view.initViews();
        SpHelper.getInstance().putInt("fristopen", 1);
    }

    public void reportEvents(final List<PageData> events) {
        // A null or empty list sends nothing.
        if (events == null || events.size() == 0) {
            return;
        }
        Gson gson = new Gson();
        String eventStrings = gson.toJson(events);
        Log.i("StatReport", "上报页面数据     " + eventStrings);

        // Sends the Gson JSON through removeBookmark; on success exactly the events passed in are
        // deleted from EventDatabase, and on error they stay for a later upload.
        this.addSubscription(
                this.apiService
                        .removeBookmark(
                                eventStrings).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                                d -> deleteReportedData(events, d),
                                e -> logReportError(e), () -> ignoreStatus()));
    }

    final void deleteReportedData(final List<PageData> events, Base data) {
        EventDatabase.deleteData(view, events);
    }

    static void logReportError(Throwable throwable) {
        throwable.printStackTrace();
    }

    static void ignoreStatus() {
    }

    /**
     * Same flow as reportEvents for ad tracking data: sent through postFollow and deleted as
     * advert click data only on success.
     */
    public void reportAdEvents(final List<TrackingData> events) {
        if (events == null || events.size() == 0) {
            return;
        }
        // serializeEvents runs twice, once for this log line and once for the request body.
        Log.i("StatReport", "上报广告事件     " + serializeEvents(events));

        this.addSubscription(
                this.apiService
                        .postFollow(
                                serializeEvents(events)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                                d -> deleteAdClickData(events, d),
                                t -> logAdError(t),
                                () -> ignoreUpdate()));
    }

    final void deleteAdClickData(final List<TrackingData> events, Base data) {
        EventDatabase.deleteAdvertClickData(view, events);
    }

    static void logAdError(Throwable throwable) {
        throwable.printStackTrace();
    }

    static void ignoreUpdate() {
    }

    /**
     * Same flow for other tracking data, sent through postViewAction and deleted as other click
     * data on success.
     */
    public void reportOtherEvents(final List<TrackingData> events) {
        if (events == null || events.size() == 0) {
            return;
        }
        Log.i("StatReport", "上报其他事件     " + serializeEvents(events));

        this.addSubscription(
                this.apiService
                        .postViewAction(
                                serializeEvents(events)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                                d -> deleteOtherClickData(events, d),
                                throwable -> logDeleteError(throwable),
                                () -> ignoreDone()));
    }

    void deleteOtherClickData(final List<TrackingData> events, Base data) {
        Log.i("StatReport", "执行删除操作");
        EventDatabase.deleteOtherClickData(view, events);
    }

    static void logDeleteError(Throwable throwable) {
        Log.i("StatReport", "执行删除操作shiba");
        throwable.printStackTrace();
    }

    static void ignoreDone() {
    }

    /**
     * Turns each TrackingData into a field map and a JSON object; an item whose fields throw
     * IllegalAccessException is left out, so the array can be shorter than the input.
     */
    private String serializeEvents(List<TrackingData> events) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < events.size(); i++) {
            try {
                Map<String, String> clickData = FormatUtils.toFieldMap(events.get(i));
                JSONObject object = new JSONObject(clickData);
                array.put(object);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return array.toString();
    }

    /**
     * Shows the loading dialog, fetches the book detail and opens the reader; every path below
     * hides the dialog again.
     */
    void openBookDetail(String bookId, String from) {
        view.showLoadingDialog();
        addSubscription(apiService.fetchBookDetail(bookId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        d -> openReader(from, d),
                        t -> handleNetworkError(t),
                        () -> onRequestFinished()));
    }

    void openReader(String from, BookDetail detail) {
        view.hideLoadingDialog();
        // A from made only of digits is read as a chapter number, so "12" opens chapter 12; null
        // or "abc" opens the reader from the detail.
        if (from != null && org.apache.commons.lang3.math.NumberUtils.isDigits(from)) {
            ReadActivityNew.startFromChapter(view, detail.buildBean(), Integer.valueOf(from).intValue());
        } else {
            ReadActivityNew.startFromDetail(view, detail, null, null);
        }
    }

    /**
     * The network message appears only when no network is available; other failures just hide the
     * dialog.
     */
    final void handleNetworkError(Throwable throwable) {
        if (!NetworkUtils.isNetworkAvailable(view.getBaseContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
        view.hideLoadingDialog();
    }

    final void onRequestFinished() {
        view.hideLoadingDialog();
    }

    /**
     * Submits the push registration id only until one submission succeeds: saveJPushRegistered
     * then sets "jpushid", while a failure leaves it unset so the next call retries.
     */
    void registerJPush() {
        if (!SpHelper.getInstance().getBoolean("jpushid")) {
            this.addSubscription(
                    this.apiService
                            .postSubmit(JPushInterface.getRegistrationID(view))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    d -> saveJPushRegistered(d),
                                    e -> ignoreAdError(e),
                                    () -> ignoreEmpty()));
        }
    }

    static void saveJPushRegistered(Base data) {
        SpHelper.getInstance().putBoolean("jpushid", true);
    }

    static void ignoreAdError(Throwable throwable) {
    }

    static void ignoreEmpty() {
    }

    void loadChannelAd() {
        this.addSubscription(
                this.apiService
                        .fetchChannelAds().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                                d -> applyChannelAdSwitch((Base) d),
                                e -> ignoreChannelAdError(e),
                                () -> ignoreDoneAd()));
    }

    /**
     * Auto-refresh is turned on only when the channel ad's isSwitch equals 1; any other value
     * turns it off.
     */
    static void applyChannelAdSwitch(Base data) {
        NativeAdLoader.getInstance().setAutoRefresh(((ChannelAd) data.data).list.isSwitch == 1);
    }

    static void ignoreChannelAdError(Throwable throwable) {
    }

    static void ignoreDoneAd() {
    }

    @Override
    public void onAdClick() {
        // Fills the tracking attributes from the ad currently held by the loader; advert_show "0"
        // marks a click, and onAdDisplay sends "1" with its own event names.
        ParamAttr attr = new ParamAttr();
        attr.welfare_task_name = NativeAdLoader.getInstance().getSubtitle();
        attr.welfare_points_id = NativeAdLoader.getInstance().getTitle();
        attr.welfare_task_id = NativeAdLoader.getInstance().getImageUrl();
        attr.advert_show = "0";
        attr.type = "13";
        attr.event_name = "clickBenefitsTaskAd";
        attr.page_name = "福利";
        attr.nick_name = "任务广告点击";
        // Each click is sent twice, as a count event and as an advert-click record.
        EventReporter.sendCountEvent((Context) view, 0L, "clickBenefitsTaskAd", "任务广告点击");
        EventReporter.reportAdvertClick(view, "福利", "clickBenefitsTaskAd", "任务广告点击", attr);
    }

    @Override
    public void onAdDisplay() {
        ParamAttr attr = new ParamAttr();
        attr.welfare_task_name = NativeAdLoader.getInstance().getSubtitle();
        attr.welfare_points_id = NativeAdLoader.getInstance().getTitle();
        attr.welfare_task_id = NativeAdLoader.getInstance().getImageUrl();
        attr.advert_show = "1";
        attr.type = "13";
        attr.event_name = "clickBenefitsTaskAdEx";
        attr.page_name = "福利";
        attr.nick_name = "任务广告展示";
        EventReporter.sendCountEvent((Context) view, 0L, "clickBenefitsTaskAdEx", "任务广告展示");
        EventReporter.reportAdvertClick(view, "福利", "clickBenefitsTaskAdEx", "任务广告展示", attr);
    }

    void requestAdShowRule() {
        Log.i("DevTest", "=== requestAdShowRule start ===" + System.currentTimeMillis());
        // Falls back to 1 when the package lookup fails, so rules are still requested.
        int versionCode = 1;
        try {
            PackageInfo pi = view.getPackageManager().getPackageInfo(view.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Requests the display rules for this channel and installed version; errors are ignored,
        // so any rules already held stay in place.
        this.addSubscription(
                this.apiService
                        .fetchAdShowRule("https://api.book.example/Api/AdShowStrategy/strategy",
                                ChannelConfig.getInstance().getChannelId(), versionCode)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                d -> applyAdShowRule(d),
                                e -> ignoreAdRuleError(e),
                                () -> ignoreCompletionEvent()));
        // Logged right after subscribing, before any response arrives.
        Log.i("DevTest", "=== requestAdShowRule end ===" + System.currentTimeMillis());
    }

    static void applyAdShowRule(AdShowRule data) {
        // Rules are replaced only by a non-null response whose ok flag is set.
        if (data != null && data.ok) {
            AdShowRuleManager.updateRules(data);
        }
    }

    static void ignoreAdRuleError(Throwable throwable) {
    }

    static void ignoreCompletionEvent() {
    }

    /**
     * Exchanges a login token for user info; the outcome goes to onLoginSuccess or onLoginError.
     */
    public void loginAliyun(String token) {
        Log.i("aliyunLogin", "开始执行 main");
        this.addSubscription(
                this.apiService
                        .fetchUserInfoByToken(token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                                info -> onLoginSuccess(info),
                                e -> onLoginError(e)));
    }

    void onLoginSuccess(UserInfo result) {
        // The view gets the returned user before errorCode is checked, so it is shown even when
        // the check fails.
        view.onUserLoaded(result.user);
        if (result.errorCode == 0) {
            // The Handler is created on the main thread, where this callback runs, and after 2500
            // ms it posts "after_login" and hides the loading dialog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    com.event.bus.EventBus.get().post("after_login", result);
                    view.hideLoadingDialog();
                }
            }, 2500);

            bindJPushAlias();
            registerJPush();
            // Forwards the login helper's user info only while the activity is not finishing and
            // the helper and its info exist.
            if (!view.isFinishing() && view.loginHelper != null && view.loginHelper.getUserInfo() != null) {
                onUserInfoLoaded(view.loginHelper.getUserInfo());
            }
        } else {
            view.showToast("token校验失败,请重试");
        }
    }

    final void onLoginError(Throwable throwable) {
        if (!NetworkUtils.isNetworkAvailable(view)) {
            view.showMessage("网络不可用，请检查网络");
        }
        Log.i("aliyunLogin", throwable.getMessage() + "           " + throwable.toString());
        view.hideLoadingDialog();
    }

    public void verifyToken(String s) {
        // Does nothing when no API client instance exists; otherwise it logs in with the client's
        // account and this app's channel id.
        if (BookApiClient.instance != null) {
            this.addSubscription(
                    this.apiService
                            .login(BookApiClient.instance.getAccount(), ChannelUtil.getChannelId(this.view))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    token -> onTokenVerified(s, token),
                                    error -> onTokenError(error)));
        }
    }

    void onTokenVerified(String s, Token data) {
        // The token is saved before the activity check, so it is kept even when the activity is
        // finishing.
        BookApiClient.instance.saveToken(data.token);
        if (!view.isFinishing() && view.loginHelper != null) {
            view.openWebView(s);
            view.loginHelper.dismiss();
        }
    }

    final void onTokenError(Throwable throwable) {
        if (!view.isFinishing() && view.loginHelper != null) {
            view.loginHelper.dismiss();
        }
    }

}
