/*
 * Builds a full-screen comment dialog with a text box, a send button, a picture picker button and
 * a six-column grid of attached pictures. Construction inflates the layout and wires all views at
 * once. The caller then sets a CommentActionListener, which receives the trimmed text on send,
 * requests to pick a picture and empty-input events. The send button's state is driven through
 * setCommitEnabled by text changes, setPics and picture deletion. show focuses the text box and
 * raises the keyboard before showing, and dismiss hides the keyboard first.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.utils.ToastUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.widget.transform.CornerTransform;

import java.util.List;

public class CommentMsgDialog {
	public Dialog dialog;
	EditText editText;
	TextView commitButton;
	private Context context;
	private View contentView;
	CommentActionListener listener;
	TextView nameText;
	/**
	 * Set only by the two-argument constructor. When it is non-empty, the name line reads as a
	 * reply to it.
	 */
	String replyTo;
	RecyclerView picList;
	/**
	 * Null until the first setPics call, which creates it over the list given there.
	 */
	PicAdapter picAdapter;
	ImageView selectPicButton;

	public CommentMsgDialog(Context context) {
		this.context = context;
		init();
	}

	public CommentMsgDialog(Context context, String name) {
		this.context = context;
		replyTo = name;
		init();
	}

	/**
	 * Both constructors set context, and replyTo where given, before calling this, because views
	 * are built from context and initViews reads replyTo.
	 */
	private void init() {

		dialog = new Dialog(context, R.style.dialog_shadow_style);
		dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);

		// Asks for the keyboard to appear when the dialog window gains focus.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); 
		m.getDefaultDisplay();
		WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数
		p.width = WindowManager.LayoutParams.MATCH_PARENT; //设置对话框宽度为屏幕的宽度
		p.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(p);

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		contentView = LayoutInflater.from(context).inflate(R.layout.layout_commentmsg_pop, null);
		dialog.setContentView(contentView);
		initViews();


	}

	/**
	 * Focus must be on editText before showKeyboard, since showSoftInput targets that view.
	 */
	public void show(){
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		showKeyboard();
		
		dialog.show();
	}

	private void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
	}

	public void dismiss() {		
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
		dialog.dismiss();
	}

	/**
	 * 初始化对话框中的views
	 */
	private void initViews(){
		// Going through dismiss() here hides the keyboard as well as closing the dialog.
		contentView.findViewById(R.id.view_transition).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		commitButton = (TextView) contentView.findViewById(R.id.bt_commit);
		editText = (EditText) contentView.findViewById(R.id.edittext);
		nameText = (TextView)contentView.findViewById(R.id.tv_name);
		editText.addTextChangedListener(new TextWatcher(){

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Empty text only notifies the listener and does not disable send; to turn the
					// button off, the listener has to call setCommitEnabled(false). Any non-empty
					// text enables it.
					if(TextUtils.isEmpty(s)){
						listener.onEmptyInput();
					}else{
						setCommitEnabled(true);
					}
				}

				@Override
				public void afterTextChanged(Editable s) {

				}

			});
		picList = (RecyclerView)contentView.findViewById(R.id.rcyPicList);
		selectPicButton = (ImageView)contentView.findViewById(R.id.ivSelectPic);
		selectPicButton.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view) {
					// hide the keyboard before opening the picture picker
					InputMethodManager im = (InputMethodManager) contentView.getContext() .getSystemService(Context.INPUT_METHOD_SERVICE);
					if (im != null) {
						im.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
					}
					listener.onSelectPic();
				}


			});
		commitButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// Because of trimming, leading and trailing spaces neither count toward the
					// limit nor reach onSend. Text made only of spaces reaches onSend as an empty
					// string.
					String editContent=editText.getText().toString().trim();
					// The limit is checked on trimmed text. More than 500 characters is refused, so
					// at most 500 reach onSend.
					if(editContent.length()>500){
						ToastUtils.showNewShortToast("评论字数最多500字");
					}else{
						listener.onSend(editContent);
					}
				}
			});
		initPicList();
		if(!TextUtils.isEmpty(replyTo)){
			nameText.setText("回复@"+replyTo);
		}
	}
	/**
	 * Unlike reset, this only empties the text, which also runs the watcher.
	 */
	public void clearInput(){
		editText.getText().clear();
	}
	/**
	 * Six cells per row. Each cell gets half the spacing on every side, so two neighbouring cells
	 * end up a full spacing apart.
	 */
	private void initPicList(){
		picList.setLayoutManager(new GridLayoutManager(context, 6));
		picList.addItemDecoration(new RecyclerView.ItemDecoration() {
				int spacing = com.yuyh.library.imgsel.utils.DisplayUtils.dip2px(picList.getContext(), 5.0F);

				// Shifting right by one halves the pixel value and rounds down, so 15 px gives 7.
				int halfSpacing = spacing >> 1;

				@Override
				public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
					outRect.left = halfSpacing;
					outRect.right = halfSpacing;
					outRect.top = halfSpacing;
					outRect.bottom = halfSpacing;
				}
			});
	}

	/**
	 * Each row is item_add_pic, bound from a String path. getItemCount uses the data size, and
	 * falls back to the base count only when the data is null.
	 */
	class PicAdapter extends BaseRecyclerAdapter {
		Context context;

		public PicAdapter(RecyclerView view, Context context, List<String> list) {
			super(view, list);
			this.context = context;
		}


		@Override
		protected int getItemType(int position) {
			return 0;
		}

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
		protected void bindItemViewHolder(BaseViewHolder holder, int position, int rawPosition, boolean isSettling) {
			// Binding goes through onBind with the position and ends in bindPic. bindData leads to
			// bindEmpty, which does nothing.
			holder.onBind(getData().get(position), position);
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
				// Sets the picture view to a 45dp square when the holder is made, so every cell
				// has the same size.
				iconSize = DensityUtils.dp2px(context, 45.0F);
				NotchUtil.setViewSize(ivPic, iconSize, iconSize);
			}

			@Override
			public void onBind(Object data, final int position) {
				bindPic((String) data, position);
			}

			@Override
			public void bindData(Object data) {
				bindEmpty((String) data);
			}	

			public void bindPic(final String pic, int position) {
				ivDelete.setVisibility(View.VISIBLE);
				Glide.with(contentView.getContext())
					.load(pic).apply(new RequestOptions().transform(new CornerTransform(contentView.getContext(), 3)))
					.into(ivPic);

				ivPic.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});

				ivDelete.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							// Removing the last picture disables send when no text is present.
							if(picAdapter.getItemCount()==1 && TextUtils.isEmpty(editText.getText())){
								setCommitEnabled(false);
							}
							// The count check above runs before removal, so a count of 1 means
							// this delete removes the last picture.
							PicAdapter.this.removeItem(pic);
							PicAdapter.this.notifyDataSetChanged();
						}


					});
			}
		}
	}

	/**
	 * Bold text marks the enabled state, alongside setEnabled.
	 */
	public void setCommitEnabled(boolean enabled){		
		commitButton.setTypeface(enabled? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
		commitButton.setEnabled(enabled);
	}

	public void setListener(CommentActionListener listener) {
		this.listener = listener;
	}
	/**
	 * Setting empty text runs the text watcher, so the listener gets onEmptyInput. The pictures
	 * are only redrawn here, not removed.
	 */
	public void reset(){
		
		editText.setText("");
		if(picAdapter!=null){
			picAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * A non-empty list enables send; an empty one leaves the button as it was. Only the first list
	 * passed is handed to the adapter. Later calls just redraw, so a different list object passed
	 * later is not shown. The keyboard is raised again at the end.
	 */
	public void setPics(List<String> pics){
		if(!pics.isEmpty()){
			setCommitEnabled(true);
		}
		if(picAdapter==null){
			picAdapter=new PicAdapter(picList, context, pics);
			picList.setAdapter(picAdapter);
		}else{
			picAdapter.notifyDataSetChanged();
		}
		showKeyboard();
	}
	public interface CommentActionListener {
		void onSend(String comment);

		void onSelectPic();

		void onEmptyInput();
	}

}
