/*
 * Shows a ranking list in a RecyclerView with three row shapes chosen only by position. Position 0
 * is a podium header that reads up to three leaders from its item's threeData. Position 1 is the
 * current user's rank and influence row, and every later position is one ranked user. All three
 * holders take BookFriendComment.BookFriendRankData and do their work in onBind; each bindData is
 * empty. The fragment builds the list in this shape, with the leaders folded into the first item
 * and the user's row at index 1.
 */
package com.rendatra.novel.ui.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.user.personal.HeHomePageActivity;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.glide.BorderTransformation;
import com.x.service.entity.BookFriendComment;

import java.util.List;

public class BookFriendRankAdapter extends BaseRecyclerAdapter {
    /**
     * Used to start HeHomePageActivity from header avatar taps and to read the white color
     * resource.
     */
    public Context context;

    public BookFriendRankAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView);
        this.context = context;
    }

    @Override
    protected int getItemLayoutId(int position) {
        // The layout depends on position, not on data: 0 is the header, 1 the user's own row, and
        // 2 onward the ranked rows.
        return position == 0 ? R.layout.layout_book_friend_head : position == 1 ? R.layout.layout_book_friend_mid : R.layout.item_book_friend_rank;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView, int position) {
        // This must choose the same branch as getItemLayoutId for each position, because each
        // holder binds ids found only in its matching layout.
        return position == 0 ? new TopicDetailsAdapterHeadHolder(itemView) : position == 1 ? new TopicDetailsAdapterMidHolder(itemView) : new TopicDetailsAdapterHolder(itemView);
    }

    @Override
    protected int getItemType(int position) {
        // Every position reports its own type, so rows 0 and 1 never share a type with the ranked
        // rows after them.
        return position;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // position is both the data index and the holder's position, so the holders' rank
        // fallbacks count from the top of the list.
        holder.onBind(getData().get(position), position);
    }

    /**
     * Header holder for places one to three. Its own item is used only to carry threeData.
     */
    public class TopicDetailsAdapterHeadHolder extends BaseViewHolder<BookFriendComment.BookFriendRankData> {

        @BindView(R.id.tv_name3)
        TextView tv_name3;
        @BindView(R.id.tv_effect3)
        TextView tv_effect3;
        @BindView(R.id.tv_name1)
        TextView tv_name1;
        @BindView(R.id.tv_effect1)
        TextView tv_effect1;
        @BindView(R.id.tv_name2)
        TextView tv_name2;
        @BindView(R.id.tv_effect2)
        TextView tv_effect2;
        @BindView(R.id.iv_head3)
        ImageView iv_head3;
        @BindView(R.id.iv_head2)
        ImageView iv_head2;
        @BindView(R.id.iv_head1)
        ImageView iv_head1;

        public TopicDetailsAdapterHeadHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(BookFriendComment.BookFriendRankData item, int position) {
            // threeData is read without a null check, so the item at position 0 must carry it; the
            // fragment sets it on its first list entry.
            List<BookFriendComment.BookFriendRankData> threeData = item.threeData;

            // A slot is filled only when the list reaches that size. With two leaders, slot three
            // is left untouched.
            if (threeData.size() > 0) {
                tv_name1.setText(threeData.get(0).nick_name);
                tv_effect1.setText(threeData.get(0).influence);
                // Loads a circular avatar with a placeholder while loading, then applies
                // BorderTransformation with white as its color.
                Glide.with(iv_head1.getContext())
                        .load(threeData.get(0).head_url)
                        .apply(new RequestOptions()
                                .circleCrop()
                                .placeholder(R.drawable.default_head_icon))
                        .transform(new BorderTransformation(2, context.getResources().getColor(R.color.white)))
                        .into(iv_head1);
                // Tapping the avatar opens the home page of the leader in this slot, found by
                // user_id.
                iv_head1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HeHomePageActivity.start(context, threeData.get(0).user_id);
                    }
                });
            }

            if (threeData.size() > 1) {
                tv_name2.setText(threeData.get(1).nick_name);
                tv_effect2.setText(threeData.get(1).influence);
                Glide.with(iv_head2.getContext())
                        .load(threeData.get(1).head_url)
                        .apply(new RequestOptions()
                                .circleCrop()
                                .placeholder(R.drawable.default_head_icon))
                        .transform(new BorderTransformation(2, context.getResources().getColor(R.color.white)))
                        .into(iv_head2);
                iv_head2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HeHomePageActivity.start(context, threeData.get(1).user_id);
                    }
                });
            }

            if (threeData.size() > 2) {
                tv_name3.setText(threeData.get(2).nick_name);
                tv_effect3.setText(threeData.get(2).influence);
                Glide.with(iv_head3.getContext()).
                        load(threeData.get(2).head_url).
                        apply(new RequestOptions()
                                .circleCrop()
                                .placeholder(R.drawable.default_head_icon))
                        .transform(new BorderTransformation(2, context.getResources().getColor(R.color.white)))
                        .into(iv_head3);
                iv_head3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HeHomePageActivity.start(context, threeData.get(2).user_id);
                    }
                });
            }
        }

        @Override
        public void bindData(BookFriendComment.BookFriendRankData item) {
        }
    }

    /**
     * Holder for the ordinary ranked rows from position 2 onward.
     */
    public class TopicDetailsAdapterHolder extends BaseViewHolder<BookFriendComment.BookFriendRankData> {
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_effect)
        TextView tv_effect;

        public TopicDetailsAdapterHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(BookFriendComment.BookFriendRankData item, int position) {
            super.onBind(item, position);
            Glide.with(iv_head.getContext()).load(item.head_url)
                    .apply(new RequestOptions()
                            .circleCrop()
                            .placeholder(R.drawable.default_head_icon))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_head);
            // Uses sort_tag when present, otherwise position + 2. For example, ranks 1 to 5 are
            // reshaped into first, mine, fourth, fifth. Fourth then sits at position 2 and shows
            // 4.
            tv_number.setText(TextUtils.isEmpty(item.sort_tag) ? String.valueOf(position + 2) : item.sort_tag);
            tv_name.setText(item.nick_name);
            tv_effect.setText("影响力:" + item.influence);
        }

        @Override
        public void bindData(BookFriendComment.BookFriendRankData item) {
        }
    }

    /**
     * Holder for the current user's row at position 1.
     */
    public class TopicDetailsAdapterMidHolder extends BaseViewHolder<BookFriendComment.BookFriendRankData> {

        @BindView(R.id.my_eff)
        TextView my_eff;
        @BindView(R.id.my_rank)
        TextView my_rank;
        @BindView(R.id.rank_intro)
        ImageView rank_intro;

        public TopicDetailsAdapterMidHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(BookFriendComment.BookFriendRankData item, int position) {
            super.onBind(item, position);
            // The fragment sets sort_tag to the user's rank or to "--". Only an empty tag falls
            // back to position + 1, which is 2 for this row.
            my_rank.setText(String.format("排名：%s", TextUtils.isEmpty(item.sort_tag) ? String.valueOf(position + 1) : item.sort_tag));
            // Shows the influence string as given, including "--" when the user is logged out.
            my_eff.setText(String.format("我的影响力：%s", item.influence));
        }

        @Override
        public void bindData(BookFriendComment.BookFriendRankData item) {

        }
    }
}
