/*
 * Shows editor-picked books in a RecyclerView, one row layout per item. The base adapter inflates
 * item_editor_choice and creates a BookCityChoiceEditorHolder for it. On binding, it passes the
 * list entry at the same index to the holder's onBind, which loads the cover image and fills in
 * the name and popularity text. The item count follows getData() whenever that list is non-null.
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
import com.rendatra.novel.utils.FormatUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.QualitySelect;

public class BookCityChoiceEditorAdapter extends BaseRecyclerAdapter {


    public BookCityChoiceEditorAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected int getItemLayoutId(int i) {
        return R.layout.item_editor_choice;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int i) {
        return new BookCityChoiceEditorHolder(view);
    }

    @Override
    protected int getItemType(int i) {
        // Every row uses type 0, so all rows share one layout and one holder kind.
        return 0;
    }

    @Override
    public int getItemCount() {
        // With a data list set, the count equals its size, which keeps getData().get(i) in
        // bindItemViewHolder in range. With no list, the base adapter decides the count.
        return null != getData() ? getData().size() : super.getItemCount();
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int i, int rawPosition, boolean isSettling) {
        // The index i, not rawPosition, selects the entry. Because the holder's item type is
        // generic, the list must hold QualitySelect.DataList objects or onBind fails with a
        // ClassCastException.
        holder.onBind(getData().get(i), i);
    }

    class BookCityChoiceEditorHolder extends BaseViewHolder<QualitySelect.DataList> {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_bookname)
        TextView tv_bookname;
        @BindView(R.id.tv_introduce)
        TextView tv_introduce;

        public BookCityChoiceEditorHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(QualitySelect.DataList item) {

        }

        @Override
        public void onBind(QualitySelect.DataList item, int position) {
            // Loads image_url into iv_icon with corners rounded by CornerTransform2 at value 4,
            // decodes it as RGB_565 and cross-fades it in.
            Glide.with(iv_icon.getContext())
                    .load(item.image_url)
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .transform(new CornerTransform2(iv_icon.getContext(), 4)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_icon);
            tv_bookname.setText(item.name);
            // popular_value is shortened by FormatUtils.formatLargeNumber and followed by a fixed
            // suffix, so the row shows a formatted count plus a label rather than the raw number.
            tv_introduce.setText(FormatUtils.formatLargeNumber(item.popular_value) + "\u4eba\u6c14");
        }
    }
}
