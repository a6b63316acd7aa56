/*
 * Keeps one static queue of download tasks and runs each on a single background thread, so books
 * are fetched one after another in the order they were submitted. download adds a task unless an
 * unfinished task for the same book is already queued, then starts the service and submits the
 * task. run walks the task's chapter list and skips chapters whose cache file already exists. It
 * stops between chapters when isCancel is set, or when a chapter fails to load. Bound clients
 * reach getDownloadTasks and setCancel through DownloadBinder; release cancels everything and
 * replaces the executor.
 */
package com.rendatra.novel.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.event.bus.EventBus;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.di.AppComponent;
import com.rendatra.novel.download.DownloadRange;
import com.rendatra.novel.download.DownloadTask;
import com.rendatra.novel.read.utils.ChapterCacheUtils;
import com.rendatra.novel.ui.read.ChapterLoader;
import com.x.mvp.MVPApplication;
import com.x.service.entity.Chapter;
import com.x.service.entity.ChapterList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the chapters of queued books one book at a time into the chapter cache
 * (ChapterCacheUtils). Progress is posted on the event bus as a DownloadRange keyed by book id,
 * state changes as the DownloadTask itself.
 */
public class DownloadBookService extends Service {
    /**
     * Shared by every caller and by the worker thread, so each read or write of the list is done
     * while synchronized on it. Finished tasks stay in it until release clears it.
     */
    private static final List<DownloadTask> tasks = new ArrayList<>();
    /**
     * Not final because release swaps in a fresh executor after shutting the old one down.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Hands bound clients the running service instance so they can call the instance methods
     * getDownloadTasks and setCancel.
     */
    public class DownloadBinder extends Binder {
        public DownloadBookService getService() {
            return DownloadBookService.this;
        }
    }

    private final DownloadBinder binder = new DownloadBinder();

    /** Queues the book and starts the service. */
    public static void download(DownloadTask task) {
        // If a matching task is found, the method returns before starting the service or
        // submitting anything. A queued task with a null bookId never matches, and a finished one
        // does not block re-adding the same book.
        synchronized (tasks) {
            for (DownloadTask queued : tasks) {
                if (queued.bookId != null && queued.bookId.equals(task.bookId) && !queued.isFinish) return;
            }
            tasks.add(task);
        }
        // Returns START_NOT_STICKY from onStartCommand, so the system does not restart the service
        // by itself if it is killed.
        XApplication app = XApplication.getInstance();
        app.startService(new Intent(app, DownloadBookService.class));
        submit(task);
    }

    /**
     * Same as download.
     */
    public static void addTask(DownloadTask task) {
        download(task);
    }

    /**
     * Same as download.
     */
    public static void enqueue(DownloadTask task) {
        download(task);
    }

    /** Stops the running downloads and forgets the queue. */
    public static void release() {
        // Setting isCancel lets a running loop stop at its next chapter check. Tasks still waiting
        // in the executor return at the guard in run.
        synchronized (tasks) {
            for (DownloadTask task : tasks) task.isCancel = true;
            tasks.clear();
        }
        // shutdownNow also interrupts the running worker; the new executor lets later downloads
        // run.
        executor.shutdownNow();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Returns a copy, so callers can iterate over it without holding the lock.
     */
    public List<DownloadTask> getDownloadTasks() {
        synchronized (tasks) {
            return new ArrayList<>(tasks);
        }
    }

    /** Pauses (cancel true) or resumes a task. */
    public void setCancel(DownloadTask task, boolean cancel) {
        // A running task only becomes STOPING here; run sets STOPED once it sees isCancel between
        // chapters. A task that is not running goes straight to STOPED.
        task.isCancel = cancel;
        if (cancel) {
            task.stoping = task.stoping == DownloadTask.RUN ? DownloadTask.STOPING : DownloadTask.STOPED;
        } else {
            // Resuming resubmits the whole task. run starts again at chapter 0 but skips chapters
            // already cached, so only the missing ones are fetched.
            task.stoping = DownloadTask.WAITING;
            submit(task);
        }
        EventBus.get().post(task);
    }

    private static void submit(final DownloadTask task) {
        executor.execute(() -> run(task));
    }

    private static void run(DownloadTask task) {
        // A task cancelled while it waited in the queue returns here without posting any state.
        if (task.isCancel || task.isFinish || task.list == null) return;
        task.stoping = DownloadTask.RUN;
        task.isStartDownload = true;
        EventBus.get().post(task);
        ChapterLoader loader = new ChapterLoader(((AppComponent) MVPApplication.getComponent()).service());
        for (int i = 0; i < task.list.size(); i++) {
            // Cancel is only checked before each chapter, so a chapter already being fetched
            // finishes first.
            if (task.isCancel) {
                task.stoping = DownloadTask.STOPED;
                EventBus.get().post(task);
                return;
            }
            ChapterList.BookChapter chapter = task.list.get(i);
            // The cache file is keyed by book id and chapter title; an existing file counts as
            // already downloaded.
            File file = ChapterCacheUtils.getChapterFile(task.bookId, chapter.title);
            if (!file.exists()) {
                try {
                    // Blocks the executor thread until the chapter arrives, so chapters are
                    // fetched one at a time.
                    Chapter content = loader.loadChapter(chapter.link, task.bookListsBean).toBlocking().first();
                    // With a null content or body, no file is written, but the chapter still
                    // counts toward progress below.
                    if (content != null && content.body != null) {
                        file.getParentFile().mkdirs();
                        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                            writer.write(content.body);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removes any partly written file so a later run tries this chapter again,
                    // then ends the whole task as stopped.
                    file.delete();
                    task.isCancel = true;
                    task.stoping = DownloadTask.STOPED;
                    EventBus.get().post(task);
                    return;
                }
            }
            // Progress is an absolute chapter index: with start 10 and a list of 5 chapters, it
            // goes 10, 11, 12, 13, 14.
            task.pregress = task.start + i;
            EventBus.get().post(new DownloadRange(task.bookId, task.pregress, task.end, false));
        }
        // Reached only when the loop ends without a cancel or an error.
        task.isFinish = true;
        task.isDownCache = true;
        task.stoping = DownloadTask.STOPED;
        EventBus.get().post(task);
    }

    /**
     * The service does no work in onStartCommand; downloads are already submitted to the executor
     * by download.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
