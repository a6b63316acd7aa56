/*
 * Loads a book's chapter list from BookApi, choosing one of three endpoints by the book's source
 * string and type. The result then goes through saveChaptersAndUpdateBook via flatMap, reached
 * through the matching Func1 helper and merge method; all three merge methods delegate to that
 * same step. That step updates the shelved copy of the book when more chapters arrived, posts the
 * list through EventPoster when the book has no chapter cache, and re-emits the same ChaptersInfo.
 */
package com.rendatra.novel.ui.read;

import android.text.TextUtils;

import com.rendatra.novel.ad.CacheManager;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ad.EventPoster;
import com.x.service.api.BookApi;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.Chapter;
import com.x.service.entity.ChaptersInfo;

import rx.Observable;
import rx.Subscriber;

public class ChapterListLoader
  {
    BookApi api;

  public ChapterListLoader(BookApi api)
  {
    this.api = api;
  }

  Observable<ChaptersInfo> saveChaptersAndUpdateBook(final BookListsBean bean, final ChaptersInfo info)
  {
    // The work below runs on each subscription, not at this call, so subscribing twice updates and
    // posts twice.
    return Observable.create(new Observable.OnSubscribe() {
        @Override
        public void call(Object o) {
            subscribe((Subscriber) o);
        }

      public void subscribe(Subscriber<? super ChaptersInfo> subscriber)
      {
        // A shelved book takes over the newer chapter count and last chapter title
        if ((CollectionManager.getInstance().findBook(bean._id) != null) && (info != null) && (info.chapterInfo != null) && (info.chapterInfo.chapters != null) && (info.chapterInfo.chapters.size() > 0) && (info.chapterInfo.chapters.size() > bean.chaptersCount))
        {
          // Example: a shelved book with chaptersCount 10 and 12 fetched chapters gets count 12,
          // and lastChapter becomes the title at index 11. A fetch of 10 or fewer chapters leaves
          // the book unchanged.
          bean.chaptersCount = info.chapterInfo.chapters.size();
          bean.lastChapter = info.chapterInfo.chapters.get(-1 + bean.chaptersCount).title;
          CollectionManager.getInstance().updateBookInfo(bean);
        }
        if (!CacheManager.getInstance().hasChapterCache(bean._id))
          EventPoster.postChapterList(bean._id, info.chapterInfo);
        // The same info object is emitted unchanged, and then the stream completes.
        subscriber.onNext(info);
        subscriber.onCompleted();
      }
    });
  }

    public Observable<ChaptersInfo> loadChapters(final BookListsBean bean)
    {
        // This test comes first, so a matching source string takes this path whatever the book's
        // type is.
        if ((!TextUtils.isEmpty(bean.getZssqBookSource())) && (bean.getZssqBookSource().equals("waibaozssqmixsouce")))
        {
            return this.api.fetchChapters(bean.getZssqBookId(), bean.type).flatMap(WaibaoChapterFunc.create(this, bean));
        }

        // Otherwise, type 9 or above is fetched by _id, and all remaining books are fetched by the
        // source string itself.
        if(bean.type >= 9) {
            return this.api.fetchChaptersByBookId(bean._id).flatMap(SourceIdChapterFunc.create(this, bean));
        }
        
        return this.api.fetchChapterList(bean.getZssqBookSource()).flatMap(LegacyChapterFunc.create(this, bean));
    }

  final Observable mergeChaptersForDirectSource(BookListsBean bean, ChaptersInfo info)
  {
    return saveChaptersAndUpdateBook(bean, info);
  }

  final Observable mergeChaptersForSourceId(BookListsBean bean, ChaptersInfo info)
  {
    return saveChaptersAndUpdateBook(bean, info);
  }

  final Observable mergeChaptersForLegacy(BookListsBean bean, ChaptersInfo info)
  {
    return saveChaptersAndUpdateBook(bean, info);
  }

    public Observable<Chapter> loadChapter(String s, BookListsBean bean){
        return this.api.fetchChapterByUrl(s);
    }

}
