/*
 * Backs the discover page list of book-friend rank rows and also acts as click handler for the
 * banner and the comment entry. getItemType returns 1 for every position, so each row is built
 * from item_book_friend_rank and bound by FoundAdapterHolder through onBind with its position; the
 * head layout and holder are chosen only when view type 0 is passed in. Banner taps are logged and
 * forwarded to bannerListener, and any view registered with this adapter as its click listener
 * opens BookFriendCommentActivity. context and currentUserId are read by the holders, so both must
 * be set before binding.
 */
package com.rendatra.novel.ui.recommend;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.library.banner.BannerLayout;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.topic.BookFriendCommentActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.widget.TextVerticalSwitcherRedEnvelope;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.service.entity.BookFriendComment;
import com.x.service.entity.HomeBookCity;

/**
 * 发现页：头部与书友排行列表
 */

public class FoundAdapter extends BaseRecyclerAdapter implements View.OnClickListener, BannerAdapter.BannerClickListener {
    /**
     * Used for color lookups in the rank holder and for starting activities; a null context makes
     * those calls fail.
     */
    public Context context;
    /**
     * Compared with each row's user_id to hide the arrow on the viewer's own row; if it is null,
     * every arrow stays visible.
     */
    String currentUserId;
    /**
     * Called directly from onItemClick, so it must be set before any banner click arrives.
     */
    private OnBannerClickListener bannerListener;

    @Override
    protected int getItemLayoutId(int viewType) {
        // View type 0 selects the head layout; any other value selects the rank row.
        return viewType == 0 ? R.layout.layout_found_head : R.layout.item_book_friend_rank;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return viewType == 0 ? new FoundAdapterHeadHolder(view) : new FoundAdapterHolder(view);
    }

    @Override
    protected int getItemType(int position) {
        return 1;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // onBind passes the position, which the rank holder needs for its color and fallback
        // number.
        holder.onBind(getData().get(position), position);
    }

    @Override
    public void onItemClick(View view, int position, HomeBookCity.BookConfig config) {
        BaiduStatLogger.logFindBannerClick(context, config.name);
        // Logs the banner name first, then forwards the click with the fixed event key
        // banner_list.
        bannerListener.onItemClick(config, position, "banner_list");
    }

    @Override
    public void onClick(View view) {
        // Ignores which view was clicked; any view using this adapter as its listener opens the
        // comment screen.
        context.startActivity(new Intent(context, BookFriendCommentActivity.class));
    }

    protected FoundAdapter() {
        super(null);
    }


    public class FoundAdapterHeadHolder extends BaseViewHolder {
        @BindView(R.id.recycler)
        BannerLayout bannerRecycler;

        @BindView(R.id.recycler_view_button)
        RecyclerView recycler_view;

        @BindView(R.id.tv_book_comment_more)
        TextView tv_book_comment_more;

        @BindView(R.id.rv_book_comment)
        RecyclerView rv_book_comment;

        @BindView(R.id.switchtv_switcher)
        TextVerticalSwitcherRedEnvelope mTextVerticalSwitcher;

        @Override
        public void onBind(Object item, int position) {
            bindHeadWithPosition((BookFriendComment.BookFriendRankData) item, position);
        }

        @Override
        public void bindData(Object item) {
            bindHead((BookFriendComment.BookFriendRankData) item);
        }

        public FoundAdapterHeadHolder(View itemView) {
            super(itemView);
        }

        public void bindHeadWithPosition(BookFriendComment.BookFriendRankData rankData, int position) {
            // Only runs the base onBind; none of the head's views are filled here.
            super.onBind(rankData, position);
        }

        public void bindHead(BookFriendComment.BookFriendRankData rankData) {

        }
    }


    public class FoundAdapterHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_effect)
        TextView tv_effect;
        @BindView(R.id.iv_vip)
        ImageView iv_vip;
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;

        @Override
        public void onBind(Object item, int position) {
            bindRankWithPosition((BookFriendComment.BookFriendRankData) item, position);
        }

        @Override
        public void bindData(Object item) {
            bindRankData((BookFriendComment.BookFriendRankData) item);
        }

        public FoundAdapterHolder(View itemView) {
            super(itemView);
        }

        public void bindRankWithPosition(BookFriendComment.BookFriendRankData rankData, int position) {
            super.onBind(rankData, position);
            // 前三名的名次使用不同颜色
            switch (position) {
                case 0:
                    tv_number.setTextColor(ContextCompat.getColor(context, R.color.color_DF2333));
                    break;
                case 1:
                    tv_number.setTextColor(ContextCompat.getColor(context, R.color.color_F5A623));
                    break;
                case 2:
                    tv_number.setTextColor(ContextCompat.getColor(context, R.color.color_4A90E2));
                    break;
                default:
                    tv_number.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    break;

            }
            // The avatar is cropped to a circle, with the default head icon shown while loading.
            Glide.with(iv_head.getContext())
                    .load(rankData.head_url)
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_head_icon))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_head);
            // A non-empty sort_tag wins; if it is null or empty the 1-based position is shown, so
            // position 0 shows 1.
            tv_number.setText(TextUtils.isEmpty(rankData.sort_tag) ? String.valueOf(position + 1) : rankData.sort_tag);
            tv_name.setText(rankData.nick_name);
            tv_effect.setText("影响力:" + rankData.influence);
            // Only vip_status equal to 1 shows the badge; GONE rather than INVISIBLE lets the row
            // close the gap.
            iv_vip.setVisibility(rankData.vip_status == 1 ? View.VISIBLE : View.GONE);
            // 当前用户自己的条目不显示箭头
            iv_arrow.setVisibility(!rankData.user_id.equals(currentUserId) ? View.VISIBLE : View.GONE);
        }

        public void bindRankData(BookFriendComment.BookFriendRankData rankData) {

        }
    }


    interface OnBannerClickListener {
        /**
         * eventKey names the source of the click; FoundAdapter always passes banner_list.
         */
        void onItemClick(HomeBookCity.BookConfig config, int position, String eventKey);
    }
}
