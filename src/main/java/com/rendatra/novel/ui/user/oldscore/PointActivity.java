/*
 * Shows a two-column points-mall grid whose first row is a full-width header with the user's point
 * total and links to exchange records and point details. showGoods inserts an empty Goods
 * placeholder at index 0 so the header takes a data slot; updatePoints later writes the user's
 * points into that placeholder's price, and TopHolder displays it. Tapping a goods row opens
 * either a coin-withdrawal page (type "5", user info required) or a web page built with the stored
 * token, and then reports an analytics event. Scrolling fades in rlHeadView as the list moves.
 */
package com.rendatra.novel.ui.user.oldscore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.BigDecimalUtils;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.TypefaceCache;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.rendatra.novel.utils.appbrowser.ExchangeCoinWebActivity;
import com.github.tj.ParamAttr;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.util.IntentUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.util.Prefs;
import com.x.mvp.widget.transform.CornerTransform;
import com.x.service.entity.user.GoodsList;
import com.x.service.entity.user.UserInfo;

import java.util.ArrayList;

public class PointActivity extends PullToRefreshRecyclerActivityView<PointPresenter> {

    PointAdapter adapter;

    /**
     * Starts this activity with an explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PointActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ((ActivityComponent) getActivityComponent()).injectPointActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @Override
    protected void initAppBar() {
        if (NotchUtil.hasNotch) {
            // On notched screens the fake status bar is resized to 10dp plus the notch height
            // before the base app bar setup runs.
            NotchUtil.setViewSize(fake_status_bar, -1, DensityUtils.dipToPx(this, 10f) + NotchUtil.notchHeight);
        }
        super.initAppBar();
        // Sets the content background colour and gives the title a font loaded through the
        // typeface cache.
        setContentLayout(R.color.color_fd4f52);
        tv_activity_title.setTypeface(TypefaceCache.loadTypeface("SourceHanSerifCN-Bold.otf", this));
    }

    /**
     * Running sum of vertical scroll in pixels, fed by the scroll listener and turned into the
     * header's alpha.
     */
    int scrollOffset = 0;

    @BindView(R.id.rlHeadView)
    RelativeLayout rlHeadView;

    private void initRecyclerView() {
        // The header fades in over 250dp of scrolling. At a density of 2, toProfit is 500px, so
        // after 250px scrolled down the alpha is 0.5. Because scrollOffset adds up signed dy
        // values, scrolling back up lowers it again.
        float toProfit = DensityUtils.dipToPx(PointActivity.this, 250f);
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            //屏幕偏移像素点
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                float v = (float) scrollOffset / toProfit;
                rlHeadView.setAlpha(v);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user returns to this screen, user info is reloaded only if presenter2 already
        // holds some.
        if (presenter2.hasUserInfo()) presenter2.loadUserInfo();
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @OnClick({R.id.rlBack, R.id.rlScoreRule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack: {
                finish();
            }
            break;
            case R.id.rlScoreRule: {
                IntentUtils.openUrl(this, "http://api.reader.example/H5/shoping/goodsRule");
            }
            break;
            default: {
            }
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Rows whose view type is 0 (the header) span both columns, and every other row takes one
        // column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int item = getAdapter().getItemViewType(position);
                return item == 0 ? 2 : 1;
            }
        });
        return layoutManager;
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Built once. Creating the adapter also installs the scroll listener, so the listener is
        // added only once per activity.
        if (adapter == null) {
            adapter = new PointAdapter(getRecyclerView());
            initRecyclerView();
            adapter.setFooterEnabled(false);
            adapter.setOnItemClickCallback(new BaseRecyclerAdapter.OnItemClickCallback() {
                @Override
                public void onItemClick(View view, Object item, int position) {
                    // Position 0 is the header placeholder and does nothing when tapped.
                    if (position == 0) return;
                    GoodsList.Goods goods = (GoodsList.Goods) item;
                    // Type "5" goods open the withdrawal page with the click URL, goods id, the
                    // user's phone number and the goods' RMB amount. Without user info the login
                    // screen opens instead.
                    if (goods.type.equals("5")) {
                        //申请提现
                        if (presenter2.hasUserInfo()) {
                            ExchangeCoinWebActivity.start(PointActivity.this, goods.click_url, "金币提现", goods.goodsId, presenter2.getUser().tel, goods.goods_rmb);
                        } else {
                            LoginActivity.start(PointActivity.this);
                        }
                    } else {
                        // Other goods open a web page with token and goodsId added as query
                        // parameters. For click_url "x/detail", token "t" and goodsId "7", the URL
                        // becomes "x/detail?token=t&goodsId=7".
                        String token = Prefs.getString(PointActivity.this, "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                        BaiduStatLogger.logH5UrlClick(view.getContext(), "积分商城-商品详情");
                        String url = goods.click_url + "?" + "token=" + token + "&" + "goodsId=" + goods.goodsId;
                        PointActivity.openWebPage(view.getContext(), url, "金币商品", false);
                    }
                    //埋点
                    ParamAttr attr = new ParamAttr();
                    attr.type = "15";
                    attr.event_name = "clickShopGoods";
                    attr.page_name = "金币商城";
                    attr.nick_name = "商品兑换";
                    attr.shop_pid = goods.goodsId;
                    EventReporter.reportBeanEvent(PointActivity.this, "金币商城", "clickShopGoods", "商品兑换", attr);
                    EventReporter.sendCountEvent(view.getContext(), 0L, "clickShopGoods", "商品兑换");
                }
            });
        }
        return adapter;
    }

