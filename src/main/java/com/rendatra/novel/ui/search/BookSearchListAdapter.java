/*
 * Lists search results in which the row at position 3 is replaced by a horizontal list of
 * hot-search tag books, and every other row shows one book. The constructor keeps the result data
 * for the base adapter and the separate tagBooks list for that embedded row. Each row goes through
 * BookCommentHolder.onBind, which switches between the two sections by visibility. Book rows get
 * their text, cover and category plus a click that reports an event and opens the book detail
 * screen. The tag row gets a fresh horizontal RecyclerView setup with a TagSearchMainAdapter.
 */
package com.rendatra.novel.ui.search;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.utils.EventReporter;
import com.github.tj.ParamAttr;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.TagBookBean;

import java.util.List;

public class BookSearchListAdapter extends BaseRecyclerAdapter {

    /**
     * Shown only in the row at position 3.
     */
    List<TagBookBean> tagBooks;

    /**
     * Context for click reports and for the embedded TagSearchMainAdapter.
     */
    Activity activity;

    public BookSearchListAdapter(RecyclerView recyclerView, List<TagBookBean> data, List<TagBookBean> tagBooks, Activity activity) {
        super(recyclerView, data);
        this.tagBooks = tagBooks;
        this.activity = activity;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_search_hotandmathing;
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView, int viewType) {
        return new BookCommentHolder(convertView);
    }

    @Override
    protected int getItemType(int position) {
        // Uses the position itself as the row type, so no two rows report the same type value.
        return position;
    }

    @Override
    public int getItemCount() {
        // Falls back to the base count when no data list is set.
        if (getData() != null) {
            return getData().size();
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        holder.onBind(getData().get(position), position);
    }

    class BookCommentHolder extends BaseViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.intro)
        TextView intro;
        @BindView(R.id.wordCount)
        TextView wordCount;
        @BindView(R.id.major)
        TextView major;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.llBookDetail)
        LinearLayout llBookDetail;
        @BindView(R.id.tvTagName)
        TextView tvTagName;
        @BindView(R.id.rcyTagList)
        RecyclerView rcyTagList;
        @BindView(R.id.llTagAll)
        LinearLayout llTagAll;
        @BindView(R.id.tvSearchTagName)
        TextView tvSearchTagName;

        public void bind(TagBookBean book) {

        }

        @Override
        public void bindData(Object o) {
            bind((TagBookBean) o);
        }

        @Override
        public void onBind(Object o, int position) {
            bindWithPosition((TagBookBean) o, position);
        }

        public void bindWithPosition(final TagBookBean book, int position) {
            // Position 3 shows the hot-search tag list instead of a single book.
            if (position == 3) {
                llBookDetail.setVisibility(View.GONE);
                llTagAll.setVisibility(View.VISIBLE);
                tvTagName.setVisibility(View.GONE);
                tvSearchTagName.setText("24小时搜索最热榜单");
                // Each time this row binds, it creates a new layout manager and a new
                // TagSearchMainAdapter over tagBooks.
                initTagRecycler(rcyTagList);
                TagSearchMainAdapter tagSearchMainAdapter = new TagSearchMainAdapter(rcyTagList, tagBooks, activity, false);
                rcyTagList.setAdapter(tagSearchMainAdapter);
            } else {
                // Both sections' visibility is set on every bind, so a row never shows the book
                // and tag sections together.
                llBookDetail.setVisibility(View.VISIBLE);
                llTagAll.setVisibility(View.GONE);
                title.setText(book.book_name);
                author.setText(book.book_author);
                intro.setText(book.book_short_intro);
                // Loads the cover as AuthorAndBookMatchingAdapter does: RGB_565 decoding,
                // CornerTransform2 with 5 and a cross-fade.
                Glide.with(icon.getContext()).load(book.book_cover)
                        .apply(new RequestOptions().dontAnimate().format(DecodeFormat.PREFER_RGB_565)
                                .transform(new CornerTransform2(icon.getContext(), 5)))
                        .transition(DrawableTransitionOptions.withCrossFade()).into(icon);
                // Hiding the label when cat_name is null stops a row from keeping an older book's
                // category.
                if (book.cat_name != null) {
                    major.setText(book.cat_name);
                    major.setVisibility(View.VISIBLE);
                } else {
                    major.setVisibility(View.GONE);
                }
                wordCount.setVisibility(View.GONE);
                // Replaced on each bind so a tap opens the book now shown; the event is reported
                // before the detail screen starts.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportBookClick("clickResultBookPercent", "百分比阅读", book.book_id, book.book_name);
                        BookDetialActivity.start(v.getContext(), book.book_id);
                    }
                });
            }
        }

        public BookCommentHolder(View itemView) {
            super(itemView);
        }

        /**
         * Sends the same two reports as the keyword match list: a type "12" ParamAttr bean with
         * the book's id and name under the result page name, then a plain event with the book
         * name.
         */
        public void reportBookClick(String eventName, String nickName, String bookId, String bookName) {
            ParamAttr paramAttr = new ParamAttr();
            paramAttr.type = "12";
            paramAttr.event_name = eventName;
            paramAttr.page_name = "搜索结果";
            paramAttr.nick_name = nickName;
            paramAttr.search_result_book_id = bookId;
            paramAttr.search_result_book_name = bookName;
            EventReporter.reportBeanEvent(activity, "搜索结果", eventName, nickName, paramAttr);
            EventReporter.reportEvent(activity, 0L, eventName, nickName, bookName);
        }

        private void initTagRecycler(RecyclerView rcyTagList) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rcyTagList.getContext());
            // Horizontal, so the tag books scroll sideways inside the vertical result list.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            rcyTagList.setLayoutManager(linearLayoutManager);
            // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size.
            // Nested scrolling is off so the inner list does not join the outer list's nested
            // scroll.
            rcyTagList.setHasFixedSize(true);
            rcyTagList.setNestedScrollingEnabled(false);
        }
    }
}
