package com.x.zssqservice.bean;

import com.x.zssqservice.bean.base.Base;

import java.util.List;

/**
 * Book detail as the chapter service gives it; cover is a path on the statics host.
 */
public class BookDetail extends Base {
    public String _id;
    public String title;
    public String author;
    public String cover;
    public String longIntro;
    public String cat;
    public String majorCate;
    public String minorCate;
    public List<String> tags;
    public List<String> categories;
    public boolean isSerial;
    public String lastChapter;
    public String updated;
    public int chaptersCount;
    public int wordCount;
    public int serializeWordCount;
}
