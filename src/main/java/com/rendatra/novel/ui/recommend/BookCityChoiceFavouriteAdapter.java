/*
 * Lists favourite books as rows built from item_bookcity_choice_favourite, with one holder type
 * for all rows. The base adapter inflates the layout, creates a BookCityChoiceFavouriteHolder and
 * calls its onBind with the data entry at the row index. Rows show the book_cover image and
 * book_name, and the author view is hidden.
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
import com.x.service.entity.QualitySelect;

public class BookCityChoiceFavouriteAdapter extends BaseRecyclerAdapter {


    public BookCityChoiceFavouriteAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected int getItemLayoutId(int i) {
        return R.layout.item_bookcity_choice_favourite;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int i) {
        return new BookCityChoiceFavouriteHolder(view);
    }

    @Override
    protected int getItemType(int i) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // The count is the data list size when a list is set, keeping getData().get(i) in bounds.
        // With no list, the base adapter decides.
        return null != getData() ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int i, int rawPosition, boolean isSettling) {
        holder.onBind(getData().get(i), i);
    }

    class BookCityChoiceFavouriteHolder extends BaseViewHolder<QualitySelect.DataList> {
        @BindView(R.id.icon)
        ImageView iv_icon;
        @BindView(R.id.title)
        TextView tv_title;
        @BindView(R.id.author)
        TextView tv_author;

        public BookCityChoiceFavouriteHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(QualitySelect.DataList item) {

        }

        @Override
        public void onBind(QualitySelect.DataList item, int position) {
            // Uses the same Glide setup as the editor adapter, but reads book_cover instead of
            // image_url, although the item type is also QualitySelect.DataList.
            Glide.with(iv_icon.getContext())
                    .load(item.book_cover)
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .transform(new CornerTransform2(iv_icon.getContext(), 4)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_icon);
            tv_title.setText(item.book_name);
            // The author view is set GONE on every bind, so no row of this adapter shows it.
            tv_author.setVisibility(View.GONE);
        }
    }

}
