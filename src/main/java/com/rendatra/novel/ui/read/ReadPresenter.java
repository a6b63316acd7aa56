/*
 * Drives the older reader screen. It keeps the current book and its source id, then loads the
 * chapter list, single chapter texts and the book detail on the io scheduler, delivering each
 * result to the view on the main thread. Every request is registered with addSubscription, and
 * every callback checks view for null before touching it. Failures go to onError, which logs them,
 * hides the loading state and shows a toast only for ApiException. setBook has to come first,
 * since each load method returns early while book is null.
 */
package com.rendatra.novel.ui.read;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.util.IntentUtils;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.data.UserSession;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.Chapter;
import com.x.service.entity.ChaptersInfo;
import com.rendatra.novel.widget.readview.aim.ReadView;

import logging.core.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the older reader screen (ReadActivity): chapter list, chapter texts, book source
 * and error reports.
 */
public class ReadPresenter extends BasePresenter<ReadActivity> {
    /** Redraws the page shown. */
    public interface PageRefresher {
        void refresh();
    }

    final BookApi apiService;
    private final ChapterLoader chapterLoader;
    private BookListsBean book;
    private ReadView readView;
    private String sourceName;
    String sourceId;
    final UserSession userSession;
    /**
     * Redrawing does nothing until setReadView has supplied a ReadView, so refresh can be called
     * at any time.
     */
    final PageRefresher pageRefresher = () -> {
        if (readView != null) {
            readView.redraw();
        }
    };

    public ReadPresenter(BookApi apiService) {
        this.apiService = apiService;
        this.chapterLoader = new ChapterLoader(apiService);
        // userSession is built from apiService::fetchUser, so each call through it goes to the API
        // object.
        this.userSession = apiService::fetchUser;
    }

    public void setBook(BookListsBean book) {
        this.book = book;
        // sourceId starts as the book's default source each time a book is set.
        this.sourceId = book.defSource;
    }

    public BookListsBean getBook() {
        return book;
    }

    public String getBookId() {
        // Null while no book has been set.
        return book == null ? null : book._id;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setReadView(ReadView readView) {
        this.readView = readView;
    }

    public void reload() {
        loadChapterList(getBookId());
        // Refreshes both the chapter list and the source detail; each one returns early for a
        // missing book or a local file.
        loadBookInfo();
    }

    public void loadChapterList(String bookId) {
        // No request is made for a missing book or a local file.
        if (book == null || book.isLocalFile) return;
        addSubscription(chapterLoader.fetchChapters(book)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChapterList, this::onError));
    }

    private void onChapterList(ChaptersInfo info) {
        // Every link in the chain is checked, so a partial response is dropped instead of
        // throwing.
        if (view != null && info != null && info.chapterInfo != null && info.chapterInfo.chapters != null) {
            view.updateChapters(info.chapterInfo.chapters);
        }
    }

    public void loadChapter(String link, final int chapterIndex) {
        if (book == null) return;
        // The lambda captures chapterIndex, so each text is shown against the index that requested
        // it even when loads finish out of order.
        addSubscription(chapterLoader.loadChapter(link, book)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(chapter -> onChapter(chapter, chapterIndex), this::onError));
    }

    private void onChapter(Chapter chapter, int chapterIndex) {
        if (view != null) {
            view.showChapter(chapter, chapterIndex);
        }
    }

    public void loadBookInfo() {
        if (book == null || book.isLocalFile) return;
        addSubscription(apiService.fetchBookDetail(book._id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBookDetail, this::onError));
    }

    private void onBookDetail(BookDetail detail) {
        if (detail == null) return;
        // sourceName is stored even when there is no view, so showSources can still report it
        // later.
        sourceName = detail.sourceName;
        if (view != null) {
            view.setSourceText(detail.sourceName);
        }
    }

    public void openLink(Context context, String url) {
        // A null or empty url opens nothing.
        if (!TextUtils.isEmpty(url)) {
            IntentUtils.openUrl(context, url);
        }
    }

    public void showSources() {
        if (view != null) {
            // With no detail loaded yet, or an empty name, the no-source message is shown;
            // otherwise the name is appended to the source prefix.
            view.showToast(TextUtils.isEmpty(sourceName) ? "暂无来源信息" : "来源于：" + sourceName);
        }
    }

    public void handleBack() {
        if (view != null) {
            view.finish();
        }
    }

    /** Draws the area under the header of an ad page; without an ad SDK there is nothing to draw. */
    public void renderOverlay(Canvas canvas) {
    }

    /** Draws the area under the text of the last page; without an ad SDK there is nothing to draw. */
    public void renderPage(Canvas canvas, int height) {
    }

    public void reportChapterError(int chapterIndex) {
        if (book == null) return;
        // The report carries the book id, the chapter index as a string and the current time in
        // milliseconds; the other fields are sent empty.
        addSubscription(apiService.submitReport("1", book._id, String.valueOf(chapterIndex), "章节内容错误",
                "", "", "", "", "", "", String.valueOf(System.currentTimeMillis()), "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    // The thanks toast appears only if the view still exists when the response
                    // arrives.
                    if (view != null) view.showToast("感谢您的反馈");
                }, this::onError));
    }

    private void onError(Throwable e) {
        Logger.debug("throwable = " + e);
        // The error is logged even without a view; hiding the loading state and the toast both
        // need one.
        if (view == null) return;
        view.hideLoading();
        // Only ApiException messages are shown to the user; other errors are only logged.
        if (e instanceof ApiException) {
            view.showToast(e.getMessage());
        }
    }
}
