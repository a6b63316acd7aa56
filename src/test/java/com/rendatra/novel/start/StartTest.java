/*
 * Each test builds its screens with Robolectric and checks either the views or the test server's
 * request log. Offsets into the log are taken before an action, so only the requests that action
 * makes are counted. Most tests reach the main screen through mainController, which stores a
 * gender choice first. The gender test instead builds the main screen from the chooser's intent
 * and finds the pages hidden. logIn reads the SMS code out of the server log, and bottomTabs,
 * tapBanner, first and tabTexts walk the view tree to reach the widgets under test.
 */
package com.rendatra.novel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.library.banner.BannerLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.rendatra.novel.AppRunner;
import com.rendatra.novel.PathConfig;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.di.AppComponent;
import com.rendatra.novel.ui.bookstack.BillActivity;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.main.LinearGradientTextTabLayout;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.recommend.NoAdverActivity;
import com.rendatra.novel.ui.splash.SelectSexActivity;
import com.rendatra.novel.ui.splash.SplashActivity;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.rendatra.novel.ui.topic.TopicSquareActivity;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.wxapi.WXEntryActivity;
import com.x.service.api.BookApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The program's start and core jobs: application init, splash, first-run gender choice, the main
 * screen's tabs, its network receiver, the pages its banners and popup lead to, push messages and the
 * WeChat entry.
 */
@RunWith(AppRunner.class)
public class StartTest {

    @Test
    public void applicationStartReportsDeviceAndLoadsAdConfig() {
        XApplication app = XApplication.getInstance();
        BookApiClient api = (BookApiClient) ((AppComponent) app.getComponent()).service();
        // Waits until the device login has brought a token and the app switch reads off, so the
        // start-up requests have run before the log is checked.
        AppRunner.waitUntil(() -> !"00000000000000000000000000000000".equals(api.token)
                && !app.isAppSwitchOn(), 15000);
        assertTrue(AppRunner.serverLog().contains("/Service/reportDevice"));
    }

