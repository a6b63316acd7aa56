/*
 * Drives the chapter-picking screen. loadData reads the book from the launching intent, builds a
 * ChapterDataSource, and loads the chapter list on an io thread, delivering results to the view on
 * the main thread. The user's picks collect in selectedChapters, which the view reads through
 * isSelected and updateSelection. confirmDownload then adds the book to the collection, queues one
 * DownloadTask built from the full list and the picks, and closes the screen. The view field comes
 * from the base presenter; book, loader and allChapters stay null until loadData finds the intent
 * extra.
 */
package com.rendatra.novel.ui.download;

import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.download.DownloadTask;
import com.rendatra.novel.service.DownloadBookService;
import com.rendatra.novel.ui.read.ChapterDataSource;
import com.rendatra.novel.utils.SpHelper;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChapterList;
import com.x.service.entity.ChaptersInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChapterDownloadPresenter extends PullToRefreshRecyclerActivityPresenter<ChapterDownloadActivity> {
    ChapterDataSource loader;
    /**
     * Ordered picks. Each chapter appears at most once, with BookChapter equality deciding what
     * counts as the same chapter.
     */
    List<ChapterList.BookChapter> selectedChapters = new ArrayList<>();
    /**
     * Null until the first successful load; toggleSelectAll does nothing while it is null.
     */
    List<ChapterList.BookChapter> allChapters;
    BookApi chapterService;
    BookListsBean book;
    ChapterDownloadPresenter(BookApi chapterService){
        this.chapterService = chapterService;
    }
    @Override
    public void loadData() {
        // The extra carries a whole BookListsBean, not just an id. If it is missing, no loader is
        // built and nothing loads.
        book = (BookListsBean) view.getIntent().getSerializableExtra("INTENT_BOOKID");
        if (book!=null) {
            loader = new ChapterDataSource(chapterService, book);
            loadChapters();
        }
    }

    public void selectChapter(ChapterList.BookChapter chapter) {
        // Removing first means a repeated pick moves the chapter to the end instead of counting it
        // twice.
        selectedChapters.remove(chapter);
        selectedChapters.add(chapter);
        view.updateSelection(selectedChapters.size());
    }

    public void deselectChapter(ChapterList.BookChapter chapter) {
        selectedChapters.remove(chapter);
        view.updateSelection(selectedChapters.size());
    }

    public void toggleSelectAll() {
        if (allChapters==null) return;
        // Any existing selection, even a partial one, is cleared; only an empty selection becomes
        // select-all. Example: with 3 of 10 picked, a tap clears to 0, and the next tap picks all
        // 10.
        if (selectedChapters.size()!=0) {
            selectedChapters.clear();
            view.updateSelection(selectedChapters.size());
            // A full rebind makes every visible row call isSelected again.
            view.getAdapter().notifyDataSetChanged();
        } else {
            selectedChapters.clear();
            selectedChapters.addAll(allChapters);
            view.updateSelection(selectedChapters.size());
            view.getAdapter().notifyDataSetChanged();
        }
    }

    public void confirmDownload() {
        // With nothing selected this does nothing and the screen stays open.
        if (selectedChapters.size() > 0) {
            SpHelper.getInstance().putInt("addbookself",1);

            CollectionManager.getInstance().addBook(book);
            // The task receives both the full chapter list and the picks, plus the values 1 and
            // the pick count. For example, 5 picks pass 1 and 5.
            DownloadBookService.download(new DownloadTask(book, allChapters, selectedChapters, 1, selectedChapters.size()));
            view.finish();
        }
    }

    public boolean isSelected(ChapterList.BookChapter chapter) {
        return selectedChapters.contains(chapter);
    }

    
    @Override
    public void loadMore(int page)
    {
    }

    public void loadChapters(){
        view.showLoading();
            // subscribeOn(io) runs the load off the main thread, and observeOn(mainThread)
            // delivers all three callbacks where the view can be touched. The subscription is
            // handed to the base presenter through addSubscription.
            Subscription subscription = loader.loadChapters()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Action1<ChaptersInfo>() {

                    @Override
                    public void call(ChaptersInfo mChaptersInfo) {
                        onChaptersLoaded(mChaptersInfo);
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        onLoadError(throwable);
                    }
                }, new Action0() {

                    @Override
                    public void call() {
                        onLoadComplete();
                    }
                });
        addSubscription(subscription);
    }

    private void onChaptersLoaded(final ChaptersInfo chaptersInfo) {
        // allChapters is the same list the view shows, so select-all picks exactly the displayed
        // chapters.
        allChapters = chaptersInfo.chapterInfo.chapters;
        view.showChapters(chaptersInfo.chapterInfo.chapters);
        view.hideLoading();
    }

    private void onLoadError(Throwable e) {
        // An ApiException shows its own message as an error; any other failure shows a fixed
        // network toast.
        if (e instanceof ApiException) {
            view.showError(((ApiException) e).getMsg());
        } else {
            view.showToast("当前网络不可用");
        }
        // The spinner is hidden on error too, because RxJava sends onError instead of onCompleted,
        // so onLoadComplete will not run.
        view.hideLoading();
    }



    final void onLoadComplete() {
        view.hideLoading();
    }
}
