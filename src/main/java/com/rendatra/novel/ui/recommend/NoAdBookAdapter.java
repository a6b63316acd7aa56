/*
 * Lists FindNoAdBook.FindBook entries in the item_no_ad_book layout, with a single view type. Each
 * row shows the cover with rounded corners, a formatted heat count, the name, short intro and
 * author, and a category tag whose background colour depends on the position. Tapping a row opens
 * the book's detail screen and logs the click.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.FormatUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform;
import com.x.service.entity.FindNoAdBook;

public class NoAdBookAdapter extends BaseRecyclerAdapter {

    public NoAdBookAdapter(RecyclerView recyclerView) {
        // Passes the list's RecyclerView to the base adapter.
        super(recyclerView);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_no_ad_book;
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
        // The count is the list size when data is set, and otherwise the base count.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // position indexes getData() directly and is also what sets the tag colour.
        holder.onBind(getData().get(position), position);
    }

    class BookCommentHolder extends BaseViewHolder {

        @BindView(R.id.ivBookIcon)
        ImageView ivBookIcon;
        @BindView(R.id.tvHotNum)
        TextView tvHotNum;
        @BindView(R.id.tvBookName)
        TextView tvBookName;
        @BindView(R.id.tvBookDes)
        TextView tvBookDes;
        @BindView(R.id.tvBookAuthor)
        TextView tvBookAuthor;
        @BindView(R.id.tvBookTag)
        TextView tvBookTag;

        public BookCommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Object data, int position) {
            // Casts without a check, so the data must be a FindNoAdBook.FindBook.
            bindBook((FindNoAdBook.FindBook) data, position);
        }

        public void onBookBound(FindNoAdBook.FindBook liveDetailBean) {

        }

        @Override
        public void bindData(Object data) {
            onBookBound((FindNoAdBook.FindBook) data);
        }

        /**
         * position is used only to choose the tag background.
         */
        public void bindBook(FindNoAdBook.FindBook data, int position) {

            tvBookDes.setText(data.book_short_intro);
            tvBookAuthor.setText(data.book_author);
            tvBookTag.setText(data.cat_name);

            // The cover gets rounded corners from CornerTransform with 3.
            Glide.with(ivBookIcon.getContext()).load(data.book_cover).apply(new RequestOptions().transform(new
                    CornerTransform(ivBookIcon.getContext(), 3))).into(ivBookIcon);
            // heat is shown in the form FormatUtils.formatLargeNumber produces.
            tvHotNum.setText(FormatUtils.formatLargeNumber(data.heat) + "");
            // tag background cycles through five colours by position
            if (position % 5 == 0){
                // Position 10 gives 10 % 5 = 0 and lands here, while 7 gives 2 and the bule shape.
                // Every branch sets a background, so a reused holder never keeps the previous
                // row's colour.
                tvBookTag.setBackgroundResource(R.drawable.shape_no_ad_red);
            }else if (position % 5 == 1){
                tvBookTag.setBackgroundResource(R.drawable.shape_no_ad_gold);
            }else if (position % 5 == 2){
                tvBookTag.setBackgroundResource(R.drawable.shape_no_ad_bule);
            }else if (position % 5 == 3){
                tvBookTag.setBackgroundResource(R.drawable.shape_no_ad_green);
            }else {
                // Remainder 4, for example position 9.
                tvBookTag.setBackgroundResource(R.drawable.shape_no_ad_violet);
            }
            tvBookName.setText(data.book_name);

            // A new listener is set on each bind, so a reused row opens this row's book_id. The
            // detail screen is started before the click is logged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookDetialActivity.start(v.getContext(), data.book_id);
                    BaiduStatLogger.logFindAdFreeClick(v.getContext(), data.book_name);

                }
            });

        }
    }
}
