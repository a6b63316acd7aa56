/*
 * Adapter for SearchTagActivity's book list. It has a single view type that inflates
 * item_search_tag, and each row is filled by BookCommentHolder.bindBookAt from a
 * SearchTag.TagBookList entry. The base adapter supplies the data list and routes binding through
 * onBind.
 */
package com.rendatra.novel.ui.search;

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
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.SearchTag;

public class SearchTagAdapter extends BaseRecyclerAdapter {

    public SearchTagAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_search_tag;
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
        // Counts the data list when one is set; otherwise defers to the base count.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // Calls onBind, which passes the position on to bindBookAt.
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


        public BookCommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data) {
            bindBook((SearchTag.TagBookList) data);
        }

        public void bindBook(SearchTag.TagBookList book) {
        }

        @Override
        public void onBind(Object data, int position) {
            // Casts the item, so the adapter's data must hold only SearchTag.TagBookList entries.
            bindBookAt((SearchTag.TagBookList) data, position);
        }

        public void bindBookAt(SearchTag.TagBookList book, int position) {
            title.setText(book.book_name);
            author.setText(book.book_author);
            intro.setText(book.book_short_intro);
            // The cover loads with RGB_565 decoding (2 bytes per pixel instead of 4), a corner
            // transform of 5 and a cross-fade into the icon.
            Glide.with(icon.getContext()).load(book.book_cover)
                    .apply(new RequestOptions().dontAnimate().format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(icon.getContext(), 5)
                    )).transition(DrawableTransitionOptions.withCrossFade()).into(icon);

            // The category label is hidden when the book has no category, so recycled rows do not
            // keep an old one.
            if (book.cat_name != null) {
                major.setText(book.cat_name);
                major.setVisibility(View.VISIBLE);
            } else {
                major.setVisibility(View.GONE);
            }
            // FormatUtils formats the word count, and 万字 (ten-thousand characters) is appended.
            wordCount.setText(FormatUtils.formatWanCountText(book.book_word_count) + "万字");
        }
    }


}
