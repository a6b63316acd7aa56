/*
 * Builds a discovery page from one HomeBookCity response. initView sets up the app bar and
 * pull-to-refresh, then asks the presenter for data; pull-to-refresh asks again. setData stores
 * the response in homeData and rebuilds each section in turn. Each section fetches its module
 * through getModules by a type code from "1" to "6", hides its container when the module is
 * missing, disabled or empty, and otherwise creates its adapter on the first pass and only swaps
 * items on later passes. Most item clicks go through openConfig, which opens a page according to
 * the item's category; mall items open their web address directly.
 */
package com.rendatra.novel.ui.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.library.banner.BannerLayout;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.book.CatActivity;
import com.rendatra.novel.ui.book.MoreClassifyActivity;
import com.rendatra.novel.ui.bookstack.BillActivity;
import com.rendatra.novel.ui.bookstack.CatTabActivity;
import com.rendatra.novel.ui.search.SearchActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.ToastUtils;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActivity;
import com.rendatra.novel.widget.TextVerticalSwitcherRedEnvelope;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.utils.DensityUtils;
import com.x.mvp.utils.SharedPrefUtils;
import com.x.mvp.utils.UrlUtils;
import com.x.mvp.utils.ViewUtils;
import com.x.service.entity.ADConfig;
import com.x.service.entity.HomeBookCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles pull-to-refresh, banner clicks and notice clicks itself. The other sections report
 * clicks through the listener fields declared next to their setup methods.
 */
public class FoundFragment extends FragmentView<FoundPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BannerAdapter.BannerClickListener, TextVerticalSwitcherRedEnvelope.OnSwitcherClickListener {

