/*
 * Links the new reader screen to the book API. Requests go through onMain, so they run on the io
 * scheduler and answer on the main thread. Each one is registered with addSubscription and lands
 * in a package-private callback, most of which check view for null. Whether chapterList is null
 * decides which action receives a chapter list result. Chapter texts are written to the files that
 * ChapterCacheUtils locates, and loadingChapters keeps one download per link in flight. Ad info,
 * shelf, history, feedback, sharing and reading task reports follow the same request-then-callback
 * pattern.
 */
package com.rendatra.novel.ui.read;

import android.text.TextUtils;
import android.widget.Toast;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.AdShowRuleManager;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.read.utils.ChapterCacheUtils;
import com.rendatra.novel.read.widget.page.TxtChapter;
import com.rendatra.novel.ui.dialog.CommitDialog;
import com.rendatra.novel.ui.download.ChapterDownloadActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.AdShowRule;
import com.x.service.entity.Base;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChannelAd;
import com.x.service.entity.Chapter;
import com.x.service.entity.ChapterList;
import com.x.service.entity.ChaptersInfo;
import com.x.service.entity.FreeAdInfo;
import com.x.service.entity.SimpleAd;
import com.x.service.entity.user.AdFreeConfig;
import com.x.service.entity.user.MyTask;
import com.x.service.entity.user.NewTaskList;
import com.x.service.entity.user.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logging.core.Logger;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the reader: loads the book's chapter list, detail and chapter texts (saved where
 * the page controller reads them), the ad switches, shelf, history, feedback and sharing.
 */
public class ReaderPresenter extends BasePresenter<ReadActivityNew> {
    public BookApi apiService;
    public BookListsBean book;
    /**
     * Null until a chapter list arrives; loadChapterList and pauseTracking both test it to tell a
     * first load from a later one.
     */
    public ChapterList chapterList;
    public ChannelAd channelAd;
    public FreeAdInfo freeAdInfo;
    private final ChapterLoader chapterLoader;
    /**
     * Links whose download is in flight. add() returning false blocks a duplicate request, and the
     * link is removed on success or failure so a later call can retry it.
     */
    private final Set<String> loadingChapters = new HashSet<>();

    public ReaderPresenter(BookApi apiService) {
        this.apiService = apiService;
        this.chapterLoader = new ChapterLoader(apiService);
    }

    public void setBook(BookListsBean book) {
        this.book = book;
    }

    public BookListsBean getBook() {
        return book;
    }

    public String getBookId() {
        return book == null ? null : book._id;
    }

    /**
     * Asks the API object for the user on every call; this presenter keeps no copy.
     */
    public UserInfo.User getUser() {
        return apiService.fetchUser();
    }

