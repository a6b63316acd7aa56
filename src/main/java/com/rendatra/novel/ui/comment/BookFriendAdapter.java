/*
 * Renders a list of BookFriend.Friend rows with one holder per row. bindItemViewHolder hands the
 * item at each position to the holder. The holder loads the avatar as a circle, sets the nickname
 * and hides the arrow on the row whose user_id equals currentUserId.
 */
package com.rendatra.novel.ui.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.service.entity.BookFriend;

import java.util.List;

public class BookFriendAdapter extends BaseRecyclerAdapter {

    public Context context;
    /**
     * Empty when no user is logged in, so in that case no row's user_id matches it.
     */
    String currentUserId = "";

    public BookFriendAdapter(RecyclerView recyclerView, List<BookFriend.Friend> data, Context context, String currentUserId) {
        super(recyclerView, data);
        this.context = context;
        this.currentUserId = currentUserId;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_book_friend;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int position) {
        return new BookFriendHolder(view);
    }

    @Override
    protected int getItemType(int position) {
        // Each position is reported as its own item type.
        return position;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // The raw list entry is passed on; bindData casts it to BookFriend.Friend.
        holder.bindData(getData().get(position));
    }

    public class BookFriendHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.ivArrowRight)
        ImageView ivArrowRight;

        @Override
        public void bindData(Object data) {
            bindFriend((BookFriend.Friend) data);
        }

        public BookFriendHolder(View itemView) {
            super(itemView);
        }

        public void bindFriend(BookFriend.Friend friend) {
            // no arrow on the logged-in user's own entry
            if (friend.user_id.equals(currentUserId)) {
                ivArrowRight.setVisibility(View.GONE);
            } else {
                ivArrowRight.setVisibility(View.VISIBLE);
            }
            // Shows the default head icon until the avatar loads, then crops it to a circle and
            // cross-fades it in.
            Glide.with(iv_head.getContext()).load(friend.head_url)
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_head_icon))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(iv_head);
            tv_name.setText(friend.nick_name);
        }
    }
}
