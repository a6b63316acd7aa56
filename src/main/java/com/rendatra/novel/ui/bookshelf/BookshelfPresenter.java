/*
 * Runs the bookshelf screen: it reads the locally stored collection from CollectionManager on an
 * io thread, shows it in the fragment, then either asks the server for fresh info on those books
 * or, on a first start with an empty shelf, fills the shelf with the server's book list for the
 * given sex. Loading builds two pieces of shared state, the id string bookIdsText and the
 * id-to-book map bookMap, and the later update check reads both, so loadBooks has to run before
 * checkBookUpdates. A selection list backs multi-delete and select-all, and downloadBook loads a
 * book's chapters and queues them with DownloadBookService. Results arrive on the Android main
 * thread, and every request except loadBooks is registered through addSubscription.
 */
package com.rendatra.novel.ui.bookshelf;

import android.text.TextUtils;

import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.download.DownloadTask;
import com.rendatra.novel.service.DownloadBookService;
import com.rendatra.novel.ui.dialog.ShelfClearDialog;
import com.rendatra.novel.ui.read.ChapterDataSource;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.SpHelper;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentPresenter;
import com.x.mvp.util.Prefs;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.BookList;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChapterList;
import com.x.service.entity.ChaptersInfo;
import com.x.service.entity.user.ShareCopy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class BookshelfPresenter extends PullToRefreshRecyclerFragmentPresenter<BookshelfFragment> {

    BookApi apiService;
    ShelfClearDialog dialog;
    List<BookListsBean> books;
    BookListsBean currentBook;
    BookListsBean hotBook;
    private ChapterDataSource chapterLoader;
    /**
     * Maps each book id to the stored book as last loaded; checkBookUpdates compares server data
     * against these entries. Entries are only added or replaced here.
     */
    HashMap<String, BookListsBean> bookMap = new HashMap<>();
    /**
     * Ids of the shelf books joined with "_" (books a, b, c give "a_b_c"); stays "" for an empty
     * shelf. It is the query for fetchBookList, and onBooksFetched uses it to tell whether the
     * shelf is empty.
     */
    String bookIdsText = "";
    /**
     * Books ticked in edit mode; contains and remove go through BookListsBean equality.
     */
    List<BookListsBean> selectedBooks = new ArrayList<>();
    ShareCopy shareCopy = null;
    /** Whether the share copy request that is running is the retry after an HTTP error. */
    private boolean shareCopyRetried;
    /**
     * The "fristlogin" preference: 0 until the shelf has once been filled with the server's
     * recommended books, then 1. It is read again in onBooksFetched.
     */
    int firstLoginFlag = SpHelper.getInstance().getInt("fristlogin", 0);
    /**
     * Ids of books that fetchAndStoreBooks put on the shelf, handed to the view through
     * getAddedIds.
     */
    ArrayList<String> addedBookIds = new ArrayList<>();

    BookshelfPresenter(BookApi apiService) {
        this.apiService = apiService;
    }

    public ArrayList<String> getAddedIds() {
        return addedBookIds;
    }

    public BookListsBean getHotBook() {
        return hotBook;
    }

    public boolean isSelected(BookListsBean book) {
        return selectedBooks.contains(book);
    }

    public void select(BookListsBean book) {
        selectedBooks.add(book);
    }

    public void deselect(BookListsBean book) {
        selectedBooks.remove(book);
    }

    public void clearSelection() {
        selectedBooks.clear();
    }

    /**
     * Does nothing when the selection is empty. Otherwise it deletes on an io thread, and
     * onDeleteDone reloads the shelf using the stored "SEX" preference.
     */
    public void deleteSelectedBooks() {
        if (selectedBooks.size() > 0) {
            view.showLoading();
            addSubscription(Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    // The background step reads and clears selectedBooks, and onDeleteDone clears
                    // it again on the main thread.
                    CollectionManager.getInstance().deleteBooks(selectedBooks, true);
                    clearSelection();
                    subscriber.onNext("");
                    subscriber.onCompleted();
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onDeleteDone, this::onError, this::hideLoading));
        }
    }

    private void onError(Throwable e) {
        view.hideLoading();
    }

    private void onDeleteDone(String s) {
        view.hideLoading();
        clearSelection();
        // Defaults to 1, which the server requests map to "male".
        int sex = SpHelper.getInstance().getInt("SEX", 1);
        loadBooks(sex);
    }

    private void hideLoading() {
        view.hideLoading();
    }

    void showBookshelfToast() {
        BaiduStatLogger.logMoneyAdClick(view.getContext(), "书架");
    }

    /**
     * filter is passed on as the sex argument of the update or recommendation request. This
     * subscription is not registered with addSubscription, and its errors are dropped.
     */
    void loadBooks(int filter) {
        Observable.create(new Observable.OnSubscribe<List<BookListsBean>>() {
            @Override
            public void call(Subscriber<? super List<BookListsBean>> subscriber) {

                List<BookListsBean> bookList = CollectionManager.getInstance().getSortedCollection();
                // Reset before rebuilding, so a shelf holding only book "a" gives "a" and an empty
                // shelf leaves "".
                bookIdsText = "";
                if (bookList != null && bookList.size() > 0) {
                    for (int i = 0; i < bookList.size(); i++) {
                        bookMap.put(bookList.get(i)._id, bookList.get(i));
                        // Only the last id is written without a trailing "_".
                        if(i != bookList.size() - 1) {
                            bookIdsText = bookIdsText + bookList.get(i)._id + "_";
                        } else {
                            bookIdsText = bookIdsText + bookList.get(i)._id;
                        }
                    }
                }
                subscriber.onNext(bookList);
                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(books -> onBooksFetched(books, filter), BookshelfPresenter::ignoreError, BookshelfPresenter::doNothing);
    }

    private void onBooksFetched(List<BookListsBean> bookList, int filter) {
        view.onBooksLoaded(bookList);
        books = bookList;
        firstLoginFlag = SpHelper.getInstance().getInt("fristlogin", 0);
        // && binds tighter than ||, so this reads (ids not empty) or (flag not 0). An emptied
        // shelf whose flag is already 1 still takes the update path, with an empty id string, and
        // is not refilled.
        if(bookIdsText != null && !bookIdsText.equals("") || firstLoginFlag != 0) {
            checkBookUpdates(filter);
            fetchHotBook(filter);
        } else {
            // first start with an empty shelf: fill it with the recommended books
            SpHelper.getInstance().putInt("fristlogin", 1);
            fetchAndStoreBooks(filter);
        }
    }

    private static void ignoreError(Throwable throwable) {
    }

    private static void doNothing() {
    }

    /**
     * Builds a new dialog on each call. Confirming removes bookId from the collection, reloads
     * with the same filter and clears the view's selectedBook.
     */
    void confirmDeleteBook(String bookId, final int filter) {
        dialog = new ShelfClearDialog(view.getContext(), "取消", "删除", "\n把这本书从书架删除吗?\n");
        dialog.setListener(new ShelfClearDialog.ConfirmListener() {
            @Override
            public boolean onConfirm() {
                CollectionManager.getInstance().removeBook(bookId);
                loadBooks(filter);
                view.selectedBook = null;
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });
        dialog.setMessage(null);
    }

    /**
     * Reuses any existing dialog, including one left by confirmDeleteBook, but replaces its
     * listener and texts so the prompt matches the selection.
     */
    public void showDeleteSelectedDialog() {
        if (dialog == null) {
            dialog = new ShelfClearDialog(view.getContext(), "取消", "确定", "确认要删除3本书籍吗?");
        }
        dialog.setListener(new ShelfClearDialog.ConfirmListener() {
            @Override
            public boolean onConfirm() {
                deleteSelectedBooks();
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });
        int count = 0;
        if (selectedBooks != null && selectedBooks.size() > 0) {
            count = selectedBooks.size();
        }
        // The count is taken at the moment the dialog opens; three selected books put 3 in the
        // question.
        dialog.updateTexts("取消", "确定", "\n确认要删除" + count + "本书籍吗?\n");
        // With nothing selected the texts are updated but setMessage is not called.
        if (count > 0) {
            dialog.setMessage(null);
        }
    }

    /**
     * Runs on the caller's thread (the main thread for every caller here). It rebuilds books and
     * bookIdsText with the same joining as loadBooks but leaves bookMap as it was, then hands the
     * list to the view.
     */
    void reloadBooks() {
        books = CollectionManager.getInstance().getSortedCollection();
        bookIdsText = "";
        if (books != null && books.size() > 0) {
            for (int i = 0; i < books.size(); i++) {
                if(i != books.size() - 1) {
                    bookIdsText = bookIdsText + books.get(i)._id + "_";
                } else {
                    bookIdsText = bookIdsText + books.get(i)._id;
                }
            }
        }
        view.onBooksLoaded(books);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadMore(int page) {

    }

    /**
     * Sends bookIdsText to the server and, in the background, compares each returned book with its
     * bookMap entry. Books missing from bookMap are skipped, and changed books are written back
     * through updateBookInfo.
     */
    void checkBookUpdates(int sex) {
        addSubscription(apiService.fetchBookList(bookIdsText)
                .flatMap(new Func1<BookList, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(BookList bookList) {
                        return Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(Subscriber<? super Boolean> subscriber) {
                                boolean ret = false;
                                for (BookListsBean bookInfo : bookList.books) {
                                    if (bookMap != null) {
                                        BookListsBean old = bookMap.get(bookInfo._id);
                                        if (old != null) {
                                            // A book counts as changed if its zssq id or source is
                                            // empty, its updated value differs, or the server has
                                            // more chapters; an old count of 120 against a new 125
                                            // triggers a write.
                                            if (TextUtils.isEmpty(old.getZssqBookId())
                                                    || TextUtils.isEmpty(old.getZssqBookSource())
                                                    || !old.updated.equals(bookInfo.updated)
                                                    || old.chaptersCount < bookInfo.chaptersCount
                                                    ) {
                                                ret = true;
                                                // Only an isSerial of "0" clears recentUpdate; any
                                                // other value, null included, sets it.
                                                if ("0".equals(bookInfo.isSerial)) {
                                                    bookInfo.recentUpdate = false;
                                                } else {
                                                    bookInfo.recentUpdate = true;
                                                }
                                                CollectionManager.getInstance().updateBookInfo(bookInfo);
                                            }
                                        }
                                    }
                                }
                                // True when at least one book was written, and onUpdateChecked
                                // reloads the shelf only in that case.
                                subscriber.onNext(ret);
                                subscriber.onCompleted();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onUpdateChecked, this::onUpdateError, this::finishUpdateCheck));
    }

    private void onUpdateChecked(Boolean ret) {
        if(ret) {
            reloadBooks();
        }
        view.hideLoadingTip();
        view.hideLoading();
    }

    private void onUpdateError(Throwable throwable) {
        view.hideLoadingTip();
        view.hideLoading();
    }

    private void finishUpdateCheck() {
        view.hideLoadingTip();
        view.hideLoading();
    }

    /**
     * Used for a first start: sex 1 asks for "male" and any other value asks for "female", with
     * the login token, or "" when fetchUser is null. Each returned book is added, its info stored
     * and its id recorded in addedBookIds; the hot book is kept and the shelf is reloaded.
     */
    void fetchAndStoreBooks(int sex) {
        String token = "";
        if (isLoggedIn()) {
            token = Prefs.getString(view.getContext(), "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
        }
        addSubscription(apiService.fetchBookListByUser(sex==1?"male":"female", token)
                .flatMap(new Func1<BookList, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(BookList bookList) {
                        return Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(Subscriber<? super Boolean> subscriber) {
                                boolean ret = false;
                                for (BookListsBean bookInfo : bookList.books) {
                                    if (bookMap != null) {
                                        BookListsBean old = bookMap.get(bookInfo._id);
                                        // Sets the "addbookself" preference, which startDownload
                                        // also sets when a book is added.
                                        SpHelper.getInstance().putInt("addbookself", 1);
                                        CollectionManager.getInstance().addBook(bookInfo);
                                        CollectionManager.getInstance().updateBookInfo(bookInfo);
                                        addedBookIds.add(bookInfo._id);
                                    }
                                }
                                // Written on the background thread, then read on the main thread
                                // through getHotBook.
                                hotBook = bookList.hot_book;
                                // Always emits false; onStoreDone reloads whatever the value is.
                                subscriber.onNext(ret);
                                subscriber.onCompleted();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onStoreDone, this::onStoreError, this::finishLoading));
    }

    private void onStoreDone(Boolean aBoolean) {
        reloadBooks();
        view.hideLoadingTip();
        view.hideLoading();
    }

    private void onStoreError(Throwable throwable) {
        view.hideLoadingTip();
        view.hideLoading();
    }

    private void finishLoading() {
        view.hideLoadingTip();
        view.hideLoading();
    }

    /**
     * Sends the same request as fetchAndStoreBooks but keeps only hot_book and adds no books; the
     * shelf is reloaded once it finishes.
     */
    void fetchHotBook(int sex) {
        String token = "";
        if (isLoggedIn()) {
            token = Prefs.getString(view.getContext(), "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
        }
        addSubscription(apiService.fetchBookListByUser(sex==1?"male":"female", token)
                .flatMap(new Func1<BookList, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(BookList bookList) {
                        return Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(Subscriber<? super Boolean> subscriber) {
                                boolean ret = false;
                                hotBook = bookList.hot_book;
                                subscriber.onNext(ret);
                                subscriber.onCompleted();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onHotBookLoaded, this::onHotBookError, this::finishHotLoading));
    }

    private void onHotBookLoaded(Boolean aBoolean) {
        reloadBooks();
        view.hideLoadingTip();
        view.hideLoading();
    }

    private void onHotBookError(Throwable throwable) {
        view.hideLoadingTip();
        view.hideLoading();
    }

    private void finishHotLoading() {
        view.hideLoadingTip();
        view.hideLoading();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Fetches the share copy for the trimmed id into shareCopy. Failures go to onFetchDetailError,
     * which can call this method again.
     */
    public void fetchBookDetail(String bookId) {
        view.showLoading();
        addSubscription(apiService.fetchShareCopy(bookId.trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onShareCopyLoaded, throwable -> onFetchDetailError(bookId, throwable)));
        view.hideLoading();
    }

    private void onShareCopyLoaded(Base base) {
        shareCopyRetried = false;
        shareCopy = (ShareCopy) base.data;
    }

    /**
     * An HttpException starts the same request again, once; an error of the retry ends it. Other
     * errors are ignored.
     */
    private void onFetchDetailError(String bookId, Throwable throwable) {
        // The first HttpException turns false into true and repeats the request. A second
        // HttpException turns true back into false and stops. Any other error also gives false,
        // and success resets the flag in onShareCopyLoaded.
        shareCopyRetried = !shareCopyRetried && throwable instanceof HttpException;
        if (shareCopyRetried) {
            fetchBookDetail(bookId);
        }
    }

    /**
     * Copies every loaded book into the selection. When the adapter has a footer the first element
     * is dropped, and then the first entry with id "toAdd___" is removed.
     */
    public void selectAll() {
        if (books != null && books.size() > 0) {
            selectedBooks.clear();
            selectedBooks.addAll(books);
            if (view.adapter.hasFooter()) {
                selectedBooks.remove(0);
            }
            for (BookListsBean book : selectedBooks) {
                if (("toAdd" + "___").equals(book._id)) {
                    selectedBooks.remove(book);
                    // Stopping right after the remove keeps the for-each loop from going on over a
                    // list it has just changed, which ArrayList reports with
                    // ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    /**
     * Compares the selection with the book count minus 2 when the adapter has a footer and minus 1
     * when it has not; for 10 books with a footer, 8 selected counts as all. With books null it
     * returns false.
     */
    public boolean isAllSelected() {
        boolean hasAddBookItem = view.adapter.hasFooter();
        if (hasAddBookItem) {
            return books != null && selectedBooks.size() == (books.size() - 2);
        } else {
            return books != null && selectedBooks.size() == (books.size() - 1);
        }
    }

    public void resetSelection() {
        selectedBooks.clear();
    }

    /**
     * A null book only clears currentBook. Otherwise each call builds a new ChapterDataSource, and
     * downloadChapters reads it, so downloadChapters needs an earlier call here with a non-null
     * book.
     */
    public void downloadBook(BookListsBean bookListsBean) {
        this.currentBook = bookListsBean;
        if (currentBook != null) {
            chapterLoader = new ChapterDataSource(apiService, bookListsBean);
            downloadChapters();
        }
    }

    public void downloadChapters() {
        view.showLoading();
        addSubscription(chapterLoader.loadChapters()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onChaptersLoaded, this::onDownloadError, this::hideDownloadLoading));
    }

    private void onChaptersLoaded(ChaptersInfo data) {
        startDownload(data.chapterInfo.chapters);
        view.hideLoading();
    }

    /**
     * An ApiException shows its own message; every other error shows a fixed network-unavailable
     * toast.
     */
    private void onDownloadError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            view.showError(((ApiException) throwable).getMsg());
        } else {
            view.showToast("当前网络不可用");
        }
        view.hideLoading();
    }

    private void hideDownloadLoading() {
        view.hideLoading();
    }

    /**
     * An empty chapter list adds and queues nothing. Otherwise the book goes onto the shelf and
     * one task is queued with the list passed twice and the values 1 and chapters.size(), which
     * are 1 and 300 for a 300-chapter book.
     */
    private void startDownload(List<ChapterList.BookChapter> chapters) {
        if (chapters.size() > 0 && currentBook != null) {
            SpHelper.getInstance().putInt("addbookself", 1);
            CollectionManager.getInstance().addBook(currentBook);
            DownloadBookService.enqueue(new DownloadTask(currentBook, chapters, chapters, 1, chapters.size()));
        }
    }

    /**
     * Logged in means only that fetchUser returns something other than null.
     */
    public boolean isLoggedIn() {
        boolean isLogin = true;
        if (apiService.fetchUser() == null) {
            isLogin = false;
        }
        return isLogin;
    }
}
