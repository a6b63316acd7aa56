/*
 * Stores one Serializable value per key as a Java-serialized file inside a folder, which is
 * created on construction if missing. put and getAsObject are synchronized on the instance; write
 * errors are printed and read errors give null.
 */
package com.rendatra.novel.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serialized objects as one file per key in a folder: get(context) uses the app cache
 * folder "DataCache", forFile(dir) any folder. A file that can't be read counts as absent.
 */
public class DataCache {
    private final File dir;

    private DataCache(File dir) {
        this.dir = dir;
        if (!dir.exists()) dir.mkdirs();
    }

    public static DataCache get(Context context) {
        return new DataCache(new File(context.getCacheDir(), "DataCache"));
    }

    public static DataCache forFile(File dir) {
        return new DataCache(dir);
    }

    private File fileOf(String key) {
        // The file name is the key's hashCode in decimal: key "ab" has hashCode 3105 and lands in
        // file "3105", and keys with equal hash codes use the same file.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write is only printed, so the caller cannot tell it from a successful one.
            e.printStackTrace();
        }
    }

    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public Object get(String key) {
        return getAsObject(key);
    }

    public boolean contains(String key) {
        // Checks only that the file exists, without reading it.
        return fileOf(key).exists();
    }

    public boolean remove(String key) {
        return fileOf(key).delete();
    }

    public void clear() {
        // Only direct children are deleted; listFiles gives null when the folder is missing or
        // can't be listed, and then nothing happens.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) file.delete();
        }
    }
}
