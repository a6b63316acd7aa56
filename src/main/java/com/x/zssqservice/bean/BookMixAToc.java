package com.x.zssqservice.bean;

import com.x.zssqservice.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 * Mixed table of contents of a book: {ok, mixToc: {_id, book, updated, chapters: [{title, link, unreadble}]}}.
 */
public class BookMixAToc extends Base {
    public MixToc mixToc;

    public static class MixToc implements Serializable {
        public String _id;
        public String book;
        public String updated;
        public List<BookAtoc.Chapters> chapters;
    }
}
