/*
 * Keeps three static in-memory caches, for screen visits, advert clicks and other clicks, which
 * TrackData reads through copy. Every add, copy and delete takes the EventDatabase class lock. The
 * upload listener gets its snapshot list only after that lock is released. Page records appear
 * only after init has registered the lifecycle callbacks. Records leave a cache only through the
 * delete methods. Until then, each add at or past the threshold hands the whole cache over again,
 * earlier records included.
 */
package com.github.tj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Records screen visits (through the activity lifecycle) and click events in memory. When a cache
 * reaches its size, its records go to the upload listener; they stay until deleted. isFront turns
 * false when the last visible screen of the app stops.
 */
public class EventDatabase {

    /**
     * Only the stop callback writes this field in the code here, setting it to false when no
     * started activity remains.
     */
    public static boolean isFront = true;

    /**
     * Package-visible so that TrackData can copy these lists. Every read or write of them here
     * holds the EventDatabase class lock.
     */
    static final List<PageData> pages = new ArrayList<>();
    static final List<TrackingData> advertClicks = new ArrayList<>();
    static final List<TrackingData> otherClicks = new ArrayList<>();

    /**
     * A cache is handed over once its size is at or above this value. With 20 and no deletes, the
     * 20th add uploads 20 records and the 21st uploads 21. A size of 0 or less uploads on every
     * add.
     */
    private static int pageCacheSize = 20;
    private static int clickCacheSize = 20;
    private static String ignorePageName;
    private static boolean debug;
    private static UploadListener uploadListener;
    /**
     * Counts activities that are started and not yet stopped. It is shared by the lifecycle
     * callbacks of all activities.
     */
    private static int startedCount;

    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // One field for all activities, so a visit's begin time is the latest resume seen,
            // whichever activity it came from.
            private long resumedAt;

            @Override
            public void onActivityResumed(Activity activity) {
                resumedAt = System.currentTimeMillis();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                String name = activity.getClass().getSimpleName();
                // A null ignorePageName never equals a name, so then every paused activity is
                // recorded. The comparison uses the simple class name, without the package.
                if (!name.equals(ignorePageName)) {
                    PageData page = new PageData();
                    page.page_name = name;
                    page.begin_time = String.valueOf(resumedAt);
                    page.end_time = String.valueOf(System.currentTimeMillis());
                    addPage(page);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Decrementing first and then clamping means a stop without a counted start leaves
                // the count at 0, not at -1. That happens, for example, when init runs after an
                // activity has already started.
                if (--startedCount <= 0) {
                    startedCount = 0;
                    isFront = false;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void setPageCacheSize(int size) {
        pageCacheSize = size;
    }

    public static void setClickCacheSize(int size) {
        clickCacheSize = size;
    }

    public static void setIgnorePageName(String pageName) {
        ignorePageName = pageName;
    }

    public static void setDeBug(boolean deBug) {
        debug = deBug;
    }

    public static void setUploadListener(UploadListener listener) {
        uploadListener = listener;
    }

    /**
     * Records a click. params is the JSON of the event's fields (names as in TrackingData) and may
     * be null.
     */
    public static void onEvent(Activity activity, String pageName, String eventName, String nickName, String params) {
        // addClick has already returned and released the lock when the listener runs. With no
        // listener set, the records just stay in the cache until deleted.
        List<TrackingData> full = addClick(otherClicks, toClick(pageName, eventName, nickName, params));
        if (full != null && uploadListener != null) {
            uploadListener.uploadOtherClickData(full);
        }
    }

    public static void onAdvertEvent(Activity activity, String pageName, String eventName, String nickName, String params) {
        List<TrackingData> full = addClick(advertClicks, toClick(pageName, eventName, nickName, params));
        if (full != null && uploadListener != null) {
            uploadListener.uploadAdvertClickData(full);
        }
    }

    /**
     * PageData does not override equals, so removeAll matches by identity. Copies from TrackData
     * or the listener hold the same objects, so passing one back removes exactly those records.
     */
    public static synchronized void deleteData(Context context, List<PageData> data) {
        pages.removeAll(data);
    }

    public static synchronized void deleteAdvertClickData(Context context, List<TrackingData> data) {
        advertClicks.removeAll(data);
    }

    public static synchronized void deleteOtherClickData(Context context, List<TrackingData> data) {
        otherClicks.removeAll(data);
    }

    /**
     * Synchronized so the snapshot never sees a list in the middle of an add or a delete.
     */
    static synchronized <T> List<T> copy(List<T> records) {
        return new ArrayList<>(records);
    }

    private static TrackingData toClick(String pageName, String eventName, String nickName, String params) {
        // Malformed JSON makes Gson throw out of onEvent or onAdvertEvent. A parse that yields
        // null falls through to a fresh record.
        TrackingData click = params == null ? null : new Gson().fromJson(params, TrackingData.class);
        if (click == null) {
            click = new TrackingData();
        }
        // These four fields always overwrite any same-named values that came from params.
        click.page_name = pageName;
        click.event_name = eventName;
        click.nick_name = nickName;
        click.begin_time = String.valueOf(System.currentTimeMillis());
        if (debug) {
            Log.d("EventDatabase", pageName + " " + eventName + " " + nickName + " " + params);
        }
        return click;
    }

    /**
     * Returns a copy of the cache when it has reached its size, else null.
     */
    private static synchronized List<TrackingData> addClick(List<TrackingData> cache, TrackingData click) {
        cache.add(click);
        // With clickCacheSize 20, adds 1 to 19 return null and the 20th returns a 20-element copy.
        // The cache itself keeps every record.
        return cache.size() >= clickCacheSize ? new ArrayList<>(cache) : null;
    }

    private static void addPage(PageData page) {
        List<PageData> full;
        synchronized (EventDatabase.class) {
            pages.add(page);
            // Checking and copying inside the lock keeps the snapshot consistent with the size
            // that triggered it.
            full = pages.size() >= pageCacheSize ? new ArrayList<>(pages) : null;
        }
        if (full != null && uploadListener != null) {
            uploadListener.uploadPageData(full);
        }
    }
}
