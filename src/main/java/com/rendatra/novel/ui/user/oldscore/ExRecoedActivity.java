/*
 * Shows the user's exchange records in a single-column list, or an empty-state layout when there
 * are none. showRecords replaces the list with a first page and appendRecords adds later pages;
 * both go through the lazily built ExRecordAdapter, whose holder renders each record as either a
 * points entry or a cash order with a status label. initAppBar must run before any item click,
 * since it creates the popup that onItemClick uses to show an order's reason. The list and the
 * empty view are toggled so only one of them is visible.
 */
package com.rendatra.novel.ui.user.oldscore;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.dialog.ExchangeRecordsPopup;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.service.entity.user.ExchangeRecord;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class ExRecoedActivity extends PullToRefreshRecyclerActivityView<ExRecordPresenter> implements BaseRecyclerAdapter.OnItemClickCallback {


    ExRecordAdapter adapter;
    AppBarFragment appBarFragment;
    /**
     * Starts this activity from the given context with an explicit intent and no extras.
     */
    public static void fixInputMethodLeak(Context context){
        Intent intent = new Intent();
        intent.setClass(context,ExRecoedActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int onArrange() {
        return 1;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout in, View content, View header) {
        // Passes the recycler view to the base check in place of the content view it was given.
        return super.checkCanDoRefresh(in,getRecyclerView(),header);
    }

    @Override
    protected void initAppBar() {
        super.initAppBar();
        // The back button finishes the activity, and the fragment gets a white toolbar, title
        // text, a dark back icon and arguments from createArguments.
        appBarFragment = new AppBarFragment().onVipClick().setNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExRecoedActivity.this.finish();
            }
        }).setToolbarBackground(R.color.white).setTitle("兑换记录").setNavigationIcon(R.drawable.ic_back_black);
        appBarFragment.setArguments(AppBarFragment.createArguments(1,""));
        FragmentManager fm = getSupportFragmentManager();
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, where commit would throw.
        fm.beginTransaction().replace(R.id.appbar_container,appBarFragment).commitAllowingStateLoss();
        // The popup is created here, so onItemClick relies on initAppBar having run first.
        dialog = new ExchangeRecordsPopup(this);
    }


    @Override
    protected void initView() {
        ((ActivityComponent)getActivityComponent()).injectExRecordActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lst;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Created on the first call and reused afterwards, with its footer disabled before it is
        // returned.
        if (adapter == null){
            adapter = new ExRecordAdapter(getRecyclerView());
            adapter.setFooterEnabled(false);
        }
        return adapter;
    }



    /**
     * A non-null, non-empty list shows the list view, replaces the adapter's items and registers
     * this activity for item clicks. A null or empty list shows the empty view instead and leaves
     * the adapter's current items in place.
     */
    public void showRecords(List<ExchangeRecord.Record> records){
        if (records != null && records.size() > 0){
            isLoadMoreEnabled();
            getAdapter().setItems(records);
            getAdapter().setOnItemClickCallback(this);
        } else {
            initRecyclerView();
        }
    }
    /**
     * Adds a further page after the current items; unlike showRecords it does not toggle the empty
     * view.
     */
    public void appendRecords(List<ExchangeRecord.Record> records){
        getAdapter().addItems(records);
    }


    /**
     * Every row uses the same layout and view type 0, and each is bound from the data item at its
     * adapter position.
     */
    class ExRecordAdapter extends BaseRecyclerAdapter {

        public ExRecordAdapter(RecyclerView recyclerView){
            super(recyclerView);
        }
        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_ex_record;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view, int type) {
            return new ExRecordHolder(view);
        }

        @Override
        protected int getItemType(int i) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
            holder.bindData(getData().get(position));
        }
    }

    class ExRecordHolder extends BaseViewHolder {
        @BindView(R.id.iv_goodsType)
        ImageView iv_goodsType;
        @BindView(R.id.dec)
        TextView dec;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.expire)
        TextView expire;
        @BindView(R.id.tv_state)
        TextView tv_state;
        public ExRecordHolder(View view){
            super(view);
        }

        @Override
        public void bindData(Object car) {
            ExchangeRecord.Record record = (ExchangeRecord.Record)car;
            bindRecord(record);
        }

        /**
         * An empty or null order_no marks a points record: the amount gets the points unit, the
         * advert icon is used and the status is hidden. Otherwise it is a cash order with the coin
         * unit, the cash icon and a visible status whose text and colour follow order_status: "1"
         * and "2" use color_F89720, "3" and "5" use color_DF2333, and "4" uses color_666666. Any
         * other status leaves the text and colour that the recycled holder last had.
         */
        public void bindRecord(ExchangeRecord.Record record){
            if (TextUtils.isEmpty(record.order_no)) {
                price.setText(record.amount+"积分");
                iv_goodsType.setBackground(ContextCompat.getDrawable(iv_goodsType.getContext(),R.drawable.ic_integra_advert));
                tv_state.setVisibility(View.GONE);
            } else {
                iv_goodsType.setBackground(ContextCompat.getDrawable(iv_goodsType.getContext(),R.drawable.ic_integra_cash));
                price.setText(record.amount+"金币");
                tv_state.setVisibility(View.VISIBLE);
                switch (record.order_status) {
                    case "1":
                        tv_state.setText("待打款");
                        tv_state.setTextColor(ContextCompat.getColor(tv_state.getContext(),R.color.color_F89720));
                        break;
                    case "2":
                        tv_state.setText("待审核");
                        tv_state.setTextColor(ContextCompat.getColor(tv_state.getContext(),R.color.color_F89720));
                        break;
                    case "3":
                        tv_state.setText("审核未通过");
                        tv_state.setTextColor(ContextCompat.getColor(tv_state.getContext(),R.color.color_DF2333));
                        break;
                    case "4":
                        tv_state.setText("已到账");
                        tv_state.setTextColor(ContextCompat.getColor(tv_state.getContext(),R.color.color_666666));
                        break;
                    case "5":
                        tv_state.setText("兑换失败");
                        tv_state.setTextColor(ContextCompat.getColor(tv_state.getContext(),R.color.color_DF2333));
                        break;
                }
            }
            dec.setText(record.goodsName);
            expire.setText(record.createTime);
        }
    }

    ExchangeRecordsPopup dialog;
    @Override
    public void onItemClick(View view, Object item, int position) {
        ExchangeRecord.Record record = (ExchangeRecord.Record)item;
        // Only cash orders (non-empty order_no) with status "3" or "5" react to a click. The popup
        // shows record.reason under a title picked by which of the two statuses it is.
        if (!TextUtils.isEmpty(record.order_no)){
            if (record.order_status.equals("3") || record.order_status.equals("5")){
                String title = record.order_status.equals("3") ? "审核未通过原因" : "兑换失败原因";
                dialog.showWithContent(title,record.reason);
            }
        }

    }
    @BindView(R.id.empty_view)
    View emptyView;
    /**
     * The first time, this inflates empty_ex into the stub, and the inflated view replaces
     * emptyView. Later calls then see a plain View and do nothing.
     */
    private void checkLogin(){
        if (emptyView instanceof ViewStub) {
            ((ViewStub)emptyView).setLayoutResource(R.layout.empty_ex);
            emptyView = ((ViewStub)emptyView).inflate();
        }
    }
    /**
     * Hides the list and shows the empty view, inflating it first if it is still a stub.
     */
    public void initRecyclerView() {
        if (emptyView instanceof ViewStub) checkLogin();
        getRecyclerView().setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Calling this while emptyView is still a stub does not inflate it, since a ViewStub inflates
     * only when made visible or invisible.
     */
    public void isLoadMoreEnabled() {
        getRecyclerView().setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }
}
