/*
 * Drives the "我的" personal-center screen. It fills the header from the stored user, shows a
 * picture banner and a VIP popup, and turns taps into activity launches, login prompts and
 * analytics events. Data enters through updateUserInfo, setBanners and showPopup. Loads start from
 * onResume, loadTasks and onVisibilityChanged through presenter3. One-key login goes through a
 * OneClickLoginManager: its callback is registered in initView before prepareLogin and registered
 * again each time the screen becomes visible. Configurable entries from the popup and the banner
 * are routed, by category or link type, to the matching activity or web page.
 */
package com.rendatra.novel.ui.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.example.library.banner.BannerLayout;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.book.CatActivity;
import com.rendatra.novel.ui.book.MoreClassifyActivity;
import com.rendatra.novel.ui.bookstack.BillActivity;
import com.rendatra.novel.ui.bookstack.CatTabActivity;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.dialog.VipPopup;
import com.rendatra.novel.ui.notice.NoticeActivity;
import com.rendatra.novel.ui.recommend.NoAdverActivity;
import com.rendatra.novel.ui.setup.FeedbackActivity;
import com.rendatra.novel.ui.setup.SettingActivity;
import com.rendatra.novel.ui.topic.BookFriendCommentActivity;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.rendatra.novel.ui.topic.TopicSquareActivity;
import com.rendatra.novel.ui.topic.UserCommentActivity;
import com.rendatra.novel.ui.user.data.PersonDataActivity;
import com.rendatra.novel.ui.user.data.UserHobbyActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.oldscore.PointActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.DeviceUtils;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import logging.core.Logger;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.TimeUtils;
import com.rendatra.novel.utils.ToastUtils;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActivity;
import com.rendatra.novel.utils.login.OneClickLoginManager;
import com.rendatra.novel.utils.wechat.WeChatMiniAppLauncher;
import com.github.tj.ParamAttr;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.util.IntentUtils;
import com.x.mvp.util.Prefs;
import com.x.service.config.ServiceConfig;
import com.x.service.entity.ADConfig;
import com.x.service.entity.HomeBookCity;
import com.x.service.entity.user.PicBean;
import com.x.service.entity.user.UserInfo;
import com.x.service.entity.user.VipInfo;
import com.x.zssqservice.device.DeviceInfo;

import java.util.List;

/**
 * Implements VipPopup.VipPopupListener for popup taps, PicAdapter.OnItemClickListener for banner
 * taps, and TaskLoader so that loadTasks can be triggered from outside the fragment.
 */
