package com.rendatra.novel.read.page.bean;

import com.x.service.entity.ChapterList;

import java.util.List;

/**
 * The book the reader opens: id, titles, where its text comes from (cover url of a network book or
 * path of a local file) and its chapter list once loaded.
 */
public class ReadBookSource {
    private String bookId;
    private String title;
    private String author;
    private String source;
    private boolean localFile;
    private boolean updated;
    private List<ChapterList.BookChapter> chapters;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isLocalFile() {
        return localFile;
    }

    public void setLocalFile(boolean localFile) {
        this.localFile = localFile;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public List<ChapterList.BookChapter> getChapters() {
        return chapters;
    }

    public void setChapterList(List<ChapterList.BookChapter> chapters) {
        this.chapters = chapters;
    }

    /** Network books may carry ad pages between chapters; local files never do. */
    public boolean hasAdPages() {
        return !localFile;
    }
}
