/*
 * Loads the hot-word list and the search history for HotwordFragment. loadData starts the hot-word
 * request, which runs on the io scheduler and returns on the main thread. It then shows the
 * history from CacheManager right away, so the history can appear before the hot words arrive.
 */
package com.rendatra.novel.ui.search;

import com.rendatra.novel.ad.CacheManager;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentPresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.HotWord;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class HotwordPresenter extends PullToRefreshRecyclerFragmentPresenter<HotwordFragment> {

    BookApi dataService;

    /**
     * The last hot-word list received; null until the first successful load.
     */
    List<String> hotKeywords;


    HotwordPresenter(BookApi dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadData() {

        // Returns at once; the result arrives later through HotwordSuccessAction.
        loadHotWords();

        showSearchHistory();
    }

    @Override
    public void loadMore(int page) {

    }

    public void loadHotWords() {
        addSubscription(dataService.fetchHotWord()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        HotwordSuccessAction.create(this),
                        HotwordErrorAction.create(this),
                        HotwordCompleteAction.getInstance()
                )
        );
    }

    void onHotWordsLoaded(HotWord hotWord) {
        // The list is stored in hotKeywords as well as shown.
        hotKeywords = hotWord.hotKeywords;
        view.showHotwords(hotWord.hotKeywords);
        view.getRecyclerView();
    }

    void onLoadError(Throwable throwable) {


        view.getRecyclerView();
    }

    static void onLoadComplete() {
    }

    public void showSearchHistory() {
        view.showHistory(CacheManager.getInstance().getSearchHistory());
    }
}
