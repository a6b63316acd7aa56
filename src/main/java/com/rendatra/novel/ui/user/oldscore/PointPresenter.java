/*
 * Presenter for the points-shop list. loadData fetches the goods list with the stored token on an
 * IO thread. Back on the main thread it stops the refresh, shows the goods and, when a user is
 * available, fetches that user's points for the view. Paging is off, so the one response fills the
 * list.
 */
package com.rendatra.novel.ui.user.oldscore;

import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;
import com.x.mvp.util.Prefs;
import com.x.service.api.BookApi;
import com.x.service.entity.user.GoodsList;
import com.x.service.entity.user.UserInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the points shop: the goods list in one page, then the user's current points for the top
 * row.
 */
public class PointPresenter extends PullToRefreshRecyclerActivityPresenter<PointActivity> {

    BookApi service;

    PointPresenter(BookApi service) {
        this.service = service;
        // With load more disabled, loadMore below stays empty and the list holds a single page.
        loadMoreEnabled = false;
    }

    public boolean hasUserInfo() {
        return service.fetchUser() != null;
    }

    public UserInfo.User getUser() {
        return service.fetchUser();
    }

    public void loadUserInfo() {
        // Errors from this request are dropped, so on failure the points already shown stay as
        // they were.
        addSubscription(service.fetchCurrentUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(info -> view.updatePoints(info.user), e -> { }));
    }

    @Override
    public void loadData() {
        String token = Prefs.getString(view, "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
        addSubscription(service.fetchGoodsList(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onGoodsLoaded, this::onGoodsError));
    }

    private void onGoodsLoaded(GoodsList goodsList) {
        view.finishRefresh();
        view.showGoods(goodsList);
        // The top row exists only after showGoods, so the points are fetched afterwards.
        if (hasUserInfo()) loadUserInfo();
    }

    private void onGoodsError(Throwable throwable) {
        view.finishRefresh();
        // The view still gets showGoods on failure, with null, so it has to accept null as well as
        // a list.
        view.showGoods(null);
        view.showMessage("网络链接失败，请检查下网络设置！");
    }

    @Override
    public void loadMore(int position) {
    }
}
