package com.rendatra.novel.utils.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import id.zelory.compressor.Compressor;
import io.reactivex.functions.Consumer;
import logging.core.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Compresses images one after another and collects each result in compressedFiles. The callback
 * gets the caller's index once there is one file per path.
 */
public class ImageCompressor {

    private List<File> compressedFiles = new ArrayList<>();
    public CompressCallback callback;


    public static ImageCompressor instance = new ImageCompressor();

    public static ImageCompressor getInstance() {
        if (instance == null){
            instance = new ImageCompressor();
        }
        return instance;
    }

    public void compress(final Context context, final List<String> paths, final int index) {
        // Results from the previous call are cleared first, so an empty list leaves
        // getCompressedFiles empty and the callback is never invoked.
        compressedFiles.clear();
        if (paths.size() == 0) {
            return;
        }

        // Each task posts the next one when it finishes, so the images are handled one at a time.
        final LinkedList<Runnable> tasks = new LinkedList<>();
        // This Handler is bound to the calling thread's looper, so compress must be called from a
        // looper thread; every task then runs on that thread.
        final Handler handler = new Handler();
        for (final String path : paths) {
            File local = new File(path);
            Logger.debug("http", "http++++++原始图片大小:" + local.length() / 1024 + "kb" + "---路径：" + path);
            tasks.add(new Runnable() {
                @SuppressLint("CheckResult")
                @Override
                public void run() {
                    // Paths ending in "gif" are added unchanged. A path shorter than three
                    // characters throws here.
                    if (path.substring(path.length() - 3, path.length()).equals("gif")){
                        compressedFiles.add(new File(path));
                        if (!tasks.isEmpty()) {
                            Runnable task = tasks.pop();
                            handler.post(task);
                        } else {
                            // The callback fires only when every path has yielded a file. The
                            // error consumer below only prints, so after a failure no next task is
                            // posted and the callback never fires.
                            if (callback != null && paths.size() == compressedFiles.size()) {
                                callback.onCompressed(index);
                            }
                        }
                    }else {
                        new Compressor(context)
                                .setQuality(80)
                                .compressToFileAsFlowable(new File(path))
                                .subscribe(new Consumer() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        File file = (File) o;
                                        compressedFiles.add(file);
                                        if (!tasks.isEmpty()) {
                                            Runnable task = tasks.pop();
                                            handler.post(task);
                                        } else {
                                            if (callback != null && paths.size() == compressedFiles.size()) {
                                                callback.onCompressed(index);
                                            }
                                        }
                                    }
                                }, new Consumer() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        Throwable throwable = (Throwable) o;
                                        throwable.printStackTrace();
                                    }
                                });
                    }
                }
            });
        }
        // The first task is popped, so tasks holds only the images still waiting; each finished
        // image pops and posts the next.
        handler.post(tasks.pop());
    }

    public List<File> getCompressedFiles() {
        return compressedFiles;
    }

    public void setCallback(CompressCallback callback) {
        this.callback = callback;
    }

    public interface CompressCallback {
        void onCompressed(int index);
    }
}