    private <T> Observable<T> onMain(Observable<T> observable) {
        // subscribeOn moves the request and any operators before it onto io, and observeOn
        // delivers results on the main thread, so callbacks may touch the view.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // ------------------------------------------------------------ chapters

    /** Fetches the chapter list; the first list opens the book, a later one refreshes it. */
    public void loadChapterList() {
        if (book == null) return;
        // The success action is picked when the subscription is made, based on chapterList at that
        // moment. The third argument is the completion action.
        addSubscription(onMain(chapterLoader.fetchChapters(book)).subscribe(
                chapterList == null ? ChaptersInfoAction.create(this) : ChaptersConsumer.create(this),
                PresenterThrowableAction.create(this),
                PresenterStartAction.create(this)));
    }

    void onChaptersLoaded(ChaptersInfo info) {
        if (view == null || info == null || info.chapterInfo == null) return;
        chapterList = info.chapterInfo;
        // A list without chapters reaches the view as an empty list, never as null.
        view.onChapterListLoaded(chapterList.chapters == null
                ? new ArrayList<ChapterList.BookChapter>() : chapterList.chapters);
    }

    void onChapterInfo(ChaptersInfo info) {
        if (view == null || info == null || info.chapterInfo == null) return;
        // The stored list is replaced, and then the view is only told to refresh.
        chapterList = info.chapterInfo;
        view.onChapterRefresh();
    }

    void onLoadError(Throwable e) {
        if (view == null) return;
        // Loading is hidden first; showError then shows a toast for ApiException messages and logs
        // every error.
        view.hideLoading();
        showError(e);
    }

    void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /** Fetches the texts of the chapters not yet saved; the page is refreshed when they arrive. */
    public void loadChapters(List<TxtChapter> chapters) {
        if (book == null) return;
        for (final TxtChapter chapter : chapters) {
            // A chapter is skipped if its file is already saved, looked up by book id and title,
            // or if its link is already in flight. add() both checks and marks the link in one
            // step.
            if (ChapterCacheUtils.isCached(book._id, chapter.getTitle()) || !loadingChapters.add(chapter.getLink())) {
                continue;
            }
            // The id is captured now, so the text is saved under this book even if book is
            // replaced before the answer arrives.
            final String bookId = book._id;
            // Saving runs inside map, so it happens on the io scheduler before the result crosses
            // to the main thread.
            addSubscription(chapterLoader.loadChapter(chapter.getLink(), book)
                    .map(c -> saveChapter(bookId, chapter, c))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(saved -> onChapterSaved(chapter), e -> {
                        // Releasing the link on failure lets a later loadChapters call try it
                        // again.
                        loadingChapters.remove(chapter.getLink());
                        onRequestError(e);
                    }));
        }
    }

    /** Preloads the saved chapter and the two after it when they are not on the device yet. */
    public void preloadChapters(List<TxtChapter> chapters) {
        if (book == null || chapters == null || chapters.isEmpty()) return;
        // With a saved value of 5, start is 4 and indexes 4 to 6 are passed on; a saved value of 0
        // or less clamps start to 0.
        int start = Math.max(0, com.rendatra.novel.ad.ReadSettings.getInstance().getReadPosition(book._id)[0] - 1);
        List<TxtChapter> list = new ArrayList<>();
        // Both bounds apply, so near the end fewer than three chapters are taken: with 5 chapters
        // and start 4, only index 4 is taken.
        for (int i = start; i < chapters.size() && i < start + 3; i++) {
            list.add(chapters.get(i));
        }
        // loadChapters still drops any chapter in this window that is already saved or already
        // loading.
        loadChapters(list);
    }

    private static boolean saveChapter(String bookId, TxtChapter chapter, Chapter content) {
        File file = ChapterCacheUtils.getChapterFile(bookId, chapter.getTitle());
        try {
            // The book's folder is created first; a failure here surfaces when the stream opens
            // and goes to the catch block.
            file.getParentFile().mkdirs();
            Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            try {
                // A missing chapter or body writes an empty file instead of failing.
                writer.write(content == null || content.body == null ? "" : content.body);
            } finally {
                // Closing in finally releases the file even when write throws.
                writer.close();
            }
            return true;
        } catch (Exception e) {
            // On any failure the partial file is deleted, and rethrowing turns the failure into an
            // error for the subscriber, which frees the link.
            file.delete();
            throw new RuntimeException(e);
        }
    }

    private void onChapterSaved(TxtChapter chapter) {
        // The link leaves loadingChapters only after its file is written, and then the view is
        // refreshed so it can pick up the new text.
        loadingChapters.remove(chapter.getLink());
        if (view != null) {
            view.onChapterRefresh();
        }
    }

    void onRequestError(Throwable e) {
        logThrowable(e);
        if (view != null) {
            // Request errors are logged and loading is hidden, with no toast.
            view.hideLoading();
        }
    }

    // ------------------------------------------------------------ book detail

    public void loadBookDetail(String bookId) {
        // A null id makes no request.
        if (bookId == null) return;
        addSubscription(onMain(apiService.fetchBookDetail(bookId)).subscribe(
                BookDetailAction.create(this), ThrowableHandlerAction.create(this)));
    }

    void showCommentCount(BookDetail detail) {
        if (view == null || detail == null) return;
        if (book != null && !book.isLocalFile) {
            // The count is copied onto the book only for books that are not local files.
            book.comment_count = detail.comment_count;
        }
        // Counts above 99 show as "99+": 150 gives "99+", while 99 gives "99".
        view.tv_comment_number.setText(detail.comment_count > 99 ? "99+" : String.valueOf(detail.comment_count));
    }

    void onErrorLoad(Throwable e) {
        logThrowable(e);
    }

    /** Called again when the network returns or the user changes: what failed or depends on it. */
    public void pauseTracking() {
        // The chapter list is requested again only for a remote book that has not received one
        // yet; ad info is requested on every call.
        if (book != null && !book.isLocalFile && chapterList == null) {
            loadChapterList();
        }
        requestAdInfo();
    }

    // ------------------------------------------------------------ ads

    public void requestAdInfo() {
        // Two independent requests are made. A channel ad answer also triggers the free-ad
        // request, and errors from the ad-free config are ignored.
        addSubscription(onMain(apiService.fetchChannelAds()).subscribe(
                base -> onChannelAd(base), ThrowableAction.get()));
        addSubscription(onMain(apiService.fetchAdFreeConfig()).subscribe(
                AdFreeConfigConsumer.instance(), AdErrorIgnoreAction.instance()));
    }

    private void onChannelAd(Base<ChannelAd> base) {
        // A null response clears channelAd; the free-ad request follows in either case.
        channelAd = base == null ? null : base.data;
        requestFreeAd();
    }

    static void applyAdFreeConfig(AdFreeConfig config) {
        // A null config leaves the application's current config in place.
        if (config != null) {
            XApplication.getInstance().setAdFreeConfig(config);
        }
    }

    public void requestFreeAd() {
        addSubscription(onMain(apiService.fetchFreeAdInfo("reader")).subscribe(
                PresenterBaseConsumer.create(this), VideoAdLoadErrorAction.create(this), PresenterActionRunner.create(this)));
    }

    void onFreeAdLoaded(Base result) {
        // data is cast to FreeAdInfo, and a null result clears freeAdInfo.
        freeAdInfo = result == null ? null : (FreeAdInfo) result.data;
    }

    void onVideoAdLoadError(Throwable e) {
        logThrowable(e);
    }

    void onLoadingDone() {
        if (view != null) {
            view.refreshAdTypeList();
        }
    }

    void onAdShowRule(AdShowRule rule) {
        // Rules are applied only when the response is marked ok; otherwise the current rules stay.
        if (rule != null && rule.ok) {
            AdShowRuleManager.updateRules(rule);
            if (view != null) {
                view.refreshAdTypeList();
            }
        }
    }

    public void reportAdClick(SimpleAd<SimpleAd.AdResponse> ad, int eventCode, int chargeCode, String logId) {
        // The event code, charge code and log id are only logged.
        Logger.debug("reader ad click " + eventCode + " " + chargeCode + " " + logId);
        logAdClick(ad);
    }

    static void logAdClick(SimpleAd ad) {
        Logger.debug("ad click " + (ad == null ? "" : ad.toString()));
    }

    /** The reward video comes from the ad SDK, which is absent: the request ends in its error path. */
    public void showRewardVideo() {
        // This goes straight to the error path, so the user always sees the no-video toast.
        onVideoAdError(new UnsupportedOperationException("no video ad available"));
    }

    void onVideoAdError(Throwable e) {
        logThrowable(e);
        if (view != null) {
            Toast.makeText(view, "暂无视频", Toast.LENGTH_SHORT).show();
        }
    }

    static void ignoreAdError(Throwable e) {
    }

    static void onAdDone() {
    }

    // ------------------------------------------------------------ shelf, history, download

    public void showShelfDialog() {
        if (view == null) return;
        // Without a book, for a local file, or for a book already on the shelf, the screen closes
        // with no dialog.
        if (book == null || book.isLocalFile || CollectionManager.getInstance().containsBook(book._id)) {
            view.finish();
            return;
        }
        CommitDialog dialog = new CommitDialog(view, "取消", "加入书架", "喜欢这本书就加入书架吧");
        dialog.setCallback(new CommitDialog.CommitDialogCallback() {
            @Override
            public boolean onRightClick() {
                // Passing true adds the book without the "added" toast, and then the screen
                // closes.
                addToShelf(true);
                view.finish();
                return false;
            }

            @Override
            public boolean onLeftClick() {
                view.finish();
                return false;
            }
        });
        dialog.show();
    }

    public void addCurrentBookToShelf() {
        if (book == null) return;
        // A book already on the shelf only gets a toast, with no request.
        if (CollectionManager.getInstance().containsBook(book._id)) {
            if (view != null) Toast.makeText(view, "已在书架中", Toast.LENGTH_SHORT).show();
            return;
        }
        addSubscription(onMain(apiService.fetchBookDetail(book._id)).subscribe(
                BookDetailConsumer.create(this, true), BooleanThrowableAction.create(this, false),
                BooleanVoidAction.create(this, false)));
    }

    /**
     * On success the detail's last chapter, chapter count and update time are copied onto book
     * before it is shelved.
     */
    void onShelfAdded(boolean refresh, BookDetail detail) {
        if (detail != null && book != null) {
            book.lastChapter = detail.lastChapter;
            book.chaptersCount = detail.chaptersCount;
            book.updated = detail.updated;
        }
        addToShelf(refresh);
    }

    /**
     * The book is shelved even when the detail request fails, just without the fresh fields.
     */
    void onShelfAddFailed(boolean inShelf, Throwable e) {
        logThrowable(e);
        addToShelf(inShelf);
    }

    void addToShelf(boolean inShelf) {
        // This check is repeated here, so a book already present is never added a second time by
        // any path.
        if (book == null || CollectionManager.getInstance().containsBook(book._id)) return;
        CollectionManager.getInstance().addBook(book);
        // inShelf true suppresses the "added" toast.
        if (view != null && !inShelf) {
            Toast.makeText(view, "已加入书架", Toast.LENGTH_SHORT).show();
        }
    }

    public void saveReadHistory() {
        if (book == null || view == null) return;
        // The view records local history before the server call is made.
        view.addReadHistory(book);
        addSubscription(onMain(apiService.postReadAction(book._id)).subscribe(
                PresenterResultConsumer.create(this), PresenterErrorLogger.instance(), PresenterCompleteAction.instance()));
    }

    static void ignoreSaveResult(Base result) {
    }

    static void onSaveDone() {
    }

    /** The download button: the chapter download screen for the book being read. */
    public void reloadIfBookPresent() {
        if (book != null && view != null) {
            // Nothing happens unless both a book and a view exist.
            ChapterDownloadActivity.start(view, book);
        }
    }

    // ------------------------------------------------------------ feedback, share

    public void showFeedbackDialog(String chapterId) {
        if (view == null || book == null) return;
        // Each dialog gets its own callback object, which carries the presenter into the result
        // action.
        final FeedbackCallback callback = new FeedbackCallback(this);
        CommitDialog dialog = new CommitDialog(view, "取消", "提交", "本章内容有误？");
        dialog.setCallback(new CommitDialog.CommitDialogCallback() {
            @Override
            public boolean onRightClick() {
                // The report is sent only when the right button is pressed. It carries the
                // caller's chapter id as given and the current time in milliseconds; the other
                // fields are empty.
                addSubscription(onMain(apiService.submitReport("1", book._id, chapterId, "章节内容错误",
                        "", "", "", "", "", "", String.valueOf(System.currentTimeMillis()), "")).subscribe(BasePresenterResultAction.create(callback),
                        ThrowableLogger.get(), NoOpFeedbackAction.get()));
                return false;
            }

            @Override
            public boolean onLeftClick() {
                return false;
            }
        });
        dialog.show();
    }

    /** Answers of the chapter error report. */
    static class FeedbackCallback {
        /**
         * Holds the presenter so the answer can reach its view after the dialog has closed.
         */
        private final ReaderPresenter presenter;

        FeedbackCallback(ReaderPresenter presenter) {
            this.presenter = presenter;
        }

        void showFeedbackThanks(Base result) {
            if (presenter.view != null) {
                Toast.makeText(presenter.view, "感谢您的反馈", Toast.LENGTH_SHORT).show();
            }
        }

        static void noOpFeedback() {
        }

        static void ignoreFeedbackError(Throwable e) {
            logThrowable(e);
        }
    }

    public void shareBook(SHARE_MEDIA platform) {
        if (view == null || book == null) return;
        // The link is built from the book id, and the description falls back to the title when the
        // short intro is empty.
        UMWeb web = new UMWeb("http://m.book.example/book/" + book._id, book.title,
                TextUtils.isEmpty(book.shortIntro) ? book.title : book.shortIntro, null);
        new ShareAction(view).withText(book.title).withMedia(web).setPlatform(platform)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        // A completed share makes the same API call as saveReadHistory for the
                        // current book id.
                        addSubscription(onMain(apiService.postReadAction(getBookId())).subscribe(
                                PresenterResultConsumer.create(ReaderPresenter.this), PresenterErrorConsumer.instance()));
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable throwable) {
                        ignoreShareError(throwable);
                        // The failure toast is shown only if the view still exists.
                        if (view != null) Toast.makeText(view, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                    }
                }).share();
    }

    static void ignoreShareError(Throwable e) {
    }

    // ------------------------------------------------------------ reading tasks

    void requestBook(String bookId) {
        // Only the book detail is reloaded for the given id.
        loadBookDetail(bookId);
    }

    /**
     * Reports the given reading task, whose time the reader has reached, while the list still
     * shows it unfinished.
     */
    void onTaskListLoaded(MyTask.Task task, String label, boolean refresh, NewTaskList taskList) {
        // If any part of the list is missing, the call ends without a report.
        if (taskList == null || taskList.list == null || taskList.list.read_task == null) return;
        // The list is copied before sorting, so the response's own list keeps its order.
        List<NewTaskList.ListBean.DailyTaskBean> tasks = new ArrayList<>(taskList.list.read_task);
        Collections.sort(tasks, DailyTaskComparator.get());
        for (NewTaskList.ListBean.DailyTaskBean bean : tasks) {
            // Only the first unfinished entry whose task id matches is reported, and break stops
            // the loop after that one.
            if (bean.is_done == 0 && task.taskId.equals(bean.task_id)) {
                // Time is sent in whole seconds: 12345678 ms becomes 12345.
                addSubscription(onMain(apiService.reportTaskCompletion(task, System.currentTimeMillis() / 1000)).subscribe(
                        TaskResultIgnoreAction.instance(), PresenterFailureAction.get(), PresenterVoidAction.get()));
                // The label toast needs refresh, a live view and a non-empty label.
                if (refresh && view != null && !TextUtils.isEmpty(label)) {
                    Toast.makeText(view, label, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    static int compareTaskValue(NewTaskList.ListBean.DailyTaskBean a, NewTaskList.ListBean.DailyTaskBean b) {
        // Non-numeric values count as 0: comparing "30" with "abc" compares 30 with 0, so "abc"
        // sorts first in ascending order.
        return Long.compare(parseLong(a.task_value), parseLong(b.task_value));
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            // Null also ends up here, because Long.parseLong(null) throws NumberFormatException.
            return 0;
        }
    }

    static void ignoreTaskResult(Base result) {
    }

    static void ignoreTaskError(Throwable e) {
    }

    static void ignoreFreeResult(Base result) {
    }

    static void onTickDone() {
    }

    static void onCallDone() {
    }

    static void onLoadDone() {
    }

    static void onNextDone() {
    }

    // ------------------------------------------------------------ errors

    private void showError(Throwable e) {
        if (view == null) return;
        // Only ApiException messages reach the user; every error is logged whatever its type.
        if (e instanceof ApiException) {
            Toast.makeText(view, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        logThrowable(e);
    }

    void onNetworkError(Throwable e) {
        showError(e);
    }

    void showLoadError(Throwable e) {
        showError(e);
    }

    static void logThrowable(Throwable e) {
        Logger.debug("throwable = " + e);
    }
}
