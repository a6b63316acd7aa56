/*
 * Opens each in-app web screen inside Robolectric and checks which URL its WebView loads and how
 * the JavaScript bridge registered as falcon behaves. A tap or direct call starts the screen.
 * loaded() then takes the started intent, builds the activity and reads the last URL its first
 * WebView loaded, which the test compares with the base URL from a system property. Bridge objects
 * are taken from the WebView's shadow and called as page scripts would, once from a separate
 * thread. Side effects are read from Robolectric shadows: started intents, popup windows and
 * DownloadManager requests.
 */
package com.rendatra.novel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.setup.SettingActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.oldscore.PointActivity;
import com.rendatra.novel.utils.ApkDownloader;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.rendatra.novel.utils.appbrowser.ExchangeCoinWebActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActivity;
import com.x.mvp.appbrowser.AppBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;

/** Each web page opens its URL on the server that the setting novel.api.base names. */
@RunWith(AppRunner.class)
public class WebPagesTest {

    /**
     * Expected URLs are formed by appending a path directly to this value.
     */
    static String base() {
        return System.getProperty("novel.api.base");
    }

    /**
     * Depth-first: returns the first WebView found under v in child order, or null when there is
     * none.
     */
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
        // The start may be recorded on the activity or, when the screen is started through the
        // application context, on the application; the activity is checked first.
        Intent next = shadowOf(started).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The screen is built from the started intent so it sees the same extras.
        Activity page = Robolectric.buildActivity(expected, next).setup().get();
        AppRunner.settle(300);
        // Returns the last URL loaded into the page's first WebView after a 300 settle.
        return shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl();
    }

    @Test
    public void privacyPageFromSettings() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Accounts.tap(settings.findViewById(R.id.llPrivacy));
        String url = loaded(settings, CurrencyWebActivity.class);
        // The URL doubles as the assertion message, so a failure shows what was loaded.
        assertTrue(url, url.startsWith(base() + "privacy_protocol.html"));
    }

    @Test
    public void agreementPageFromLogin() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Accounts.tap(login.findViewById(R.id.gotoAgree));
        // From login, the agreement opens in AppBrowserActivity, not in one of the app's own web
        // screens.
        String url = loaded(login, AppBrowserActivity.class);
        assertTrue(url, url.startsWith(base() + "user_agreement.html"));
    }

    /** The invite page answers shareBack with the code it was opened with and opens the screens openActivity names. */
    @Test
    public void invitePageAnswersItsCodeAndOpensScreens() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.startInviteByCode(host, "CAT1001");
        // peek leaves the intent queued, so the next line can still take it to build the page.
        assertTrue(shadowOf(host).peekNextStartedActivity().getStringExtra("url").startsWith("https://"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = webView(page.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(base() + "active_all/integral_v1/inviteFriend.html?token="));
        // The bridge registered under the name falcon is the one the page's script calls.
        WebViewActivity.FalconJsBridge falcon = (WebViewActivity.FalconJsBridge) shadowOf(web).getJavascriptInterface("falcon");
        // With an empty argument, shareBack must return the code the page was started with.
        assertEquals("CAT1001", falcon.shareBack(""));
        // Paired by index: target "0" opens LoginActivity, "1" and "2" MainActivity, "5"
        // CurrencyWebActivity.
        String[] targets = {"0", "1", "2", "5"};
        Class<?>[] opened = {LoginActivity.class, MainActivity.class, MainActivity.class, CurrencyWebActivity.class};
        for (int i = 0; i < targets.length; i++) {
            falcon.openActivity(targets[i]);
            // Each call's start is taken off the queue, so the next iteration sees only its own.
            assertEquals(opened[i].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** In the points shop, cash goods open the cash-out page, other goods their page on the server. */
    @Test
    public void pointsShopGoodsOpenTheirPages() throws Exception {
        Accounts.login("13700000041");
        PointActivity shop = Robolectric.buildActivity(PointActivity.class).setup().get();
        // The 1元提现 row must open ExchangeCoinWebActivity at goods/g4; the 1天免广告 row opens
        // CurrencyWebActivity at goods/g1.
        tapGoods(shop, "1元提现");
        String cash = loaded(shop, ExchangeCoinWebActivity.class);
        assertTrue(cash, cash.startsWith(base() + "page/goods/g4?token="));
        tapGoods(shop, "1天免广告");
        String goods = loaded(shop, CurrencyWebActivity.class);
        assertTrue(goods, goods.startsWith(base() + "page/goods/g1?token="));
        // Fetches the goods page itself; the \A delimiter makes next() return the whole body, so
        // the goods name can be searched in it.
        try (Scanner page = new Scanner(new URL(goods).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("1天免广告"));
        }
    }

    /** Taps the goods row that shows name, once the shop has listed it. */
    static void tapGoods(PointActivity shop, String name) {
        RecyclerView list = shop.getRecyclerView();
        // Polls because rows appear only after the shop's list loads; the row is looked up again
        // for the tap.
        AppRunner.waitUntil(() -> row(list, name) != null, 15000);
        Accounts.tap(row(list, name));
    }

    static View row(RecyclerView list, String name) {
        // Only rows currently laid out as children are searched; the dec text must equal name
        // exactly, and rows without a dec view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView dec = list.getChildAt(i).findViewById(R.id.dec);
            if (dec != null && name.equals(dec.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** A coin page opened logged out shares without crashing, and a login reloads it with the new token, once. */
    @Test
    public void coinPageSharesLoggedOutAndReloadsWithTheNewToken() {
        Accounts.deviceToken();
        Intent intent = new Intent().putExtra("url", base() + "page/goods/g1").putExtra("title", "1天免广告");
        CurrencyWebActivity page = Robolectric.buildActivity(CurrencyWebActivity.class, intent).setup().get();
        WebView web = webView(page.getWindow().getDecorView());
        ((CurrencyWebActivity.FalconBridge) shadowOf(web).getJavascriptInterface("falcon")).shareExec("weixin");
        // shareExec ran while no user was logged in; the page must still be open afterwards.
        AppRunner.settle(300);
        assertFalse(page.isFinishing());
        // Logging in while the page is open must make it reload with the new token placed right
        // after ?token= in the URL.
        String token = Accounts.login("13700000042").token;
        AppRunner.settle(300);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(base() + "page/goods/g1?token=" + token + "&"));
        // Counts occurrences of token=: split with limit -1 keeps trailing empty parts, so
        // "…g1?token=t&x=1" gives 2 pieces and a count of 1; a URL carrying a second token counts
        // 2.
        assertEquals(url, 1, url.split("token=", -1).length - 1);
    }

    /** The coin page's script opens the share window from the bridge's own thread. */
    @Test
    public void coinPageShareWindowOpensFromTheBridgeThread() throws Exception {
        Intent intent = new Intent().putExtra("url", base() + "page/goods/g4").putExtra("title", "1元提现");
        ExchangeCoinWebActivity page = Robolectric.buildActivity(ExchangeCoinWebActivity.class, intent).setup().get();
        WebView web = webView(page.getWindow().getDecorView());
        ExchangeCoinWebActivity.FalconBridge falcon = (ExchangeCoinWebActivity.FalconBridge) shadowOf(web).getJavascriptInterface("falcon");
        // One-element array so the lambda can store the failure; the handler records any exception
        // thrown on the bridge thread.
        Throwable[] failure = new Throwable[1];
        // JavaScript interface calls arrive off the main thread, so showShareWindow is called from
        // a new thread here.
        Thread bridge = new Thread(falcon::showShareWindow);
        bridge.setUncaughtExceptionHandler((t, e) -> failure[0] = e);
        bridge.start();
        // join waits for the call; settle then runs work it posted to the main thread before the
        // popup is checked.
        bridge.join();
        AppRunner.settle(300);
        assertEquals(null, failure[0]);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** A page's game download runs while the screen shows the host it opened, not after a navigation to another host. */
    @Test
    public void gameDownloadOnlyFromTheOpenedPagesHost() throws Exception {
        // The downloader is held in a static field named instance, which would otherwise keep the
        // one built for an earlier test.
        Field downloader = ApkDownloader.class.getDeclaredField("instance");
        downloader.setAccessible(true);
        downloader.set(null, null); // made afresh for this test's application
        Intent intent = new Intent().putExtra("url", base() + "page/goods/g1").putExtra("title", "1天免广告");
        CurrencyWebActivity page = Robolectric.buildActivity(CurrencyWebActivity.class, intent).setup().get();
        WebView web = webView(page.getWindow().getDecorView());
        CurrencyWebActivity.FalconBridge falcon = (CurrencyWebActivity.FalconBridge) shadowOf(web).getJavascriptInterface("falcon");
        // Requests are counted on the shadow of the application's DownloadManager.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        falcon.downloadGame(base() + "game.apk");
        AppRunner.settle(300);
        // A download from the host the page was opened on is queued: one request.
        assertEquals(1, downloads.getRequestCount());
        // After the WebView navigates to another host, a download from that host must not add a
        // request; the count stays 1.
        web.loadUrl("http://game.example/page");
        falcon.downloadGame("http://game.example/game.apk");
        AppRunner.settle(300);
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void actionPageAfterLogin() {
        // BACK_UI 4 with a url tells LoginActivity where to go after login; handleBackUi is called
        // directly instead of completing a login.
        Intent intent = new Intent().putExtra("BACK_UI", 4).putExtra("url", "http://m.reader.example/page/activity");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.handleBackUi();
        String url = loaded(login, WebViewActionActivity.class);
        // The page keeps the page/activity path from the url extra, but the loaded URL must begin
        // with base() and carry a token.
        assertTrue(url, url.startsWith(base() + "page/activity?token="));
    }
}
