/*
 * Hosts the book-city screen: a tab strip above a ViewPager whose four pages (choice, male,
 * female, press) are built once on first lazy load and kept in `fragments` by page index. The tab
 * strip and pager drive each other, and every page change restyles the titles, saves the choice to
 * preferences and sends tracking events. The event bus registration made in lazyLoad is undone in
 * onDetach, and a "USE_SEX_EDIT" event queues a tab that is applied on the next resume. A popup
 * from CityPopuData is shown at most once per fragment instance, and its click is dispatched
 * through the same category switch used for home-page banner configs.
 */
package com.rendatra.novel.ui.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.event.bus.EventBus;
import com.event.bus.annotation.Subscribe;
import com.event.bus.annotation.Tag;
import com.rendatra.novel.PathConfig;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.book.CatActivity;
import com.rendatra.novel.ui.book.MoreClassifyActivity;
import com.rendatra.novel.ui.bookstack.BillActivity;
import com.rendatra.novel.ui.bookstack.CatTabActivity;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.dialog.VipPopup;
import com.rendatra.novel.ui.search.SearchActivity;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.rendatra.novel.ui.topic.TopicSquareActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.oldscore.PointActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TextViewUtils;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActivity;
import com.rendatra.novel.utils.wechat.WeChatMiniAppLauncher;
import com.github.tj.ParamAttr;
import com.x.mvp.base.view.fragment.FragmentView;
import com.x.mvp.util.DateUtil;
import com.x.mvp.util.IntentUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.util.Prefs;
import com.x.service.entity.ADConfig;
import com.x.service.entity.CityPopuData;
import com.x.service.entity.HomeBookCity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BookCityFragment extends FragmentView<BookCityPresenter> implements VipPopup.VipPopupListener {

    /**
     * Pages in pager order; the index here is the tab index used throughout (0 choice, 1 male, 2
     * female, 3 press), so the adapter and every switch on getCurrentItem depend on this order.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tablayout)
    LinearGradientTabLayout tablayout;
    @BindView(R.id.tabpager)
    ViewPager viewPager;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    BookCityChoiceFragment choiceFragment;
    BookRecommendFragmentNew maleFragment;
    BookRecommendFragmentNew femaleFragment;
    BookRecommendFragmentNew pressFragment;

    /**
     * Tab queued by the "USE_SEX_EDIT" event and applied in onResume; 0 means nothing is pending.
     */
    int pendingTab = 0;
    /**
     * Set on the first showPopup call that gets past the data and SEX_MANUAL checks, and never
     * reset here, so the popup is tried at most once per fragment instance.
     */
    boolean popupShown = false;
    VipPopup popupDialog;
    /**
     * Last popup data passed to setPopupData, kept even when it was not shown so showTab and
     * onVipClick can reuse it.
     */
    CityPopuData cityPopuData;
    ADConfig adConfig;

    @Override
    protected void injectPresenter() {
        ((FragmentInjector) getAppComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_city;
    }

    @Override
    protected void initView() {

    }

    /**
     * Views and child pages are built here rather than in initView, so fields such as
     * choiceFragment stay null until the fragment is first lazily shown; refreshAll and
     * setUserVisibleHint null-check for that reason.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initViews();
        EventBus.get().register(this);
    }

    /**
     * The page fragments must be added to `fragments` before the adapter is set, and the tabs must
     * be set before any getTitleView call, because the styling loops index title views by
     * position.
     */
    protected void initViews() {
        if (NotchUtil.hasNotch) {
            NotchUtil.setViewSize(fake_status_bar, ViewGroup.LayoutParams.MATCH_PARENT, NotchUtil.notchHeight);
        }
        adConfig = XApplication.getInstance().getAdConfig();
        // The tab strip takes 60% of the screen width and a fixed 48dp height, e.g. 648px wide on
        // a 1080px screen.
        NotchUtil.setViewSize(tablayout, (int) (ScreenUtils.getScreenWidth() * 0.6), (int) ScreenUtils.dpToPx(48.0F));
        choiceFragment = new BookCityChoiceFragment();
        maleFragment = new BookRecommendFragmentNew();
        femaleFragment = new BookRecommendFragmentNew();
        pressFragment = new BookRecommendFragmentNew();

        Bundle maleBundle = new Bundle();
        maleBundle.putInt(PathConfig.typeKey, 1);
        maleFragment.setArguments(maleBundle);
        // The choice page reuses the male bundle, so it also gets type 1.
        choiceFragment.setArguments(maleBundle);

        Bundle femaleBundle = new Bundle();
        femaleBundle.putInt(PathConfig.typeKey, 2);
        femaleFragment.setArguments(femaleBundle);

        Bundle publishBundle = new Bundle();
        publishBundle.putInt(PathConfig.typeKey, 3);
        pressFragment.setArguments(publishBundle);

        fragments.add(choiceFragment);
        fragments.add(maleFragment);
        fragments.add(femaleFragment);
        fragments.add(pressFragment);
        viewPager.setAdapter(new BookCityPagerAdapter(getChildFragmentManager()));
        // The listener is attached before the saved tab is restored below, so restoring a non-zero
        // tab runs the full styling, saving and tracking path.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps both end here whenever the page actually changes, so the
                // styling, saving and tracking run here once for either.
                viewPager.setCurrentItem(position);
                tablayout.setCurrentTab(position);
                updateTabStyles(position);
                saveTabSelection(position);
                onTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        setTabData(presenter.getTabs());
        presenter.loadStartData();
        // Page 0 is styled directly because setCurrentItem(0) on a pager already at 0 does not
        // fire onPageSelected.
        updateTabStyles(0);
        // SEX_MANUAL picks the start page: a stored 2 opens the female page, while 0 or any
        // missing value stays on page 0.
        int sex = SpHelper.getInstance().getInt("SEX_MANUAL", 0);
        viewPager.setCurrentItem(sex > 0 ? sex : 0);

        tablayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int position) {
                // Only moves the pager; the resulting onPageSelected does the tab, style and save
                // work.
                viewPager.setCurrentItem(position);
            }
        });


        for (int i = 0; i < presenter.tabTitles.length; i++) {
            TextViewUtils.applyBoldFont(tablayout.getTitleView(i));
        }

        presenter.loadHomeData();
    }

    /**
     * Sends one click event to both reporters, with genderOf(str) as the gender field, e.g. "女" is
     * sent as "female".
     */
    private void trackGenderClick(String str, String event, String pageName) {
        ParamAttr param = new ParamAttr();
        param.type = "1";
        param.event_name = event;
        param.page_name = "书城页面名";
        param.nick_name = pageName;
        param.home_book_id = "0";
        param.home_book_name = pageName;
        param.home_book_gender = genderOf(str);
        EventReporter.reportBeanEvent(getActivity(), pageName, "clickBanginGender", pageName, param);
        EventReporter.sendCountEvent(getActivity(), 0L, "clickBanginGender", pageName, str);
    }

    /**
     * "男" maps to "male", "女" to "female" and "出版" to "press"; any other name, such as "推荐", falls
     * through to "selectBook".
     */
    private String genderOf(String name) {
        return name.equals("男") ? "male" : name.equals("女") ? "female" : name.equals("出版") ? "press" : "selectBook";
    }

    /**
     * Positions 0, 1 and 2 are matched explicitly; any other position, i.e. the press page 3, is
     * tracked as "出版".
     */
    private void onTabSelected(int position) {
        if (position == 0) {
            trackGenderClick("推荐", "clickBanginGender", "男女tab切换");
            BaiduStatLogger.logHomeBoyClick(getActivity(), "推荐");
        } else if (position == 2) {
            trackGenderClick("女", "clickBanginGender", "男女tab切换");
            BaiduStatLogger.logHomeBoyClick(getActivity(), "女生");
        } else if (position == 1) {
            trackGenderClick("男", "clickBanginGender", "男女tab切换");
            BaiduStatLogger.logHomeBoyClick(getActivity(), "男生");
        } else {
            trackGenderClick("出版", "clickBanginGender", "男女tab切换");
            BaiduStatLogger.logHomeBoyClick(getActivity(), "出版");
        }
    }

    /**
     * Each page is null-checked because the pages only exist after the first lazyLoad.
     */
    public void refreshAll() {
        if (choiceFragment != null) choiceFragment.onRefresh();
        if (maleFragment != null) maleFragment.onRefresh();
        if (femaleFragment != null) femaleFragment.onRefresh();
        if (pressFragment != null) pressFragment.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records today's day of the month (1–31) under "refreshdata" on every resume.
        SpHelper.getInstance().putInt("refreshdata", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Only the male or female tab is applied from a pending request; a queued 3 or any other
        // value is ignored, and pendingTab is cleared only when a tab is applied.
        if (viewPager != null && (pendingTab == 1 || pendingTab == 2)) {
            viewPager.setCurrentItem(pendingTab);
            pendingTab = 0;
        }
    }

    /**
     * "SEX" is written only for non-zero tabs, so picking the choice tab keeps the last gender;
     * "bookcityselect" always records the exact tab.
     */
    private void saveTabSelection(int sex) {
        if (sex != 0) {
            SpHelper.getInstance().putInt("SEX", sex);
        }
        SpHelper.getInstance().putInt("bookcityselect", sex);
    }

    /**
     * Restyles every title: the selected one gets 19sp gradient text, and the others get 16sp
     * solid dark text with the paint shader cleared so a previously selected title loses its
     * gradient.
     */
    private void updateTabStyles(int selected) {
        for (int i = 0; i < presenter.tabTitles.length; i++) {
            if (i == selected) {
                tablayout.getTitleView(i).setTextSize(19);
                TextViewUtils.applyGradientText(tablayout.getTitleView(i));
                tablayout.getTitleView(i).setGravity(19);
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(0xFF222222);
                tablayout.getTitleView(i).getPaint().setShader(null);
                tablayout.getTitleView(i).setGravity(19);
            }
        }
    }

    public void setTabData(ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabData) {
        tablayout.setTabData(tabData);
    }

    @OnClick
    void onClick(View view) {
        // The search entry is the only view wired to this handler; the search screen opens first,
        // then the current tab's label is sent with the tracking event.
        switch (view.getId()) {
            case R.id.rlSearch:
                SearchActivity.start(getContext(), null);
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        trackGenderClick("推荐", "clickBanginTopSearch", "搜索");
                        break;
                    case 1:
                        trackGenderClick("男", "clickBanginTopSearch", "搜索");
                        break;
                    case 2:
                        trackGenderClick("女", "clickBanginTopSearch", "搜索");
                        break;
                    case 3:
                        trackGenderClick("出版", "clickBanginTopSearch", "搜索");
                        break;
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards visibility only to the page now shown, and only once initViews has created the
        // pages; before that the call just updates this fragment.
        if (viewPager != null && maleFragment != null && femaleFragment != null) {
            switch (viewPager.getCurrentItem()) {
                case 0:
                    choiceFragment.setUserVisibleHint(isVisibleToUser);
                    break;
                case 1:
                    maleFragment.setUserVisibleHint(isVisibleToUser);
                    break;
                case 2:
                    femaleFragment.setUserVisibleHint(isVisibleToUser);
                    break;
                case 3:
                    pressFragment.setUserVisibleHint(isVisibleToUser);
                    break;
            }
        }
    }

    @Subscribe(tags = @Tag("USE_SEX_EDIT"))
    public void userSexEdit(Integer sex) {
        this.pendingTab = sex == null ? 0 : sex;
    }

    //跳转到某个指定可见tab
    public void showTab(int position) {
        // Calls from any thread other than the main thread, or before the views are bound, are
        // dropped without effect.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (viewPager == null) {
            return;
        }
        // Retries the popup with the last stored data; position 0 leaves the pager where it is.
        setPopupData(cityPopuData);
        if (position != 0) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in lazyLoad.
        EventBus.get().unregister(this);
    }

    public void setPopupData(CityPopuData cityPopuData) {
        showPopup(cityPopuData);
    }

    private void showPopup(CityPopuData cityPopuData) {
        // The data is stored before any early return, so a later showTab can retry with it.
        this.cityPopuData = cityPopuData;
        if (cityPopuData == null) {
            return;
        }
        // A SEX_MANUAL value that was never written (read as -1) blocks the popup, and this check
        // runs before popupShown is set, so it does not use up the attempt.
        if (SpHelper.getInstance().getInt("SEX_MANUAL", -1) == -1) return;
        if (popupShown) {
            return;
        }
        popupShown = true;

        if (cityPopuData != null) {
            // popupShown is already true here, so a call made while the fragment is not visible
            // uses up the attempt without showing anything.
            if (!getUserVisibleHint()) return;
            // Shows only when the data is flagged as bounced and has a non-empty image URL; the
            // dialog is built once and reused afterwards with a fresh image URL.
            if (cityPopuData.bounced.is_bounced == 1 && !cityPopuData.bounced.img_url.equals("")) {
                if (popupDialog == null) {
                    popupDialog = new VipPopup(getActivity(), getContext(), cityPopuData.bounced.img_url);
                    popupDialog.setListener(this);
                }
                // The popup is skipped when "vipshowdate" already holds today's formatted date;
                // after a show, is_bounced is cleared on the held data so the same data does not
                // pass this branch again.
                if (!SpHelper.getInstance().getString("vipshowdate", "").equals(DateUtil.formatDay(new Date()))) {
                    popupDialog.setImageUrl(cityPopuData.bounced.img_url);
                    popupDialog.showAtLocation(fake_status_bar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    cityPopuData.bounced.is_bounced = 0;
                }
            }
        }
    }

    /**
     * Fills one parameter object from the arguments and reports it to both reporters, using
     * recommendBookName as the label and recommendBookId as the count key.
     */
    private void trackBookEvent(String type, String eventName, String pageName
            , String recommendBookId, String recommendBookName
            , String configId, String bookid, String relationId, String create_by) {
        String gender = genderOf(type);
        ParamAttr paramAttr = new ParamAttr();
        paramAttr.type = "1";
        paramAttr.event_name = eventName;
        paramAttr.page_name = "书城";
        paramAttr.nick_name = pageName;
        paramAttr.home_book_id = recommendBookId;
        paramAttr.home_book_name = recommendBookName;
        paramAttr.home_book_gender = gender;
        paramAttr.home_book_config_id = configId;
        paramAttr.home_book_bookid = bookid;
        paramAttr.home_book_config_category = relationId;
        paramAttr.home_book_relation_id = create_by;
        EventReporter.reportBeanEvent(getActivity(), "书城", eventName, recommendBookName, paramAttr);
        EventReporter.sendCountEvent(getActivity(), 0L, eventName, recommendBookId, recommendBookName);
    }

    @Override
    public void onVipClick() {
        // Without a login the popup stays open and the login screen opens instead.
        if (presenter.hasLogin()) {
            BaiduStatLogger.logNoticDetailClick(getActivity(), "书城弹框点击查看");
            HomeBookCity.BookConfig bounced = cityPopuData.bounced;
            // A position of -1 marks the popup as the source; handleBannerClick uses it in
            // category "4" to open the list without a position.
            handleBannerClick(bounced, -1, "欢迎", bounced.category);
            trackBookEvent("男", "clickBookNoticeFrame", "弹框", "0", "弹框", "0", "0", "0", "0");
            popupDialog.dismiss();
        } else {
            LoginActivity.start(getActivity());
        }
    }

    @Override
    public void onCloseClick() {
        BaiduStatLogger.logNoticCloseClick(getActivity(), "书城弹框关闭");
    }

    /**
     * Dispatches on the config's category string; an unknown category does nothing, and a null
     * category makes the String switch throw NullPointerException.
     */
    private void handleBannerClick(HomeBookCity.BookConfig config, int pos, String name, String paramValue) {
        switch (config.category) {
            case "1":
                // A link whose "flag" query parameter is "new" is handed to the "main_login_web"
                // bus event when nobody is logged in; any other link opens in the in-app web view
                // with its activity id and share flag.
                if(FormatUtils.getQueryParam(config.link_url, "flag").equals("new") && !presenter.hasLogin() ){
                    EventBus.get().post("main_login_web", config.link_url);
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("url", config.link_url);
                    intent.putExtra("activitytype", config.activity_id);
                    intent.putExtra("iscanshare", config.is_share == 1);
                    intent.setClass(getContext(), WebViewActionActivity.class);
                    startActivity(intent);
                }
                break;
            case "2":
                if (config.book_info != null) {
                    presenter.loadBookList(name, paramValue, config.book_info.title, config.book_info.sourceType, config.book_info._id, pos);
                    BookDetialActivity.startFromModule(getContext(), config.book_info._id, name, paramValue);
                }
                break;
            case "3":
                if (TextUtils.isEmpty(config.relation_id)) {
                    CatTabActivity.start(getContext());
                } else {
                    // On the press tab (index 3) the category opens with its cate_gender, and on
                    // the other tabs it opens by id alone.
                    if (viewPager.getCurrentItem() == 3) {
                        CatActivity.startWithIdAndPublish(getContext(), config.relation_id, config.cate_gender);
                    } else {
                        CatActivity.startWithId(getContext(), config.relation_id);
                    }
                }
                break;
            case "4":
                // Only tabs 1 to 3 log the book-list click, with the tab's label prefixed to the
                // name and id; the choice tab logs nothing.
                switch (viewPager.getCurrentItem()) {
                    case 1:
                        BaiduStatLogger.logBooklistClick(getContext(), "男生-" + config.name + config.relation_id);
                        break;
                    case 2:
                        BaiduStatLogger.logBooklistClick(getContext(), "女生-" + config.name + config.relation_id);
                        break;
                    case 3:
                        BaiduStatLogger.logBooklistClick(getContext(), "出版-" + config.name + config.relation_id);
                        break;
                }
                if (pos != -1) {
                    MoreClassifyActivity.startWithList(getContext(), config.modules_type, config.name, String.valueOf(pos), config.id, "", "");
                } else {
                    MoreClassifyActivity.start(getContext(), config.modules_type, config.name, config.id);
                }
                break;
            case "5":
                handleAdLink(config, getContext());
                break;
            case "6":
                String originalId = config.applet_id;
                String miniAppLaunchUri = config.jump_url;
                WeChatMiniAppLauncher.openMiniApp(originalId, miniAppLaunchUri);
                break;
            case "7":
                if (TextUtils.isEmpty(config.relation_id)) {
                    BillActivity.start(getContext());
                } else {
                    // The male tab passes bill category 0 and every other tab passes 1; a
                    // non-numeric relation_id makes Integer.valueOf throw NumberFormatException.
                    BillActivity.startWithCategory(getContext(), viewPager.getCurrentItem() == 1 ? 0 : 1, Integer.valueOf(config.relation_id));
                }
                break;
            case "8":
                BaiduStatLogger.logVideoAdClick(getContext(), "休闲视频");
                // Category "8" hands off to the presenter's reward-ad flow after logging the
                // click.
                presenter.showRewardAd();
                break;
            case "9":
                startActivity(new Intent(getContext(), TopicDetailsActivity.class).putExtra("topicid",config.relation_id));
                break;
            case "10":
                BookCommentListActivity.start(getContext(),config.relation_id);
                break;
            case "11":
                startActivity(new Intent(getContext(), TopicSquareActivity.class));
                break;
            case "12":
                startActivity(new Intent(getActivity(), NoAdverActivity.class));
        }
    }

    /**
     * Link type "2" treats link_url as a code for an in-app destination, type "1" treats it as a
     * web address, and any other type does nothing.
     */
    private void handleAdLink(HomeBookCity.BookConfig entity, Context context) {
        if(entity.link_type.equals("2")){
            switch (entity.link_url) {
                case "1":
                    CatTabActivity.start(context);
                    break;
                case "2":
                    BillActivity.start(context);
                    break;
                case "3":
                    // Codes "3" and "6" open the same sign-in score screen, and like "4" and "7"
                    // they send a logged-out user to login instead.
                    if (presenter.hasLogin()) {
                        SignScoreTaskActivity.start(context);
                    } else {
                        LoginActivity.start(context);
                    }
                    break;
                case "4":
                    if (presenter.hasLogin()) {
                        // The stored token is appended to the wallet page URL, so the web page
                        // receives the session in its query string.
                        String token = Prefs.getString(getContext(), "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                        startActivity(new Intent(getContext(), CurrencyWebActivity.class)
                                .putExtra("url", "https://api.book.example/Public/view/apph5/#/MyIntegral?token=" + token)
                                .putExtra("title", "我的金币"));
                    } else {
                        LoginActivity.start(context);
                    }
                    break;
                case "5":
                    BaiduStatLogger.logGameCenterClick(context, "书城");
                    // Uses the ad config captured in initViews.
                    IntentUtils.openUrl(context, adConfig.entUrl);
                    break;
                case "6":
                    if (presenter.hasLogin()) {
                        SignScoreTaskActivity.start(context);
                    } else {
                        LoginActivity.start(context);
                    }
                    break;
                case "7":
                    if (presenter.hasLogin()) {
                        WebViewActivity.startInvite(getContext(), presenter.getUser());
                    } else {
                        LoginActivity.start(context);
                    }
                    break;
                case "8":
                    PointActivity.start(getActivity());
                    break;
            }
        }else if(entity.link_type.equals("1")){
            // Same flag check as category "1" in handleBannerClick, but the web screen is started
            // through the passed context.
            if(FormatUtils.getQueryParam(entity.link_url, "flag").equals("new") && !presenter.hasLogin()){
                EventBus.get().post("main_login_web", entity.link_url);
            }else {
                Intent intent = new Intent();
                intent.putExtra("url", entity.link_url);
                intent.putExtra("activitytype", entity.activity_id);
                intent.putExtra("iscanshare", entity.is_share == 1);
                intent.setClass(context, WebViewActionActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Serves the pre-built page instances from `fragments`; FragmentPagerAdapter calls getItem
     * only when its fragment manager does not already hold a fragment for that position.
     */
    private class BookCityPagerAdapter extends FragmentPagerAdapter {

        public BookCityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are empty because the separate tab strip draws the labels.
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
