package com.rendatra.novel.ui.search;

import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.SearchTag;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads tag search results ten books per request for the tag in the intent's "search_tag" extra.
 */
public class SearchTagPresenter extends PullToRefreshRecyclerActivityPresenter<SearchTagActivity> {

    /**
     * Page counter that starts at 1. A failed request above page 1 moves it back one page.
     */
    public int pageNumber = 1;

    BookApi dataService;

    SearchTagPresenter(BookApi dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadData() {
        requestSearchTag();
    }

    @Override
    public void loadMore(int page) {
        // The page argument is ignored. The presenter's own counter advances, so each call asks
        // for the next page.
        pageNumber++;
        requestSearchTag();
    }

    public void requestSearchTag() {
        // The page size 10 must match the full-page check in onSearchTagLoaded.
        addSubscription(dataService.searchTags(pageNumber, view.getIntent().getStringExtra("search_tag"), 10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        SearchTagSuccessAction.create(this),
                        SearchTagErrorAction.create(this),
                        SearchTagCompleteAction.create(this)
                )
        );
    }

    /**
     * Reset first so that any response that is not a full page stops further paging.
     */
    void onSearchTagLoaded(Base data) {
        loadMoreEnabled = false;
        if (data != null && data.data != null && ((SearchTag) data.data).book_list.size() > 0) {
            // only a full page of 10 can have a next page
            if (((SearchTag) data.data).book_list.size() == 10)
                loadMoreEnabled = true;
            else
                loadMoreEnabled = false;
            view.addBooks((SearchTag) data.data);
        } else {
            // An empty list still goes to addBooks, so the view sees every response.
            loadMoreEnabled = false;
            view.addBooks((SearchTag) data.data);
        }
        // The dialog is hidden and the refresh finished after every response, whatever its size.
        view.hideLoadingDialog();
        view.finishRefresh();
    }

    /**
     * Errors hide the dialog, finish the refresh and move pageNumber back so the page is asked for again.
     */
    void onLoadError(Throwable throwable) {
        if (pageNumber > 1)
            pageNumber--;
        view.hideLoadingDialog();
        view.finishRefresh();
    }

    final void onLoadComplete() {
        view.hideLoadingDialog();
    }
}
