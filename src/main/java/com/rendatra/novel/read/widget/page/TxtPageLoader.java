/*
 * Builds TxtChapter objects from the book source's chapter list, reads chapter text from cached
 * .nb files, and after page moves asks the listener to fetch nearby uncached chapters.
 * onChaptersReady stores the list, marks chapters ready, notifies the listener and loads the
 * current page if needed. The preload methods each choose an index window and pass it to
 * loadRange.
 */
package com.rendatra.novel.read.widget.page;

import com.rendatra.novel.read.page.bean.ReadBookSource;
import com.rendatra.novel.read.utils.ChapterCacheUtils;
import com.rendatra.novel.read.utils.ReadCacheDir;
import com.x.service.entity.ChapterList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class TxtPageLoader extends PageController {
    public TxtPageLoader(PageView pageView, ReadBookSource bookSource) {
        super(pageView, bookSource);
    }

    /**
     * Copies only the ids, title and link; start and end keep their defaults, and index is set
     * later in loadRange.
     */
    private List<TxtChapter> toChapters(List<ChapterList.BookChapter> list) {
        List<TxtChapter> txtChapters = new ArrayList<>(list.size());
        for (ChapterList.BookChapter bookChapter : list) {
            TxtChapter chapter = new TxtChapter();
            chapter.chapterId = bookChapter.chapterId;
            chapter.rowId = bookChapter._id;
            chapter.title = bookChapter.title;
            chapter.link = bookChapter.link;
            txtChapters.add(chapter);
        }
        return txtChapters;
    }

    @Override
    public void onChaptersReady() {
        if (bookSource.getChapters() == null) return;
        this.chapters = toChapters(bookSource.getChapters());
        chaptersReady = true;
        if (listener != null) {
            listener.onChaptersLoaded(chapters);
        }
        if (!isCurrentPageReady()) {
            loadCurrentPage();
        }

    }

    @Override
    protected BufferedReader openChapterReader(final TxtChapter txtChapter) throws Exception {
        BufferedReader br = null;
        // The path is cache root + book id + separator + title + ".nb"; for example, the title
        // "Chapter 1" gives <bookId>/Chapter 1.nb. A missing file yields a null reader.
        String chapterName = txtChapter.title + ".nb";
        File file = new File(ReadCacheDir.BOOK_CACHE_PATH + bookSource.getBookId() + File.separator + chapterName);
        if (file.exists()) {
            br = new BufferedReader(new FileReader(file));
        }
        return br;
    }

    @Override
    protected boolean isChapterCached(final TxtChapter txtChapter) {
        return ChapterCacheUtils.isCached(bookSource.getBookId(), txtChapter.title);
    }

    // preloadDirection: 2 preloads in the paging direction, 1 preloads around the current chapter
    @Override
    boolean onPrevPage() {
        // The preload runs after the superclass call, so it reads currentIndex as that call left
        // it.
        boolean hasPrev = super.onPrevPage();
        if (preloadDirection == 2) {
            preloadPrevious();
        } else if (preloadDirection == 1) {
            preloadAround();
        }
        return hasPrev;
    }

    @Override
    boolean onPageChanged() {
        boolean hasPageChanged = super.onPageChanged();
        if (this.preloadDirection == 1) {
            preloadAround();
        }
        return hasPageChanged;
    }

    @Override
    boolean onNextPage() {
        boolean hasNext = super.onNextPage();
        if (preloadDirection == 2) {
            preloadNext();
        } else if (preloadDirection == 1) {
            preloadAround();
        }
        return hasNext;
    }

    private void preloadPrevious() {
        if (listener != null) {
            // The window runs from two chapters back to the current one: index 5 requests 3..5,
            // and at index 1 the start clamps to 0, giving 0..1.
            int start = currentIndex;
            int end = start;
            start = start - 2;
            if (start < 0) {
                start = 0;
            }
            loadRange(start, end);
        }

    }

    private void preloadAround() {
        if (listener != null) {
            // The window is one chapter on each side: index 4 gives 3..5, and at index 0 the start
            // of -1 is clamped to 0 by loadRange.
            int start = currentIndex;
            int end = start;
            start--;
            if (currentIndex != 0 && start < 0) {
                start = 0;
            }
            end++;
            if (end >= chapters.size()) {
                end = chapters.size() - 1;
            }
            loadRange(start,end);
        }
    }

    private void preloadNext() {
        if (listener != null) {
            // The window is the next two chapters: index 3 requests 4..5. On the last chapter the
            // start is past the list, so nothing is requested.
            int start = currentIndex + 1;
            int end = start + 1;
            if (start < chapters.size()) {
                if (end > chapters.size()) {
                    end = chapters.size() - 1;
                }
                loadRange(start, end);
            }
        }

    }

    private void loadRange(int start, int end) {
        // Clamping here lets callers pass raw windows. Each chapter's position is stamped into
        // index before the cache check, and the listener is called only when at least one chapter
        // is uncached.
        if (start < 0) start = 0;
        if (end >= chapters.size())
            end = chapters.size() - 1;
        List<TxtChapter> downloadChapters = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            TxtChapter chapter = chapters.get(i);
            chapter.index = i;
            if (!isChapterCached(chapter)) {
                downloadChapters.add(chapter);
            }
        }
        if (!downloadChapters.isEmpty()) {
            listener.requestChapters(downloadChapters);

        }
    }

    @Override
    public void clearState() {
        super.clearState();
    }
}
