/*
 * Drives the screen shown after a book's last chapter. It fetches the book detail for the intent's
 * "id", copies source fields into the matching collected book, shows the detail, then fetches
 * books in the same category with the current book removed. Both requests subscribe on the io
 * scheduler, deliver on the main thread through the small Action and Func adapters, and are
 * registered with addSubscription. The detail is kept in bookDetail, which the tag request and its
 * filter read without a null check.
 */
package com.rendatra.novel.ui.read;

import android.os.Bundle;
import android.text.TextUtils;

import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ui.book.BookLstActivity;
import com.rendatra.novel.ui.main.MainActivity;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookList;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.TagList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 阅读书籍最后一章的相关
 */
class BookEndPresenter extends BasePresenter<BookEndActivity> {

    BookApi bookService;
    BookDetail bookDetail;

    BookEndPresenter(BookApi bookApi) {
        this.bookService = bookApi;
    }

    @Override
    public void restoreState(Bundle savedState) {
        // Each restore starts a fresh detail fetch, after the base presenter has restored its
        // state.
        super.restoreState(savedState);
        loadBookDetail();
    }

    void openMainAndFinish() {
        MainActivity.startRestore(view);
        view.finish();
    }

    void loadBookDetail() {
        // Hidden again by onBookDetailLoaded, onDetailError or onLoadComplete; on success the
        // first and last both run.
        view.showLoadingDialog();
        addSubscription(bookService
                .fetchBookDetail(view.getIntent().getStringExtra("id"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        BookEndDetailAction.create(this),
                        BookEndDetailErrorAction.create(this),
                        BookEndDoneAction.create(this)
                ));
    }

    void onBookDetailLoaded(BookDetail entity) {
        view.hideLoadingDialog();
        bookDetail = entity;

        // A book not in the collection is skipped, and the detail is still shown.
        BookListsBean bl = CollectionManager.getInstance().findBook(entity._id);
        if (bl != null) {

            bl.setZssqBookSource(entity.getZssqBookSource());
            bl.setZssqBookId(entity.getZssqBookId());
            bl.sourceName = entity.sourceName;
            bl.type = entity.type;
            bl.defSource = entity.defSource;
            bl.defSourceName = entity.defSourceName;

            CollectionManager.getInstance().updateBookInfo(bl);
        }

        // bookDetail is assigned above before the tag request starts, since that request and its
        // filter read bookDetail._id.
        view.showBookDetail(entity);

        //喜欢推荐的tag
        loadSameTagBooks(bookDetail.cat);
    }

    void onDetailError(Throwable th) {
        view.hideLoadingDialog();
    }

    final void onLoadComplete() {
        view.hideLoadingDialog();
    }

    Observable filterCurrentBook(final BookList data) {
        return Observable.create(new Observable.OnSubscribe<BookList>() {

            @Override
            public void call(Subscriber<? super BookList> subscriber) {
                // Null data, null books or an empty list is emitted unchanged. Example: books [A,
                // B, C] where B matches the current id gives [A, C]; only the first match goes,
                // and empty ids never match.
                if (data != null && data.books != null && data.books.size() > 0) {
                    BookListsBean cb = null;
                    for (BookListsBean b : data.books) {
                        if (!TextUtils.isEmpty(b._id) && b._id.equals(bookDetail._id)) {
                            cb = b;
                            break;
                        }
                    }

                    if (cb != null) {
                        data.books.remove(cb);
                    }

                }

                subscriber.onNext(data);
                subscriber.onCompleted();

            }
        });
    }

    void loadSameTagBooks(TagList.Tag tag) {
        // filterCurrentBook runs in flatMap before observeOn, so only the filtered list reaches
        // the main thread; completion is ignored through the no-op action.
        addSubscription(bookService
                .fetchFilteredBooksByTag(tag, 0, 4, 0, bookDetail._id)
                .flatMap(BookEndBooksFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        BookEndBooksAction.create(this),
                        BookEndBooksErrorAction.create(this),
                        BookEndNoopAction.create()
                ));
    }

    void showBooks(BookList data) {
        view.showSameBooks(data.books);
    }

    void onBooksError(Throwable th) {
        view.hideLoadingDialog();
    }

    static void doNothing() {

    }

    /**
     * Does nothing until the detail has loaded, since the category comes from bookDetail.
     */
    void openBookList() {
        if (bookDetail != null) {
            BookLstActivity.startForTag(view, bookDetail.cat);
        }
    }

}
