/*
 * Shows a centered dialog with a title, an optional message and confirm and cancel buttons, sized
 * to 80% of the screen width. The constructor stores the three labels and builds everything once
 * through initView; message is still empty then, so the message view starts hidden. setMessage
 * fills the message, shows or hides it together with the divider line, and shows the dialog, while
 * updateTexts replaces the labels and hides the message again. Each button calls the
 * ConfirmListener: a false return, or no listener, dismisses the dialog, and true keeps it open.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.x.mvp.widget.dateselector.base.BaseDialog;

/*
书架编辑模式
 */
public class ShelfClearDialog extends BaseDialog {

	private ConfirmListener listener;
	private View contentView;
	private TextView messageView;
	private String confirmText = "继续阅读";
	private String cancelText = "取消";
	private String titleText ="转码";
	String message = "";
	TextView titleView;
	private View lineView;

	/**
	 * The labels are stored before initView, so the defaults above apply only in place of the
	 * constructor's arguments, never in initView itself.
	 */
	public ShelfClearDialog(Context context, String cancel, String confirm,String title) {
		this.cancelText = cancel;
		this.confirmText = confirm;
		this.titleText =title;
		this.context = context;
		initView();
	}

	private void initView() {
		if (dialog == null) {
			contentView = LayoutInflater.from(context).inflate(R.layout.shelfedit_clear_dialog, null);
			messageView = (TextView) contentView.findViewById(R.id.text);
			lineView = contentView.findViewById(R.id.line);
			if (!TextUtils.isEmpty(message)) {
				messageView.setVisibility(View.VISIBLE);
				messageView.setText(message);
			} else {
				messageView.setVisibility(View.GONE);
			}
			TextView cannel = (TextView) contentView.findViewById(R.id.cannel);
			// Cancel closes the dialog unless onCancel returns true.
			cannel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						if (!listener.onCancel()) {
							dialog.dismiss();
						}
					} else {
						dialog.dismiss();
					}
				}
			});
            TextView ok = (TextView) contentView.findViewById(R.id.ok);
            // Confirm follows the same rule through onConfirm.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (!listener.onConfirm()) {
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            titleView=(TextView) contentView.findViewById(R.id.title);
            if(!TextUtils.isEmpty(titleText)){
                titleView.setText(titleText);
            }
			// Empty or null labels keep the layout's own button text instead of blanking it.
			if (!TextUtils.isEmpty(confirmText))
				ok.setText(confirmText);
			if (!TextUtils.isEmpty(cancelText))
				cannel.setText(cancelText);

			// Created after all views are wired; the dialog == null guard above makes initView a
			// one-time build.
			dialog = new Dialog(context, R.style.quick_dialog);
			setupWindow();
			dialog.setContentView(contentView);
		}
	}

	@Override
	public void setupWindow() {
		// 设置窗口的大小
		Window dialogWindow = dialog.getWindow();
		// 凸显位置
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.getDecorView().offsetLeftAndRight(0);
		dialogWindow.getDecorView().offsetTopAndBottom(0);
		WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
		Display d = m.getDefaultDisplay(); // 获取屏幕解析度
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// The default display width is in pixels, so a 1080px-wide screen gives 864px.
		p.width = (int) (d.getWidth() * 0.80); // 宽度设置为整个屏幕宽度的0.8
		p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
		dialogWindow.setAttributes(p);
	}

	@Override
	public void show() {
		if (dialog != null) {
			if (!dialog.isShowing()) {
				dialog.show();
			}
		}
	}

	/**
	 * Works only while the dialog is hidden; if it is showing, nothing changes, not even message.
	 * An empty or null msg hides both the message and the divider line.
	 */
	public void setMessage(String msg) {
		if (dialog != null) {
			if (!dialog.isShowing()) {
				if (messageView != null) {
					messageView.setText(msg);
					if(TextUtils.isEmpty(msg)){
					    messageView.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
					}else{
                        messageView.setVisibility(View.VISIBLE);
                        lineView.setVisibility(View.VISIBLE);
                    }
				}
				this.message = msg;
				dialog.show();
			}
		}
	}

	/**
	 * Stores the new labels, but changes the visible texts only when the views already exist; an
	 * empty label keeps the previous text. It hides the message view and does not show the dialog.
	 */
	public void updateTexts(String cancel, String confirm,String title) {
		this.confirmText = confirm;
		this.cancelText = cancel;
		this.titleText=title;
		if (contentView != null) {
			if (!TextUtils.isEmpty(confirmText))
				((TextView) contentView.findViewById(R.id.ok)).setText(confirmText);
			if (!TextUtils.isEmpty(cancelText))
				((TextView) contentView.findViewById(R.id.cannel)).setText(cancelText);
		}
		if(titleView!=null){
			if(!TextUtils.isEmpty(titleText)){
				titleView.setText(titleText);
			}
		}
		if (messageView != null) {
			messageView.setVisibility(View.GONE);
		}
	}

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

	public interface ConfirmListener {
		boolean onConfirm();
		boolean onCancel();
	}
}
