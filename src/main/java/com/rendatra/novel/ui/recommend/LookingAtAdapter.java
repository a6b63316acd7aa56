/*
 * Shows a list of BookListsBean entries in the item_everybody_read layout, with one view type and
 * an add-to-shelf button on each row. bindItemViewHolder hands each row's bean and position to the
 * holder. The holder loads the cover and fills the texts. It hides the divider on the row at
 * totalCount - 1 and marks the book as added when its _id appears in addedBooks. A click on the
 * add button stores the book through CollectionManager, re-reads addedBooks from it, tells
 * addBookListener and rebinds that row so it shows the added state.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.utils.SpHelper;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.BookListsBean;

import java.util.List;

public class LookingAtAdapter extends BaseRecyclerAdapter {

    /**
     * Used only to find the last row, whose bottom divider is hidden. The class reads it but never
     * assigns it, and it is separate from getItemCount.
     */
    int totalCount;
    /**
     * Books already on the shelf, matched by _id. When it is null or empty, no row shows as added.
     * addToShelf replaces it with the current collection.
     */
    List<BookListsBean> addedBooks;
    /**
     * Receives the title and _id of each book that is added. addToShelf calls it on every add, so
     * it must be set before any add button is clicked.
     */
    LookingAtAdapter.AddBookListener addBookListener;

    interface AddBookListener {
        void onBookAdded(String bookName, String bookId);
    }

    protected LookingAtAdapter() {
        super(null);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_everybody_read;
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
        // With data set, the count is the list size, so 8 beans give 8 rows. Without data, it
        // falls back to the base adapter's count.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // position indexes getData() directly. rawPosition is not used.
        holder.onBind(getData().get(position), position);
    }


    /**
     * Holds one row's views, which the generated ViewBinding class fills, and binds a
     * BookListsBean to them.
     */
    class MonthRecommendHolder extends BaseViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_bookname)
        TextView tv_bookname;
        @BindView(R.id.tv_auther)
        TextView tv_auther;
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.tv_introduce)
        TextView tv_introduce;
        @BindView(R.id.tv_addbook)
        TextView tv_addbook;
        @BindView(R.id.bottom_line)
        View bottom_line;


        public MonthRecommendHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Object data, int position) {
            bindBook((BookListsBean) data, position);
        }

        public void onBookBound(BookListsBean liveDetailBean) {

        }

        @Override
        public void bindData(Object data) {
            onBookBound((BookListsBean)data);
        }

        public void bindBook(final BookListsBean bean, final int position){


            // The cover is decoded as RGB_565, given rounded corners by CornerTransform2 with 4
            // and faded in.
            Glide.with(iv_icon.getContext()).load(bean.cover)
                    .apply(new RequestOptions().dontAnimate().format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(iv_icon.getContext(), 4))).
                    transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_icon);
            tv_bookname.setText(bean.title);
            tv_auther.setText(bean.author);
            // bean.cat must be non-null, or binding throws.
            tv_tag.setText(bean.cat.name);
            tv_introduce.setText(bean.longIntro);

            // With totalCount 10, the row at position 9 hides its divider and rows 0 to 8 show it.
            // Both branches set visibility because holders are reused.
            if (position == totalCount-1){
                bottom_line.setVisibility(View.GONE);
            } else {
                bottom_line.setVisibility(View.VISIBLE);
            }
            boolean isAdded = false;
            // Linear scan by _id that stops at the first match. bean._id must be non-null for
            // equals to run.
            if (addedBooks != null && addedBooks.size() > 0){
                for (BookListsBean collection:addedBooks){
                    if (bean._id.equals(collection._id)){
                        isAdded = true;
                        break;
                    }
                }
            }
            if (isAdded){
                tv_addbook.setText("已加入");
                tv_addbook.setTextColor(ContextCompat.getColor(tv_addbook.getContext(),  R.color.color_cccccc));
                tv_addbook.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(tv_addbook.getContext(), R.drawable.ic_added), null, null);
                // Clearing the listener means an added row cannot be added again. Without it, a
                // reused holder would keep the previous row's click handler.
                tv_addbook.setOnClickListener(null);
            }else {
                tv_addbook.setText("加入书架");
                tv_addbook.setTextColor(ContextCompat.getColor(tv_addbook.getContext(),  R.color.color_EF5F5E));
                tv_addbook.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(tv_addbook.getContext(), R.drawable.ic_addbook), null, null);
                // The lambda captures this row's bean and position at bind time.
                tv_addbook.setOnClickListener(view -> addToShelf(bean, position, view));
            }

        }

        void addToShelf(BookListsBean bean, final int pos, View view) {

            // Stores 1 under "addbookself" in preferences before the book itself is stored.
            SpHelper.getInstance().putInt("addbookself", 1);
            CollectionManager.getInstance().addBook(bean);
            // Re-reads the whole collection so that the rebind at pos finds the new book and shows
            // it as added.
            addedBooks = CollectionManager.getInstance().getCollection();
            addBookListener.onBookAdded(bean.title, bean._id);
            // Only this row is rebound. Other rows showing the same book keep their old state
            // until they are bound again.
            notifyItemChanged(pos);

        }
    }
}
