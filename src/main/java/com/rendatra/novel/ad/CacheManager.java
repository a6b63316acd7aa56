/*
 * Lazily created singleton that groups cache chores. Search history is an object in SpHelper under
 * one fixed key, and each book's chapter list lives in DataCache under the book id plus
 * "-chapter". It also counts the files in a book's directory and sums up and wipes the app's cache
 * directories. Most methods catch exceptions and fall back to 0 or null or log the error, so
 * callers see no exception.
 */
package com.rendatra.novel.ad;

import android.content.Context;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.read.utils.ReadCacheDir;
import com.rendatra.novel.utils.DataCache;
import com.rendatra.novel.utils.FileUtils;
import com.rendatra.novel.utils.SpHelper;
import com.x.service.entity.ChapterList;

import java.io.File;
import java.util.List;

import logging.core.Logger;

public class CacheManager {

    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public List<String> getSearchHistory() {
        return SpHelper.getInstance().getObject(getSearchHistoryKey(), List.class);
    }

    public void saveSearchHistory(Object objects) {
        SpHelper.getInstance().putObject(getSearchHistoryKey(), objects);
    }

    private String getSearchHistoryKey() {
        return "searchHistory";
    }

    /**
     * Counts only the direct entries of the book directory. It returns 0 when the directory is
     * missing, is not a directory, cannot be listed, or throws.
     */
    public int getCachedFileCount(Context context, String name) {
        int count = 0;
        try {
            File file = FileUtils.getBookDir(name);
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    count = files.length;
                } else {
                    count = 0;
                }
            }
        } catch (Exception e) {

        }
        return count;
    }

    /**
     * Returns the chapters only when the list is non-empty. When the stored object is not a
     * ChapterList, the cast throws and the entry is removed, so later calls don't fail on it
     * again. An empty or null list returns null but keeps the entry.
     */
    public List<ChapterList.BookChapter> getChapterCache(Context context, String bookId) {
        Object o = DataCache.get(context).getAsObject(getChapterCacheKey(bookId));
        if (o != null) {
            try {
                List<ChapterList.BookChapter> chapters = ((ChapterList) o).chapters;
                if (chapters != null && !chapters.isEmpty()) {
                    return chapters;
                }
            } catch (Exception e) {
                DataCache.get(context).remove(getChapterCacheKey(bookId));
            }
        }
        return null;
    }

    public boolean hasChapterCache(String bookId) {
        return DataCache.get(XApplication.getInstance()).contains(getChapterCacheKey(bookId));
    }

    public void saveChapterCache(Context context, String bookId, ChapterList chapterList) {
        DataCache.get(context).put(getChapterCacheKey(bookId), chapterList);
    }

    public void removeChapterCache(Context context, String bookId) {
        DataCache.get(context).remove(getChapterCacheKey(bookId));
    }

    /**
     * Example: book id "123" maps to the key "123-chapter". getChapterCache, hasChapterCache,
     * saveChapterCache and removeChapterCache all go through this key.
     */
    private String getChapterCacheKey(String bookId) {
        return bookId + "-chapter";
    }

    /**
     * Adds the internal cache root to the external cache directory, and the external one only when
     * an SD card is available. On an error the sum reached so far is logged and then formatted.
     */
    public synchronized String getCacheSize() {
        long size = 0;
        try {
            String cachePath = PathConfig.getCacheRootDir();
            size += FileUtils.getFolderSize(cachePath);
            if (FileUtils.isSdCardAvailable()) {
                size += FileUtils.getFolderSize(XApplication.getInstance().getExternalCacheDir().getPath());
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        return FileUtils.formatFileSize(size);
    }

    //清除缓存
    public synchronized void clearCache(boolean clear, boolean isUser) {
        try {
            String cachePath = XApplication.getInstance().getCacheDir().getPath();
            FileUtils.deleteFile(new File(cachePath));
            if (FileUtils.isSdCardAvailable()) {
                File file = new File(FileUtils.getCachePath(XApplication.getInstance()));
                if (file != null && file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        if (!files[i].getPath().equals(PathConfig.getCollectDir())) {
                            FileUtils.deleteFile(files[i]);
                        }
                    }
                }
            }

            if (clear)
                SpHelper.getInstance().clear();
            if (isUser) {
                CollectionManager.getInstance().clearCollection();
                FileUtils.deleteFile(new File(ReadCacheDir.PATH));
            }
            DataCache.get(XApplication.getInstance()).clear();
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }
}
