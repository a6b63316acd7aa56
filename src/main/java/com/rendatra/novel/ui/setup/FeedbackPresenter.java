/*
 * Sends user feedback through BookApi. submitFeedback checks the optional contact against email,
 * phone and QQ-number patterns, then shows a loading dialog and posts the feedback on the io
 * scheduler. The result goes to onFeedbackSuccess or onFeedbackError on the main thread, and both
 * handlers close the dialog.
 */
package com.rendatra.novel.ui.setup;

import android.text.TextUtils;

import com.rendatra.novel.utils.NetworkUtils;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class FeedbackPresenter extends BasePresenter<FeedbackActivity> {

    BookApi service;

    FeedbackPresenter(BookApi service) {
        this.service = service;
    }

    public void submitFeedback(String categoryName, String content, String contact) {

        // An empty contact is accepted. A non-empty one must match at least one pattern:
        // "13812345678" passes as a phone, while "abc" fails all three and stops here with a
        // message.
        if (!TextUtils.isEmpty(contact) && !isEmail(contact) && !isPhone(contact) && !isQqNumber(contact)) {
            view.showMessage("请输入正确的联系方式");
            return;
        }
        view.showLoadingDialog();
        addSubscription(service.postVoteAction(categoryName, content, contact)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::onFeedbackSuccess, this::onFeedbackError));
    }


    private void onFeedbackSuccess(Base response) {
        view.hideLoadingDialog();
        view.showMessage("谢谢您的反馈");
        view.finish();
    }

    private void onFeedbackError(Throwable throwable) {
        view.hideLoadingDialog();
        // With no network, a fixed message replaces the throwable's own text.
        if (!NetworkUtils.isNetworkAvailable(view.getBaseContext())) {
            view.showMessage("网络不可用，请检查网络");
        } else {
            view.showMessage(throwable.getMessage());
        }
    }

    public static boolean isEmail(String email) {

        if (email == null || "".equals(email))
            return false;
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";// 复杂匹配
        return email.matches(regex);
    }

    public static boolean isPhone(String phone) {

        if (phone == null || "".equals(phone))
            return false;
        // Eleven digits starting with 1, with the second digit from the bracketed set; for example
        // "13812345678" matches and "12812345678" does not.
        String regex = "^1[3|4|5|8][0-9]\\d{8}$";// 复杂匹配
        return phone.matches(regex);
    }

    public static boolean isQqNumber(String qqNumber) {
        // Accepts 5 to 15 digits with no leading zero, so "12345" passes and "01234" fails. Null
        // is not handled here, but submitFeedback only calls this after TextUtils.isEmpty has
        // ruled null out.
        String regex = "[1-9][0-9]{4,14}";
        return qqNumber.matches(regex);
    }
}
