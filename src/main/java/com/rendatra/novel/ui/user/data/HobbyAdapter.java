/*
 * Recycler adapter for a list of hobby categories, all in one item layout with a single view type.
 * The constructor stores a userType that picks the name's background selector for every row. Each
 * row's selected state and check icon follow the category's is_bind flag. Binding runs from
 * bindItemViewHolder to ViewHolder.bindData, which casts the item to HobbyCat.
 */
package com.rendatra.novel.ui.user.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.service.entity.HobbyCats;

import java.util.List;

public class HobbyAdapter extends BaseRecyclerAdapter {


    /**
     * Values 1 and 2 pick their own background selectors; any other value, 0 included, gets the
     * third.
     */
    int userType;

    public HobbyAdapter(RecyclerView recyclerView, List<HobbyCats.HobbyCat> data,int userType) {
        super(recyclerView, data);

        this.userType=userType;


    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_select_hobby;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    /**
     * Uses the data list's size when the list exists; when it is null, the count comes from the
     * base class.
     */
    @Override
    public int getItemCount() {
        return (getData() != null ? getData().size() : super.getItemCount());
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
        // position indexes getData() directly, so the count from getItemCount must match that
        // list.
        holder.bindData(getData().get(position));

    }


    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tvCatName)
        TextView tvCatName;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        @Override
        public void bindData(Object data) {
            bindCategory((HobbyCats.HobbyCat) data);
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bindCategory(HobbyCats.HobbyCat category) {
            tvCatName.setText(category.cat_name);
            // The background is chosen again on every bind, so recycled rows always show the
            // selector for this adapter's userType.
            if (userType==1){
                tvCatName.setBackgroundResource(R.drawable.selector_item_woman);
            }else if (userType==2){
                tvCatName.setBackgroundResource(R.drawable.selector_item_press);
            }else{
                tvCatName.setBackgroundResource(R.drawable.selector_item_man);
            }


            // Only is_bind equal to 1 counts as selected. Both branches set every state explicitly
            // because holders are recycled, and a row would otherwise keep the previous item's
            // selection and icon.
            if (category.is_bind == 1) {
                itemView.setSelected(true);
                tvCatName.setSelected(true);
                ivSelected.setVisibility(View.VISIBLE);

            } else {
                itemView.setSelected(false);
                tvCatName.setSelected(false);
                ivSelected.setVisibility(View.GONE);

            }


        }
    }

}
