/*
 * Fetches self-served ads over the network, turns each into a card or banner view with rounded top
 * corners, and acts on a tap by downloading an APK, opening a web page or launching a mini
 * program. A request starts at loadFeedAd or loadSplashAd and goes through requestAdInfo. The
 * image is loaded and rounded on an IO thread, then the result returns on the main thread to
 * onSelfAdResult or onAdResult, which build the view and pass it to the listener. APK downloads go
 * through the system DownloadManager. downloadFileNames links each enqueued id to its file name,
 * so the receiver registered in init can open the installer when that download finishes.
 */
package com.rendatra.novel.ad;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rendatra.novel.R;
import com.rendatra.novel.di.AppComponent;
import logging.core.Logger;
import com.rendatra.novel.utils.ApkDownloader;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.utils.wechat.WeChatMiniAppLauncher;
import com.google.gson.Gson;
import com.x.mvp.MVPApplication;
import com.x.mvp.util.DeviceIdUtil;
import com.x.mvp.util.ToastUtil;
import com.x.service.api.BookApi;
import com.x.service.entity.SimpleAd;
import com.x.service.entity.SimpleAdEvent;
import com.x.zssqservice.device.DeviceInfo;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SelfAdManager {

	private static final String TAG = SelfAdManager.class.getSimpleName();
	/**
	 * Single shared instance, created lazily under the class lock in getInstance; it keeps the
	 * context from the first call.
	 */
	private static  SelfAdManager instance = null;
	private Context context;
	/**
	 * Feed ads that loaded successfully while no listener was given are added here instead of
	 * being shown.
	 */
	private List<SimpleAd> loadedAds=null;
	/**
	 * Same as loadedAds, but for banner-path ads coming through onAdResult.
	 */
	private List<SimpleAd> pendingAds = null;
	private List<SimpleAd> pendingAdCache= new ArrayList<>();
	private List<SimpleAd> failedAds= new ArrayList<>();

	private SelfAdManager(Context context){
		this.context = context;
		init();
	}
	/**
	 * The null check is repeated inside the lock so two threads racing past the first check still
	 * build only one instance; the context passed on any later call is ignored.
	 */
	public static SelfAdManager getInstance(Context context) {
		if(instance == null){
			synchronized (SelfAdManager.class) {
				if (instance==null){
					instance = new SelfAdManager(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * The receiver field is already set here because field initializers run before the constructor
	 * body calls init.
	 */
	private void init() {
		loadedAds =new ArrayList<>();
		pendingAds=new ArrayList<>();
		context.registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}
	
	/**
	 * Requests ad type 2 and, on success, shows it as a card whose clicks may ask for confirmation
	 * before a download.
	 */
	public void loadFeedAd(AdActionListener listener){
		requestFeedAd(listener);
	}

	/**
	 * Requests ad type 0 and shows it as a vertically centred banner whose clicks never ask for
	 * confirmation.
	 */
	public void loadSplashAd(final AdActionListener listener){
		requestSplashAd(listener);
	}

	/**
	 * Builds the ad card view and hands it to the listener.
     */
	private void showAdCard(final SimpleAd ad, final AdActionListener listener) {
		RelativeLayout bannerContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_self_ad, null);
		final ImageView imvAdImage = (ImageView)bannerContainer.findViewById(R.id.imv_ad_image);
		imvAdImage.setImageBitmap(ad.adImage);
		{
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imvAdImage.getLayoutParams();
			// Width is the screen minus 20dp and height keeps the bitmap's aspect ratio; e.g. a
			// 1080px screen with 20dp rounding to 60px gives 1020px, and a 600x300 bitmap then
			// gets height 1020*300/600 = 510px.
			lp.width=ScreenUtils.getScreenWidth()-ScreenUtils.dpToPxRounded(20);
			lp.height = (lp.width*(ad.adImage.getHeight()))/ad.adImage.getWidth();
			imvAdImage.setLayoutParams(lp);
		}
		// One listener is shared by the image, the detail text and the title, so a tap on any of
		// them counts as a click on the ad.
		final View.OnTouchListener ontouchAdListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return onAdTouch(ad,listener,v,event);
			}
		};
		imvAdImage.setOnTouchListener(ontouchAdListener);

		bannerContainer.findViewById(R.id.txv_check_detail).setOnTouchListener(ontouchAdListener);
		bannerContainer.findViewById(R.id.txv_ad_title).setOnTouchListener(ontouchAdListener);
		// Touches on the bottom area are consumed without any action, so they never count as an ad
		// click.
		bannerContainer.findViewById(R.id.layout_bottom).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return consumeTouch(v,event);
			}
		});
		// Title and description are set only when the payload is an AdResponse; otherwise the
		// layout's own text stays.
		if(ad.data!=null&&ad.data instanceof SimpleAd.AdResponse) {
			SimpleAd.AdResponse data = (SimpleAd.AdResponse) ad.data;
			((TextView)bannerContainer.findViewById(R.id.txv_ad_title)).setText(data.ad_title);
			((TextView)bannerContainer.findViewById(R.id.txv_ad_desc)).setText(data.ad_desc);
		}
		// The view is handed over unattached; the listener decides where it goes.
		listener.onAdViewReady(bannerContainer);
	}

	/**
	 * Records the touch position and handles the click on ACTION_UP, asking for confirmation before downloads.
     */
	final boolean onAdTouch(SimpleAd ad, AdActionListener listener, View v, MotionEvent event) {
		// Every event of the gesture, not just the release, is recorded, so the ad holds the whole
		// touch path.
		ad.addLocus((int)event.getX(), (int)event.getY());
		switch (event.getAction()){
			case MotionEvent.ACTION_UP:
				//handle ad link
				handleAdClick(true,ad,event,listener);
				break;
		}
		// Returning true for ACTION_DOWN is what makes the view deliver the later ACTION_UP;
		// returning false would stop clicks from firing.
		return true;
	}

	static boolean consumeTouch(View v, MotionEvent event) {
		return true;
	}

	/**
	 * Builds the vertically centered ad banner view and hands it to the listener.
     */
	private void showAdBanner(final SimpleAd ad, final AdActionListener listener) {
		RelativeLayout bannerContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_self_ad2, null);
		FrameLayout.LayoutParams params;
		// A view inflated with no parent usually has no layout params, so new match-width,
		// wrap-height ones are made; the else branch expects FrameLayout params.
		if(bannerContainer.getLayoutParams()==null) {
			 params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		}else{
			 params=(FrameLayout.LayoutParams)bannerContainer.getLayoutParams();
		}
		params.gravity= Gravity.CENTER_VERTICAL;
		bannerContainer.setLayoutParams(params);
		final ImageView imvAdImage = (ImageView)bannerContainer.findViewById(R.id.imv_ad_image);
		imvAdImage.setImageBitmap(ad.adImage);
		{
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imvAdImage.getLayoutParams();
			lp.width=ScreenUtils.getScreenWidth()-ScreenUtils.dpToPxRounded(20);
			lp.height = (lp.width*(ad.adImage.getHeight()))/ad.adImage.getWidth();
			imvAdImage.setLayoutParams(lp);
		}
		View.OnTouchListener ontouchAdListener= new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return onAdTouchDefault(ad, listener, v,event);
			}
		};
		imvAdImage.setOnTouchListener(ontouchAdListener);

		bannerContainer.findViewById(R.id.txv_check_detail).setOnTouchListener(ontouchAdListener);
		bannerContainer.findViewById(R.id.txv_ad_title).setOnTouchListener(ontouchAdListener);
		bannerContainer.findViewById(R.id.layout_bottom).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return consumeTouchEvent(v,event);
			}
		});
		if(ad.data!=null&&ad.data instanceof SimpleAd.AdResponse) {
			SimpleAd.AdResponse data = (SimpleAd.AdResponse) ad.data;
			((TextView)bannerContainer.findViewById(R.id.txv_ad_title)).setText(data.ad_title);
			((TextView)bannerContainer.findViewById(R.id.txv_ad_desc)).setText(data.ad_desc);
		}
		listener.onAdViewReady(bannerContainer);
	}
	
	/**
	 * Same as onAdTouch but passes needConfirm false, so banner clicks on mobile data start the
	 * download at once.
	 */
	private boolean onAdTouchDefault(SimpleAd ad, AdActionListener listener, View v, MotionEvent event) {
		ad.addLocus((int)event.getX(), (int)event.getY());
		switch (event.getAction()){
		case MotionEvent.ACTION_UP:
			//handle ad link
			handleAdClick(false,ad,event,listener);
			break;
		}
		return true;
	}


	static boolean consumeTouchEvent(View v, MotionEvent event) {
		return true;
	}
	/**
	 * Callbacks arrive on the main thread: results are observed there in requestAdInfo, and clicks
	 * come from touch events.
	 */
	public interface AdActionListener{
		void onAdViewReady(View adView);
		void onAdFailed();
		/**
		 * Called with the touch position when the ad is clicked.
         */
		void onAdClicked(SimpleAd<SimpleAd.AdResponse> ad, int x,int y);
	}

	private void requestFeedAd(final AdActionListener listener) {
		// Type 2 is neither 9 nor 10, so requestAdInfo sends the default 1280x720 size and
		// material type 9 for it.
		final SimpleAdEvent bannerEvent = new SimpleAdEvent(2, new SimpleAdEvent.EventCallback() {
			@Override
			public void onResult(Serializable result) {
				onSelfAdResult(listener,(SimpleAd)result);
			}
		});
		requestAdInfo(bannerEvent);
	}

	/**
	 * A null ad, or one with success false (including one whose image failed to load), ends in
	 * onAdFailed; a successful ad is cached when there is no listener and shown as a card
	 * otherwise.
	 */
	private void onSelfAdResult(AdActionListener listener, SimpleAd ad) {
		if(ad==null){
			Log.e(TAG, "selfAd->Middle: getAdImage result is failed by cause: result is null.");
			if(listener!=null){
				listener.onAdFailed();
			}
		}else{
			if(ad.success){
				if(listener==null){
					//cache and wait activity create
					this.loadedAds.add(ad);
				}else{
					showAdCard(ad,listener);
				}
			}else{
				Log.e(TAG, "selfAd->Middle: getAdImage result is failed by cause: code = "+ad.code+", msg="+ad.msg);
				if(listener!=null){
					listener.onAdFailed();
				}
			}
		}
	}

	/**
	 * request ad
	 */
	private void requestSplashAd(final AdActionListener listener) {
		// Type 0 also falls to the default 1280x720 size in requestAdInfo.
		final SimpleAdEvent splashEvent = new SimpleAdEvent(0, new SimpleAdEvent.EventCallback() {
			@Override
			public void onResult(Serializable result) {
				onAdResult(listener,(SimpleAd)result);
			}
		});
		requestAdInfo(splashEvent);
	}
	/**
	 * Mirrors onSelfAdResult, but shows a banner and caches into pendingAds; a null result is not
	 * logged here.
	 */
	void onAdResult(AdActionListener listener, SimpleAd ad) {
		if(ad==null){
			if(listener!=null){
				listener.onAdFailed();
			}
		}else{
			if(ad.success){
				if(listener==null){
					//cache and wait activity create
					this.pendingAds.add(ad);
				}else{
					showAdBanner(ad,listener);
				}
			}else{
				Log.e("requestAdInfo", "END: getAdImage result is failed by cause: code = "+ad.code+", msg="+ad.msg);
				if(listener!=null){
					listener.onAdFailed();
				}
			}
		}
	}

	private void handleAdClick(boolean needConfirm, SimpleAd ad, MotionEvent event, AdActionListener listener) {
		// The action runs before the listener is told, so any dialog or activity is already
		// started when onAdClicked fires; the coordinates are those of the release event.
		handleAdAction(needConfirm,ad);
		listener.onAdClicked(ad, (int)event.getX(), (int)event.getY());
	}

	/**
	 * Dispatches the click by link type: 0 download link, 1 web page, 2 WeChat mini program.
	 */
	public void handleAdAction(boolean needConfirm,SimpleAd ad) {
		SimpleAd.AdResponse data = null;
		// Payloads that are not an AdResponse are ignored, so the click does nothing.
		if(ad.data instanceof SimpleAd.AdResponse) {
			data=(SimpleAd.AdResponse)ad.data;
			if(data!=null) {
				switch (data.link_type) {
					case SimpleAd.AdResponse.AD_TYPE_DOWNLOAD:
						handleAdLink(needConfirm, ad);
						break;
					case SimpleAd.AdResponse.AD_TYPE_H5:
						openInWebView(ad);
						break;
					case SimpleAd.AdResponse.AD_TYPE_WXMINI:
						String url = null;
						try {
							// ad_link holds the target Base64-encoded; it is decoded and read as
							// UTF-8 before being passed along with the mini program id.
							url = new String(Base64.decode(data.ad_link, Base64.DEFAULT), "utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						WeChatMiniAppLauncher.openMiniApp(data.link_params.wx_id, url);
						break;
					// Unrecognised link types are handled like downloads.
					default:
						handleAdLink(needConfirm, ad);
						break;
				}
			}
		}
	}

	private void openInWebView(SimpleAd ad) {
		String linkUrl;
		if(ad!=null&&ad.data instanceof SimpleAd.AdResponse){
			SimpleAd.AdResponse data = (SimpleAd.AdResponse)ad.data;
			try {
				linkUrl = new String(Base64.decode(data.ad_link, Base64.DEFAULT), "utf-8");
				// Empty decoded links are skipped; the decoded string reaches the web view
				// activity under the "url" extra.
				if(!TextUtils.isEmpty(linkUrl)){
					if(this.context!=null){
						this.context.startActivity(new Intent(this.context, WebViewActionActivity.class).putExtra("url",linkUrl));
					}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	private void requestAdInfo(final SimpleAdEvent adEvent){
		Log.i(TAG, "=== selfAd->requestAdInfo="+adEvent.type);
		int[] xy = ScreenUtils.getScreenSize();
		// Built from the second screen-size value, then "x", then the first.
		String screenSize=xy[1]+"x"+xy[0];
		// These defaults apply to any type other than 10, including the 0 and 2 this class sends;
		// type 10 switches to 640x960 with material type 10.
		int w=1280,h=720,maType=9;
		String ua = System.getProperty("http.agent")+" android";
		// Prefix plus the current time in milliseconds, so each request carries its own time-based
		// id.
		String clickId = "dtgg_"+System.currentTimeMillis();
		String uid = DeviceIdUtil.getDeviceId(context);

		if(adEvent.type==10){
			w=640;
			h=960;
			maType=10;
		}else if(adEvent.type==9){
			w=1280;
			h=720;
			maType=9;
		}

		String oaid = DeviceInfo.oaid;
		Logger.debug("stream ad","oaid = "+oaid);

		BookApi service = ((AppComponent)MVPApplication.getComponent()).service();
		CompositeSubscription subscription = new CompositeSubscription();
		// subscribeOn affects the source wherever it sits in the chain, so the network call runs
		// on the IO scheduler.
		subscription.add(service.fetchAdvertisement("https://campaign.ad.example/study/show/get_detail",ua,"\u56fe\u7247","http://browser.api.book.example",screenSize,42,0,3,0,w,h,ua,null,"android",maType,clickId,uid,oaid)
				.doOnNext(new Action1<SimpleAd>() {
					@Override
					public void call(SimpleAd simpleAd) {
						loadRoundedImage(simpleAd);
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Action1<SimpleAd>() {
					@Override
					public void call(SimpleAd simpleAd) {
						deliverAdResult(adEvent,simpleAd);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						deliverAdError(adEvent,throwable);
					}
				}, new Action0() {
					@Override
					public void call() {
						onComplete();
					}
				}));
	}

	/**
	 * Blocks on Glide's future for the material_link image, then rounds its top corners; a load
	 * failure leaves adImage null, which marks the ad unsuccessful so the view code never receives
	 * it.
	 */
	private void loadRoundedImage(SimpleAd ad) {
		Bitmap bannerImage = null;
		if(ad!=null) {
			try {
				bannerImage = Glide.with(context)
						.asBitmap()
						.load(((SimpleAd.AdResponse)ad.data).material_link)
						.submit()
						.get();
				int offset = ScreenUtils.dpToPxRounded(5);
				// Path radii come as x,y pairs for top-left, top-right, bottom-right and
				// bottom-left, so only the two top corners get a 5dp curve.
				float[] radii = new float[] {offset,offset,offset,offset,0,0,0,0};
				ad.adImage = roundCorners(bannerImage, offset, radii);
			} catch (ExecutionException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();

			}
			if(ad.adImage==null) ad.success=false;
		}
	}


	/**
	 * A null response is only logged, so in that case the callback is never called and the
	 * listener hears nothing.
	 */
	private static void deliverAdResult(SimpleAdEvent event, SimpleAd simpleAd) {
		if(simpleAd==null) {
			Log.e(TAG, "=== selfAd->getAdImage result is null");
		}else{
			Logger.info(TAG, "=== selfAd->selfAdRequest:"+(new Gson()).toJson(simpleAd));
			event.callback.onResult(simpleAd);
		}
	}

	private static void deliverAdError(SimpleAdEvent event, Throwable throwable) {
		Log.e(TAG, "=== selfAd-> error ===");
		throwable.printStackTrace();
		// Errors are passed on as a null result, which the result handlers turn into onAdFailed.
		event.callback.onResult(null);
	}

	static void onComplete() {

	}

	/**
	 * Draws the rounded shape first, then draws the bitmap in a layer with SRC_IN, so on restore
	 * only the bitmap pixels inside the shape remain. The red paint only supplies coverage and
	 * never shows. cornerRadius is used only when radii is null, and a null bitmap returns null.
	 */
	private Bitmap roundCorners(Bitmap bitmap, float cornerRadius, float[] radii) {
		Bitmap outputBitmap = null;
		if(bitmap==null) return null;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Drawable bmpDrawable = new BitmapDrawable(bitmap);
		outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(outputBitmap);
		RectF rectF = new RectF(0, 0, width, height);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.RED);
		if(radii==null) {
			canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
		}else {
			Path path = new Path();
			path.addRoundRect(rectF, radii, Path.Direction.CW);
			canvas.drawPath(path, paint);
		}
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		bmpDrawable.setBounds(0, 0, width, height);
		// The layer's paint carries the SRC_IN mode, which is applied when restore composites the
		// layer onto the shape.
		canvas.saveLayer(rectF, paint, Canvas.ALL_SAVE_FLAG);
		bmpDrawable.draw(canvas);
		canvas.restore();
		return outputBitmap;
	}

	/**
	 * 下载apk包，非WIFI网络下可先弹窗确认
	 */
	public void handleAdLink(boolean showConfirm, SimpleAd ad) {
		// A link is acted on only when the payload is an AdResponse whose non-empty ad_link
		// decodes from Base64.
		String linkUrl = null;
		try {
			if(ad.data!=null&&ad.data instanceof SimpleAd.AdResponse) {
				SimpleAd.AdResponse data = (SimpleAd.AdResponse)ad.data;
				if(!TextUtils.isEmpty(data.ad_link))
					linkUrl = new String(Base64.decode(data.ad_link, Base64.DEFAULT), "utf-8");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if(linkUrl!=null){
			boolean needConfirm = showConfirm;
			String tipNetwork="WIFI";
			// Wi-Fi (code 1) and any code outside 1 to 5 skip confirmation; codes 2 to 5 keep the
			// caller's choice and name the network in the dialog. For example, a card click on
			// code 4 shows the dialog with "4G", while a banner click there downloads at once.
			switch (NetworkUtils.getNetworkType(context)) {
				case 1:
					tipNetwork="WIFI";
					needConfirm = false;
					break;
				case 2:
					tipNetwork="2G";
					break;
				case 3:
					tipNetwork="3G";
					break;
				case 4:
					tipNetwork="4G";
					break;
				case 5:
					tipNetwork="UNKNOWN";
					break;
				default:
					tipNetwork="WIFI";
					needConfirm = false;
					break;
			}
			if(needConfirm){
				showDownloadConfirm(tipNetwork, linkUrl);
			}else{
				try {
					downloadApk(linkUrl);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void showDownloadConfirm(String network, final String url) {
		final Dialog dialog = new Dialog(context, R.style.new_user_dialog);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		dialogWindow.getDecorView().offsetLeftAndRight(60);
		dialogWindow.getDecorView().offsetTopAndBottom(0);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(lp);
		View containerView = LayoutInflater.from(this.context).inflate(R.layout.dialog_self_ad_clicked, null);
		// A touch anywhere on the dialog's background dismisses it without downloading.
		containerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return dismissDialogOnTouch(dialog, v, event);
			}
		});
		TextView content = (TextView)containerView.findViewById(R.id.txv_dialog_tip_content);
		content.setText(context.getString(R.string.self_ad_tip_content,network));
		// The confirm button starts the download and then closes the dialog, even if the download
		// threw.
		containerView.findViewById(R.id.txv_dialog_tip_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					downloadApk(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
				dialog.dismiss();
			}
		});
		containerView.findViewById(R.id.txv_dialog_tip_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog(dialog, v);
			}
		});
		dialog.setContentView(containerView);
		dialog.show();
	}

	static boolean dismissDialogOnTouch(Dialog dialog, View v, MotionEvent event) {
		dialog.dismiss();
		return true;
	}

	private static void dismissDialog(Dialog dialog, View v) {
		dialog.dismiss();
	}
	private void downloadApk(String url) throws Exception {
		// The name keeps the leading slash, e.g. ".../files/app.apk" gives "/app.apk"; a url
		// without any slash throws here, and each caller catches it.
		String apkName = url.substring(url.lastIndexOf("/"));
		Uri uri = Uri.parse(url);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setAllowedOverRoaming(false);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
		request.setTitle(apkName);
		request.setDescription("下载中");
		request.setVisibleInDownloadsUi(true);
		// Saved in the public Downloads folder under that name, which installDownloadedApk later
		// rebuilds to find the file.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
		DownloadManager dManager=(DownloadManager)this.context.getSystemService(Context.DOWNLOAD_SERVICE);
		long enqueueId = dManager.enqueue(request);
		// This id-to-name entry is what lets the completion receiver find and install the file.
		downloadFileNames.put(enqueueId, apkName);
		ToastUtil.show("正在下载，请耐心等待");
	}


	/**
	 * Filled by downloadApk and drained entry by entry in installDownloadedApk.
	 */
	private HashMap<Long,String> downloadFileNames=new HashMap<>();

	private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
				Log.i(TAG, "download completed");
				// A missing id becomes -1, which matches no map entry, so nothing is installed.
				long completedDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
				installDownloadedApk(completedDownloadId);
			}
		}
	};

	private void installDownloadedApk(long completedDownloadId) {
		// remove makes each download install at most once; completions for ids not enqueued here
		// find no name and are ignored.
		String apkName=downloadFileNames.remove(completedDownloadId);
		if(TextUtils.isEmpty(apkName)) return;
		// Downloads that ApkDownloader.isDownloadSuccessful does not report as successful are
		// skipped.
		if(!ApkDownloader.isDownloadSuccessful((DownloadManager)this.context.getSystemService(Context.DOWNLOAD_SERVICE), completedDownloadId)) return;
		File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName);
		Intent install = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK is needed because the stored context may not be an activity.
		install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// From API 24, file URIs cannot be shared with other apps, so the file goes through the
		// app's FileProvider with a read grant; older versions pass the file URI directly.
		if(Build.VERSION.SDK_INT>=24) {
			Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName()+".fileprovider", apkFile);
			install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			install.setDataAndType(apkUri, "application/vnd.android.package-archive");
		}else{
			install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		}
		context.startActivity(install);
	}
}
