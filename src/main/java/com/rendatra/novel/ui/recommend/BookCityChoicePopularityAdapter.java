/*
 * Shows ranked book groups as cards in a recycler list, each card with a group name and up to
 * three books. The adapter has a single view type, inflates item_bookcitylist_choice for every row
 * and hands that row's QualitySelect.DataList and position to BookCityChoiceEditorHolder through
 * onBind. The holder picks a card background from the position and fills three book slots from the
 * group's book list, hiding slots without a book. When a click listener is present, it reports
 * taps as the group plus a fixed index from 0 to 3.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import java.util.List;

public class BookCityChoicePopularityAdapter extends BaseRecyclerAdapter {
    /**
     * Receives taps from bound cards; while it is null, bindItemViews attaches no click handlers.
     */
    private OnRankItemClickListener listener;

    protected BookCityChoicePopularityAdapter() {
        super(null);
    }

    @Override
    protected int getItemType(int position) {
        // Every row uses type 0, so one layout and one holder class serve all rows.
        return 0;
    }

    @Override
    protected BaseViewHolder createViewHolder(View v, int viewType) {
        return new BookCityChoiceEditorHolder(v);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_bookcitylist_choice;
    }

    @Override
    public int getItemCount() {
        // When getData returns null, the count comes from the base class instead of failing on
        // size().
        if (getData() != null){
            return getData().size();
        }else{
            return super.getItemCount();
        }
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // position indexes getData directly; rawPosition and isSettling play no part here.
        holder.onBind(getData().get(position), position);
    }

    class BookCityChoiceEditorHolder extends BaseViewHolder {
        @BindView(R.id.tv_rankname)
        TextView tv_rankname;

        @BindView(R.id.iv_booklist1)
        ImageView iv_booklist1;
        @BindView(R.id.tv_bookname)
        TextView tv_bookname;
        @BindView(R.id.tv_author)
        TextView tv_author;
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        @BindView(R.id.iv_booklist2)
        ImageView iv_booklist2;
        @BindView(R.id.tv_bookname2)
        TextView tv_bookname2;
        @BindView(R.id.tv_author2)
        TextView tv_author2;
        @BindView(R.id.tv_tag2)
        TextView tv_tag2;


        @BindView(R.id.iv_booklist3)
        ImageView iv_booklist3;
        @BindView(R.id.tv_bookname3)
        TextView tv_bookname3;
        @BindView(R.id.tv_author3)
        TextView tv_author3;
        @BindView(R.id.tv_tag3)
        TextView tv_tag3;

        /**
         * rl_ranklist takes the card background and the card-wide tap, while rl_layou1 to
         * rl_layou3 each wrap one book slot.
         */
        @BindView(R.id.rl_ranklist)
        RelativeLayout rl_ranklist;
        @BindView(R.id.rl_layou1)
        RelativeLayout rl_layou1;
        @BindView(R.id.rl_layou2)
        RelativeLayout rl_layou2;
        @BindView(R.id.rl_layou3)
        RelativeLayout rl_layou3;

        public BookCityChoiceEditorHolder(View view) {
            super(view);
        }

        @Override
        public void onBind(Object item, int pos){
            // The cast requires each data item to be a QualitySelect.DataList; any other type
            // throws ClassCastException.
            bindItemViews((QualitySelect.DataList)item, pos);
        }

        @Override
        public void bindData(Object item) {
            bindItem((QualitySelect.DataList)item);
        }
        public void bindItem(QualitySelect.DataList rankData) {
        }
        public void bindItemViews(QualitySelect.DataList rankData, int pos) {
            // the list backgrounds cycle through five styles
            switch (pos%5){
                // Example: position 7 gives 7 % 5 = 2 and so bg_bookcity_list3, while positions 0,
                // 5 and 10 share bg_bookcity_list1.
                case 0:
                    rl_ranklist.setBackground(ContextCompat.getDrawable(rl_ranklist.getContext(), R.drawable.bg_bookcity_list1));
                    break;
                case 1:
                    rl_ranklist.setBackground(ContextCompat.getDrawable(rl_ranklist.getContext(), R.drawable.bg_bookcity_list2));
                    break;
                case 2:
                    rl_ranklist.setBackground(ContextCompat.getDrawable(rl_ranklist.getContext(), R.drawable.bg_bookcity_list3));
                    break;
                case 3:
                    rl_ranklist.setBackground(ContextCompat.getDrawable(rl_ranklist.getContext(), R.drawable.bg_bookcity_list4));
                    break;
                case 4:
                    rl_ranklist.setBackground(ContextCompat.getDrawable(rl_ranklist.getContext(), R.drawable.bg_bookcity_list5));
                    break;
            }
            tv_rankname.setText(rankData.name);
            List<QualitySelect.Book> mrl = rankData.books;
            // With a null book list, only the background and group name are set by this bind.
            if (mrl!=null ){

                // Each slot is shown when it has a book and made invisible otherwise.
                if (mrl.size()>0){
                    // Decodes the cover as RGB_565, which uses half the memory per pixel of
                    // ARGB_8888 and has no alpha, then passes it through CornerTransform2 into
                    // slot 1; Glide drops any earlier request on this recycled view.
                    Glide.with(iv_booklist1.getContext())
                            .load(mrl.get(0).book_cover)
                            .apply(new RequestOptions().dontAnimate()
                                    .format(DecodeFormat.PREFER_RGB_565)
                                    .transform(new CornerTransform2(iv_booklist1.getContext(),4))
                            )
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(iv_booklist1);

                    tv_bookname.setText(mrl.get(0).book_name);
                    tv_author.setText(mrl.get(0).book_author);
                    tv_tag.setText(mrl.get(0).cat_name);
                    rl_layou1.setVisibility(View.VISIBLE);
                }else {
                    // INVISIBLE rather than GONE keeps the slot's space, so the other slots keep
                    // their places.
                    rl_layou1.setVisibility(View.INVISIBLE);
                }
                // Example: a list of two books fills slots 1 and 2 and hides slot 3, and an empty
                // list hides all three.
                if (mrl.size()>1){
                    Glide.with(iv_booklist2.getContext())
                            .load(mrl.get(1).book_cover)
                            .apply(new RequestOptions().dontAnimate()
                                    .format(DecodeFormat.PREFER_RGB_565)
                                    .transform(new CornerTransform2(iv_booklist2.getContext(),4))
                            )
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(iv_booklist2);

                    tv_bookname2.setText(mrl.get(1).book_name);
                    tv_author2.setText(mrl.get(1).book_author);
                    tv_tag2.setText(mrl.get(1).cat_name);
                    rl_layou2.setVisibility(View.VISIBLE);
                }else {
                    rl_layou2.setVisibility(View.INVISIBLE);
                }
                if (mrl.size()>2){
                    Glide.with(iv_booklist3.getContext())
                            .load(mrl.get(2).book_cover)
                            .apply(new RequestOptions().dontAnimate()
                                    .format(DecodeFormat.PREFER_RGB_565)
                                    .transform(new CornerTransform2(iv_booklist3.getContext(),4))
                            )
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(iv_booklist3);

                    tv_bookname3.setText(mrl.get(2).book_name);
                    tv_author3.setText(mrl.get(2).book_author);
                    tv_tag3.setText(mrl.get(2).cat_name);
                    rl_layou3.setVisibility(View.VISIBLE);
                }else{
                    rl_layou3.setVisibility(View.INVISIBLE);
                }

                // Handlers are set on each bind so every lambda captures this row's rankData.
                // Tapping the card reports index 0, and slots 1 to 3 report 1 to 3.
                if (listener!=null){
                    rl_ranklist.setOnClickListener(v -> onFirstBookClick(rankData, v));
                    rl_layou1.setOnClickListener(v -> onSecondBookClick(rankData, v));
                    rl_layou2.setOnClickListener(v -> onThirdBookClick(rankData, v));
                    rl_layou3.setOnClickListener(v -> onRankClick(rankData, v));
                }
            }


        }


         /**
          * Each handler forwards the group and its fixed index to listener, which is read when the
          * tap happens; the view argument is not used.
          */
         final void onFirstBookClick(QualitySelect.DataList rank, View v) {
            listener.onItemClick(rank, 0);
        }
         final void onSecondBookClick(QualitySelect.DataList rank, View v) {
            listener.onItemClick(rank, 1);
        }
         final void onThirdBookClick(QualitySelect.DataList rank, View v) {
            listener.onItemClick(rank, 2);
        }
         void onRankClick(QualitySelect.DataList rank, View v) {
            listener.onItemClick(rank, 3);
        }
    }
    /**
     * Tap callback whose pos is the fixed index of the handler that fired, 0 to 3, not the adapter
     * position.
     */
    interface OnRankItemClickListener {
        void onItemClick(QualitySelect.DataList rank, int pos);
    }
}
