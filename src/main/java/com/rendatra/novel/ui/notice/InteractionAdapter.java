/*
 * Recycler adapter for interaction notifications. Every row uses one layout and one view type, and
 * bindItemViewHolder hands the item at that position to a ViewHolder. The ViewHolder's bind fills
 * in the avatar, nickname, relative time, content, book or topic line, and an action line chosen
 * by the item's type.
 */
package com.rendatra.novel.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.utils.TimeUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.service.entity.InteractionBean;

import java.util.List;

public class InteractionAdapter extends BaseRecyclerAdapter {


    public InteractionAdapter(RecyclerView rv, List<InteractionBean.Interaction> data) {
        super(rv, data);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_message_interaction;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Counts the data list directly and falls back to the base count only when getData() is
        // null.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // position indexes getData() as is; rawPosition and isSettling are not used here.
        holder.bindData(getData().get(position));
    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvAuther)
        TextView tvAuther;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvBookName)
        TextView tvBookName;

        @Override
        public void bindData(Object data) {
            // Unchecked cast: any item that is not an InteractionBean.Interaction throws
            // ClassCastException.
            bind((InteractionBean.Interaction) data);
        }

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Every view is set on each call, whatever the branch, so a recycled holder keeps nothing
         * from its previous item. The avatar is loaded with a circle crop, a placeholder and a
         * cross-fade.
         */
        public void bind(InteractionBean.Interaction bean) {
            //头像
            Glide.with(ivHead.getContext())
                    .load(bean.head_url)
                    .apply(new RequestOptions()
                            .circleCrop()
                            .placeholder(R.drawable.default_head_icon))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivHead);

            //昵称
            tvAuther.setText(bean.nick_name);
            //时间
            tvTime.setText(TimeUtils.formatRelativeTime(bean.time));

            //评论内容
            if ((bean.comment_picture != null && bean.comment_picture.size() > 0) || (bean.topic_picture != null && bean.topic_picture.size() > 0) || (bean.reply_picture != null && bean.reply_picture.size() > 0)) {
                // The suffix is added when any of the three picture lists is non-null and
                // non-empty. For example, content "hi" with one reply picture shows "hi [图片]".
                tvContent.setText(bean.content + " [图片]");
            } else {
                tvContent.setText(bean.content);
            }

            //书名
            if (bean.type == 2 || bean.type == 5 || bean.type == 6) {
                // Types 2, 5 and 6 show the title, and all other types wrap book_name in the fixed
                // format. InteractionFragment's click handler uses the same type set to choose the
                // topic screen.
                tvBookName.setText(bean.title);
            } else {
                tvBookName.setText(String.format("来自《%s》", bean.book_name));
            }

            // The state line is set only for types 0, 3, 4 and 6; for others this method clears
            // tvState.
            if (bean.type == 0) {
                tvState.setText("回复了你");
            } else if (bean.type == 3) {
                // Concatenation puts like_count between the fixed text and its final character;
                // for example, a count of 3 ends the line in "3次".
                tvState.setText("赞了你的评论" + bean.like_count + "次");
            } else if (bean.type == 4) {
                tvState.setText("赞了你的回复" + bean.like_count + "次");
            } else if (bean.type == 6) {
                // Type 6 is also in the title set above, so such rows show the topic title
                // together with a like line.
                tvState.setText("赞了你的话题讨论" + bean.like_count + "次");
            } else {
                tvState.setText("");
            }

        }
    }


}
