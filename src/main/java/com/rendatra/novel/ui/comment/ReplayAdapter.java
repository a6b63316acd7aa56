/*
 * Lists comment replies (CommentUser items) in a RecyclerView, with a nested three-column grid of
 * attached pictures in each row. The base adapter calls bindItemViewHolder, which hands the item
 * at that position to the holder's onBind; onBind casts it and runs bindComment to fill text,
 * avatar, like state and divider. Like taps go through the ZanCallback set by
 * setOnItemClickCallback: it decides whether the user is logged in and receives the tapped comment
 * after the local count changes, and when the user is not logged in the login screen opens
 * instead.
 */
package com.rendatra.novel.ui.comment;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.personal.HeHomePageActivity;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.TimeUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.service.entity.CommentUser;

import java.util.List;

public class ReplayAdapter extends BaseRecyclerAdapter {

    Context context;

    ZanCallback listener;

    /**
     * context starts activities from the click handlers and builds the picture grid and its
     * adapter.
     */
    public ReplayAdapter(RecyclerView recyclerView, List<CommentUser> data, Context context) {
        super(recyclerView, data);
        this.context = context;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.include_comment_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int type) {
        return new ReplayAdapter.ViewHolder(view);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // The base count is used only when no data list is set; otherwise the count is the list
        // size.
        if (getData() != null) {
            return getData().size();
        }
        return super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int adapterPosition, int rawPosition, boolean isSettling) {
        holder.onBind(getData().get(adapterPosition), adapterPosition);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvAuther)
        TextView tvAuther;
        @BindView(R.id.tvCommmentContent)
        TextView tvCommmentContent;
        @BindView(R.id.rcyPicList)
        RecyclerView rcyPicList;
        @BindView(R.id.tvZanTime)
        TextView tvZanTime;
        @BindView(R.id.rlZan)
        RelativeLayout rlZan;
        @BindView(R.id.tvZan)
        TextView tvZan;
        @BindView(R.id.ivZan)
        ImageView ivZan;
        @BindView(R.id.rlComment)
        RelativeLayout rlComment;
        @BindView(R.id.ivEssence)
        ImageView ivEssence;
        @BindView(R.id.ivDetailLine)
        ImageView ivDetailLine;

        CommentPicAdapter picAdapter;

        @Override
        public void onBind(Object data, int position) {
            CommentUser user = (CommentUser) data;
            bindComment(user, position);
        }

        @Override
        public void bindData(Object data) {
            CommentUser user = (CommentUser) data;
            bindUser(user);
        }

        public void bindUser(CommentUser user) {

        }

        /**
         * Each holder sets up its picture grid once, on creation, so rebinding a recycled row adds
         * no further layout manager or decoration.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            setupRecyclerView(rcyPicList);
        }

        public void bindComment(final CommentUser comment, final int position) {
            super.onBind(comment, position);

            // A null or empty picture list hides the grid; the list is still passed to
            // bindPicAdapter in both cases.
            if (comment.comment_picture == null || comment.comment_picture.size() == 0) {
                rcyPicList.setVisibility(View.GONE);
            } else {
                rcyPicList.setVisibility(View.VISIBLE);
            }
            bindPicAdapter(picAdapter, rcyPicList, comment.comment_picture);

            rlComment.setVisibility(View.GONE);

            tvAuther.setText(comment.nick_name);

            if (comment.comment_content.equals("")) {
                tvCommmentContent.setVisibility(View.GONE);
            } else {
                tvCommmentContent.setVisibility(View.VISIBLE);
            }
            com.bumptech.glide.Glide.with(ivHead.getContext()).load(comment.head_url)
                    .apply(new com.bumptech.glide.request.RequestOptions().circleCrop().placeholder(R.drawable.default_head_icon))
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(ivHead);

            // Empty content hides the text view and also clears its text, so a recycled row does
            // not keep the previous comment's content.
            if (comment.comment_content.equals("")) {
                tvCommmentContent.setVisibility(View.GONE);
                tvCommmentContent.setText("");
            } else {
                tvCommmentContent.setVisibility(View.VISIBLE);
                tvCommmentContent.setText(comment.comment_content);
            }

            tvZanTime.setText(TimeUtils.formatRelativeTime(comment.comment_time));

            // The bound text goes through formatLargeNumber, as does the text written by a like tap.
            tvZan.setText(FormatUtils.formatLargeNumber("" + comment.like_count));
            // is_like equal to 1 shows the liked icon; any other value shows the unliked one.
            if (comment.is_like == 1) {
                ivZan.setBackgroundResource(R.drawable.like_yes);
            } else {
                ivZan.setBackgroundResource(R.drawable.like_no);
            }

            if (comment.essence_status == 1) {
                ivEssence.setVisibility(View.VISIBLE);
            } else {
                ivEssence.setVisibility(View.GONE);
            }

            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeHomePageActivity.start(context, comment.user_id + "");
                }
            });


            // The divider is hidden only on the last item of the data list; with 4 items, position
            // 3 hides it and positions 0 to 2 show it.
            if (position == ReplayAdapter.this.getData().size() - 1) {
                ivDetailLine.setVisibility(View.GONE);
            } else {
                ivDetailLine.setVisibility(View.VISIBLE);
            }

            // listener must be set through setOnItemClickCallback before any tap, because it is
            // used without a null check. While logged in, every tap raises like_count by one and
            // rewrites tvZan. is_like is set, and the row is re-bound, only when the comment was
            // not yet liked. The listener then receives the updated comment and the tapped view.
            rlZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener.isLoggedIn()) {
                        comment.like_count++;
                        if (comment.is_like != 1) {
                            comment.is_like = 1;
                            // notifyItemChanged makes the adapter rebind this position, which
                            // swaps the icon to the liked drawable.
                            notifyItemChanged(position);
                        }
                        tvZan.setText(FormatUtils.formatLargeNumber("" + comment.like_count));
                        listener.onZanClick(comment, view);
                    } else {
                        LoginActivity.start(context);
                    }
                }
            });
        }
    }


    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 10 dp converted to pixels, with half of it applied to each side of a cell, so two
            // neighbouring cells end up one full space apart; at a density of 3, space is 30 px,
            // halfSpace is 15 px and the gap between cells is 30 px.
            int space = com.yuyh.library.imgsel.utils.DisplayUtils.dip2px(recyclerView.getContext(), 10.0F);
            int halfSpace = space >> 1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = halfSpace;
                outRect.right = halfSpace;
                outRect.top = halfSpace;
                outRect.bottom = halfSpace;
            }
        });
    }

    /**
     * With no adapter passed in, a new CommentPicAdapter over stringList is created and set on the
     * grid; otherwise setItems is called with the new list. The adapter in use is returned.
     */
    protected BaseRecyclerAdapter bindPicAdapter(CommentPicAdapter mAdapter, RecyclerView rcyPicList, List<String> stringList) {
        if (mAdapter == null) {
            mAdapter = new CommentPicAdapter(rcyPicList, stringList, context);
            rcyPicList.setAdapter(mAdapter);
        } else {
            setItems(stringList);
        }
        return mAdapter;
    }

    public void setOnItemClickCallback(ZanCallback callback) {
        this.listener = callback;
    }

    /**
     * Hooks a row needs from its host: isLoggedIn gates the like action, and onZanClick receives
     * the comment and the tapped view after the local count change.
     */
    public interface ZanCallback {
        boolean isLoggedIn();

        void onZanClick(CommentUser user, View view);
    }
}
