/*
 * Recycler adapter that renders each BookListsBean in its data as one liked-book row with cover,
 * title, author, category name and short intro. Every position uses view type 0 and the same
 * layout. bindItemViewHolder passes the item and position to the holder's onBind, which casts the
 * item and fills the row through bindBook.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.BookListsBean;

public class BookCityChoiceAtBookAdapter extends BaseRecyclerAdapter {

    public BookCityChoiceAtBookAdapter(RecyclerView t) {
        super(t);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_likebook_choice;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new BookCityChoiceLikeHolder(view);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // With data present the count is its size, so an empty list gives 0; with no data it falls
        // back to the base adapter's count.
        return (getData() != null ? getData().size() : super.getItemCount());
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        holder.onBind(getData().get(position), position);
    }

    /**
     * Holder for one liked-book row; its view fields are filled by the matching view binding
     * class.
     */
    class BookCityChoiceLikeHolder extends BaseViewHolder {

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

        public BookCityChoiceLikeHolder(View view) {
            super(view);
        }

        @Override
        public void onBind(Object item, int position) {
            bindBook((BookListsBean) item,position);
        }

        public void onBind(BookListsBean bookBean) {

        }

        public void bindBook(BookListsBean bookBean, int position) {
            // The cover loads with animation off, a request for RGB_565 decoding (two bytes per
            // pixel, no alpha) and CornerTransform2 applied with 4, then cross-fades into iv_icon.
            Glide.with(iv_icon.getContext())
                    .load(bookBean.cover)
                    .apply(new RequestOptions().dontAnimate().format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(iv_icon.getContext(), 4)))
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(iv_icon);
            tv_bookname.setText(bookBean.title);
            tv_introduce.setText(bookBean.shortIntro);
            tv_auther.setText(bookBean.author);
            // bookBean.cat must be non-null, since its name is read directly.
            tv_tag.setText(bookBean.cat.name);
        }

        @Override
        public void bindData(Object source) {
            onBind((BookListsBean) source);
        }
    }
}
