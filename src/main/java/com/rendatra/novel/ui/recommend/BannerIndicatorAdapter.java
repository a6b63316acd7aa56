/*
 * Draws a row of bar-shaped page indicators for a banner. The banner reports its current page
 * through onIndicatorChange, which stores that page as selectedIndex and rebinds every item. Each
 * item is a bare ImageView made in onCreateViewHolder. onBindViewHolder gives an item the selected
 * drawable only when its position equals selectedIndex. The count comes from setItemCount, because
 * the adapter keeps no data list of its own.
 */
package com.rendatra.novel.ui.recommend;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.library.banner.BannerLayout;
import com.rendatra.novel.utils.ScreenUtils;

public class BannerIndicatorAdapter extends RecyclerView.Adapter implements BannerLayout.OnIndicatorChangeListener {
   /**
    * Position that is drawn with the selected drawable; it stays 0 until the banner reports a
    * change.
    */
   int selectedIndex = 0;
   int itemCount = 0;
   private Drawable selectedDrawable;
   private Drawable normalDrawable;

   /**
    * Both fields are still null here, so both drawables are always built. Each is a 15 by 2 dp
    * rectangle (shape 0) with 1 dp rounded corners, and the two differ only in color.
    */
   public BannerIndicatorAdapter() {
      GradientDrawable drawable;
      if(this.selectedDrawable == null) {
         drawable = new GradientDrawable();
         drawable.setShape(0);
         drawable.setCornerRadius(ScreenUtils.dpToPx(1.0F));
         drawable.setSize(ScreenUtils.dpToPxRounded(15.0F), ScreenUtils.dpToPxRounded(2.0F));
         drawable.setColor(Color.parseColor("#FF8E9598"));
         this.selectedDrawable = new LayerDrawable(new Drawable[]{drawable});
      }

      if(this.normalDrawable == null) {
         drawable = new GradientDrawable();
         drawable.setShape(0);
         drawable.setCornerRadius(ScreenUtils.dpToPx(1.0F));
         drawable.setSize(ScreenUtils.dpToPxRounded(15.0F), ScreenUtils.dpToPxRounded(2.0F));
         drawable.setColor(Color.parseColor("#FFDFDFDF"));
         this.normalDrawable = new LayerDrawable(new Drawable[]{drawable});
      }

   }

   @Override
   public void onIndicatorChange(int position) {
      // Every item is rebound, so the old selection loses its highlight while the new one gains
      // it.
      this.setSelectedIndex(position);
      this.notifyDataSetChanged();
   }

   public void setSelectedIndex(int selectedIndex) {
      this.selectedIndex = selectedIndex;
   }

   public void setItemCount(int itemCount) {
      this.itemCount = itemCount;
   }

   @Override
   public int getItemCount() {
      return this.itemCount;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder makes every item view an ImageView.
      ImageView imageView = (ImageView)holder.itemView;
      Drawable drawable;
      if(this.selectedIndex == position) {
         drawable = this.selectedDrawable;
      } else {
         drawable = this.normalDrawable;
      }

      imageView.setImageDrawable(drawable);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ImageView imageView = new ImageView(parent.getContext());
      // -2 is WRAP_CONTENT, so each indicator takes its drawable's 15 by 2 dp size; the 2 dp side
      // margins leave 4 dp between neighbours.
      RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-2, -2);
      int margin = ScreenUtils.dpToPxRounded(2.0F);
      params.setMargins(margin, 0, margin, 0);
      imageView.setLayoutParams(params);
      return new RecyclerView.ViewHolder(imageView) {
      };
   }
}
