/*
 * Recycler adapter for system notices. It uses a single layout and view type, and each row shows
 * the notice's message text and its creation time. Items come from the list given to
 * BaseRecyclerAdapter and are bound by position.
 */
package com.rendatra.novel.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.utils.TimeUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.service.entity.NoticeBean;

import java.util.List;

public class NoticeAdapter extends BaseRecyclerAdapter {

    public NoticeAdapter(RecyclerView rv, List<NoticeBean.Notice> data) {
        super(rv, data);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_message_notice;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Falls back to the base class count only when the data list is null.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        holder.bindData(getData().get(position));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;

        @Override
        public void bindData(Object data) {
            // Throws ClassCastException for any item that is not a NoticeBean.Notice.
            bind((NoticeBean.Notice) data);
        }


        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Sets both views on every call, so a recycled row never keeps an old notice's text.
         */
        public void bind(NoticeBean.Notice notice) {
            tvContent.setText(notice.message_content);

            // create_time (seconds) is shown as its date and time by TimeUtils.toMillisString,
            // unlike the relative time used for interactions.
            tvTime.setText(TimeUtils.toMillisString(notice.create_time));


        }

    }


}
