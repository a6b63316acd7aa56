/*
 * Writes a bitmap to a file path as PNG, creating the file first if needed. It reports success as
 * a boolean and logs failures instead of throwing.
 */
package com.rendatra.novel.utils.image;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        // Defaults to quality 100; PNG is lossless, so the platform ignores the quality value.
        return saveBitmap(bitmap, path, 100);
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, int quality) {
        if (!ensureFileExists(path)) {
            Log.w("BitmapUtil", "create file failed.");
            return false;
        }

        File file = new File(path);
        try (FileOutputStream fos = new FileOutputStream(file);
             BufferedOutputStream bos = new BufferedOutputStream(fos)) {
            // compress returns false when encoding fails, and try-with-resources still closes both
            // streams before false is returned.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos)) {
                Log.e("BitmapUtil", "failed to write image content");
                return false;
            }
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("BitmapUtil", "failed to write image content");
            return false;
        }
        return true;
    }

    private static boolean ensureFileExists(String path) {
        if (TextUtils.isEmpty(path)){
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            return true;
        }

        // createNewFile returns false if the file exists by then, and an IOException, such as one
        // from a missing parent directory, also maps to false.
        boolean result = false;
        try {
            result = file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}
