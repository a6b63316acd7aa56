/*
 * Drives the login screen against the server replacement: SMS login, refusal of a short phone
 * number and of a wrong code, a failing third-party login, and phone binding for a third-party
 * account that has no phone yet. SMS codes are read from the server's log through
 * Accounts.lastCode. Each test builds its own LoginActivity and uses its own phone numbers and
 * openids.
 */
package com.rendatra.novel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ad.EventPoster;
import com.rendatra.novel.ad.EventPoster.ChapterLoadEvent;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.login.LoginBindPhoneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Pattern;

@RunWith(AppRunner.class)
public class LoginTest {

    @Test
    public void smsCodeLogsIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppRunner.settle(300);
        EditText phone = activity.findViewById(R.id.phone);
        phone.setText("13800138000");
        Accounts.tap(activity.findViewById(R.id.next));
        Pattern p = Pattern.compile("SMS code for 13800138000: (\\S+)");
        // The code exists only in the server's output, so the test waits for its log line before
        // typing it.
        AppRunner.waitUntil(() -> p.matcher(AppRunner.serverLog()).find(), 15000);
        ((EditText) activity.findViewById(R.id.vcode)).setText(Accounts.lastCode("13800138000"));
        AppRunner.settle(300);
        Accounts.tap(activity.findViewById(R.id.btn_login));
        // Login has succeeded once the client returns a user; after that the screen finishes
        // itself.
        AppRunner.waitUntil(() -> Accounts.api().fetchUser() != null, 15000);
        AppRunner.waitUntil(activity::isFinishing, 5000);
    }

    @Test
    public void wrongCodeAndBadPhoneRefused() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppRunner.settle(300);
        EditText phone = activity.findViewById(R.id.phone);
        phone.setText("12345");
        // Five digits keep the next button disabled, yet performClick still runs its listener,
        // which answers with the toast checked below.
        assertFalse(activity.findViewById(R.id.next).isEnabled());
        Accounts.tap(activity.findViewById(R.id.next));
        assertEquals("请输入正确号码", ShadowToast.getTextOfLatestToast());
        AppRunner.settle(300);
        phone.setText("13900139000");
        Accounts.tap(activity.findViewById(R.id.next));
        // Once a code is logged, the test types one that surely differs from it: 000000, or 111111
        // if the server sent 000000.
        AppRunner.waitUntil(() -> Accounts.lastCode("13900139000") != null, 15000);
        ((EditText) activity.findViewById(R.id.vcode)).setText("000000".equals(Accounts.lastCode("13900139000")) ? "111111" : "000000");
        AppRunner.settle(300);
        Accounts.tap(activity.findViewById(R.id.btn_login));
        AppRunner.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 15000);
        // After the refusal the client holds no user and the screen stays open.
        assertNull(Accounts.api().fetchUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void thirdPartyLoginEndsInFailure() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Accounts.tap(activity.findViewById(R.id.wxLogin));
        AppRunner.settle(300);
        // Third-party login does not complete here; the toast text only has to start with the
        // failure prefix.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("失败："));
        assertNull(Accounts.api().fetchUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unboundThirdPartyUserBindsPhone() {
        // The device token must be in place before the API is called directly.
        Accounts.deviceToken();
        ChapterLoadEvent.ChapterResult result = unboundAccount("wx-open-51");
        // The server reports this openid as not yet bound to a phone.
        assertFalse(Accounts.api().fetchUserInfo(result.code, result.message).toBlocking().first().bind);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View bind = openBindPage(activity, result);
        ((EditText) bind.findViewById(R.id.phone)).setText("13700000051");
        Accounts.tap(bind.findViewById(R.id.getSms));
        AppRunner.waitUntil(() -> Accounts.lastCode("13700000051") != null, 15000);
        ((EditText) bind.findViewById(R.id.sms)).setText(Accounts.lastCode("13700000051"));
        Accounts.tap(bind.findViewById(R.id.bind));
        AppRunner.waitUntil(activity::isFinishing, 15000);
        // Binding logs the user in, with the bound number as tel.
        assertEquals("13700000051", Accounts.api().fetchCurrentUser().toBlocking().first().user.tel);
    }

    /** The bind button goes off again when the phone stops being a valid number. */
    @Test
    public void bindButtonOffForInvalidPhone() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = openBindPage(activity, unboundAccount("wx-open-52"));
        EditText phone = page.findViewById(R.id.phone);
        phone.setText("13700000052");
        ((EditText) page.findViewById(R.id.sms)).setText("123456");
        // An 11-digit phone plus a 6-digit code enables the button, and dropping one digit turns
        // it off again.
        assertTrue(page.findViewById(R.id.bind).isEnabled());
        phone.setText("1370000005");
        assertFalse(page.findViewById(R.id.bind).isEnabled());
    }

    /** What the sign-in SDK hands over for an account with no phone yet, as the login screen sends it. */
    private static ChapterLoadEvent.ChapterResult unboundAccount(String openid) {
        ChapterLoadEvent.ChapterResult result = new ChapterLoadEvent.ChapterResult();
        // The message is a JSON object holding the openid and a nickname.
        result.code = 2;
        result.message = "{\"openid\":\"" + openid + "\",\"nickname\":\"微信书友\"}";
        return result;
    }

    /** Hands the sign-in result to the login screen and returns its phone-binding page. */
    private static View openBindPage(LoginActivity activity, ChapterLoadEvent.ChapterResult result) {
        // The event is posted with type 3. Settling lets the screen receive it and add the binding
        // fragment, which is then looked up with its class name as the tag.
        EventPoster.postChapterLoad(3, result);
        AppRunner.settle(300);
        return activity.getSupportFragmentManager().findFragmentByTag(LoginBindPhoneFragment.class.getName()).getView();
    }
}
