/*
 * A popup window that dims the activity behind it while shown and lists attached pictures, each
 * with a delete button. showAtLocation sets the activity window's alpha to 0.7 before showing the
 * popup, and setBackgroundAlpha(1) clears the dim flag. Deleting the last picture turns off the
 * commit button through the owning window.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.widget.transform.CornerTransform2;

public class CommentMsgPopWindow extends PopupWindow {
	Activity activity;

	Button commitButton;
	PicAdapter picAdapter;
	public void setCommitEnabled(boolean enabled){
		commitButton.setEnabled(enabled);
	}
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		setBackgroundAlpha(0.7f);
		super.showAtLocation(parent, gravity, x, y);
	}
	
	/** 
	* 设置添加屏幕的背景透明度 
	 *
	* @param bgAlpha 
	 */  
	public  void setBackgroundAlpha(float bgAlpha){  
		// Alpha applies to the whole activity window. Exactly 1 clears FLAG_DIM_BEHIND and any
		// other value adds it, so the 0.7 used in showAtLocation dims and a later call with 1
		// undoes it.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();  
		lp.alpha = bgAlpha;//0.0-1.0    
		if (bgAlpha == 1) 
		{  
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		else 
		{
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}  
		activity.getWindow().setAttributes(lp);
		
	}
	
	
	/**
	 * Built without a RecyclerView. Its holders read the context and popWindow fields for sizing,
	 * image loading and the delete callback.
	 */
	class PicAdapter extends BaseRecyclerAdapter {
		Context context;
		CommentMsgPopWindow popWindow;

		@Override
		protected int getItemLayoutId(int type) {
			return R.layout.item_add_pic;
		}

		@Override
		public int getItemCount() {
			if (getData() != null) {
				return getData().size();
			}
			return super.getItemCount();
		}
		
		@Override
		protected BaseViewHolder createViewHolder(View view, int type) {
			return new ViewHolder(view);
		}

		@Override
		protected int getItemType(int position) {
			return 0;
		}

		@Override
		protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
			holder.onBind(getData().get(position),position);
		}

		protected PicAdapter() {
			super(null);
		}
		
		class ViewHolder extends BaseViewHolder {
			@BindView(R.id.ivPic)
			ImageView ivPic;
			@BindView(R.id.ivDelete)
			ImageView ivDelete;
			@BindView(R.id.ivGif)
			ImageView ivGif;

			int iconSize = 0;

			public void bindEmpty(String url){
			}

			public ViewHolder(View view) {
				super(view);
				// The picture view becomes a 45dp square when the holder is made.
				iconSize = DensityUtils.dp2px(context, 45.0F);
				NotchUtil.setViewSize(ivPic, iconSize, iconSize);
			}

			@Override
			public void onBind(Object object,int position) {
				bindPic((String)object,position);
			}

			@Override
			public void bindData(Object object) {
				bindEmpty((String)object);
			}


			public void bindPic(final String pic,int position) {
				ivDelete.setVisibility(View.VISIBLE);
				// Centre-crops before rounding the corners, so the picture fills the square cell.
				Glide.with(context)
						.load(pic).apply(new RequestOptions().centerCrop().transform(new CornerTransform2(context, 3)))
						.into(ivPic);

				ivPic.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
					
			
			
				ivDelete.setOnClickListener(new View.OnClickListener(){

						@Override
						public void onClick(View view) {
							// Checked before removal, so 1 means this delete empties the list.
							// Unlike the dialog, entered text is not considered here.
							if(popWindow.picAdapter.getItemCount()==1){
								popWindow.setCommitEnabled(false);
							}
							removeItem(pic);
							notifyDataSetChanged();
						}


					});
			}
		}
		
	}
}
