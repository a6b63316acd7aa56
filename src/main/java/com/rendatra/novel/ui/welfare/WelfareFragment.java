/*
 * Drives the welfare page: a header bar that fades in on scroll, a row of daily sign-in cells, two
 * task lists and promotional images, all filled by calls from the presenter into the show methods.
 * Most actions check login first. While the user is logged out, a tap on today's sign-in cell or
 * on a type-16 task is stored in pendingSign or pendingType. afterLogin, delivered on the
 * "after_login" bus tag, replays it. TaskAdapter and TaskHolder choose a label and click action
 * for each task type and run a once-per-second countdown for type-10 tasks on the shared handler.
 * Bus registration happens in onCreate and is undone in onDestroy.
 */
package com.rendatra.novel.ui.welfare;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.di.FragmentInjector;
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
import com.rendatra.novel.utils.FormatUtils;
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
import com.x.mvp.appbrowser.AppBrowserActivity;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.util.DateUtil;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.util.Prefs;
import com.x.mvp.widget.image.CornerTransform;
import com.x.service.entity.ADConfig;
import com.x.service.entity.TaskPostEvent;
import com.x.service.entity.user.NewTaskList;
import com.x.service.entity.user.SignList;
import com.x.service.entity.user.UserInfo;

import java.util.Calendar;
import java.util.List;

