/*
 * Presenter for a pull-to-refresh list of ad-free books. loadData starts one fetch: the NoAdver
 * action classes route its result to showBooks, its error to showError and its completion to
 * initBeforeContent. The list is not paged, since loadMore does nothing and showBooks turns off
 * loadMoreEnabled.
 */
package com.rendatra.novel.ui.recommend;

import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.FindNoAdBook;

import rx.schedulers.Schedulers;

public class NoAdverPresenter extends PullToRefreshRecyclerActivityPresenter<NoAdverActivity> {
   BookApi dataManager;

   NoAdverPresenter(BookApi dataManager) {
      this.dataManager = dataManager;
   }

   final void initBeforeContent() {
      this.view.hideLoadingDialog();
   }

   public void loadNoAdBooks() {
      this.addSubscription(this.dataManager.fetchFindNoAdBooks().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(NoAdverSuccessAction.create(this), NoAdverErrorAction.create(this), NoAdverCompleteAction.create(this)));
   }

   @Override
   public void loadMore(int i) {

   }

   @Override
   public void loadData() {
      this.loadNoAdBooks();
   }


   void showError(Throwable error) {
      // Failure also ends the refresh, so the refresh indicator does not stay visible when the
      // fetch fails.
      this.view.hideLoadingDialog();
      this.view.finishRefresh();
   }

   void showBooks(Base result) {
      this.loadMoreEnabled = false;
      this.view.showNoAdBooks((FindNoAdBook)result.data);
      this.view.hideLoadingDialog();
      this.view.finishRefresh();
   }
}
