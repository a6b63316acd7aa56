/*
 * Row holder on the recommend page that shows a recommend type's nav_list through its adapter and
 * turns taps on those entries into navigation. bind fills the adapter and registers this holder as
 * the click callback, so onItemClick receives each tapped BookCityBanner.Nav. Built-in entries
 * open screens, check login first, or start the sign-score request; that request runs on the IO
 * scheduler, reports on the main thread and is kept in one CompositeSubscription. The result
 * handlers open either the task screen or the login screen using the recycler view's context.
 */
package com.rendatra.novel.ui.recommend;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.di.AppComponent;
import com.rendatra.novel.ui.bookstack.BillActivity;
import com.rendatra.novel.ui.bookstack.CatTabActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.x.mvp.MVPApplication;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.util.IntentUtils;
import com.x.mvp.util.Prefs;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.ADConfig;
import com.x.service.entity.Base;
import com.x.service.entity.RecommendTypeList;
import com.x.service.entity.user.BookCityBanner;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FourTabHolder extends RecommendTypeHolder implements BaseRecyclerAdapter.OnItemClickCallback {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Taken from the application component when the holder is constructed; used for both the login
     * check and the sign request.
     */
    BookApi userService = ((AppComponent) MVPApplication.getComponent()).service();
    FourTabAdpter adapter;
    rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    ADConfig adConfig = XApplication.getInstance().getAdConfig();

    @Override
    public void bindData(Object data) {
        bind((RecommendTypeList.RecommendType) data);
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // Unchecked cast: every item the adapter delivers must be a BookCityBanner.Nav.
        BookCityBanner.Nav nav = (BookCityBanner.Nav) data;
        // type "1": built-in entry picked by configure_id; type "2": web page
        if (nav.type.equals("1")) {
            switch (nav.configure_id) {
                case "1":
                    CatTabActivity.start(view.getContext());
                    break;
                case "2":
                    BillActivity.start(view.getContext());
                    break;
                case "3":
                    requestSignScoreTask();
                    break;
                case "4":
                    // Without a user the login screen opens instead of the page.
                    if (isLoggedIn()) {
                        // The stored token is appended to the page address as a query parameter.
                        String token = Prefs.getString(view.getContext(), "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                        view.getContext().startActivity(new Intent(view.getContext(), CurrencyWebActivity.class)
                                .putExtra("url", "https://api.reader.example/Public/view/apph5/#/MyIntegral?token=" + token)
                                .putExtra("title", "我的金币")
                        );
                    } else {
                        LoginActivity.start(view.getContext());
                    }
                    break;
                case "5":
                    // Records the click with a fixed label before the URL opens.
                    BaiduStatLogger.logGameCenterClick(view.getContext(), "书城");
                    // The game centre's address is the app's ad config, read when the holder is made.
                    IntentUtils.openUrl(view.getContext(), adConfig.entUrl);
                    break;
                // Unknown configure_id values do nothing.
                default:

                    break;
            }
        } else if (nav.type.equals("2")) {
            // Web entry: the page gets the link, the share copy when present, and a share flag
            // that is true only when is_share is 1; types other than 1 and 2 are ignored.
            Intent intent = new Intent();
            intent.putExtra("url", nav.link_url);
            if (nav.activity_list != null) {
                intent.putExtra("sharecopy", nav.activity_list);
            }
            intent.putExtra("iscanshare", nav.is_share == 1);
            intent.setClass(view.getContext(), WebViewActionActivity.class);
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public void bind(RecommendTypeList.RecommendType data) {
        // The base holder binds first, then the adapter's items become this type's nav_list.
        super.bind(data);
        adapter.setItems(data.nav_list);
        adapter.setOnItemClickCallback(this);
    }


    public boolean isLoggedIn() {
        // Logged in means fetchUser returned a non-null user.
        return userService.fetchUser() != null;
    }

    public void addSubscription(Subscription s) {
        // Kept in one CompositeSubscription so a single unsubscribe on it cancels every request
        // together.
        subscriptions.add(s);
    }

    /**
     * 签到积分任务
     **/

    public void requestSignScoreTask() {

        // The call runs on the IO scheduler and delivers on the main thread, so both handlers can
        // start activities directly.
        addSubscription(userService.postSimpleAction().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::onSignSuccess, this::onSignError));
    }

    /**
     * 签到成功
     **/

    void onSignSuccess(Base base) {

        // The callback gets no view, so the recycler view supplies the context.
        SignScoreTaskActivity.start(recyclerview.getContext());

    }


    void onSignError(Throwable throwable) {

        // Only ApiException codes are acted on: 6 calls LoginActivity.startWithBackUi with 1, and
        // 1 opens the task screen as success does; any other error is dropped with no feedback.
        if (throwable instanceof ApiException) {
            if (((ApiException) throwable).getCode() == 6) {
                LoginActivity.startWithBackUi(recyclerview.getContext(), 1);
            }
            if (((ApiException) throwable).getCode() == 1) {

                SignScoreTaskActivity.start(recyclerview.getContext());
            }
        }
    }


}