public class WelfareFragment extends FragmentView<WelfarePresenter> {
    @BindView(R.id.bottom_ad)
    ImageView bottomAd;
    @BindView(R.id.appbar_container)
    FrameLayout appbar_container;
    @BindView(R.id.dayTask)
    TextView dayTask;
    @BindView(R.id.day_taskLst)
    RecyclerView dayTaskLst;
    @BindView(R.id.ivBgPic)
    ImageView ivBgPic;
    @BindView(R.id.ivInvition)
    ImageView ivInvition;
    @BindView(R.id.llNewTask)
    LinearLayout llNewTask;
    @BindView(R.id.llSignDetail)
    LinearLayout llSignDetail;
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
    /**
     * taskAdapter backs taskLst with listType 0 and dayTaskAdapter backs dayTaskLst with listType
     * 1; each is created on first use by its getter.
     */
    TaskAdapter taskAdapter;
    TaskAdapter dayTaskAdapter;
    List<NewTaskList.ListBean.DailyTaskBean> readTasks;
    NewTaskList.ListBean.DailyTaskBean bindCodeTask;
    /**
     * The type-10 task whose reward ad was requested with an empty source; onVideoReward logs it
     * and passes it to the popup when from is empty.
     */
    NewTaskList.ListBean.DailyTaskBean showVideoAd;
    String taskId;
    UserInfo.User user;
    SignSuccessDialog rewardDialog;
    /**
     * hideTask is the first hide_task entry of a loaded task list and supplies the reward dialog's
     * video button; popupTask is the first popup_task entry and is opened from bottom_ad.
     */
    NewTaskList.ListBean.DailyTaskBean hideTask = null;
    NewTaskList.ListBean.DailyTaskBean popupTask = null;
    /**
     * pendingType and taskId hold a task tapped while logged out; 0 means none is waiting, and
     * afterLogin resets it after starting the task.
     */
    int pendingType = 0;
    /**
     * One handler shared by the countdown of every TaskHolder.
     */
    Handler handler = new Handler();
    private ADConfig adConfig;
    private String token = "";
    /**
     * Points shown by the sign-in reward dialog; set from the tapped cell or from the signed day
     * that autoSignIn finds.
     */
    private String points = "0";
    OneClickLoginManager loginManager = null;
    /**
     * pendingSign keeps a logged-out tap on today's cell so afterLogin can sign; signRewarded
     * stops autoSignIn from showing the reward dialog more than once for this fragment instance.
     */
    private boolean pendingSign = false, signRewarded = false;

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getPresenter()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.event.bus.EventBus.get().register(this);
    }

    @Override
    protected void initView() {
        // Banner height is 19.3% of screen width: a 1080 px screen gives (int)(1080 * 0.193) = 208
        // px. showAdver applies the same sizing again when an image arrives.
        NotchUtil.setViewSize(ivInvition, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() * 0.193));
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Headers, lists, fonts and the reward dialog are set up on the first lazy load, not in
        // initView.
        initData();
    }

    protected void initData() {
        initHeader();
        initScrollListener();
        TextViewUtils.applyBoldFont(tvTitle);
        TextViewUtils.applyBoldFont(tvWalTitle);
        // showHideTask checks this dialog for null, so a task list that arrives earlier only
        // stores hideTask and does not label the dialog.
        rewardDialog = new SignSuccessDialog(getActivity());
    }

    private void initScrollListener() {
        // 230 dp in pixels is the scroll distance over which the bar goes from transparent to
        // opaque.
        int imageHeight = DensityUtils.dpToPx(getActivity(), 230.0F);
        scView.setOnScrollChangeListener((NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) ->
                onScrollChanged(imageHeight, v, scrollX, scrollY, oldScrollX, oldScrollY));
        // loginManager is assigned only here, so onVisibilityChanged does not call refreshData
        // before initData has run, and goLogin depends on this assignment.
        loginManager = OneClickLoginManager.getInstance(getActivity());
        refreshData();
        loginManager.prepareLogin();
    }

    final void onScrollChanged(int imageHeight, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With imageHeight 460 px, scrollY 115 gives alpha 0.25 and colour alpha (int)(255 * 0.25)
        // = 63; a scrollY of 460 or more keeps the bar fully opaque.
        float alpha = scrollY < imageHeight ? (float) scrollY / imageHeight : 1.0f;
        appbar_container.setBackgroundColor(Color.argb((int) (255 * alpha), 244, 241, 244));
        tvTitle.setAlpha(alpha);
    }

    @com.event.bus.annotation.Subscribe(tags = @com.event.bus.annotation.Tag("bind_success"))
    public void updataCode(TaskPostEvent s) {
        // Only an invitation code of "1" reloads; a null code would throw on equals.
        if (s.getInvitionCode().equals("1")) {
            presenter3.reload();
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible && loginManager != null) refreshData();
        // Signs automatically when the page becomes visible, once a sign list is loaded and
        // today's cell is not yet marked as signed.
        if (visible && presenter3 != null && presenter3.signList != null
                && !presenter3.signChecked) presenter3.doSign();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.event.bus.EventBus.get().unregister(this);
    }

    private void initHeader() {
        adConfig = XApplication.getInstance().getAdConfig();
        token = Prefs.getString(getActivity(), "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
        // getTaskAdapter, called from here, also turns off change animations on dayTaskLst.
        setupTaskList();
        setupDayTaskList();
        // The rule text is an HTML string resource that Html.fromHtml renders into styled text.
        tvScoreRule.setText(Html.fromHtml(getResources().getString(R.string.active_rule)));
        TextViewUtils.applyBoldFonts(newTask.getContext(), newTask, dayTask);
        TextViewUtils.applyGradientText(tvShopEnter);

    }

    @OnClick
    public void onclick(View view) {
        // Branches on the id of the clicked view; ids not listed do nothing.
        switch (view.getId()) {
            case R.id.llScoreEnter:
                logEvent("clickBenefitsShop", "积分商城", "", null);
                PointActivity.start(getActivity());
                break;
            case R.id.ivInvition:
                // A logged-out user goes to login instead; a logged-in user gets the invite page
                // only once showUser has stored a user.
                if (!presenter3.isLoggedIn()) {
                    BaiduStatLogger.logLoginRegClick(getActivity(), "个人中心登录");
                    goLogin();
                    break;
                }
                if (user != null) {
                    logEvent("clickBenefitsInvite", "邀请好友", "", null);
                    WebViewActivity.startInviteWithTypeface(getActivity(), user);
                }
                break;
            case R.id.tvScoreRule:
                BaiduStatLogger.logH5UrlClick(getActivity(), "活动规则");
                logEvent("clickBenefitsRules", "活动规则", "", null);
                AppBrowserActivity.startWithTextTypeface(getActivity(), "http://m.book.novelapp.example/active_all/integral_v1/integralRule.html");
                break;
            case R.id.bottom_ad:
                if (popupTask != null) {
                    EventReporter.sendCountEvent(getActivity(), 0L, "clickBenefitsBonusAd", "福利—拼手气领红包");
                    EventReporter.reportAdvertClick(getActivity(), "福利", "clickBenefitsBonusAd", "福利—拼手气领红包", null);
                    // A link whose "flag" query parameter is "new" needs a login, so for a
                    // logged-out user the URL goes to the main screen on "main_login_web".
                    // Otherwise the link opens directly. A null parameter value would throw on
                    // equals.
                    if (FormatUtils.getQueryParam(popupTask.task_link_url, "flag").equals("new") && !presenter3.isLoggedIn())
                        com.event.bus.EventBus.get().post("main_login_web", popupTask.task_link_url);
                    else
                        startActivity(new Intent(getActivity(), WebViewActionActivity.class).putExtra("url", popupTask.task_link_url));
                }
                break;
            case R.id.tvSignRule:
                logEvent("clickBenefitsSignrules", "签到规则", "", null);
                // The dialog is only constructed; no reference is kept.
                new SignRuleDialog(getActivity());
                break;
            default:
                break;
        }
    }

    void showUser(UserInfo.User user) {
        // When user is null or the activity is gone, the call is ignored and this.user keeps its
        // earlier value.
        if (user != null && getActivity() != null && !getActivity().isFinishing()) {
            this.user = user;
            // The current score text must parse as an int. With text "120" and user.points 150 the
            // number animates from 120 to 150; equal values skip the animation.
            if (Integer.valueOf(tvScore.getText().toString().trim()) != (int) user.points)
                tvScore.animateNumber(Float.valueOf(tvScore.getText().toString()), user.points, "%1$01.0f");
            // Appending "" passes a string rather than an int resource id to setText.
            tvSignDay.setText(user.days + "");
        }
    }

    void showSignList(SignList signList, boolean isInit) {
        // Cells are rebuilt from scratch on every call, so repeated loads do not add to the row.
        llSignDetail.removeAllViews();
        SignList.Sign unSignBean = null;
        if (signList != null && signList.list != null) {
            List<SignList.Sign> list = signList.list;
            int len = list.size();
            for (int i = 0; i < len; i++) {
                if (list.get(i).isSigned == 1) {
                    unSignBean = list.get(i);
                }
                // The last entry is drawn as the treasure-chest cell.
                if (i == len - 1) {
                    View view = createSignView(list.get(i), i, true);
                    // Width 0 with weight 1 gives each cell an equal share of the row.
                    llSignDetail.addView(view, createItemLayoutParams());
                } else {
                    View view = createSignView(list.get(i), i, false);
                    llSignDetail.addView(view, createItemLayoutParams());
                }
            }
        }
        // Runs even when signList or its list is null, in which case autoSignIn does nothing.
        autoSignIn(signList, isInit);

    }

    private void autoSignIn(SignList signList, boolean isInit) {
        // Once signRewarded is set, no later sign list in this fragment shows the dialog.
        if (!signRewarded)
            if (signList != null && signList.list != null) {
                List<SignList.Sign> list = signList.list;
                int len = list.size();
                for (int i = 0; i < len; i++) {
                    // Every condition must hold: the entry is signed and dated today, the user is
                    // logged in, the page is visible, this is an initial load, and the day of
                    // month stored under "refreshsign" differs from today's. Storing today's day
                    // of month afterwards keeps a second initial load on the same day from showing
                    // the dialog again.
                    if (list.get(i).isSigned == 1 && isToday(list.get(i).date) && presenter3.isLoggedIn() && isVisibleToUser()
                            && SpHelper.getInstance().getInt("refreshsign") != Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                            && isInit) {
                        points = list.get(i).point;
                        showRewardDialog();
                        SpHelper.getInstance().putInt("refreshsign", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                        signRewarded = true;
                    }
                }
            }
    }

    private void refreshData() {
    }


    /**
     * Starts login through loginManager, so initScrollListener must have run before any click
     * reaches this.
     */
    private void goLogin() {
        if ("novelapp".equals("novelapp")) {
            BaiduStatLogger.logLoginRegClick(getActivity(), "个人中心登录");
            loginManager.startLogin();
        } else {
            LoginActivity.start(getActivity());
        }
    }

    LinearLayout.LayoutParams createItemLayoutParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
    }

    View createSignView(SignList.Sign sign, final int index, boolean isTreasure) {
        // Inflated without a parent, so the cell's size comes from the params passed to addView in
        // showSignList.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_sign_ok, null);
        TextView tvDay = (TextView) view.findViewById(R.id.tvDay);
        TextView tvScNum = (TextView) view.findViewById(R.id.tvScNum);
        LinearLayout rlSignToday = view.findViewById(R.id.rlSignToday);
        ImageView ivPoint = view.findViewById(R.id.ivPoint);
        RelativeLayout rlScore = view.findViewById(R.id.rlScore);
        LinearLayout rlItemSign = view.findViewById(R.id.rlItemSign);
        ImageView ivSignOk = view.findViewById(R.id.ivSignOk);
        tvScNum.setText("+" + sign.point);
        // The treasure cell hides its point count and uses grey colours whatever its signed state.
        if (isTreasure) {
            tvScNum.setVisibility(View.GONE);
            ivPoint.setBackgroundResource(R.drawable.treasure_chest);
            rlItemSign.setBackgroundResource(R.drawable.bg_f2f2f2_5);
            tvDay.setTextColor(0xFF8E9598);
        } else {
            // Other days: a signed cell gets the red gradient, white text and the check mark; an
            // unsigned cell is grey with no check mark.
            if (sign.isSigned == 1) {
                ivPoint.setBackgroundResource(R.drawable.circle_fff);
                rlItemSign.setBackgroundResource(R.drawable.shape_lg_ff0000_ff4808_5);
                tvDay.setTextColor(getResources().getColor(R.color.white));
                ivSignOk.setVisibility(View.VISIBLE);
            } else {
                rlItemSign.setAlpha(1.0f);
                tvScNum.setTextColor(0xFF8E9598);
                ivPoint.setBackgroundResource(R.drawable.circle_fff);
                rlItemSign.setBackgroundResource(R.drawable.bg_f2f2f2_5);
                tvDay.setTextColor(0xFF8E9598);
                ivSignOk.setVisibility(View.GONE);
            }
            tvScNum.setVisibility(View.VISIBLE);
        }

        // Today's cell overrides the colours above with the red background and white text, whether
        // signed or not.
        if (isToday(sign.date)) {
            tvDay.setText(index + 1 + "天");
            tvDay.setTextSize(12);
            if (isTreasure) {
                ivPoint.setBackgroundResource(R.drawable.treasure_chest);
            } else {
                ivPoint.setBackgroundResource(R.drawable.circle_fff);
            }
            rlItemSign.setBackgroundResource(R.drawable.shape_lg_ff0000_ff4808_5);
            tvDay.setTextColor(getResources().getColor(R.color.white));
            // signChecked records today's state; onVisibilityChanged signs only while it is false.
            if (sign.isSigned == 1) {
                rlScore.clearAnimation();
                presenter3.signChecked = true;
            } else {
                presenter3.signChecked = false;
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_enlarge);
                rlItemSign.startAnimation(animation);
                // A logged-out tap sets pendingSign and logs in, and afterLogin then signs. When
                // logged in, the tap keeps this cell's points for the reward dialog and signs at
                // once.
                rlSignToday.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!presenter3.isLoggedIn()) {
                            pendingSign = true;
                            goLogin();
                        } else {
                            points = sign.point;
                            logEvent("clickBenefitsSignin", "福利签到", "", null);
                            presenter3.doSign();
                            presenter3.signChecked = true;
                        }
                    }
                });
            }
        } else {
            tvDay.setTextSize(11);
            tvDay.setText(index + 1 + "天");
        }
        return view;
    }

    public void showRewardDialog() {
        // The listener is set again on every call. Its video button requests a reward ad for
        // hideTask's id; before any hide task has loaded, it shows an error message instead.
        rewardDialog.setListener(new SignSuccessDialog.SignSuccessListener() {
            @Override
            public boolean onVideoClick() {
                if (hideTask != null) {
                    logEvent("clickBenefitsSigninVideock", "签到看视频按钮", "", null);
                    presenter3.loadRewardAd(hideTask.task_id);
                } else
                    showError("暂未获取到任务列表");
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });
        // Skips showing again while the dialog is already open; points must be set before this
        // call.
        if (!rewardDialog.isShowing())
            rewardDialog.show(points);
    }


    boolean isToday(long date) {

        // date is in seconds, hence the multiplication by 1000. Only the day-of-year values of now
        // and date are compared, so the year is not checked.
        return DateUtil.getDayOfYear(System.currentTimeMillis()) == DateUtil.getDayOfYear(date * 1000);
    }

    public void onVideoReward(String from, String invitation_code) {
        // A non-empty from is logged against hideTask and an empty one against showVideoAd. The
        // matching field must already be set, or this throws NullPointerException. The popup
        // receives the same task that was logged.
        if (!from.equals("")) {
            logTaskEvent(hideTask.task_name, invitation_code, hideTask.task_id, "签到观看完视频上报", "clickBenefitsSigninVideo");
        } else {
            logTaskEvent(showVideoAd.task_name, invitation_code, showVideoAd.task_id, "福利小视频观看完视频上报", "clickBenefitsVideo");
        }
        new DailyRewardPopup(getActivity(), from.equals("") ? showVideoAd : hideTask, invitation_code);
    }

    public void logEvent(String eventId, String label, String pointsId, NewTaskList.ListBean.DailyTaskBean dailyTask) {
        ParamAttr param = new ParamAttr();
        // Every event from this page carries type "13" and the page name.
        param.type = "13";
        param.event_name = eventId;
        param.page_name = "福利";
        param.nick_name = label;
        if (dailyTask != null) {
            param.welfare_task_name = dailyTask.task_name;
            param.welfare_task_id = dailyTask.task_id;
        }
        // An empty pointsId leaves welfare_points_id unset. A null pointsId throws.
        if (!pointsId.equals("")) {
            param.welfare_points_id = pointsId;
        }
        EventReporter.reportBeanEvent(getActivity(), "福利页面", eventId, label, param);
        // The count event gets the task name as its extra value, or "" when no task is given.
        EventReporter.reportEvent(getActivity(), 0L, eventId, label, dailyTask == null ? "" : dailyTask.task_name);
    }

    private void logTaskEvent(String taskName, String pointsId, String taskId, String label, String eventId) {
        ParamAttr param = new ParamAttr();
        param.welfare_task_name = taskName;
        param.welfare_points_id = pointsId;
        param.welfare_task_id = taskId;
        // Marked with advert_show "2"; unlike logEvent, pointsId is set even when it is empty.
        param.advert_show = "2";
        param.type = "13";
        param.event_name = eventId;
        param.page_name = "福利";
        param.nick_name = label;
        EventReporter.sendCountEvent(getActivity(), 0L, eventId, label);
        EventReporter.reportBeanEvent(getActivity(), "福利", eventId, label, param);
    }

    @com.event.bus.annotation.Subscribe(tags = @com.event.bus.annotation.Tag("after_login"))
    public void afterLogin(UserInfo info) {
        Log.i("dev8787", "获取信息");
        // An event that arrives after the activity has gone, or before presenter3 exists, is
        // ignored.
        if (getActivity() == null || getActivity().isFinishing() || presenter3 == null)
            return;

        showUser(info.user);
        // A new Handler bound to the calling thread's looper runs the reloads and the replay of
        // pending actions 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter3.loadSignList(false);
                presenter3.loadNewTaskList();
                if (pendingSign) {
                    logEvent("clickBenefitsSignin", "福利签到", "", null);
                    presenter3.doSign();
                }
                // pendingType is cleared after the start, so a stored task runs only once.
                if (pendingType != 0) {
                    presenter3.startTask(pendingType, taskId);
                    pendingType = 0;
                }
            }
        }, 1000);
    }

    @com.event.bus.annotation.Subscribe(tags = @com.event.bus.annotation.Tag("login_out"))
    public void loginOut(UserInfo info) {
        if (getActivity() == null || getActivity().isFinishing() || presenter3 == null)
            return;

        // Drops any sign-in that was waiting for a login and shows zero days and zero points until
        // the reloads finish.
        pendingSign = false;
        tvSignDay.setText("0");
        tvScore.setText("0");
        presenter3.loadSignList(false);
        presenter3.loadNewTaskList();
    }

    public void setupTaskList() {
        taskLst.setLayoutManager(new LinearLayoutManager(getActivity()));
        taskLst.setAdapter(getTaskAdapter());
    }

    public void setupDayTaskList() {
        dayTaskLst.setLayoutManager(new LinearLayoutManager(getActivity()));
        dayTaskLst.setAdapter(getDayTaskAdapter());
    }

    protected BaseRecyclerAdapter getTaskAdapter() {
        // Created only once; later calls return the same adapter.
        if (taskAdapter == null)
            taskAdapter = new TaskAdapter(taskLst, 0);
        ((SimpleItemAnimator) taskLst.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) dayTaskLst.getItemAnimator()).setSupportsChangeAnimations(false);
        return taskAdapter;
    }

    protected BaseRecyclerAdapter getDayTaskAdapter() {
        if (dayTaskAdapter == null)
            dayTaskAdapter = new TaskAdapter(dayTaskLst, 1);
        return dayTaskAdapter;
    }

    void showNewTasks(NewTaskList data) {
        // data.list.new_task must not be null; an empty list hides the whole new-task section.
        if (data.list.new_task.size() == 0) {
            llNewTask.setVisibility(View.GONE);
        } else {
            llNewTask.setVisibility(View.VISIBLE);
            getDayTaskAdapter().setItems(data.list.new_task);
        }
    }

    //隐藏任务(看视频)
    void showHideTask(NewTaskList data) {
        // Only the first hide task is kept; an empty or missing list leaves the earlier hideTask
        // in place.
        if (data != null && data.list.hide_task != null && data.list.hide_task.size() != 0) {
            hideTask = data.list.hide_task.get(0);
            if (rewardDialog != null)
                rewardDialog.setSeeVideoText(hideTask.task_name);
        }
    }

    //页面漂浮任务
    void showPopupTask(NewTaskList data) {
        // An empty or missing popup list hides bottom_ad, but popupTask keeps its earlier value.
        if (data != null && data.list.popup_task != null && data.list.popup_task.size() != 0) {
            bottomAd.setVisibility(View.VISIBLE);
            popupTask = data.list.popup_task.get(0);
            com.bumptech.glide.Glide.with(getContext()).load(popupTask.task_icon).apply(new com.bumptech.glide.request.RequestOptions().centerCrop()).into(bottomAd);
        } else {
            bottomAd.setVisibility(View.GONE);
        }
    }

    void showDailyTasks(NewTaskList list) {
        readTasks = list.list.read_task;
        // daily_task fills taskLst; readTasks is only stored.
        getTaskAdapter().setItems(list.list.daily_task);
    }

    void showAdver(NewTaskList list) {
        // A null or empty URL hides the banner and loads nothing.
        if (list.list.adver_url == null || list.list.adver_url.equals("")) {
            ivInvition.setVisibility(View.GONE);
            return;
        }
        ivInvition.setVisibility(View.VISIBLE);
        Log.i("dev999", "图片地址    " + list.list.adver_url);
        NotchUtil.setViewSize(ivInvition, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() * 0.193));
        com.bumptech.glide.Glide.with(ivInvition.getContext()).load(list.list.adver_url)
                .apply(new com.bumptech.glide.request.RequestOptions().transform(new CornerTransform(ivInvition.getContext(), 3))).into(ivInvition);
    }

    private void openPersonData() {
        if (!presenter3.isLoggedIn()) {
            BaiduStatLogger.logLoginRegClick(getActivity(), "个人中心登录");
            goLogin();
        } else {
            // When logged in, this makes the same fixInputMethodLeak call that type-21 tasks make.
            PersonDataActivity.fixInputMethodLeak(getActivity());
        }
    }


    class TaskAdapter extends BaseRecyclerAdapter {
        /**
         * 0 marks the adapter of taskLst and 1 that of dayTaskLst. Each holder receives the value
         * so it can use its own list's size when drawing the divider.
         */
        int listType = 1;
        public TaskAdapter(RecyclerView recyclerView, int type) {
            super(recyclerView);
            this.listType = type;
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return (R.layout.item_task_score);
        }

        protected TaskHolder createTaskHolder(View ItemView, int type) {
            return new TaskHolder(ItemView, listType);
        }

        @Override
        protected int getItemType(int position) {
            // Every row uses the single view type and the item_task_score layout.
            return 0;
        }

        @Override
        protected BaseViewHolder createViewHolder(View itemV, int type) {
            return createTaskHolder(itemV, type);
        }

        protected void bindTaskHolder(TaskHolder vh, int position, int type, boolean isFull) {
            // getData must hold only DailyTaskBean items; any other type fails the cast.
            vh.bindDailyTask((NewTaskList.ListBean.DailyTaskBean) getData().get(position), position);
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder baseViewHolder, int position, int rawPosition, boolean isSettling) {
            // rawPosition fills the type parameter, which bindTaskHolder does not read.
            bindTaskHolder((TaskHolder) baseViewHolder, position, rawPosition, isSettling);
        }
    }

    class TaskHolder extends BaseViewHolder {
        @BindView(R.id.ivLine)
        ImageView ivLine;
        @BindView(R.id.ivTask)
        ImageView ivTask;
        @BindView(R.id.pb_task)
        ProgressBar pb_task;
        @BindView(R.id.tvTaskDes)
        TextView tvTaskDes;
        @BindView(R.id.tvTaskProg)
        TextView tvTaskProg;
        @BindView(R.id.tvTaskScore)
        TextView tvTaskScore;
        @BindView(R.id.tvTaskTag)
        TextView tvTaskTag;
        @BindView(R.id.tv_task_progress)
        TextView tv_task_progress;
        int listType = 0;
        /**
         * countdownTask and position name the row that the countdown decrements and refreshes;
         * only type-10 binds set them.
         */
        NewTaskList.ListBean.DailyTaskBean countdownTask = null;
        int position = 0;

        public TaskHolder(View v, int type) {
            super(v);
            listType = type;
        }

        @Override
        public void onBind(Object item, int position) {
            bindDailyTask((NewTaskList.ListBean.DailyTaskBean) item, position);
        }

        @Override
        public void bindData(Object item) {
            bindTask((NewTaskList.ListBean.DailyTaskBean) item);
        }

        public void bindTask(NewTaskList.ListBean.DailyTaskBean item) {

        }

        public void bindDailyTask(NewTaskList.ListBean.DailyTaskBean item, int position) {
            int type = item.task_type;
            tvTaskDes.setText(Html.fromHtml(item.task_name));
            tvTaskScore.setText(item.task_remark);
            // Types 18 and 10 show obtain_points, and all others show task_points: task_points
            // "20" gives "+20金币".
            if (type == 18 || type == 10) {
                tvTaskProg.setText("+" + item.obtain_points + "金币");
            } else {
                tvTaskProg.setText("+" + item.task_points + "金币");
            }
            tvTaskScore.setVisibility(View.VISIBLE);
            tvTaskProg.setVisibility(View.VISIBLE);
            // Every row but the last in its own list shows a divider; listType decides which
            // adapter's size is used.
            if (listType == 0) {
                if (getTaskAdapter().getData().size() - 1 == position) {
                    ivLine.setVisibility(View.GONE);
                } else ivLine.setVisibility(View.VISIBLE);
            } else {
                if (getDayTaskAdapter().getData().size() - 1 == position) {
                    ivLine.setVisibility(View.GONE);
                } else ivLine.setVisibility(View.VISIBLE);
            }
            // The progress bar applies only to types 20, 18 and 10 when both read counts are
            // numeric. Read num "3" with total "5" sets max 5, progress 3 and text "3/5". A total
            // of 0 leaves the bar's visibility unchanged.
            if ((type != 20 && type != 18 && type != 10) || !DateUtil.isNumeric(item.task_read_num) || !DateUtil.isNumeric(item.task_read_total)) {
                if (pb_task.getVisibility() == View.VISIBLE) {
                    pb_task.setVisibility(View.GONE);
                    tv_task_progress.setVisibility(View.GONE);
                }
            } else {
                int unReadCount = Integer.valueOf(item.task_read_num);
                int totalCount = Integer.valueOf(item.task_read_total);
                if (totalCount != 0) {
                    pb_task.setVisibility(View.VISIBLE);
                    tv_task_progress.setVisibility(View.VISIBLE);
                    pb_task.setMax(totalCount);
                    pb_task.setProgress(unReadCount);
                    tv_task_progress.setText(item.task_read_num + "/" + item.task_read_total);
                }
            }
            // The icon loads only when a URL is present; otherwise ivTask keeps its current image.
            if (!TextUtils.isEmpty(item.task_icon))
                com.bumptech.glide.Glide.with(itemView.getContext()).load(item.task_icon).apply(new com.bumptech.glide.request.RequestOptions().centerCrop())
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(ivTask);

            // A finished task gets a disabled grey "已完成" tag. Removing the shader lets the plain
            // grey text show instead of the gradient.
            if (item.is_done == 1) {
                tvTaskProg.setVisibility(View.GONE);
                tvTaskTag.setText("已完成");
                tvTaskTag.setEnabled(false);
                tvTaskTag.setTextColor(getResources().getColor(R.color.color_8e9598));
                tvTaskTag.setBackgroundResource(R.drawable.shape_f2f2f2_25);
                tvTaskTag.getPaint().setShader(null);
                tvTaskTag.invalidate();
            } else {
                tvTaskTag.setEnabled(true);
                tvTaskTag.setText("去完成");
                tvTaskTag.setTextColor(getResources().getColor(R.color.white));
                tvTaskTag.setBackgroundResource(R.drawable.shadow_complete_btn);
                // Each listed type gets its own click listener; a type not listed here gets no new
                // listener.
                switch (type) {
                    case 2:
                        tvTaskTag.setText("去阅读");
                        tvTaskTag.setOnClickListener(v -> onTaskClick(item, v));
                        break;
                    case 3:
                        tvTaskTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logEvent("clickBenefitsTask", "福利任务列表", "", item);
                                if (!presenter3.isLoggedIn()) {
                                    goLogin();
                                } else {
                                    MainActivity.startRestore(getActivity());
                                }
                            }
                        });
                        break;
                    case 8:
                        tvTaskTag.setOnClickListener(v -> onBindCodeClick(item, v));
                        break;
                    case 10:
                        // Stores this row's position for the countdown's change notifications.
                        this.position = position;
                        setupProgressTag(item, tvTaskTag);
                        tvTaskTag.setOnClickListener(v -> onVideoAdClick(item, v));
                        break;
                    case 11:
                        tvTaskTag.setText("去邀请");
                        tvTaskTag.setOnClickListener(v -> onWebClick(item, v));
                        break;
                    case 14:
                        tvTaskTag.setOnClickListener(v -> onInviteClick(item, v));
                        break;
                    case 15:
                        tvTaskTag.setOnClickListener(v -> onPersonClick(item, v));
                        break;
                    case 16:
                        tvTaskTag.setText("去领取");
                        tvTaskTag.setOnClickListener(v -> onTaskDoClick(item, v));
                        break;
                    case 17:
                        tvTaskTag.setOnClickListener(v -> onMainClick(item, v));
                        break;
                    case 18:
                        tvTaskTag.setOnClickListener(v -> onMainClick2(item, v));
                        break;
                    case 19:
                        tvTaskTag.setOnClickListener(v -> onBonusAdClick(item, v));
                        break;
                    case 20:
                        tvTaskScore.setVisibility(View.GONE);

                        // A task can be claimed only when the read count equals the total and is
                        // not "0". "5"/"5" gets "领取" and onRewardClick; "3"/"5" or "0"/"0" gets
                        // onDataClick.
                        if (item.task_read_num.equals(item.task_read_total) && !item.task_read_num.equals("0")) {
                            tvTaskTag.setText("领取");
                            tvTaskTag.setOnClickListener(v -> onRewardClick(item, v));
                        } else {
                            tvTaskTag.setOnClickListener(v -> onDataClick(item, v));
                        }
                        break;
                    case 21:
                        tvTaskTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logEvent("clickBenefitsTask", "福利任务列表", "", item);
                                if (!presenter3.isLoggedIn()) {
                                    goLogin();
                                } else {
                                    PersonDataActivity.fixInputMethodLeak(getActivity());
                                }
                            }
                        });
                        break;
                    case 23:
                        tvTaskTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logEvent("clickBenefitsTask", "福利任务列表", "", item);
                                if (!presenter3.isLoggedIn()) {
                                    goLogin();
                                } else {
                                    presenter3.startTask(item.task_type, item.task_id);
                                }
                            }
                        });
                        break;
                    case 25:
                        tvTaskProg.setVisibility(View.GONE);
                        tvTaskTag.setOnClickListener(v -> onVideoPageClick(item, v));
                        break;
                    case 26:
                        tvTaskProg.setVisibility(View.GONE);
                        tvTaskTag.setText("去看看");
                        tvTaskTag.setOnClickListener(v -> onCouponClick(item, v));
                        break;
                    case 27:
                        tvTaskProg.setVisibility(View.GONE);
                        tvTaskTag.setOnClickListener(v -> onCurrencyClick(item, v));
                        break;
                    case 28:
                        tvTaskProg.setVisibility(View.GONE);
                        tvTaskTag.setOnClickListener(v -> onAppletClick(item, v));
                        break;
                }
                // Every unfinished task then hides tvTaskProg and gets the red background. This
                // also replaces the background that setupProgressTag set for a running countdown.
                tvTaskProg.setVisibility(View.GONE);
                tvTaskTag.setVisibility(View.VISIBLE);
                tvTaskTag.setBackgroundResource(R.drawable.shape_lg_ff0000_ff4808_3_14);

                if (item.is_done != 1) {
                    // For types other than 10, this replaces any label chosen in the switch:
                    // task_points "0" gives "去看看" and "50" gives "50金币". Type 10 keeps its
                    // countdown or setupDoneTag label unless its points are "0".
                    if ("0".equals(item.task_points)) {
                        tvTaskTag.setText("去看看");
                    } else if (10 != type) {
                        tvTaskTag.setText(item.task_points + "金币");
                    }
                }

                // The gradient is applied only when no shader is set; the done branch clears it,
                // so a reused row gets the gradient back here.
                if (tvTaskTag.getPaint().getShader() == null)
                    TextViewUtils.applyGradientText(tvTaskTag);
            }
        }

        /**
         * A logged-out user goes to login, and a logged-in user returns to the main screen through
         * startRestore; types 3, 17 and 18 follow the same flow.
         */
        final void onTaskClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            if (!presenter3.isLoggedIn()) {
                goLogin();
            } else {
                MainActivity.startRestore(getActivity());
            }
        }

        final void onBindCodeClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            if (!presenter3.isLoggedIn()) {
                goLogin();
            } else {
                bindCodeTask = item;
                BindCodeActivity.start(getActivity(), item);
            }
        }

        final void onVideoAdClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            logEvent("clickBenefitsVideoAd", "福利—观看小视频点击", "", item);
            if (!presenter3.isLoggedIn()) {
                goLogin();
            } else {
                // Without an ad config, the click only logs. Setting showVideoAd first lets
                // onVideoReward log this task when the reward arrives with an empty source.
                if (adConfig != null) {
                    showVideoAd = item;
                    presenter3.loadRewardAd("");
                }
            }
        }

        final void onWebClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            if (!presenter3.isLoggedIn()) {
                goLogin();
            } else {
                WebViewActivity.startInvite(getActivity(), user);
            }
        }

        /**
         * Types 14 and 15 both go through openPersonData, which handles the login check.
         */
        final void onInviteClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {

            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            openPersonData();
        }

        final void onPersonClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            openPersonData();
        }

        final void onTaskDoClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            if (!presenter3.isLoggedIn()) {
                // Saves the task so afterLogin can start it.
                pendingType = item.task_type;
                taskId = item.task_id;
                goLogin();
            } else {
                presenter3.startTask(item.task_type, item.task_id);
            }
        }

        final void onMainClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            if (!presenter3.isLoggedIn()) {
                goLogin();
            } else {
                MainActivity.startRestore(getActivity());
            }
        }

        final void onMainClick2(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            if (!presenter3.isLoggedIn()) {
                goLogin();
            } else {
                MainActivity.startRestore(getActivity());
            }
        }

        final void onBonusAdClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            if (!presenter3.isLoggedIn()) {
                goLogin();
            } else {
                EventReporter.sendCountEvent(getActivity(), 0L, "clickBenefitsBonusAd", "福利—拼手气领红包");
                EventReporter.reportAdvertClick(getActivity(), "福利", "clickBenefitsBonusAd", "福利—拼手气领红包", null);
                startActivity(new Intent(getActivity(), CurrencyWebActivity.class).
                        putExtra("url", item.task_link_url).putExtra("title", item.task_name).putExtra("task", "19"));
            }
        }

        /**
         * No login check is made here; type 20 reaches this only when the read count has reached
         * the total.
         */
        final void onRewardClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            presenter3.startTask(item.task_type, item.task_id);
        }

        /**
         * An unfinished reading task sends a logged-in user to the shelf tab.
         */
        final void onDataClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            if (!presenter3.isLoggedIn()) {
                goLogin();
            } else {
                MainActivity.startShelfTab(getActivity());
            }
        }

        /**
         * The "task" extra carries the type number as a string, "25" here; types 19, 26 and 27
         * pass their own numbers.
         */
        final void onVideoPageClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            if (!presenter3.isLoggedIn()) {
                goLogin();
            } else {
                startActivity(new Intent(getActivity(), CurrencyWebActivity.class).
                        putExtra("url", item.task_link_url).putExtra("title", item.task_name).putExtra("task", "25"));
            }
        }

        /**
         * This handler skips logEvent and reports its own count and advert-click events, only once
         * the user is logged in.
         */
        final void onCouponClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            if (!presenter3.isLoggedIn()) {
                goLogin();
            } else {
                EventReporter.sendCountEvent(getActivity(), 0L, "clickBenefitsCoupon", "领取百元优惠券");
                EventReporter.reportAdvertClick(getActivity(), "福利列表", "clickBenefitsCoupon", "领取百元优惠券", null);
                startActivity(new Intent(getActivity(), WebViewActionActivity.class).
                        putExtra("url", item.task_link_url).putExtra("title", item.task_name).putExtra("task", "26"));
            }
        }

        final void onCurrencyClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {

            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            if (!presenter3.isLoggedIn()) {
                goLogin();
            } else {
                startActivity(new Intent(getActivity(), CurrencyWebActivity.class).
                        putExtra("url", item.task_link_url).putExtra("title", item.task_name).putExtra("task", "27"));
            }
        }

        /**
         * Opens the mini program from applet_id and jump_url with no login check.
         */
        final void onAppletClick(final NewTaskList.ListBean.DailyTaskBean item, View vt) {
            logEvent("clickBenefitsTask", "福利任务列表", "", item);
            WeChatMiniAppLauncher.openMiniApp(item.applet_id, item.jump_url);
        }

        /**
         * Each tick decrements the remaining time and rebinds the row. The rebind calls
         * setupProgressTag, which posts the next tick, so the countdown continues through binding
         * rather than by reposting here. It always notifies the taskLst adapter, whatever the
         * listType. For example, 2 goes to 1, then to 0, and the zero rebind shows setupDoneTag's
         * label.
         */
        Runnable countdownRunnable = new Runnable() {
            @Override
            public void run() {
                if (countdownTask != null) {
                    countdownTask.task_down_time--;
                    getTaskAdapter().notifyItemChanged(position);
                    // At zero, any pending tick is removed.
                    if (countdownTask.task_down_time <= 0)
                        handler.removeCallbacks(countdownRunnable);
                }
            }
        };

        private void setupProgressTag(NewTaskList.ListBean.DailyTaskBean item, TextView tvTaskTag) {
            // Removing first keeps repeated binds of this holder from queuing more than one tick.
            handler.removeCallbacks(countdownRunnable);
            if (item.task_type == 10) {
                // task_down_time 0 or less gives the setupDoneTag label. A value of 90 gives a
                // disabled dark label with the remaining time from TimeUtils and a tick posted
                // 1000 ms later.
                if (item.task_down_time <= 0) {
                    setupDoneTag(item, tvTaskTag);
                    handler.removeCallbacks(countdownRunnable);
                } else {
                    countdownTask = item;
                    tvTaskTag.setTextColor(getResources().getColor(R.color.color_222222));
                    tvTaskTag.setBackgroundResource(R.drawable.shape_welfare_see_video);
                    tvTaskTag.setText(TimeUtils.formatMinutesSeconds(item.task_down_time));
                    tvTaskTag.setEnabled(false);
                    handler.postDelayed(countdownRunnable, 1000);
                }
            }
        }

        /**
         * Repeats the finished and unfinished tag styling of bindDailyTask, except that the
         * finished text here is white.
         */
        private void setupDoneTag(NewTaskList.ListBean.DailyTaskBean item, TextView tvTaskTag) {
            if (item.is_done == 1) {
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
}