public class UserFragment extends FragmentView<UserPresenter> implements VipPopup.VipPopupListener, PicAdapter.OnItemClickListener, TaskLoader {
    @BindView(R.id.avater)
    ImageView avater;
    @BindView(R.id.rlLogined)
    RelativeLayout rlLogined;
    @BindView(R.id.rlNotLogin)
    RelativeLayout rlNotLogin;
    @BindView(R.id.iv_vip_identification)
    ImageView iv_vip_identification;
    @BindView(R.id.gotoLogin)
    TextView gotoLogin;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvReadTime)
    TextView tvReadTime;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.tv_eflect)
    TextView tv_eflect;
    @BindView(R.id.recycler)
    BannerLayout recycler;
    @BindView(R.id.tv_all_gold)
    TextView tv_all_gold;
    @BindView(R.id.view_unread)
    View view_unread;
    /**
     * Counts taps on either login header row. Reaching 20 switches on debug output and resets the
     * count to 0.
     */
    private int tapCount = 0;

    /**
     * Built by showPopup on the first qualifying popup and reused for every later one.
     */
    VipPopup bouncedDialog;
    String bounceLinkUrl = "";
    /**
     * Popup data from the latest showPopup call. onVipClick reads it, so it must be non-null by
     * the time the popup is tapped.
     */
    HomeBookCity.PopuData popuData = null;
    OneClickLoginManager loginHelper = null;

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView() {
        ADConfig mAdConfig = XApplication.getInstance().getAdConfig();
        if (mAdConfig != null && mAdConfig.qqSwitch == 1) {
        }
        if (mAdConfig != null && mAdConfig.iSwitch == 1 && mAdConfig.ent_video == 1) {
        }
        recycler.setShowIndicator(false);
        // The callback is registered before prepareLogin so that any result from the preparation
        // step already reaches this fragment.
        loginHelper = OneClickLoginManager.getInstance(getActivity());
        setupLoginCallback();
        loginHelper.prepareLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws the header from the locally stored user first, then asks the presenter to refresh
        // the coin count.
        updateUserInfo(presenter3.service.fetchUser());
        presenter3.loadUserCoins();
    }

    /**
     * A null argument falls back to the stored user. The logged-out header, with zero counts and
     * the default avatar, appears only when both are null.
     */
    public void updateUserInfo(UserInfo.User user) {
        if (user == null && presenter3.service.fetchUser() != null) {
            user = presenter3.service.fetchUser();
        }
        if (user == null) {
            gotoLogin.setText("登录/注册");
            loadAvatar("");
            tv_all_gold.setText("0");
            tv_eflect.setText("0");
            rlLogined.setVisibility(View.GONE);
            rlNotLogin.setVisibility(View.VISIBLE);
        } else {
            // The cast truncates the points value to an int before display. An empty cash string
            // is shown as "0".
            tv_all_gold.setText(String.valueOf((int) user.points));
            tv_eflect.setText(TextUtils.isEmpty(user.cash) ? "0" : user.cash);
            rlLogined.setVisibility(View.VISIBLE);
            rlNotLogin.setVisibility(View.GONE);
            // The unread dot is shown only when is_read equals 1; any other value hides it.
            if (user.is_read == 1) {
                view_unread.setVisibility(View.VISIBLE);
            } else {
                view_unread.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(user.nickname)) {
                tvNickName.setText(user.nickname);
            } else {
                String show = "";
                if (!TextUtils.isEmpty(user.tel)) {
                    show = user.tel;
                    // Values of 11 or more characters keep characters 0–2 and 7–10 and replace 3–6
                    // with four asterisks, so anything past index 10 is dropped. Shorter values
                    // are shown whole, and an empty tel shows an empty name.
                    if (user.tel.length() >= 11) {
                        show = user.tel.substring(0, 3) + "****" + user.tel.substring(7, 11);
                    }
                }
                tvNickName.setText(show);
            }
            // An empty avatar uses the same loadAvatar("") call as the logged-out header, so the
            // placeholder head icon is the starting image.
            if (!TextUtils.isEmpty(user.avatar)) {
                loadAvatar(user.avatar);
            } else {
                loadAvatar("");
            }

        }
    }

    /**
     * set上面的图片广告位
     */
    public void setBanners(List<PicBean.PicBeanData> datas) {
        // A null or empty list uses INVISIBLE rather than GONE, so the banner keeps its layout
        // space. Autoplay turns on only with at least two pictures; a single picture stays still.
        if (datas == null || datas.size() == 0) {
            recycler.setVisibility(View.INVISIBLE);
        } else {
            recycler.setVisibility(View.VISIBLE);
            PicAdapter picAdapter = new PicAdapter(getActivity(), datas);
            picAdapter.setOnItemClickListener(this);
            recycler.setAdapterStopPlay(picAdapter);
            recycler.setAutoPlaying(datas.size() > 1);
        }
    }

    /**
     * Handles a tap in three steps: header tap counting and tracking, then a rapid-repeat guard,
     * then the per-view action.
     */
    @OnClick
    public void onClick(View view) {
        XApplication.getInstance().getAdConfig();
        // This switch runs before the rapid-repeat guard, so fast repeated taps on the header
        // still count toward the 20-tap threshold.
        switch (view.getId()) {
            case R.id.rlNotLogin:
            case R.id.rlLogined:
                tapCount++;
                // 连续点击20次打开调试模式
                if (tapCount >= 20) {
                    Logger.enableDebug();
                    ServiceConfig.debugEnabled = true;
                    tapCount = 0;
                    // On the twentieth tap it enables logging, shows the channel id together with
                    // the push registration id in a long toast, and copies the device id and push
                    // id to the clipboard.
                    String jpushId = cn.jpush.android.api.JPushInterface.getRegistrationID(getContext());
                    ToastUtils.showNewLongToast(ChannelConfig.getInstance().getChannelId() + "V179V" + jpushId);
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                    ClipData c = ClipData.newPlainText("label", DeviceUtils.getDeviceId(getContext()) + "===" + jpushId);
                    cmb.setPrimaryClip(c);
                }
                trackEvent("clickUserLogin", "登录注册");
                break;
        }
        // Drops taps that DeviceInfo reports as rapid repeats, so a double tap does not open a
        // screen twice.
        if (DeviceInfo.isRapidRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.edit_main: {
                // Logged-out users go to LoginActivity, and the profile editor is not opened.
                if (!presenter3.isLoggedIn()) {
                    BaiduStatLogger.logLoginRegClick(getActivity(), "个人中心登录");
                    LoginActivity.start(getContext());
                    return;
                }
                PersonDataActivity.fixInputMethodLeak(getContext());
                BaiduStatLogger.logEditProfileClick(getActivity(), "我的编辑个人资料");
                trackEvent("clcikUserEditProfile", "编辑个人资料");
            }
            break;
            case R.id.avater:
                PersonDataActivity.fixInputMethodLeak(getContext());
                break;
            case R.id.setting: {
                trackEvent("clickUserSetting", "设置");
                SettingActivity.fixInputMethodLeak(getContext());
            }
            break;

            case R.id.ll_topic_sqaue:
                trackEvent("clickUserBookList", "书单");
                // Opens a fixed book-list page in CurrencyWebActivity with a title extra. No login
                // check is made.
                startActivity(new Intent(getContext(), CurrencyWebActivity.class).putExtra("url", "https://m.reader.example/active_all/activity/#/rebook/all").putExtra("title", "书单"));
                break;
            case R.id.llFeedback: {
                trackEvent("clickUserFeedback", "意见反馈");
                FeedbackActivity.fixInputMethodLeak(getActivity());
            }
            break;
            case R.id.notice: {
                trackEvent("clickUserMessage", "互动消息");
                if (!presenter3.isLoggedIn()) {
                    LoginActivity.start(getActivity());
                    return;
                }

                // Marks notices read through the presenter and hides the dot at once, without
                // waiting for a refreshed user.
                presenter3.markNoticesRead();
                view_unread.setVisibility(View.GONE);
                NoticeActivity.fixInputMethodLeak(getContext());

            }
            break;
            case R.id.rl_all_gold://可用积分
                trackEvent("clickUserScore", "可用积分");
                if (!presenter3.isLoggedIn()) {
                    LoginActivity.start(getActivity());
                    return;
                }
                BaiduStatLogger.logH5UrlClick(view.getContext(), "我的可用积分");

                // The stored token is appended as the token query parameter of the coin page URL.
                String token = Prefs.getString(getContext(), "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                startActivity(new Intent(getContext(), CurrencyWebActivity.class).putExtra("url", "https://api.reader.example/Public/view/apph5/#/MyIntegral?token=" + token).putExtra("title", "我的金币"));
                break;
            case R.id.rl_vip:
                if (!presenter3.isLoggedIn()) {
                    LoginActivity.start(getActivity());
                    return;
                }
                BaiduStatLogger.logMyVipClick(getContext(), "开通VIP--个人中心入口");
                startActivity(new Intent(getContext(), WebViewActionActivity.class).putExtra("url", "https://api.reader.example/Public/view/apph5/#/BuyVip"));
                break;
            case R.id.rl_store://积分商城
            {
                trackEvent("clickUserScorestore", "积分商城");
                BaiduStatLogger.logMyShopClick(getContext(), "积分商城");
                PointActivity.start(getActivity());
            }
            break;

            case R.id.rl_task: //积分任务
            {
                BaiduStatLogger.logSignInPointsClick(getActivity(), "今日任务");
                trackEvent("clickUserTask", "做任务领积分");
                SignScoreTaskActivity.start(getContext(), "location");
            }
            break;

            // The not-logged-in login button starts one-key login. The header rows above only
            // count taps and track the event.
            case R.id.rlToLogin: {
                trackEvent("clickUserLogin", "登录注册");
                startOneKeyLogin();
            }

            break;

            case R.id.ll_fri_cicle: {
                //书友圈
                trackEvent("clickUserClub", "书友圈");
                startActivity(new Intent(getContext(), BookFriendCommentActivity.class));
            }
            break;

            case R.id.about:
                trackEvent("clickBanginAbout", "关于我们");
                AboutActivity.fixInputMethodLeak(getActivity());
                break;

            case R.id.iv_my_comment:
                trackEvent("clickUserComment", "我的书评");
                if (presenter3.isLoggedIn()) {
                    startActivity(new Intent(getContext(), UserCommentActivity.class));
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.ll_hobby_read: {
                // Checks connectivity first so the hobby screen is not opened offline; the toast
                // asks the user to connect.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    showToast("请连接网络");
                    return;
                }
                trackEvent("clickUserCustomize", "阅读偏好");
                startActivity(new Intent(getContext(), UserHobbyActivity.class));
            }
            break;

        }
    }

    /**
     * 开始本机号码一键登录
     */
    private void startOneKeyLogin() {
        // Both literals are equal, so this call shows the loading dialog and starts one-key login.
        // Its result arrives in the callback set by setupLoginCallback.
        if ("novelchannel".equals("novelchannel")) {
            showLoadingDialog();
            loginHelper.startLogin();
        } else {
            LoginActivity.start(getActivity());
        }
    }


    /**
     * 处理登录回调
     */
    private void setupLoginCallback() {
        // Only results with type 3 are handled. Codes 2 and 8 hide the loading dialog, and code 2
        // also opens LoginActivity. Codes 5 and 6 open LoginActivity preset to that login type,
        // and code 7 opens it plain. Code 1 hands the returned token string to the presenter
        // without hiding the dialog here. Any other code is ignored.
        loginHelper.setCallback(new OneClickLoginManager.LoginCallback() {
            @Override
            public void onLoginResult(int code, String result, int type) {
                if (type == 3) {
                    if (code == 2) {
                        hideLoadingDialog();//登录失败
                        if ("novelchannel".equals("novelchannel")) {
                            LoginActivity.start(getActivity());
                        }
                        Log.i("token666", "       登录失败");
                    } else if (code == 7) {//其他登录方式
                        LoginActivity.start(getActivity());
                        trackEvent("clickUserLoginOther", "其他号码登录");
                        Log.i("token666", "       其他登录");
                    } else if (code == 6) {//qq登录方式
                        LoginActivity.startWithLoginType(getActivity(), 6);
                        Log.i("token666", "       QQ登录");
                    } else if (code == 5) {//微信登录方式
                        LoginActivity.startWithLoginType(getActivity(), 5);
                        Log.i("token666", "       微信登录");
                    } else if (code == 1) {//获取到token
                        Log.i("token666", "       成功登录");
                        presenter3.loginWithAliyun(result);
                        trackEvent("clickUserLoginphone", "本机号码一键登录");
                    } else if (code == 8) {
                        hideLoadingDialog();
                    }
                }
            }
        }, 3);
    }


    /**
     * Sends each event twice. The first is a bean event with a ParamAttr of type "6", page "我的",
     * the id as event_name and the text as nick_name. The second is a count event with value 0.
     */
    public void trackEvent(String id, String event) {
        ParamAttr paramAttr = new ParamAttr();
        paramAttr.type = "6";
        paramAttr.event_name = id;
        paramAttr.page_name = "我的";
        paramAttr.nick_name = event;
        EventReporter.reportBeanEvent(getActivity(), "我的", id, event, paramAttr);
        EventReporter.sendCountEvent(getActivity(), 0L, id, event);
    }

    /**
     * Loads the URL circle-cropped, with the default head icon as placeholder and a cross-fade.
     * The result is set as the ImageView's background rather than its image source. A failed load
     * sets the background to the drawable Glide passes to onLoadFailed.
     */
    void loadAvatar(String avater_url) {
        Glide.with(getContext()).load(avater_url).apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_head_icon))
                .transition(DrawableTransitionOptions.withCrossFade()).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
