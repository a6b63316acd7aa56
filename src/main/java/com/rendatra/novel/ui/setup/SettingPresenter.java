/*
 * Drives the settings screen: version checks, cache clearing, logout and native ads. Two version
 * checks send the same BookApi.checkVersion request: the silent one only updates the hint and
 * saved version, while the explicit one also shows an update dialog or a reused NoUpgradeDialog.
 * Every background task shows the view's loading dialog first, runs on the io scheduler, and hides
 * the dialog in both its main-thread success and error handlers. restoreState must run before any
 * update download, since it assigns apkDownloader.
 */
package com.rendatra.novel.ui.setup;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.rendatra.novel.ad.CacheManager;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.ui.dialog.FindVersionDialogFragment;
import com.rendatra.novel.ui.dialog.NoUpgradeDialog;
import com.rendatra.novel.utils.ApkDownloader;
import com.rendatra.novel.utils.NetworkUtils;
import com.ly.adpoymer.interfaces.NativeListener;
import com.ly.adpoymer.manager.NativeManager;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.Version;
import com.x.service.entity.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class SettingPresenter extends BasePresenter<SettingActivity> implements NativeListener {

    BookApi service;
    /**
     * Created the first time it is needed and reused by every no-upgrade path, so repeated checks
     * show the same dialog instance.
     */
    NoUpgradeDialog progressDialog;
    /**
     * Listener whose callbacks are all empty; loadAd uses it, so the results of that request are
     * ignored.
     */
    static NativeListener emptyAdListener = new NativeListener() {
        @Override
        public void onAdFailed(String s) {

        }

        @Override
        public void onAdReceived(List list) {

        }

        @Override
        public void OnAdViewReceived(List<? extends View> list) {

        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdDisplay() {

        }

        @Override
        public void onADClosed(View view) {

        }
    };
    /**
     * Ad views received through OnAdViewReceived, kept so detachView can destroy each one; this
     * stays null until the first non-empty delivery.
     */
    List<View> adViews;

    SettingPresenter(BookApi service) {
        this.service = service;
    }

    /**
     * The check-version click runs the silent check, which updates the hint without the update or
     * no-upgrade dialog.
     */
    public void onCheckVersionClick() {
        checkVersionSilently();
    }

    /**
     * Assigned in restoreState; the update button's click handler in showUpdateDialog depends on
     * it.
     */
    private ApkDownloader apkDownloader;

    public void checkVersionSilently() {
        view.showLoadingDialog();
        // The channel id is read from ChannelConfig on each call; the other arguments are fixed.
        addSubscription(service.checkVersion(ChannelConfig.getInstance().getChannelId(),
                "com.example.app.readbook", 1, 179)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::onVersionFetched, this::onSilentCheckError));
    }

    private void onVersionFetched(Version response) {
        view.hideLoadingDialog();

        // An incomplete response ends the silent check with no message and leaves the hint as it
        // was.
        if (response == null || response.name == null || response.code == null) {
            return;
        }
        try {
            // Compares the installed versionCode with the server's. With installed 178 and server
            // 180, the Version is saved and setVersionHint(false) is called; with 180 against 180,
            // setVersionHint(true) is called. A NameNotFoundException is swallowed and the hint
            // stays unchanged.
            int versionCode = view.getPackageManager().getPackageInfo(view.getPackageName(), 0).versionCode;
            if (versionCode < response.code) {
                ReadSettings.getInstance().saveVersion(response);
                view.setVersionHint(false);
            } else {
                view.setVersionHint(true);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

    }

    /**
     * An ApiException shows its own getMsg text; any other failure shows a generic network
     * message. Both paths then log the throwable.
     */
    final void onSilentCheckError(Throwable throwable) {
        view.hideLoadingDialog();
        if (throwable instanceof ApiException) {
            view.showMessage(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showMessage("网络链接失败，请检查下网络设置！");
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }

    /**
     * Sends the same request as checkVersionSilently, but its success handler also shows a dialog.
     */
    public void checkVersion() {
        view.showLoadingDialog();
        addSubscription(service.checkVersion(ChannelConfig.getInstance().getChannelId(),
                "com.example.app.readbook", 1, 179)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::onVersionChecked, this::onVersionError));
    }

    private void onVersionChecked(Version response) {
        view.hideLoadingDialog();

        // Unlike the silent check, an incomplete response is reported to the user through the
        // NoUpgradeDialog.
        if (response == null || response.name == null || response.code == null) {

            if (progressDialog == null) {
                progressDialog = new NoUpgradeDialog(view);
            }
            progressDialog.show();

            return;
        }
        try {
            int versionCode = view.getPackageManager().getPackageInfo(view.getPackageName(), 0).versionCode;
            // A newer server version is saved, the hint is cleared, and showUpdateDialog decides
            // what to show. Otherwise the no-upgrade dialog appears and the hint is set.
            if (versionCode < response.code) {
                ReadSettings.getInstance().saveVersion(response);
                view.setVersionHint(false);
                showUpdateDialog(response);
            } else {
                if (progressDialog == null) {
                    progressDialog = new NoUpgradeDialog(view);
                }
                progressDialog.show();
                view.setVersionHint(true);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

    }

    /**
     * Handled the same way as onSilentCheckError.
     */
    private void onVersionError(Throwable throwable) {
        view.hideLoadingDialog();
        if (throwable instanceof ApiException) {
            view.showMessage(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showMessage("网络链接失败，请检查下网络设置！");
        }

        logging.core.Logger.debug("throwable = " + throwable.toString());
    }

    public void clearCache() {
        view.showLoadingDialog();
        // The cache is cleared inside the Observable, so the work runs on the io scheduler. The
        // single empty string emitted only serves to trigger onCacheCleared on the main thread.
        addSubscription(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                CacheManager.getInstance().clearCache(false, false);
                subscriber.onNext("");
                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::onCacheCleared,
                        this::onClearCacheError));
    }

    private void onCacheCleared(String response) {
        view.hideLoadingDialog();
        view.showMessage("缓存清理完成");
        view.onArrange();
    }


    private void onClearCacheError(Throwable throwable) {
        view.hideLoadingDialog();
        // A failure only hides the dialog and logs; the user sees no message.
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }

    /**
     * A null version shows the no-upgrade dialog. Otherwise version.code is compared with the
     * fixed constant, not the installed versionCode. For example, code 180 opens
     * FindVersionDialogFragment with the name, description, URL and force-update type as
     * arguments, while 179 or lower shows the no-upgrade dialog.
     */
    public void showUpdateDialog(final Version version) {

        if (version == null) {
            if (progressDialog == null) {
                progressDialog = new NoUpgradeDialog(view);
            }
            progressDialog.show();
            return;
        }
        // 179 is the version code of this build
        if (179 < version.code) {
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
                    // Starts the APK download with the version's URL and name, then closes the
                    // dialog. When forceUpdate is 1, it puts up a loading dialog the user cannot
                    // cancel.
                    apkDownloader.downloadApk(version.downloadUrl, version.name);
                    dialog.dismiss();
                    if (version.forceUpdate == 1) {
                        view.showNonCancelableLoadingDialog();
                    }
                }
            });
            dialog.show(view.getFragmentManager(), FindVersionDialogFragment.class.getSimpleName());
            // The offered version code is saved once the dialog has been shown.
            ReadSettings.getInstance().saveVersionCode(version.code);

        } else {
            if (progressDialog == null) {
                progressDialog = new NoUpgradeDialog(view);
            }
            progressDialog.show();
        }

    }

    @Override
    public void onAdFailed(String s) {
        logging.core.Logger.debug("xxxxx onAdFailed" + s);
    }

    @Override
    public void onAdReceived(List list) {
        logging.core.Logger.debug("xxxxx onAdReceived");
    }

    @Override
    public void OnAdViewReceived(List<? extends View> list) {
        logging.core.Logger.debug("xxxxx OnAdViewReceived");
        // A null or empty list, or a null view, is ignored.
        if (list != null && list.size() > 0 && view != null) {
            if (adViews == null) {
                adViews = new ArrayList<>();
            }
            adViews.addAll(list);
            // Only the first received view is shown, but every view is kept for later destruction.
            view.showAd(list.get(0));
        }
    }

    @Override
    public void onAdClick() {
        logging.core.Logger.debug("xxxxx onAdClick");
    }

    @Override
    public void onAdDisplay() {
        logging.core.Logger.debug("xxxxx onAdDisplay");
    }

    @Override
    public void onADClosed(View view) {
        logging.core.Logger.debug("xxxxx onADClosed");
    }

    @Override
    public void detachView() {
        // Both steps use view as their context and run before the base class's detachView. The new
        // request uses emptyAdListener, so its results are dropped.
        loadAd();
        if (adViews != null) {
            // NativeDestory is called for each collected view; the list itself is not cleared.
            for (View adView : adViews) {
                NativeManager.getInstance(view).NativeDestory(adView);
            }
        }
        super.detachView();
    }

    private void loadAd() {
        // Requests an ad with the banner ad id from ChannelConfig.
        NativeManager.getInstance(view).requestAd(view,
                ChannelConfig.getInstance().getBannerAdId(), 1, emptyAdListener);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // apkDownloader and the logout button's visibility are both set up here; the button shows
        // only when fetchUser returns a user.
        apkDownloader = ApkDownloader.getInstance();
        view.setLogoutVisible(service.fetchUser() != null);
    }

    public void logout() {
        view.showLoadingDialog();
        // The request sent here is postCheckIn; its success handler treats the result as a
        // completed logout.
        addSubscription(service.postCheckIn()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::onLogoutSuccess, this::onLogoutError));

    }

    private void onLogoutSuccess(Base response) {
        view.hideLoadingDialog();
        // Visibility is refreshed from fetchUser. A "login_out" event carrying an empty UserInfo
        // is then posted on the event bus before the screen closes.
        view.setLogoutVisible(service.fetchUser() != null);
        com.event.bus.EventBus.get().post("login_out", new UserInfo());
        view.finish();
    }

    private void onLogoutError(Throwable throwable) {
        view.hideLoadingDialog();

        // An ApiException shows its message. Otherwise a message appears only when the network is
        // unavailable, so any other failure just closes the loading dialog.
        if (throwable instanceof ApiException) {
            view.showMessage(throwable.getMessage());
        } else if (!NetworkUtils.isNetworkAvailable(view.getBaseContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
    }
}
