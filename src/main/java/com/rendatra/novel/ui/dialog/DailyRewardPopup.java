/*
 * Shows a full-screen reward popup with a '+'-prefixed amount and a close button, dimming the host
 * activity while visible. Both constructors build the content and show it immediately, one from a
 * daily task's points and the other from a title string. onAdReady posts a delayed message to the
 * handler that matches the popup's source, which shows the reward again if the popup is not
 * already up. Dismissing restores the activity window and then notifies the optional
 * DismissListener.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.utils.ad.NativeAdLoader;
import com.x.service.entity.user.NewTaskList;

public class DailyRewardPopup extends PopupWindow implements View.OnClickListener, NativeAdLoader.OnAdReadyListener {
    private View contentView;

    private ImageView closeButton;

    private FrameLayout adContainer;

    private RelativeLayout rewardLayout;

    private TextView rewardText;

    private Activity activity;

    private NewTaskList.ListBean.DailyTaskBean task;

    private DismissListener callback;

    private String rewardTitle;

    /**
     * Treats codes 1 and 2 alike: re-shows rewardTitle when it is set and the popup is hidden.
     */
    Handler stringHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 2:
                    if (rewardTitle != null && !isShowing()) {
                        showReward(rewardTitle);
                    }
                    break;
            }

        }
    };

    @Override
    public void onAdReady() {
        // rewardTitle takes precedence when both it and task are set; with neither, nothing is
        // posted.
        Message msg = new Message();
        msg.what = 2;
        if (rewardTitle != null) {
            // Any queued code-1 message is dropped first, so the retry happens once, 500 ms after
            // the ad is ready.
            stringHandler.removeMessages(1);
            stringHandler.sendMessageDelayed(msg, 500);
        } else if (task != null){
            taskHandler.removeMessages(1);
            taskHandler.sendMessageDelayed(msg, 500);
        }
    }

    /**
     * Same retry logic as stringHandler, but it shows the task's points.
     */
    Handler taskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 2:
                    if (task != null && !isShowing()) {
                        showReward(task.task_points);
                    }
                    break;
            }

        }
    };

    /**
     * task must be non-null, because its task_points are read immediately.
     */
    public DailyRewardPopup(Activity activity, NewTaskList.ListBean.DailyTaskBean task,String state) {
        super(activity);
        this.activity = activity;
        this.task = task;
        initView();
        showReward(task.task_points);
    }

    /**
     * title2 is kept as rewardTitle so the handler retries can show it again; it is shown at once.
     */
    public DailyRewardPopup(Activity activity, String title,String title2, String coins, String extra) {
        super(activity);
        this.activity = activity;
        this.rewardTitle = title2;
        initView();
        showReward(title2);
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_getreward_pop, null);
        // Match-parent in both directions so the layout covers the whole screen.
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setContentView(contentView);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Full opacity is restored before the listener runs.
                setWindowAlpha(activity, 1f);
                if (callback != null){
                    callback.onDismissed();
                }
            }
        });
        // With clipping off, the popup window may extend beyond the screen bounds.
        this.setClippingEnabled(false);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Returns early when already showing or when the activity is finishing, so the dim is
        // applied only when the popup actually opens.
        if (isShowing() || activity.isFinishing()){
            return;
        }
        setWindowAlpha(activity, 0.7f);
        super.showAtLocation(parent,gravity,x,y);
    }

    /**
     * Sets the activity window alpha; exactly 1f clears the dim-behind flag, and any other value
     * adds it. The exact float compare holds because the callers pass the literals 1f and 0.7f.
     */
    public void setWindowAlpha(Activity activity, float f)
    {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = f;
        if (f == 1f){
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Looks up the views on every call and prefixes the amount, so points "20" display as "+20",
     * then shows centred over the decor view.
     */
    private void showReward(String reward) {
        rewardLayout = (RelativeLayout) contentView.findViewById(R.id.rl_read_reward);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_finish);
        closeButton.setOnClickListener(this);
        adContainer = (FrameLayout) contentView.findViewById(R.id.fl_adgroup);
        rewardText = (TextView) contentView.findViewById(R.id.tv_reward);
        rewardText.setText("+" + reward);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * In this code only the close button is bound here, so any such click dismisses the popup.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    public void setCallback(DismissListener callback) {
        this.callback = callback;
    }

    public interface DismissListener {
        void onDismissed();
    }
}
