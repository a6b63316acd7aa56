package com.rendatra.novel.read.utils;

import java.io.File;

public class ChapterCacheUtils {
    public static final String SUFFIX = ".nb";

    public static File getChapterFile(String bookId, String title) {
        return new File(ReadCacheDir.BOOK_CACHE_PATH + bookId + File.separator + title + SUFFIX);
    }

    public static boolean isCached(String bookId, String title) {
        return getChapterFile(bookId, title).exists();
    }
}
