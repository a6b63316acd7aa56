/*
 * Fetches the tag list for TagsFragment, keyed by the fragment's range_type argument, and shows
 * its major entries. loadTags replays the cached tagList when present; otherwise it subscribes to
 * fetchTagList on the io scheduler with delivery on the main thread. TagsOnSuccess, TagsOnError
 * and TagsOnComplete route the outcome to onTagsLoaded, onTagsError and onTagsComplete. Only an ok
 * response is cached, so a failed fetch is tried again on the next loadTags.
 */
package com.rendatra.novel.ui.bookstack;

import com.rendatra.novel.utils.NetworkUtils;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentPresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.TagList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class TagsPresenter extends PullToRefreshRecyclerFragmentPresenter<TagsFragment> {


    BookApi dataService;

    TagList tagList;

    TagsPresenter(BookApi service) {
        dataService = service;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadMore(int currentPosition) {
    }

    void loadTags() {
        // the tag list is fetched once and reused afterwards
        if(tagList!=null)
        {
            // The cached path opens no request and gets no completion callback, so it ends the
            // refresh directly.
            view.showTags(tagList.major);
            view.completeRefresh();
        }
        else {
            logging.core.Logger.debug("xxxgetTagLst begin");
            logging.core.Logger.debug("xxxgetTagLst" + view.getArguments());
            addSubscription(dataService.fetchTagList(view.getArguments().getString("range_type"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(TagsOnSuccess.create(this),TagsOnError.create(this),TagsOnComplete.create(this)));
        }
    }

    void onTagsLoaded(TagList data) {
        logging.core.Logger.debug("xxxgetTagLst end1");

        if (data.ok) {
            tagList = data;
            view.showTags(data.major);
        }
        view.hideLoadingDialog();
        view.completeRefresh();
        logging.core.Logger.debug("xxxgetTagLst end2");
    }

    /**
     * A failed stream never reaches onTagsComplete, so this path must hide the dialog and end the
     * refresh itself. The message appears only when no network is available.
     */
    void onTagsError(Throwable throwable) {
        if (!NetworkUtils.isNetworkAvailable(view.getContext())){
            view.showError("网络不可用，请检查网络");}

        view.hideLoadingDialog();
        view.completeRefresh();
    }

    final void onTagsComplete() {
        view.hideLoadingDialog();
        view.completeRefresh();

    }

}
