/*
 * Turns a book's text into screen pages and draws them. loadChapter memory-maps either one chapter
 * file or a slice of a single local book file. paginateChapter and loadLastPage then split the
 * mapped bytes into lines that fit textWidth, storing each page with its begin and end byte
 * offsets in pageCache. drawPage renders the current lines with a header, a footer and
 * listener-drawn areas, following the states chosen by pageState through PageDrawer. nextPage,
 * prevPage and cancelPage move currentChapter, beginPos and endPos across cached pages, loading a
 * neighbouring chapter at a boundary, so a chapter must be loaded before pages are read or drawn.
 */
package com.rendatra.novel.widget.readview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.rendatra.novel.ad.ReadTheme;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.utils.FileUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.widget.readview.page.PageConfig;
import com.rendatra.novel.widget.readview.page.PageLayout;
import com.rendatra.novel.widget.readview.page.PageManager;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChapterList;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Vector;

import logging.core.Logger;
import org.apache.commons.lang3.StringUtils;

/**
 * Splits chapter text into pages and draws the reading pages.
 */
public class PageFactory {
     /**
      * Book being read; its isLocalFile flag switches nearly every method between the single-file
      * path and the per-chapter-file path.
      */
     BookListsBean book;
    // Local files are mapped whole, so their pages and positions span the file.
    private int filePosition,beginPos,endPos,tempBeginPos,tempEndPos,currentChapter,maxReadLength = Integer.MAX_VALUE;
    /**
     * Charset used to decode mapped bytes. getChapterFile sets it for chapter files and
     * detectCharset sets it for local files; otherwise it keeps the value from the previous load.
     */
    private String charset;
    /**
     * Lines of the page being drawn, each already cut to fit textWidth.
     */
    private Vector<String> lines;
    RandomAccessFile file;
    /**
     * Read-only mapping of the loaded file or segment. readLineBytes reads it by absolute index,
     * so every page offset is relative to the start of the mapping.
     */
    private MappedByteBuffer mappedBuffer;
    /**
     * Length of the loaded file in bytes, cast to int; pagination of chapter files stops here.
     */
    private int fileLength;
    private List<ChapterList.BookChapter> chapters;
    private Bitmap background;
    private Paint textPaint;
    private Paint infoPaint;
    private Rect backgroundRect;
    private String bookId;
    /**
     * Every page of the loaded text with its byte range; paginateChapter and loadLastPage clear
     * and rebuild it.
     */
    PageManager pageCache;
    private int chapterCount;
    private int linesPerPage;
    private ProgressBar progressBar;
    private int leftInfoWidth, rightInfoWidth;
     /**
      * rowHeight is the info paint's text size and serves as the height of the header and footer
      * rows.
      */
     public int fontSize,rowHeight;
    /**
     * Default lineSpacing is two fifths of the font size using integer division, e.g. fontSize 48
     * gives 48/5=9, times 2 = 18.
     */
    private int lineSpacing, topOffset;
    private int viewWidth, viewHeight, paddingLeft;
     /**
      * Text area height: the view height minus four info rows.
      */
     public int contentHeight;
     public PageLayout pageView;
     /**
      * Holds the current page index and page count, and decides which kind of content PageDrawer
      * renders on each draw.
      */
     PageConfig pageState;
    // 1: paging backward, 2: paging forward
     public int pageDirection;
    private String leftInfo, rightInfo;
    /**
     * centerRect is cleared at the start of every drawPage and set again only when a banner area
     * or an empty page is drawn.
     */
    private RectF centerRect, leftRect, rightRect;
     public int textOffsetX;
    /**
     * When set for a local file, loadChapter uses indices 1 and 2 as the begin and end offsets
     * instead of its argument, then clears this field.
     */
    int[] savedPositions;
    private PageListener pageCallback;
    /**
     * Lazily measured width of one sample character in the info paint; it is used to fit the
     * chapter title into the header.
     */
    int chineseCharWidth;
    private int tempChapter;
    /**
     * Running cursor and current page start used while paginateChapter walks the buffer.
     */
    private int pageBeginTemp;
    private int pageBeginCache;

    /**
     * Width available for text: the view width minus the padding on both sides.
     */
    public  int textWidth;

    /**
     * Pages of the book's chapters for a view of width x height; events go to listener.
     */
    public PageFactory(BookListsBean book, List<ChapterList.BookChapter> chapters, int width, int height,
                       int fontSize, PageListener listener) {
        this.book = book;
        this.chapters = chapters;
        this.chapterCount = chapters == null ? 0 : chapters.size();
        this.pageCallback = listener;
        viewWidth = width;
        viewHeight = height;
        // 15dp of horizontal padding on each side of the text.
        paddingLeft = ScreenUtils.dpToPxRounded(15);
        textWidth = viewWidth - paddingLeft * 2;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(fontSize);
        infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        infoPaint.setTextSize(ScreenUtils.dpToPxRounded(12));
        rowHeight = (int) infoPaint.getTextSize();
        leftRect = new RectF();
        rightRect = new RectF();
        backgroundRect = new Rect(0, 0, viewWidth, viewHeight);
        leftInfo = book.title == null ? "" : book.title;
        rightInfo = "";
        leftInfoWidth = (int) infoPaint.measureText(leftInfo);
        rightInfoWidth = 0;
        // e.g. height 1920 and rowHeight 36 give 1920-144 = 1776.
        contentHeight = viewHeight - rowHeight * 4;
        pageCache = new PageManager();
        pageState = new PageConfig();
        lines = new Vector<String>();
        this.fontSize = fontSize;
        lineSpacing = fontSize / 5 * 2;
        // e.g. 1776 / (48+18) = 26 lines per page before paragraph gaps are subtracted.
        linesPerPage = contentHeight / (fontSize + lineSpacing);
        setBook(book);
    }

