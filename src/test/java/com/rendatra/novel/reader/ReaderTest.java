/*
 * Exercises the newer reader, ReadActivityNew, against a test server whose base URL comes from the
 * novel.api.base system property. The tests cover opening, page and chapter turns, settings, the
 * catalog, read history, auto-read, downloads, imported txt files and read-aloud. Helpers fetch a
 * book detail with Gson and start the reader through the same static starters the app uses. They
 * then build the recorded intent with Robolectric and keep its controller in a static field. The
 * @Before hook wipes the chapter cache and the @After hook destroys any reader still alive, and
 * most checks wait until the page text holds a chapter's opening words.
 */
package com.rendatra.novel.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.read.utils.ReadCacheDir;
import com.rendatra.novel.read.widget.page.AdViewBackground;
import com.rendatra.novel.read.widget.page.PageAnimation;
import com.rendatra.novel.read.widget.page.PageView;
import com.rendatra.novel.ui.book.ReadRecordActivity;
import com.rendatra.novel.read.utils.ChapterCacheUtils;
import com.rendatra.novel.ui.download.ChapterDownloadActivity;
import com.rendatra.novel.ui.read.BookEndActivity;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.x.service.entity.BookListsBean;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import com.rendatra.novel.utils.SpHelper;
import com.x.service.entity.BookDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Reading a network book in ReadActivityNew, started as the book detail screen starts it. */
@RunWith(AppRunner.class)
public class ReaderTest {

    /**
     * Opening words of the first three chapters of book 101 as the test server serves them.
     * CH1_END is text near the end of chapter one, and the tests use it to tell whether the whole
     * chapter is on the current page.
     */
    static final String CH1 = "边城的冬天来得早", CH2 = "夜里小灯忽然说话了", CH3 = "顾青把灯揣进怀里";
    static final String CH1_END = "暖黄的光";

    /** Downloaded chapters live in one folder for the whole run: each test starts without them. */
    @Before
    public void clearChapterCache() {
        // With the cache emptied, each test fetches chapters from the server again unless it
        // downloads them itself, which the download test relies on to count requests.
        deleteAll(new File(ReadCacheDir.BOOK_CACHE_PATH));
    }

    /** A reader left open (auto-read, read-aloud) is closed, so nothing of it runs on into the next test. */
    @After
    public void closeReader() {
        // The isDestroyed check keeps a test that already called close() from stepping the same
        // controller through pause, stop and destroy a second time.
        if (controller != null && !controller.get().isDestroyed()) close();
        // Reset so that a later test that never starts a reader does not act on this test's
        // controller.
        controller = null;
    }

