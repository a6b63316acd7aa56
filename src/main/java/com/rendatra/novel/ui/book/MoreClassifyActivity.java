/*
 * Shows one book-city module as a list: the presenter passes a HomeBookCity to showBooks, which
 * finds the module named by the "id" extra and shows either its config entries or, when a "listid"
 * extra is present, the book list of one entry picked by index. getAdapter tests the same "listid"
 * extra, so one intent value decides both the data and the row type. Taps on config rows go to
 * handleCategoryClick, which routes by category string to web pages, book details, category or
 * ranking screens, a rewarded ad and more. Taps on book rows go to openBook, and both paths report
 * analytics through trackClick and trackEvent.
 */
package com.rendatra.novel.ui.book;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.bookstack.BillActivity;
import com.rendatra.novel.ui.bookstack.CatTabActivity;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.recommend.NoAdverActivity;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.rendatra.novel.ui.topic.TopicSquareActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActivity;
import com.rendatra.novel.utils.wechat.WeChatMiniAppLauncher;
import com.github.tj.ParamAttr;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.mvp.util.IntentUtils;
import com.x.mvp.util.Prefs;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.ADConfig;
import com.x.service.entity.HomeBookCity;

public class MoreClassifyActivity extends PullToRefreshRecyclerActivityView<MoreClassifyPresenter> {

    AppBarFragment appBarFragment;
    /**
     * Both adapters are created lazily by getAdapter, and the "listid" extra decides which one is
     * built.
     */
    BookConfigAdapter bookConfigAdapter;
    BookInfoAdapter  bookInfoAdapter;

    /**
     * Last data given to showBooks; findModules reads this field and returns null while it is
     * still unset.
     */
    HomeBookCity homeBookCity;
    /**
     * Reader gender from the SEX preference, 1 by default and reloaded in setupRefreshLayout; the
     * analytics code treats 1 as boy, 2 as girl and any other value as press.
     */
    public int   gender = 1;

    /**
     * Read in setupRefreshLayout; handleLinkClick opens its entUrl when link_url is "5".
     */
    ADConfig adConfig;


    /**
     * activitytype is left out, so it reads as 0 and book taps go through module tracking and
     * loadBookList; the "moudles_type" key must stay spelled the same as where it is read.
     */
    public static void start(Context context, String id, String name, String modulestype) {
        context.startActivity(new Intent(context, MoreClassifyActivity.class)
                .putExtra("id", id)
                .putExtra("name", name)
                .putExtra("moudles_type", modulestype));
    }

    /**
     * activitytype 0 means opened from a book-city module (the default); other values skip the
     * module tracking and the book-city load.
     */
    public static void start(Context context, String id, String name, int activitytype) {
        context.startActivity(new Intent(context, MoreClassifyActivity.class)
                .putExtra("id", id)
                .putExtra("name", name)
                .putExtra("activitytype", activitytype));
    }

    /**
     * A listid makes getAdapter use book rows and makes showBooks index book_config with it, so it
     * must be a decimal index string.
     */
    public static void startAtPosition(Context context, String id, String name, String listid, int activitytype) {
        context.startActivity(new Intent(context, MoreClassifyActivity.class)
                .putExtra("id", id)
                .putExtra("name", name)
                .putExtra("listid", listid)
                .putExtra("activitytype", activitytype));
    }

    /**
     * congfigId becomes the config id reported by trackEvent (which falls back to "0"), and
     * clickType selects the extra event that trackClick sends.
     */
    public static void startWithConfig(Context context, String id, String name, String modulestype, String congfigid, String clickType) {
        context.startActivity(new Intent(context, MoreClassifyActivity.class)
                .putExtra("id", id)
                .putExtra("name", name)
                .putExtra("moudles_type", modulestype)
                .putExtra("congfigId", congfigid)
                .putExtra("clickType", clickType));
    }

