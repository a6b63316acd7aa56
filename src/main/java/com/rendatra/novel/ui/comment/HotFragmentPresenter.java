/*
 * Presents the hot-book list of a fragment and posts comment actions from it. Requests run on the
 * io scheduler with results observed on the main thread; book loading is registered with
 * addSubscription and reaches onHotBooksLoaded or onHotBooksError through SuccessAction and
 * FailureAction, while comment actions go through ResultAction and HotFragmentErrorAction.
 * Connectivity is read through view.getContext(), so the fragment's view field must be set before
 * any request.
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

public class HotFragmentPresenter extends BaseLifecyclePresenter<HotFragment> {
    BookApi apiService;

    public HotFragmentPresenter(BookApi apiService) {
        this.apiService = apiService;
    }
    public boolean isLoggedIn(){
        return apiService.fetchUser() != null;
    }

    public void loadHotBooks(int offset,String catId) {
        // -1 means there is no network connection
        if (NetworkUtils.getNetworkType(view.getContext()) == -1) {
            view.showToast("请连接网络");
            return;
        }
        // Page size 15 and the last argument 1 are fixed here; only offset and catId come from the
        // caller.
        addSubscription(apiService.fetchNewAndHotBooks(offset,catId,15,1)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                        SuccessAction.create(this),
                        FailureAction.create(this)
                ));
    }

    void onHotBooksLoaded(Base base) {
        // Unchecked cast of the response data to BookNewAndHot.
        view.onBookLoaded((BookNewAndHot) base.data);
    }

    /**
     * Both branches hide the loading dialog; only an ApiException shows an error text, and every
     * failure is logged.
     */
    void onHotBooksError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            view.hideLoadingDialog();
            view.showError(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.hideLoadingDialog();
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }

    public void postReply(String id, CommentUser comment_user, int actionType, int type) {
        if (NetworkUtils.getNetworkType(view.getContext()) == -1) {
            view.showToast("请连接网络");
            return;
        }

        // The target id is comment_user.comment_id whatever type is passed, so a null comment_user
        // throws NullPointerException.
        apiService.postCommentAction(id, actionType + "", comment_user.user_id + "", type + "", "" + comment_user.comment_id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(ResultAction.getInstance(), HotFragmentErrorAction.create(this));
    }

    /**
     * Static and stateless: the response is ignored and only the BOOK_COMMENT event is posted.
     */
    static void onReplyTracked(Base base) {
        com.event.bus.EventBus.get().post("BOOK_COMMENT", "1111");
    }

    /**
     * Hides the dialog first; an ApiException shows its getMessage text, and other errors show no
     * message.
     */
    void onReplyError(Throwable throwable) {
        view.hideLoadingDialog();
        if (throwable instanceof ApiException) {
            view.showError(throwable.getMessage());
        } else {
            if (!NetworkUtils.isNetworkAvailable(view.getActivity())) {
                view.hideLoadingDialog();
            }
        }
    }
}
