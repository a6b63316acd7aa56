/*
 * Loads the hot tag list for CatTabWithPopularFragment and builds tab entries from tabTitles.
 * loadTags either replays the cached tagHotList or subscribes to fetchTagHotList, running the
 * request on the io scheduler and delivering on the Android main thread. TagHotOnSuccess,
 * TagHotOnError and TagHotOnComplete route the outcome to onTagHotLoaded, onTagHotError and
 * onTagHotComplete. Only a response with its ok flag set is cached, so a failed or not-ok fetch
 * makes the next loadTags request again.
 */
package com.rendatra.novel.ui.bookstack;

import com.rendatra.novel.utils.NetworkUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.mvp.tab.TabEntity;
import com.x.service.api.BookApi;
import com.x.service.entity.TagHotList;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CatTabWithPopularPresenter extends BaseLifecyclePresenter<CatTabWithPopularFragment> {

    BookApi dataService;

    /**
     * Null until an ok response arrives; once set, it is never cleared here.
     */
    TagHotList tagHotList;
    /** 默认数据*/
    public String[] tabTitles = {"男生", "女生", "出版"};

    public CatTabWithPopularPresenter(BookApi service) {
        dataService = service;
    }

    void loadTags() {


        // the hot tag list is fetched once and reused afterwards
        if(tagHotList!=null)
        {
            view.showHotCategories(tagHotList);
            view.hideLoadingDialog();
        }
        else {
            logging.core.Logger.debug("xxxgetTagLst begin");
            logging.core.Logger.debug("xxxgetTagLst" + view.getArguments());
            addSubscription(dataService.fetchTagHotList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(TagHotOnSuccess.create(this),TagHotOnError.create(this), TagHotOnComplete.create(this)));
        }
    }

    void onTagHotLoaded(TagHotList data) {
        logging.core.Logger.debug("xxxgetTagLst end1");

        // A response with ok false is neither shown nor cached, but the loading dialog is still
        // hidden.
        if (data.ok) {
        this.tagHotList = data;
         view.showHotCategories(tagHotList);
        }
        view.hideLoadingDialog();
        logging.core.Logger.debug("xxxgetTagLst end2");
    }

    /**
     * An Rx stream ends with either an error or a completion, never both, so this path must hide
     * the dialog itself. The message is shown only when no network is available; any other failure
     * just hides the dialog.
     */
    void onTagHotError(Throwable throwable) {
        if (!NetworkUtils.isNetworkAvailable(view.getContext())){
            view.showError("网络不可用，请检查网络");}

        view.hideLoadingDialog();
    }

    final void onTagHotComplete() {
        view.hideLoadingDialog();


    }


    /**
     * Builds one TabEntity per title, in order, with both numeric arguments 0. The three default
     * titles give three entries.
     */
    public ArrayList<CustomTabEntity> getTabEntities() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0,0));
        }
        return tabEntities;
    }

}
