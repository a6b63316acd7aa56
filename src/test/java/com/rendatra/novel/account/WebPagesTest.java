package com.rendatra.novel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.setup.SettingActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.rendatra.novel.utils.appbrowser.ExchangeCoinWebActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActivity;
import com.x.mvp.appbrowser.AppBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Each web page opens its URL on the server that the setting novel.api.base names. */
@RunWith(AppRunner.class)
public class WebPagesTest {

    static String base() {
        return System.getProperty("novel.api.base");
    }

    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    static String loaded(Activity started, Class<? extends Activity> expected) {
        Intent next = shadowOf(started).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(expected, next).setup().get();
        AppRunner.settle(300);
        return shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl();
    }

    @Test
    public void privacyPageFromSettings() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Accounts.tap(settings.findViewById(R.id.llPrivacy));
        String url = loaded(settings, CurrencyWebActivity.class);
        assertTrue(url, url.startsWith(base() + "privacy_protocol.html"));
    }

    @Test
    public void agreementPageFromLogin() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Accounts.tap(login.findViewById(R.id.gotoAgree));
        String url = loaded(login, AppBrowserActivity.class);
        assertTrue(url, url.startsWith(base() + "user_agreement.html"));
    }

    @Test
    public void invitePage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.startInviteByCode(host, "CAT1001");
        String url = loaded(host, WebViewActivity.class);
        assertTrue(url, url.startsWith(base() + "active_all/integral_v1/inviteFriend.html?token="));
    }

    @Test
    public void exchangeCoinPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExchangeCoinWebActivity.start(host, "http://m.reader.example/page/cash?", "金币提现", "g1", "13700000041", "1");
        String url = loaded(host, ExchangeCoinWebActivity.class);
        assertTrue(url, url.startsWith(base() + "page/cash?"));
    }

    @Test
    public void actionPageAfterLogin() {
        Intent intent = new Intent().putExtra("BACK_UI", 4).putExtra("url", "http://m.reader.example/page/activity");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.handleBackUi();
        String url = loaded(login, WebViewActionActivity.class);
        assertTrue(url, url.startsWith(base() + "page/activity?token="));
    }
}
