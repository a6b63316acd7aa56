/*
 * Builds one Retrofit client on a fixed base URL with RxJava adapters and Gson conversion, and
 * turns BookService into a live implementation that each method forwards to. Returned Observables
 * send no request until subscribed.
 */
package com.x.zssqservice.api;

import com.x.zssqservice.bean.BookAtoc;
import com.x.zssqservice.bean.BookMixAToc;
import com.x.zssqservice.bean.ChapterRead;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class BookApi {
    private BookService service;
    public static BookApi bookApi;

    public BookApi(OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.zhuishushenqi.com")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        service = retrofit.create(BookService.class);
    }

    public static BookApi getInstance(OkHttpClient okHttpClient) {
        // Only the first call's client is used; once an instance exists, later arguments are
        // ignored.
        if (bookApi == null)
            bookApi = new BookApi(okHttpClient);
        return bookApi;
    }

    /**
     * 获取图书目录
     *
     * @param bookId 图书ID
     */
    public Observable<BookMixAToc> getMixAToc(String bookId, String view) {
        return service.fetchMixAToc(bookId, view);
    }

    /**
     * 获取章节数据，含 getChapterContent 的地址直接请求，否则按章节路径请求
     */
    public synchronized Observable<ChapterRead> getChapter(String url) {
        // Example: a URL containing getChapterContent is requested as given through
        // fetchChapterByUrl, while any other value fills the path of the chapter template. A null
        // url throws here.
        if (url.indexOf("getChapterContent") == -1) {
            return service.fetchChapter(url);
        } else {
            return service.fetchChapterByUrl(url);
        }
    }

    public Observable<BookAtoc> getAToc(String view, String bookId) {
        // The service takes bookId first, so the arguments are reordered here even though this
        // method takes view first.
        return service.fetchAToc(bookId, view);
    }
}
