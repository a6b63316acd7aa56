/*
 * Loads a book's chapter list for ChaptersActivity and opens the reader at a chosen chapter.
 * loadData takes the book from the launching intent and picks one of two RxJava pipelines. Each
 * pipeline shows a loading dialog, does its work on the IO scheduler and reports back on the main
 * thread through the small Chapters*Action callback classes. Success fills the view's chapter
 * list, while errors show a toast or a message. Every path hides the dialog.
 */
package com.rendatra.novel.ui.read;

import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChaptersInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ChaptersPresenter extends PullToRefreshRecyclerActivityPresenter<ChaptersActivity> {

    ChapterDataSource chapterLoader;
    BookListsBean book;

    BookApi bookService;

    ChaptersPresenter(BookApi bookApi) {
        this.bookService = bookApi;
    }

    @Override
    public void loadData() {
        // The book arrives as a serialized BookListsBean under the "INTENT_BOOKID" key. If the
        // intent has none, nothing loads and view.bookId keeps its old value.
        book = (BookListsBean) view.getIntent().getSerializableExtra("INTENT_BOOKID");

        if (book != null) {
            chapterLoader = new ChapterDataSource(bookService, book);
            // The type picks the source: a book of type 9 loads through
            // bookService.fetchChapterList, while one of type 8 goes through
            // chapterLoader.loadChapters.
            if (book.type >= 9) {
                loadRemoteChapters();
            } else {
                loadLocalChapters();
            }
            view.bookId = this.book._id;
        }

    }

    @Override
    public void loadMore(int page) {
    }

    public void loadLocalChapters() {
        view.showLoadingDialog();
        // The chapter source is subscribed on Schedulers.io() and observed on the main thread, so
        // the action classes may touch the view. The Subscription is handed to the base
        // presenter's addSubscription.
        addSubscription(
                chapterLoader.loadChapters()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                ChaptersLocalSuccessAction.create(this),
                                ChaptersLocalErrorAction.create(this),
                                ChaptersLocalFinishAction.create(this)
                        )
        );
    }

    void onLocalChaptersLoaded(ChaptersInfo chaptersInfo) {
        view.showChapters(chaptersInfo.chapterInfo.chapters);
        view.hideLoadingDialog();
    }

    void onLocalLoadError(Throwable throwable) {
        // An ApiException shows its own message as a toast; any other failure shows a fixed
        // network-unavailable message.
        if (throwable instanceof ApiException) {
            view.showToast(((ApiException) throwable).getMsg());
        } else {
            view.showMessage("当前网络不可用");
        }
        view.hideLoadingDialog();
    }

    final void onLocalLoadFinished() {
        view.hideLoadingDialog();
    }

    public void loadRemoteChapters() {
        view.showLoadingDialog();
        addSubscription(
                bookService.fetchChapterList(book._id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                ChaptersRemoteSuccessAction.create(this),
                                ChaptersRemoteErrorAction.create(this),
                                ChaptersRemoteFinishAction.create(this)
                        )
        );
    }

    void onRemoteChaptersLoaded(ChaptersInfo chaptersInfo) {
        view.showChapters(chaptersInfo.chapterInfo.chapters);
        view.hideLoadingDialog();
    }

    void onRemoteLoadError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            view.showToast(((ApiException) throwable).getMsg());
        } else {
            view.showMessage("当前网络不可用");
        }
        view.hideLoadingDialog();
    }

    final void onRemoteLoadFinished() {
        view.hideLoadingDialog();
    }


    void gotoReadPage(int chapterPosition) {
        logging.core.Logger.debug("ReadActivity gotoRead");
        ReadActivityNew.startFromChapter(view, book, chapterPosition);
    }

}