    /**
     * Combines the list index of startAtPosition with the module type and tracking extras of
     * startWithConfig; activitytype stays 0.
     */
    public static void startWithList(Context context, String id, String name, String listid, String modulestype, String congfigid, String clickType) {
        context.startActivity(new Intent(context, MoreClassifyActivity.class)
                .putExtra("id", id)
                .putExtra("name", name)
                .putExtra("listid", listid)
                .putExtra("moudles_type", modulestype)
                .putExtra("congfigId", congfigid)
                .putExtra("clickType", clickType));
    }

    @Override
    protected int onArrange() {
        return 0;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    /**
     * Runs the base setup, then loads the ad config, installs the toolbar and reads the gender,
     * all before any row click can use them.
     */
    @Override
    protected void setupRefreshLayout() {
        super.setupRefreshLayout();
        adConfig = XApplication.getInstance().getAdConfig();
        appBarFragment = new AppBarFragment()
                .onVipClick()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setToolbarBackground(R.color.white)
                .setTitle(getIntent().getStringExtra("name"))
                .setNavigationIcon(R.drawable.ic_back_black);
        // The numeric argument's meaning is defined by AppBarFragment.createArguments.
        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of the fragment possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBarFragment).commitAllowingStateLoss();
        gender = SpHelper.getInstance().getInt("SEX", 1);
        setContentLayout(R.color.white);
    }

