/*
 * Declares the HTTP GET endpoints that Retrofit implements for BookApi, each returning an
 * Observable of a Gson-converted bean.
 */
package com.x.zssqservice.api;

import com.x.zssqservice.bean.BookAtoc;
import com.x.zssqservice.bean.BookMixAToc;
import com.x.zssqservice.bean.ChapterRead;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface BookService {

    /**
     * 书籍目录列表
     */
    @GET("/mix-atoc/{bookId}")
    Observable<BookMixAToc> fetchMixAToc(@Path("bookId") String bookId, @Query("view") String view);

    /**
     * An absolute URL here overrides the base URL, so only the path value changes per call.
     */
    @GET("http://chapter2.zhuishushenqi.com/chapter/{url}")
    Observable<ChapterRead> fetchChapter(@Path("url") String url);

    @GET("/atoc/{source}")
    Observable<BookAtoc> fetchAToc(@Path("source") String urlId, @Query("view") String view);

    @GET
    Observable<ChapterRead> fetchChapterByUrl(@Url String url);
}