//resource 就是Drawable类型值
                avater.setBackgroundDrawable(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                avater.setBackgroundDrawable(errorDrawable);
            }
        });
    }

    @Override
    public void loadTasks() {
        // Returns early while the fragment is not added or the presenter is not yet injected,
        // since every step below calls presenter3.
        if (!isFragmentAdded() || presenter3 == null) {
            return;
        }

        presenter3.loadAdConfig();
        // The task list loads only for logged-in users. Ad config, coins and banner pictures load
        // either way.
        if (presenter3.isLoggedIn()) {
            presenter3.loadTaskList();
        }
        presenter3.loadUserCoins();
        presenter3.loadPicList();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (isVisibleToUser && presenter3 != null) {
            // VIP info is reloaded each time the screen becomes visible.
            presenter3.loadVipInfo();
        }
        if (isVisibleToUser && loginHelper != null) {
            // Registers this fragment's login callback again on each visibility change, so one-key
            // login results come here while the screen is shown.
            setupLoginCallback();
        }
        // Read time comes from the task-progress record with id 0: its realtime is cast to int and
        // formatted. When that record is missing, zero hours and zero minutes are shown.
        if (isVisibleToUser && tvReadTime != null && XApplication.getInstance().getDbHelper().getTaskProgress(0L) != null) {
            tvReadTime.setText(TimeUtils.formatDuration((int) XApplication.getInstance().getDbHelper().getTaskProgress(0L).realtime));
        } else if (isVisibleToUser && tvReadTime != null) {
            tvReadTime.setText("0小时0分钟");
        }
    }

    /**
     * vipInfo must be non-null, and img_url must be non-null because equals is called on it. The
     * popup is shown only when is_bounced is 1 and img_url is non-empty. The dialog is built on
     * the first qualifying call. Every qualifying call updates its image and shows it at the
     * bottom centre, anchored to the avatar view.
     */
    public void showPopup(VipInfo vipInfo) {
        popuData = vipInfo.bounced;
        if (bouncedDialog == null && popuData != null && popuData.is_bounced == 1 && !popuData.img_url.equals("")) {
            bouncedDialog = new VipPopup(getActivity(), getContext(), popuData.img_url);
            bouncedDialog.setListener(this);
        }
        if (popuData != null && !popuData.img_url.equals("") && popuData.is_bounced == 1) {
            bounceLinkUrl = popuData.link_url;
            bouncedDialog.setImageUrl(popuData.img_url);
            bouncedDialog.showAtLocation(avater, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onVipClick() {
        BaiduStatLogger.logMyNoticDetailClick(getActivity(), "我的弹框点击查看");
        // PopuData is used where a BookConfig is expected. Its category drives handlePopupAction
        // with position -1 and module name "欢迎", and the same category is also passed as the grid
        // type.
        HomeBookCity.BookConfig bookConfig = popuData;
        handlePopupAction(bookConfig, -1, "欢迎", bookConfig.category);
    }

    @Override
    public void onCloseClick() {
        BaiduStatLogger.logMyNoticCloseClick(getActivity(), "我的弹框关闭");
    }


    /**
     * Dispatches on the category string; unknown categories do nothing. config.category must be
     * non-null, because a switch on a null String throws NullPointerException.
     */
    private void handlePopupAction(HomeBookCity.BookConfig config, int pos, String module_name, String gridType) {
        switch (config.category) {
            case "2":
                // Category "2" opens the book detail only when book_info is present, passing the
                // module name and grid type through.
                if ((config.book_info != null)) {
                    BookDetialActivity.startFromModule(getContext(), config.book_info._id, module_name, gridType);
                }
                break;
            case "3":
                // An empty relation_id opens the category tab screen instead of one specific
                // category.
                if (!TextUtils.isEmpty(config.relation_id)) {
                    CatActivity.startWithId(getContext(), config.relation_id);
                } else {
                    CatTabActivity.start(getContext());
                }
                break;
            case "4": {
                BaiduStatLogger.logBooklistClick(getContext(), config.name + config.relation_id);
                // A pos of -1, as onVipClick passes, is sent as an empty position string. Any
                // other number is sent as text, so 3 becomes "3".
                if (pos != -1) {
                    MoreClassifyActivity.start(getContext(), config.modules_type, config.name, String.valueOf(pos));
                } else {
                    MoreClassifyActivity.start(getContext(), config.modules_type, config.name, "");
                }
            }
            break;
            case "7":
                if (!TextUtils.isEmpty(config.relation_id)) {
                    // relation_id must parse as an integer here; Integer.valueOf throws
                    // NumberFormatException otherwise.
                    BillActivity.startWithCategory(getContext(), 1, Integer.valueOf(config.relation_id).intValue());
                } else {
                    BillActivity.start(getContext());
                }
                break;
            case "11": {
                //话题广场
                startActivity(new Intent(getContext(), TopicSquareActivity.class));
            }
            break;
            case "12": {
                //屏蔽广告
                startActivity(new Intent(getActivity(), NoAdverActivity.class));
            }
            break;
            // Opens link_url in WebViewActionActivity. Share copy is added when present, and
            // iscanshare is true only when is_share is 1. handleLinkAction builds the same intent
            // for link type "1".
            case "1": {
                Intent intent = new Intent();
                intent.putExtra("url", config.link_url);
                if (config.activity_list != null) {
                    intent.putExtra("sharecopy", config.activity_list);
                }
                intent.putExtra("iscanshare", config.is_share == 1);
                intent.setClass(getContext(), WebViewActionActivity.class);
                startActivity(intent);
            }
            break;
            case "5": {

                handleLinkAction(config, getContext());

            }
            break;
            case "8": {
                //休闲视频
                BaiduStatLogger.logVideoAdClick(getContext(), "休闲视频");
                // Category "8" asks the presenter to load a reward ad after logging the click.
                presenter3.loadRewardAd();
            }
            break;
            case "9": {
                //话题详情
                startActivity(new Intent(getContext(), TopicDetailsActivity.class).putExtra("topicid", config.relation_id));
            }
            break;
            case "10": {
                //书评详情
                BookCommentListActivity.start(getContext(), config.relation_id);
            }
            break;

            default:
                break;
        }
    }

    /**
     * Link type "2" treats link_url as an in-app target code, and link type "1" treats it as a web
     * URL. Any other type does nothing. link_type must be non-null.
     */
    private void handleLinkAction(HomeBookCity.BookConfig config, Context context) {
        if (config.link_type.equals("2")) {
            int i = -1;
            // Maps each code to an index one lower, so "6" becomes 5 and opens the task screen
            // without a location. Codes outside "1"–"8" leave i at -1, and the second switch then
            // does nothing.
            switch (config.link_url) {
                case "1":
                    i = 0;
                    break;
                case "2":
                    i = 1;
                    break;
                case "3":
                    i = 2;
                    break;
                case "6":
                    i = 5;
                    break;
                case "4":
                    i = 3;
                    break;
                case "5":
                    i = 4;
                    break;
                case "7":
                    i = 6;
                    break;
                case "8":
                    i = 7;
                    break;
            }

            switch (i) {
                case 0:
                    CatTabActivity.start(context);
                    break;

                case 1:
                    //排行榜
                    BillActivity.start(context);
                    break;

                case 2:
                    //做任务领积分
                    SignScoreTaskActivity.start(context);

                    break;

                case 3:
                    // Index 3 opens the token-bearing coin page for logged-in users and sends
                    // others to login, the same as the coin entry in onClick.
                    if (presenter3.isLoggedIn()) {
                        String token = Prefs.getString(getContext(), "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                        startActivity(new Intent(getContext(), CurrencyWebActivity.class).putExtra("url", "https://api.reader.example/Public/view/apph5/#/MyIntegral?token=" + token).putExtra("title", "我的金币"));
                    } else {
                        LoginActivity.start(context);

                    }
                    break;
                case 4:
                    // Index 4 opens entUrl from the application's ad config, which must be
                    // non-null at this point.
                    ADConfig mAdConfig = XApplication.getInstance().getAdConfig();
                    BaiduStatLogger.logGameCenterClick(context, "书城");
                    IntentUtils.openUrl(context, mAdConfig.entUrl);
                    break;

                case 5:
                    SignScoreTaskActivity.start(context);

                    break;
                case 6:
                    // Index 6 opens the invite page for the current user; logged-out users are
                    // sent to login instead.
                    if (presenter3.isLoggedIn()) {
                        WebViewActivity.startInvite(getContext(), presenter3.getUser());
                    } else {
                        LoginActivity.start(context);
                    }

                    break;

                case 7:
                    //积分商城
                    PointActivity.start(getActivity());
                    break;
            }
        } else if (config.link_type.equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("url", config.link_url);
            if (config.activity_list != null) {
                intent.putExtra("sharecopy", config.activity_list);
            }
            intent.putExtra("iscanshare", config.is_share == 1);
            intent.setClass(context, WebViewActionActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onItemClick(View view, int position, PicBean.PicBeanData beanData) {
        // When the click URL's flag query parameter is "new" and the user is logged out, the tap
        // posts "main_login_web" with the URL on the event bus and opens nothing here.
        // getQueryParam must return non-null for equals. Otherwise a non-empty applet_id opens a
        // mini program through WeChatMiniAppLauncher, and anything else opens the URL in
        // WebViewActionActivity.
        if (FormatUtils.getQueryParam(beanData.click_url, "flag").equals("new") && !presenter3.isLoggedIn()) {
            com.event.bus.EventBus.get().post("main_login_web", beanData.click_url);
        } else {
            if (!TextUtils.isEmpty(beanData.applet_id)) {
                WeChatMiniAppLauncher.openMiniApp(beanData.applet_id, beanData.click_url);
            } else {
                Intent intent = new Intent();
                intent.putExtra("url", beanData.click_url);
                intent.setClass(getContext(), WebViewActionActivity.class);
                startActivity(intent);
            }
        }
        // The same invite event is tracked for every banner tap, whichever branch ran.
        trackEvent("clickUserInvite", "邀好友赚金币");
    }
}
