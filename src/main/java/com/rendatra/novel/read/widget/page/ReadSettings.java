package com.rendatra.novel.read.widget.page;

import java.util.List;

public class ReadSettings {
    boolean nightMode;
    boolean fullScreen;
    boolean showBattery;
    String bookId;
    String bookName;
    /**
     * Stored as a name string, not a PageAnimation value.
     */
    String animationName="cover";
    int pageIndex;
    int pageWidth;
    int pageHeight;
    int chapterPosition;
    List<String>shelfTags;
    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }
}