    /**
     * Records the id used to find chapter files and to save the reading position, and builds the
     * cover layout from the title and author.
     */
    public void setBook(BookListsBean bookBean) {
        bookId = bookBean._id;
        pageView=new PageLayout(bookBean.title,bookBean.author,viewWidth, viewHeight);
    }

    /**
     * Looks up the stored file for a chapter. It detects the charset only when the file holds more
     * than 10 bytes; otherwise the previous charset stays in effect.
     */
    public File getChapterFile(int chapter) {
        File file = FileUtils.getChapterFile(bookId, chapter);
        if (file!=null && file.length()>10) {
            charset=FileUtils.getCharset(file.getAbsolutePath());
        }
        Logger.debug("charset="+charset);
        return file;
    }

     /**
      * Maps the text and paginates it, making the page that contains savedPositions[0] current. A
      * local book is a single file, so the index is forced to 0 and onLoadStart/onLoadEnd bracket
      * the work. Returns 1 on success, or 0 when the file holds 10 bytes or fewer or any step
      * throws; nextPage, prevPage and cancelPage rely on that 0 to roll back.
      */
     public int loadChapter(int fileIndex, int[] savedPositions) {
        int result = 0;

        if (book.isLocalFile) {
            pageCallback.onLoadStart();
            fileIndex = 0;
        }
        currentChapter = fileIndex;
        chapterCount = chapters.size();
        // Chapter indices are 1-based; for chapter files an index past the end is clamped to the
        // last chapter.
        if (currentChapter>chapterCount && !book.isLocalFile) {
            currentChapter = chapterCount;
        }
            String path;
            if (book.isLocalFile) {
                path=book.localFilePath;
            } else {
                File file = getChapterFile(currentChapter);
                path = file.getPath();
            }
            if (book.isLocalFile) {
                charset = detectCharset(path);
            }
            try {
                File file = new File(path);
                long longLen = file.length();
                // Files of 10 bytes or fewer are treated as absent; the finally block still runs
                // before 0 is returned.
                if (longLen<=10) {
                    return result;
                }
                fileLength = (int) longLen;
                // Closes the handle from the previous load before opening the new file.
                if (this.file != null) {
                    this.file.close();
                }
                this.file = new RandomAccessFile(file, "r");
                // Map length. It is capped only for local files, and with the default
                // Integer.MAX_VALUE the cap never reduces it.
                long segSize = longLen;
                if (segSize > maxReadLength && book.isLocalFile) {
                    segSize = maxReadLength;
                }
                int mapStart;
                // When paging backward, the map start goes back two segments from filePosition:
                // with filePosition 300 and segSize 100 the start is 100. A negative result is
                // clamped to 0.
                if (pageDirection == 1) {
                    mapStart = (int) (filePosition - 2L * segSize);
                } else {
                    mapStart = filePosition;
                }
                if (mapStart < 0) {
                    mapStart = 0;
                }
                // The computed start applies only to local files; chapter files are always mapped
                // from byte 0.
                mappedBuffer = this.file.getChannel().map(FileChannel.MapMode.READ_ONLY, book.isLocalFile ? mapStart : 0L, segSize);

                // After mapping, filePosition moves one segment in the paging direction;
                // local-file positions are saved from this value.
                if (pageDirection == 1) {
                    filePosition = (int) (filePosition - segSize);
                } else {
                    filePosition = (int) (filePosition + segSize);
                }
                if (filePosition < 0) {
                    filePosition = maxReadLength;
                }
                beginPos = savedPositions[0];
                endPos = savedPositions[1];
                // A pending saved position for a local file overrides the offsets passed in, and
                // is used only once.
                if (book.isLocalFile && this.savedPositions!=null && this.savedPositions.length>0) {
                    beginPos = this.savedPositions[1];
                    endPos = this.savedPositions[2];
                    this.savedPositions = null;
                }
                if (!book.isLocalFile) {
                    notifyChapterLoading(fileIndex);
                }
                // Clearing lines makes drawPage fetch the current page from the cache on its next
                // call.
                lines.clear();
                // Snaps beginPos to the start of the page that holds it: with pages starting at 0,
                // 820 and 1650, an offset of 1000 gives page 2 and beginPos 820.
                int[] result1 = paginateChapter(beginPos);
                beginPos = result1[1];
                pageState.setCurrentPage(result1[0]);
                result = 1;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (this.file != null) {
                    try {
                        this.file.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (book.isLocalFile) {
                    pageCallback.onLoadEnd();
                }
            }
        return result;
    }

    /**
     * Returns true only if the last draw set centerRect and pageState reports that the ad is
     * shown.
     */
    public boolean isInCenterArea(float x, float y) {
        if (centerRect!=null && pageState.shouldShowAd() && centerRect.contains(x, y)) {
            return true;
        }
        return false;
    }

    /**
     * Sets the tap area that starts at adBannerTop. With no banner it reaches down to the footer
     * row. A banner taller than half the screen gives half a screen of height, and any other
     * banner gives one sixth. e.g. on a 1920 screen, a 1000 banner gives top+960 and a 500 banner
     * gives top+320.
     */
    private void updateCenterRect(int adBannerTop, int adBannerHeight) {
        RectF rectF = new RectF();
        rectF.left = paddingLeft;
        rectF.top = adBannerTop;
        rectF.right = ScreenUtils.getScreenWidth() - paddingLeft * 2;
        if (adBannerHeight == 0) {
            rectF.bottom = viewHeight - rowHeight - ScreenUtils.dpToPxRounded(11.0F);
        } else if (adBannerHeight > ScreenUtils.getScreenHeight()/2){
            rectF.bottom = adBannerTop + (ScreenUtils.getScreenHeight()/2);
        } else {
            rectF.bottom = adBannerTop + (ScreenUtils.getScreenHeight()/6);
        }

        centerRect = rectF;
    }

    /**
     * The rect is empty until drawHeader first runs, and an empty RectF contains no point, so this
     * returns false before the first draw.
     */
    public boolean isInLeftArea(float x, float y) {
        if (leftRect!=null && leftRect.contains(x, y)) {
            return true;
        }
        return false;
    }

    public boolean isInRightArea(float x, float y) {
        if (rightRect!=null && rightRect.contains(x, y)) {
            return true;
        }
        return false;
    }

    /**
     * Draws the book title on the left, rightInfo on the right and the trimmed chapter title
     * centred at drawY. It then enlarges the two rects so the tap targets reach the top edge and
     * the screen edges, beyond the drawn text.
     */
    private void drawHeader(Canvas canvas, int drawY) {
        leftRect.left = paddingLeft;
        leftRect.top = drawY;
        leftRect.right = paddingLeft + leftInfoWidth;
        leftRect.bottom = rowHeight + drawY;
        rightRect.left = viewWidth - paddingLeft - rightInfoWidth;
        rightRect.top = drawY;
        rightRect.right = viewWidth - paddingLeft;
        rightRect.bottom = rowHeight + drawY;
        canvas.drawText(leftInfo, leftRect.left, leftRect.top, infoPaint);
        canvas.drawText(rightInfo, rightRect.left, rightRect.top, infoPaint);
        leftRect.left = 0;
        leftRect.top = 0;
        leftRect.right = paddingLeft + leftInfoWidth;
        leftRect.bottom = rowHeight + drawY;
        rightRect.left = viewWidth - paddingLeft - rightInfoWidth;
        rightRect.top = 0;
        rightRect.right = viewWidth;
        rightRect.bottom = rowHeight + drawY;

        if (chineseCharWidth == 0) {
            chineseCharWidth = (int) infoPaint.measureText("我");
        }

        // Space for the chapter title is the gap between the two rects minus four character
        // widths.
        int titleSpace = (int) (rightRect.left - leftRect.right) - chineseCharWidth*4;
        if (currentChapter > 0 && (chapters == null || currentChapter <= chapters.size())) {
            String chapterTitle = chapters.get(currentChapter - 1).title;
            chapterTitle = StringUtils.trim(chapterTitle);
            int chapterTitleLen = (int) infoPaint.measureText(chapterTitle);
            if (titleSpace < chapterTitleLen){
                // A title that is too long is cut to a whole number of characters plus "...":
                // titleSpace 400 and char width 36 give (400-36)/36 = 10 characters.
                chapterTitle=chapterTitle.substring(0, Math.max(0, (titleSpace - chineseCharWidth)/chineseCharWidth))+"...";
                chapterTitleLen = (int) infoPaint.measureText(chapterTitle);
            }
            canvas.drawText(chapterTitle, (viewWidth - chapterTitleLen)/2, drawY, infoPaint);
        }
    }

    /**
     * Returns the link of the 1-based current chapter, or an empty string when the index is out of
     * range.
     */
    public String getCurrentChapterLink() {
        if (currentChapter > 0 && (chapters == null || currentChapter <= chapters.size())) {
            return chapters.get(currentChapter - 1).link;
        }
        return "";
    }

    /**
     * Skipped on the cover. Draws the progress bar (if one is set) above the footer row, the
     * chapter counter centred and the page counter right-aligned, both at viewHeight - rowHeight.
     */
    private void drawFooter(Canvas canvas) {
        if (pageState.isCoverPage()) {
            return;
        }
        if (progressBar!=null) {
            canvas.save();
            canvas.translate(paddingLeft, viewHeight - rowHeight - ScreenUtils.dpToPxRounded(11.0F));
            progressBar.draw(canvas);
            canvas.restore();
        }
        String chapterStr = currentChapter+"/"+chapterCount+"章";
        String pageStr = "本章第"+pageState.getPageIndex()+"/"+pageState.getPageCount();
        int chapterStrLen = (int) infoPaint.measureText(chapterStr);
        int pageStrLen = (int) infoPaint.measureText(pageStr);
        canvas.drawText(chapterStr, (viewWidth - chapterStrLen)/2, viewHeight - rowHeight, infoPaint);
        canvas.drawText(pageStr, viewWidth - paddingLeft - pageStrLen , viewHeight - rowHeight , infoPaint);
    }
    /**
     * Draws the header at textStartY and starts the text two rows plus one spacing below it. Each
     * line adds lineSpacing before its baseline and fontSize after, and a paragraph-end line adds
     * one more spacing. e.g. rowHeight 36, spacing 18, start 54: first baseline 54+36+18+36+18 =
     * 162. Returns the y below the last line so later states draw beneath it.
     */
    private int drawTextLines(Canvas canvas, int textStartY) {
        drawHeader(canvas, textStartY);
        int drawY = rowHeight + lineSpacing + rowHeight + textStartY;
        for (String line : lines) {
            drawY += lineSpacing;
            // "@" marks the last line of a paragraph
            if (line.endsWith("@")) {
                canvas.drawText(line.substring(0, line.length() - 1), paddingLeft + textOffsetX, drawY, textPaint);
                drawY += lineSpacing;
            }
            else {
                canvas.drawText(line, paddingLeft + textOffsetX, drawY, textPaint);
            }
            drawY += fontSize;
        }
        return drawY;
    }

    /**
     * Hands the area below drawY to the listener, translated so the listener draws from its own
     * origin, then makes that area the centre tap rect.
     */
    private int drawBottomAlignedPage(Canvas canvas, int drawY) {
        int adBannerHeight = viewHeight - drawY;
        canvas.save();
        canvas.translate(0, drawY);
        pageCallback.drawRemainingArea(canvas, adBannerHeight);
        canvas.restore();
        updateCenterRect(drawY, adBannerHeight);
        return drawY;
    }

    /**
     * Draws only the header, lets the listener fill the area below it, and sets the centre rect
     * with no banner height so it reaches the footer.
     */
    private int drawEmptyPage(Canvas canvas, int drawY) {
        drawHeader(canvas, drawY);
        drawY += rowHeight + lineSpacing;
        canvas.save();
        canvas.translate(0, drawY);
        pageCallback.drawBelowHeader(canvas);
        canvas.restore();
        updateCenterRect(0, 0);
        return drawY;
    }

     public PageConfig getPageState() {
        return pageState;
    }



    /**
     * Synchronized so a draw does not run at the same time as another synchronized draw on this
     * object. Paints the background bitmap or the theme colour, makes sure a non-cover page has
     * lines, lets pageState drive PageDrawer, then saves the reading position.
     */
    public synchronized void drawPage(Canvas canvas) {
        Logger.debug("uuuuuuu pageFactory draw"+getPageState()+lines.size());
        centerRect = null;
        if (background != null) {
            canvas.drawBitmap(background, null, backgroundRect, null);
        } else {
            int themColor = ReadTheme.getBackgroundColor(ReadSettings.getInstance().getReadTheme());
            canvas.drawColor(themColor);
        }
        Logger.debug("uuuuuuu pageFactory draw2"+!pageState.isCoverPage()+"==="+lines.size());
        if (!pageState.isCoverPage() && lines.size() == 0) {
            // Setting endPos to beginPos makes loadNextPageLines return the cached page that
            // begins at beginPos.
            endPos = beginPos;
            lines = loadNextPageLines();
        } else if (pageState.isCoverPage()) {
            int drawY = (rowHeight * 3) / 2;
            int drawHeight = contentHeight;
            pageView.draw(canvas, drawY, drawHeight);
        }
        // The footer is drawn only when there are lines to show.
        if (lines.size() > 0) {
            int drawY = (rowHeight * 3) / 2;
           pageState.applyPageState(new PageDrawer(canvas, drawY));
            drawFooter(canvas);
        }
        // For a local file, filePosition is saved in the chapter slot.
        if (book.isLocalFile) {
            ReadSettings.getInstance().saveReadPosition(bookId, filePosition, beginPos, endPos, getCurrentTitle());
        }
        else {
            ReadSettings.getInstance().saveReadPosition(bookId, currentChapter, beginPos, endPos, getCurrentTitle());
        }
    }
    /**
     * Trimmed title of the 1-based current chapter, or an empty string when the index is out of
     * range.
     */
    String getCurrentTitle() {
        if (currentChapter > 0 && (chapters == null || currentChapter <= chapters.size())) {
            String chapterTitle = chapters.get(currentChapter - 1).title;
            return StringUtils.trim(chapterTitle);
        }
        return "";
    }
    /**
     * Sets endPos to the start of the cached page before beginPos, so the next loadNextPageLines
     * returns that page. If no such page exists, endPos is left unchanged.
     */
    private void rewindToPrevPage(){
        PageManager.PageContent page = pageCache.getPreviousPage(beginPos);
        Logger.debug("uxuxux pageup " + page+" curBeginPos " + beginPos + " pageInfo" + pageState);
        if (page!=null) {
            endPos = page.beginPos;
        }

    }
    /**
     * Returns the cached page that starts at endPos and moves beginPos and endPos onto it; a page
     * whose index is 2 also fires onAdPage. On a cache miss for a local file, it reloads from
     * offset 0 but still returns an empty list for this call.
     */
    private Vector<String> loadNextPageLines() {
        PageManager.PageContent page = pageCache.getPage(endPos);
        Vector<String> result;
        Logger.debug("uxuxux pageDown" + page + " curEndPos " + endPos);
        if (page!=null) {
            if (page.index == 2) {
                pageCallback.onAdPage();
            }
            endPos = page.endPos;
            beginPos = page.beginPos;
            result = page.lines;
        } else {
            if (book.isLocalFile) {
                loadChapter(currentChapter, new int[] {0, 0});
            }
            result = new Vector<String>();
        }
        return result;
    }
    /**
     * Re-paginates from endPos to the end of the text, counting pages into pageState from 0. It
     * returns the final page's lines and leaves beginPos and endPos on that page. prevPage uses
     * this to open the previous chapter at its end.
     */
    public Vector<String> loadLastPage() {
        //计算当前当前章节的每一页内容

        int segSize = maxReadLength;
        if (fileLength<segSize) {
            segSize = fileLength;
        }

        String strParagraph = "";
        Vector<String> lines;
        pageState.setCurrentPage(0);
        pageCache.clear();
        Logger.debug("uxuxux pageLast" + endPos+fileLength+linesPerPage);

        while (endPos < (book.isLocalFile ? segSize : fileLength)) {

            lines = new Vector<String>();
            // Reset for each page, because the loop below shrinks it as paragraphs are added.
            linesPerPage = contentHeight / (fontSize + lineSpacing);
            beginPos = endPos;
            int adBarHeight = 0;

            //不断地添加新直到填满一页
            while ((lines.size() < linesPerPage) && (endPos < (book.isLocalFile ? segSize : fileLength))) {
                //读取文件中的一段
                byte[] paraBuf = readLineBytes( endPos);
                endPos+=paraBuf.length;
                try {
                    strParagraph = new String(paraBuf, charset);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // For a local file, an empty read ends the walk early and returns the last page
                // cached so far.
                if (paraBuf.length==0 && book.isLocalFile) {
                    return pageCache.getLastPage().lines;
                }
                // CRLF becomes two spaces and LF one, so the character count stays the same. In
                // GBK or UTF-8 these are one byte each, so re-encoding any unused remainder gives
                // the right byte count to rewind.
                strParagraph = strParagraph.replaceAll("\r\n", "  ");
                strParagraph = strParagraph.replaceAll("\n", " ");
                while (strParagraph.length() > 0) {
                    // breakText returns how many characters of the paragraph fit in textWidth.
                    int nSize = textPaint.breakText(strParagraph, true, textWidth, null);
                    lines.add(strParagraph.substring(0, nSize));
                    strParagraph = strParagraph.substring(nSize);
                    if (lines.size() >= linesPerPage) {
                        break;
                    }
                }
                lines.set(lines.size() - 1, lines.get(lines.size() - 1) + "@");
                // A paragraph cut by the page limit gives back its unused bytes, so the next page
                // starts mid-paragraph.
                if (strParagraph.length() != 0) {
                    try {
                        endPos -= (strParagraph).getBytes(charset).length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // Each paragraph costs one extra spacing for its gap. e.g. 1776 height, 48 font
                // and 18 spacing: after 3 paragraphs (1776-54)/66 = 26 lines, after 4 (1776-72)/66
                // = 25.
                adBarHeight += lineSpacing;
                linesPerPage = (contentHeight - adBarHeight) / (fontSize + lineSpacing);
            }
            pageCache.addPage(lines, beginPos, endPos);
            pageState.nextPage();
        }
        if (book.isLocalFile) {
            ReadSettings.getInstance().saveReadPosition(bookId, filePosition, beginPos, endPos, getCurrentTitle());
        }
        else {
            ReadSettings.getInstance().saveReadPosition(bookId, currentChapter, beginPos, endPos, getCurrentTitle());
        }
        return pageCache.getLastPage().lines;
    }

    /**
     * Paginates the loaded text and returns the 1-based page containing targetPos and that page's begin position.
     */
    public int[] paginateChapter(int targetPos) {
        int segSize = maxReadLength;
        if (fileLength<segSize) {
            segSize = fileLength;
        }

        String strParagraph = "";
        Vector<String> lines;
        int pageCount = 0, targetPage = 1;
        int _beginPos = 0;
        // Pagination always walks the whole mapped text from offset 0.
        pageBeginTemp = 0;
        pageBeginCache = 0;
        pageCache.clear();

        while (pageBeginTemp < (book.isLocalFile ? segSize : fileLength)) {

            lines = new Vector<String>();
            int linesPerPage = contentHeight / (fontSize + lineSpacing);
            pageBeginCache = pageBeginTemp;
            int adBarHeight = 0;

            while ((lines.size() < linesPerPage) && (pageBeginTemp < (book.isLocalFile ? segSize : fileLength))) {

                //读取文件中的一段
                byte[] paraBuf = readLineBytes( pageBeginTemp);
                // readLineBytes returns at least one byte while the cursor is below the limit, so
                // the cursor always moves forward and the loop ends.
                pageBeginTemp +=paraBuf.length;
                try {
                    if (paraBuf.length>0) {
                        strParagraph = new String(paraBuf,charset);
                    } else {
                        strParagraph = new String();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(strParagraph)) {
                    strParagraph = strParagraph.replaceAll("\r\n", "  ");
                    strParagraph = strParagraph.replaceAll("\n", " ");
                }

                while (strParagraph.length() > 0) {
                    int nSize = textPaint.breakText(strParagraph, true, textWidth, null);
                    lines.add(strParagraph.substring(0, nSize));
                    strParagraph = strParagraph.substring(nSize);
                    if (lines.size() >= linesPerPage) {
                        break;
                    }
                }
                // The marker is added only when the page already has a line.
                if (lines.size()>0) lines.set(lines.size() - 1, lines.get(lines.size() - 1) + "@");
                if (strParagraph.length() != 0) {
                    try {
                        pageBeginTemp -= (strParagraph).getBytes(charset).length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                adBarHeight += lineSpacing;
                linesPerPage = (contentHeight - adBarHeight) / (fontSize + lineSpacing);
            }
            pageCache.addPage(lines, pageBeginCache, pageBeginTemp);
            pageCount++;
            // Page ranges share their boundary bytes, so an offset equal to a boundary matches
            // both pages and the later page wins.
            if (pageBeginCache <= targetPos &&  targetPos<=pageBeginTemp) {
                _beginPos = pageBeginCache;
                targetPage = pageCount;
            }
        }
        // Stores the chapter and the total page count so pageState can report positions.
        pageState.setChapterInfo(currentChapter, pageCount);
        return new int[] {targetPage, _beginPos};
    }

    /**
     * Returns the bytes from position up to and including the next '\n', or up to the limit. The
     * limit is the capped segment length for local files and fileLength for chapter files.
     */
    private byte[] readLineBytes(int position) {
        int segSize = fileLength>maxReadLength?maxReadLength:fileLength;
        int pos = position;
        while (pos < (book.isLocalFile ? segSize : fileLength)) {
            byte b = mappedBuffer.get(pos++);
            if (b == '\n') {
                break;
            }
        }
        int nParaSize = pos - position;
        byte[] buf = new byte[nParaSize];
        for (int i = 0; i < nParaSize; i++) {
            buf[i] = mappedBuffer.get(position + i);
        }
        return buf;
    }


    /**
     * True while chapters remain after the current one or bytes remain after endPos.
     */
    public boolean hasNextPage() {
        return (currentChapter < chapters.size() || endPos < fileLength
          ||  (currentChapter < chapters.size() && pageState.isLastPage()));
    }

    /**
     * A local file can go back while filePosition is positive. A chapter book can go back from any
     * chapter after the first, or from chapter 1 when not on its cover.
     */
    public boolean hasPrevPage() {
        Logger.debug("uxuxux hasPrePage---"+currentChapter+!pageState.isCoverPage()+pageState);
        if (book.isLocalFile) {
            return filePosition > 0;
        }
        else {
            return  currentChapter > 1 || (currentChapter == 1 && !pageState.isCoverPage());
        }
    }

    public boolean isChapterEmpty() {
        return pageState.isCoverPage();
    }

    /**
     * Saves the current state for cancelPage, then advances. At the end of the data it either only
     * moves the page counter (when an ad page is next to last) or loads the next chapter,
     * restoring the saved positions and reporting a failure if the load returns 0. Otherwise the
     * next cached page begins where this one ended.
     */
    public PageResult nextPage() {
        pageDirection=2;
        if (!hasNextPage()) {
            if (chapters!=null && chapters.size()>0 && currentChapter>=chapters.size()) {
                pageCallback.onBookEnd();
            }
            return PageResult.NO_NEXT_PAGE;
        } else {
            tempChapter = currentChapter;
            tempBeginPos = beginPos;
            tempEndPos = endPos;
            boolean jumpChapter = false;
            if (endPos >= fileLength) {
                if (pageState.isAdPenultimate()) {
                    jumpChapter = true;
                } else {
                    currentChapter++;
                    // On a failed load the chapter index and byte offsets go back to what they
                    // were before the turn.
                    if (loadChapter( currentChapter, new int[]{0, 0})==0) {
                        notifyChapterFailed(currentChapter);
                        currentChapter--;
                        beginPos = tempBeginPos;
                        endPos = tempEndPos;
                        return PageResult.NEXT_CHAPTER_LOAD_FAILURE;
                    }
                    pageState.setCurrentPage(0);
                    notifyChapterLoading(currentChapter);
                    pageCallback.onNextChapter();
                }
            } else {
                beginPos = endPos;
            }
            // The cover has no text lines, and the ad-penultimate case keeps the current ones.
            if (!jumpChapter && !pageState.isCoverPage()) {
                lines = loadNextPageLines();
            }
            pageState.nextPage();
            notifyChapterLoaded(currentChapter, pageState.getCurrentPage());
            return PageResult.LOAD_SUCCESS;
        }
    }

    /**
     * Inside a chapter, or anywhere in chapter 1, it steps back through the cache. At a chapter
     * start it loads the previous chapter and opens it at its last page, undoing the index change
     * if the load returns 0.
     */
    public PageResult prevPage() {
        pageDirection=1;

        if (!hasPrevPage()) {
            return PageResult.NO_PRE_PAGE;
        } else {
            tempChapter = currentChapter;
            tempBeginPos = beginPos;
            tempEndPos = endPos;

            if (currentChapter == 1 || beginPos > 0) {
                // On an ad last page or the second page only the page counter moves; the text
                // lines stay as they are.
                if (!pageState.isAdLastPage() && !pageState.isSecondPage()) {
                    rewindToPrevPage();
                    lines = loadNextPageLines();//重新绘画
                }
                pageState.prevPage();
                notifyChapterLoaded(currentChapter, pageState.getCurrentPage());
                return PageResult.LOAD_SUCCESS;
            } else {
                currentChapter--;
                if (loadChapter(currentChapter,new int[] {0, 0})==0) {
                    notifyChapterFailed(currentChapter);
                    currentChapter++;
                    return PageResult.PRE_CHAPTER_LOAD_FAILURE;
                }
                // Read before loadLastPage resets the page counter.
                boolean fromWebNextPage = pageState.isFirstAdPage();
                lines = loadLastPage();
                if (fromWebNextPage){
                    pageState.setCurrentPage(pageState.getTotalPageCount());
                }
                if (!book.isLocalFile)  {
                    notifyChapterLoading(currentChapter);
                }
                notifyChapterLoaded(currentChapter, pageState.getCurrentPage());
                return PageResult.LOAD_SUCCESS;
            }
        }

    }
    /**
     * Undoes the last turn: restores the saved chapter and begin offset, reloads that chapter and
     * fetches the page starting there. If the turn crossed into a later chapter, or stayed in the
     * chapter near an end ad without moving forward, it jumps to the total page count.
     */
    public void cancelPage() {
        Logger.debug("uxuxux cancelPage currentChapter" + currentChapter + " tempChapter " + tempChapter + " curBeginPos " + beginPos + " curEndPos " + endPos + " tempBeginPos " + tempBeginPos);
        boolean nextChapter = currentChapter > tempChapter;
        nextChapter = nextChapter || currentChapter == tempChapter && pageState.isAdNearEnd() && beginPos <= tempBeginPos;
        currentChapter = tempChapter;
        beginPos = tempBeginPos;
        // Setting endPos equal to beginPos makes loadNextPageLines fetch the page that starts at
        // beginPos.
        endPos = beginPos;
        lines.clear();
        if(loadChapter(currentChapter, new int[] {beginPos , endPos})==0) {
            notifyChapterFailed(currentChapter);
        } else {
            lines = loadNextPageLines();
           if (nextChapter) {
               pageState.setCurrentPage(pageState.getTotalPageCount());
           }
        }

    }

    /**
     * Chapter index, then begin and end byte offsets of the page shown.
     */
    public int[] getReadingPosition(){
        return new int[] {currentChapter, beginPos, endPos};
    }

    /**
     * Returns an empty string unless the page holds at least two lines.
     */
    public String getFirstLineText(){
        return lines!=null && lines.size()>1?lines.get(0):"";
    }

    // Centers the text block by measuring how much of a long sample line fits in textWidth.
    private void measureTextOffset() {
        float[] measuredWidth = new float[1];
        String ss ="这是一个断毫无意义的测试文字为了获得一行的真实宽度希望有用可能没用恰好有用真的有用吗可能吧手机差不多就这么长吧安全起见再来电";
        // breakText writes the width of the part that fits into measuredWidth[0], and the unused
        // width is split on both sides: textWidth 1000 and measured 984 give an offset of 8.
        textPaint.breakText(ss, true, textWidth, measuredWidth);
        textOffsetX = (int) ((textWidth - measuredWidth[0])/2);
    }

    /**
     * Applies a new text size, re-measures the centring offset and re-paginates around the current
     * page.
     */
    public void setFontSize(int size) {

        Logger.debug("fontSize="+size);

        fontSize = size;
        lineSpacing = fontSize/5*2;
        textPaint.setTextSize(fontSize);
        measureTextOffset();
        linesPerPage = contentHeight / (fontSize + lineSpacing);
        endPos = beginPos;
        // endPos becomes the start of the page holding the old beginPos, and nextPage then makes
        // it beginPos and loads that page.
        int[] result = paginateChapter(endPos);
        endPos = result[1];
        // nextPage adds one; in chapter 1 the cover is page 1, so text page n is page n + 1
        pageState.setCurrentPage(currentChapter == 1 ? result[0] : result[0] - 1);
        nextPage();
    }

    /**
     * Applies colours to the body text, to the info text and to the cover layout.
     */
    public void setColors(int fcolor, int inColor) {
        textPaint.setColor(fcolor);
        infoPaint.setColor(inColor);
        pageView.setTextColors(fcolor, inColor);
    }

    public void setLineSpacingScale(float scale) {
        // Truncated to int: fontSize 48 and scale 0.5 give 24. The re-pagination that follows
        // works the same way as in setFontSize.
        lineSpacing = (int) (fontSize*scale);
        endPos = beginPos;
        int[] result = paginateChapter(endPos);
        endPos = result[1];
        // nextPage adds one; in chapter 1 the cover is page 1, so text page n is page n + 1
        pageState.setCurrentPage(currentChapter == 1 ? result[0] : result[0] - 1);
        nextPage();
    }
    /**
     * When set, it is drawn stretched over the whole view in place of the theme colour; release
     * recycles it.
     */
    public void setBackground(Bitmap bitmap) {
        this.background = bitmap;
    }

    /**
     * Each notify helper forwards to the listener only when one is set.
     */
    private void notifyChapterLoading(int chapter) {
        if (pageCallback !=null) {
            pageCallback.onChapterChanged(chapter);
        }
    }

    private void notifyChapterLoaded(int chapter, int pageIndex) {
        if (pageCallback !=null) {
            pageCallback.onPageChanged(chapter, pageIndex);
        }
    }

    private void notifyChapterFailed(int chapter) {
        if (pageCallback !=null) {
            pageCallback.onChapterLoadFailed(chapter);
        }
    }

    public void setTopOffset(int offset) {
        this.topOffset = offset;
    }

    /**
     * Receives state callbacks from pageState.applyPageState and threads drawY through them, so
     * each section starts below the one before. State 0 draws text, 1 a bottom banner area, 2 an
     * empty page, and 3 the cover; the cover also resets both offsets to 0.
     */
    class PageDrawer implements PageConfig.PageCallback{
        Canvas canvas;
        int drawY;

        public PageDrawer(Canvas canvas, int drawY) {
            this.canvas = canvas;
            this.drawY= drawY;
        }

        @Override
        public void onStateChanged(int nextState) {
            switch (nextState){
                case 0:
                    drawY = drawTextLines(canvas, drawY);
                    break;
                case 1:
                    drawY = drawBottomAlignedPage(canvas, drawY);
                    break;
                case 2:
                    drawY = drawEmptyPage(canvas, drawY);
                    break;
                case 3:
                    int drawHeight = contentHeight;
                    endPos=0;
                    beginPos=0;
                    pageView.draw(canvas, drawY, drawHeight);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Recycles the background once and closes the file, logging any close error.
     */
    public void release() {
        if (background!=null && !background.isRecycled()) {
            background.recycle();
            background = null;
            Logger.info("mBookPageBg recycle");
        }
        if (file != null) {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Description  判断文本文件的编码方式
     */
    public String detectCharset(String path) {
        // GBK is the default result. A UTF-8 byte-order mark (EF BB BF) selects UTF8 at once.
        // Otherwise the bytes are scanned and the scan stops at the first one that breaks the
        // pattern; only a full three-byte sequence (lead E0–EF plus two bytes in 80–BF) switches
        // the result to UTF8. ASCII and valid two-byte pairs continue the scan, and any exception
        // leaves the current name.
        String charsetName = "GBK";
        BufferedInputStream in = null;
        try {
            byte[] first3Bytes = new byte[3];
            in = new BufferedInputStream(new FileInputStream(path));
            in.mark(0);
            int read = in.read(first3Bytes, 0, 3);
            if (read != -1) {
                boolean hasBom;
                if(first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB && first3Bytes[2] == (byte) 0xBF) {
                    charsetName = "UTF8";
                    hasBom = true;
                }
                else {
                    charsetName="GBK";
                    hasBom = false;
                }
                in.mark(0);
                if (!hasBom) {
                    while ((read = in.read()) != -1) {
                        if (read >= 0xF0) {
                            break;
                        }
                        if (0x80 <= read && read <= 0xBF) { //单独出现BF以下的，也算是GBK
                            break;
                        }
                        if (0xC0 <= read && read <= 0xDF) {
                            read = in.read();
                            if (0x80 <= read && read <= 0xBF) {// 双字节 (0xC0 - 0xDF) (0x80 - 0xBF),也可能在GB编码内
                                continue;
                            } else {
                                break;
                            }
                        } else if (0xE0 <= read && read <= 0xEF) {// 三字节 (0xE0 - 0xEF) (0x80 - 0xBF) (0x80 - 0xBF)
                            read = in.read();
                            if (0x80 <= read && read <= 0xBF) {
                                read = in.read();
                                if (0x80 <= read && read <= 0xBF) {
                                    charsetName = "UTF8";
                                    break;
                                } else
                                    break;
                            } else
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return charsetName;
    }

}
