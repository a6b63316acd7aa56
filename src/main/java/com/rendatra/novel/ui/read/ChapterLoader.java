/*
 * Fetches a book's chapter list from the BookApi and, before passing it on, updates the shelf
 * record and may post the list as an event. fetchChapters flat-maps each fetched page through
 * ChapterMergeFunc into saveChapters, which wraps persistChapters. loadChapter chooses the API
 * call for a single chapter by book type.
 */
package com.rendatra.novel.ui.read;

import com.rendatra.novel.ad.CacheManager;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ad.EventPoster;
import com.x.service.api.BookApi;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.Chapter;
import com.x.service.entity.ChaptersInfo;

import rx.Observable;
import rx.Subscriber;

public class ChapterLoader {

    BookApi api;

    public ChapterLoader(BookApi api) {
        this.api = api;
    }

    // Updates the shelf entry when more chapters arrived and passes the list on.
    Observable<ChaptersInfo> persistChapters(final BookListsBean book, final ChaptersInfo info) {
        return Observable.create(new Observable.OnSubscribe< ChaptersInfo >() {
            @Override
            public void call( Subscriber<? super ChaptersInfo> subscriber) {
                BookListsBean bean = CollectionManager.getInstance().findBook(book._id);
                // Only ever raises the stored count. For example, book.chaptersCount 120 with 125
                // fetched chapters sets bean.chaptersCount to 125 and lastChapter to the title at
                // index 124. A list of 120 or fewer chapters leaves the shelf unchanged, as does a
                // book not found on the shelf.
                if (bean != null && info != null && info.chapterInfo != null && info.chapterInfo.chapters != null
                        && info.chapterInfo.chapters.size() > 0 && info.chapterInfo.chapters.size() > book.chaptersCount) {
                    bean.chaptersCount = info.chapterInfo.chapters.size();
                    bean.lastChapter = info.chapterInfo.chapters.get(bean.chaptersCount - 1).title;
                    CollectionManager.getInstance().updateBookInfo(bean);
                }
                // The event is posted only when a chapter cache exists for this book; the list
                // itself is emitted downstream in both cases.
                if (CacheManager.getInstance().hasChapterCache(book._id)) {
                    EventPoster.postChapterList(book._id, info.chapterInfo);
                }
                subscriber.onNext(info);
                subscriber.onCompleted();

            }
        });
    }

    final Observable saveChapters(BookListsBean book, ChaptersInfo info) {
        return persistChapters(book, info);
    }

    public Observable<ChaptersInfo> fetchChapters(BookListsBean bean) {
        return api.fetchChaptersPage(bean.defSource, bean.type).flatMap(ChapterMergeFunc.create(this, bean));
    }

    public Observable<Chapter> loadChapter(String url, BookListsBean bean) {
        if (bean.type >= 9) {
            return api.fetchChapterByUrl(url);
        }
        return api.fetchChapter(url, bean.type);
    }
}
