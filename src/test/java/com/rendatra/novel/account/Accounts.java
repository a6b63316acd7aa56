package com.rendatra.novel.account;

import android.text.TextUtils;
import android.view.View;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.di.AppComponent;
import com.x.mvp.util.Prefs;
import com.x.service.api.BookApi;
import com.x.service.entity.user.UserInfo;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test set-up: logs a phone number in through the app's own API client, as the SMS login does; taps. */
final class Accounts {
    private Accounts() {
    }

    static BookApi api() {
        return ((AppComponent) XApplication.getComponent()).service();
    }

    static String lastCode(String phone) {
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\S+)").matcher(AppRunner.serverLog());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    static UserInfo.User login(String phone) {
        deviceToken();
        api().setBookFlag(phone, 1).toBlocking().first();
        api().fetchUserByAccount(phone, lastCode(phone)).toBlocking().first();
        return api().fetchUser();
    }

    static void deviceToken() {
        // The app gets its device token at start (its start requests renew it a few times); a user
        // logs in once that has settled.
        AppRunner.waitUntil(() -> !TextUtils.isEmpty(
                Prefs.getString(XApplication.getInstance(), "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN")), 15000);
        AppRunner.settle(1500);
    }

    /**
     * Taps a view as a user does, a moment after any earlier tap: ButterKnife's click listeners ignore
     * a tap until the main looper has run once after the previous one, and Robolectric drops that
     * pending re-enable when a test ends.
     */
    static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
