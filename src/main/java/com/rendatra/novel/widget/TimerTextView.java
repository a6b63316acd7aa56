/*
 * Text view that runs one CountDownTimer at a time from the length given to setTimes. Each report
 * splits the remaining time into days, hours, minutes and seconds for the listener. The view never
 * sets its own text.
 */
package com.rendatra.novel.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Counts down the time set by setTimes (milliseconds) and reports days, hours, minutes and
 * seconds left every second; the last report is all zeros.
 */
public class TimerTextView extends AppCompatTextView {
    public interface OverTimeListener {
        void onTimeUpdate(int day, int hour, int min, int second);
    }

    private long times;
    private OverTimeListener listener;
    private CountDownTimer timer;

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverTimeListener(OverTimeListener listener) {
        this.listener = listener;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public void startTimer() {
        // Cancelling first makes sure only one timer reports at a time.
        stopTimer();
        timer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                report(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                report(0);
            }
        };
        timer.start();
    }

    public void stopTimer() {
        if (timer != null) timer.cancel();
        timer = null;
    }

    private void report(long millis) {
        // Remaining time is truncated to whole seconds: 90061000 ms gives 90061 s, split as 1 day,
        // 1 hour, 1 minute and 1 second.
        long seconds = millis / 1000;
        if (listener != null) {
            listener.onTimeUpdate((int) (seconds / 86400), (int) (seconds % 86400 / 3600), (int) (seconds % 3600 / 60), (int) (seconds % 60));
        }
    }
}
