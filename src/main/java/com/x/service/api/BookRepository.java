/*
 * Extends BookApiClient so that book details still come from the parent client, while chapter
 * lists and chapter text come from a zssq BookApi whose beans are converted through a MapManger.
 * fetchBookDetail chains the parent's detail into this class's fetchChapters when the detail's
 * zssq source matches a mix-source constant, then copies chapter data onto the detail. Each
 * override wraps a single converted value in Observable.create, which emits it once and completes.
 * Errors from the parent or zssq calls pass through flatMap unchanged.
 */
package com.x.service.api;

import android.app.Application;

import com.x.service.entity.BookDetail;
import com.x.service.entity.Chapter;
import com.x.service.entity.ChaptersInfo;
import com.x.service.entity.map.MapManger;
import com.x.zssqservice.bean.BookAtoc;
import com.x.zssqservice.bean.BookMixAToc;
import com.x.zssqservice.bean.ChapterRead;

import okhttp3.OkHttpClient;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class BookRepository extends BookApiClient {
    /**
     * Source of the raw zssq beans; it is set once in the constructor along with mapper.
     */
    com.x.zssqservice.api.BookApi zssqService;
    /**
     * Holds the bookATocToChapterList, bookMixATocToChapterList and chapterReadToChapter
     * converters, which turn zssq beans into this service's entities.
     */
    MapManger mapper;

    public BookRepository(OkHttpClient httpClient, com.x.zssqservice.api.BookApi bookService, MapManger mapper, Application application) {
        super(httpClient, application);
        this.zssqService = bookService;
        this.mapper = mapper;
    }

    @Override
    public Observable<BookDetail> fetchBookDetail(String bookId) {

        // Each detail from the parent call is replaced by the Observable returned below, so
        // subscribers get one detail per upstream detail, possibly with its chapter fields filled
        // in.
        return super.fetchBookDetail(bookId).flatMap(new Func1<BookDetail, Observable<? extends BookDetail>>() {
            @Override
            public Observable<? extends BookDetail> call(final BookDetail detail) {
                // Calls equals on the constant, so a detail with a null zssq source falls
                // through to the paths below.
                if ("waibaozssqmixsouce".equals(detail.getZssqBookSource())) {
                    // fetchChapters resolves to this class's override, so the lookup goes to
                    // getMixAToc with the zssq book id, and detail.type fills the int slot.
                    return fetchChapters(detail.getZssqBookId(), detail.type).flatMap(new Func1<ChaptersInfo, Observable<BookDetail>>() {
                        @Override
                        public Observable<BookDetail> call(ChaptersInfo info) {
                            return attachChapters(detail, info);
                        }
                    });
                }
                // A detail that is not from the mix source and has type 9 or higher is emitted as
                // received, and the stream then completes.
                if (detail.type >= 9) {
                    return Observable.create(new Observable.OnSubscribe<BookDetail>() {
                        @Override
                        public void call(Subscriber<? super BookDetail> subscriber) {
                            subscriber.onNext(detail);
                            subscriber.onCompleted();
                        }
                    });
                }
                // Every remaining detail, with type below 9, is also emitted unchanged.
                return Observable.create(new Observable.OnSubscribe<BookDetail>() {
                    @Override
                    public void call(Subscriber<? super BookDetail> subscriber) {
                        subscriber.onNext(detail);
                        subscriber.onCompleted();
                    }
                });
            }

            // Copies update time, last chapter title and chapter count from the chapter list into the detail
            final Observable<BookDetail> attachChapters(final BookDetail detail, final ChaptersInfo info) {
                return Observable.create(new Observable.OnSubscribe<BookDetail>() {
                    @Override
                    public void call(Subscriber<? super BookDetail> subscriber) {
                        // Fields change only when the chapter list is non-empty; with a null info,
                        // null nested parts or zero chapters, the detail is emitted as received.
                        // Example: 120 chapters set chaptersCount to 120 and lastChapter to the
                        // title at index 119.
                        if (info != null && info.chapterInfo != null && info.chapterInfo.chapters != null && info.chapterInfo.chapters.size() > 0) {
                            detail.updated = info.chapterInfo.updated;
                            detail.lastChapter = info.chapterInfo.chapters.get(info.chapterInfo.chapters.size() - 1).title;
                            detail.chaptersCount = info.chapterInfo.chapters.size();
                        }
                        subscriber.onNext(detail);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    @Override
    public Observable<ChaptersInfo> fetchChaptersByBookId(final String bookId) {
        // getAToc takes "chapters" first and the book id second, the reverse of the order used for
        // getMixAToc in fetchChapters below.
        return zssqService.getAToc("chapters", bookId)
                .flatMap(new Func1<BookAtoc, Observable<? extends ChaptersInfo>>() {
                    @Override
                    public Observable<? extends ChaptersInfo> call(final BookAtoc atoc) {
                        return Observable.create(new Observable.OnSubscribe<ChaptersInfo>() {
                            @Override
                            public void call(Subscriber<? super ChaptersInfo> subscriber) {
                                // Emits one ChaptersInfo per BookAtoc, converted by
                                // bookATocToChapterList, and then the inner Observable completes.
                                subscriber.onNext(mapper.bookATocToChapterList.map(atoc));
                                subscriber.onCompleted();
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<ChaptersInfo> fetchChapters(String bookId, int page) {
        // bookId is sent as the zssq book id with "chapters" second, and bookMixATocToChapterList
        // converts each BookMixAToc.
        return zssqService.getMixAToc(bookId, "chapters")
                .flatMap(new Func1<BookMixAToc, Observable<? extends ChaptersInfo>>() {
                    @Override
                    public Observable<? extends ChaptersInfo> call(final BookMixAToc mixAToc) {
                        return Observable.create(new Observable.OnSubscribe<ChaptersInfo>() {
                            @Override
                            public void call(Subscriber<? super ChaptersInfo> subscriber) {
                                subscriber.onNext(mapper.bookMixATocToChapterList.map(mixAToc));
                                subscriber.onCompleted();
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<Chapter> fetchChapterByUrl(String url) {
        // The url goes straight to the zssq getChapter call, and chapterReadToChapter converts
        // each ChapterRead to a Chapter before the stream completes.
        return zssqService.getChapter(url).flatMap(new Func1<ChapterRead, Observable<? extends Chapter>>() {
            @Override
            public Observable<? extends Chapter> call(final ChapterRead chapterRead) {
                return Observable.create(new Observable.OnSubscribe<Chapter>() {
                    @Override
                    public void call(Subscriber<? super Chapter> subscriber) {
                        subscriber.onNext(mapper.chapterReadToChapter.map(chapterRead));
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }
}
