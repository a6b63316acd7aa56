/*
 * Shows a pull-to-refresh list of books and other entries for one module. The title, module type
 * and module id come from the launching intent's extras. onRefreshBegin asks the presenter to
 * refresh, and showBooks and appendBooks replace or extend the list. getAdapter lazily builds the
 * single adapter, its spacing decoration and its click callback. Each tap is first reported
 * through EventReporter and then routed by the entry's type field: to book details, web pages,
 * categories, rankings, topics, an ad or fixed screens, or, for type "4", to another instance of
 * this activity. Type "5" goes on to handleLinkClick, which routes by link_type and link_url.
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
import com.rendatra.novel.ui.user.data.UserHobbyActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.oldscore.PointActivity;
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
import com.x.service.entity.QualitySelect;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class MoreBookChoiceActivity extends PullToRefreshRecyclerActivityView<MoreBookChoicePresenter> {
    /**
     * All five values go in as extras. A missing one reads back as null later. The keys must match
     * the reads in reportBookClick and getAdapter.
     */
    public static void start(Context context, String id, String name, String type,String moudletype,String moudleid) {
        context.startActivity(new Intent(context, MoreBookChoiceActivity.class)
                .putExtra("id", id).putExtra("name", name).putExtra("type", type).putExtra("moudles_type", moudletype).putExtra("moudles_id", moudleid));

    }

    AppBarFragment appBarFragment;
    BookChoiceAdapter adapter;
    ADConfig adConfig;
    /**
     * Set from the SpHelper key "SEX" in setupRefreshLayout, falling back to 1 when the key is
     * absent. It also holds 1 before that call.
     */
    public int sex = 1;



    /**
     * Sends one click twice, as a bean event and as a plain event, under the current module type
     * extra, which is null if missing. An entry with an empty book_name is reported by relation_id
     * and name instead of book_id and book_name. For example, book_name "", relation_id "r7" and
     * name "Hot" report id r7 and title Hot.
     */
    private void reportBookClick(String button, String module, QualitySelect.DataList item) {
        ParamAttr paramAttr = new ParamAttr();
        paramAttr.type = "1";
        paramAttr.event_name = button;
        paramAttr.page_name = "书籍阅读";
        paramAttr.nick_name = module;
        paramAttr.book_id = TextUtils.isEmpty(item.book_name) ? item.relation_id : item.book_id;
        paramAttr.home_book_name = TextUtils.isEmpty(item.book_name) ? item.name : item.book_name;
        EventReporter.reportBeanEvent(this, "书籍阅读", button, getIntent().getStringExtra("moudles_type"), paramAttr);
        EventReporter.reportEvent(this, 0L, button, TextUtils.isEmpty(item.book_name) ? item.name : item.book_name, getIntent().getStringExtra("moudles_type"));
    }

    @Override
    protected int onArrange() {
        return 1;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

            // Ignores a refresh that begins after the activity is no longer alive.
            if (!isAlive()) {
                return;
            }

            // presenter2 may still be null here, and the refresh is then dropped.
            if (presenter2 != null) {
                presenter2.refresh();
            }

    }

    @Override
    protected void setupRefreshLayout() {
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

        appBarFragment.setArguments(AppBarFragment.createArguments(1, ""));
        // commitAllowingStateLoss lets the app bar be placed even after the activity state has
        // been saved, at the cost of losing this transaction on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.appbar_container, appBarFragment)
                .commitAllowingStateLoss();
        sex = SpHelper.getInstance().getInt("SEX", 1);
        setContentLayout(R.color.white);
        // The base setup runs last, after the app bar, the sex preference and the content
        // background are in place.
        super.setupRefreshLayout();
    }

    public void showBooks(List<QualitySelect.DataList> books) {
        // Replaces the whole list; appendBooks below adds to the end instead.
        getAdapter().setItems(books);
    }

    public void appendBooks(List<QualitySelect.DataList> books) {
        getAdapter().addItems(books);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Passes the RecyclerView rather than the content view the layout hands in, so the
            // pull check looks at the list itself.
            return super.checkCanDoRefresh(frame, getRecyclerView(), header);

    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Built once, on the first call. The decoration and click callback are attached only in
        // this branch, because adding the decoration on every call would stack its offsets on each
        // row.
        if (adapter == null) {
            adapter = new BookChoiceAdapter(getRecyclerView());
            adapter.setFooterEnabled(false);
            getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the first row gets 16dp of top space. Every row gets 14dp left, 13dp
                    // right and 20dp bottom, so adjacent rows sit 20dp apart.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = ScreenUtils.dpToPxRounded(16);
                    }
                    outRect.left = ScreenUtils.dpToPxRounded(14);
                    outRect.right = ScreenUtils.dpToPxRounded(13);
                    outRect.bottom = ScreenUtils.dpToPxRounded(20);

                }
            });
            adapter.setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback<QualitySelect.DataList>() {
                @Override
                public void onItemClick(View target, QualitySelect.DataList book, int position) {
                    // The report is sent before navigation, using the module type and id from this
                    // screen's intent.
                    reportBookClick("clickBanginRecommendBook", "精选主编力荐", book);
                    handleItemClick(book, position, getIntent().getStringExtra("moudles_type"), getIntent().getStringExtra("moudles_id"));
                }
            });
        }
        return adapter;
    }

    @Override
    protected void initView() {
        ((ActivityComponent) getAppComponent()).injectMoreBookChoiceActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_class;
    }


    class BookChoiceAdapter extends BaseRecyclerAdapter<QualitySelect.DataList, BaseViewHolder> {

        public BookChoiceAdapter(RecyclerView rv) {
            super(rv);
        }

        @Override
        protected int getItemLayoutId(int type) {
            return R.layout.item_likebook_choice;
        }

        @Override
        protected BaseViewHolder createViewHolder(View item, int type) {
            return new BookHolder(item);
        }

        @Override
        public int getItemCount() {
            // Counts the adapter data directly when it is present and uses the base count only
            // when no data is set.
            return getData() != null ? getData().size() : super.getItemCount();
        }

        @Override
        protected int getItemType(int position) {
            // There is a single view type, so every row uses item_likebook_choice and BookHolder.
            return 0;
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
            // Indexes getData() with position, not rawPosition.
            holder.bindData(getData().get(position));
        }
    }


    class BookHolder extends BaseViewHolder {

        @BindView(R.id.iv_icon)
        ImageView icon;
        @BindView(R.id.tv_bookname)
        TextView title;
        @BindView(R.id.tv_auther)
        TextView author;
        @BindView(R.id.tv_tag)
        TextView major;
        @BindView(R.id.tv_introduce)
        TextView intro;

        public BookHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object o) {
            // An item of any other type fails this cast.
            bindBook((QualitySelect.DataList) o);
        }

        public void bindBook(QualitySelect.DataList data) {
            // Each field is reset when its value is empty, because holders are reused. Title and
            // intro are cleared, the author keeps its space as INVISIBLE, and the tag collapses
            // with GONE.
            if (!TextUtils.isEmpty(data.name)) {
                title.setText(data.name);
            } else {
                title.setText("");
            }
            if (!TextUtils.isEmpty(data.book_author)) {
                author.setText(data.book_author);
                author.setVisibility(View.VISIBLE);
            } else {
                author.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(data.book_short_intro)) {
                intro.setText(data.book_short_intro);
            } else {
                intro.setText("");
            }
            if (data.cat_name != null && !TextUtils.isEmpty(data.cat_name)) {
                major.setText(data.cat_name);
                major.setVisibility(View.VISIBLE);
            } else {
                major.setVisibility(View.GONE);
            }
            // The cover loads only when image_url is non-null. A failed load shows white, and
            // RGB_565 decoding uses two bytes per pixel instead of four.
            if (data.image_url != null) {
                Glide.with(icon.getContext()).load(data.image_url)
                        .apply(new RequestOptions().centerCrop().error(R.color.white)
                                .format(DecodeFormat.PREFER_RGB_565)
                                .transform(new CornerTransform2(icon.getContext(), 5)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(icon);
            }
        }
    }


    private void handleItemClick(QualitySelect.DataList item, int position, String moduleType, String moduleID) {
     // A null item does nothing. A null type must be handled before the switch, since switching on
     // a null String throws NullPointerException; it gets the same handling as type "2".
     if (item != null){
         if (item.type == null){
             // The recorded id and the opened id are chosen differently. With book_name "A",
             // book_id "b1" and relation_id "r1", requestBooks gets b1 while the detail page opens
             // r1.
             presenter2.requestBooks(moduleType, moduleID, TextUtils.isEmpty(item.book_name) ? item.name : item.book_name, item.book_source_type, TextUtils.isEmpty(item.book_name) ? item.relation_id : item.book_id, position);
             BookDetialActivity.startFromModule(this, TextUtils.isEmpty(item.relation_id) ? item.book_id : item.relation_id, moduleType, moduleID);
         }else {
             // Types not listed below are ignored.
             switch (item.type) {
                 case "1":
                     Intent intent = new Intent();
                     // Opens link_url in the web action screen; sharing is allowed only when
                     // is_share is 1.
                     intent.putExtra("url", item.link_url);
                     intent.putExtra("activitytype", item.activity_id);
                     intent.putExtra("iscanshare", item.is_share == 1);
                     intent.setClass(this, WebViewActionActivity.class);
                     startActivity(intent);
                     break;
                 case "2":
                     presenter2.requestBooks(moduleType, moduleID, TextUtils.isEmpty(item.book_name) ? item.name : item.book_name, item.book_source_type, TextUtils.isEmpty(item.book_name) ? item.relation_id : item.book_id, position);
                     BookDetialActivity.startFromModule(this, TextUtils.isEmpty(item.relation_id) ? item.book_id : item.relation_id, moduleType, moduleID);
                     break;
                 case "3":
                     // An empty relation_id falls back to the full category tab screen.
                     if (!(TextUtils.isEmpty(item.relation_id))) {
                         CatActivity.startWithId(this, item.relation_id);
                     } else {
                         CatTabActivity.start(this);
                     }
                     break;
                 case "4":
                     BaiduStatLogger.logBooklistClick(MoreBookChoiceActivity.this, item.name + item.relation_id);
                     // Opens a nested list on this same screen, with relation_id as its id and
                     // name as its title, and keeps the current module type and id.
                     start(this, item.relation_id, item.name, item.type,moduleType,moduleID);
                     break;
                 case "5":
                     handleLinkClick(item,MoreBookChoiceActivity.this);
                     break;
                 case "6":
                     WeChatMiniAppLauncher.openMiniApp(item.app_id, item.jump_url);
                     break;
                 case "7":
                     if (!(TextUtils.isEmpty(item.relation_id))) {
                         // Integer.valueOf throws NumberFormatException when relation_id is not a
                         // whole number.
                         BillActivity.startWithCategory(this, 0, Integer.valueOf(item.relation_id));
                     } else {
                         BillActivity.start(this);
                     }
                     break;
                 case "8":
                     BaiduStatLogger.logVideoAdClick(this, "休闲视频");
                     // Logs the tap, then leaves the reward ad to the presenter.
                     presenter2.showRewardAd();
                     break;
                 case "9":
                     Intent topicIntent = new Intent(this, TopicDetailsActivity.class);
                     topicIntent.putExtra("topicid", item.relation_id);
                     startActivity(topicIntent);
                     break;
                 case "10":
                     BookCommentListActivity.start(this, item.relation_id);
                     break;
                 case "11":
                     startActivity(new Intent(this, TopicSquareActivity.class));
                     break;
                 case "12":
                     startActivity(new Intent(this, NoAdverActivity.class));
                     break;
                 case "13":
                     startActivity(new Intent(this, UserHobbyActivity.class));
                     break;
             }
         }


     }
    }


    // link_type "2": in-app page chosen by link_url; link_type "1": web page at link_url
    private void handleLinkClick(QualitySelect.DataList item, Context context) {
        // A null link_type throws here, and so does a null link_url under link_type "2". Any
        // link_type other than "1" or "2" does nothing.
        if (item.link_type.equals("2")){
            switch (item.link_url) {
                case "1":
                    CatTabActivity.start(context);
                    break;
                case "2":
                    BillActivity.start(context);
                    break;
                case "3":
                    SignScoreTaskActivity.start(context);
                    break;
                case "4":
                    // Needs a logged-in user; without one, the login screen opens instead.
                    // Otherwise the stored token is appended to the points page address as a query
                    // parameter.
                    if (presenter2.hasUser()) {
                        String token = Prefs.getString(this, "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                        startActivity(new Intent(this, CurrencyWebActivity.class)
                                .putExtra("url", "https://api.book.example/Public/view/apph5/#/MyIntegral?token=" + token)
                                .putExtra("title", "我的金币"));
                    } else {
                        LoginActivity.start(context);
                    }
                    break;
                case "5":
                    BaiduStatLogger.logGameCenterClick(context, "书城");
                    // Reads entUrl from the current application ad config, not from the adConfig
                    // field cached in setupRefreshLayout.
                    IntentUtils.openUrl(context, XApplication.getInstance().getAdConfig().entUrl);
                    break;
                case "6":
                    SignScoreTaskActivity.start(MoreBookChoiceActivity.this, "location");
                    break;
                case "7":
                    // The invite page also needs a user; without one, the login screen opens.
                    if (presenter2.hasUser()) {
                        WebViewActivity.startInvite(MoreBookChoiceActivity.this, presenter2.getUser());
                    } else {
                        LoginActivity.start(context);
                    }
                    break;
                case "8":
                    PointActivity.start(MoreBookChoiceActivity.this);
                    break;
            }
        } else if (item.link_type.equals("1")){
            // Uses the same web screen and extras as entry type "1", but starts from the passed
            // context.
            Intent intent = new Intent();
            intent.putExtra("url", item.link_url);
            intent.putExtra("activitytype", item.activity_id);
            intent.putExtra("iscanshare", item.is_share == 1);
            intent.setClass(context, WebViewActionActivity.class);
            context.startActivity(intent);
        }
    }
}
