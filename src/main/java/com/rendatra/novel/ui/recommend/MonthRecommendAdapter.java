/*
 * Shows a list of HomeBookCity.BookConfig entries in the item_book_recommend layout, with a single
 * view type. Each row shows the config's image and name and up to six of its books, with name and
 * author, in fixed slots. Slots past the end of book_list are made invisible. A click on the image
 * goes to itemClickListener when one is set. A click on a book slot logs the click with pageName,
 * opens the book's detail screen and tells bookClickListener.
 */
package com.rendatra.novel.ui.recommend;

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
import com.rendatra.novel.utils.BaiduStatLogger;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.HomeBookCity;

import java.util.List;

public class MonthRecommendAdapter extends BaseRecyclerAdapter {

    /**
     * Page name sent to the statistics logger with each book click.
     */
    String pageName;
    /**
     * Optional. Image clicks do nothing while it is null.
     */
    ItemClickListener itemClickListener;
    /**
     * Called on every book-slot click with the book's title, sourceType, _id and the row position.
     * It must be set before any slot is clicked.
     */
    BookClickListener bookClickListener;

    interface ItemClickListener{
        void onConfigClick(HomeBookCity.BookConfig bookConfig, int position);
    }

    interface BookClickListener{
        void onBookClick(String bookName, String sourceType, String bookId, int position);
    }

    protected MonthRecommendAdapter() {
        super(null);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_book_recommend;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new MonthRecommendHolder(view);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // The count is the list size when data is set, and otherwise the base adapter's count.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // The BookConfig at position and that position are passed to the holder.
        holder.onBind(getData().get(position), position);
    }


    class MonthRecommendHolder extends BaseViewHolder {
        @BindView(R.id.iv_chapter)
        ImageView iv_chapter;
        @BindView(R.id.ll_1)
        LinearLayout ll_1;
        @BindView(R.id.ll_2)
        LinearLayout ll_2;
        @BindView(R.id.ll_3)
        LinearLayout ll_3;
        @BindView(R.id.ll_4)
        LinearLayout ll_4;
        @BindView(R.id.ll_5)
        LinearLayout ll_5;
        @BindView(R.id.ll_6)
        LinearLayout ll_6;
        @BindView(R.id.tv_bookname_1)
        TextView tv_bookname_1;
        @BindView(R.id.tv_people_1)
        TextView tv_people_1;
        @BindView(R.id.tv_bookname_2)
        TextView tv_bookname_2;
        @BindView(R.id.tv_people_2)
        TextView tv_people_2;
        @BindView(R.id.tv_bookname_3)
        TextView tv_bookname_3;
        @BindView(R.id.tv_people_3)
        TextView tv_people_3;
        @BindView(R.id.tv_bookname_4)
        TextView tv_bookname_4;
        @BindView(R.id.tv_people_4)
        TextView tv_people_4;
        @BindView(R.id.tv_bookname_5)
        TextView tv_bookname_5;
        @BindView(R.id.tv_people_5)
        TextView tv_people_5;
        @BindView(R.id.tv_bookname_6)
        TextView tv_bookname_6;
        @BindView(R.id.tv_people_6)
        TextView tv_people_6;
        @BindView(R.id.tv_title)
        TextView tv_title;
        /**
         * The arrays hold the slot views in order, from index 0 for ll_1 to 5 for ll_6. Field
         * initializers run after super(itemView) returns, so the arrays capture whatever the bound
         * fields hold at that moment.
         */
        LinearLayout[] layoutViews = {ll_1, ll_2, ll_3, ll_4, ll_5, ll_6};
        TextView[] bookNameViews = {tv_bookname_1,tv_bookname_2,tv_bookname_3,tv_bookname_4,tv_bookname_5,tv_bookname_6};
        TextView[] peopleViews = {tv_people_1,tv_people_2,tv_people_3,tv_people_4,tv_people_5,tv_people_6};
        public MonthRecommendHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Object data, int position) {
            // Casts without a check, so the data must be a HomeBookCity.BookConfig.
            bindConfig((HomeBookCity.BookConfig) data, position);
        }

        /**
         * Empty hook, reached only through bindData.
         */
        public void onConfigBound(HomeBookCity.BookConfig liveDetailBean) {

        }

        @Override
        public void bindData(Object data) {
            onConfigBound((HomeBookCity.BookConfig)data);
        }

        public void bindConfig(final HomeBookCity.BookConfig config, final int position){

            // The image is centre-cropped, decoded as RGB_565, given corners by CornerTransform2
            // with 5 and faded in.
            Glide.with(iv_chapter.getContext()).load(config.image_url)
                    .apply(new RequestOptions().centerCrop().format(DecodeFormat.PREFER_RGB_565).
                            transform(new CornerTransform2(iv_chapter.getContext(), 5))).
                    transition(DrawableTransitionOptions.withCrossFade()).into(iv_chapter);

            tv_title.setText(config.name);
            // A new listener is set on each bind, so a reused holder reports this row's config and
            // position.
            iv_chapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onConfigClick(config, position);
                    }
                }
            });


            List<HomeBookCity.BookInfo> book_list = config.book_list;
            // There are always six slots. With 4 books, slots 0 to 3 are shown and filled, and
            // slots 4 and 5 are set invisible. With a null book_list, all six are invisible.
            for (int i = 0; i < 6; i++){

                if (book_list !=null &&book_list.size() > i){

                    layoutViews[i].setVisibility(View.VISIBLE);
                    bookNameViews[i].setText(book_list.get(i).title);
                    // The people text shows the book's author.
                    peopleViews[i].setText(book_list.get(i).author);

                    // Copies the loop index so that each listener refers to its own slot.
                    final int itemIndex = i;
                    layoutViews[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The listener reads the list captured at bind time, at itemIndex.
                            BaiduStatLogger.logMonthRecommendClick(v.getContext(), pageName, book_list.get(itemIndex).title);
                            BookDetialActivity.start(v.getContext(), book_list.get(itemIndex)._id);
                            // position is the row's position at bind time, not the slot index.
                            bookClickListener.onBookClick(book_list.get(itemIndex).title,book_list.get(itemIndex).sourceType, book_list.get(itemIndex)._id, position);
                        }
                    });
                }else {
                    // INVISIBLE keeps the empty slot's space, so the row keeps its six-slot shape.
                    // Text from an earlier bind stays in the slot but is not shown.
                    layoutViews[i].setVisibility(View.INVISIBLE);
                }
            }

        }
    }
}
