/*
 * Shows TagBookBean books in a RecyclerView, with one row layout and one holder type at every
 * position. Each bind goes through the holder's onBind to bindBookInfo, which sets the title,
 * hides the author, loads the cover with Glide and sets a click listener. A click reports an
 * analytics event whose name depends on isTagSearch, then opens the book's detail screen by
 * book_id. Row and cover sizes are computed from the screen width once per holder.
 */
package com.rendatra.novel.ui.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.ScreenUtils;
import com.github.tj.ParamAttr;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.TagBookBean;

import java.util.List;

public class TagSearchMainAdapter extends BaseRecyclerAdapter {

    Activity activity;
    /**
     * True when the list comes from a tag search; it decides which event name a click reports.
     */
    private boolean isTagSearch = false;

    public TagSearchMainAdapter(RecyclerView recyclerView, List<TagBookBean> books, Activity activity, boolean isTag) {
        super(recyclerView, books);
        this.activity = activity;
        this.isTagSearch = isTag;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_search_tag_img;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new BookCommentHolder(view);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // When getData() is null, the count falls back to the base adapter's value.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(com.x.mvp.base.recycler.BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // The isSettling flag is ignored, so every bind redraws the whole row through onBind.
        holder.onBind(getData().get(position), position);
    }

    /**
     * Non-static inner class, so it can read isTagSearch and call reportSearchClick on the
     * adapter.
     */
    class BookCommentHolder extends BaseViewHolder {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.rl_bookcity)
        RelativeLayout rl_bookcity;

        @Override
        public void onBind(Object data, int position) {
            TagBookBean bean = (TagBookBean) data;
            bindBookInfo(bean, position);
        }

        @Override
        public void bindData(Object each) {
            TagBookBean bean = (TagBookBean) each;
            bindBook(bean);
        }

        /**
         * Empty body, so bindData leaves the row unchanged; visible content comes only from
         * onBind.
         */
        public void bindBook(TagBookBean bean) {
        }

        public BookCommentHolder(View itemView) {
            super(itemView);


            // item and cover sizes follow the screen width
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The left margin is 3.4% of screen width: on a 1080-pixel screen, (int) 36.72 gives
            // 36 pixels.
            layoutParams.setMargins((int) (ScreenUtils.getScreenWidth() * 0.034), 0, 0, 0);
            itemView.findViewById(R.id.rl_bookcity).setLayoutParams(layoutParams);

            // On a 1080-pixel screen the row is 226 wide (226.8 truncated) and 432 high.
            int width = (int) (ScreenUtils.getScreenWidth() * 0.21);

            int height = (int) (ScreenUtils.getScreenWidth() * 0.4);

            NotchUtil.setViewSize(rl_bookcity, width, height);

            // The cover keeps the row width but is shorter: 1080 * 0.276 = 298.08, so 298 pixels.
            height = (int)(ScreenUtils.getScreenWidth() * 0.276);

            NotchUtil.setViewSize(icon, width, height);
        }

        public void bindBookInfo(TagBookBean bean, int position) {
            title.setText(bean.book_name);
            author.setVisibility(View.GONE);
            // Prefers RGB_565 decoding, which uses 2 bytes per pixel instead of 4. It applies
            // CornerTransform2 with 5 and cross-fades the image in.
            Glide.with(icon.getContext())
                    .load(bean.book_cover)
                    .apply(new RequestOptions().dontAnimate().format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(icon.getContext(), 5)))
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(icon);

            // A new listener replaces the old one on each bind, so a recycled row opens the book
            // it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isTagSearch) {
                        reportSearchClick("clickResultTagbook", "标签书籍", bean.book_id, bean.book_name);
                    } else {
                        reportSearchClick("clickResultBook24Hour", "24小时最热榜单", bean.book_id, bean.book_name);
                    }
                    // The event is reported before the detail screen is started.
                    BookDetialActivity.start(view.getContext(), bean.book_id);
                }
            });
        }
    }

    /**
     * Reports one click through two EventReporter calls. The first is a bean event carrying a
     * ParamAttr with type "12", the page name, and the book's id and name. The second is a plain
     * event with 0L, the event name, the label and the book name.
     */
    public void reportSearchClick(String event_name, String nick_name, String bookId, String bookName) {

        ParamAttr paramAttr = new ParamAttr();
        paramAttr.type = "12";
        paramAttr.event_name = event_name;
        paramAttr.page_name = "搜索结果";
        paramAttr.nick_name = nick_name;
        paramAttr.search_result_book_id = bookId;
        paramAttr.search_result_book_name = bookName;
        EventReporter.reportBeanEvent(activity, "搜索结果", event_name, nick_name, paramAttr);

        EventReporter.reportEvent(activity, 0L, event_name, nick_name, bookName);
    }
}
