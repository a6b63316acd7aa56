/*
 * Displays ChoiceLikeBook.LikeBook entries as rows built from item_likebook_choice. As in the
 * other choice adapters, the base adapter inflates the single layout, builds a
 * BookCityChoiceLikeHolder and hands it the data entry at the row index. The holder then loads the
 * cover and fills in the name, intro, author and category text. Unlike the other two adapters in
 * this package, its data list must hold LikeBook objects rather than QualitySelect.DataList.
 */
package com.rendatra.novel.ui.recommend;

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
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.ChoiceLikeBook;

public class BookCityChoiceLikeBookAdapter extends BaseRecyclerAdapter {


    public BookCityChoiceLikeBookAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected int getItemLayoutId(int i) {
        return R.layout.item_likebook_choice;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int i) {
        return new BookCityChoiceLikeHolder(view);
    }

    @Override
    protected int getItemType(int i) {
        // All rows use item type 0, which is why getItemLayoutId and createViewHolder can ignore
        // their index.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Returning the list size keeps each index passed to bindItemViewHolder valid for
        // getData().get(i). A null list falls back to the base count.
        return null != getData() ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int i, int rawPosition, boolean isSettling) {
        // An element of another class in the list fails with a ClassCastException when the
        // holder's onBind receives it.
        holder.onBind(getData().get(i), i);
    }

    class BookCityChoiceLikeHolder extends BaseViewHolder<ChoiceLikeBook.LikeBook> {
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

        public BookCityChoiceLikeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ChoiceLikeBook.LikeBook item) {

        }

        @Override
        public void onBind(ChoiceLikeBook.LikeBook item, int position) {
            // The cover is decoded as RGB_565, which uses half the memory per pixel of ARGB_8888,
            // and is rounded by CornerTransform2 with value 4 before cross-fading into iv_icon.
            Glide.with(iv_icon.getContext())
                    .load(item.book_cover)
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .transform(new CornerTransform2(iv_icon.getContext(), 4)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_icon);
            // Each text comes straight from the item. A null field gives TextView.setText(null),
            // which shows an empty view.
            tv_bookname.setText(item.book_name);
            tv_introduce.setText(item.book_short_intro);
            tv_auther.setText(item.book_author);
            tv_tag.setText(item.cat_name);
        }
    }

}
