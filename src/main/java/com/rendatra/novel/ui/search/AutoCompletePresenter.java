/*
 * Fetches autocomplete keywords from BookApi and shows them as related words in the fragment.
 * loadData queries the fragment's "query" argument, and searchKeywords queries text passed in.
 * Both paths run the request on the io scheduler, deliver results on the Android main thread and
 * register the subscription through addSubscription. Results from either path end in
 * view.showRelatedWords, while errors and completion go to static handlers with empty bodies.
 */
package com.rendatra.novel.ui.search;

import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentPresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.AutoComplete;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AutoCompletePresenter extends PullToRefreshRecyclerFragmentPresenter<AutoCompleteFragment> {

    BookApi dataService;

    AutoCompletePresenter(BookApi dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadData() {
        // The fragment's arguments must hold a "query" string, and that value goes to
        // fetchAutoComplete.
        addSubscription(dataService.fetchAutoComplete(view.getArguments().getString("query"))

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        AutoCompleteSuccessAction.create(this),
                        AutoCompleteIgnoreErrorAction.getInstance(),
                        AutoCompleteCompleteAction.getInstance()
                )
        );
    }

    /**
     * Empty body, so a load-more request from the pull-to-refresh list fetches nothing.
     */
    @Override
    public void loadMore(int page) {

    }

    public void searchKeywords(String keywords) {
        // Same pipeline as loadData but with different callbacks, so errors and completion here
        // reach ignoreSearchError and onEmptyComplete.
        addSubscription(dataService.fetchAutoComplete(keywords)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        AutoCompleteResultAction.create(this),
                        AutoCompleteErrorAction.getInstance(),
                        AutoCompleteEmptyCompleteAction.getInstance()
                )
        );
    }

    void showInitialKeywords(AutoComplete autoComplete) {
        view.showRelatedWords(autoComplete.keywords);
    }

    static void ignoreInitialError(Throwable throwable) {
    }

    static void onSearchComplete() {
    }

    void showKeywords(AutoComplete autoComplete) {
        view.showRelatedWords(autoComplete.keywords);
    }

    static void ignoreSearchError(Throwable throwable) {
    }

    static void onEmptyComplete() {
    }
}
