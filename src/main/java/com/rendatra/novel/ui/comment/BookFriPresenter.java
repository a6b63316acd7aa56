/*
 * Loads a book's readers list for BookFriFragment and exposes the current user. loadBookFriends
 * first checks the network type, and then BookFriLoadSuccessAction and BookFriLoadErrorAction
 * route the reply to onBookFriendsLoaded or onLoadError on the main thread.
 */
package com.rendatra.novel.ui.comment;

import com.rendatra.novel.utils.NetworkUtils;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.BookFriend;
import com.x.service.entity.user.UserInfo;

import rx.schedulers.Schedulers;

public class BookFriPresenter extends BaseLifecyclePresenter<BookFriFragment> {
    BookApi api;

    public BookFriPresenter(BookApi api) {
        this.api = api;
    }

    public boolean hasLogin() {
        // Logged in means fetchUser returned non-null, so getUser can return null.
        return this.api.fetchUser() != null;
    }

    public UserInfo.User getUser() {
        return this.api.fetchUser();
    }

    public void loadBookFriends(int sex, String bookId) {
        // A network type of -1 skips the request and only shows a toast.
        if(NetworkUtils.getNetworkType(view.getContext()) == -1){
            view.showToast("请连接网络");
        }else{
            addSubscription(
                    this.api.fetchBookFriends(sex, bookId,  15).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(BookFriLoadSuccessAction.create(this), BookFriLoadErrorAction.create(this))
            );
        }
    }

    void onBookFriendsLoaded(Base resultBase) {
        // Casts data to BookFriend; a reply carrying another type throws ClassCastException.
        view.onFriendsLoaded((BookFriend) resultBase.data);
    }

    void onLoadError(Throwable throwable) {

        if (throwable instanceof ApiException) {
            // An ApiException shows its message without hiding the loading dialog, while any other
            // error only hides the dialog.
            view.showError(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.hideLoadingDialog();
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());

    }
}
