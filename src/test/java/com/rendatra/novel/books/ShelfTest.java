/*
 * Covers the bookshelf through MainActivity's shelf tab, ShelfEditActivity, ReadRecordActivity,
 * LoginActivity and the reader. Most tests seed CollectionManager or SpHelper, build MainActivity,
 * move its pager to page 3 and poll only BookshelfFragment's own view, so text in a neighbouring
 * tab cannot satisfy a check. The login and first-start tests follow the test server: they read
 * AppRunner.serverLog for the SMS code and the sync request, and wait for books the server adds to
 * the shelf. Activities the shelf starts are found by draining getNextStartedActivity until the
 * wanted class comes up, then built from that intent.
 */
package com.rendatra.novel.books;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ui.book.ReadRecordActivity;
import com.rendatra.novel.ui.bookshelf.BookshelfFragment;
import com.rendatra.novel.ui.bookshelf.ShelfEditActivity;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.utils.SpHelper;
import com.x.mvp.util.Prefs;
import com.x.service.entity.BookListsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Bookshelf: the user's books listed on the shelf tab, their update check, editing it, read history, sync with the server at first start and at login. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ShelfTest extends BooksTestBase {

    /**
     * Only _id and title are set; every other field stays at its Java default.
     */
    private static BookListsBean book(String id, String title) {
        BookListsBean b = new BookListsBean();
        b._id = id;
        b.title = title;
        return b;
    }

    @Test
    public void shelfTabListsUsersBooks() {
        CollectionManager.getInstance().addBook(book("104", "长安小食记"));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.tabpager)).setCurrentItem(3);
        AppRunner.waitUntil(() -> shelfShows(a, "长安小食记"), 15000);
    }

    /** Whether the shelf tab (not the book city beside it) shows the text. */
    private static boolean shelfShows(MainActivity a, String text) {
        // Fragments without a view yet are skipped, so texts is never handed null. The method
        // returns true on the first shelf fragment that holds the text.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookshelfFragment && f.getView() != null && texts(f.getView()).contains(text)) return true;
        }
        return false;
    }

    /** The update check sends every shelf id and gets the books back: a serial book then shows its 更新 badge. */
    @Test
    public void updateCheckGetsShelfBooksBack() {
        CollectionManager.getInstance().addBook(book("101", "山海灯火"));
        CollectionManager.getInstance().addBook(book("103", "南风知我意"));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.tabpager)).setCurrentItem(3);
        AppRunner.waitUntil(() -> updateShown(a, "山海灯火") && updateShown(a, "南风知我意"), 15000);
    }

    /**
     * Returns the badge state for the first shelf fragment showing the title. It climbs from the
     * title to the RecyclerView item and reports whether tvRecentUpdate isShown. Other fragments
     * are passed over, and false means no shelf row shows the title yet.
     */
    private static boolean updateShown(MainActivity a, String title) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            View row = f instanceof BookshelfFragment && f.getView() != null ? find(f.getView(), title) : null;
            if (row == null) continue;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row.findViewById(R.id.tvRecentUpdate).isShown();
        }
        return false;
    }

    /** The shelf's 阅读记录 opens the read history, which lists the books read. */
    @Test
    public void readHistoryListsReadBooks() {
        // Seeds the read history as JSON: one entry stamped with the current time, listing book
        // 102.
        SpHelper.getInstance().putString("READHISTORYID",
                "[{\"a\":" + System.currentTimeMillis() + ",\"b\":[{\"_id\":\"102\",\"title\":\"星港来信\"}]}]");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.tabpager)).setCurrentItem(3);
        AppRunner.waitUntil(() -> shelfShows(a, "阅读记录"), 15000);
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof BookshelfFragment) tap(f.getView(), "阅读记录");
        // The tap can start other activities too, so intents are drained until
        // ReadRecordActivity's comes up. If none is queued, getNextStartedActivity returns null
        // and the loop ends in a NullPointerException.
        Intent next = shadowOf(a).getNextStartedActivity();
        while (!ReadRecordActivity.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(a).getNextStartedActivity();
        waitFor(Robolectric.buildActivity(ReadRecordActivity.class, next).setup().get(), "星港来信");
    }

    @Test
    public void loginMergesShelfWithServer() {
        CollectionManager.getInstance().addBook(book("104", "长安小食记"));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.tabpager)).setCurrentItem(3);
        AppRunner.waitUntil(() -> shelfShows(a, "长安小食记"), 15000);
        // The device login at start must have brought a token before a user logs in.
        AppRunner.waitUntil(() -> !TextUtils.isEmpty(
                Prefs.getString(XApplication.getInstance(), "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN")), 15000);
        // After the token arrives, settle lets the rest of the start-up work run before the login
        // screen is built.
        AppRunner.settle(1500);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText("13800000002");
        // sent marks the log length before the code request, so the search below starts after it
        // and cannot match a code logged earlier.
        int sent = AppRunner.serverLog().length();
        login.findViewById(R.id.next).performClick();
        // The matcher is reset on each poll with the fresh log string, and find(sent) searches
        // from that offset. Once the wait ends, group(1) holds the digits the server logged.
        Matcher code = Pattern.compile("SMS code for 13800000002: (\\d+)").matcher(AppRunner.serverLog());
        AppRunner.waitUntil(() -> code.reset(AppRunner.serverLog()).find(sent), 15000);
        ((EditText) login.findViewById(R.id.vcode)).setText(code.group(1));
        AppRunner.settle(300);
        int from = AppRunner.serverLog().length();
        login.findViewById(R.id.btn_login).performClick();
        // The user's books on the server join the shelf, and the merged shelf goes back to the server.
        AppRunner.waitUntil(() -> shelfShows(a, "雾镇疑案"), 15000);
        // bookIds=104%2C is 104 followed by a URL-encoded comma, so the synced list after login
        // starts with the local book and carries at least one more id.
        AppRunner.waitUntil(() -> AppRunner.serverLog().indexOf("syncUserBooks?token=", from) >= 0
                && AppRunner.serverLog().indexOf("bookIds=104%2C", from) >= 0, 15000);
    }

    @Test
    public void emptyShelfIsFilledFromServerAndItsBookOpens() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.tabpager)).setCurrentItem(3);
        // No book is seeded, so 102 can only reach the shelf from the server. Storing it and
        // showing it are waited on separately.
        AppRunner.waitUntil(() -> CollectionManager.getInstance().containsBook("102"), 15000);
        AppRunner.waitUntil(() -> shelfShows(a, "星港来信"), 15000);
        View row = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof BookshelfFragment) row = find(f.getView(), "星港来信");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        while (!ReadActivityNew.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(a).getNextStartedActivity();
        ReadActivityNew reader = Robolectric.buildActivity(ReadActivityNew.class, next).setup().get();
        // pageController's page text holds a line of the book's text only after the chapter was
        // fetched and laid out.
        AppRunner.waitUntil(() -> reader.pageController.getPageText().contains("陈默在调度台的抽屉里"), 15000);
        reader.finish();
    }

    @Test
    public void deletesSelectedBook() {
        CollectionManager.getInstance().addBook(book("104", "长安小食记"));
        CollectionManager.getInstance().addBook(book("102", "星港来信"));
        ShelfEditActivity a = Robolectric.buildActivity(ShelfEditActivity.class).setup().get();
        waitFor(a, "长安小食记");
        // The title's TextView shares a parent with the selection icon, so the icon is looked up
        // there; clicking it selects just that book.
        View cell = find(a.getWindow().getDecorView(), "长安小食记");
        ((View) cell.getParent()).findViewById(R.id.icon).performClick();
        a.findViewById(R.id.delete).performClick();
        // getLatestDialog returns the last dialog Robolectric saw, so it must be showing for the
        // delete to be confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        // Both the screen and CollectionManager are checked, and 星港来信 staying shows that only the
        // selected book was removed.
        AppRunner.waitUntil(() -> !shows(a, "长安小食记"), 15000);
        assertTrue(shows(a, "星港来信"));
        assertFalse(CollectionManager.getInstance().containsBook("104"));
    }
}
