/*
 * Loads comment data for NewestFragment and sends per-comment actions. NewestLoadSuccessAction and
 * NewestLoadErrorAction route the loadComments reply to onCommentsLoaded or onLoadError. After
 * submitComment, a success goes through LogBookCommentAction to logBookComment and a failure goes
 * through NewestSubmitErrorAction to showNetworkError.
 */
package com.rendatra.novel.ui.comment;

import com.rendatra.novel.utils.NetworkUtils;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.BookNewAndHot;
import com.x.service.entity.CommentUser;

import rx.schedulers.Schedulers;

public class NewestPresenter extends BaseLifecyclePresenter<NewestFragment> {
    BookApi api;

    public NewestPresenter(BookApi api) {
        this.api = api;
    }

    public boolean isLoggedIn() {
        return api.fetchUser() == null?false:true;
    }

    public void loadComments(int sex, String bookId) {
        // Passes the fixed values 15 and 0. The request runs on io and the callbacks on the main
        // thread, which hide the loading dialog on both paths.
        addSubscription(
                this.api.fetchNewAndHotBooks(sex, bookId, 15, 0).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(NewestLoadSuccessAction.create(this), NewestLoadErrorAction.create(this))
        );
    }

    void onCommentsLoaded(Base resultBase) {
        view.hideLoadingDialog();
        // Casts data to BookNewAndHot; a reply of another type throws ClassCastException.
        view.onCommentsLoaded((BookNewAndHot) resultBase.data);
    }

    void onLoadError(Throwable throwable) {

        if (throwable instanceof ApiException) {
            view.hideLoadingDialog();
            view.showError(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.hideLoadingDialog();
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());

    }

    public void submitComment(String bookId, CommentUser commentUser, int type, int position) {
         // Numeric fields become strings by concatenation, so position 3 is sent as "3", and type
         // goes through String.valueOf.
         this.api.postCommentAction(bookId, String.valueOf(type), commentUser.user_id + "", position + "", commentUser.comment_id + "").observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(LogBookCommentAction.getInstance(), NewestSubmitErrorAction.create(this));
    }

    static void logBookComment(Base baseData) {
        // The Base result is ignored: every success posts the same event name with the same fixed
        // payload.
        com.event.bus.EventBus.get().post("BOOK_COMMENT", "1111");
    }

    void showNetworkError(Throwable throwable) {
        view.hideLoadingDialog();
        if (throwable instanceof ApiException) {
            // Unlike onLoadError, this path shows getMessage() rather than getMsg().
            view.showError(throwable.getMessage());
        } else {
            if (!NetworkUtils.isNetworkAvailable(view.getActivity())) {
                view.hideLoadingDialog();
            }
        }
    }
}
