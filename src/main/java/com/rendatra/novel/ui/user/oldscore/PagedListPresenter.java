/*
 * Shared paging logic for list presenters. loadData restarts at page 1, loadMore moves to the next
 * page, and both request through requestPage. Subclasses supply fetch, items and show. The page
 * field is the only state, and each answer is checked against it so that only the latest request
 * updates the view.
 */
package com.rendatra.novel.ui.user.oldscore;

import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.service.api.BookApi;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages a list from the server: page 1 replaces the list, later pages append.
 */
abstract class PagedListPresenter<V extends PullToRefreshRecyclerActivityView, A, T>
        extends PullToRefreshRecyclerActivityPresenter<V> {

    static final int PAGE_SIZE = 20;
    BookApi service;
    /**
     * Number of the page most recently requested, starting at 1.
     */
    int page = 1;

    PagedListPresenter(BookApi service) {
        this.service = service;
    }

    abstract Observable<A> fetch(int page, int pageSize);

    abstract List<T> items(A answer);

    abstract void show(List<T> items, boolean firstPage);

    @Override
    public void loadData() {
        page = 1;
        requestPage();
    }

    @Override
    public void loadMore(int position) {
        page++;
        requestPage();
    }

    private void requestPage() {
        // requested is captured so a late answer can be compared with page. A refresh during a
        // page-3 load sets page to 1, and the page-3 answer is then dropped.
        final int requested = page;
        // The request is subscribed on the io scheduler and its results are delivered on the main
        // thread, so page is only read and written there.
        addSubscription(fetch(requested, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(answer -> onPageLoaded(requested, answer == null ? null : items(answer)),
                        throwable -> {
                            // A failed later page steps back, so the next loadMore retries it. If
                            // page 3 fails, page becomes 2 and loadMore asks for 3 again. A page-1
                            // failure keeps page at 1.
                            if (requested > 1 && page == requested) {
                                page--;
                            }
                            onPageError(throwable);
                        }));
    }

    private void onPageLoaded(int requested, List<T> items) {
        if (requested != page) {
            return;
        }
        view.finishRefresh();
        // More pages are offered only after a full page: 20 items enable loadMore, while 13 items
        // or a null list disable it.
        loadMoreEnabled = items != null && items.size() >= PAGE_SIZE;
        // A null list still reaches show for page 1, so the list is cleared. On later pages it is
        // skipped, so nothing null is ever appended.
        if (requested == 1 || items != null) {
            show(items, requested == 1);
        }
    }

    private void onPageError(Throwable throwable) {
        view.finishRefresh();
        view.showMessage("网络链接失败，请检查下网络设置！");
    }
}
