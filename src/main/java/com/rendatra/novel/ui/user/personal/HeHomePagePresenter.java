/*
 * Drives a user's home page. refresh fetches personal data through BookApi, and its success
 * callback shows that data and then starts the topic and comment page requests for the same user.
 * Each request subscribes on the io scheduler, delivers on the Android main thread and is
 * registered with addSubscription, and its result returns through the small Action1 classes to the
 * package-private on… methods. topicPage and commentPage are shared counters: refresh resets both
 * to 1, and each successful load advances only its own counter, so the next call fetches the
 * following page.
 */
package com.rendatra.novel.ui.user.personal;

import com.rendatra.novel.utils.NetworkUtils;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.PersonalData;
import com.x.service.entity.user.UserInfo;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class HeHomePagePresenter extends BasePresenter<HeHomePageActivity> {

    BookApi userService;
    public int topicPage = 1;
    public int topicLimit = 5;
    public int commentPage = 1;
    /**
     * A comments page with fewer entries than this is treated as the last one in onCommentsLoaded.
     */
    public int commentLimit = 10;
    /**
     * Set to true by onCommentsLoaded when a short, empty or null page arrives.
     */
    boolean hasNoMore = false;

    public HeHomePagePresenter(BookApi userService) {
        this.userService = userService;
    }

    public UserInfo.User getUser() {
        return userService.fetchUser();
    }

    public boolean isLoggedIn() {
        return userService.fetchUser() != null;
    }

    public void refresh(String userId) {
        // The counters are reset before the request so that the loads chained from onDataLoaded
        // start at page 1.
        topicPage = 1;
        commentPage = 1;
        addSubscription(userService
                .fetchPersonalData(userId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(HeHomePageLoadAction.create(this, userId), HeHomeNetworkErrorAction.create(this)));
    }

    final void onDataLoaded(String userId, Base<PersonalData> myPersonalData) {
        view.showData(myPersonalData.data);
        loadTopics(userId);
        loadComments(userId);
    }

    void onNetworkError(Throwable throwable) {
        // A toast appears only when no network is available; any other failure just hides the
        // loading indicator.
        boolean available = NetworkUtils.isNetworkAvailable(view.getBaseContext());
        if (!available) {
            view.showToast("网络不可用，请检查网络");
        }
        view.hideLoading();
    }

    public void loadTopics(String userId) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        // Page values are sent as strings; for example topicPage 2 and topicLimit 5 give page=2
        // and limit=5.
        map.put("page", "" + topicPage);
        map.put("limit", "" + topicLimit);

        addSubscription(userService
                .updatePersonalData(map)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(HeHomePageLoadPageAction.create(this), HeHomePageLoadPageErrorAction.create(this)));

    }

    void onTopicsLoaded(Base<PersonalData> myPersonalData) {
        view.hideLoading();
        view.showComments(myPersonalData.data);
        // The counter moves only on success, so after a failed request the next call asks for the
        // same page again.
        topicPage++;
    }

    void onTopicsError(Throwable throwable) {

        Throwable error = throwable;
        if (error instanceof ApiException) {
            view.hideLoading();
            view.showToast(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.hideLoading();
            view.showToast("网络链接失败，请检查下网络设置！");
        }
        logging.core.Logger.debug("throwable = " + error.toString());
    }

    public void loadComments(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("page", "" + commentPage);
        map.put("limit", "" + commentLimit);
        addSubscription(userService
                .updateUserData(map)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(HeHomeCommentsAction.create(this), HeHomeCommentsErrorAction.create(this)));
    }

    void onCommentsLoaded(Base myTopAlData) {
        view.hideLoading();
        //返回数量不足一页时，说明没有更多评论
        if (myTopAlData.data == null || ((PersonalData) myTopAlData.data).topic_comment == null || ((PersonalData) myTopAlData.data).topic_comment.size() < commentLimit) {
            // Example: with commentLimit 10, a page of 7 comments, a null list or null data all
            // reach this line.
            hasNoMore = true;
        }

        // The view is refreshed even when the end was reached or data is null; commentPage then
        // advances, for example from 1 to 2 after the first page.
        view.onCommentsRefresh((PersonalData) myTopAlData.data);
        commentPage++;

    }

    void onCommentsError(Throwable throwable) {
        Throwable error = throwable;
        if (error instanceof ApiException) {
            view.hideLoading();
            view.showToast(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.hideLoading();
            view.showToast("网络链接失败，请检查下网络设置！");
        }
        logging.core.Logger.debug("throwable = " + error.toString());
    }
}
