/*
 * Converts one source's table of contents into a ChaptersInfo. map copies the envelope and header
 * fields, and toChapters copies each chapter entry; BookMixATocToChapterList also calls
 * toChapters.
 */
package com.x.service.entity.map;

import com.x.service.entity.ChapterList;
import com.x.service.entity.ChaptersInfo;
import com.x.zssqservice.bean.BookAtoc;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the chapter list of one source's table of contents.
 */
public class BookATocToChapterList implements IMap<BookAtoc, ChaptersInfo> {
    @Override
    public ChaptersInfo map(BookAtoc atoc) {
        ChaptersInfo info = new ChaptersInfo();
        // ok is carried over so callers can still check the answer's envelope.
        info.ok = atoc.ok;
        info.chapterInfo = new ChapterList();
        info.chapterInfo._id = atoc._id;
        info.chapterInfo.book = atoc.book;
        // The source's name becomes the list's title.
        info.chapterInfo.title = atoc.name;
        info.chapterInfo.updated = atoc.updated;
        info.chapterInfo.chapters = toChapters(atoc.chapters);
        return info;
    }

    /**
     * Keeps the input order, and a null list gives an empty list rather than null, so callers can
     * iterate the result directly.
     */
    static List<ChapterList.BookChapter> toChapters(List<BookAtoc.Chapters> chapters) {
        List<ChapterList.BookChapter> list = new ArrayList<>();
        if (chapters != null) {
            for (BookAtoc.Chapters c : chapters) {
                ChapterList.BookChapter chapter = new ChapterList.BookChapter();
                chapter.title = c.title;
                chapter.link = c.link;
                chapter.unreadble = c.unreadble;
                list.add(chapter);
            }
        }
        return list;
    }
}
