package com.x.service.entity.map;

import com.x.service.entity.Chapter;
import com.x.zssqservice.bean.ChapterRead;

/**
 * Copies a fetched chapter's title and text; a VIP chapter's text is in cpContent.
 */
public class ChapterReadToChapter implements IMap<ChapterRead, Chapter> {
    @Override
    public Chapter map(ChapterRead read) {
        Chapter chapter = new Chapter();
        chapter.ok = read.ok;
        if (read.chapter != null) {
            chapter.title = read.chapter.title;
            chapter.body = read.chapter.isVip && read.chapter.cpContent != null ? read.chapter.cpContent : read.chapter.body;
        }
        return chapter;
    }
}
