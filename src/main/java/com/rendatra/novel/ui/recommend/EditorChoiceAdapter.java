/*
 * Recycler adapter that shows BookListsBean items with one layout and a single view type. Each
 * item is bound by a RankLstHolderHome that receives the adapter's source string. Before onBind
 * runs with the item at that position, bindItemViewHolder copies the selectable flag onto the
 * holder.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rendatra.novel.R;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.service.entity.BookListsBean;

import java.util.List;

public class EditorChoiceAdapter extends BaseRecyclerAdapter {
   /**
    * Read at bind time, so a change reaches a row only when that row is next bound.
    */
   public boolean selectable;
   public String source = "";

   public EditorChoiceAdapter(RecyclerView recyclerView, List<BookListsBean> list, String source) {
      super(recyclerView, list);
      this.source = source;
   }

   @Override
   protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
      if(holder instanceof RankLstHolderHome) {
         ((RankLstHolderHome)holder).showFollowerCount = this.selectable;
      }

      holder.onBind(this.getData().get(position), position);
   }

   @Override
   protected BaseViewHolder createViewHolder(View view, int position) {
      return new RankLstHolderHome(view, source);
   }

   @Override
   public int getItemCount() {
      // Counts the data list when there is one; otherwise it defers to the base adapter's count.
      int count;
      if(this.getData() != null) {
         count = this.getData().size();
      } else {
         count = super.getItemCount();
      }

      return count;
   }

   @Override
   protected int getItemLayoutId(int position) {
      return R.layout.item_editor_choice;
   }

   @Override
   protected int getItemType(int position) {
      return 0;
   }
}
