/*
 * Fetches the category list for CatsFragment. loadData delegates to loadCats, which subscribes to
 * fetchCats on the io scheduler with delivery on the main thread. The success, error and
 * completion actions route the outcome to onCatsLoaded, onCatsError and onCatsComplete. Nothing is
 * cached, so every loadData call fetches again.
 */
package com.rendatra.novel.ui.bookstack;

import com.rendatra.novel.utils.NetworkUtils;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentPresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.CatsList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class CatsPresenter extends PullToRefreshRecyclerFragmentPresenter<CatsFragment> {

    BookApi dataService;

    CatsPresenter(BookApi service) {
        dataService = service;
    }

    @Override
    public void loadData() {
        loadCats();
    }

    @Override
    public void loadMore(int currentPosition) {
    }

    void loadCats() {
        logging.core.Logger.debug("xxxgetCatLt begin");

        addSubscription(dataService.fetchCats()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CatsOnSuccess.create(this),CatsOnError.create(this),CatsOnComplete.create(this)));
    }

    /**
     * Shows data.cats only when the ok flag is set, and hides the dialog either way. On success,
     * the refresh is ended by onCatsComplete, which follows the emission.
     */
    void onCatsLoaded(CatsList data) {
        if (data.ok) {
            view.showCats(data.cats);
        }
        view.hideLoadingDialog();
        logging.core.Logger.debug("xxxgetCatLt end");

    }

    /**
     * A failed stream never reaches onCatsComplete, so this path must hide the dialog and end the
     * refresh itself. The message appears only when no network is available.
     */
    void onCatsError(Throwable throwable) {
        if (!NetworkUtils.isNetworkAvailable(view.getContext())){
            view.showError("网络不可用，请检查网络");}

        view.hideLoadingDialog();
        view.completeRefresh();
    }

    final void onCatsComplete() {
        view.hideLoadingDialog();
        view.completeRefresh();

    }
}
