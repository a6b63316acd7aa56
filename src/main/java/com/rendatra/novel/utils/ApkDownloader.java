/*
 * Queues APK downloads through the system DownloadManager into the public Downloads folder and
 * opens the package installer for a file once its completion broadcast reports success. Each
 * enqueue records the returned id with its file name in fileNames and registers downloadReceiver.
 * On completion the receiver passes the broadcast's id to installDownloadedApk, which consumes the
 * map entry, checks the status and launches the installer. downloadManager and downloadId are
 * overwritten on every enqueue, so the fallback id and the manager used for status queries always
 * come from the most recent request. The WebView overload only forwards to
 * downloadLatestApk(String) after checking the page's host on the UI thread.
 */
package com.rendatra.novel.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.WebView;

import com.rendatra.novel.XApplication;
import com.x.mvp.util.ApiBase;
import com.x.mvp.util.ToastUtil;

import java.io.File;
import java.util.HashMap;

public class ApkDownloader {
    private static ApkDownloader instance;
    private DownloadManager downloadManager;
    private Context context;
    private long downloadId;
    /**
     * Download id to saved file name; an entry is removed when its completion is handled, so a
     * repeated broadcast for the same id finds nothing and stops.
     */
    private HashMap<Long, String> fileNames = new HashMap<>();

    public static ApkDownloader getInstance() {
        if (instance == null) {
            // Built from the application instance, so the singleton keeps no screen's context
            // alive.
            instance = new ApkDownloader(XApplication.getInstance());
        }
        return instance;
    }

    public ApkDownloader(Context context) {
        this.context = context;
    }

    public void downloadApk(String url, String title) {
        ToastUtil.showToast("开始下载最新版本");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        // 下载时，通知栏显示途中
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("");
        request.setDescription("");
        // 显示下载界面
        request.setVisibleInDownloadsUi(true);
        // 保存到公共下载目录
        String fileName = "" + System.currentTimeMillis() + ".apk";
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        // 添加一个下载任务
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned by enqueue is the key the completion broadcast later carries back.
        downloadId = downloadManager.enqueue(request);
        fileNames.put(downloadId, fileName);
        // The system sends ACTION_DOWNLOAD_COMPLETE for downloads that were not queued here as
        // well; installDownloadedApk drops those because their ids have no entry in fileNames.
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Same request setup as downloadApk, differing only in the toast text.
     */
    public void downloadLatestApk(String url) {
        ToastUtil.showToast("");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        // 下载时，通知栏显示途中
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("");
        request.setDescription("");
        // 显示下载界面
        request.setVisibleInDownloadsUi(true);
        // 保存到公共下载目录
        String fileName = System.currentTimeMillis() + ".apk";
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        // 添加一个下载任务
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        fileNames.put(downloadId, fileName);
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * A page's download request: on the main thread, and only while the page still shows the host
     * that the screen opened, so a page reached by navigation can't choose a package.
     */
    public void downloadLatestApk(String url, WebView page, String openedUrl) {
        // post moves the check onto the view's thread, where WebView.getUrl has to be called.
        page.post(() -> {
            // Only the hosts are compared, so the page may be on any path of the opened host;
            // ApiBase.rewrite is applied to the opened URL before its host is read.
            if (TextUtils.equals(Uri.parse(String.valueOf(page.getUrl())).getHost(), Uri.parse(String.valueOf(ApiBase.rewrite(openedUrl))).getHost())) {
                downloadLatestApk(url);
            }
        });
    }

    /** Whether the download manager reports the download as finished successfully. */
    public static boolean isDownloadSuccessful(DownloadManager manager, long downloadId) {
        // try-with-resources closes the cursor; the result is false when no row exists for the id
        // or its status is anything other than STATUS_SUCCESSFUL.
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        }
    }

    private void installDownloadedApk(long downloadId) {
        // -1 is the default taken when the broadcast carries no id extra; it falls back to the
        // last enqueued id.
        long id = downloadId == -1 ? this.downloadId : downloadId;
        // The entry is removed before the status check, so a failed download is also forgotten and
        // is never retried here.
        String fileName = fileNames.remove(id);
        if (TextUtils.isEmpty(fileName)) return;
        if (!isDownloadSuccessful(downloadManager, id)) return;
        // Rebuilds the same path that setDestinationInExternalPublicDir was given.
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the context is the application, not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);/*安装apk*/
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); /*取得文件的权限*/
            intent.setDataAndType(photoURI, "application/vnd.android.package-archive"); /*apk路径*/
        } else {
            Uri uri = Uri.fromFile(apkFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // 下载完成后自动安装apk
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                installDownloadedApk(downloadId);
            }
        }
    };

}
