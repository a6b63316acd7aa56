/*
 * Tracks reading time against a day's tasks and reports a task when its share of time has run.
 * loadTasks fetches MyTask after a 5 s delay, and onTaskLoaded rebuilds cumulative thresholds from
 * the list at taskIndex when the task date changes, then starts a daemon Timer. Each 10 s tick
 * adds 10 to elapsedMillis while not paused and reports the head threshold's task once it is
 * reached. onRewardSuccess notifies the listeners and drops that head. Progress is saved to the
 * database on pause and restored when the timer starts.
 */
package com.rendatra.novel.ad;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.db.TaskProgress;
import com.rendatra.novel.utils.TimeUtils;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.ReportTask;
import com.x.service.entity.user.MyTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TaskTimer {
    /**
     * Ascending running totals of taskValue. The timer only checks the head.
     */
    List<Long> thresholds = new ArrayList<>();
    /**
     * Maps each running total to the task ending there. A task with taskValue 0 repeats the
     * previous total, so only the later task stays under that key.
     */
    HashMap<Long, MyTask.Task> taskByThreshold = new HashMap<>();
    /**
     * Advanced by the timer thread. Reset on a new task date and by stopTimer.
     */
    private volatile long elapsedMillis = 0L;
    /**
     * Time counted since the last saveProgress, which stores it and sets it back to 0.
     */
    private volatile long pendingMillis = 0L;
    /**
     * Sum of taskValue for confirmed head tasks. saveProgress subtracts it from the stored
     * remainder.
     */
    private long rewardedValue = 0L;
    /**
     * Thresholds are rebuilt only when a loaded list starts with a date different from this one.
     */
    private String lastTaskDate = "";
    MyTask taskList;
    private Timer timer;
    private TimerTask timerTask;
    private boolean paused = false;
    BookApi service;
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Selects which inner list of taskList.list the timer tracks.
     */
    int taskIndex;
    //报告任务成功之后回调通知外层
    private TaskClaimListener pointsListener;
    private TaskReportListener reportListener;

    public TaskTimer(BookApi service, int taskIndex) {
        this.taskIndex = taskIndex;
        this.service = service;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void unsubscribeAll() {
        subscriptions.unsubscribe();
    }

    public void setPointsListener(TaskClaimListener listener) {
        pointsListener = listener;
    }

    public void setReportListener(TaskReportListener listener) {
        reportListener = listener;
    }

    /**
     * service is null afterwards, so loadTasks, claimTask and reportTask cannot be used again on
     * this instance.
     */
    public void release() {
        unsubscribeAll();
        stopTimer();
        service = null;
    }

    public void loadTasks() {
        // Runs on the io scheduler, waits 5 s, and delivers to onTaskLoaded on the main thread.
        // Errors go to onLoadError, which ignores them.
        addSubscription(service.fetchMyTask()
                .delay(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(TaskLoadAction.create(this),
                        LoadErrorHandler.getInstance()));
    }

    void onTaskLoaded(MyTask data) {
        this.taskList = data;
        updateThresholds();

    }

    static void onLoadError(Throwable throwable) {
    }

    public void claimTask(final int taskIndex, final String taskId) {
        // The taskIndex parameter picks the inner list and may differ from the field. A failed
        // fetch is ignored.
        addSubscription(service.fetchMyTask()
                .delay(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(TaskClaimAction.create(this, taskIndex, taskId),
                        ClaimErrorHandler.getInstance()));
    }


    void reportTaskById(int taskIndex, String taskId, MyTask data) {
        // Only the first task with a matching id is reported, stamped with the current epoch
        // seconds and claimPoints true. If no id matches, nothing is reported.
        List<MyTask.Task> list = data.list.get(taskIndex);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).taskId.equals(taskId)) {
                reportTask(list.get(i), System.currentTimeMillis() / 1000, true);
                break;
            }
        }
    }

    static void onClaimError(Throwable throwable) {
    }

    public void claimTask(int taskNum, String taskId, TaskClaimListener listener) {
        // Replaces any earlier listener, so the new one also hears later reports sent by the
        // timer.
        pointsListener = listener;
        claimTask(taskNum, taskId);
    }

    private void updateThresholds() {
        // An empty day list clears lastTaskDate, so the next non-empty list is treated as new.
        if (taskList == null || taskList.list == null || taskList.list.size() <= 0) {
            return;
        }
        List<MyTask.Task> taskDay = taskList.list.get(taskIndex);
        if (taskDay == null || taskDay.size() <= 0) {
            lastTaskDate = "";
            return;
        }
        //每次刷新任务时 对比当前的日期是否和taskList的日期一致
        //不一致则清空占位值
        if (!taskDay.get(0).taskDate.equals(lastTaskDate)) {
            lastTaskDate = taskDay.get(0).taskDate;
            elapsedMillis = 0L;
            rewardedValue = 0L;
        } else {
            // Same date: thresholds, counters and the running timer are kept, so resume's reload
            // does not restart progress.
            return;
        }
        // Built in locals and assigned whole, so the fields switch to the new lists rather than
        // being filled in place.
        List<Long> thresholds = new ArrayList<>();
        HashMap<Long, MyTask.Task> taskByThreshold = new HashMap<>();
        // Sorts taskDay in place inside taskList. Example: values 30, 60 and 90 in that order give
        // thresholds 30, 90 and 180.
        Collections.sort(taskDay, MyTask.taskOrderComparator);
        long totalThreshold = 0;
        for (MyTask.Task task : taskDay) {
            totalThreshold += task.taskValue;
            thresholds.add(totalThreshold);
            taskByThreshold.put(totalThreshold, task);
        }
        this.thresholds = thresholds;
        this.taskByThreshold = taskByThreshold;
        // Restores saved progress into the counter that was just zeroed. A timer that is already
        // running is reused.
        startTimer();
    }

    /**
     * millis goes straight to reportTaskCompletion; the callers in this class pass epoch seconds.
     */
    public void reportTask(MyTask.Task task, long millis, boolean claimPoints) {
        addSubscription(service.reportTaskCompletion(task, millis)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(TaskReportAction.create(this, task, claimPoints),
                        ErrorLogAction.getInstance()));
    }

    void onRewardSuccess(MyTask.Task task, boolean claimPoints, Base data) {
        // Both listeners hear every confirmed report, whether it came from the timer or from
        // claimTask. The points id is read from data.data as a ReportTask.
        if (pointsListener != null) {
            pointsListener.onClaimed(task, ((ReportTask) data.data).points_id);
        }
        if (reportListener != null) {
            reportListener.onReported(task, ((ReportTask) data.data).points_id, claimPoints);
        }
        // Only a report for the head task advances progress: its value is added to rewardedValue
        // and the head is dropped. Reports for other tasks leave the thresholds unchanged.
        synchronized (this) {
            if (this.thresholds != null && this.thresholds.size() > 0) {
                MyTask.Task first = taskByThreshold.get(this.thresholds.get(0));
                if (first != null && first.taskId.equals(task.taskId)) {
                    this.rewardedValue += task.taskValue;
                    this.thresholds.remove(0);
                }
            }
        }
    }

    static void onRewardError(Throwable throwable) {
    }

    void loadProgress() {
        TaskProgress model =
                XApplication.getInstance().getDbHelper().getTaskProgress(0L);
        // Saved time is added only while elapsedMillis is 0, so a running counter never takes it
        // twice.
        if (model != null && this.elapsedMillis == 0L) {
            //恢复上次剩余值
            this.elapsedMillis += model.remain;
        }
    }

    void saveProgress() {
        // The remainder is elapsed minus rewarded; for example, elapsed 100 and rewarded 30 store
        // 70. Nothing is stored while elapsedMillis is 0.
        if (this.elapsedMillis != 0L) {
            XApplication.getInstance().getDbHelper().putTaskProgress(0L,
                    this.elapsedMillis - this.rewardedValue,
                    this.pendingMillis);
            this.pendingMillis = 0L;
        }
    }

    public void startTimer() {
        loadProgress();
        if (timer == null) {
            // Daemon timer with its first tick after 10 s, then one every 10 s. The null check
            // keeps one timer per instance until stopTimer.
            timer = new Timer(true);
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Paused ticks stop counting but still check the head threshold.
                    if (!paused) {
                        elapsedMillis += 10L;
                        pendingMillis += 10L;
                    }
                    synchronized (TaskTimer.this) {
                        // The head stays until onRewardSuccess removes it, so each tick that finds
                        // it still reached sends another report.
                        if (thresholds != null && thresholds.size() > 0 && elapsedMillis >= thresholds.get(0)) {
                            long threshold = thresholds.get(0);
                            MyTask.Task task = taskByThreshold.get(threshold);
                            if (task != null) {
                                long taskMillis = TimeUtils.parseCompactDate(task.taskDate);
                                // The result is in seconds: the task date's millis divided by 1000,
                                // plus the elapsed counter, which counts seconds.
                                long taskTimestamp = taskMillis / 1000 + elapsedMillis;
                                reportTask(task, taskTimestamp, isBeforeNextThreshold());
                            }
                        }
                    }
                }
            };
            timer.schedule(timerTask, 10000, 10000);
        }
    }


    /**
     * True unless elapsedMillis has reached a threshold after the first. Example: with thresholds
     * 60 and 120, elapsed 70 gives true and elapsed 130 gives false.
     */
    public boolean isBeforeNextThreshold() {
        boolean claimPoints = false;
        for (int i = 0; i < thresholds.size(); i++) {
            if (elapsedMillis >= thresholds.get(i)) {
                if (i != 0) {
                    return claimPoints;
                }
            }
        }
        claimPoints = true;
        return claimPoints;
    }

    public void pause() {
        this.paused = true;
        saveProgress();
    }

    public void resume() {
        this.paused = false;
        loadTasks();
    }

    public void stopTimer() {
        // Zeroed even when no timer exists, so the next startTimer reloads saved progress.
        elapsedMillis = 0L;
        if (timerTask != null && timer != null) {
            timerTask.cancel();
            timerTask = null;
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Told the task and points id of each confirmed report.
     */
    public interface TaskClaimListener {
        void onClaimed(MyTask.Task task, String pointsId);
    }

    /**
     * Like TaskClaimListener, plus the claimPoints flag the report was sent with.
     */
    public interface TaskReportListener {
        void onReported(MyTask.Task task, String pointsId, boolean claimPoints);
    }
}
