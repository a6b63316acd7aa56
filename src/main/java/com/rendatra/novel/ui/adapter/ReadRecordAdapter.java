/*
 * Backs an expandable list of reading history. setGroups copies ReadHistoryItem entries into
 * mGroups, and every count, get and view callback reads from that one list. Group rows show field
 * a through a date format. Child rows show one BookListsBean: its title, author, rounded cover and
 * a progress label read from ReadSettings. Both row kinds reuse convertView by keeping their
 * holder in the view's tag. Tapping a child first reports a shelf event and then opens
 * ReadActivityNew for that book.
 */
package com.rendatra.novel.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.read.data.bean.ReadHistoryItem;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.github.tj.ParamAttr;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.BookListsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list of reading history. Each group is one ReadHistoryItem shown by its date, and its
 * children are the books in its b list.
 */
public class ReadRecordAdapter extends BaseExpandableListAdapter {
    private List<ReadHistoryItem> mGroups = new ArrayList<>();
    Context mContext;

    public ReadRecordAdapter(Context context) {
        mContext = context;
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * do not reach it. A null argument throws NullPointerException from addAll. Observers are not
     * notified here, so a list already on screen keeps its old rows until notifyDataSetChanged is
     * called.
     */
    public void setGroups(List<ReadHistoryItem> list) {
        mGroups.clear();
        mGroups.addAll(list);
    }

    //有几个父节点
    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    //子节点数目
    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires b to be non-null for every group.
        return mGroups.get(groupPosition).b.size();
    }

    //获取父节点持有的bean
    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    //子节点持有的bean
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).b.get(childPosition);
    }

    //父节点id
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group. They are only told apart through the framework's
        // combined id, and the overrides below just defer to the base class for that.
        return childPosition;
    }

    //是否稳定接口，不重要
    @Override
    public boolean hasStableIds() {
        return true;
    }

    //父节点，这里就随便弄弄
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            // The row is inflated against parent so it gets the parent's layout params, but it is
            // not attached, because the list adds the returned view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.history_group_layout, parent, false);
            holder = new GroupHolder(convertView);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // If the group is null, binding is skipped, so a recycled row keeps the date it showed
        // before.
        if (mGroups.get(groupPosition) != null) {
            holder.setDate(mGroups.get(groupPosition).a);
        }
        return convertView;
    }

    /**
     * 子节点
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        BookItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_read_record, parent, false);
            holder = new BookItemHolder(convertView);
        } else {
            holder = (BookItemHolder) convertView.getTag();
        }
        // A null group or a null b list skips binding and leaves the recycled row's old content.
        // Otherwise childPosition must be below b.size(), which getChildrenCount reports.
        if (mGroups.get(groupPosition) != null
                && mGroups.get(groupPosition).b != null) {
            holder.bind(mGroups.get(groupPosition).b.get(childPosition));
        }
        return convertView;
    }

    //都一样吧
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return super.getCombinedGroupId(groupId);
    }

    //清空所有组
    public void clearGroups() {
        mGroups.clear();
    }

    /**
     * 书架中itemview的结构
     */
    class BookItemHolder {
        TextView       mTitleView;
        ImageView      mIconView;
        TextView       mAuthorView;
        View           mItemView;
        TextView       mProgressView;

        public BookItemHolder(View convertView) {
            mTitleView = (TextView) convertView.findViewById(R.id.title);
            mIconView = (ImageView) convertView.findViewById(R.id.icon);
            mAuthorView = (TextView) convertView.findViewById(R.id.author);
            mItemView = convertView;
            mProgressView = (TextView) convertView.findViewById(R.id.tv_read_progress);
            convertView.setTag(this);
        }

        public void bind(final BookListsBean b) {
            mTitleView.setText(b.title);
            mAuthorView.setText(b.author);

            // The two apply calls merge their options. The first asks for RGB_565 decoding, which
            // uses 2 bytes per pixel instead of 4, plus corner rounding. The second adds
            // book_default as the placeholder shown while the cover loads.
            Glide.with(mContext)
                    .load(b.cover)
                    .apply(new RequestOptions().dontAnimate().format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(mContext, 5))).apply(new RequestOptions().placeholder(R.drawable.book_default)).transition(DrawableTransitionOptions.withCrossFade()).into(mIconView);
            // The listener is replaced on every bind, so a recycled row opens the book it now
            // shows rather than an earlier one.
            mItemView.setOnClickListener(view -> onItemClick(b, view));
            int[] readRecord = ReadSettings.getInstance().getReadPosition(b._id);

            // Only the first entry is read. For example, {12, …} shows the chapter label with 12.
            // A null or empty array, or a first value of 0 or less, shows 未读.
            if (readRecord != null && readRecord.length > 0 && readRecord[0] > 0) {
                mProgressView.setText("读到" + readRecord[0] + "章");
            } else {
                mProgressView.setText("未读");
            }
            mProgressView.setVisibility(View.VISIBLE);
        }

        final void onItemClick(BookListsBean b, View view) {
            // The event is reported before the reader starts, using the book's _id and title.
            reportShelfEvent("clickShelfHistoryRead", "阅读记录书籍阅读", b._id, b.title);
            ReadActivityNew.start(mContext, b);
        }
    }

    /** The row fields ButterKnife binds (see ReadRecordAdapter$ReadRecordHolder_ViewBinding). */
    static class ReadRecordHolder {
        TextView title;
        ImageView icon;
        ImageView add;
        View item;
        TextView tv_read_progress;
    }

    /**
     * 父节点的结构
     */
    class GroupHolder {

        TextView mTitleView;

        public GroupHolder(View convertView) {

            mTitleView = (TextView) convertView.findViewById(R.id.tv_history_group_title);
            convertView.setTag(this);
        }

        /**
         * The long is handed to FormatUtils.formatDate with the fixed pattern yyyy-MM-dd, so only
         * the day is shown.
         */
        public void setDate(long data) {
            mTitleView.setText(FormatUtils.formatDate(data, "yyyy-MM-dd"));
        }
    }

    /**
     * The same event is sent twice: once as a bean carrying ParamAttr, and once as a plain event
     * with 0L and the book name. The Activity cast requires the adapter to have been built with an
     * Activity context; any other Context throws ClassCastException here.
     */
    private void reportShelfEvent(String event_type, String event_name, String activityId, String activityName) {
        ParamAttr paramAttr = new ParamAttr();
        paramAttr.type = "2";
        paramAttr.event_name = event_type;
        paramAttr.page_name = "书架";
        paramAttr.nick_name = event_name;
        paramAttr.book_shelf_book_id = activityId;
        paramAttr.book_shelf_book_name = activityName;
        EventReporter.reportBeanEvent((Activity) mContext, "书架", event_type, event_name, paramAttr);
        EventReporter.reportEvent(mContext, 0l, event_type, event_name,activityName);
    }

}
