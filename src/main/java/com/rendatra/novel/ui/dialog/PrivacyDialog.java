/*
 * Shows a privacy consent dialog as soon as it is constructed, and turns two bracketed document
 * titles in its message into red, underlined links that open CurrencyWebActivity. Agreeing stores
 * PathConfig.PRIVACY_AGREED as true and, if the host is a SplashActivity that is not finishing,
 * calls its onRequestPermissionsResult with code 1024 and empty arrays. Exiting, or cancelling
 * with back, dismisses the dialog and finishes the host activity. The link text is read from the
 * message view's layout text, so the links exist only where that text contains the titles.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.splash.SplashActivity;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;

/*
隐私声明弹窗
 */
public class PrivacyDialog  {


	/**
	 * Construction alone shows the dialog; no reference to it is kept.
	 */
	public PrivacyDialog( Context context) {

			show(context);

	}

	public  void show(final Context context) {
		final AlertDialog dialog = new AlertDialog.Builder(context, R.style.quick_dialog).create();
		View layout = LayoutInflater.from(context).inflate(R.layout.activity_user_privacy_tips, null);
		// The dialog is shown before the window content is replaced, because AlertDialog installs
		// its own layout when first shown; the transparent background removes the default frame
		// behind the custom layout.
		dialog.show();
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.getWindow().setContentView(layout);
		dialog.setCanceledOnTouchOutside(false);
		// Outside touches are ignored, but back still cancels, which is treated like Exit; view is
		// passed as null and onExit does not read it.
		dialog.setOnCancelListener(d -> onExit(dialog, context, null));

		Button okBtn = (Button) layout.findViewById(R.id.button1);
		Button exitBtn = (Button) layout.findViewById(R.id.button2);
		TextView message = (TextView) layout.findViewById(R.id.message);



		okBtn.setOnClickListener(v -> onAgree(dialog, context, v));
		exitBtn.setOnClickListener(v -> onExit(dialog, context, v));

		message.setText(buildAgreementText(context,message));
		// LinkMovementMethod lets the ClickableSpans receive taps; without it the titles would
		// only be styled.
		message.setMovementMethod (LinkMovementMethod.getInstance());

	}
	/**
	 * Only an Activity context is finished; for any other context, only the dialog closes.
	 */
	static void onExit(AlertDialog dialog, final Context context, View view){
		dialog.dismiss();
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	static void onAgree(AlertDialog dialog, final Context context, View view){
		dialog.dismiss();
		// The flag is stored before the splash callback runs, so it is already saved when that
		// handler is reached.
		SpHelper.getInstance().putBoolean(PathConfig.PRIVACY_AGREED, true);
		//通知启动页权限结果
		if (context!=null&&context instanceof SplashActivity && !((Activity) context).isFinishing()) {
			((SplashActivity) context).onRequestPermissionsResult(1024, new String[]{}, new int[]{});
		}

	}

	/**
	 * Copies the message view's current text and covers the first occurrence of each bracketed
	 * title with an UnderlineSpan and a ClickableSpan that passes a url and title extra to
	 * CurrencyWebActivity. The text must contain both titles: indexOf returns -1 for a missing
	 * one, and setSpan then throws.
	 */
	public SpannableStringBuilder buildAgreementText(final Context context, TextView textView) {
		String text = textView.getText().toString();
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		spannableStringBuilder.append(text);
		//点击用户协议
		ClickableSpan clickableSpanAgree = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(context, CurrencyWebActivity.class);
				intent.putExtra("url","http://m.novelapp.example/user_agreement.html");
				intent.putExtra("title","示例阅读用户协议");
				context.startActivity(intent);
			}
			@Override
			public void updateDrawState(TextPaint ds) {
				// Sets only the red color and does not call super, so the default link styling is
				// skipped; the separate UnderlineSpan supplies the underline.
				ds.setColor(Color.RED);
			}
		};
		// With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after a title would join its span.
		spannableStringBuilder.setSpan(new UnderlineSpan(),text.indexOf("《用户协议》"),text.indexOf("《用户协议》")+"《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableStringBuilder.setSpan(clickableSpanAgree, text.indexOf("《用户协议》"), text.indexOf("《用户协议》") + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		spannableStringBuilder.setSpan(clickableSpanAgree, text.indexOf("《用户协议》"), text.indexOf("《用户协议》") + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		//点击用户隐私策略
		ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(context, CurrencyWebActivity.class);
				intent.putExtra("url","http://m.novelapp.example/privacy_protocol.html");
				intent.putExtra("title","示例阅读隐私保护政策");
				context.startActivity(intent);
			}
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(Color.RED);
			}
		};
		spannableStringBuilder.setSpan(new UnderlineSpan(),text.indexOf("《隐私保护政策》"),text.indexOf("《隐私保护政策》")+"《隐私保护政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableStringBuilder.setSpan(clickableSpanPrivacy, text.indexOf("《隐私保护政策》"), text.indexOf("《隐私保护政策》") + "《隐私保护政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		return spannableStringBuilder;
	}
}
