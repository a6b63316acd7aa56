/*
 * Shows a bottom-anchored popup for a daily reading reward: minutes read, points earned and, when
 * both are known, the next goal with its amount highlighted. The constructor registers itself with
 * NativeAdLoader. If an ad view already exists, it shows at once; otherwise it starts an ad load
 * and schedules a show 1500 ms later. onAdReady brings that pending show forward to 500 ms after
 * the ad is ready. The activity window is dimmed while the popup shows and restored on dismiss.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.ad.NativeAdLoader;
import com.x.mvp.util.NotchUtil;
import com.x.service.entity.user.NewTaskList;

public class ReadRewardPopup extends PopupWindow implements View.OnClickListener, NativeAdLoader.OnAdReadyListener {
    private View contentView;

    private ImageView closeButton;

    private FrameLayout adContainer;

    private RelativeLayout rewardLayout;

    private TextView titleText;

    private TextView rewardText;

    private TextView nextRewardText;

    private Activity activity;

    /**
     * The constructor reads task's fields directly, so it must be non-null there.
     */
    NewTaskList.ListBean.DailyTaskBean task;

    @Override
    public void onAdReady() {
        // With a task, the retry is posted only while the 1500 ms code-1 message is still queued;
        // if the popup already showed or that timer fired, nothing is posted. Without a task, the
        // fallback handler gets the retry.
        Message msg = new Message();
        msg.what = 2;
        if (task != null) {
            if (taskHandler.hasMessages(1)) {
                taskHandler.removeMessages(1);
                taskHandler.sendMessageDelayed(msg, 500);
            }
        } else {
            fallbackHandler.removeMessages(1);
            fallbackHandler.sendMessageDelayed(msg, 500);
        }
    }

    /**
     * Code 1 is the 1500 ms timeout and code 2 the ad-ready retry; both show the task's reward if
     * the popup is not yet visible.
     */
    Handler taskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 2:
                    if (task != null && !isShowing()) {
                        showReward(task.task_value, task.task_points, task.next_task_time, task.next_task_points);
                    }
                    break;
            }

        }
    };

    /**
     * Uses the fixed string "60" for every field; in the title, "60" divided by 60 gives 1 minute.
     */
    Handler fallbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 2:
                    if (!isShowing()) {
                        showReward("60", "60", "60", "60");
                    }
                    break;
            }

        }
    };

    public ReadRewardPopup(Activity activity, NewTaskList.ListBean.DailyTaskBean task) {
        super(activity);
        this.activity = activity;
        this.task = task;
        initView();
        // Registered before loadAd, so a ready notification from the load reaches this popup.
        NativeAdLoader.getInstance().setReadyListener(this);
        if (NativeAdLoader.getInstance().getAdView() != null) {
            showReward(task.task_value, task.task_points, task.next_task_time, task.next_task_points);
        } else {
            NativeAdLoader.getInstance().setContext(activity).loadAd();
            Message msg = new Message();
            msg.what = 1;
            taskHandler.sendMessageDelayed(msg, 1500);
        }
        // Runs after either branch, so the ad info is set whether the popup showed now or will
        // show later.
        NativeAdLoader.getInstance().setAdInfo(task.points_id, task.task_name, task.task_id);
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_readreward_pop, null);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setContentView(contentView);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
        // With clipping off, the popup window may extend beyond the screen bounds.
        this.setClippingEnabled(false);
    }

    private void showReward(String value, String reward, String nextTime, String nextReward) {
        rewardLayout = (RelativeLayout) contentView.findViewById(R.id.rl_read_reward);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_finish);
        closeButton.setOnClickListener(this);
        adContainer = (FrameLayout) contentView.findViewById(R.id.fl_adgroup);
        // The ad container is hidden on every show.
        adContainer.setVisibility(View.GONE);
        titleText = (TextView) contentView.findViewById(R.id.tv_title);
        // value is divided down to whole minutes, so "1830" gives 30; a non-numeric value throws
        // NumberFormatException.
        titleText.setText("今日累计阅读达" + Integer.valueOf(value) / 60 + "分钟");
        // The layout changes are wrapped, so a cast or sizing failure is only logged and the
        // reward still shows.
        try {
            RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            contentLayoutParams.setMargins(0, ScreenUtils.dpToPxRounded(90), 0, 0);
            titleText.setLayoutParams(contentLayoutParams);
            // A square whose side is 62.8% of the screen width: 1080 gives 678.
            int width = (int) (ScreenUtils.getScreenWidth() * 0.628);

            NotchUtil.setViewSize(rewardLayout, width, width);
            rewardLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_read_rewardno_pop));
        } catch (Exception e) {
            e.printStackTrace();
        }

        rewardText = (TextView) contentView.findViewById(R.id.tv_reward);
        rewardText.setText("+" + reward);

        nextRewardText = (TextView) contentView.findViewById(R.id.tv_next_reward);
        // The next-goal line is set only when both values are non-empty; otherwise the layout's
        // text stays.
        if (!TextUtils.isEmpty(nextTime) && !TextUtils.isEmpty(nextReward)) {
            int minute = Integer.valueOf(nextTime) / 60;
            SpannableString spannableString = new SpannableString("再累计阅读" + minute + "分钟将获得" + nextReward + "金币");
            // The highlight starts after the 5-character prefix, the minute digits and the
            // 5-character middle: for 30 minutes and reward "100", it covers positions 12 to 15.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_FFB400)), 10 + String.valueOf(minute).length(), 10 + String.valueOf(minute).length() + nextReward.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nextRewardText.setText(spannableString);
        }
        // Anchored at the bottom centre of the decor view with no offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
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
     * adds it.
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
     * Only the close button is bound here, so its click dismisses the popup, which restores the
     * window alpha.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }
}
