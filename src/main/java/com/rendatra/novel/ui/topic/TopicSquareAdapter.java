/*
 * Adapter for the topic list, with two kinds of row. Position 0 gets view type 0, which is the top
 * layout with a TopicSquareTopAdpterHolder, and every other position gets type 1, the list layout
 * with a TopicSquareAdpterHolder. getItemType, getItemLayoutId and createViewHolder must agree on
 * these types. bindItemViewHolder then gives each holder its item from getData. Each holder casts
 * the item to TopicSquareData, fills its text views and loads the cover image with Glide.
 */
package com.rendatra.novel.ui.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.utils.FormatUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.TopicSquare;

public class TopicSquareAdapter extends BaseRecyclerAdapter {

    public TopicSquareAdapter(RecyclerView container) {
        super(container);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Type 0 maps to item_topicsquare2 and every other type to item_topicsquare. Each holder
        // needs every id it binds to exist in its layout.
        return viewType == 0 ? R.layout.item_topicsquare2 : R.layout.item_topicsquare;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView, int viewType) {
        return viewType == 0 ? new TopicSquareTopAdpterHolder(itemView) : new TopicSquareAdpterHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // Data is looked up by position. rawPosition and isSettling are not used here.
        holder.onBind(getData().get(position), position);
    }


    public class TopicSquareTopAdpterHolder extends BaseViewHolder {

        @BindView(R.id.iv_topic)
        ImageView iv_topic;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tvRead)
        TextView tvRead;

        @BindView(R.id.tvComment)
        TextView tvComment;

        @Override
        public void onBind(Object itemData, int position) {
            bindTopData((TopicSquare.TopicSquareData) itemData, position);
        }

        @Override
        public void bindData(Object data) {
            bindEmpty((TopicSquare.TopicSquareData) data);
        }

        /**
         * super.onBind runs first, before the views are filled. The cover is loaded only when it
         * is non-null. It is centre-cropped, decoded as RGB_565 (two bytes per pixel instead of
         * four), given rounded corners by CornerTransform2 with 5, and cross-faded in.
         */
        public void bindTopData(TopicSquare.TopicSquareData itemData, int position) {
            super.onBind(itemData, position);
            if (itemData.cover != null) {
                Glide.with(iv_topic.getContext())
                        .load(itemData.cover)
                        .apply(new RequestOptions().centerCrop().format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(iv_topic.getContext(), 5)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(iv_topic);
            }
            tv_title.setText(itemData.topic_title);
            tvComment.setText(itemData.replay_count);
            // pv is turned into a string before FormatUtils.formatLargeNumber formats it for
            // display.
            tvRead.setText(FormatUtils.formatLargeNumber(String.valueOf(itemData.pv)));
        }

        /**
         * bindData casts its argument and calls this method, which changes no views.
         */
        public void bindEmpty(TopicSquare.TopicSquareData data) {

        }

        public TopicSquareTopAdpterHolder(View itemView) {
            super(itemView);
        }

    }

    public class TopicSquareAdpterHolder extends BaseViewHolder {
        @BindView(R.id.iv_topic)
        ImageView iv_topic;

        @BindView(R.id.ivNumber)
        ImageView ivNumber;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_content)
        TextView tv_content;

        @BindView(R.id.tvRead)
        TextView tvRead;

        @BindView(R.id.tvComment)
        TextView tvComment;

        @BindView(R.id.tvZan)
        TextView tvZan;

        @Override
        public void onBind(Object itemData, int position) {
            bindTopicData((TopicSquare.TopicSquareData) itemData, position);
        }

        @Override
        public void bindData(Object data) {
            bindEmpty((TopicSquare.TopicSquareData) data);
        }


        public void bindTopicData(TopicSquare.TopicSquareData itemData, int position) {
            super.onBind(itemData, position);
            // Visibility is set in both branches so that a recycled holder does not keep the badge
            // state of its previous item. Only an is_hot value of exactly 1 shows it.
            if (itemData.is_hot == 1) {
                ivNumber.setVisibility(View.VISIBLE);
            } else {
                ivNumber.setVisibility(View.GONE);
            }
            // Unlike the top row, the cover is loaded without a null check, cropping or a
            // cross-fade. CornerTransform is given 3.
            Glide.with(iv_topic.getContext())
                    .load(itemData.cover)
                    .apply(new RequestOptions().transform(new CornerTransform(iv_topic.getContext(), 3)))
                    .into(iv_topic);
            tv_title.setText(itemData.topic_title);
            tv_content.setText(itemData.describe);
            tvComment.setText(itemData.replay_count);
            tvRead.setText(FormatUtils.formatLargeNumber(String.valueOf(itemData.pv)));
            // like_count is formatted the same way as pv.
            tvZan.setText(FormatUtils.formatLargeNumber(String.valueOf(itemData.like_count)));
        }

        public void bindEmpty(TopicSquare.TopicSquareData data) {

        }

        public TopicSquareAdpterHolder(View itemView) {
            super(itemView);
        }
    }

    // The first position uses the top layout, every other position the list layout.
    @Override
    protected int getItemType(int position) {
        // For example, with ten items, position 0 gets type 0 and positions 1 to 9 get type 1.
        return position == 0 ? 0 : 1;
    }

}