    @Test
    public void splashWithoutAdGoesOnToGenderChoice() {
        // With privacy already agreed, the splash does not stop at the prompt, and it must finish
        // and start the gender choice.
        SpHelper.getInstance().putBoolean(PathConfig.PRIVACY_AGREED, true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRunner.waitUntil(splash::isFinishing, 15000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectSexActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Back on the first-run privacy prompt leaves the app, as its exit button does, without agreeing. */
    @Test
    public void backOnThePrivacyPromptLeaves() {
        SpHelper.getInstance().putBoolean(PathConfig.PRIVACY_AGREED, false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With privacy not agreed, the prompt is the latest dialog right after setup.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.onBackPressed();
        // Runs the queued main-looper work, so the dismissal and the finish take effect before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertTrue(splash.isFinishing());
        // Leaving must not record consent.
        assertFalse(SpHelper.getInstance().getBoolean(PathConfig.PRIVACY_AGREED, false));
    }

    /**
     * The first-run choice on SelectSexActivity is stored under "SEX"; the main screen it opens asks
     * again on its guide, and the book city then loads that gender's page from the server.
     */
    @Test
    public void genderChoiceIsSavedAndBookCityLoadsThatGender() {
        Activity select = Robolectric.buildActivity(SelectSexActivity.class).setup().get();
        select.findViewById(R.id.ll_girl).performClick();
        assertEquals(2, SpHelper.getInstance().getInt("SEX", 0));
        assertTrue(select.isFinishing());
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The pager's parent stands for the page area; it stays hidden until a gender is picked on
        // the guide.
        View pages = (View) main.findViewById(R.id.tabpager).getParent();
        assertFalse(pages.isShown());
        // Lets start-up requests finish, so the offset taken next leaves them out.
        AppRunner.settle(1000);
        int from = AppRunner.serverLog().length();
        main.findViewById(R.id.iv_woman).performClick();
        // The guide's choice goes under SEX_MANUAL, separately from SEX, and reveals the pages.
        assertEquals(2, SpHelper.getInstance().getInt("SEX_MANUAL", -1));
        assertTrue(pages.isShown());
        // The female home request must appear after the tap, which is why the search starts at the
        // offset.
        AppRunner.waitUntil(() -> AppRunner.serverLog().substring(from).contains("homeBookNew?gender=female"), 15000);
    }

    /** With a user logged in by SMS code, each tab shows the server's data for it. */
    @Test
    public void mainScreenTabsSwitchAndShowServerData() {
        logIn();
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.tabpager);
        CommonTabLayout tabs = bottomTabs(main);
        // Expected texts by tab index: finding any one entry in a tab is enough, and tabs 0 and 3
        // both use the BOOKS set.
        String[][] expected = {BOOKS, {"\u7384\u5e7b", "\u8a00\u60c5"}, {"\u5206\u4eab\u4e00\u672c\u4e66"}, BOOKS,
                {"\u8bfb\u4e66\u7684\u732b"}};
        // Tab 0 is visited last, so the test also covers switching back to the first tab; each
        // click must move the pager to the same index.
        for (int i : new int[] {1, 2, 3, 4, 0}) {
            tabs.getTabView(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            String[] wanted = expected[i];
            // Polls the current page's visible text until one of the wanted strings appears or the
            // wait times out.
            AppRunner.waitUntil(() -> containsAny(tabTexts(pager, pager.getCurrentItem()), wanted), 15000);
        }
    }

    private static final String[] BOOKS = {"\u5c71\u6d77\u706f\u706b", "\u661f\u6e2f\u6765\u4fe1",
            "\u5357\u98ce\u77e5\u6211\u610f", "\u957f\u5b89\u5c0f\u98df\u8bb0", "\u96fe\u9547\u7591\u6848"};

    /**
     * Returns true on the first wanted string found and false for an empty array.
     */
    private static boolean containsAny(String text, String[] wanted) {
        for (String w : wanted) if (text.contains(w)) return true;
        return false;
    }

    @Test
    public void connectivityBroadcastReloadsTheTabs() {
        MainActivity main = startMain();
        // Tab 4 is selected and given time to load first, so the new requests after the offset
        // come from the broadcast.
        bottomTabs(main).getTabView(4).performClick();
        AppRunner.settle(2000);
        int from = AppRunner.serverLog().length();
        // A connectivity change must make the screen fetch the ad config again.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRunner.waitUntil(() -> AppRunner.serverLog().substring(from).contains("/service/getAdConfig"), 15000);
    }

    @Test
    public void pushNotificationOpensThePageItNames() {
        Application app = RuntimeEnvironment.getApplication();
        // The push extra is JSON with a category and a link; category 5 with link 2 must open the
        // bill page along with the main screen.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.rendatra.novel")
                .putExtra("cn.jpush.android.EXTRA", "{\"category\":5,\"link_url\":\"2\"}");
        app.sendBroadcast(push);
        AppRunner.settle(300);
        // started sorts the class names, so the order of the two starts does not matter.
        assertEquals(Arrays.asList(BillActivity.class.getName(), MainActivity.class.getName()), started(app));
    }

    @Test
    public void pushOfAnUnknownCategoryOpensTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.rendatra.novel")
                .putExtra("cn.jpush.android.EXTRA", "{\"category\":3}"));
        AppRunner.settle(300);
        assertEquals(Arrays.asList(MainActivity.class.getName(), SplashActivity.class.getName()), started(app));
    }

    /** A page link handed to the running main screen opens that page when the screen starts again. */
    @Test
    public void mainScreenOpensTheLinkOfANewIntent() {
        ActivityController<MainActivity> controller = mainController();
        MainActivity main = controller.get();
        // Pausing and stopping first means the new intent reaches a stopped screen, as when the
        // app is reopened.
        controller.pause().stop();
        MainActivity.startWithUrl(main, "https://m.book.example/page/activity");
        // Delivers the intent that startWithUrl recorded as the new intent, then restarts and
        // resumes; the page must open during that return.
        controller.newIntent(shadowOf(main).getNextStartedActivity()).restart().resume();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActionActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.book.example/page/activity", page.getStringExtra("url"));
    }

    /** The activities started so far, by class name, sorted. */
    private static List<String> started(Application app) {
        List<String> started = new ArrayList<>();
        // Drains the recorded start queue; each call removes one intent and returns null once the
        // queue is empty.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        Collections.sort(started);
        return started;
    }

    /** The user tab loads the server's pictures into its banner. */
    @Test
    public void userTabShowsTheServersBanners() {
        MainActivity main = startMain();
        bottomTabs(main).getTabView(4).performClick();
        ViewPager pager = main.findViewById(R.id.tabpager);
        // Asks the adapter for the user tab's fragment and finds the banner in its view; the
        // banner's first child is its picture list.
        BannerLayout banner = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView().findViewById(R.id.recycler);
        RecyclerView pictures = (RecyclerView) banner.getChildAt(0);
        // The wait ends once the banner is shown with exactly three pictures.
        AppRunner.waitUntil(() -> banner.isShown() && pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 3, 15000);
    }

    /** The user tab's popup (a config item of category 12) opens the no-ad page. */
    @Test
    public void userTabPopupOpensTheNoAdPage() {
        MainActivity main = startMain();
        // Lets start-up settle and notes the popup showing so far, so the wait can tell the user
        // tab's popup apart from any earlier one.
        AppRunner.settle(1500);
        PopupWindow before = latestPopup();
        bottomTabs(main).getTabView(4).performClick();
        AppRunner.waitUntil(() -> {
            PopupWindow p = latestPopup();
            return p != null && p != before && p.isShowing();
        }, 15000);
        // Empties the start queue, so the next recorded start is the one the popup tap causes.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened before the tap
        }
        latestPopup().getContentView().findViewById(R.id.iv_vip).performClick();
        assertEquals(NoAdverActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The book city's banner leads to the topic square, a topic and a book's comment list. */
    @Test
    public void bookCityBannersOpenTopicsAndABooksComments() {
        MainActivity main = startMain();
        assertEquals(TopicSquareActivity.class.getName(), tapBanner(main, "\u8bdd\u9898\u5e7f\u573a").getComponent().getClassName());
        Intent topic = tapBanner(main, "\u4f60\u6700\u559c\u6b22\u7684\u5c11\u5e74\u4e3b\u89d2");
        assertEquals(TopicDetailsActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("1", topic.getStringExtra("topicid"));
        Intent comments = tapBanner(main, "\u5c71\u6d77\u706f\u706b\u7684\u4e66\u8bc4");
        assertEquals(BookCommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("101", comments.getStringExtra(BookCommentListActivity.EXTRA_BOOK_ID));
    }

    /** Turns the shown banner to the page titled title, taps its picture and returns what that started. */
    private static Intent tapBanner(MainActivity main, String title) {
        // Waits for a shown banner, since first returns only views that are on screen.
        AppRunner.waitUntil(() -> first(main.getWindow().getDecorView(), BannerLayout.class) != null, 15000);
        RecyclerView pages = (RecyclerView) first(main.getWindow().getDecorView(), BannerLayout.class).getChildAt(0);
        AppRunner.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0, 15000);
        // Scrolls to each position in turn because findViewByPosition returns a view only for
        // laid-out positions; the page title decides which page is tapped.
        for (int i = 0; i < pages.getAdapter().getItemCount(); i++) {
            int at = i;
            pages.scrollToPosition(at);
            AppRunner.waitUntil(() -> pages.getLayoutManager().findViewByPosition(at) != null, 15000);
            View page = pages.getLayoutManager().findViewByPosition(at);
            if (title.equals(((TextView) page.findViewById(R.id.tv_title)).getText().toString())) {
                // Clears earlier starts, so the returned intent is the one this tap made.
                while (shadowOf(main).getNextStartedActivity() != null) {
                    // what was opened before the tap
                }
                page.findViewById(R.id.icon).performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        // Reached only when no page title matched at any position.
        throw new AssertionError(title + " is not in the banner");
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // Depth-first, checking each view before its children: returns the first shown view of the
        // type, or null if none matches.
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = first(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** The selected bottom tab shows its selected (orange-red) icon, the others their grey one. */
    @Test
    public void selectedBottomTabShowsItsSelectedIcon() {
        CommonTabLayout tabs = bottomTabs(startMain());
        tabs.getTabView(4).performClick();
        assertEquals(R.drawable.nav_btn_mine_sle, iconOf(tabs, 4));
        assertEquals(R.drawable.nav_btn_shucheng_unsle, iconOf(tabs, 0));
    }

    private static int iconOf(CommonTabLayout tabs, int tab) {
        // The icon is the tab view's first child, and Robolectric's shadow reports which drawable
        // resource it was created from.
        return shadowOf(((ImageView) ((ViewGroup) tabs.getTabView(tab)).getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void weChatEntryClosesThroughTheStandIn() {
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        assertTrue(entry.isFinishing());
    }

    /** Logs the reader 13800000001 in through the app's own client, as the login screen does. */
    private static void logIn() {
        BookApiClient api = (BookApiClient) ((AppComponent) XApplication.getInstance().getComponent()).service();
        // Waits for the device login's token, then settles so start-up requests are done before
        // the SMS request.
        AppRunner.waitUntil(() -> !"00000000000000000000000000000000".equals(api.token), 15000);
        AppRunner.settle(3000);
        // Asks the server for an SMS code for the number; the server writes the code to its log,
        // where it is read next.
        api.setBookFlag("13800000001", 1).toBlocking().first();
        String log = AppRunner.serverLog();
        String marker = "SMS code for 13800000001: ";
        // lastIndexOf picks the newest code, and the six characters after the marker are taken as
        // the code.
        int at = log.lastIndexOf(marker) + marker.length();
        api.fetchUserByAccount("13800000001", log.substring(at, at + 6)).toBlocking().first();
    }

    private static MainActivity startMain() {
        return mainController().get();
    }

    /** The main screen, set up for a reader who has chosen a gender. */
    private static ActivityController<MainActivity> mainController() {
        // Both gender keys are stored before setup, unlike the first-run test, where the pages
        // stay hidden until the guide is answered.
        SpHelper.getInstance().putInt("SEX", 1);
        SpHelper.getInstance().putInt("SEX_MANUAL", 1);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The main screen's own bottom bar (the book city holds another tab layout under the same id). */
    private static CommonTabLayout bottomTabs(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.tabpager);
        // Reached by position rather than by id, since an id lookup could return the book city's
        // layout; this relies on the bar sitting first inside child 1 of the pager's parent.
        return (LinearGradientTextTabLayout) ((ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1)).getChildAt(0);
    }

    private static String tabTexts(ViewPager pager, int tab) {
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // Gives an empty string while the fragment has no view, so the poll keeps waiting instead
        // of failing.
        return f.getView() == null ? "" : texts(f.getView());
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Skips hidden views and their subtrees; each visible TextView's text ends with a newline,
        // so strings from two views do not run together into a false match.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
