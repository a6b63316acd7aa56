/*
 * Counts down whole seconds on a daemon java.util.Timer and passes each tick and the final finish
 * to a CountdownListener through a Handler, so listener calls run on the thread whose Looper built
 * this object. start schedules a task every 1000 ms from time zero; cancel stops it and marks
 * state 3.
 */
package com.rendatra.novel.ui.user.login;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {
    int state = 0;//1:in time 2:time over 3:stoped

    public CountdownTimer(final CountdownListener listener) {
        this.listener = listener;
        // what 1 carries the remaining seconds in arg1 and what 2 signals the end; any other code
        // returns false, so the Handler's own handling gets it.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (listener != null) {
                        listener.onTick(msg.arg1);
                    }
                } else if (msg.what == 2) {
                    if (listener != null) {
                        listener.onFinish();
                    }
                    // Only a finish posted by the current task cancels; a finish from a task
                    // replaced by a later start leaves the new countdown running.
                    if (msg.obj == timerTask) {
                        cancel();
                    }
                } else {
                    return false;
                }
                return true;
            }
        });
    }

    CountdownListener listener;

    private Timer timer;
    private TimerTask timerTask;
    private int secondsLeft;
    private Handler handler;

    public boolean isFinished() {
        return state == 3;
    }

    /**
     * Replays the current state to the listener; secondsLeft is decremented after each tick is
     * posted, so a last tick of 42 replays as 41, and state 0 sends nothing.
     */
    public void notifyState() {
        if (state == 1) {
            if (listener != null) {
                listener.onTick(secondsLeft);
            }
        } else if (state == 2 || state == 3) {
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    public void start(int secondsLeft) {
        cancel();
        this.secondsLeft = secondsLeft;
        timer = new Timer(true);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // start(60) posts ticks 60 down to 1, one per second, then about 60 s in posts the
                // finish and resets the field to 60.
                if (CountdownTimer.this.secondsLeft > 0) {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = CountdownTimer.this.secondsLeft;
                    state = 1;
                    handler.sendMessage(msg);
                } else {
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    msg.obj = this;
                    state = 2;
                    CountdownTimer.this.secondsLeft = 60;
                    handler.sendMessage(msg);
                }
                CountdownTimer.this.secondsLeft--;
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    public void cancel() {
        if (timerTask != null && timer != null) {
            timerTask.cancel();
            timerTask = null;
            timer.cancel();
            timer.purge();
            timer = null;
            state = 3;
        }
    }

    public interface CountdownListener {
        void onFinish();

        void onTick(int secondsLeft);
    }
}
