/*
 * Runs the welfare page: a row of daily sign-in cells, a sign-success dialog, two task lists, and
 * banner images, all filled through the show* methods that take the loaded data. Tapping a task
 * either starts the login flow when the user is logged out or opens the screen or presenter call
 * tied to its task_type. A sign-in tapped while logged out sets pendingSignIn, and a reward-task
 * start records pendingTaskType and taskId; afterLogin resumes both when an "after_login" event
 * arrives. Video rewards are requested through presenter2.loadRewardVideo and shown in
 * showVideoReward, which picks hideTask or videoTask. Type 10 task rows count down once a second
 * through the shared handler.
 */
package com.rendatra.novel.ui.user.score;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.read.utils.ReadTrackingHelper;
import com.rendatra.novel.ui.dialog.DailyRewardPopup;
import com.rendatra.novel.ui.dialog.SignRuleDialog;
import com.rendatra.novel.ui.dialog.SignSuccessDialog;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.user.bindcode.BindCodeActivity;
import com.rendatra.novel.ui.user.data.PersonDataActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.oldscore.PointActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TextViewUtils;
import com.rendatra.novel.utils.TimeUtils;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActivity;
import com.rendatra.novel.utils.login.OneClickLoginManager;
import com.rendatra.novel.utils.wechat.WeChatMiniAppLauncher;
import com.rendatra.novel.widget.CountNumberView;
import com.github.tj.ParamAttr;
import com.umeng.socialize.UMShareAPI;
import com.x.mvp.appbrowser.AppBrowserActivity;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.DateUtil;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.util.StatusBarUtil;
import com.x.mvp.widget.transform.CornerTransform;
import com.x.service.entity.ADConfig;
import com.x.service.entity.TaskPostEvent;
import com.x.service.entity.user.NewTaskList;
import com.x.service.entity.user.NewTaskList.ListBean;
import com.x.service.entity.user.SignList;
import com.x.service.entity.user.UserInfo;
import com.x.service.entity.user.UserInfo.User;

import java.util.Calendar;
import java.util.List;

/**
 * 福利页：签到与任务列表
 */

public class SignScoreTaskActivity extends ActivityView<SignScorePresenter> {
    @BindView(R.id.bottom_ad)
    ImageView bottomAd;
    /**
     * Daily-task adapter for taskLst, with holder type 0. getTaskAdapter creates it on first use.
     */
    TaskAdapter taskAdapter;
    /**
     * New-task adapter for dayTaskLst, with holder type 1. getDayTaskAdapter creates it on first
     * use.
     */
    TaskAdapter dayTaskAdapter;
    @BindView(R.id.dayTask)
    TextView dayTask;
    @BindView(R.id.day_taskLst)
    RecyclerView dayTaskLst;
    @BindView(R.id.appbar_container)
    FrameLayout appbar_container;
    /**
     * read_task list kept from the last showDailyTasks call.
     */
    List<ListBean.DailyTaskBean> readTasks;
    /**
     * Task last handed to BindCodeActivity by onInviteCodeClick.
     */
    ListBean.DailyTaskBean pendingBindTask;
    /**
     * Task whose video onVideoAdClick requested. showVideoReward reads it when the reward id is
     * empty, so it must be set before then.
     */
    ListBean.DailyTaskBean videoTask;
    /**
     * Task id paired with pendingTaskType. Both are set in onRewardTaskClick and passed to
     * startTask again by afterLogin.
     */
    String taskId;

    @BindView(R.id.ivBgPic)
    ImageView ivBgPic;
    @BindView(R.id.ivInvition)
    ImageView ivInvition;
    @BindView(R.id.appbar_iv_back)
    ImageView ivTitle;
    /**
     * Latest user stored by showUserInfo. Tapping the invite banner does nothing while this is
     * null.
     */
    User user;
    SignSuccessDialog signSuccessDialog;
    @BindView(R.id.llNewTask)
    LinearLayout llNewTask;
    @BindView(R.id.llSignDetail)
    LinearLayout llSignDetail;
    private ADConfig adConfig;

    @BindView(R.id.newTask)
    TextView newTask;
    @BindView(R.id.scView)
    NestedScrollView scView;

    @BindView(R.id.taskLst)
    RecyclerView taskLst;
    @BindView(R.id.tvScore)
    CountNumberView tvScore;
    @BindView(R.id.tvScoreRule)
    TextView tvScoreRule;
    @BindView(R.id.tvShopEnter)
    TextView tvShopEnter;
    @BindView(R.id.tvSignDay)
    TextView tvSignDay;
    @BindView(R.id.appbar_title)
    TextView tvTitle;
    @BindView(R.id.wal_tv_title)
    TextView tvWalTitle;
    Handler handler = new Handler();
    /**
     * First hide_task entry kept by showHideTask. Its id goes to loadRewardVideo from the
     * sign-success dialog, and its name labels that dialog's video button.
     */
    NewTaskList.ListBean.DailyTaskBean hideTask = null;
    /**
     * 底部广告
     */
    NewTaskList.ListBean.DailyTaskBean popupTask = null;
    /**
     * task_type of a reward task started by onRewardTaskClick. 0 means none; any other value makes
     * afterLogin call startTask again with taskId.
     */
    int pendingTaskType = 0;
    /**
     * Screen width in pixels, read in initData. The invite banner height is 0.193 of it, e.g. 1080
     * gives (int) 208.44 = 208.
     */
    private int screenWidth = 0;
    /**
     * Coin amount the sign-success dialog shows. It is set from a sign cell just before
     * presenter2.signIn, or from the signed cell in checkAutoSign.
     */
    private String points = "0";
    OneClickLoginManager loginManager = null;
    /**
     * Set when a logged-out user taps today's cell, so afterLogin performs the sign-in once the
     * login event arrives.
     */
    private boolean pendingSignIn = false;
    /**
     * Becomes true once checkAutoSign has shown the success dialog, so later list refreshes in
     * this activity skip it.
     */
    private boolean refreshed = false;

