package com.x.service.entity;

/**
 * Chapter list of one book: {ok, errorCode, message, chapterInfo: {_id, book, title, updated, chapters: [...]}}.
 */
public class ChaptersInfo extends Base {
    public ChapterList chapterInfo;
}
