/*
 * Sends search and reading events to a tracking service. reportSearch and reportRead wrap book
 * data in a TrankBookBean and pass it to sendTrack. sendTrack serializes the bean to JSON, builds
 * a new HTTP client and Retrofit service on each call, and posts the event with channel, app,
 * device and network details. The request runs on an IO thread; its response only reaches an empty
 * handler on the main thread, and errors are dropped.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.rendatra.novel.ad.ChannelConfig;
import com.google.gson.Gson;
import com.x.mvp.util.ApiBase;
import com.x.mvp.util.NetUtils;
import com.x.mvp.util.Prefs;
import com.x.service.api.ApiService;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.TrackBean;
import com.x.service.entity.TrankBookBean;
import com.x.zssqservice.device.DeviceInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrackReporter {

    /**
     * Only the name is set. The event goes out as "searchBook" with an empty click id and callback
     * and report type "0".
     */
    public static void reportSearch(Context context, String name, String source) {
        TrankBookBean track = new TrankBookBean();
        track.setName(name);
        sendTrack(context, track, source, "searchBook", "", "","0");
    }

    public static void reportRead(Context context, String bookName, String chapter,
                                  long duration, String source, BookListsBean bean,
                                  String cpClickid,String cpCallback,String reportType,String readTime) {
        // Zero or negative durations are not reported. bean is dereferenced without a null check,
        // so callers must pass one.
        if (duration > (long) 0) {
            TrankBookBean track = new TrankBookBean();
            track.setName(bookName);
            track.setChapter(chapter);
            track.setDuration(duration);
            track.setType(bean.type);
            track.setId(bean._id);
            track.setReadTime(readTime);
            Log.i("track-----","track---"+cpClickid+"----"+cpCallback);
            sendTrack(context, track, source, "readBook",cpClickid,cpCallback,reportType);
        }
    }

    private static void sendTrack(final Context context, TrankBookBean track,
                           String source, String type, String cpClickid,String cpCallback,String reportType) {
        // The stored SEX value defaults to 1; 1 is sent as "male" and any other value as "female".
        int sex  = SpHelper.getInstance().getInt("SEX",1);
        String data = new Gson().toJson(track);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ApiBase.INTERCEPTOR)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read inside the interceptor each time a request executes,
                        // so the header carries the value stored at that moment, not when the
                        // client was built.
                        String token = Prefs.getString(context, "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("TOKEN", token)
                                .addHeader("X-TOKEN", token)
                                .addHeader("X-CHANNEL", ChannelConfig.getInstance().getChannelId())
                                .addHeader("headerVPInfo", DeviceInfo.getDeviceInfo())
                                .build());
                    }
                })
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .build();

        // Retrofit's RxJava adapter returns a cold Observable, so nothing is sent until the
        // subscribe below. After the JSON data, the parameters include the local IPv4 address,
        // version code, SDK level, Build brand, device and model, the hashed device id, duration,
        // network type and the current epoch millis.
        Observable<TrackBean> observable = new Retrofit.Builder()
                .baseUrl("https://api.novel-track.example/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ApiService.class)
                .postTrack(
                        ChannelConfig.getInstance().getChannelId(),
                        type,
                        data,
                        DeviceUtils.getLocalIpAddress(),
                        DeviceUtils.getVersionCode(context) + "",
                        "Android",
                        Build.VERSION.SDK_INT + "",
                        Build.BRAND,
                        Build.DEVICE,
                        Build.MODEL,
                        DeviceUtils.getDeviceId(context),
                        track.getDuration() + "",
                        NetUtils.getNetworkType(context) + "",
                        System.currentTimeMillis() + "",
                        source,
                        String.valueOf(track.getType()),
                        TextUtils.isEmpty(track.getId()) ? "" : track.getId(),
                        sex == 1 ? "male" : "female",
                        cpClickid,cpCallback,reportType,
                        track.getReadTime()
                        );
        Log.i("99999", "99999" + Build.SERIAL);
        // The network call runs on the IO scheduler, and the callbacks run on the Android main
        // thread.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TrackBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors, including timeouts after 60 seconds, are ignored and the event is
                    // not retried.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TrackBean trackBean) {
                        handleTrackResult(trackBean);
                    }
                });
    }

    // The track result is not used.
    private static void handleTrackResult(TrackBean result) {
    }

}
