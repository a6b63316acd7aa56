package com.rendatra.novel.read.utils;

import com.rendatra.novel.XApplication;

import java.io.File;

/**
 * Folder of downloaded chapters: one sub-folder per book id, one "<title>.nb" file per chapter.
 */
public class ReadCacheDir {
    public static final String PATH =
            XApplication.getInstance().getCacheDir().getPath() + File.separator + "book_cache" + File.separator;
    public static final String BOOK_CACHE_PATH = PATH;
    public static final String cacheDir = PATH;
}
