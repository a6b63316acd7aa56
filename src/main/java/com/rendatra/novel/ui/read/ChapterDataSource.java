/*
 * Picks where a book's chapter list and chapter text come from, based on the book's type, and
 * falls back to the chapter cache when loading the list fails. loadChapters routes to either the
 * ChapterListLoader or the ChapterLoader, both built from the same BookApi. On any error it
 * resumes with loadLocalChapters, which reads CacheManager's chapter cache for book._id.
 * loadChapter uses the same routing but has no cache fallback.
 */
package com.rendatra.novel.ui.read;

import android.accounts.NetworkErrorException;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.CacheManager;
import com.x.service.api.BookApi;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.Chapter;
import com.x.service.entity.ChapterList;
import com.x.service.entity.ChaptersInfo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ChapterDataSource {

    BookListsBean book;
    ChapterLoader remoteSource;
    ChapterListLoader localSource;

    public ChapterDataSource(BookApi api, BookListsBean book) {
        this.book = book;
        remoteSource = new ChapterLoader(api);
        localSource = new ChapterListLoader(api);
    }

    Observable<ChaptersInfo> loadLocalChapters() {
        // Observable.create defers the cache read until subscription, and onErrorResumeNext
        // subscribes only after the primary source errors, so the cache is read only on failure.
        return Observable.create(new Observable.OnSubscribe< ChaptersInfo >() {
            @Override
            public void call( Subscriber<? super ChaptersInfo> subscriber) {
                List< ChapterList.BookChapter > list = CacheManager.getInstance().getChapterCache(
                        XApplication.getInstance(), book._id);
                if (list != null && list.size() > 0) {
                    ChaptersInfo info = new ChaptersInfo();
                    info.chapterInfo = new ChapterList();
                    info.chapterInfo.chapters = list;
                    subscriber.onNext(info);
                    subscriber.onCompleted();
                } else {
                    // A null or empty cache ends the stream with NetworkErrorException, so a
                    // failed load with no cached chapters reaches the subscriber as an error.
                    subscriber.onError( new NetworkErrorException());
                }
            }
        });
    }

    // Book type 1 and types from 9 on are served by the list loader.
    public Observable< ChaptersInfo > loadChapters() {
        if (book.type == 1 ||book.type>=9) {
            return localSource.loadChapters(book).onErrorResumeNext(loadLocalChapters());
        }
        return remoteSource.fetchChapters(book).onErrorResumeNext(loadLocalChapters());
    }

    public Observable< Chapter > loadChapter(String url) {
        if (book.type == 1 ||book.type>=9) {
            return localSource.loadChapter(url, book);
        }
        return remoteSource.loadChapter(url, book);
    }
}
