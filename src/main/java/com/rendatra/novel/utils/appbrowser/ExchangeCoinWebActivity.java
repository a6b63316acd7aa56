/*
 * Hosts a coin-exchange web page in a WebView and exposes native actions to the page's JavaScript.
 * start puts the page url and product details into the launching intent. onCreate calls onArrange,
 * which uses buildUrl to add the token, channel and product parameters, sets up the WebView and
 * its client, installs the app bar and loads the page. Page scripts reach the activity through
 * FalconBridge and WechatBridge, which open screens, launch apps, start downloads or share through
 * the Umeng share API. Coin tasks are claimed through TaskTimer in two ways: by a delayed runnable
 * when the intent carries task "19", and after a successful invite-card share.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.mvp.util.ApiBase;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ad.TaskTimer;
import com.rendatra.novel.di.AppComponent;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.ApkDownloader;
import com.rendatra.novel.utils.DeviceUtils;
import logging.core.Logger;
import com.rendatra.novel.utils.ShareClickListener;
import com.rendatra.novel.utils.SharePopup;
import com.rendatra.novel.utils.ToastUtils;
import com.rendatra.novel.utils.image.InviteShareCard;
import com.rendatra.novel.utils.image.ViewCapturer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.BaseActivity;
import com.x.mvp.util.Prefs;
import com.x.mvp.util.StatisticsUtil;
import com.x.service.api.BookApi;
import com.x.zssqservice.device.DeviceInfo;

public class ExchangeCoinWebActivity extends BaseActivity {

	@BindView(R.id.my_webview)
	WebView webView;


	/**
	 * Starts as the intent's url and is rewritten in place by buildUrl. After onArrange it holds
	 * the extended address that is loaded and that downloadGame later passes to the downloader.
	 */
	String url = "";

	long startTime = 0;

	String title;


	/**
	 * Filled by buildUrl from the default preference file, then appended to the url as the token
	 * parameter.
	 */
	String token = "";

	AppBarFragment appBar;

	/**
	 * Service taken from the application component. It is used to claim tasks and, through
	 * fetchUser, to decide whether a user is logged in.
	 */
	BookApi user;


	ApkDownloader downloader;

	/**
	 * A new TaskTimer replaces this on each claim, so only the latest one is referenced.
	 */
	TaskTimer coinTask;

	Handler handler = new Handler();

	/**
	 * Posted with a five-second delay from onArrange when the intent's task extra is "19".
	 * onDestroy removes it so it cannot run after the activity is gone.
	 */
	Runnable coinTaskRunnable = new Runnable() {
		@Override
		public void run() {
			coinTask = new TaskTimer(user, 19);
			coinTask.claimTask(19, "19");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onArrange();

		downloader = ApkDownloader.getInstance();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results back to the share library so share callbacks, such as the coin claim in
		// shareBitmap, can arrive after the user returns from the target app.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Only url, title, productId, phoneNum and productPrice are set. The task, code and
	 * texttypeface extras read elsewhere stay absent, so a launch through here never schedules the
	 * delayed claim and takes the invite code from the account.
	 */
	public static void start(Context context, String url, String title, String productId, String phoneNum, String productPrice) {
		context.startActivity(new Intent(context, ExchangeCoinWebActivity.class)
				.putExtra("url", url)
				.putExtra("title", title)
				.putExtra("productId", productId)
				.putExtra("phoneNum", phoneNum)
				.putExtra("productPrice", productPrice)
		);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_currency_webview;
	}

	private void onArrange() {

		setStatusBarColor(R.color.white);
		startTime = System.currentTimeMillis();

		// The url extra must be non-null, because buildUrl calls indexOf on it.
		url = getIntent().getStringExtra("url");

		title = getIntent().getStringExtra("title");

		// buildUrl runs before loadUrl so the query parameters are already there when the page is
		// first requested.
		buildUrl();

		Log.i("http111111", "http222222222" + getIntent().getStringExtra("url"));

		XApplication.getInstance();
		user = ((AppComponent) XApplication.getAppComponent()).service();
		webView.setHorizontalScrollBarEnabled(false);//水平不显示
		webView.setVerticalScrollBarEnabled(false); //垂直不显示
		WebSettings webSettings = webView.getSettings();
		webSettings.setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  //不缓存
		webView.getSettings().setDomStorageEnabled(true);

		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		// The page sees these objects as falcon and bxmApi. Bridge methods run on a WebView
		// background thread, which is why showShareWindow posts its work to the UI thread.
		webView.addJavascriptInterface(new FalconBridge(), "falcon");
		webView.addJavascriptInterface(new WechatBridge(), "bxmApi");

		webView.setWebChromeClient(new WebChromeClient());


		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean doSuper = false;
				if (url != null) {
					try {
						// These app schemes go to the system as a VIEW intent instead of being
						// loaded. If no app handles them, startActivity throws and the catch still
						// returns true, so the WebView never tries to load the scheme.
						if (url.startsWith("weixin://") //微信
								|| url.startsWith("alipays://") //支付宝
						) {
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(url));
							startActivity(intent);
							return true;
						}
					} catch (Exception e) {
						return true;
					}
					// Every other url, and a null url, gets the default result of false, so the
					// WebView loads the page itself.
					doSuper = super.shouldOverrideUrlLoading(webView, url);
				}
				return doSuper;
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancels the load on any certificate error, so such a page shows nothing.
				handler.cancel();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
		// The navigation button steps back through the WebView history first and only finishes the
		// activity when there is none, the same as onKeyDown.
		appBar =
				new AppBarFragment()
						.setNavigationClickListener(v -> {
							if (webView != null && webView.canGoBack()) {
								webView.goBack();
							} else {
								finish();
							}
						})
						.setToolbarBackground(R.color.white)
						.setTitle(title).onVipClick()
						.setNavigationIcon(R.drawable.ic_back_black);
		if (getIntent().getBooleanExtra("texttypeface", false)) {
			appBar.onVipClick();
		}

		appBar.setArguments(AppBarFragment.createArguments(1, ""));
		// commitAllowingStateLoss lets the app bar be installed even after state has been saved.
		// The cost is that the transaction may be lost on restore.
		getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBar).commitAllowingStateLoss();

		loadUrl(url);

		// The task extra is checked for null before equals, and the catch swallows any other
		// failure, so scheduling never breaks page setup.
		try {

			if (getIntent().getStringExtra("task") != null) {

				if (getIntent().getStringExtra("task").equals("19")) {
					handler.postDelayed(coinTaskRunnable, 5000);
				}

			}

		} catch (Exception e) {

		}

	}


	/**
	 * A null or empty url loads about:blank instead of going through ApiBase.rewrite.
	 */
	public void loadUrl(String url) {
		Logger.debug("220", url);
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(ApiBase.rewrite(url));
		} else {
			webView.loadUrl("about:blank");
		}
	}

	private void buildUrl() {

		token = Prefs.getString(this, "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");

		// Picks the separator from the existing query. For example, page?a=1 becomes
		// page?a=1&token=T&channelid=…, while page becomes page?token=T&…; an absent extra appears
		// as the text null.
		url = url + (url.indexOf("?") != -1 ? "&" : "?");
		url = url + "token=" + token + "&channelid=" + ChannelConfig.getInstance().getChannelId() + "&productId=" + getIntent().getStringExtra("productId") + "&app_version=" + DeviceInfo.getVersionName(this, false) + "&client_type=1" + "&source_type=novel" + "&productPrice=" + getIntent().getStringExtra("productPrice") + "&phoneNum=" + getIntent().getStringExtra("phoneNum");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean doSuper = false;
		// Back walks the WebView history first. Returning true consumes the key, so the activity
		// stays open until there is nothing left to go back to.
		if (keyCode == KeyEvent.KEYCODE_BACK && null != webView && webView.canGoBack()) {
			webView.goBack();
			doSuper = true;
			return doSuper;
		}

		doSuper = super.onKeyDown(keyCode, event);
		return doSuper;
	}

	/**
	 * Builds an invite card on the window's decor view, renders it asynchronously to a bitmap, and
	 * passes the result to shareBitmap for the chosen platform.
	 */
	private void shareInviteCode(SHARE_MEDIA target) {
		InviteShareCard card = new InviteShareCard((ViewGroup) getWindow().getDecorView());
		String inviteCode = "";
		// A code passed in the intent wins. Otherwise the logged-in account's code is used in
		// upper case, and with no account or no code the card gets an empty string.
		if (getIntent().getStringExtra("code") != null) {
			inviteCode = getIntent().getStringExtra("code");
		} else {
			XApplication.getInstance();
			com.x.service.entity.user.UserInfo.User account = ((AppComponent) XApplication.getAppComponent()).service().fetchUser();
			if (account != null && account.invite_code != null) {
				inviteCode = account.invite_code.toUpperCase();
			}
		}
		card.setInviteCode(inviteCode);
		ViewCapturer.getInstance().renderAsync(card, (error, bitmap) -> shareBitmap(target, error, bitmap));
	}

	/**
	 * Shares only when rendering succeeded. On an error or a null bitmap nothing is shared and no
	 * task is claimed.
	 */
	final void shareBitmap(SHARE_MEDIA target, Throwable error, Bitmap bitmap) {
		if (error == null && bitmap != null) {
			UMImage image = new UMImage(this, bitmap);
			image.setThumb(new UMImage(this, bitmap));
			new ShareAction(this)
					.withMedia(image)
					.setPlatform(target)
					.setCallback(new UMShareListener() {
						@Override
						public void onStart(SHARE_MEDIA platform) {

						}

						@Override
						public void onResult(SHARE_MEDIA platform) {
							// A completed share claims a coin task through a new TaskTimer. Errors
							// and cancellations claim nothing.
							coinTask = new TaskTimer(user, 11);
							coinTask.claimTask(11, "12");
						}

						@Override
						public void onError(SHARE_MEDIA platform, Throwable t) {
						}

						@Override
						public void onCancel(SHARE_MEDIA platform) {
						}
					})
					.share();
		}
	}

	/**
	 * Every platform button leads to shareInviteCode, so shares from the popup and from the
	 * shareExec bridge make the same card and the same claim.
	 */
	private void showShareDialog() {
		SharePopup.show(this, R.layout.book_detial, new ShareClickListener() {
			@Override
			public void onWechatFriendsClick(View view) {
				shareInviteCode(SHARE_MEDIA.WEIXIN);
			}

			@Override
			public void onWechatCircleClick(View view) {
				shareInviteCode(SHARE_MEDIA.WEIXIN_CIRCLE);
			}

			@Override
			public void onQqFriendsClick(View view) {
				shareInviteCode(SHARE_MEDIA.QQ);
			}

			@Override
			public void onQqZoneClick(View view) {
				shareInviteCode(SHARE_MEDIA.QZONE);
			}

			@Override
			public void onSinaClick(View view) {
				shareInviteCode(SHARE_MEDIA.SINA);
			}
		});
	}


	/**
	 * 销毁 webview
	 */
	@Override
	public void onDestroy() {

		// The pending claim is removed first, so coinTaskRunnable cannot fire against a destroyed
		// activity.
		handler.removeCallbacks(coinTaskRunnable);
		if (webView != null) {
			// Loads empty content and clears the history before the view is detached from its
			// parent and destroyed. The field is then nulled, so the null checks in the back
			// handlers skip it.
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			webView.clearHistory();

			((ViewGroup) webView.getParent()).removeView(webView);
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}

	/**
	 * 用户是否已登录
	 */
	public boolean saveBackgroundTime() {
		// Returns true only when user.fetchUser yields an account. The "5" case in openActivity
		// uses it as its login check.
		boolean doSave = false;

		if (user.fetchUser() != null) {
			doSave = true;
		}
		return doSave;
	}


	/**
	 * 供网页 javascript 调用的接口
	 */
	public class FalconBridge {

		@JavascriptInterface
		public void shareExec(String platform) {

			// Unknown platform names close the activity instead of sharing.
			if (platform.equals("weixin")) {
				shareInviteCode(SHARE_MEDIA.WEIXIN);
			} else if (platform.equals("weixin_f")) {
				shareInviteCode(SHARE_MEDIA.WEIXIN_CIRCLE);
			} else if (platform.equals("qq")) {
				shareInviteCode(SHARE_MEDIA.QQ);
			} else if (platform.equals("qqzone")) {
				shareInviteCode(SHARE_MEDIA.QZONE);
			} else if (platform.equals("weibo")) {
				shareInviteCode(SHARE_MEDIA.SINA);
			} else {
				finish();
			}

		}

		@JavascriptInterface
		public void openActivity(String activity) {
			// Maps the page's numeric codes to native actions; codes not listed, such as "3" and
			// "4", do nothing. Cases "7" and "5" open the login screen instead when no user is
			// logged in.
			switch (activity) {
				case "0":   //登陆页
					LoginActivity.start(ExchangeCoinWebActivity.this);
					break;
				case "1":
					MainActivity.fixInputMethodLeak(ExchangeCoinWebActivity.this);
					break;
				case "2":
					MainActivity.startRestore(ExchangeCoinWebActivity.this);
					break;
				case "6":
					SignScoreTaskActivity.start(ExchangeCoinWebActivity.this);
					break;
				case "7":
					if (user.fetchUser() == null) {
						LoginActivity.start(ExchangeCoinWebActivity.this);
					} else {
						WebViewActivity.startInviteByCode(ExchangeCoinWebActivity.this, user.fetchUser().id);
					}
					break;
				case "5":

					if (saveBackgroundTime()) {

						String token = Prefs.getString(ExchangeCoinWebActivity.this, "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
						// Opens a second instance of this activity on the coin page with the
						// stored token already in its query. buildUrl then appends its own
						// parameters after an &.
						startActivity(new Intent(ExchangeCoinWebActivity.this, ExchangeCoinWebActivity.class)
								.putExtra("url", "https://api.book.example/Public/view/apph5/#/MyIntegral?token=" + token)
								.putExtra("title", "我的金币"));
					} else {
						LoginActivity.start(ExchangeCoinWebActivity.this);
					}

					break;
				default:
					break;
			}
		}


		@JavascriptInterface
		public void showShareWindow() { //显示分享窗口
			// Bridge calls arrive off the UI thread, so the popup is shown through runOnUiThread.
			runOnUiThread(ExchangeCoinWebActivity.this::showShareDialog);
		}

		@JavascriptInterface
		public void goLogin(String backUrl) {
			LoginActivity.start(ExchangeCoinWebActivity.this);
			// This page is finished, so returning from login does not come back to it.
			finish();
		}

		@JavascriptInterface
		public void openBookDetail(String bookId) {
			BookDetialActivity.start(ExchangeCoinWebActivity.this, bookId);
		}

		@JavascriptInterface
		public void openWeiXin() {
			DeviceUtils.launchApp("com.tencent.mm", ExchangeCoinWebActivity.this);
		}

		@JavascriptInterface
		public void openGameApk(String packageName) {
			DeviceUtils.launchApp(packageName, ExchangeCoinWebActivity.this);
		}

		@JavascriptInterface
		public void downloadGame(String url) {
			// The third argument is this activity's built page url, not the download url.
			downloader.downloadLatestApk(url, webView, ExchangeCoinWebActivity.this.url);
		}


		@JavascriptInterface
		public void customShare(String type, String title, String description, String image, String url) {
			// An unknown type leaves share_media null, and it is passed to setPlatform as it is.
			SHARE_MEDIA share_media = null;

			if (type.equals("weixin")) {
				share_media = SHARE_MEDIA.WEIXIN;
			} else if (type.equals("weixin_f")) {
				share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
			} else if (type.equals("qq")) {
				share_media = SHARE_MEDIA.QQ;
			} else if (type.equals("qqzone")) {
				share_media = SHARE_MEDIA.QZONE;
			} else if (type.equals("weibo")) {
				share_media = SHARE_MEDIA.SINA;
			}

			// Unlike shareInviteCode, this shares a web link whose thumbnail comes from the image
			// argument. The outcome is shown only with toasts, and no coin task is claimed.
			UMImage thumb = new UMImage(ExchangeCoinWebActivity.this, image);

			UMWeb web = new UMWeb(url, title, description, thumb);


			ShareAction action = new ShareAction(ExchangeCoinWebActivity.this);
			action.withText(description);
			action.withMedia(web);
			action.setPlatform(share_media);
			action.setCallback(new UMShareListener() {
				@Override
				public void onStart(SHARE_MEDIA platform) {
				}

				@Override
				public void onResult(SHARE_MEDIA platform) {
					ToastUtils.showNewLongToast("分享成功");
				}

				@Override
				public void onError(SHARE_MEDIA platform, Throwable t) {
					ToastUtils.showNewLongToast("分享失败");
				}

				@Override
				public void onCancel(SHARE_MEDIA platform) {
					ToastUtils.showNewLongToast("分享取消");
				}
			});
			action.share();
		}

	}


	/**
	 * Exposed to the page as bxmApi. Its only method launches the same package as
	 * falcon.openWeiXin.
	 */
	public class WechatBridge {
		@JavascriptInterface
		public void openWechat() {
			DeviceUtils.launchApp("com.tencent.mm", ExchangeCoinWebActivity.this);
		}
	}

	@Override
	protected void onResume() {
		// Page timing is paired: tracking starts on resume and ends on pause.
		StatisticsUtil.trackPageStart(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		StatisticsUtil.trackPageEnd(this);
		super.onPause();
	}


}
