/*
 * Shows books whose name, author or intro partly match a search keyword, wrapping the first match
 * in each of those three texts in a red font tag rendered through Html.fromHtml. setKeyword stores
 * the keyword that holders read at bind time, so it must be set before rows are bound. The adapter
 * passes each row to BookMathingHolder.onBind. That method fills the views, loads the cover with
 * Glide and sets a click that reports an event and opens the book detail screen.
 */
package com.rendatra.novel.ui.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.github.tj.ParamAttr;
import com.rendatra.novel.utils.EventReporter;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.TagBookBean;

import java.util.List;

public class AuthorAndBookMatchingAdapter extends BaseRecyclerAdapter {

    /**
     * Context handed to EventReporter when a row is clicked.
     */
    Activity activity;
    /**
     * Read by every holder on each bind; while it is null or empty, all three highlighted texts
     * become "#".
     */
    String keyword;

    public AuthorAndBookMatchingAdapter(RecyclerView recyclerView, List<TagBookBean> data, Activity activity) {
        super(recyclerView, data);
        this.activity = activity;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_search_tag;
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView, int viewType) {
        return new BookMathingHolder(convertView);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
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
        // Only the position within the data list selects the book; rawPosition and isSettling are
        // not read here.
        holder.onBind(getData().get(position), position);
    }

    class BookMathingHolder extends BaseViewHolder {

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

        public void bind(TagBookBean book) {

        }

        @Override
        public void bindData(Object o) {
            bind((TagBookBean) o);
        }

        /**
         * The adapter calls onBind, so rows are filled by bindWithPosition; bindData goes to bind
         * instead.
         */
        @Override
        public void onBind(Object o, int position) {
            bindWithPosition((TagBookBean) o, position);
        }

        public void bindWithPosition(final TagBookBean book, int position) {
            title.setText(Html.fromHtml(highlightKeyword(book.book_name, keyword)));
            author.setText(Html.fromHtml(highlightKeyword(book.book_author, keyword)));
            intro.setText(Html.fromHtml(highlightKeyword(book.book_short_intro, keyword)));
            // Caps the intro at two lines however long the text is.
            intro.setMaxLines(2);
            // Decodes the cover as RGB_565, which uses two bytes per pixel and no alpha, and
            // applies CornerTransform2 with 5 before cross-fading the image in.
            Glide.with(icon.getContext()).load(book.book_cover)
                    .apply(new RequestOptions().dontAnimate().format(DecodeFormat.PREFER_RGB_565)
                            .transform(new CornerTransform2(icon.getContext(), 5)))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(icon);
            // Hiding the label when cat_name is null keeps a recycled row from showing the
            // previous book's category.
            if (book.cat_name != null) {
                major.setText(book.cat_name);
                major.setVisibility(View.VISIBLE);
            } else {
                major.setVisibility(View.GONE);
            }
            wordCount.setVisibility(View.GONE);
            // The listener is replaced on every bind, so a recycled row opens the book it now
            // shows; the click is reported before the detail screen starts.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportBookClick("clickResultKeywordspart", "关键词部分匹配", book.book_id, book.book_name);
                    BookDetialActivity.start(v.getContext(), book.book_id);
                }
            });
        }

        public BookMathingHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Sends one click to two reporters: a ParamAttr bean with type "12", the result page name and
     * the book's id and name, then a plain event carrying the book name.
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

    // Wraps the first occurrence of key in a red font tag; returns "#" when either string is empty.
    public String highlightKeyword(String value, String key) {
        String finalValue = value;
        // Example: value "Dragon King" and key "King" give start 7 and length 4, so the result is
        // "Dragon <font color=#DF2333>King</font>" plus an empty tail.
        if (finalValue != null && !finalValue.equals("") && key != null && !key.equals("")) {
            // When key does not occur, value comes back unchanged; a later repeat of key stays
            // unmarked because indexOf finds only the first.
            if (finalValue != null && finalValue.contains(key)) {
                int start = finalValue.indexOf(key);
                int length = key.length();
                finalValue = finalValue.substring(0, start) + "<font color=#DF2333>" + finalValue.substring(start, start + length) + "</font>"
                        + finalValue.substring(start + length, finalValue.length());
            }
        } else {
            finalValue = "#";
        }
        return finalValue;
    }
}
