/*
 * Loads the search recommendation list for SearchActivity and caches it in the presenter.
 * loadRecommend either replays the cached list or starts a request on the io scheduler. That
 * request's result, error and completion return on the main thread to onRecommendLoaded,
 * onRecommendError and onComplete. Each of the three hides the loading dialog, because Rx calls
 * either onError or onCompleted, never both.
 */
package com.rendatra.novel.ui.search;

import com.rendatra.novel.utils.NetworkUtils;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.SearchRecommendList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class SearchPresenter extends BasePresenter<SearchActivity> {

    BookApi dataService;

    SearchRecommendList recommendList;

    SearchPresenter(BookApi dataService) {
        this.dataService = dataService;
    }

    public boolean isLoggedIn() {
        // Counts as logged in when fetchUser returns a non-null user.
        return dataService.fetchUser() != null;
    }

    public void loadRecommend() {

        // reuse the cached list instead of requesting it again
        if (recommendList != null) {
            view.showRecommendList(recommendList);
            view.hideLoadingDialog();
        } else {
            logging.core.Logger.debug("xxxgetHotRecommend begin");
            addSubscription(dataService.fetchSearchRecommend()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            SearchRecommendSuccessAction.create(this),
                            SearchRecommendErrorAction.create(this),
                            SearchRecommendCompleteAction.create(this)
                    )
            );
        }
    }


    void onRecommendLoaded(SearchRecommendList recommendList) {
        logging.core.Logger.debug("xxxgetHotRecommend end1");
        // A response with ok false is neither cached nor shown, so the next loadRecommend sends a
        // new request.
        if (recommendList.ok){
            this.recommendList = recommendList;
            view.showRecommendList(this.recommendList);
        }

        view.hideLoadingDialog();
        logging.core.Logger.debug("xxxgetHotRecommend end2");
    }

    void onRecommendError(Throwable throwable) {
        // The message appears only when the device has no network; other errors just close the
        // dialog.
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showMessage("网络不可用，请检查网络");
        }
        view.hideLoadingDialog();
    }

    final void onComplete() {
        view.hideLoadingDialog();
    }

}