    /**
     * Deletes depth first, with children before their folder, since File.delete does not remove a
     * non-empty directory. listFiles returns null for a plain file or a path that does not exist,
     * so the recursion stops there and an absent root is simply skipped.
     */
    static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteAll(c);
        f.delete();
    }

    /** The book detail the server gives for the id, as the detail screen receives it. */
    static BookDetail detail(String id) throws Exception {
        // The path is appended directly, so the base URL has to end with a separator. For id 101
        // the request is the base followed by Book/detail?bookId=101.
        URL url = new URL(System.getProperty("novel.api.base") + "Book/detail?bookId=" + id);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // The body is decoded as UTF-8 and mapped straight onto BookDetail, so the server's
            // JSON field names have to match that class.
            return new Gson().fromJson(in, BookDetail.class);
        }
    }

    /** Starts the reader the way the detail screen does and waits for the first page's text. */
    static ReadActivityNew open(String id) throws Exception {
        // Set to 1 before every reader start in this file, so each reader begins from the same
        // preference.
        SpHelper.getInstance().putInt("SEX", 1);
        // startFromDetail needs a running Activity to start from. Robolectric records the started
        // intent instead of launching it, and start then builds the reader from that intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReadActivityNew.startFromDetail(host, detail(id), "detail", "detail");
        return start(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Controller of the reader most recently built, either by start or by the unknown-book test.
     * Both close and closeReader act on it.
     */
    static ActivityController<ReadActivityNew> controller;

    static ReadActivityNew start(Intent intent) {
        // setup runs the whole lifecycle from create through resume before the page is checked.
        controller = Robolectric.buildActivity(ReadActivityNew.class, intent).setup();
        ReadActivityNew a = controller.get();
        // Returns only once the page controller reports non-empty text, that is, once the first
        // page of the book is laid out.
        AppRunner.waitUntil(() -> page(a).length() > 0, 15000);
        return a;
    }

    /** Leaves the reader as the back key does. */
    static void close() {
        // Assumes controller was set by start or by the unknown-book test, and steps that reader
        // down in the order the back key would.
        controller.pause().stop().destroy();
    }

    /** Opens the menus and one panel of the bottom bar (font or brightness). */
    static void openPanel(ReadActivityNew a, int tab) {
        // The tabs of the bottom bar can be clicked only once this first tap has brought up the
        // menus.
        tapCenter(a);
        a.findViewById(tab).performClick();
        AppRunner.settle(300);
    }

    /** A tap in the middle of the page, which opens the menus. */
    static void tapCenter(ReadActivityNew a) {
        android.view.View pv = a.findViewById(R.id.read_pv_page);
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up share one point in the middle of the page view and come 50 ms apart, so the
        // view sees a short tap and not a drag.
        pv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, pv.getWidth() / 2f, pv.getHeight() / 2f, 0));
        pv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, pv.getWidth() / 2f, pv.getHeight() / 2f, 0));
        AppRunner.settle(300);
    }

    /** A finger's tap on the view, delivered through the window as a touch on the screen is. */
    static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre is taken in window coordinates because the events go to the root view, so the
        // tap lands on whatever view lies on top at that point.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRunner.settle(300);
    }

    static String page(ReadActivityNew a) {
        // The text of the page currently shown, as the page controller reports it. Every page
        // check in this file goes through here.
        return a.pageController.getPageText();
    }

    static void waitForPage(ReadActivityNew a, String text) {
        // The page can change after the call that turns or jumps has returned, so the check is
        // repeated until the text appears.
        AppRunner.waitUntil(() -> page(a).contains(text), 15000);
    }

    @Test
    public void opensFirstChapterFromServer() throws Exception {
        ReadActivityNew a = open("101");
        // Passing the page text as the message shows what the page held if the check fails.
        assertTrue(page(a), page(a).contains(CH1));
        View guide = a.findViewById(R.id.btn); // the first-read guide over the page
        tap(guide);
        // The guide hides itself once its button takes the tap that was delivered through the
        // window.
        assertFalse(guide.isShown());
    }

    @Test
    public void chapterArrowsMoveOneChapterEachWay() throws Exception {
        ReadActivityNew a = open("101");
        tapCenter(a);
        // The chapter arrows sit in the panel that tvChapterList opens, so they can be reached
        // only while the menus are shown.
        a.findViewById(R.id.tvChapterList).performClick();
        AppRunner.settle(300);
        a.findViewById(R.id.read_tv_next_chapter).performClick();
        waitForPage(a, CH2);
        a.findViewById(R.id.read_tv_pre_chapter).performClick();
        waitForPage(a, CH1);
    }

    @Test
    public void bookEndPageOpensPastTheLastPage() throws Exception {
        ReadActivityNew a = open("201"); // a one-chapter book
        // Each evaluation of the condition turns one page and draws that turn to its end. The wait
        // ends once the reader starts finishing itself after the last page.
        AppRunner.waitUntil(() -> {
            a.pageController.skipToNextPage();
            drawTurn(a);
            return a.isFinishing();
        }, 15000);
        // On its way out past the last page, the reader starts BookEndActivity.
        assertEquals(BookEndActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turnsPagesAcrossChapterEnds() throws Exception {
        ReadActivityNew a = open("101");
        // A single turn is expected to bring up chapter two, which holds while chapter one fits on
        // one page in this graphics mode.
        a.pageController.skipToNextPage();
        waitForPage(a, CH2);
        a.pageController.skipToPrePage();
        waitForPage(a, CH1);
    }

    @Test
    public void turnsPagesInEachTurningMode() throws Exception {
        ReadActivityNew a = open("101");
        openPanel(a, R.id.tvFont);
        // Every animated mode is checked the same way: one turn forward, drawn to its end, must
        // show chapter two, and one turn back must show chapter one.
        for (int mode : new int[]{R.id.read_setting_rb_simulation, R.id.read_setting_rb_cover, R.id.read_setting_rb_slide, R.id.read_setting_rb_none}) {
            ((RadioButton) a.findViewById(mode)).setChecked(true);
            // skipToNextPage has to report that it started a turn in every mode.
            assertTrue(a.pageController.skipToNextPage());
            drawTurn(a);
            waitForPage(a, CH2);
            assertTrue(a.pageController.skipToPrePage());
            drawTurn(a);
            waitForPage(a, CH1);
        }
        ((RadioButton) a.findViewById(R.id.read_setting_rb_scroll)).setChecked(true);
        tapCenter(a); // closes the menus
        // Scroll mode turns by dragging and not by skipToNextPage. Dragging from 80% to 20% of the
        // height moves the text up to chapter two, and the reverse drag brings chapter one back.
        drag(a, 0.8f, 0.2f);
        waitForPage(a, CH2);
        drag(a, 0.2f, 0.8f);
        waitForPage(a, CH1);
    }

    /** Draws the page's frames, as the screen does while a turn runs, until the turn has ended. */
    static void drawTurn(ReadActivityNew a) {
        PageView pv = a.findViewById(R.id.read_pv_page);
        // An offscreen bitmap the size of the page view takes the frames, so drawing needs no
        // window surface.
        Canvas frame = new Canvas(Bitmap.createBitmap(pv.getWidth(), pv.getHeight(), Bitmap.Config.ARGB_8888));
        AppRunner.waitUntil(() -> {
            // computeScroll lets the view take its next animation step before each frame is drawn.
            // The loop ends once isAnimationRunning turns false, bounded by the 5000 passed to
            // waitUntil.
            pv.computeScroll();
            pv.draw(frame);
            return !pv.isAnimationRunning();
        }, 5000);
    }

    /** A finger drawn up or down the page, from and to the given fractions of its height. */
    static void drag(ReadActivityNew a, float from, float to) {
        View pv = a.findViewById(R.id.read_pv_page);
        float x = pv.getWidth() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, pv.getHeight() * from, 0));
        // The move is split into five equal steps 20 ms apart, and the up comes at 120 ms. With
        // from 0.8 and to 0.2 on a view 1000 pixels tall, the moves land at 680, 560, 440, 320 and
        // 200.
        for (int i = 1; i <= 5; i++) {
            float y = pv.getHeight() * (from + (to - from) * i / 5);
            pv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, pv.getHeight() * to, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so the font size changes the pages
    public void settingsApplyAtOnceAndStayAfterReopening() throws Exception {
        ReadActivityNew a = open("101");
        openPanel(a, R.id.tvFont);
        a.findViewById(R.id.read_setting_tv_font_plus).performClick();
        assertFalse("largest font splits the chapter", page(a).contains(CH1_END));
        ((RadioButton) a.findViewById(R.id.read_setting_rb_cover)).setChecked(true);
        a.findViewById(R.id.tvBrightness).performClick();
        AppRunner.settle(300);
        RecyclerView bg = a.findViewById(R.id.read_setting_rv_bg);
        // Clicks the background row at child index 3, and the check below pairs it with BG_3's
        // colour.
        bg.getChildAt(3).performClick();
        assertEquals(AdViewBackground.BG_3.getBgColor(), a.pageController.getBgColor());
        a.findViewById(R.id.read_setting_iv_brightness_plus).performClick();
        // Kept so it can be compared with the reopened reader, which must restore the same window
        // brightness to within 0.001.
        float brightness = a.getWindow().getAttributes().screenBrightness;
        assertTrue(brightness > 0);
        // From here on the first reader is destroyed, so whatever the second one shows must come
        // from settings it stored.
        close();

        ReadActivityNew again = open("101");
        assertEquals(AdViewBackground.BG_3.getBgColor(), again.pageController.getBgColor());
        assertEquals(brightness, again.getWindow().getAttributes().screenBrightness, 0.001f);
        // The font size is restored as well, because chapter one is still split across pages.
        assertFalse(page(again).contains(CH1_END));
        assertTrue(((RadioButton) again.findViewById(R.id.read_setting_rb_cover)).isChecked());
    }

    @Test
    public void catalogListsChaptersAndJumps() throws Exception {
        ReadActivityNew a = open("101");
        assertEquals("目录", ((TextView) a.findViewById(R.id.tvCategory)).getText().toString());
        a.findViewById(R.id.tvCategory).performClick();
        AppRunner.settle(300);
        ListView list = a.findViewById(R.id.read_iv_category);
        // One row for each of the four chapters of book 101 on the test server.
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(String.valueOf(list.getAdapter().getItem(2)), String.valueOf(list.getAdapter().getItem(2)).contains("出城"));
        // Row 2 is the third chapter, so the page must show CH3. The id argument is passed equal
        // to the position.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        waitForPage(a, CH3);
    }

    @Test
    public void positionKeptAndShownInReadHistory() throws Exception {
        ReadActivityNew a = open("101");
        a.pageController.skipToNextPage();
        waitForPage(a, CH2);
        // Closing the reader, once it has turned to chapter two, leaves the reading record that
        // ReadRecordActivity lists.
        close();

        ReadRecordActivity history = Robolectric.buildActivity(ReadRecordActivity.class).setup().get();
        AppRunner.settle(500);
        android.widget.ExpandableListView rows = history.findViewById(R.id.history_list);
        // The row is built straight from the adapter as the first child of the first group, and
        // the checks then read its title and progress text.
        android.view.View row = rows.getExpandableListAdapter().getChildView(0, 0, true, null, rows);
        assertEquals("山海灯火", ((android.widget.TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("读到2章", ((android.widget.TextView) row.findViewById(R.id.tv_read_progress)).getText().toString());
        row.performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        // The row click records an intent to reopen the book. The reader built from it must resume
        // on chapter two rather than at the start.
        ReadActivityNew reopened = start(next);
        waitForPage(reopened, CH2);
    }

    @Test
    public void readHistoryBackClosesAndClearAsksFirst() throws Exception {
        open("101");
        // Opening and closing the reader leaves one history entry for the clear action to remove.
        close();
        ReadRecordActivity history = Robolectric.buildActivity(ReadRecordActivity.class).setup().get();
        AppRunner.settle(500);
        history.findViewById(R.id.right_space).performClick(); // 清空
        // The entries go only after confirming with the dialog's ok button.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(0, ((android.widget.ExpandableListView) history.findViewById(R.id.history_list)).getExpandableListAdapter().getGroupCount());
        // Clearing leaves the screen open, and only the back control then finishes it.
        assertFalse(history.isFinishing());
        history.findViewById(R.id.left_space).performClick(); // back
        assertTrue(history.isFinishing());
    }

    @Test
    public void autoReadTurnsPagesUntilStoppedFromItsDialog() throws Exception {
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the looper idles while auto-read runs on
        ReadActivityNew a = open("101");
        openPanel(a, R.id.tvFont);
        a.findViewById(R.id.tv_autoread).performClick();
        // Thirty seconds of main-looper time let auto-read reach chapter two, and another thirty
        // reach chapter three.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitForPage(a, CH2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitForPage(a, CH3);
        tapCenter(a);
        // While auto-read runs, a tap on the page brings up a dialog, and its cannel button ends
        // auto-read.
        ShadowDialog.getLatestDialog().findViewById(R.id.cannel).performClick();
        assertEquals("退出自动阅读", ShadowToast.getTextOfLatestToast());
        // A further minute of looper time leaves the page on chapter three, which shows that
        // turning has really stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(page(a).contains(CH3));
    }

    @Test
    public void autoReadTurnsPagesInScrollMode() throws Exception {
        ShadowChoreographer.setPaused(true);
        ReadActivityNew a = open("101");
        openPanel(a, R.id.tvFont);
        ((RadioButton) a.findViewById(R.id.read_setting_rb_scroll)).setChecked(true);
        a.findViewById(R.id.tv_autoread).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Scroll mode too must reach chapter two within thirty seconds of looper time.
        waitForPage(a, CH2);
    }

    @Test
    public void nightModeStaysOnAndAfterReopening() throws Exception {
        ReadActivityNew a = open("101");
        openPanel(a, R.id.tvBrightness);
        a.findViewById(R.id.read_tv_night_mode).performClick();
        AppRunner.settle(300);
        // Night mode sets both the activity's flag and the page background to NIGHT's colour.
        assertTrue(a.isNightMode());
        assertEquals(AdViewBackground.NIGHT.getBgColor(), a.pageController.getBgColor());
        close();

        ReadActivityNew again = open("101");
        // Both come back after reopening, so night mode is stored along with the other settings.
        assertTrue(again.isNightMode());
        assertEquals(AdViewBackground.NIGHT.getBgColor(), again.pageController.getBgColor());
        openPanel(again, R.id.tvBrightness);
        android.widget.CheckBox night = again.findViewById(R.id.read_tv_night_mode);
        assertTrue(night.isChecked());
        night.performClick(); // back to day, on the background chosen before
        assertFalse(again.isNightMode());
        assertEquals(AdViewBackground.BG_1.getBgColor(), again.pageController.getBgColor());
    }

    @Test
    public void downloadedChaptersAreReadFromTheCache() throws Exception {
        SpHelper.getInstance().putInt("SEX", 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // buildBean turns the server detail into the shelf book that the download screen takes.
        ChapterDownloadActivity.start(host, detail("101").buildBean());
        ChapterDownloadActivity download = Robolectric.buildActivity(ChapterDownloadActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = download.getRecyclerView();
        // The chapter list loads from the server, and all four rows must be present before select
        // all is clicked.
        AppRunner.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4, 15000);
        download.findViewById(R.id.tv_select_all).performClick();
        TextView button = download.findViewById(R.id.tv_download);
        assertEquals("下载(4章)", button.getText().toString());
        button.performClick();
        // The wait ends once the fourth chapter's file is on disk.
        File last = ChapterCacheUtils.getChapterFile("101", "第四章 第一座山");
        AppRunner.waitUntil(last::exists, 15000);

        // The piece count grows with each chapter request in the log, so an equal count after
        // opening means the reader made no chapter request and read the cache.
        int chapterRequests = AppRunner.serverLog().split("GET /chapter/").length;
        ReadActivityNew a = open("101");
        assertTrue(page(a).contains(CH1));
        assertEquals(chapterRequests, AppRunner.serverLog().split("GET /chapter/").length);
    }

    @Test
    public void readsAnImportedTxtFile() throws Exception {
        ReadActivityNew a = openTxt("雨夜.txt", "第一章 雨夜\n窗外的雨下了一整夜，小镇的灯一盏盏灭了。\n第二章 天晴\n第二天太阳出来，街上全是积水。\n");
        assertTrue(page(a), page(a).contains("窗外的雨下了一整夜"));
        ListView list = openCatalog(a);
        // The two chapter headings in the text give a two-row catalog, and row 1 opens the second
        // chapter.
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitForPage(a, "第二天太阳出来");
    }

    /** A txt without chapter headings (here about 49 000 characters) is cut into pieces of 10 K characters. */
    @Test
    public void readsAnImportedTxtFileWithoutHeadingsInPieces() throws Exception {
        StringBuilder text = new StringBuilder();
        // Each line has 21 fixed characters plus a number of 1 to 4 digits. That gives 42 000 + 6
        // 893 = 48 893 characters, which makes four pieces of 10 K and a shorter fifth.
        for (int i = 1; i <= 2000; i++) text.append("夜很长，灯很暗，路上没有一个人走过。第").append(i).append("行\n");
        ReadActivityNew a = openTxt("长夜.txt", text.toString());
        assertEquals(5, openCatalog(a).getAdapter().getCount());
    }

    /** Writes a txt file with the given text and opens it in the reader as an imported book. */
    static ReadActivityNew openTxt(String name, String text) throws Exception {
        // Written as UTF-8 into the app's files directory, then marked below as a local file with
        // this path.
        File txt = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (java.io.Writer w = new java.io.OutputStreamWriter(new java.io.FileOutputStream(txt), StandardCharsets.UTF_8)) {
            w.write(text);
        }
        BookListsBean book = new BookListsBean();
        // The file's length in bytes becomes the book id.
        book._id = String.valueOf(txt.length());
        book.title = txt.getName();
        book.isLocalFile = true;
        book.localFilePath = txt.getPath();
        SpHelper.getInstance().putInt("SEX", 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReadActivityNew.start(host, book);
        return start(shadowOf(host).getNextStartedActivity());
    }

    /** Opens the catalog from the menus. */
    static ListView openCatalog(ReadActivityNew a) {
        tapCenter(a);
        a.findViewById(R.id.tvCategory).performClick();
        AppRunner.settle(300);
        return a.findViewById(R.id.read_iv_category);
    }

    /** A shelf book the server no longer has: its catalog request fails and the reader says so. */
    @Test
    public void bookTheServerLacksEndsInAnErrorToast() throws Exception {
        BookListsBean book = detail("101").buildBean();
        // Only the id and defSource are changed, and the rest is book 101's detail from the
        // server.
        book._id = "999";
        book.defSource = System.getProperty("novel.api.base") + "page/999";
        SpHelper.getInstance().putInt("SEX", 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReadActivityNew.start(host, book);
        // Built directly instead of through start, because start would wait for page text that
        // never comes. controller is still set, so closeReader destroys this reader.
        controller = Robolectric.buildActivity(ReadActivityNew.class, shadowOf(host).getNextStartedActivity()).setup();
        AppRunner.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 15000);
        assertEquals("书籍暂时不能阅读", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readAloudSpeaksThePageUntilStopped() throws Exception {
        XApplication app = XApplication.getInstance();
        AppRunner.waitUntil(() -> app.getAdConfig().is_voice_open == 1, 15000); // the server's config offers read-aloud
        ReadActivityNew a = open("101");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the device's speech engine is ready
        View listen = a.findViewById(R.id.iv_listen_read);
        assertEquals(View.VISIBLE, listen.getVisibility());
        listen.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llReadAlound).performClick();
        // The first pass through listen and llReadAlound starts speech, and the spoken text has to
        // contain chapter one's opening.
        assertTrue(shadowOf(tts).getLastSpokenText(), shadowOf(tts).getLastSpokenText().contains(CH1));

        listen.performClick();
        // The same two clicks a second time stop the speech, which the toast and the engine's
        // stopped state both show.
        ShadowDialog.getLatestDialog().findViewById(R.id.llReadAlound).performClick();
        assertEquals("退出语音朗读", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(tts).isStopped());
    }
}
