/*
 * Presenter for the discovery tab. loadData fetches the home book city on an IO thread and hands
 * the result to the fragment on the main thread. openVideo requests a reward video, and a verified
 * reward is reported back through the book API. Login status depends only on whether the API
 * returns a user. Rx subscriptions go through addSubscription, and the video manager is kept in a
 * field so the listener's callbacks can reach it.
 */
package com.rendatra.novel.ui.recommend;

import android.widget.Toast;

import com.rendatra.novel.ad.ChannelConfig;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.DeviceUtils;
import com.ly.adpoymer.interfaces.VideoListener;
import com.ly.adpoymer.manager.VideoManager;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.user.UserInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Discovery tab: loads the home sections and runs the in-app entries (sign task, reward video).
 */
public class FoundPresenter extends BaseLifecyclePresenter<FoundFragment> {
    BookApi bookApi;
    private VideoManager videoManager;

    public FoundPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /** sex: 1 male, 2 female, anything else press, as the book city does. */
    public void loadData(int sex) {
        addSubscription(bookApi.fetchHomeBookCity(sex == 1 ? "male" : sex == 2 ? "female" : "press")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The refresh stops on every outcome, including a null response and a failure,
                    // so the indicator is always cleared; data is set only when it is present.
                    view.stopRefresh();
                    if (response != null && response.data != null) {
                        view.setData(response.data);
                    }
                }, error -> view.stopRefresh()));
    }

    public boolean isLogin() {
        // Logged in means only that the API currently returns a user object.
        return bookApi.fetchUser() != null;
    }

    /** Invite-friends page, the same page the other screens open for entry 7. */
    public String getWebUrl() {
        return "https://m.reader.example/active_all/integral_v1/inviteFriend.html";
    }

    public void openLinkPage() {
        SignScoreTaskActivity.start(view.getContext());
    }

    /** Requests a reward video; a verified reward is reported like on the other screens. */
    public void openVideo() {
        UserInfo.User user = bookApi.fetchUser();
        videoManager = VideoManager.getInstance(view.getContext());
        // A missing user is sent as an empty id.
        videoManager.request(view.getContext(), ChannelConfig.getInstance().getVideoAdId(), "jifen", user != null ? user.id : "", 2, 30, new VideoListener() {
            @Override
            public void onRewardVideoCached() {
                // Once the video is cached it is shown only if the manager reports it ready;
                // otherwise a short toast appears and the request is not retried.
                if (videoManager.isReady()) {
                    videoManager.showAd();
                } else {
                    Toast.makeText(view.getContext(), "加载未完成", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // Unverified rewards are dropped without any report.
                if (!rewardVerify) {
                    return;
                }
                // The user is read again at reward time, and the device id is used when there is
                // none, so logged-out viewers are still reported; the result and any error are
                // ignored.
                UserInfo.User current = bookApi.fetchUser();
                addSubscription(bookApi.fetchSeeVideoEnd(current != null ? current.id : DeviceUtils.getDeviceId(view.getContext()), "jifen", "")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> { }, error -> { }));
            }

            @Override
            public void onAdFailed(String message) {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdClick() {
            }
        });
    }
}
