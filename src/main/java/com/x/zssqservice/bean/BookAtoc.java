package com.x.zssqservice.bean;

import com.x.zssqservice.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 * Table of contents of one source: {ok, _id, name, book, link, updated, chapters: [{title, link, unreadble}]}.
 */
public class BookAtoc extends Base {
    public String _id;
    public String name;
    public String book;
    public String link;
    public String updated;
    public List<Chapters> chapters;

    public static class Chapters implements Serializable {
        public String title;
        public String link;
        public boolean unreadble;
    }
}
