/*
 * Locates app storage and the per-book chapter cache, deletes and measures folders, formats byte
 * counts and guesses a text file's charset. Storage lookups use external storage when it is
 * mounted and fall back to internal folders when that gives null.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.os.Environment;

import com.rendatra.novel.PathConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

/**
 * Files of the book cache (PathConfig.getBookDir()/bookId/chapter.txt) and cache sizes.
 */
public class FileUtils {

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getStorageRoot(Context context) {
        File dir = isSdCardAvailable() ? context.getExternalFilesDir(null) : null;
        return (dir != null ? dir : context.getFilesDir()).getPath();
    }

    public static String getCachePath(Context context) {
        File dir = isSdCardAvailable() ? context.getExternalCacheDir() : null;
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }

    public static File getBookDir(String bookId) {
        // The book id is appended to PathConfig.getBookDir() as plain text, with no separator
        // added.
        return new File(PathConfig.getBookDir() + bookId);
    }

    /**
     * Returns the book folder itself, creating it when missing, and throws only when it can't be
     * created.
     */
    public static File getBookFile(String bookId) throws IOException {
        File dir = getBookDir(bookId);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        return dir;
    }

    public static File getChapterFile(String bookId, int chapter) {
        File dir = getBookDir(bookId);
        if (!dir.exists()) dir.mkdirs();
        // For chapter 12 this gives bookId/12.txt; the folder is made but the file is not.
        return new File(dir, chapter + ".txt");
    }

    /** Deletes a file or a whole folder. */
    public static void deleteFile(File file) throws IOException {
        // Children go first because File.delete fails on a folder that isn't empty; the first
        // failure throws and stops the walk.
        if (file == null || !file.exists()) return;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        if (!file.delete()) throw new IOException("cannot delete " + file);
    }

    public static long getFolderSize(String path) {
        return getFolderSize(new File(path));
    }

    private static long getFolderSize(File file) {
        if (!file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Units step by 1024, with two decimals in the default locale: 1536 gives "1.50KB",
        // 5242880 gives "5.00MB".
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return df.format(size / (1024.0 * 1024)) + "MB";
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    /** UTF-8 / UTF-16 by byte order mark or valid UTF-8 bytes, else GBK. */
    public static String getCharset(String path) {
        byte[] head = new byte[4096];
        int len;
        try (InputStream in = new FileInputStream(path)) {
            // Only the first 4096 bytes are checked; an empty file reads -1, skips the scan and
            // counts as UTF-8.
            len = in.read(head);
        } catch (IOException e) {
            return "UTF-8";
        }
        if (len >= 2 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xFE) return "UTF-16LE";
        if (len >= 2 && (head[0] & 0xFF) == 0xFE && (head[1] & 0xFF) == 0xFF) return "UTF-16BE";
        if (len >= 3 && (head[0] & 0xFF) == 0xEF && (head[1] & 0xFF) == 0xBB && (head[2] & 0xFF) == 0xBF) return "UTF-8";
        int i = 0;
        while (i < len) {
            int b = head[i] & 0xFF;
            // The lead byte sets how many continuation bytes follow: 110xxxxx one, 1110xxxx two,
            // 11110xxx three. Any other byte of 0x80 and up means GBK.
            int extra = b < 0x80 ? 0 : (b >> 5) == 0x6 ? 1 : (b >> 4) == 0xE ? 2 : (b >> 3) == 0x1E ? 3 : -1;
            if (extra < 0) return "GBK";
            // A sequence cut off by the end of the buffer ends the scan as UTF-8.
            if (i + extra >= len) break;
            for (int k = 1; k <= extra; k++) {
                // E4 B8 AD passes as one character, while D6 D0 fails here since D0 isn't of the
                // form 10xxxxxx.
                if ((head[i + k] & 0xC0) != 0x80) return "GBK";
            }
            i += extra + 1;
        }
        return "UTF-8";
    }
}
