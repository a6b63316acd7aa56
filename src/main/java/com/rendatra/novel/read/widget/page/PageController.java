/*
 * Pages the chapters of a book for the page view and draws the current page into a bitmap. The
 * constructor restores the saved chapter and page. openChapter builds the chapter list,
 * loadCurrentPage lays out the current chapter, and setDisplaySize supplies the size that layout
 * needs, laying the chapter out again if it was opened earlier. Page turns step within curPages or
 * rotate the prevPages/curPages/nextPages triple to a neighbouring chapter, and finishFlip either
 * keeps a turn or undoes it using cancelPage and lastChapterIndex. A chapter whose text is not on
 * the device leaves a null page list and is requested through the listener; a local txt file is
 * first cut into chapter files.
 */
package com.rendatra.novel.read.widget.page;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.rendatra.novel.read.page.bean.ReadBookSource;
import com.rendatra.novel.read.utils.ChapterCacheUtils;
import com.rendatra.novel.read.utils.ReadCacheDir;
import com.rendatra.novel.utils.ScreenUtils;
import com.x.service.entity.ChapterList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Splits the chapters of a book into pages sized for the page view and draws them: it keeps the
 * pages of the previous, current and next chapter, turns pages for the animations, saves the read
 * position and tells its listener about chapters, loading and the book's end.
 */
public abstract class PageController {
    /**
     * These are the values of loadState; in every state except STATUS_FINISH, a text page shows a
     * centred tip instead of its body.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_EMPTY = 4;

    private static final int DEFAULT_MARGIN_HEIGHT = 28;
    private static final int DEFAULT_MARGIN_WIDTH = 15;
    private static final int DEFAULT_TIP_SIZE = 12;
    /**
     * Measured in characters rather than bytes, because it is compared with a StringBuilder
     * length. A local file with no chapter titles is cut at the first line end after this many
     * characters.
     */
    private static final int LOCAL_CHUNK = 10 * 1024;
    /**
     * Matches a whole line that, after leading whitespace, is 第, then a number in digits or
     * Chinese numerals, then one of the listed unit characters, then at most 30 more characters.
     */
    private static final Pattern CHAPTER_TITLE =
            Pattern.compile("^\\s*(第[0-9零一二三四五六七八九十百千万两]+[章节回卷集部篇].{0,30})$");

    public interface PageControllerListener {
        /** The chapter shown changed; pageIndex is its index in the chapter list. */
        void onProgressChanged(int pageIndex);

        void onChaptersLoaded(List<TxtChapter> chapters);

        void onChapterListUpdated(List<TxtChapter> chapters);

        void onPageStartFlip(int direction);

        void onPageEndFlip(int direction);

        void onBookEnd();

        void onChapterEnd();

        /** The chapter to show is not on the device yet and has been requested. */
        void onNoNetwork();

        void onChapterLoaded();

        boolean checkAdAvailable(int adType, boolean requestAd);

        /** Chapters to fetch and save where openChapterReader finds them. */
        void requestChapters(List<TxtChapter> chapters);
    }

    protected PageView pageView;
    protected ReadBookSource bookSource;
    /**
     * Filled by onChaptersReady. Positions in this list are the chapter indices used throughout,
     * and the saved record stores them plus one.
     */
    protected List<TxtChapter> chapters = new ArrayList<>();
    protected boolean chaptersReady;
    protected PageControllerListener listener;
    /** Index of the current chapter. */
    protected int currentIndex;
    /** 1: preload the chapters around the current one, 2: preload in the paging direction. */
    protected int preloadDirection = 1;
    public TxtChapter currentChapter;
    public TxtPage currentPage;

    /**
     * The page shown before the last turn; cancelTurn restores it and onPageChanged compares
     * against it.
     */
    private TxtPage cancelPage;
    /**
     * Pages of the neighbouring chapters, kept after a chapter turn so that turning back needs no
     * new layout. Null means not laid out; for curPages, null also means the text is not on the
     * device.
     */
    private List<TxtPage> prevPages;
    private List<TxtPage> curPages;
    private List<TxtPage> nextPages;
    /**
     * The chapter index before the last turn; cancelTurn compares it with currentIndex to tell
     * whether the turn crossed into another chapter.
     */
    private int lastChapterIndex;
    private int loadState = STATUS_LOADING;
    /**
     * The page to open at, taken from the saved record; loadCurrentPage uses it once and then
     * resets it to 0.
     */
    private int startPagePos;
    /**
     * 0 for a backward turn and 1 for a forward turn, reported to onPageEndFlip.
     */
    private int flipDirection;

