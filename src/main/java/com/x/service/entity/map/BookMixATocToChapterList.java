/*
 * Converts a mixed table of contents into a ChaptersInfo, reusing the chapter copying of
 * BookATocToChapterList.
 */
package com.x.service.entity.map;

import com.x.service.entity.ChapterList;
import com.x.service.entity.ChaptersInfo;
import com.x.zssqservice.bean.BookMixAToc;

/**
 * Builds the chapter list of a book's mixed table of contents.
 */
public class BookMixATocToChapterList implements IMap<BookMixAToc, ChaptersInfo> {
    @Override
    public ChaptersInfo map(BookMixAToc mixAToc) {
        ChaptersInfo info = new ChaptersInfo();
        info.ok = mixAToc.ok;
        // Without mixToc, chapterInfo stays null and only ok is set. The title is never set, since
        // the mixed list has no name field.
        if (mixAToc.mixToc != null) {
            info.chapterInfo = new ChapterList();
            info.chapterInfo._id = mixAToc.mixToc._id;
            info.chapterInfo.book = mixAToc.mixToc.book;
            info.chapterInfo.updated = mixAToc.mixToc.updated;
            info.chapterInfo.chapters = BookATocToChapterList.toChapters(mixAToc.mixToc.chapters);
        }
        return info;
    }
}