    /**
     * Injects this activity's dependencies through the activity component.
     */
    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectSignScoreTaskActivity(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignScoreTaskActivity.class));
    }

    /**
     * Same as start(Context) but also puts the given value as the "type" string extra.
     */
    public static void start(Context context, String type) {
        context.startActivity(new Intent(context, SignScoreTaskActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering with the event bus here, paired with unregistering in onDestroy, lets
        // updataCode and afterLogin receive their tagged events for the activity's lifetime.
        // initData attaches both adapters before initViews creates the dialog and login manager.
        super.onCreate(savedInstanceState);
        //注册event
        com.event.bus.EventBus.get().register(this);
        ReadTrackingHelper.register(this);
        StatusBarUtil.setLightStatusBar(this);
        initData();
        initViews();
    }

    private void initViews() {
        DensityUtils.dpToPx(this, 230);
        // Places the scroll view below the app bar container. The title is then restyled as
        // centered, dark, bold 17sp text on a white bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, appbar_container.getId());
        scView.setLayoutParams(layoutParams);
        appbar_container.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tvTitle.getLayoutParams();
        lp.leftMargin = 0;
        lp.gravity = Gravity.CENTER;
        tvTitle.setLayoutParams(lp);
        tvTitle.setAlpha(1f);
        tvTitle.setTextColor(0xFF353535);
        tvTitle.setTextSize(17.0f);
        TextViewUtils.applyBoldFont(tvTitle);
        ivTitle.setVisibility(View.VISIBLE);
        ivTitle.setOnClickListener(this::onBackClick);
        // Created once and reused by showSignSuccessDialog. It must exist before showHideTask
        // runs, because that method sets its video button text.
        signSuccessDialog = new SignSuccessDialog(this);
        loginManager = OneClickLoginManager.getInstance(this);
        setupExtras();
        // Login is prepared here. startLoginFlow later calls startLogin on the same manager
        // instance.
        loginManager.prepareLogin();
    }

    void onBackClick(View v) {
        finish();
    }

    @com.event.bus.annotation.Subscribe(tags = @com.event.bus.annotation.Tag("bind_success"))
    public void updataCode(TaskPostEvent event) {
        if (event.getInvitionCode().equals("1")) {
            presenter2.reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.event.bus.EventBus.get().unregister(this);
    }

    private void initData() {
        screenWidth = ScreenUtils.getScreenWidth();
        adConfig = XApplication.getInstance().getAdConfig();
        // Both lists get their layout manager and adapter here, so later show* calls only have to
        // hand items to the adapters.
        initTaskList();
        initDayTaskList();
        // The invite banner keeps its default width and gets a height of 19.3% of the screen
        // width.
        NotchUtil.setViewSize(ivInvition, -1, (int) (screenWidth * 0.193));
        // The coin rule text is parsed as HTML from the string resource, so its markup is rendered
        // as styled text.
        tvScoreRule.setText(Html.fromHtml(getResources().getString(R.string.active_rule)));
        TextViewUtils.applyBoldFonts(newTask.getContext(), newTask, dayTask);
        TextViewUtils.applyGradientText(tvShopEnter);
    }

    @OnClick
    public void onclick(View view) {

        // Routes clicks for the coin shop, invite banner, coin rules, bottom ad and sign rules by
        // view id. Any other id falls to the default branch and is ignored.
        switch (view.getId()) {
            case R.id.llScoreEnter:
                trackBenefitEvent("clickBenefitsShop", "金币商城", "", null);
                PointActivity.start(this);
                break;
            case R.id.ivInvition:
                // The invite banner needs login. When logged in, it still does nothing until
                // showUserInfo has stored a user.
                if (!presenter2.isLoggedIn()) {
                    BaiduStatLogger.logLoginRegClick(this, "个人中心登录");
                    startLoginFlow();
                    return;
                }
                if (user != null) {
                    trackBenefitEvent("clickBenefitsInvite", "邀请好友", "", null);
                    WebViewActivity.startInviteWithTypeface(SignScoreTaskActivity.this, user);
                }
                break;
            case R.id.tvScoreRule:
                BaiduStatLogger.logRuleEvent(this, "金币规则");
                trackBenefitEvent("clickBenefitsRules", "金币规则", "", null);
                AppBrowserActivity.startWithTextTypeface(this, "http://m.book.novel-site.example/active_all/integral_v1/integralRule.html");
                break;
            case R.id.bottom_ad:
                // The bottom ad opens popupTask's link in WebViewActionActivity only after
                // showPopupTask has stored a task.
                if (null != popupTask) {
                    EventReporter.sendCountEvent(this, 0, "clickBenefitsBonusAd", "福利—拼手气领红包");
                    EventReporter.reportAdvertClick(this, "福利", "clickBenefitsBonusAd", "福利—拼手气领红包", null);
                    startActivity(new Intent(SignScoreTaskActivity.this, WebViewActionActivity.class).putExtra("url", popupTask.task_link_url));
                }
                break;
            case R.id.tvSignRule:
                trackBenefitEvent("clickBenefitsSignrules", "签到规则", "", null);
                new SignRuleDialog(this);
                break;
            default:
                break;
        }
    }

    void showPopupTask(NewTaskList task) {
        // Only the first popup_task entry is used. A null list, a null popup_task, or an empty
        // popup_task hides the bottom ad.
        if (task != null && task.list.popup_task != null && task.list.popup_task.size() != 0) {
            bottomAd.setVisibility(View.VISIBLE);
            popupTask = task.list.popup_task.get(0);
            Glide.with(this).load(popupTask.task_icon).apply(new RequestOptions().centerCrop()).into(bottomAd);
        } else {
            bottomAd.setVisibility(View.GONE);
        }
    }

    void showUserInfo(User user) {
        if (user != null) {
            this.user = user;
            // The counter animates from its current value to user.points only when they differ
            // after casting points to int. E.g. text "120" and points 150 animate 120 to 150,
            // while 150.0 against "150" leaves the counter alone. The counter text must parse as
            // an integer, or Integer.valueOf throws.
            if ((int) user.points != Integer.valueOf(tvScore.getText().toString().trim())) {
                tvScore.animateNumber(Float.valueOf(tvScore.getText().toString()), user.points, "%1$01.0f");
            }
            // user.days is written as plain text beside the sign row.
            tvSignDay.setText("" + user.days);
        }
    }

    private void setupExtras() {
    }

    /**
     * 一键登录，否则打开登录页
     */
    private void startLoginFlow() {
        if ("examplechannel".equals("examplechannel")) {
            showLoadingDialog();
            loginManager.startLogin();
        } else {
            LoginActivity.start(this);
        }
    }

    /**
     * Rebuilds the sign row from scratch, one cell per entry. Building today's cell may itself
     * send a sign-in. A null list leaves the row empty; a list whose inner list is null returns
     * before checkAutoSign.
     */
    void showSignList(SignList list, boolean enabled) {
        // Clearing first keeps repeated refreshes from stacking duplicate cells.
        llSignDetail.removeAllViews();
        SignList.Sign targetSign = null;
        if (list != null) {
            if (list.list == null) {
                return;
            }
            List<SignList.Sign> signLst = list.list;
            for (int i = 0; i < signLst.size(); i++) {
                if (signLst.get(i).isSigned == 1) {
                    targetSign = signLst.get(i);
                }
                // The last index becomes the chest cell, e.g. index 6 of seven entries gets isLast
                // true.
                if (i == signLst.size() - 1) {
                    View view = createSignItemView(signLst.get(i), true, i);
                    llSignDetail.addView(view, createItemLayoutParams());
                } else {
                    View view = createSignItemView(signLst.get(i), false, i);
                    llSignDetail.addView(view, createItemLayoutParams());
                }
            }
        }
        // Also called with a null list, in which case checkAutoSign does nothing.
        checkAutoSign(list, enabled);
    }

    /**
     * Shows the sign-success dialog at most once per day. It looks for a cell that is signed,
     * dated today, and belongs to a logged-in user, then compares the stored "refreshsign" day of
     * month with today's. E.g. on the 14th with 14 stored, nothing happens; with 13 stored and
     * enabled true, the dialog shows that cell's points and 14 is stored. With enabled false,
     * nothing is stored or flagged, so a later call can still show it.
     */
    private void checkAutoSign(SignList list, boolean enabled) {
        if (!refreshed && list != null) {
            if (list.list == null) {
                return;
            }
            List<SignList.Sign> signLst = list.list;
            for (int i = 0; i < signLst.size(); i++) {
                if (signLst.get(i).isSigned == 1 && isSameDay(signLst.get(i).date) && presenter2.isLoggedIn()) {
                    // 每天只弹一次签到成功
                    if (SpHelper.getInstance().getInt("refreshsign") != Calendar.getInstance().get(Calendar.DATE)) {
                        if (enabled) {
                            points = signLst.get(i).point;
                            showSignSuccessDialog();
                            SpHelper.getInstance().putInt("refreshsign", Calendar.getInstance().get(Calendar.DATE));
                            refreshed = true;
                        }
                    }
                }
            }
        }
    }

    LinearLayout.LayoutParams createItemLayoutParams() {
        // Width 0 with weight 1 splits the row evenly among the cells, e.g. seven cells each take
        // a seventh.
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    }

    /**
     * Inflates one sign cell and styles it by state. The last cell shows a chest without a coin
     * amount; signed cells are red with a check; unsigned cells are grey. Today's cell is restyled
     * red afterwards. If not yet signed, it pulses, and its tap either signs in or starts login
     * with pendingSignIn set. Day labels are position plus one followed by 天, so position 0 reads
     * "1天".
     */
    View createSignItemView(SignList.Sign sign, boolean isLast, int position) {
        // Inflated without a parent. showSignList supplies the layout params from
        // createItemLayoutParams when adding it.
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_sign_ok, null);
        TextView tvDay = (TextView) view.findViewById(R.id.tvDay);
        TextView tvScNum = (TextView) view.findViewById(R.id.tvScNum);
        LinearLayout rlSignToday = (LinearLayout) view.findViewById(R.id.rlSignToday);
        ImageView ivPoint = (ImageView) view.findViewById(R.id.ivPoint);
        RelativeLayout rlScore = (RelativeLayout) view.findViewById(R.id.rlScore);
        LinearLayout rlItem = (LinearLayout) view.findViewById(R.id.rlItemSign);
        ImageView ivSignOk = (ImageView) view.findViewById(R.id.ivSignOk);
        tvScNum.setText("+" + sign.point);
        // The last cell hides its coin amount and draws the chest whether or not it is signed.
        if (isLast) {
            tvScNum.setVisibility(View.GONE);
            ivPoint.setBackgroundResource(R.drawable.treasure_chest);
            rlItem.setBackgroundResource(R.drawable.bg_f2f2f2_5);
            tvDay.setTextColor(Color.parseColor("#8E9598"));
        } else {
            if (sign.isSigned == 1) {
                ivPoint.setBackgroundResource(R.drawable.circle_fff);
                rlItem.setBackgroundResource(R.drawable.shape_lg_ff0000_ff4808_5);
                tvDay.setTextColor(getResources().getColor(R.color.white));
                ivSignOk.setVisibility(View.VISIBLE);
            } else {
                rlItem.setAlpha(1f);
                tvScNum.setTextColor(Color.parseColor("#8E9598"));
                ivPoint.setBackgroundResource(R.drawable.circle_fff);
                rlItem.setBackgroundResource(R.drawable.bg_f2f2f2_5);
                tvDay.setTextColor(Color.parseColor("#8E9598"));
                ivSignOk.setVisibility(View.GONE);
            }
            tvScNum.setVisibility(View.VISIBLE);
        }
        // Today's cell overrides the colors chosen above, whatever its signed state. For the last
        // cell it keeps the chest icon.
        if (isSameDay(sign.date)) {
            tvDay.setText(position + 1 + "天");
            tvDay.setTextSize(12);
            if (isLast) {
                ivPoint.setBackgroundResource(R.drawable.treasure_chest);
            } else {
                ivPoint.setBackgroundResource(R.drawable.circle_fff);
            }
            rlItem.setBackgroundResource(R.drawable.shape_lg_ff0000_ff4808_5);
            tvDay.setTextColor(getResources().getColor(R.color.white));
            // Already signed today: any animation is cleared and no click listener is attached.
            if (sign.isSigned == 1) {
                rlScore.clearAnimation();
            } else {
                Animation scale = AnimationUtils.loadAnimation(this, R.anim.scale_enlarge);
                rlItem.startAnimation(scale);
                // For a logged-in user, building an unsigned today cell sends signIn directly,
                // with points taken from this cell first so the success dialog shows them.
                if (presenter2.isLoggedIn()) {
                    points = sign.point;
                    trackBenefitEvent("clickBenefitsSignin", "福利签到", "", null);
                    presenter2.signIn();
                }
                rlSignToday.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-out tap records pendingSignIn so afterLogin can sign in once
                        // login completes. A logged-in tap signs in the same way as the automatic
                        // path above.
                        if (!presenter2.isLoggedIn()) {
                            BaiduStatLogger.logLoginRegClick(SignScoreTaskActivity.this, "个人中心登录");
                            pendingSignIn = true;
                            startLoginFlow();
                        } else {
                            points = sign.point;
                            trackBenefitEvent("clickBenefitsSignin", "福利签到", "", null);
                            presenter2.signIn();
                        }
                    }
                });
            }
        } else {
            tvDay.setTextSize(11);
            tvDay.setText(position + 1 + "天");
        }
        return view;
    }

    public void showSignSuccessDialog() {
        // The listener is set again on every call. The video button requests a reward video for
        // hideTask's id when showHideTask has supplied one; otherwise it only shows a toast.
        signSuccessDialog.setListener(new SignSuccessDialog.SignSuccessListener() {
            @Override
            public boolean onVideoClick() {
                if (hideTask != null) {
                    trackBenefitEvent("clickBenefitsSigninVideock", "签到看视频按钮", "", null);
                    presenter2.loadRewardVideo(hideTask.task_id);
                } else {
                    showToast("暂未获取到任务列表");
                }
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });
        // points is shown only if the dialog is not already up. A second call while it is showing
        // changes nothing visible.
        if (!signSuccessDialog.isShowing()) {
            signSuccessDialog.show(points);
        }
    }

    boolean isSameDay(long time) {
        // time is in seconds and is scaled to milliseconds. Only the two day-of-year numbers are
        // compared, e.g. day 45 against day 45 is true.
        return DateUtil.getDayOfYear(System.currentTimeMillis()) == DateUtil.getDayOfYear(time * 1000);
    }

    public void showVideoReward(String id, String points) {
        // A non-empty id reports and rewards hideTask, the sign-in video. An empty id, which
        // onVideoAdClick passes to loadRewardVideo, uses videoTask instead. The chosen task must
        // already be set, and points is what the DailyRewardPopup shows.
        if (!id.equals("")) {
            trackVideoEvent(hideTask.task_name, points, hideTask.task_id, "签到观看完视频上报", "clickBenefitsSigninVideo");
        } else {
            trackVideoEvent(videoTask.task_name, points, videoTask.task_id, "福利小视频观看完视频上报", "clickBenefitsVideo");
        }
        new DailyRewardPopup(SignScoreTaskActivity.this, !id.equals("") ? hideTask : videoTask, points);
    }

    /**
     * Sends one action to both reporting channels. The first is a bean event with page "福利", type
     * "13", the points id and, when a task is given, its name and id. The second is a count event
     * with the same name and label.
     */
    public void trackBenefitEvent(String event_name, String nick_name, String welfare_points_id, NewTaskList.ListBean.DailyTaskBean task) {
        ParamAttr param_attr = new ParamAttr();
        param_attr.type = "13";
        param_attr.event_name = event_name;
        param_attr.page_name = "福利";
        param_attr.nick_name = nick_name;
        if (task != null) {
            param_attr.welfare_task_name = task.task_name;
            param_attr.welfare_task_id = task.task_id;
        }
        param_attr.welfare_points_id = welfare_points_id;
        EventReporter.reportBeanEvent(this, "福利页面", event_name, nick_name, param_attr);
        EventReporter.sendCountEvent(this, 0, event_name, nick_name);
    }

    /**
     * Like trackBenefitEvent, but the points go into welfare_points_id, advert_show is "2", and
     * the count event is sent before the bean event.
     */
    private void trackVideoEvent(String task_name, String points, String task_id, String nickname, String event_name) {
        ParamAttr attr = new ParamAttr();
        attr.welfare_task_name = task_name;
        attr.welfare_points_id = points;
        attr.welfare_task_id = task_id;
        attr.advert_show = "2";
        attr.type = "13";
        attr.event_name = event_name;
        attr.page_name = "福利";
        attr.nick_name = nickname;
        EventReporter.sendCountEvent(this, 0, event_name, nickname);
        EventReporter.reportBeanEvent(this, "福利", event_name, nickname, attr);
    }

    @com.event.bus.annotation.Subscribe(tags = @com.event.bus.annotation.Tag("after_login"))
    public void afterLogin(UserInfo ev) {

        if (pendingSignIn) {
            trackBenefitEvent("clickBenefitsSignin", "福利签到", "", null);
            presenter2.signIn();
        }
        if (pendingTaskType != 0) {
            presenter2.startTask(pendingTaskType, taskId);
        }
    }

    public void initTaskList() {
        // Both axes report no scrolling, so the daily list never scrolls on its own.
        taskLst.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        taskLst.setAdapter(getTaskAdapter());
    }

    public void initDayTaskList() {
        // Same non-scrolling setup as initTaskList, applied to the new-task list.
        dayTaskLst.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        dayTaskLst.setAdapter(getDayTaskAdapter());
    }

    protected BaseRecyclerAdapter getTaskAdapter() {
        // Created with type 0, which makes its holders measure their divider against this
        // adapter's data.
        if (taskAdapter == null) {
            taskAdapter = new TaskAdapter(taskLst, 0);
        }
        return taskAdapter;
    }

    protected BaseRecyclerAdapter getDayTaskAdapter() {
        // Created with type 1, so its holders check this adapter's size for the last row.
        if (dayTaskAdapter == null) {
            dayTaskAdapter = new TaskAdapter(dayTaskLst, 1);
        }
        return dayTaskAdapter;
    }

    void showNewTasks(NewTaskList list) {
        // list.list.new_task must be non-null. An empty list hides the whole new-task section;
        // otherwise its items go to the new-task adapter.
        if (list.list.new_task.size() == 0) {
            llNewTask.setVisibility(View.GONE);
        } else {
            llNewTask.setVisibility(View.VISIBLE);
            getDayTaskAdapter().setItems(list.list.new_task);
        }
    }

    void showHideTask(NewTaskList list) {
        // Keeps only the first hide_task entry and puts its name on the success dialog's video
        // button. With no entries, hideTask keeps its earlier value.
        if (list != null && list.list.hide_task != null && list.list.hide_task.size() != 0) {
            hideTask = list.list.hide_task.get(0);
            signSuccessDialog.setSeeVideoText(hideTask.task_name);
        }
    }

    void showDailyTasks(NewTaskList list) {
        // daily_task fills the main list. read_task is only kept in readTasks.
        readTasks = list.list.read_task;
        getTaskAdapter().setItems(list.list.daily_task);
    }

    void showInviteBanner(NewTaskList list) {
        // A null or empty adver_url hides the invite banner. Otherwise the image loads with its
        // corners rounded by CornerTransform with 3.
        if (list.list.adver_url != null && !list.list.adver_url.equals("")) {
            ivInvition.setVisibility(View.VISIBLE);
            Glide.with(ivInvition.getContext()).load(list.list.adver_url)
                    .apply(new RequestOptions().transform(new CornerTransform(ivInvition.getContext(), 3)))
                    .into(ivInvition);
        } else {
            ivInvition.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter used by both lists. type 0 marks the daily list and 1 the new-task list, and each
     * holder it creates receives that type. Every row uses item_task_score and item type 0.
     */
    class TaskAdapter extends BaseRecyclerAdapter {
        int type = 1;

        public TaskAdapter(RecyclerView recyclerView, int type) {
            super(recyclerView);
            this.type = type;
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_task_score;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view, int viewType) {
            return createTaskHolder(view, viewType);
        }

        protected TaskHolder createTaskHolder(View rootView, int viewType) {
            return new TaskHolder(rootView, type);
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder baseViewHolder, int type, int rawPosition, boolean isSettling) {
            bindTaskHolder((TaskHolder) baseViewHolder, type, rawPosition, isSettling);
        }

        protected void bindTaskHolder(TaskHolder viewHolder, int viewType, int position, boolean fromInit) {
            viewHolder.bindTask((ListBean.DailyTaskBean) this.getData().get(viewType), viewType);
        }
    }

    /**
     * Row view for one task. type is copied from the adapter. currentTask and position serve only
     * the countdown of type 10 rows.
     */
    class TaskHolder extends BaseViewHolder {
        @BindView(R.id.tvTaskDes)
        TextView tvTaskDes;
        @BindView(R.id.tvTaskScore)
        TextView tvTaskScore;
        @BindView(R.id.tvTaskTag)
        TextView tvTaskTag;
        @BindView(R.id.ivTask)
        ImageView ivTask;
        @BindView(R.id.ivLine)
        ImageView ivLine;
        int type = 0;
        @BindView(R.id.pb_task)
        ProgressBar pb_task;
        @BindView(R.id.tv_task_progress)
        TextView tv_task_progress;
        @BindView(R.id.tvTaskProg)
        TextView tvTaskProg;

        /**
         * Task being counted down and its row position, both set while binding a type 10 task and
         * read by countDownRunnable.
         */
        ListBean.DailyTaskBean currentTask = null;
        int position = 0;
        // 倒计时每秒刷新一次
        Runnable countDownRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick lowers task_down_time by one second and asks the daily adapter to
                // rebind that row. The rebind calls startCountDown, which posts the next tick, so
                // the loop runs through binding. At 0 the runnable removes itself, and the rebind
                // shows the normal button.
                if (currentTask != null) {
                    currentTask.task_down_time -= 1;
                    getTaskAdapter().notifyItemChanged(position);
                    if (currentTask.task_down_time <= 0) {
                        handler.removeCallbacks(countDownRunnable);
                    }
                }
            }
        };

        public TaskHolder(View itemView, int type) {
            super(itemView);
            this.type = type;
        }

        @Override
        public void onBind(Object o, int position) {
            bindTask((ListBean.DailyTaskBean) o, position);
        }

        @Override
        public void bindData(Object o) {
            bindTask((ListBean.DailyTaskBean) o);
        }

        public void bindTask(ListBean.DailyTaskBean task) {

        }

        /**
         * Fills a row from a task: the title as HTML, the remark, the reward text, the divider,
         * read progress, the icon and the action button. Types 18 and 10 use obtain_points for the
         * reward and the rest use task_points, e.g. "+20金币".
         */
        public void bindTask(final ListBean.DailyTaskBean task, int position) {
            int task_type = task.task_type;
            tvTaskDes.setText(Html.fromHtml(task.task_name));
            tvTaskScore.setText(task.task_remark);
            tvTaskProg.setVisibility(View.VISIBLE);
            if (task_type == 18 || task_type == 10) {
                tvTaskProg.setText("+" + task.obtain_points + "金币");
            } else {
                tvTaskProg.setText("+" + task.task_points + "金币");
            }
            tvTaskScore.setVisibility(View.VISIBLE);
            // The divider is hidden on the last row of this holder's own list. Type 0 checks the
            // daily adapter's size; any other type checks the new-task adapter.
            if (type == 0) {
                if (getTaskAdapter().getData().size() - 1 == position) {
                    ivLine.setVisibility(View.GONE);
                } else {
                    ivLine.setVisibility(View.VISIBLE);
                }
            } else if (getDayTaskAdapter().getData().size() - 1 == position) {
                ivLine.setVisibility(View.GONE);
            } else {
                ivLine.setVisibility(View.VISIBLE);
            }

            // Types 20, 18 and 10 show read progress when both counts are numeric and the total is
            // not 0. E.g. "3" and "5" give a bar at 3 of max 5 and the text "3/5". Other types
            // hide a bar left visible by a recycled row.
            if ((task_type == 20 || task_type == 18 || task_type == 10)
                    && DateUtil.isNumeric(task.task_read_num) && DateUtil.isNumeric(task.task_read_total)) {
                int readNum = Integer.valueOf(task.task_read_num);
                int readTotal = Integer.valueOf(task.task_read_total);
                if (readTotal != 0) {
                    pb_task.setVisibility(View.VISIBLE);
                    tv_task_progress.setVisibility(View.VISIBLE);
                    pb_task.setMax(readTotal);
                    pb_task.setProgress(readNum);
                    tv_task_progress.setText(task.task_read_num + "/" + task.task_read_total);
                }

            } else {
                if (pb_task.getVisibility() == View.VISIBLE) {
                    pb_task.setVisibility(View.GONE);
                    tv_task_progress.setVisibility(View.GONE);
                }
            }
            // An empty icon keeps whatever image the view already shows.
            if (!TextUtils.isEmpty(task.task_icon)) {
                Glide.with(itemView.getContext()).load(task.task_icon).apply(new RequestOptions().centerCrop())
                        .transition(DrawableTransitionOptions.withCrossFade()).into(ivTask);
            }
            // Done tasks get the grey, disabled "已完成" button. Clearing the shader removes gradient
            // text the view may still carry from an earlier bind.
            if (task.is_done == 1) {
                tvTaskProg.setVisibility(View.GONE);
                tvTaskTag.setText("已完成");
                tvTaskTag.setEnabled(false);
                tvTaskTag.setBackgroundResource(R.drawable.shape_f2f2f2_25);
                tvTaskTag.setTextColor(getResources().getColor(R.color.color_8e9598));
                tvTaskTag.getPaint().setShader(null);
                tvTaskTag.invalidate();
            } else {
                tvTaskTag.setEnabled(true);
                tvTaskTag.setText("去完成");
                tvTaskTag.setBackgroundResource(R.drawable.shadow_complete_btn);
                tvTaskTag.setTextColor(getResources().getColor(R.color.white));

                // Each type attaches its own click action; most check login first and start the
                // login flow when logged out. Types not listed get no new listener here.
                switch (task_type) {
                    case 14:
                        tvTaskTag.setOnClickListener(v -> onProfileLabelClick(task, v));
                        break;
                    case 20:
                        tvTaskScore.setVisibility(View.GONE);
                        // A full read count claims the reward via startTask, e.g. "5" of "5". A
                        // partial count, or "0" of "0", opens the shelf tab instead.
                        if (task.task_read_num.equals(task.task_read_total) && !task.task_read_num.equals("0")) {
                            tvTaskTag.setText("领取");
                            tvTaskTag.setOnClickListener(v -> onTaskListClick(task, v));
                        } else {
                            tvTaskTag.setOnClickListener(v -> onShelfClick(task, v));
                        }
                        break;
                    case 17:
                        tvTaskTag.setOnClickListener(v -> onMainTabClick(task, v));
                        break;
                    case 10:
                        // The position is stored before the countdown starts, so each tick rebinds
                        // this row.
                        this.position = position;
                        startCountDown(task, tvTaskTag);
                        tvTaskTag.setOnClickListener(v -> onVideoAdClick(task, v));
                        break;
                    case 16:
                        tvTaskTag.setText("去领取");
                        tvTaskTag.setOnClickListener(v -> onRewardTaskClick(task, v));
                        break;
                    case 27:
                        tvTaskProg.setVisibility(View.GONE);
                        tvTaskTag.setOnClickListener(v -> openTaskWeb(task, v));
                        break;
                    case 28:
                        tvTaskProg.setVisibility(View.GONE);
                        tvTaskTag.setOnClickListener(v -> openAppletTask(task, v));
                        break;
                    case 2:
                        tvTaskTag.setText("去阅读");
                        tvTaskTag.setOnClickListener(v -> onReadClick(task, v));
                        break;
                    case 3:
                        tvTaskTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!presenter2.isLoggedIn()) {
                                    startLoginFlow();
                                } else {
                                    BaiduStatLogger.logDailyTaskClick(SignScoreTaskActivity.this, task.task_name);
                                    MainActivity.startRestore(SignScoreTaskActivity.this);
                                    SignScoreTaskActivity.this.finish();
                                }
                            }
                        });
                        break;
                    case 8:
                        tvTaskTag.setOnClickListener(v -> onInviteCodeClick(task, v));
                        break;
                    case 11:
                        tvTaskTag.setText("去邀请");
                        tvTaskTag.setOnClickListener(v -> onInviteClick(task, v));
                        break;
                    case 15:
                        tvTaskTag.setOnClickListener(v -> onProfileTagClick(task, v));
                        break;
                    case 21:
                        tvTaskTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!presenter2.isLoggedIn()) {
                                    BaiduStatLogger.logDailyTaskClick(SignScoreTaskActivity.this, task.task_name);
                                    startLoginFlow();
                                } else {
                                    PersonDataActivity.fixInputMethodLeak(SignScoreTaskActivity.this);
                                }
                            }
                        });
                        break;
                    case 23:
                        tvTaskTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!presenter2.isLoggedIn()) {
                                    BaiduStatLogger.logDailyTaskClick(SignScoreTaskActivity.this, task.task_name);
                                    startLoginFlow();
                                } else {
                                    presenter2.startTask(task.task_type, task.task_id);
                                }
                            }
                        });
                        break;
                    case 25:
                        tvTaskProg.setVisibility(View.GONE);
                        tvTaskTag.setOnClickListener(v -> onCurrencyWebClick(task, v));
                        break;
                    case 19:
                        tvTaskTag.setOnClickListener(v -> onBonusAdClick(task, v));
                        break;
                    case 18:
                        tvTaskTag.setOnClickListener(v -> onHomeClick(task, v));
                        break;
                    case 26:
                        tvTaskProg.setVisibility(View.GONE);
                        tvTaskTag.setText("去看看");
                        tvTaskTag.setOnClickListener(v -> onCouponClick(task, v));
                        break;
                    default:
                        break;
                }
                // 任务标签显示
                tvTaskProg.setVisibility(View.GONE);
                tvTaskTag.setVisibility(View.VISIBLE);
                tvTaskTag.setBackgroundResource(R.drawable.shape_lg_ff0000_ff4808_3_14);
                // This runs after the switch, so for unfinished tasks it replaces labels set
                // there, such as "去阅读", with the coin amount, e.g. "20金币". When task_points is "0"
                // the label becomes "去看看". Type 10 keeps its countdown or state text unless its
                // points are "0".
                if (task.is_done != 1) {
                    if ("0".equals(task.task_points)) {
                        tvTaskTag.setText("去看看");
                    } else if (10 != task_type) {
                        tvTaskTag.setText(task.task_points + "金币");
                    }
                }
                // Gradient text is applied only when the paint has no shader yet, so a rebound row
                // keeps the one it already has.
                if (tvTaskTag.getPaint().getShader() == null) {
                    TextViewUtils.applyGradientText(tvTaskTag);
                }
            }
        }

        /**
         * A logged-in tap returns to the main screen and closes this page.
         */
        final void onReadClick(final ListBean.DailyTaskBean task, View view) {
            if (!presenter2.isLoggedIn()) {
                startLoginFlow();
            } else {
                BaiduStatLogger.logDailyTaskClick(SignScoreTaskActivity.this, task.task_name);
                tvTaskTag.setEnabled(true);
                MainActivity.startRestore(SignScoreTaskActivity.this);
                SignScoreTaskActivity.this.finish();
            }
        }

        /**
         * The task is remembered in pendingBindTask before BindCodeActivity opens for it.
         */
        final void onInviteCodeClick(final ListBean.DailyTaskBean task, View view) {
            if (!presenter2.isLoggedIn()) {
                BaiduStatLogger.logDailyTaskClick(SignScoreTaskActivity.this, task.task_name);
                startLoginFlow();
            } else {
                pendingBindTask = task;
                BindCodeActivity.start(SignScoreTaskActivity.this, task);
            }
        }

        /**
         * Requests a reward video with an empty id, which showVideoReward maps back to videoTask.
         * With adConfig null, a logged-in tap does nothing.
         */
        final void onVideoAdClick(final ListBean.DailyTaskBean task, View view) {
            if (!presenter2.isLoggedIn()) {
                startLoginFlow();
            } else if (adConfig != null) {
                BaiduStatLogger.logDailyTaskClick(SignScoreTaskActivity.this, task.task_name);
                trackBenefitEvent("clickBenefitsVideoAd", "福利—观看小视频点击", "", null);
                videoTask = task;
                presenter2.loadRewardVideo("");
            }
        }

        final void onInviteClick(final ListBean.DailyTaskBean task, View view) {
            if (!presenter2.isLoggedIn()) {
                startLoginFlow();
            } else {
                BaiduStatLogger.logDailyTaskClick(SignScoreTaskActivity.this, task.task_name);
                WebViewActivity.startInvite(SignScoreTaskActivity.this, user);
            }
        }

        /**
         * Both profile task types log the click and go through openPersonData, which does the
         * login check.
         */
        final void onProfileLabelClick(final ListBean.DailyTaskBean task, View view) {
            BaiduStatLogger.logDailyTaskClick(SignScoreTaskActivity.this, task.task_name);
            openPersonData();
        }

        final void onProfileTagClick(final ListBean.DailyTaskBean task, View view) {
            BaiduStatLogger.logDailyTaskClick(SignScoreTaskActivity.this, task.task_name);
            openPersonData();
        }

        /**
         * The task type and id are recorded before the start, so afterLogin can start the same
         * task again on a later login event.
         */
        final void onRewardTaskClick(final ListBean.DailyTaskBean task, View view) {
            if (!presenter2.isLoggedIn()) {
                BaiduStatLogger.logDailyTaskClick(SignScoreTaskActivity.this, task.task_name);
                BaiduStatLogger.logLoginRegClick(SignScoreTaskActivity.this, "个人中心登录");
                startLoginFlow();
            } else {
                pendingTaskType = task.task_type;
                taskId = task.task_id;
                presenter2.startTask(task.task_type, task.task_id);
            }
        }

        final void onMainTabClick(final ListBean.DailyTaskBean task, View view) {
            if (!presenter2.isLoggedIn()) {
                startLoginFlow();
            } else {
                BaiduStatLogger.logDailyTaskClick(SignScoreTaskActivity.this, task.task_name);
                MainActivity.startRestore(SignScoreTaskActivity.this);
                SignScoreTaskActivity.this.finish();
            }
        }

        /**
         * Unlike onMainTabClick, this logs before the login check and opens the main screen
         * without closing this page.
         */
        final void onHomeClick(final ListBean.DailyTaskBean task, View view) {
            BaiduStatLogger.logDailyTaskClick(SignScoreTaskActivity.this, task.task_name);
            if (!presenter2.isLoggedIn()) {
                BaiduStatLogger.logLoginRegClick(SignScoreTaskActivity.this, "个人中心登录");
                startLoginFlow();
            } else {
                MainActivity.startRestore(SignScoreTaskActivity.this);
            }
        }

        /**
         * The red-packet task opens its link in CurrencyWebActivity with the task's title and a
         * task extra of "19".
         */
        final void onBonusAdClick(final ListBean.DailyTaskBean task, View view) {
            BaiduStatLogger.logDailyTaskClick(SignScoreTaskActivity.this, task.task_name);
            if (!presenter2.isLoggedIn()) {
                BaiduStatLogger.logLoginRegClick(SignScoreTaskActivity.this, "个人中心登录");
                startLoginFlow();
            } else {
                EventReporter.sendCountEvent(SignScoreTaskActivity.this, 0, "clickBenefitsBonusAd", "福利—拼手气领红包");
                EventReporter.reportAdvertClick(SignScoreTaskActivity.this, "福利", "clickBenefitsBonusAd", "福利—拼手气领红包", null);
                startActivity(new Intent(SignScoreTaskActivity.this,
                        CurrencyWebActivity.class).putExtra("url", task.task_link_url).putExtra("title", task.task_name).putExtra("task", "19"));
            }
        }

        /**
         * Claims a finished reading task with no login check. bindTask offers this button only
         * when the read count is full.
         */
        final void onTaskListClick(final ListBean.DailyTaskBean task, View view) {
            trackBenefitEvent("clickBenefitsTask", "福利任务列表", "", task);
            presenter2.startTask(task.task_type, task.task_id);
        }

        /**
         * Reading tasks that are not yet full send a logged-in user to the shelf tab of the main
         * screen.
         */
        final void onShelfClick(final ListBean.DailyTaskBean task, View view) {
            trackBenefitEvent("clickBenefitsTask", "福利任务列表", "", task);
            if (!presenter2.isLoggedIn()) {
                startLoginFlow();
            } else {
                MainActivity.startShelfTab(SignScoreTaskActivity.this);
            }
        }

        /**
         * Opens the task link in CurrencyWebActivity with the same extras as the red-packet task,
         * after tracking and a login check.
         */
        final void onCurrencyWebClick(final ListBean.DailyTaskBean task, View view) {
            trackBenefitEvent("clickBenefitsTask", "福利任务列表", "", task);
            if (!presenter2.isLoggedIn()) {
                startLoginFlow();
            } else {
                startActivity(new Intent(SignScoreTaskActivity.this, CurrencyWebActivity.class).putExtra("url", task.task_link_url).putExtra("title", task.task_name).putExtra("task", "19"));
            }
        }

        /**
         * The coupon task reports an advert click and opens its link in WebViewActionActivity.
         */
        final void onCouponClick(final ListBean.DailyTaskBean task, View view) {
            if (!presenter2.isLoggedIn()) {
                startLoginFlow();
            } else {
                EventReporter.sendCountEvent(SignScoreTaskActivity.this, 0, "clickBenefitsCoupon", "领取百元优惠券");
                EventReporter.reportAdvertClick(SignScoreTaskActivity.this, "福利列表", "clickBenefitsCoupon", "领取百元优惠券", null);
                startActivity(new Intent(SignScoreTaskActivity.this, WebViewActionActivity.class).putExtra("url", task.task_link_url).putExtra("title", task.task_name).putExtra("task", "19"));
            }
        }

        /**
         * Same flow as onCurrencyWebClick, used for type 27 tasks.
         */
        private void openTaskWeb(final ListBean.DailyTaskBean task, View view) {
            trackBenefitEvent("clickBenefitsTask", "福利任务列表", "", task);
            if (!presenter2.isLoggedIn()) {
                startLoginFlow();
            } else {
                startActivity(new Intent(SignScoreTaskActivity.this, CurrencyWebActivity.class).putExtra("url", task.task_link_url).putExtra("title", task.task_name).putExtra("task", "19"));
            }
        }

        /**
         * Opens the task's mini program by applet_id and jump_url without a login check.
         */
        private void openAppletTask(final ListBean.DailyTaskBean task, View view) {
            trackBenefitEvent("clickBenefitsTask", "福利任务列表", "", task);
            WeChatMiniAppLauncher.openMiniApp(task.applet_id, task.jump_url);
        }

        /**
         * Only type 10 tasks count down. This holder's pending tick is removed first, so a rebind
         * queues at most one. With time left, the button is disabled and shows the remaining time
         * formatted by formatMinutesSeconds, and a tick is posted 1 s later. At 0 it shows the
         * done or to-do state instead.
         */
        private void startCountDown(final ListBean.DailyTaskBean task, final TextView tvTaskTag) {
            handler.removeCallbacks(countDownRunnable);
            if (task.task_type == 10) {
                if (task.task_down_time == 0) {
                    setTaskTagState(task, tvTaskTag);
                    handler.removeCallbacks(countDownRunnable);
                } else {
                    currentTask = task;
                    tvTaskTag.setTextColor(getResources().getColor(R.color.color_222222));
                    tvTaskTag.setBackgroundResource(R.drawable.shape_welfare_see_video);
                    tvTaskTag.setText(TimeUtils.formatMinutesSeconds(task.task_down_time));
                    tvTaskTag.setEnabled(false);
                    handler.postDelayed(countDownRunnable, 1000);
                }
            }
        }

        /**
         * Gives the same two looks as bindTask's done and to-do buttons, except that the done text
         * here is white.
         */
        private void setTaskTagState(ListBean.DailyTaskBean task, TextView tvTaskTag) {
            if (task.is_done == 1) {
                tvTaskTag.setText("已完成");
                tvTaskTag.setEnabled(false);
                tvTaskTag.setBackgroundResource(R.drawable.shape_f2f2f2_25);
                tvTaskTag.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvTaskTag.setEnabled(true);
                tvTaskTag.setText("去完成");
                tvTaskTag.setTextColor(getResources().getColor(R.color.white));
                tvTaskTag.setBackgroundResource(R.drawable.shadow_complete_btn);
            }
        }
    }

    // 去登录
    private void openPersonData() {
        // Logged-out users start the login flow. Others go through
        // PersonDataActivity.fixInputMethodLeak.
        if (!presenter2.isLoggedIn()) {
            BaiduStatLogger.logLoginRegClick(this, "个人中心登录");
            startLoginFlow();
        } else {
            PersonDataActivity.fixInputMethodLeak(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so the share library receives them as well.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
