/*
 * Loads the ranking list that RankingLstFragment shows in its pager. loadRanking first checks
 * connectivity. With no connection, it swaps in the no-network view and makes a tap on it retry.
 * Otherwise it restores the main layout, then either rebuilds the pager from the cached rangeList
 * or fetches the list for the fragment's range_type argument. The Ranking actions deliver the
 * result on the main thread to onRangeLoaded, onRangeError and onRangeComplete.
 */
package com.rendatra.novel.ui.bookstack;

import android.os.Bundle;
import android.view.View;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.utils.NetworkUtils;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.RangeList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class RankingLstPresenter extends BaseLifecyclePresenter<RankingLstFragment> {
    BookApi dataService;

    RangeList rangeList;

    RankingLstPresenter(BookApi service) {
        dataService = service;
    }

    void loadRanking() {
        // a network type of -1 means there is no connection
        if (NetworkUtils.getNetworkType(view.getActivity()) == -1) {
            view.noNetView.setVisibility(View.VISIBLE);
            view.llAllView.setVisibility(View.GONE);
            view.showToast("请连接网络再试!");
            // Each tap calls loadRanking again, so the network is rechecked every time. Setting
            // the listener on each offline pass replaces the previous one.
            view.noNetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadRanking();
                }
            });
        } else {
            view.noNetView.setVisibility(View.GONE);
            view.llAllView.setVisibility(View.VISIBLE);
            // A cached list skips the request and only rebuilds the pager.
            if (rangeList != null) {
                view.setupPager();
            } else {
                logging.core.Logger.debug("xxxgetRankingLst begin");
                addSubscription(dataService.fetchRangeList(view.getArguments().getString("range_type"))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(RankingOnSuccess.create(this), RankingOnError.create(this), RankingOnComplete.create(this)));
            }
        }
    }

    void onRangeLoaded(RangeList data) {

        if (data.ok) {
            int inputtype = view.getArguments().getInt("inputtype", 0);
            // input type 1 puts an extra category entry in front of the rankings
            if (inputtype == 1) {
                // For example, ranges [A, B] become [分类, A, B]. The list is cached after this
                // insert, so later loadRanking calls do not prepend the entry again.
                RangeList.Range range = new RangeList.Range();
                range._id = PathConfig.cacheRootDir;
                range.cover = "";
                range.title = "分类";
                range.is_show_hot = 0;
                data.ranges.add(0, range);
            }
            rangeList = data;
            // The loaded list is written into the fragment's arguments under range_tAB before
            // setupPager runs, so the bundle already holds it when the pager is built.
            Bundle bundle = view.getArguments();
            bundle.putSerializable("range_tAB", data);
            view.setArguments(bundle);
            view.setupPager();
        }
        view.hideLoadingDialog();
        logging.core.Logger.debug("xxxgetRankingLst end");

    }

    /**
     * A failed stream never reaches onRangeComplete, so this path hides the dialog itself. The
     * message appears only when no network is available, and rangeList stays null, so the next
     * loadRanking fetches again.
     */
    void onRangeError(Throwable throwable) {
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showError("网络不可用，请检查网络");
        }

        view.hideLoadingDialog();
    }

    final void onRangeComplete() {
        view.hideLoadingDialog();


    }
}
