/*
 * Holds app-wide preference and intent keys, display labels, voice states and paging limits as
 * mutable statics, plus storage paths that are computed on demand. Each path getter fills its
 * private field on the first call that finds it empty and then returns the stored string. These
 * getters need XApplication.getInstance() to be ready at that first call. getBookDir is built on
 * getCacheDir, so both share one storage root.
 */
package com.rendatra.novel;

import android.text.TextUtils;

import com.rendatra.novel.utils.FileUtils;

public class PathConfig {
    public static String cacheRootDir = "0";
    public static String modulesTypeKey = "modulesType";
    public static String pendingCollectPath = "";
    public static String speechAppId = "";
    public static String modulesTypeIdKey = "modulesTypeId";
    public static String topicIdKey = "topicdetileId";
    public static String topicNameKey = "topicdetileName";
    public static String PRIVACY_AGREED = "privicy";
    public static String genderKey = "gender";
    /**
     * Set from genderKey when the class loads, so it starts as "gender"; reassigning genderKey
     * later does not change it.
     */
    public static String typeKey = genderKey;
    public static String sourceKey = "source";
    public static String moduleKey = "module";
    public static String moduleSource = "大家都在看";
    public static String moduleType = "猜你喜欢";
    public static String PAGE_NAME = "page_name";
    public static String PAGE_CODE = "page_code";
    public static String READ_ALOUD_START = "开始朗读";
    public static String READ_ALOUD_STOP = "停止朗读";
    /**
     * Voice playback states: 0 means stopped and 1 means playing.
     */
    public static int VOICE_STATE_STOP = 0;
    public static int VOICE_STATE_PLAY = 1;

    public static String imageDir = "";

    public static String videoDir = "";
    public static String audioDir = "";
    public static String downloadDir = "";
    public static int maxPageCount = 200;
    public static int pageLimit = 100;

    private static String cacheDir = "";
    private static String collectDir = "";
    private static String bookDir = "";
    private static String chapterDir = "";
    private static String tempDir = "";
    private static String appCacheDir = "";

    public static String getCacheRootDir() {
        // TextUtils.isEmpty counts both null and an empty string as unset, so a cleared field is
        // filled again from the application's cache directory on the next call.
        if (TextUtils.isEmpty(appCacheDir)) {
            appCacheDir = XApplication.getInstance().getCacheDir().getPath();
        }
        return appCacheDir;
    }

    public static String getCacheDir() {
        if (TextUtils.isEmpty(cacheDir)) {
            // The storage root comes from FileUtils at the first call; later changes to that root
            // do not affect the stored path.
            cacheDir = FileUtils.getStorageRoot(XApplication.getInstance()) + "/cache";
        }
        return cacheDir;
    }

    public static String getCollectDir() {
        if (TextUtils.isEmpty(collectDir)) {
            collectDir = FileUtils.getStorageRoot(XApplication.getInstance()) + "/collect";
        }
        return collectDir;
    }

    public static String getBookDir() {
        if (TextUtils.isEmpty(bookDir)) {
            // Appends "/book/" to the cache directory, so a storage root R gives R/cache/book/,
            // the only path here that ends in a slash.
            bookDir = getCacheDir() + "/book/";
        }
        return bookDir;
    }
}
