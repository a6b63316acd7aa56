/*
 * Serializable description of one book download. It copies the id, source ids, cover, author and
 * title from a BookListsBean, and keeps the full chapter list and the selected sublist with start
 * and end. Progress and control flags are updated as the task runs, and the no-argument
 * constructor leaves every field at its default.
 */
package com.rendatra.novel.download;

import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChapterList;

import java.io.Serializable;
import java.util.List;

public class DownloadTask implements Serializable {
    public String bookId;
    public String zssqId;
    public String cover;
    public String title;
    public String author;
    public int start;
    public int end;
    public BookListsBean bookListsBean;
    public List<ChapterList.BookChapter> list;
    public List<ChapterList.BookChapter> alllist;
    /**
     * Values for stoping, which starts at WAITING.
     */
    public static final int WAITING = -1;
    public static final int RUN = 0;
    public static final int STOPING = 1;
    public static final int STOPED = 2;

    public boolean EVENT_CANCEL = false;
    public boolean EVENT_CANCEL_VALUE = false;
    public boolean isStartDownload = false;
    public boolean isDownCache = false;
    public boolean isCancel = false;
    public int stoping = WAITING;
    public boolean isFinish = false;
    public int pregress = 0;
    public String zssqSource;
    /**
     * bookListsBean must be non-null, because its fields are read right away. Both chapter lists
     * are kept as the given references.
     */
    public DownloadTask(BookListsBean bookListsBean, List<ChapterList.BookChapter> alllist, List<ChapterList.BookChapter> list, int start, int end) {
        this.bookListsBean = bookListsBean;
        this.bookId = bookListsBean._id;
        this.zssqId = bookListsBean.getZssqBookId();
        this.cover = bookListsBean.cover;
        this.author = bookListsBean.author;
        this.alllist = alllist;
        this.list = list;
        this.start = start;
        this.end = end;
        this.title = bookListsBean.title;
        this.zssqSource=bookListsBean.getZssqBookSource();
    }

    public DownloadTask() {
    }

}
