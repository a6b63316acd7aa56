/*
 * Recycler adapter listing book configs as cover-and-title items, with one item layout and one
 * view type. Binding flows from bindItemViewHolder through the holder's onBind to bindItem, which
 * loads the cover with Glide and sets the title. Each item is treated as a HomeBookCity.BookConfig
 * whose book_info must be present.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.HomeBookCity;

public class BookCityManFavouriteAdapter extends BaseRecyclerAdapter {

    public BookCityManFavouriteAdapter(RecyclerView recyclerView) {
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
        // Falls back to the base class count when no data is set, and bindItemViewHolder indexes
        // the same data list by position.
        return getData() != null ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder baseViewHolder, int i, int rawPosition, boolean isSettling) {
        baseViewHolder.onBind(getData().get(i), i);
    }

    class BookCityChoiceFavouriteHolder extends BaseViewHolder {

        @BindView(R.id.icon)
        ImageView iv_icon;
        @BindView(R.id.title)
        TextView tv_title;
        @BindView(R.id.author)
        TextView tv_author;

        public BookCityChoiceFavouriteHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object object) {
            // bindData routes to onItemClick, which is empty here.
            onItemClick((HomeBookCity.BookConfig) object);
        }

        @Override
        public void onBind(Object itemData, int position) {
            bindItem((HomeBookCity.BookConfig) itemData, position);
        }

        public void onItemClick(HomeBookCity.BookConfig config) {

        }

        public void bindItem(HomeBookCity.BookConfig config, int position) {
            // The cover is decoded as RGB_565, drawn with rounded corners of 4 and faded in; a
            // null book_info on the item throws before anything is loaded.
            com.bumptech.glide.Glide.with(iv_icon.getContext()).load(config.book_info.cover)
                    .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate()
                            .format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(iv_icon.getContext(),4)))
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(iv_icon);
            tv_title.setText(config.book_info.title);
            // The author view exists in the layout but is always hidden for this list.
            tv_author.setVisibility(View.GONE);
        }
    }
}
