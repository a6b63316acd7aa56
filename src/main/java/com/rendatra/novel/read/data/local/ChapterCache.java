package com.rendatra.novel.read.data.local;

import com.rendatra.novel.read.utils.ChapterCacheUtils;
import com.rendatra.novel.utils.FileUtils;
import com.x.service.entity.Chapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Saved chapter texts: by title for the reader's catalog, by chapter number (from 1) for the older
 * reader, whose page loader reads FileUtils.getChapterFile.
 */
public class ChapterCache {
    private static final ChapterCache INSTANCE = new ChapterCache();

    public static ChapterCache getInstance() {
        return INSTANCE;
    }

    /** The chapter's file, or null when it has not been downloaded. */
    public File getCachedChapter(String bookId, String title) {
        File file = ChapterCacheUtils.getChapterFile(bookId, title);
        return file.exists() ? file : null;
    }

    /** The saved file of chapter number index, or null when it has not been downloaded. */
    public File getChapter(String bookId, int index) {
        File file = FileUtils.getChapterFile(bookId, index);
        return file.exists() && file.length() > 0 ? file : null;
    }

    public void putChapter(String bookId, int index, Chapter chapter) {
        File file = FileUtils.getChapterFile(bookId, index);
        try {
            Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            try {
                writer.write(chapter.body == null ? "" : chapter.body);
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }
}
