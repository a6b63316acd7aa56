/*
 * Plain data record for one chapter: its identifiers, link and title, its start and end positions
 * in the data stream, and its zero-based order in the book.
 */
package com.rendatra.novel.read.widget.page;

public class TxtChapter {
    String rowId;
    /**
     * 章节编号
     */
    String chapterId;
    /**
     * 章节链接
     */
    String link;
    String title;//章节名称
    long start;//章节数据流起始位置
    long end; //章节数据流终止位置
    /**
     * Public and overwritten by TxtPageLoader.loadRange with the chapter's position in the
     * loader's list.
     */
    public int index;//章节在书本上的顺序 从0开始

    public String getRowId() {
        return rowId;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    @Override
    public String toString() {
        return "TxtChapter{" +
                "title='" + title + '\'' +
                ", start=" + start +
                ", end=" + end +
                '}';
    }
}
