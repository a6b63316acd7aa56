/*
 * Presenter for the comment-list screen. It supplies the tab titles and tab entities, reports
 * login state from api.fetchUser(), and loads one book's detail. loadBookDetail opens a loading
 * dialog and starts the request, and BookDetailSuccessAction or BookDetailErrorAction routes the
 * reply back to onBookDetailLoaded or onBookDetailError. Both of those close the dialog.
 */
package com.rendatra.novel.ui.comment;

import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.tab.TabEntity;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.BookDetail;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

public class BookCommentListPresenter extends BasePresenter<BookCommentListActivity> {
    /**
     * Set only by onBookDetailLoaded, so it stays null until the first detail arrives.
     */
    BookDetail bookDetail;
    /**
     * The array order is the tab order, and createTabs builds one tab per entry.
     */
    private String[] tabTitles = {"最新评论", "热门评论", "看过的书友"};
    BookApi api;
    public BookCommentListPresenter(BookApi api) {
        this.api = api;
    }

    public boolean hasLogin() {
        return this.api.fetchUser() != null;
    }

    public ArrayList<com.flyco.tablayout.listener.CustomTabEntity> createTabs() {
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabs = new ArrayList<>();

        for(int i = 0; i < this.tabTitles.length; ++i) {
            tabs.add(new TabEntity(this.tabTitles[i], 0, 0));
        }

        return tabs;
    }

    /**
     * Returns the field's own array, not a copy, so a caller's change to an element also changes
     * later createTabs output.
     */
    public String[] getTabTitles() {
        return this.tabTitles;
    }

    void loadBookDetail(String bookId) {
        // With no attached view the call does nothing: no dialog is shown and no request is made.
        if (this.view != null) {
            this.view.showLoadingDialog();
            // The fetch runs on the io scheduler and both callbacks run on the Android main
            // thread, where they update the view.
            addSubscription(
                    this.api.fetchBookDetail(bookId).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(BookDetailSuccessAction.create(this), BookDetailErrorAction.create(this))
            );
        }
    }

    void onBookDetailLoaded(BookDetail detail) {
        view.hideLoadingDialog();
        this.bookDetail = detail;
        view.showBookInfo(detail);
    }

    void onBookDetailError(Throwable throwable) {

        if (throwable instanceof ApiException) {
            view.hideLoadingDialog();
            view.showMessage(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.hideLoadingDialog();
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());

    }
}
