package com.x.service.entity.map;

/**
 * Holds the converters from the chapter service's entities to the app's.
 */
public class MapManger {
    public final BookATocToChapterList bookATocToChapterList = new BookATocToChapterList();
    public final BookMixATocToChapterList bookMixATocToChapterList = new BookMixATocToChapterList();
    public final ChapterReadToChapter chapterReadToChapter = new ChapterReadToChapter();
}