    /**
     * 根据intent里的id和listid加载对应的列表
     */
    public void showBooks(HomeBookCity homeBookCity) {
        if ("INTENT_ACTION_BOOK_RECOMMENT".equals(getIntent().getAction())) {

        }

        // Stored before the lookup because findModules reads this field rather than a parameter.
        this.homeBookCity = homeBookCity;
        //-----------------------------------------------------------
        //如果传进来的是一个名字和一个packetid，并且对应的名字在model里有，就拿对应的列表
        String id = getIntent().getStringExtra("id");
        String listid = getIntent().getStringExtra("listid");
        // An empty id skips the lookup, and a missing module leaves the list unchanged.
        HomeBookCity.BookModules modules = TextUtils.isEmpty(id) ? null : findModules(id);
        if (modules == null) {
            return;
        }
        // With listid "2", the module's third BookConfig is taken and its book_list is shown; a
        // non-numeric listid makes Integer.valueOf throw NumberFormatException, and an index past
        // book_config throws IndexOutOfBoundsException.
        if (!TextUtils.isEmpty(listid) && modules.book_config.get(Integer.valueOf(listid)).book_list != null) {
            getAdapter().setItems(modules.book_config.get(Integer.valueOf(listid)).book_list);
            return;
        }
        // A listid whose entry has a null book_list reaches neither branch, so the list keeps
        // whatever it had.
        if (listid == null) {
            getAdapter().setItems(modules.book_config);
            return;
        }
        //-----------------------------------------------------------
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Matches the showBooks branches: a listid means BookInfo items, so BookInfoAdapter; no listid
     * means BookConfig items, so BookConfigAdapter. Each adapter and its decoration is built once
     * and reused, because RecyclerView adds up the offsets of every decoration and a second copy
     * would double the spacing.
     */
    @Override
    protected BaseRecyclerAdapter getAdapter() {
        if (getIntent().getStringExtra("listid") != null) {
            if (bookInfoAdapter == null) {
                bookInfoAdapter = new BookInfoAdapter(getRecyclerView());
                bookInfoAdapter.setFooterEnabled(false);
                getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Only the first row gets a 16dp top gap, so rows are otherwise separated
                        // by the 20dp bottom gap alone; the sides are 14dp and 13dp.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = ScreenUtils.dpToPxRounded(16);
                        }
                        outRect.left = ScreenUtils.dpToPxRounded(14);
                        outRect.right = ScreenUtils.dpToPxRounded(13);
                        outRect.bottom = ScreenUtils.dpToPxRounded(20);
                    }
                });
                // Book rows open details through openBook, which also does the tracking.
                bookInfoAdapter.setOnItemClickCallback((view, data, position) -> openBook(view, data, position));
            }
            return bookInfoAdapter;
        } else {
            if (bookConfigAdapter == null) {
                bookConfigAdapter = new BookConfigAdapter(getRecyclerView());
                getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = ScreenUtils.dpToPxRounded(16);
                        }
                        outRect.left = ScreenUtils.dpToPxRounded(14);
                        outRect.right = ScreenUtils.dpToPxRounded(13);
                        outRect.bottom = ScreenUtils.dpToPxRounded(20);
                    }
                });
                bookConfigAdapter.setFooterEnabled(false);
                bookConfigAdapter.setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback<HomeBookCity.BookConfig>() {
                    @Override
                    public void onItemClick(View view, HomeBookCity.BookConfig data, int position) {
                        // The click is logged with the entry id before routing, so it is recorded
                        // even for categories that do nothing.
                        BaiduStatLogger.logFindGameClick(MoreClassifyActivity.this, "welfare", data.id);
                        handleCategoryClick(data, view.getContext(), position);
                    }
                });
            }
            return bookConfigAdapter;

        }
    }

    /**
     * Rows for plain BookInfo items with a single view type, sharing the row layout used by
     * BookConfigAdapter.
     */
    class BookInfoAdapter extends BaseRecyclerAdapter<HomeBookCity.BookInfo, BaseViewHolder> {

        public BookInfoAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_likebook_choice;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view, int viewType) {
            return new BookListHolder(view);
        }

        @Override
        public int getItemCount() {
            // Uses the data size once items are set; before that it falls back to the base count.
            // The footer is turned off in getAdapter.
            return getData() != null ? getData().size() : super.getItemCount();
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int dataPosition, int rawPosition, boolean isSettling) {
            holder.bindData(getData().get(dataPosition));
        }
    }

    /**
     * Its fields are filled by the matching view binding class, which uses the same ids as
     * BookHolder.
     */
    class BookListHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon) ImageView icon;
        @BindView(R.id.tv_bookname) TextView title;
        @BindView(R.id.tv_auther) TextView author;
        @BindView(R.id.tv_tag) TextView major;
        @BindView(R.id.tv_introduce) TextView intro;

        public BookListHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object dataItem) {
            bindBookInfo((HomeBookCity.BookInfo) dataItem);
        }

        /**
         * A blank title or intro leaves the text the recycled row already had; a blank author
         * hides the view but keeps its space (INVISIBLE), and a missing category removes the tag
         * entirely (GONE).
         */
        public void bindBookInfo(HomeBookCity.BookInfo bookInfo) {
            if (!TextUtils.isEmpty(bookInfo.title)) {
                title.setText(bookInfo.title);
            }
            if (!TextUtils.isEmpty(bookInfo.author)) {
                author.setText(bookInfo.author);
                author.setVisibility(View.VISIBLE);
            } else {
                author.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(bookInfo.longIntro)) {
                intro.setText(bookInfo.longIntro);
            }

            if (bookInfo.cat != null && !TextUtils.isEmpty(bookInfo.cat.name)) {
                major.setText(bookInfo.cat.name);
                major.setVisibility(View.VISIBLE);
            } else {
                major.setVisibility(View.GONE);
            }

            // The cover is center-cropped, transformed by CornerTransform2 with 5, decoded as
            // RGB_565 (2 bytes per pixel instead of 4), shown white on error and faded in; a null
            // cover leaves the previous image in place.
            if (bookInfo.cover != null) {
                Context context = icon.getContext();
                Glide.with(context)
                        .load(bookInfo.cover)
                        .apply(new RequestOptions().centerCrop().error(R.color.white).format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(context, 5)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(icon);
            }
        }

    }

    /**
     * Rows for a module's BookConfig entries; each entry is turned into display fields by
     * toBookInfo in BookHolder.
     */
    class BookConfigAdapter extends BaseRecyclerAdapter<HomeBookCity.BookConfig, BaseViewHolder> {

        public BookConfigAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_likebook_choice;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view, int viewType) {
            return new BookHolder(view);
        }

        @Override
        public int getItemCount() {
            return getData() != null ? getData().size() : super.getItemCount();
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int dataPosition, int rawPosition, boolean isSettling) {
            holder.bindData(getData().get(dataPosition));
        }
    }

    class BookHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon) ImageView icon;
        @BindView(R.id.tv_bookname) TextView title;
        @BindView(R.id.tv_auther) TextView author;
        @BindView(R.id.tv_tag) TextView major;
        @BindView(R.id.tv_introduce) TextView intro;

        public BookHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object dataItem) {
            bindBookConfig((HomeBookCity.BookConfig) dataItem);
        }

        /**
         * The title and cover come from the config's own name and image_url, while the author,
         * intro and category come from toBookInfo. For example, a category "2" entry shows the
         * config name with the author of its attached book.
         */
        public void bindBookConfig(HomeBookCity.BookConfig bookInfo_vm) {
            HomeBookCity.BookInfo bookInfo = toBookInfo(bookInfo_vm);
            if (!TextUtils.isEmpty(bookInfo_vm.name)) {
                title.setText(bookInfo_vm.name);
            }
            if (!TextUtils.isEmpty(bookInfo.author)) {
                author.setText(bookInfo.author);
                author.setVisibility(View.VISIBLE);
            } else {
                author.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(bookInfo.longIntro)) {
                intro.setText(bookInfo.longIntro);
            }

            if (bookInfo.cat != null && !TextUtils.isEmpty(bookInfo.cat.name)) {
                major.setText(bookInfo.cat.name);
                major.setVisibility(View.VISIBLE);
            } else {
                major.setVisibility(View.GONE);
            }

            // The same image options as book rows, but the source is the config image, not the
            // book cover.
            if (bookInfo_vm.image_url != null) {
                Context context = icon.getContext();
                Glide.with(context)
                        .load(bookInfo_vm.image_url)
                        .apply(new RequestOptions().centerCrop().error(R.color.white).format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(context, 5)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(icon);
            }
        }
    }

    /**
     * Returns the first module of the list named by id, e.g. "best_love" gives best_love.get(0),
     * while "modules_type" reads banner_list. A null homeBookCity, an activitytype other than 0 or
     * 2, an unknown id, or a null or empty list all give null.
     */
    private HomeBookCity.BookModules findModules(String id) {
        if (homeBookCity == null) {
            return null;
        }
        int type = getIntent().getIntExtra("activitytype", 0);
        if (type == 0 || type == 2) {
            switch (id) {
                case "modules_type":
                    if (homeBookCity.banner_list != null && !homeBookCity.banner_list.isEmpty()) {
                        return homeBookCity.banner_list.get(0);
                    }
                    return null;
                case "icon":
                    if (homeBookCity.icon != null && !homeBookCity.icon.isEmpty()) {
                        return homeBookCity.icon.get(0);
                    }
                    return null;
                case "book_activity":
                    if (homeBookCity.book_activity != null && !homeBookCity.book_activity.isEmpty()) {
                        return homeBookCity.book_activity.get(0);
                    }
                    return null;
                case "home_recommend":
                    if (homeBookCity.home_recommend != null && !homeBookCity.home_recommend.isEmpty()) {
                        return homeBookCity.home_recommend.get(0);
                    }
                    return null;
                case "book_single":
                    if (homeBookCity.book_single != null && !homeBookCity.book_single.isEmpty()) {
                        return homeBookCity.book_single.get(0);
                    }
                    return null;
                case "hot_category":
                    if (homeBookCity.hot_category != null && !homeBookCity.hot_category.isEmpty()) {
                        return homeBookCity.hot_category.get(0);
                    }
                    return null;
                case "modules_recommend":
                    if (homeBookCity.modules_recommend != null && !homeBookCity.modules_recommend.isEmpty()) {
                        return homeBookCity.modules_recommend.get(0);
                    }
                    return null;
                case "best_love":
                    if (homeBookCity.best_love != null && !homeBookCity.best_love.isEmpty()) {
                        return homeBookCity.best_love.get(0);
                    }
                    return null;
                case "ranking_list":
                    if (homeBookCity.ranking_list != null && !homeBookCity.ranking_list.isEmpty()) {
                        return homeBookCity.ranking_list.get(0);
                    }
                    return null;
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Category "2" uses the attached book_info and category "4" the first entry of book_list. Any
     * other category, or those cases with missing data, builds a BookInfo from the config's
     * image_url, name and id.
     */
    public HomeBookCity.BookInfo toBookInfo(HomeBookCity.BookConfig bookConfig) {
        HomeBookCity.BookInfo bookInfo;
        if (bookConfig.category.equals("2") && bookConfig.book_info != null) {
            bookInfo = bookConfig.book_info;
        } else if (bookConfig.category.equals("4") && bookConfig.book_list != null && bookConfig.book_list.size() > 0) {
            bookInfo = bookConfig.book_list.get(0);
        } else {
            // BookInfo is an inner class of HomeBookCity, so it needs an outer instance; a fresh
            // empty HomeBookCity supplies it.
            bookInfo = new HomeBookCity().new BookInfo();
            bookInfo.cover = bookConfig.image_url;
            bookInfo.title = bookConfig.name;
            bookInfo._id = bookConfig.id;
        }
        return bookInfo;
    }

    /**
     * 按类别处理条目点击跳转
     */
    private void handleCategoryClick(HomeBookCity.BookConfig bookConfig, Context context, int position) {
        // Routes by the category string; values that no case lists fall through and do nothing.
        boolean startFromMoudle;
        String modules;
        switch (bookConfig.category) {
            // Category "1" opens link_url in the action web view; share copy is added only when
            // present, and sharing is allowed only when is_share is 1.
            case "1": {
                Intent intent = new Intent();
                intent.putExtra("url", bookConfig.link_url);
                if (bookConfig.activity_list != null) {
                    intent.putExtra("sharecopy", bookConfig.activity_list);
                }
                intent.putExtra("iscanshare", bookConfig.is_share == 1);
                intent.setClass(context, WebViewActionActivity.class);
                context.startActivity(intent);
                break;
            }
            case "5":
                handleLinkClick(bookConfig, context);
                break;
            // Like openBook, activitytype 0 (the default) tracks the tap, passes the module name
            // plus a suffix, moudles_type, the book's title, source type, id and row position to
            // the presenter, and opens details in module mode; other types only track and open
            // details. Both paths read book_info, which is the book shown in the row.
            case "2":
                startFromMoudle = getIntent().getIntExtra("activitytype", 0) == 0;
                if (startFromMoudle) {
                    modules = getIntent().getStringExtra("name") + "_更多";
                    String moulestype = getIntent().getStringExtra("moudles_type");
                    trackClick(bookConfig.book_info._id);
                    presenter2.loadBookList(modules, moulestype, bookConfig.book_info.title, bookConfig.book_info.sourceType, bookConfig.book_info._id,position);
                    BookDetialActivity.startFromModule(MoreClassifyActivity.this, bookConfig.book_info._id, modules, moulestype);
                } else {
                    trackClick(bookConfig.book_info._id);
                    BookDetialActivity.start(MoreClassifyActivity.this, bookConfig.book_info._id);
                }
                break;
            // A relation_id opens that category; without one, the general category tabs open.
            case "3":
                if (!TextUtils.isEmpty(bookConfig.relation_id)) {
                    CatActivity.startWithId(context, bookConfig.relation_id);
                } else {
                    CatTabActivity.start(context);
                }
                break;
            case "6":
                WeChatMiniAppLauncher.launch(bookConfig.applet_id, bookConfig.jump_url);
                break;
            case "7":
                // This local value hides the gender field; the ranking screen gets 0 for gender 1
                // and 1 for any other value, along with relation_id parsed as an int.
                int gender = SpHelper.getInstance().getInt("SEX", 1);
                if (!TextUtils.isEmpty(bookConfig.relation_id)) {
                    BillActivity.startWithCategory(context, gender == 1 ? 0 : 1, Integer.valueOf(bookConfig.relation_id));
                } else {
                    BillActivity.start(context);
                }
                break;
            // The tap is logged before the presenter shows the rewarded ad.
            case "8":
                BaiduStatLogger.logVideoAdClick(this, "休闲视频");
                presenter2.showRewardAd();
                break;
            // Categories "9" and "10" pass relation_id as the topic or comment target id; "11" and
            // "12" open fixed screens.
            case "9":
                startActivity(new Intent(this, TopicDetailsActivity.class).putExtra("topicid", bookConfig.relation_id));
                break;
            case "10":
                BookCommentListActivity.start(this, bookConfig.relation_id);
                break;
            case "11":
                startActivity(new Intent(this, TopicSquareActivity.class));
                break;
            case "12":
                startActivity(new Intent(this, NoAdverActivity.class));
                break;
        }
    }

    //按link_type和link_url跳转到对应页面
    private void handleLinkClick(HomeBookCity.BookConfig bookConfig, Context context) {
        // Link type "2" maps link_url "1" to "7" onto positions 0 to 6, and each position to one
        // in-app target; any other link_url gives -1, which no case handles. Link type "1" opens
        // link_url in the web view the same way as category "1", and other link types do nothing.
        int position;
        if (bookConfig.link_type.equals("2")) {
            switch (bookConfig.link_url) {
                case "1":
                    position = 0;
                    break;

                case "2":
                    position = 1;
                    break;

                case "3":
                    position = 2;
                    break;

                case "4":
                    position = 3;
                    break;

                case "5":
                    position = 4;
                    break;

                case "6":
                    position = 5;
                    break;

                case "7":
                    position = 6;
                    break;

                default:
                    position = -1;
                    break;
            }
            switch (position) {
                case 0:
                    CatTabActivity.start(context);
                    break;
                case 1:
                    BillActivity.start(context);
                    break;
                case 2:
                    // Position 2 (link_url "3") reloads data through the presenter instead of
                    // opening a screen.
                    presenter2.refresh();
                    break;
                case 3:
                    // Positions 3, 5 and 6 need a logged-in user; without one the login screen
                    // opens instead.
                    if ((presenter2.getUser() != null)) {
                        // The saved token is added to the coin page address so that the page can
                        // identify the user.
                        String token = Prefs.getString(getBaseContext(), "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                        startActivity(new Intent(getBaseContext(), CurrencyWebActivity.class)
                                .putExtra("url", "https://api.reader.example/Public/view/apph5/#/MyIntegral?token=" + token)
                                .putExtra("title", "我的金币"));
                    } else {
                        LoginActivity.start(context);
                    }
                    break;
                case 4:
                    BaiduStatLogger.logGameCenterClick(context, "书城");
                    // Position 4 opens the entrance URL from the ad config loaded in
                    // setupRefreshLayout.
                    IntentUtils.openUrl(context, adConfig.entUrl);

                    break;
                case 5:
                    //签到
                    if ((presenter2.getUser() != null)) {
                        SignScoreTaskActivity.start(context);
                    } else {
                        LoginActivity.start(context);
                    }
                    break;
                case 6:
                    if ((presenter2.getUser() != null)) {
                        WebViewActivity.startInviteByCode(this, presenter2.getUser().invite_code);
                    } else {
                        LoginActivity.start(context);
                    }
                    break;
            }
        } else if (bookConfig.link_type.equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("url", bookConfig.link_url);
            if (bookConfig.activity_list != null) {
                intent.putExtra("sharecopy", bookConfig.activity_list);
            }
            intent.putExtra("iscanshare", bookConfig.is_share == 1);
            intent.setClass(context, WebViewActionActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 打开指定书籍详情页
     */
    void openBook(View source, HomeBookCity.BookInfo bookId, int position) {
        // Tracking happens before the branch, so it runs for every activitytype.
        int type = getIntent().getIntExtra("activitytype", 0);

        trackClick(bookId._id);
        // Type 0 gives the presenter the module name with a suffix, moudles_type and the book's
        // title, source type, id and row position, then opens details in module mode; other types
        // open plain details.
        if (type == 0) {
            String modules = getIntent().getStringExtra("name") + "_更多";
            String moulestype = getIntent().getStringExtra("moudles_type");
            presenter2.loadBookList(modules, moulestype, bookId.title, bookId.sourceType, bookId._id,position);
            BookDetialActivity.startFromModule(this, bookId._id, modules, moulestype);
        } else {
            BookDetialActivity.start(this, bookId._id);
        }
    }


    /**
     * 1 gives male, 2 female, 0 press, and any other value selectBook; for example, 3 gives
     * selectBook.
     */
    private String genderName(int gender) {
        return gender == 1 ? "male" : gender == 2 ? "female" : gender == 0 ? "press" : "selectBook";
    }

    //点击事件
    private void trackClick(String relation_id) {
        // Taps inside modules_recommend send a booklist event whose name depends on gender; for
        // example, gender 2 gives clickBooklistRead_girl.
        if (getIntent().getStringExtra("id").equals("modules_recommend")) {
            trackEvent(gender == 1 ? "clickBooklistRead_boy" : gender == 2 ? "clickBooklistRead_girl" : "clickBooklistRead_press", gender == 1 ? "书城子页-男生书单推荐" : gender == 2 ? "书城子页-女生书单推荐" : "书城子页-出版书单推荐", relation_id);
        }

        // clickType adds at most one more event, for bestLove, recommend or monthBook. So a
        // modules_recommend tap with clickType bestLove sends two events.
        if (getIntent().getStringExtra("clickType") != null) {

            String clicktype = getIntent().getStringExtra("clickType");
            if (clicktype.equals("bestLove")) {
                trackEvent(gender == 1 ? "clickFavorite_boy" : gender == 2 ? "clickFavorite_girl" : "clickFavorite_press", gender == 1 ? "书城子页-男生最爱" : gender == 2 ? "书城子页-女生最爱" : "书城子页-出版最爱", relation_id);
                return;
            }
            if (clicktype.equals("recommend")) {
                trackEvent(gender == 1 ? "clickRecommend_boy" : gender == 2 ? "clickRecommend_girl" : "clickRecommend_press", gender == 1 ? "书城子页-男生主编推荐" : gender == 2 ? "书城子页-女生主编推荐" : "书城子页-出版主编推荐", relation_id);
                return;
            }
            if (clicktype.equals("monthBook")) {
                trackEvent(gender == 1 ? "clickBookStorelist_boy" : gender == 2 ? "clickBookStorelist_girl" : "clickBookStorelist_press", gender == 1 ? "书城子页-男生活动专题" : gender == 2 ? "书城子页-女生活动专题" : "书城子页-出版活动专题", relation_id);
                return;
            }

            if (getIntent().getStringExtra("id").equals("modules_recommend")) {
                return;
            }
        }
    }

    /**
     * Builds one ParamAttr and sends it twice, once as a bean event and once as a plain event
     * keyed by the module id and modules_type. The module is looked up again from the id extra
     * each time it is accessed.
     */
    private void trackEvent(String eventname, String page_name, String relation_id) {
        // Falls back to "0" when the tracking config id extra is absent.
        String whichbutton = getIntent().getStringExtra("congfigId") != null ? getIntent().getStringExtra("congfigId") : "0";
        String whichmodel = getIntent().getStringExtra("id");

        ParamAttr paramAttr = new ParamAttr();
        paramAttr.type = "1";
        paramAttr.event_name = eventname;
        paramAttr.page_name = "书城子页面";
        paramAttr.nick_name = page_name;
        paramAttr.home_book_id = findModules(whichmodel).id;
        paramAttr.home_book_name = findModules(whichmodel).name;
        paramAttr.home_book_gender = genderName(gender);
        paramAttr.home_book_config_id = whichbutton;
        // The config category is always reported as "2", whatever category the tapped entry has.
        paramAttr.home_book_config_category = "2";
        paramAttr.home_book_relation_id = relation_id;
        EventReporter.reportBeanEvent(this, "书城子页面", eventname, findModules(whichmodel).modules_type, paramAttr);
        EventReporter.reportEvent(this, 0L, eventname, findModules(whichmodel).id, findModules(whichmodel).modules_type);
    }


    /**
     * Passes this activity to the presenter, cast to ActivityComponent, for injection; presenter2
     * must be ready before any click handler uses it.
     */
    @Override
    protected void initView() {
        ((ActivityComponent) getPresenter()).injectMoreClassifyActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_class;
    }

}