    private final Paint bgPaint = new Paint();
    private final Paint batteryPaint = new Paint();
    private final Paint tipPaint = new Paint();
    private final TextPaint textPaint = new TextPaint();
    private final TextPaint titlePaint = new TextPaint();
    private int displayWidth;
    private int displayHeight;
    private int marginWidth;
    private int marginHeight;
    /**
     * The display size minus a margin on each side. It stays zero until setDisplaySize runs, and
     * loadPageList lays nothing out while the width is not positive.
     */
    private int visibleWidth;
    private int visibleHeight;
    private int textSize;
    private int titleSize;
    private int textInterval;
    private int titleInterval;
    private int textPara;
    private int titlePara;
    private int batteryLevel = 100;
    private boolean nightMode;
    private AdViewBackground bgTheme;
    private PageAnimation pageMode;
    private int textColor;
    private int bgColor;

    public PageController(PageView pageView, ReadBookSource bookSource) {
        this.pageView = pageView;
        this.bookSource = bookSource;
        ReadSettings settings = ReadSettings.getInstance();
        nightMode = settings.isNightMode();
        bgTheme = settings.getBgTheme();
        pageMode = settings.getPageMode();
        marginWidth = ScreenUtils.dpToPxRounded(DEFAULT_MARGIN_WIDTH);
        marginHeight = ScreenUtils.dpToPxRounded(DEFAULT_MARGIN_HEIGHT);
        tipPaint.setTextSize(ScreenUtils.dpToPxRounded(DEFAULT_TIP_SIZE));
        tipPaint.setAntiAlias(true);
        tipPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);
        titlePaint.setAntiAlias(true);
        titlePaint.setFakeBoldText(true);
        batteryPaint.setAntiAlias(true);
        setUpTextParams(settings.getFontSize());
        applyColors();
        // The saved chapter is 1-based, since saveRecord writes currentIndex + 1, hence the minus
        // one; a record of 0 still gives chapter 0.
        int[] record = com.rendatra.novel.ad.ReadSettings.getInstance().getReadPosition(bookSource.getBookId());
        currentIndex = Math.max(0, record[0] - 1);
        startPagePos = record[1];
    }

    /** Builds the chapter list from the book source and opens the current chapter. */
    public abstract void onChaptersReady();

    /** Reader over the saved text of a chapter, or null when it is not on the device. */
    protected abstract BufferedReader openChapterReader(TxtChapter txtChapter) throws Exception;

    protected abstract boolean isChapterCached(TxtChapter txtChapter);

    /**
     * A listener set after the chapters are ready still receives the chapter list at once.
     */
    public void setListener(PageControllerListener listener) {
        this.listener = listener;
        if (chaptersReady) {
            listener.onChaptersLoaded(chapters);
        }
    }

    public ReadBookSource getBookSource() {
        return bookSource;
    }

    public int getLoadState() {
        return loadState;
    }

    public boolean isBookReady() {
        return chaptersReady;
    }

    public int getChapterPos() {
        return currentIndex;
    }

    public int getCurrentChapterIndex() {
        return currentIndex;
    }

    public int getMarginHeight() {
        return marginHeight;
    }

    public int getBgColor() {
        return bgColor;
    }

    /** Key of the ad rule for the current place in the book: book id and chapter index. */
    public String getAdRuleKey() {
        // Example: book id "b7" at chapter index 4 gives "b7_4". Before the chapters are ready,
        // the key is empty.
        if (!chaptersReady || currentChapter == null || bookSource.getBookId() == null) {
            return "";
        }
        return bookSource.getBookId() + "_" + currentIndex;
    }

    /** Whether the page shown is an ad or cover page, whose views lie over the page bitmap. */
    public boolean isAdVisible() {
        return currentPage != null && (currentPage.adPage || currentPage.coverPage);
    }

    public boolean hasPrevChapter() {
        return currentIndex - 1 >= 0;
    }

    public boolean hasNextChapter() {
        return currentIndex + 1 < chapters.size();
    }

    /** Text of the current page, for reading aloud. */
    public String getPageText() {
        // Lines are joined as stored. Paragraph ends keep their "\n" and indent, while a line
        // broken only for width runs straight into the next one.
        if (loadState != STATUS_FINISH || currentPage == null || currentPage.lines == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String line : currentPage.lines) {
            sb.append(line);
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- settings

    private void setUpTextParams(int size) {
        textSize = size;
        titleSize = textSize + ScreenUtils.dpToPxRounded(4);
        textInterval = textSize / 2;
        titleInterval = titleSize / 2;
        textPara = textSize;
        titlePara = titleSize;
        textPaint.setTextSize(textSize);
        titlePaint.setTextSize(titleSize);
    }

    private void applyColors() {
        // Night mode overrides the chosen theme, which stays in bgTheme and takes effect again
        // once night mode is off.
        AdViewBackground style = nightMode ? AdViewBackground.NIGHT : bgTheme;
        textColor = style.getFontColor();
        bgColor = style.getBgColor();
        textPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        tipPaint.setColor(textColor);
        batteryPaint.setColor(textColor);
        bgPaint.setColor(bgColor);
        pageView.setBgColor(bgColor);
    }

    /**
     * A new size changes how many lines fit, so the chapter is paged again, keeping the page index
     * as far as that page still exists.
     */
    public void setTextSize(int size) {
        setUpTextParams(size);
        ReadSettings.getInstance().setFontSize(size);
        relayout();
    }

    public void setPageMode(PageAnimation mode) {
        pageMode = mode;
        ReadSettings.getInstance().setPageMode(mode);
        pageView.setPageMode(mode);
        pageView.prepareNextPage(false);
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        applyColors();
        pageView.prepareNextPage(false);
    }

    /** NIGHT and BG_5 (the night page) show in night colours; the chosen background stays stored. */
    public void setBgTheme(AdViewBackground theme) {
        // Picking NIGHT or BG_5 only switches night mode on. Any other theme switches night mode
        // off and is stored.
        nightMode = theme == AdViewBackground.NIGHT || theme == AdViewBackground.BG_5;
        if (!nightMode) {
            bgTheme = theme;
            ReadSettings.getInstance().setBgTheme(theme);
        }
        applyColors();
        pageView.prepareNextPage(false);
    }

    public void setBatteryLevel(int level) {
        batteryLevel = level;
        // Skipped while a turn animates, so the bitmaps in use are not redrawn mid-turn.
        if (!pageView.isAnimationRunning()) {
            pageView.prepareNextPage(true);
        }
    }

    public void updateTime() {
        if (!pageView.isAnimationRunning()) {
            pageView.prepareNextPage(true);
        }
    }

    /** Called by the view before it draws: the page colour goes under the page bitmaps. */
    public void beforeDraw() {
        pageView.setBgColor(bgColor);
    }

    /** A finger left the screen: the ad rule follows the page now shown. */
    public void onTouchUp() {
        if (!pageView.isAnimationRunning()) {
            pageView.updateAdShowRule();
        }
    }

    /**
     * Example: a display 1080 px wide with a 45 px margin leaves 990 px for text.
     */
    public void setDisplaySize(int w, int h) {
        displayWidth = w;
        displayHeight = h;
        visibleWidth = displayWidth - marginWidth * 2;
        visibleHeight = displayHeight - marginHeight * 2;
        pageView.setPageMode(pageMode);
        relayout();
    }

    /** Pages again after a size change, keeping the page index. */
    private void relayout() {
        // A chapter opened before the size was known could not be paged and stayed in
        // STATUS_LOADING, so it is laid out from scratch here.
        if (displayWidth != 0 && chaptersReady && loadState == STATUS_LOADING) {
            // the chapter was opened before the size was known: lay it out now
            loadCurrentPage();
            return;
        }
        // Error, empty and unsized states have nothing to page again; the view is redrawn only
        // once it has a size.
        if (displayWidth == 0 || !chaptersReady || loadState != STATUS_FINISH || chapters.isEmpty()) {
            if (displayWidth != 0) {
                pageView.prepareNextPage(false);
            }
            return;
        }
        // The kept position is clamped to the new page count. Example: page 12 of a chapter that
        // now has only 9 pages becomes page 8, the last.
        int pos = currentPage != null ? currentPage.position : 0;
        // The neighbours were laid out at the old size; dropping them makes the next chapter turn
        // lay them out again.
        prevPages = null;
        nextPages = null;
        curPages = loadPageList(currentIndex);
        if (curPages != null && !curPages.isEmpty()) {
            currentPage = curPages.get(Math.min(pos, curPages.size() - 1));
        }
        pageView.prepareNextPage(false);
    }

    // ---------------------------------------------------------------- opening

    /** Opens the book at the current chapter; a local file is first cut into chapters. */
    public void openChapter() {
        // A local file is split only while the source has no chapter list yet. A failure leaves
        // STATUS_ERROR, which also blocks page turns through canTurnPage.
        if (bookSource.isLocalFile() && bookSource.getChapters() == null) {
            try {
                bookSource.setChapterList(splitLocalFile());
            } catch (IOException e) {
                e.printStackTrace();
                loadState = STATUS_ERROR;
                pageView.prepareNextPage(false);
                return;
            }
        }
        onChaptersReady();
        if (listener != null) {
            listener.onChapterListUpdated(chapters);
        }
    }

    public boolean isCurrentPageReady() {
        return curPages != null && loadState == STATUS_FINISH && currentPage != null;
    }

    /** Lays out the current chapter, or requests it when it is not on the device yet. */
    public void loadCurrentPage() {
        if (!chaptersReady) {
            loadState = STATUS_LOADING;
            pageView.prepareNextPage(false);
            return;
        }
        if (chapters.isEmpty()) {
            loadState = STATUS_EMPTY;
            pageView.prepareNextPage(false);
            return;
        }
        // A saved chapter past the end of a shorter list falls back to the last chapter; for
        // example, index 50 in a list of 40 chapters becomes 39.
        if (currentIndex >= chapters.size()) {
            currentIndex = chapters.size() - 1;
        }
        currentChapter = chapters.get(currentIndex);
        prevPages = null;
        nextPages = null;
        curPages = loadPageList(currentIndex);
        // When the text is not on the device, a blank page stands in while this chapter and its
        // neighbours are requested.
        if (curPages == null) {
            loadState = STATUS_LOADING;
            currentPage = new TxtPage();
            requestAround(currentIndex);
            if (listener != null) {
                listener.onNoNetwork();
            }
        } else {
            loadState = curPages.isEmpty() ? STATUS_EMPTY : STATUS_FINISH;
            if (curPages.isEmpty()) {
                currentPage = new TxtPage();
            } else {
                // The saved page is clamped into the chapter and used only once; later chapter
                // loads open at the first page.
                currentPage = curPages.get(Math.max(0, Math.min(startPagePos, curPages.size() - 1)));
            }
            startPagePos = 0;
            if (listener != null) {
                listener.onChapterLoaded();
            }
        }
        if (listener != null) {
            listener.onProgressChanged(currentIndex);
        }
        // The record is saved before drawing, so it follows every chapter opened.
        saveRecord();
        pageView.prepareNextPage(false);
    }

    /**
     * Requests the chapter, and the chapter on each side of it, that are not on the device.
     * Example: index 0 of 10 checks chapters 0 and 1. Each checked chapter's index field is set
     * along the way.
     */
    private void requestAround(int index) {
        if (listener == null) return;
        List<TxtChapter> list = new ArrayList<>();
        for (int i = Math.max(0, index - 1); i <= Math.min(chapters.size() - 1, index + 1); i++) {
            TxtChapter chapter = chapters.get(i);
            chapter.index = i;
            if (!isChapterCached(chapter)) {
                list.add(chapter);
            }
        }
        if (!list.isEmpty()) {
            listener.requestChapters(list);
        }
    }

    /** Shows the current chapter again once its text has arrived. */
    public void refreshPage() {
        // Only a chapter that is still waiting or that failed is reloaded; a chapter already laid
        // out is just redrawn.
        if (loadState == STATUS_LOADING || loadState == STATUS_ERROR) {
            loadCurrentPage();
        } else {
            pageView.prepareNextPage(false);
        }
    }

    public void goToChapter(int index) {
        skipToChapter(index);
    }

    /**
     * Negative indices are ignored, and an index past the end is clamped by loadCurrentPage. A
     * running turn is stopped first, so it cannot finish against pages that are about to be
     * replaced.
     */
    public void skipToChapter(int index) {
        if (index < 0) return;
        currentIndex = index;
        startPagePos = 0;
        if (pageView.isAnimationRunning()) {
            pageView.stopAnimation();
        }
        if (chaptersReady) {
            loadCurrentPage();
            onPageChanged();
        }
    }

    public boolean skipToPrePage() {
        return pageView.flipToPrev();
    }

    public boolean skipToNextPage() {
        return pageView.flipToNext();
    }

    public void pauseReading() {
        saveRecord();
    }

    /**
     * saveRecord must run before chaptersReady is cleared, because it saves nothing while the
     * chapters are not ready.
     */
    public void release() {
        saveRecord();
        chaptersReady = false;
        prevPages = null;
        curPages = null;
        nextPages = null;
        currentPage = null;
        cancelPage = null;
        listener = null;
    }

    /**
     * Unlike release, this keeps the chapters and the listener, and the next load starts in
     * STATUS_LOADING.
     */
    public void clearState() {
        prevPages = null;
        curPages = null;
        nextPages = null;
        currentPage = null;
        cancelPage = null;
        loadState = STATUS_LOADING;
    }

    private void saveRecord() {
        if (!chaptersReady || chapters.isEmpty() || bookSource.getBookId() == null) return;
        int pos = currentPage != null ? currentPage.position : 0;
        // The chapter is stored 1-based, together with the page position and the chapter title,
        // matching how the constructor reads it back.
        com.rendatra.novel.ad.ReadSettings.getInstance().saveReadPosition(bookSource.getBookId(),
                currentIndex + 1, pos, 0, chapters.get(currentIndex).getTitle());
    }

    // ---------------------------------------------------------------- turning

    public boolean prev() {
        return onPrevPage();
    }

    public boolean next() {
        return onNextPage();
    }

    /**
     * Within a laid-out chapter, this steps to the previous page. Otherwise it moves to the
     * previous chapter's last page, or to a blank page while that chapter is missing or empty. The
     * flip-start callback fires even when the turn is then refused.
     */
    boolean onPrevPage() {
        if (!canTurnPage()) return false;
        if (listener != null) listener.onPageStartFlip(0);
        flipDirection = 0;
        if (loadState == STATUS_FINISH) {
            TxtPage prevPage = getPrevPage();
            if (prevPage != null) {
                lastChapterIndex = currentIndex;
                cancelPage = currentPage;
                currentPage = prevPage;
                pageView.refreshNextPage();
                return true;
            }
        }
        // On the first chapter the turn is refused, and no further callback fires.
        if (!hasPrevChapter()) {
            return false;
        }
        cancelPage = currentPage;
        if (parsePrevChapter()) {
            currentPage = curPages.get(curPages.size() - 1);
        } else {
            currentPage = new TxtPage();
        }
        pageView.refreshNextPage();
        return true;
    }

    /**
     * Mirrors onPrevPage but ends on the next chapter's first page. On the last chapter the
     * listener receives onBookEnd and the turn is refused.
     */
    boolean onNextPage() {
        if (!canTurnPage()) return false;
        if (listener != null) listener.onPageStartFlip(1);
        flipDirection = 1;
        if (loadState == STATUS_FINISH) {
            TxtPage nextPage = getNextPage();
            if (nextPage != null) {
                lastChapterIndex = currentIndex;
                cancelPage = currentPage;
                currentPage = nextPage;
                pageView.refreshNextPage();
                return true;
            }
        }
        if (!hasNextChapter()) {
            if (listener != null) listener.onBookEnd();
            return false;
        }
        cancelPage = currentPage;
        if (parseNextChapter()) {
            currentPage = curPages.get(0);
        } else {
            currentPage = new TxtPage();
        }
        pageView.refreshNextPage();
        return true;
    }

    /** A turn ended: a cancelled one puts the page it started from back. */
    public void finishFlip() {
        // Whether the turn counts is read from the animation, not from the pages.
        boolean cancelled = pageView.getPageAnimation() != null && pageView.getPageAnimation().isCancel();
        if (cancelled) {
            cancelTurn();
        } else {
            onPageChanged();
            saveRecord();
        }
        if (listener != null) {
            listener.onPageEndFlip(flipDirection);
        }
    }

    boolean onPageChanged() {
        // True when the turn left a different page showing than the one it started from.
        return currentPage != null && currentPage != cancelPage;
    }

    private void cancelTurn() {
        if (currentPage == null) return;
        // Position 0 with a higher chapter index than before means the turn had crossed into the
        // next chapter. parseNextChapter left the old chapter in prevPages, so swapBack can
        // restore it without a new layout.
        if (currentPage.position == 0 && currentIndex > lastChapterIndex) {
            // turned into the next chapter and went back
            if (prevPages != null) {
                swapBack(false);
            } else if (parsePrevChapter()) {
                currentPage = curPages.get(curPages.size() - 1);
            } else {
                currentPage = new TxtPage();
            }
        } else if (curPages == null
                || (currentPage.position == curPages.size() - 1 && currentIndex < lastChapterIndex)) {
            // turned into the previous chapter and went back
            if (nextPages != null) {
                swapBack(true);
            } else if (parseNextChapter()) {
                currentPage = curPages.get(0);
            } else {
                currentPage = new TxtPage();
            }
        } else {
            // A turn within one chapter only puts the starting page back.
            currentPage = cancelPage;
        }
    }

    private void swapBack(boolean forward) {
        // Example: after turning back from chapter 5 into chapter 4, currentIndex is 4 and
        // lastChapterIndex is 5. swapBack(true) restores index 5, with chapter 4's pages as
        // prevPages and chapter 5's pages as curPages.
        int temp = lastChapterIndex;
        lastChapterIndex = currentIndex;
        currentIndex = temp;
        if (forward) {
            prevPages = curPages;
            curPages = nextPages;
            nextPages = null;
        } else {
            nextPages = curPages;
            curPages = prevPages;
            prevPages = null;
        }
        currentChapter = chapters.get(currentIndex);
        loadState = curPages == null ? STATUS_LOADING : STATUS_FINISH;
        // This is the page the turn started from, which belongs to the restored chapter.
        currentPage = cancelPage;
        if (listener != null) listener.onProgressChanged(currentIndex);
    }

    private boolean canTurnPage() {
        // Turns are allowed while loading or when a chapter is empty, so a reader can move past a
        // missing chapter; only an error stops them.
        return chaptersReady && loadState != STATUS_ERROR;
    }

    private TxtPage getPrevPage() {
        // Relies on each page's position being its index in curPages, which loadPages assigns.
        int pos = currentPage.position - 1;
        if (curPages == null || pos < 0) return null;
        return curPages.get(pos);
    }

    private TxtPage getNextPage() {
        int pos = currentPage.position + 1;
        if (curPages == null || pos >= curPages.size()) return null;
        return curPages.get(pos);
    }

    private boolean parsePrevChapter() {
        // The caller must ensure a previous chapter exists. The current pages become the
        // next-chapter cache, and a kept prevPages is used before any new layout.
        lastChapterIndex = currentIndex;
        currentIndex = currentIndex - 1;
        nextPages = curPages;
        curPages = prevPages != null ? prevPages : loadPageList(currentIndex);
        prevPages = null;
        return chapterChanged();
    }

    private boolean parseNextChapter() {
        lastChapterIndex = currentIndex;
        currentIndex = currentIndex + 1;
        prevPages = curPages;
        curPages = nextPages != null ? nextPages : loadPageList(currentIndex);
        nextPages = null;
        // Leaving a chapter forwards reports onChapterEnd, even if the turn is later cancelled.
        if (listener != null) listener.onChapterEnd();
        return chapterChanged();
    }

    private boolean chapterChanged() {
        currentChapter = chapters.get(currentIndex);
        if (listener != null) listener.onProgressChanged(currentIndex);
        // For a missing chapter, the state becomes STATUS_LOADING, the neighbours are requested,
        // and false tells the caller to show a blank page.
        if (curPages == null) {
            loadState = STATUS_LOADING;
            requestAround(currentIndex);
            if (listener != null) listener.onNoNetwork();
            return false;
        }
        loadState = curPages.isEmpty() ? STATUS_EMPTY : STATUS_FINISH;
        // An empty chapter also returns false, and STATUS_EMPTY makes drawPage show the empty tip.
        if (curPages.isEmpty()) return false;
        if (listener != null) listener.onChapterLoaded();
        return true;
    }

    // ---------------------------------------------------------------- paging

    /** The pages of a chapter, or null when its text is not on the device. */
    protected List<TxtPage> loadPageList(int index) {
        // Returns null when the index is out of range, the display width is not known yet, the
        // chapter is not cached, or its reader cannot be opened.
        if (index < 0 || index >= chapters.size() || visibleWidth <= 0) {
            return null;
        }
        TxtChapter chapter = chapters.get(index);
        if (!isChapterCached(chapter)) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = openChapterReader(chapter);
            if (reader == null) return null;
            return loadPages(chapter, reader);
        } catch (Exception e) {
            e.printStackTrace();
            // an unreadable file no longer counts as cached, so the caller requests the chapter again
            ChapterCacheUtils.getChapterFile(bookSource.getBookId(), chapter.getTitle()).delete();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Fills pages line by line against visibleHeight. The title is laid out first as its own
     * paragraph, then each body line becomes a paragraph. A line's height is deducted before the
     * fit check, so a line that does not fit closes the page and is retried on a fresh one. An
     * empty title with no body gives an empty list.
     */
    protected List<TxtPage> loadPages(TxtChapter chapter, BufferedReader br) throws IOException {
        List<TxtPage> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        int rHeight = visibleHeight;
        int titleLinesCount = 0;
        boolean showTitle = true;
        String paragraph = chapter.getTitle() == null ? "" : chapter.getTitle();
        while (showTitle || (paragraph = br.readLine()) != null) {
            if (!showTitle) {
                // All whitespace is removed, including inside the line, and blank lines are
                // skipped. Each paragraph gets a two-character full-width indent and a trailing
                // "\n", which drawPage uses to detect the paragraph end.
                paragraph = paragraph.replaceAll("\\s", "");
                if (paragraph.equals("")) continue;
                paragraph = "\u3000\u3000" + paragraph + "\n";
            } else {
                // The title's extra top gap is reserved once, before its first line.
                rHeight -= titlePara;
            }
            int wordCount;
            String subStr;
            while (paragraph.length() > 0) {
                if (showTitle) {
                    rHeight -= titlePaint.getTextSize();
                } else {
                    rHeight -= textPaint.getTextSize();
                }
                // continue leaves paragraph unchanged, so the same text starts the next page.
                if (rHeight <= 0) {
                    pages.add(newPage(pages.size(), chapter.getTitle(), titleLinesCount, lines));
                    lines = new ArrayList<>();
                    rHeight = visibleHeight;
                    titleLinesCount = 0;
                    continue;
                }
                TextPaint paint = showTitle ? titlePaint : textPaint;
                // breakText returns how many characters fit within visibleWidth. Forcing at least
                // 1 guarantees progress even for a character wider than the page.
                wordCount = paint.breakText(paragraph, true, visibleWidth, null);
                if (wordCount <= 0) wordCount = 1;
                subStr = paragraph.substring(0, wordCount);
                // A "\n" left on its own is not stored as a line, although its line height was
                // already deducted.
                if (!subStr.equals("\n")) {
                    lines.add(subStr);
                    if (showTitle) {
                        titleLinesCount += 1;
                        rHeight -= titleInterval;
                    } else {
                        rHeight -= textInterval;
                    }
                }
                paragraph = paragraph.substring(wordCount);
            }
            if (!showTitle && lines.size() != 0) {
                // The last line's interval is replaced by the paragraph gap; at size 48 that adds
                // 48 - 24 = 24 px.
                rHeight = rHeight - textPara + textInterval;
            }
            if (showTitle) {
                rHeight = rHeight - titlePara + titleInterval;
                showTitle = false;
            }
        }
        if (lines.size() != 0) {
            pages.add(newPage(pages.size(), chapter.getTitle(), titleLinesCount, lines));
        }
        return pages;
    }

    private static TxtPage newPage(int position, String title, int titleLines, List<String> lines) {
        TxtPage page = new TxtPage();
        page.position = position;
        page.title = title;
        page.titleLines = titleLines;
        page.lines = new ArrayList<>(lines);
        return page;
    }

    // ---------------------------------------------------------------- drawing

    /** Draws the current page into bitmap; isUpdate redraws it for a new battery level or time. */
    public void drawPage(Bitmap bitmap, boolean isUpdate) {
        if (bitmap == null) return;
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        drawTips(canvas);
        // Any page type other than TYPE_TEXT draws no body, only the background and tips, whatever
        // loadState is.
        if (currentPage != null && !TxtPage.TYPE_TEXT.equals(currentPage.type)) {
            // ad and cover pages: their views are laid over the plain page
        } else if (loadState != STATUS_FINISH) {
            String tip;
            switch (loadState) {
                case STATUS_LOADING:
                    tip = "正在拼命加载中...";
                    break;
                case STATUS_ERROR:
                    tip = "加载失败";
                    break;
                case STATUS_EMPTY:
                default:
                    tip = "文章内容为空";
                    break;
            }
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // FontMetrics.top is negative, so this is minus the line height; the baseline lands
            // half a line below the centre, which centres the tip vertically.
            float textHeight = fm.top - fm.bottom;
            float textWidth = textPaint.measureText(tip);
            canvas.drawText(tip, (displayWidth - textWidth) / 2, (displayHeight - textHeight) / 2, textPaint);
        } else if (currentPage != null && currentPage.lines != null) {
            // Subtracting the negative top puts the first baseline one ascent below the top
            // margin.
            float top = marginHeight - textPaint.getFontMetrics().top;
            // These steps match the heights loadPages reserved: font size plus the line interval,
            // or font size plus the paragraph gap after a line ending in "\n".
            int interval = textInterval + (int) textPaint.getTextSize();
            int para = textPara + (int) textPaint.getTextSize();
            int titleInter = titleInterval + (int) titlePaint.getTextSize();
            int titleParaH = titlePara + (int) textPaint.getTextSize();
            // Title lines come first and are centred. The first title line adds the title's top
            // gap, and the last one leaves the gap before the body text.
            for (int i = 0; i < currentPage.titleLines; i++) {
                String str = currentPage.lines.get(i);
                if (i == 0) top += titlePara;
                int start = (int) (displayWidth - titlePaint.measureText(str)) / 2;
                canvas.drawText(str, start, top, titlePaint);
                top += i == currentPage.titleLines - 1 ? titleParaH : titleInter;
            }
            for (int i = currentPage.titleLines; i < currentPage.lines.size(); i++) {
                String str = currentPage.lines.get(i);
                canvas.drawText(str, marginWidth, top, textPaint);
                top += str.endsWith("\n") ? para : interval;
            }
        }
        pageView.invalidate();
    }

    /**
     * Draws the chapter title at the top left and a page counter such as "3/12" at the bottom
     * left. It then draws a battery icon against the bottom-right margin, with the time to its
     * left.
     */
    private void drawTips(Canvas canvas) {
        int tipMargin = ScreenUtils.dpToPxRounded(3);
        float tipTop = tipMargin - tipPaint.getFontMetrics().top;
        if (currentChapter != null) {
            canvas.drawText(currentChapter.getTitle(), marginWidth, tipTop, tipPaint);
        }
        float y = displayHeight - tipPaint.getFontMetrics().bottom - tipMargin;
        if (loadState == STATUS_FINISH && curPages != null && currentPage != null) {
            String percent = (currentPage.position + 1) + "/" + curPages.size();
            canvas.drawText(percent, marginWidth, y, tipPaint);
        }
        // battery
        int visibleRight = displayWidth - marginWidth;
        // The battery body is as wide as "xxx" in the tip font and as tall as its text size, with
        // a small terminal on its right.
        int outFrameWidth = (int) tipPaint.measureText("xxx");
        int outFrameHeight = (int) tipPaint.getTextSize();
        int border = 1;
        int polarHeight = ScreenUtils.dpToPxRounded(6);
        int polarWidth = ScreenUtils.dpToPxRounded(2);
        int polarLeft = visibleRight - polarWidth;
        int polarTop = (int) (y - (outFrameHeight + polarHeight) / 2);
        batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(polarLeft, polarTop, visibleRight, polarTop + polarHeight - ScreenUtils.dpToPxRounded(2), batteryPaint);
        int outFrameLeft = polarLeft - outFrameWidth;
        int outFrameTop = (int) (y - outFrameHeight);
        batteryPaint.setStyle(Paint.Style.STROKE);
        batteryPaint.setStrokeWidth(border);
        canvas.drawRect(outFrameLeft, outFrameTop, polarLeft, (int) y, batteryPaint);
        batteryPaint.setStyle(Paint.Style.FILL);
        // The fill is the inner width scaled by the level. Example: a 30 px frame with a 1 px
        // border at 50% gives (30 - 4) × 0.5 = 13 px.
        float innerWidth = (outFrameWidth - border * 4) * batteryLevel / 100.0f;
        RectF inner = new RectF(outFrameLeft + border * 2, outFrameTop + border * 2,
                outFrameLeft + border * 2 + innerWidth, y - border * 2);
        canvas.drawRect(inner, batteryPaint);
        // time
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        float x = outFrameLeft - tipPaint.measureText(time) - ScreenUtils.dpToPxRounded(4);
        canvas.drawText(time, x, y, tipPaint);
    }

    // ---------------------------------------------------------------- local files

    /**
     * Cuts a local txt file into chapters at lines like "第十二章 ...", or into pieces of about 10 KB
     * when it has none, and saves each where the chapter cache is read.
     */
    private List<ChapterList.BookChapter> splitLocalFile() throws IOException {
        File file = new File(bookSource.getSource());
        // The text is decoded in the charset guessed from the start of the file.
        Charset charset = detectCharset(file);
        List<ChapterList.BookChapter> list = new ArrayList<>();
        File dir = new File(ReadCacheDir.BOOK_CACHE_PATH + bookSource.getBookId());
        dir.mkdirs();
        Set<String> titles = new HashSet<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset));
        try {
            StringBuilder body = new StringBuilder();
            String title = null;
            String line;
            int piece = 0;
            while ((line = reader.readLine()) != null) {
                // Makes one pass over the lines. A title line closes the chapter before it and is
                // not kept in any body. Text before the first title becomes 前言 unless it is blank.
                if (CHAPTER_TITLE.matcher(line).matches()) {
                    if (title != null || body.toString().trim().length() > 0) {
                        addLocalChapter(list, titles, title != null ? title : "前言", body);
                    }
                    title = line.trim();
                    body.setLength(0);
                    continue;
                }
                body.append(line).append('\n');
                // hasChapterTitles scans the whole file, once per controller. A file with titles
                // further down therefore keeps its untitled beginning as a single 前言 chapter
                // instead of pieces.
                if (title == null && body.length() >= LOCAL_CHUNK && !hasChapterTitles(file, charset)) {
                    addLocalChapter(list, titles, "第" + (++piece) + "节", body);
                    body.setLength(0);
                }
            }
            // The last chapter is written even with an empty body, as long as it has a title.
            if (title != null || body.length() > 0) {
                addLocalChapter(list, titles, title != null ? title : "第" + (++piece) + "节", body);
            }
        } finally {
            reader.close();
        }
        return list;
    }

    /**
     * Null until the first scan; after that the stored answer is returned without reading the file
     * again.
     */
    private Boolean chapterTitlesFound;

    private boolean hasChapterTitles(File file, Charset charset) throws IOException {
        if (chapterTitlesFound == null) {
            chapterTitlesFound = false;
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (CHAPTER_TITLE.matcher(line).matches()) {
                        chapterTitlesFound = true;
                        break;
                    }
                }
            } finally {
                reader.close();
            }
        }
        return chapterTitlesFound;
    }

    private void addLocalChapter(List<ChapterList.BookChapter> list, Set<String> titles, String title,
                                 StringBuilder body) throws IOException {
        // Repeated titles get a counter so each maps to its own file: a second "第一章 开始" becomes
        // "第一章 开始(2)", and a third gets "(3)".
        String unique = title;
        for (int i = 2; titles.contains(unique); i++) {
            unique = title + "(" + i + ")";
        }
        titles.add(unique);
        ChapterList.BookChapter chapter = new ChapterList.BookChapter();
        chapter.title = unique;
        // The id is the chapter's position in the list, "0" for the first.
        chapter.chapterId = String.valueOf(list.size());
        chapter._id = chapter.chapterId;
        chapter.link = bookSource.getSource();
        File out = ChapterCacheUtils.getChapterFile(bookSource.getBookId(), unique);
        // Chapters are always written as UTF-8, whatever the source file's charset.
        Writer writer = new OutputStreamWriter(new FileOutputStream(out), "UTF-8");
        try {
            writer.write(body.toString());
        } finally {
            writer.close();
        }
        list.add(chapter);
    }

    private static Charset detectCharset(File file) throws IOException {
        // At most the first 64 KiB are sampled with a single read call, and only the bytes that
        // call returned are checked.
        byte[] head = new byte[(int) Math.min(file.length(), 64 * 1024)];
        FileInputStream in = new FileInputStream(file);
        try {
            int n = in.read(head);
            if (n < 0) n = 0;
            // a cut multi-byte character at the end of the sample is not an error
            int len = n;
            // Tries the sample, then the sample shortened by up to three trailing bytes: for n =
            // 100, the lengths tried are 100, 99, 98 and 97. Any success means UTF-8. If none
            // succeeds, or the file is empty, the result is GBK.
            while (len > 0 && len > n - 4) {
                try {
                    Charset.forName("UTF-8").newDecoder().decode(ByteBuffer.wrap(head, 0, len));
                    return Charset.forName("UTF-8");
                } catch (CharacterCodingException e) {
                    len--;
                }
            }
            return Charset.forName("GBK");
        } finally {
            in.close();
        }
    }
}
