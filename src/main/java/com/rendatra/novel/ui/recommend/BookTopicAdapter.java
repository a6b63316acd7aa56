/*
 * Shows topic entries in a recycler with a single view type. The adapter sizes each row's
 * container from the screen width. It binds the element of getData() at each position to a
 * BookCommentHolder. The holder sets the title, loads the cover with rounded corners, and on tap
 * opens TopicDetailsActivity for that topic and logs the click. Holders use the adapter's context
 * field for both the activity start and the logging.
 */
package com.rendatra.novel.ui.recommend;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.ScreenUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.service.entity.HomeBookCity;

public class BookTopicAdapter extends BaseRecyclerAdapter {

    Context context;

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_found_topic;
    }

    @Override
    protected BaseViewHolder createViewHolder(View v, int viewType) {
        // Width is 36.2% of the screen width and height is 20.3%, and both are truncated to int.
        // For example, a 1080 px screen gives 390 by 219 px, so the item keeps about a 1.78 to 1
        // ratio.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.findViewById(R.id.rlItemTopic)
                .getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.362);
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.203);
        v.findViewById(R.id.rlItemTopic).setLayoutParams(layoutParams);
        return new BookCommentHolder(v);
    }

    @Override
    protected int getItemType(int position) {
        // Every item returns 0, so there is one row type and one layout.
        return 0;
    }

    @Override
    public int getItemCount() {
        // When there is no data list, the count falls back to the base adapter's own count.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // Data is indexed by position, not rawPosition, so position must be within getData().
        holder.onBind(getData().get(position), position);
    }

    protected BookTopicAdapter() {
        super(null);
    }

    class BookCommentHolder extends BaseViewHolder {

        @BindView(R.id.ivItemTopic)
        ImageView ivItemTopic;
        @BindView(R.id.tvItemTopic)
        TextView tvItemTopic;
        @BindView(R.id.rlItemTopic)
        RelativeLayout rlItemTopic;

        @Override
        public void onBind(Object object, int position) {
            bindTopic((HomeBookCity.FoundTopic) object, position);
        }

        @Override
        public void bindData(Object data) {
            onBindTopic((HomeBookCity.FoundTopic) data);
        }

        public BookCommentHolder(View itemView) {
            super(itemView);
        }

        public void onBindTopic(HomeBookCity.FoundTopic topic) {
        }

        /**
         * The click listener is replaced on every bind, so a recycled row always opens the topic
         * it currently shows.
         */
        public void bindTopic(final HomeBookCity.FoundTopic foundTopic, int pos) {
            tvItemTopic.setText(foundTopic.title);
            // CornerTransform with 5 rounds the cover. No error image is set here, unlike the book
            // holders.
            Glide.with(ivItemTopic.getContext()).load(foundTopic.cover)
                    .apply(new RequestOptions().transform(new com.x.mvp.widget.transform.CornerTransform(ivItemTopic.getContext(), 5)))
                    .into(ivItemTopic);
            rlItemTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The topic id is passed under the extra key "topicid", and the same title is
                    // then logged as the click event.
                    context.startActivity(new Intent(context, TopicDetailsActivity.class)
                            .putExtra("topicid", foundTopic.topic_id));
                    BaiduStatLogger.logFindTopicClick(context, foundTopic.title);
                }
            });
        }
    }
}