    @BindView(R.id.bannerRecycler)
    BannerLayout bannerRecycler;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ptrFrame)
    SwipeRefreshLayout ptrFrame;
    @BindView(R.id.mTextVerticalSwitcher)
    TextVerticalSwitcherRedEnvelope mTextVerticalSwitcher;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.recycler_action)
    RecyclerView recyclerAction; // 活动专区
    @BindView(R.id.recycler_game)
    RecyclerView recyclerGame;
    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;
    @BindView(R.id.recycler_mall)
    RecyclerView recyclerMall;
    @BindView(R.id.ll_switcher)
    LinearLayout ll_switcher;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.tv_game)
    TextView tv_game;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_mall)
    TextView tv_mall;

    @BindView(R.id.ll_action)
    LinearLayout ll_action;
    @BindView(R.id.ll_game)
    LinearLayout ll_game;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.ll_mall)
    LinearLayout ll_mall;

    /**
     * Created on the first non-empty banner load and reused afterwards, because setupBanner only
     * creates it while it is null.
     */
    BannerAdapter bannerAdapter;
    HotBannerAdapter actionAdapter;
    HotBannerAdapter gameAdapter;
    HotBannerAdapter videoAdapter;
    MallAdapter mallAdapter;
    /**
     * Reused list of notice titles. setupSwitcher clears and refills it before handing it to the
     * switcher.
     */
    private List<String> switcherTexts = new ArrayList<>();
    FourTabAdpter tabAdapter;
    AppBarFragment appBar;
    ADConfig adConfig;
    /**
     * A module whose home_status equals this value is hidden, exactly as if it were missing.
     */
    String disabledStatus = "0"; //禁用
    /**
     * Latest response, null until setData runs. getModules, setupMall and the click handlers all
     * read it, so clicks always see the most recent load.
     */
    HomeBookCity homeData;
    /**
     * Read from the "SEX" preference in initView with a default of 1. openConfig category "7"
     * turns it into the list argument.
     */
    int genderValue = 1;
    /**
     * The same list instance is given to BannerAdapter. Clearing and refilling it and then calling
     * notifyDataSetChanged updates the banner without building a new adapter.
     */
    List<HomeBookCity.BookConfig> bannerConfigs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_found;
    }

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getComponent()).inject(this);
    }

    @Override
    protected void initView() {
        // The fake status bar view is only sized when translucent status bars are supported. Its
        // height is the status bar height plus 12dp converted to pixels.
        if (ViewUtils.translucentStatusSupported) {
            ViewUtils.setStatusBarView(fake_status_bar, Color.WHITE,
                    ViewUtils.statusBarHeight + DensityUtils.dpToPx(getActivity(), 12.0F));
        }
        // The app bar is a child fragment with no navigation icon. Its menu leads to search
        // through onMenuItemClick.
        appBar = new AppBarFragment()
                .setToolbarBackground(R.color.color_f9f9f9)
                .setNavigationIcon(0)
                .setTitle("发现")
                .setMenuRes(R.menu.menu_found)
                .setMenuItemClickListener(this::onMenuItemClick);
        appBar.setArguments(AppBarFragment.createArguments(1, ""));
        // commitAllowingStateLoss lets the replace go through even after the host state has been
        // saved, where a plain commit would throw IllegalStateException.
        getChildFragmentManager().beginTransaction().replace(R.id.appbar_container, appBar).commitAllowingStateLoss();
        ptrFrame.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        ptrFrame.setOnRefreshListener(this);
        // The gender is read only here, so a later change to the preference is not seen until the
        // view is set up again.
        genderValue = SpHelper.getInstance().getInt("SEX", 1);
        // Snapshot of the ad config, used by openLinkByType for link code "5".
        adConfig = XApplication.getInstance().getAdConfig();
        // First load. onRefresh sends the same argument, so a refresh repeats the initial request.
        presenter.loadData(1);
    }

    /**
     * Any menu item opens search with no preset query. The method returns false whichever item was
     * tapped.
     */
    private boolean onMenuItemClick(MenuItem item) {
        SearchActivity.start(getContext(), null);
        return false;
    }

    //初始化数据
    public void setData(HomeBookCity homeBookCity) {
        // homeData must be assigned before the setup calls, because each of them reads it through
        // getModules or directly.
        homeData = homeBookCity;
        setupBanner();
        setupHotBooks();
        setupAction();
        setupSwitcher();
        setupGame();
        setupVideo();
        setupMall();
    }

    // 顶部Banner数据加载
    private void setupBanner() {
        // Type "1" resolves to the first entry of banner_list.
        HomeBookCity.BookModules banner = getModules("1");
        // A null module, a disabled status, or a null or empty book_config all hide the banner and
        // leave the previous adapter data in place.
        if (banner == null || banner.home_status.equals(disabledStatus) || banner.book_config == null
                || banner.book_config.isEmpty()) {
            bannerRecycler.setVisibility(View.GONE);
            return;
        }
        bannerRecycler.setVisibility(View.VISIBLE);
        bannerRecycler.setShowIndicator(true);
        bannerConfigs.clear();
        bannerConfigs.addAll(banner.book_config);
        // After the first pass the adapter already points at bannerConfigs, so a notify is enough.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(getContext(), bannerConfigs);
            bannerAdapter.setClickListener(this);
            bannerRecycler.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View v, int position, HomeBookCity.BookConfig item) {
        // Logs the banner name, then navigates with the banner position and the "banner_list"
        // source flag.
        BaiduStatLogger.logFindBannerClick(getContext(), item.name);
        openConfig(item, position, "banner_list");
    }

    //四个Icon数据加载
    private void setupHotBooks() {
        HomeBookCity.BookModules bookModules = getModules("2");
        if (bookModules == null || bookModules.home_status.equals(disabledStatus) || bookModules.book_config == null
                || bookModules.book_config.isEmpty()) {
            recycler_view.setVisibility(View.GONE);
            return;
        }
        recycler_view.setVisibility(View.VISIBLE);
        List<HomeBookCity.BookConfig> list_config = bookModules.book_config;
        // The span count equals the item count, so every icon sits in one row; for example, 4
        // configs give 4 columns. Scrolling is turned off in both directions. A new layout manager
        // is set on every load, so the column count follows the current item count.
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), list_config.size()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The adapter is built once and later loads only replace its items.
        if (tabAdapter == null) {
            tabAdapter = new FourTabAdpter(recycler_view, list_config, false);
            tabAdapter.setOnItemClickCallback(iconClickListener);
            recycler_view.setAdapter(tabAdapter);
        } else
            tabAdapter.setItems(list_config);
    }

    /**
     * Casts the clicked item to BookConfig, logs it with the "icon" label and sends its position
     * to openConfig, where category "4" uses the position.
     */
    BaseRecyclerAdapter.OnItemClickCallback iconClickListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object data, int pos) {
            HomeBookCity.BookConfig config = (HomeBookCity.BookConfig) data;
            BaiduStatLogger.logFindGameClick(getContext(), "icon", config.name);
            openConfig(config, pos, "icon");
        }
    };

    //活动专区数据加载
    private void setupAction() {
        HomeBookCity.BookModules actionData = getModules("3");
        if (actionData == null || actionData.home_status.equals(disabledStatus) || actionData.book_config == null
                || actionData.book_config.isEmpty()) {
            ll_action.setVisibility(View.GONE);
            return;
        }
        ll_action.setVisibility(View.VISIBLE);
        // The section title is only replaced when the module name is non-empty. Otherwise the text
        // already shown stays.
        if (!TextUtils.isEmpty(actionData.name))
            tv_action.setText(actionData.name);
        // The horizontal layout manager and the adapter are created together on the first load.
        // Later loads reuse both.
        if (actionAdapter == null) {
            LinearLayoutManager manager_action = new LinearLayoutManager(getContext());
            manager_action.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerAction.setLayoutManager(manager_action);
            actionAdapter = new HotBannerAdapter(recyclerAction, actionData.book_config);
            actionAdapter.setOnItemClickCallback(activityClickListener);
            recyclerAction.setAdapter(actionAdapter);
        } else
            actionAdapter.setItems(actionData.book_config);
    }

    BaseRecyclerAdapter.OnItemClickCallback activityClickListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object data, int pos) {
            HomeBookCity.BookConfig config = (HomeBookCity.BookConfig) data;
            BaiduStatLogger.logFindGameClick(getContext(), "activity", config.name);
            openConfig(config, pos, "activity");
        }
    };

    //公告数据加载
    private void setupSwitcher() {
        HomeBookCity.BookModules notice = getModules("4");
        if (notice == null || notice.home_status.equals(disabledStatus) || notice.book_config == null
                || notice.book_config.isEmpty()) {
            ll_switcher.setVisibility(View.GONE);
            return;
        }
        ll_switcher.setVisibility(View.VISIBLE);
        // Titles are gathered in book_config order, so a switcher position is also an index into
        // book_config.
        switcherTexts.clear();
        for (HomeBookCity.BookConfig item : notice.book_config) {
            switcherTexts.add(item.name);
        }
        if (switcherTexts.size() == 0)
            switcherTexts.add(getString(R.string.switcher_text_tip));
        mTextVerticalSwitcher.setTextVerticalSwitcherClick(this);
        mTextVerticalSwitcher.setTextList(switcherTexts);
    }

    @Override
    public void onSwitcherClick(View view, int position) {
        // Looks the notice module up again in homeData, so the position refers to the list from
        // the last load. A link_url of "#" only logs the click and opens nothing.
        HomeBookCity.BookModules notice = getModules("4");
        BaiduStatLogger.logNoticDetailClick(getActivity(), notice.book_config.get(position).name);
        if (!notice.book_config.get(position).link_url.equals("#")) {
            openConfig(notice.book_config.get(position), position, "notice");
        }
    }

    //游戏专区数据加载
    private void setupGame() {
        HomeBookCity.BookModules game = getModules("5");
        if (game == null || game.home_status.equals(disabledStatus) || game.book_config == null
                || game.book_config.isEmpty()) {
            ll_game.setVisibility(View.GONE);
            return;
        }
        ll_game.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(game.name))
            tv_game.setText(game.name);
        // Keeps at most the first 2 entries; for example, 5 entries become entries 0 and 1,
        // filling the two-column grid. The shortened list is written back into the module held by
        // homeData, so later reads of that module see only these entries.
        if (game.book_config != null && game.book_config.size() > 2)
            game.book_config = game.book_config.subList(0, 2);
        if (gameAdapter == null) {
            // A fixed two-column grid with scrolling turned off, so both kept entries show side by
            // side.
            recyclerGame.setLayoutManager(new GridLayoutManager(getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            gameAdapter = new HotBannerAdapter(recyclerGame, game.book_config, false);
            gameAdapter.setOnItemClickCallback(gameClickListener);
            recyclerGame.setAdapter(gameAdapter);
        } else
            gameAdapter.setItems(game.book_config);

    }

    BaseRecyclerAdapter.OnItemClickCallback gameClickListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object data, int pos) {
            HomeBookCity.BookConfig config = (HomeBookCity.BookConfig) data;
            // This section logs the config id, where the other sections log the name.
            BaiduStatLogger.logFindGameClick(getContext(), "find_game", config.id);
            openConfig(config, pos, "game");
        }
    };

    //视频专区数据加载
    private void setupVideo() {
        HomeBookCity.BookModules video = getModules("6");
        if (video == null || video.home_status.equals(disabledStatus) || video.book_config == null
                || video.book_config.isEmpty()) {
            ll_video.setVisibility(View.GONE);
            return;
        }
        ll_video.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(video.name))
            tv_video.setText(video.name);
        // Same two-entry cap as the game section, also written back into the stored module.
        if (video.book_config != null && video.book_config.size() > 2)
            video.book_config = video.book_config.subList(0, 2);
        if (videoAdapter == null) {
            recyclerVideo.setLayoutManager(new GridLayoutManager(getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            videoAdapter = new HotBannerAdapter(recyclerVideo, video.book_config, false);
            videoAdapter.setOnItemClickCallback(videoClickListener);
            recyclerVideo.setAdapter(videoAdapter);
        } else
            videoAdapter.setItems(video.book_config);
    }

    BaseRecyclerAdapter.OnItemClickCallback videoClickListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object data, int pos) {
            HomeBookCity.BookConfig config = (HomeBookCity.BookConfig) data;
            BaiduStatLogger.logFindGameClick(getContext(), "video", config.name);
            openConfig(config, pos, "video");
        }
    };

    //商城专区数据加载
    private void setupMall() {
        // The mall does not go through getModules and has no home_status check. It shows whenever
        // homeData.shop has entries.
        if (homeData == null || homeData.shop == null || homeData.shop.isEmpty()) {
            ll_mall.setVisibility(View.GONE);
            return;
        }
        ll_mall.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(homeData.shop_title))
            tv_mall.setText(homeData.shop_title);
        if (mallAdapter == null) {
            recyclerMall.setLayoutManager(new GridLayoutManager(getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            // The adapter is bound to the shop list of the first load. Later loads pass the new
            // list through setItems.
            mallAdapter = new MallAdapter(recyclerMall, homeData.shop);
            mallAdapter.setOnItemClickCallback(shopClickListener);
            recyclerMall.setAdapter(mallAdapter);
        } else
            mallAdapter.setItems(homeData.shop);
    }

    BaseRecyclerAdapter.OnItemClickCallback shopClickListener = new BaseRecyclerAdapter.OnItemClickCallback() {
        @Override
        public void onItemClick(View view, Object data, int pos) {
            // Shop items skip openConfig. The item's h5_url goes straight to the web activity and
            // the goods name goes to the log.
            HomeBookCity.Shop shop = (HomeBookCity.Shop) data;
            BaiduStatLogger.logMyShopClick(getContext(), shop.goods_name_shop);
            Intent intent = new Intent();
            intent.putExtra("url", shop.h5_url);
            intent.setClass(getContext(), WebViewActionActivity.class);
            startActivity(intent);
        }
    };

    @OnClick({R.id.tv_action_more, R.id.tv_game_more, R.id.tv_video_more, R.id.tv_mall_more})
    public void onViewClicked(View view) {
        // The three "more" buttons reuse the section's module. They take modules_type from its
        // first config and the section name as the title. The mall button opens a fixed web page
        // instead.
        switch (view.getId()) {
            case R.id.tv_action_more:
                MoreClassifyActivity.start(getContext(), getModules("3").book_config.get(0).modules_type,
                        getModules("3").name, 1);
                break;
            case R.id.tv_game_more:
                MoreClassifyActivity.start(getContext(), getModules("5").book_config.get(0).modules_type,
                        getModules("5").name, 1);
                break;
            case R.id.tv_video_more:
                MoreClassifyActivity.start(getContext(), getModules("6").book_config.get(0).modules_type,
                        getModules("6").name, 1);
                break;
            case R.id.tv_mall_more:
                Intent intent = new Intent();
                intent.putExtra("url", "https://h5.shop.example/");
                intent.setClass(getContext(), WebViewActionActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Only starts a reload. The spinner keeps turning until stopRefresh is called.
        presenter.loadData(1);
    }

    public void stopRefresh() {
        ptrFrame.setRefreshing(false);
    }

    /**
     * Maps a type code to one list in homeData and returns that list's first module. It returns
     * null when homeData is null, the list is null or empty, or the code is not "1" to "6". Later
     * modules in a list are never used.
     */
    private HomeBookCity.BookModules getModules(String modules_type) {
        if (homeData != null) {
            switch (modules_type) {
                case "1":
                    if (homeData.banner_list != null && !homeData.banner_list.isEmpty())
                        return homeData.banner_list.get(0);
                    break;
                case "2":
                    if (homeData.icon != null && !homeData.icon.isEmpty())
                        return homeData.icon.get(0);
                    break;
                case "3":
                    if (homeData.activity != null && !homeData.activity.isEmpty())
                        return homeData.activity.get(0);
                    break;
                case "4":
                    if (homeData.notice != null && !homeData.notice.isEmpty())
                        return homeData.notice.get(0);
                    break;
                case "5":
                    if (homeData.game != null && !homeData.game.isEmpty())
                        return homeData.game.get(0);
                    break;
                case "6":
                    if (homeData.video != null && !homeData.video.isEmpty()) {
                        return homeData.video.get(0);
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * 按 category 打开对应页面, flag 为来源模块
     */
    private void openConfig(HomeBookCity.BookConfig data, int pos, String flag) {
        // Chooses the target page from the category string. Any category outside "1" to "8" does
        // nothing.
        switch (data.category) {   //category 模块类别
            case "1":  //图文
                Intent intent = new Intent();
                intent.putExtra("url", data.link_url);
                // The share copy is attached only when present. Sharing is enabled only when
                // is_share equals 1.
                if (data.activity_list != null) {
                    intent.putExtra("sharecopy", data.activity_list);
                }
                intent.putExtra("iscanshare", data.is_share == 1);
                intent.setClass(getContext(), WebViewActionActivity.class);
                startActivity(intent);
                break;
            case "2": //书籍
                // Opens book details with the id from the attached book_info.
                BookDetialActivity.start(getContext(), data.book_info._id);
                break;
            case "3": // 分类
                // A non-empty relation_id opens that particular category. Without one, the
                // category tab page opens.
                if (!TextUtils.isEmpty(data.relation_id))
                    CatActivity.startWithId(getContext(), data.relation_id);
                else
                    CatTabActivity.start(getContext());
                break;
            case "4": //列表
                // A position of -1 opens the list from its start. Any other position is passed as
                // text so the list opens there, with flag naming the section the click came from.
                if (pos != -1)
                    MoreClassifyActivity.startAtPosition(getContext(), flag, data.name, String.valueOf(pos), 1);
                else
                    MoreClassifyActivity.start(getContext(), flag, data.name, 1);
                break;
            case "5": //连接
                openLinkByType(data, getContext());
                break;
            case "6": //微信
                shareToWeixin(data.weixin_id, data.weixin_url, data.weixin_is_phone);
                break;
            case "7":
                if (!TextUtils.isEmpty(data.relation_id))
                    BillActivity.startWithCategory(getContext(), genderValue == 1 ? 0 : 1, Integer.valueOf(data.relation_id));
                else
                    BillActivity.start(getContext());
                break;
            case "8":
                // Category "8" is logged with a fixed label, then the presenter opens the video.
                BaiduStatLogger.logVideoAdClick(getContext(), "休闲视频");
                presenter.openVideo();
                break;
        }
    }

    // 拉起微信小程序
    private void shareToWeixin(String weixin_id, String weixin_url, String weixin_is_phone) {
        // Builds the WeChat API with the app id from resources. When WeChat is not installed, a
        // toast appears and no request is sent.
        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(getActivity(), getString(R.string.weixinid));
        boolean isPaySupported = mIWXAPI.isWXAppInstalled();
        if (!isPaySupported) {
            ToastUtils.showShortToast("您还没有安装微信!");
        } else {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // weixin_id is used as the mini program user name and weixin_url as the path inside
            // it. weixin_is_phone is not used.
            req.userName = weixin_id;
            req.path = weixin_url;
            req.miniprogramType = 0;
            mIWXAPI.sendReq(req);
        }
    }

    private void openLinkByType(HomeBookCity.BookConfig data, Context mContext) {
        // Link type "2" means an in-app page chosen by the code in link_url. Type "1" opens
        // link_url as a web page. Any other type, or an unknown code, does nothing.
        if (data.link_type.equals("2")) { // 应用内跳转, link_url 决定目标页面
            switch (data.link_url) {
                case "1":
                    CatTabActivity.start(mContext);
                    break;
                case "2":
                    BillActivity.start(mContext);
                    break;
                case "3":
                    presenter.openLinkPage();
                    break;
                case "4":
                    // Codes "4", "6" and "7" need a logged-in user. Otherwise the login screen
                    // opens in their place.
                    if (presenter.isLogin()) {
                        // The saved token is read from the default preference file and appended as
                        // a query parameter of the points page address.
                        String token = SharedPrefUtils.getString(getContext(),
                                "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                        Intent integralIntent = new Intent(getContext(), CurrencyWebActivity.class);
                        integralIntent.putExtra("url", "https://api.books.example/Public/view/apph5/#/MyIntegral?token=" + token);
                        integralIntent.putExtra("title", "我的积分");
                        startActivity(integralIntent);
                    } else {
                        LoginActivity.start(mContext);
                    }
                    break;
                case "5":
                    BaiduStatLogger.logGameCenterClick(mContext, "书城");
                    // Opens the entrance address from the ad config snapshot taken in initView.
                    UrlUtils.openUrl(mContext, adConfig.entUrl);
                    break;
                case "6":
                    if (!presenter.isLogin())
                        LoginActivity.start(mContext);
                    else
                        SignScoreTaskActivity.start(getContext(), "location");
                    break;
                case "7":
                    if (!presenter.isLogin())
                        LoginActivity.start(mContext);
                    else
                        WebViewActivity.start(getContext(), presenter.getWebUrl());
                    break;
            }
        } else if (data.link_type.equals("1")) {  // H5连接
            // Builds the same web intent as category "1" in openConfig, with the same share copy
            // and share flag.
            Intent intent = new Intent();
            intent.putExtra("url", data.link_url);
            if (data.activity_list != null) {
                intent.putExtra("sharecopy", data.activity_list);
            }
            intent.putExtra("iscanshare", data.is_share == 1);
            intent.setClass(getContext(), WebViewActionActivity.class);
            mContext.startActivity(intent);
        }
    }
}
