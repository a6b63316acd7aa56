package com.rendatra.novel.read.widget.page;

import com.rendatra.novel.read.page.bean.ReadBookSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

/**
 * Pages of a network book with an ad page after the text of a chapter, when the listener has an
 * end-of-chapter ad view ready (type 0); without one the chapter keeps only its text pages.
 */
public class AdPageDelegate extends TxtPageLoader {
    public AdPageDelegate(PageView pageView, ReadBookSource bookSource) {
        super(pageView, bookSource);
    }

    @Override
    protected List<TxtPage> loadPages(TxtChapter chapter, BufferedReader br) throws IOException {
        List<TxtPage> pages = super.loadPages(chapter, br);
        if (!pages.isEmpty() && listener != null && listener.checkAdAvailable(0, true)) {
            TxtPage adPage = new TxtPage();
            adPage.position = pages.size();
            adPage.title = chapter.getTitle();
            adPage.type = "ad";
            adPage.adPage = true;
            adPage.adKey = chapter.chapterId;
            pages.add(adPage);
        }
        return pages;
    }
}