    @Override
    protected int onArrange() {
        return 1;
    }

    /**
     * Does nothing without a user or before any goods are shown, since it needs the placeholder at
     * index 0. Otherwise the points are cast to int, stored as the placeholder's price, and row 0
     * is redrawn.
     */
    void updatePoints(UserInfo.User user) {
        if (user == null || getAdapter().getData().size() == 0) return;
        GoodsList.Goods goods = (GoodsList.Goods) getAdapter().getData().get(0);
        goods.price = String.valueOf((int) user.points);
        getAdapter().notifyItemChanged(0);
    }


    /**
     * The placeholder goes into the list that was passed in, so goodsList.list itself gains an
     * element. A null goodsList or null list sets an empty grid, with no header row.
     */
    public void showGoods(GoodsList goodsList) {
        if (goodsList != null && goodsList.list != null) {
            GoodsList.Goods info = new GoodsList.Goods();
            goodsList.list.add(0, info);
            getAdapter().setItems(goodsList.list);
        } else {
            getAdapter().setItems(new ArrayList<GoodsList.Goods>());
        }
    }

    /**
     * Later pages go after the existing rows with no placeholder added, so the header stays at
     * index 0 from showGoods.
     */
    public void appendGoods(GoodsList goodsList) {
        getAdapter().addItems(goodsList.list);
    }

    class PointAdapter extends BaseRecyclerAdapter {

        public PointAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return viewType == 0 ? R.layout.item_point_top : R.layout.item_point_goods;
        }

        TopHolder topHolder;

        @Override
        protected BaseViewHolder createViewHolder(View view, int type) {
            if (type == 0) {
                topHolder = new TopHolder(view);
                return topHolder;
            }
            return new PointHolder(view);
        }

        @Override
        protected int getItemType(int i) {
            // Only index 0 is the header type: index 0 gives 0, and indexes 1, 2 and onward give
            // 1.
            return i == 0 ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder baseViewHolder, int position, int rawPosition, boolean isSettling) {
            Object goods = getData().get(position);
            baseViewHolder.bindData(goods);
        }
    }

    class TopHolder extends BaseViewHolder {

        @BindView(R.id.totalPoint)
        TextView totalPoint;
        @BindView(R.id.exRecord)
        TextView exRecord;
        @BindView(R.id.pointDetial)
        TextView pointDetial;

        public TopHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object object) {
            GoodsList.Goods info = (GoodsList.Goods) object;
            bind(info);
        }

        /**
         * Formats the placeholder's price with thousands separators once it is set. Before
         * updatePoints runs, price is null and the total keeps its previous text.
         */
        public void bind(GoodsList.Goods goods) {
            if (goods.price != null)
                totalPoint.setText(BigDecimalUtils.formatThousands(goods.price));
            // Both links need user info and otherwise open the login screen. The records link
            // starts ExRecoedActivity.
            exRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter2.hasUserInfo()) ExRecoedActivity.fixInputMethodLeak(PointActivity.this);
                    else LoginActivity.start(PointActivity.this);
                }
            });
            pointDetial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter2.hasUserInfo()) {
                        BaiduStatLogger.logH5UrlClick(v.getContext(), "积分商城-积分明细");
                        String token = Prefs.getString(v.getContext(), "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                        // The details page is a relative path carrying the token. openWebPage with
                        // isAdd true puts the base host in front of it.
                        PointActivity.openWebPage(v.getContext(), "Public/view/apph5/#/MyIntegral?token=" + token, "我的金币", true);
                    } else {
                        LoginActivity.start(PointActivity.this);
                    }
                }
            });
        }
    }

    class PointHolder extends BaseViewHolder {

        @BindView(R.id.pointIcon)
        ImageView pointIcon;
        @BindView(R.id.dec)
        TextView dec;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.point_img)
        ImageView point_img;

        public PointHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object object) {
            bind((GoodsList.Goods) object);
        }

        public void bind(GoodsList.Goods goods) {
            // No image request is made for an empty image URL, so a recycled holder keeps its
            // previous picture. Loaded images get corners of 5 through CornerTransform.
            if (!TextUtils.isEmpty(goods.image)) {
                Glide.with(itemView.getContext()).load(goods.image).apply(new RequestOptions().transform(new CornerTransform(itemView.getContext(), 5))).into(point_img);
            }
            dec.setText(goods.goodsName);
            price.setText(goods.price + "金币");
        }
    }

    /**
     * With isAdd true, webUrl is treated as a path under the base host; with false it is used as
     * given. The page opens in CurrencyWebActivity with url, title and a texttypeface flag set to
     * true as extras.
     */
    private static void openWebPage(Context context, String webUrl, String title, boolean isAdd) {
        String url = null;
        if (isAdd) {
            url = "https://api.reader.example/" + webUrl;
        } else {
            url = webUrl;
        }
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("texttypeface", true);
        intent.setClass(context, CurrencyWebActivity.class);
        context.startActivity(intent);
    }
}
