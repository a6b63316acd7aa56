/*
 * Holds a book's chapter list: updated, _id, book, title, sourceType and is_time_limit describe
 * the list, and chapters keeps one BookChapter per entry in the order received. Both classes
 * implement Serializable, so a whole list can be stored through Java serialization.
 */
package com.x.service.entity;

import java.io.Serializable;
import java.util.List;

public class ChapterList implements Serializable {

    /**
     * updated : 2017-06-26T16:18:25.796Z
     * _id : 594021a1f49af6be8b1af7c1
     * title : 万相之王
     * chapters : [{"title":"序 我的人生，就是一个巨大的舞台","link":"http://vip.zhuishushenqi.com/chapter/520d1ae7266f2bad6000012e?cv=1498154186861&k=YOUR_KEY&t=1498554801","unreadble":true},{"title":"正文 001、分神","link":"http://vip.zhuishushenqi.com/chapter/520d1ae7266f2bad6000012f?cv=1488066493000&k=YOUR_KEY&t=1498554801","unreadble":false},{"title":"正文 036、物阜天华","link":"http://vip.zhuishushenqi.com/chapter/520d1ae7266f2bad60000160?cv=1488513347000&k=YOUR_KEY&t=1498554801","unreadble":false}]
     */

    public String updated;
    public String _id;
    public String book;
    public String title;
    public String sourceType;
    public int is_time_limit;

    public List<BookChapter> chapters;

    /**
     * Static nested, so instances exist without a ChapterList. A chapter can carry three separate
     * id fields, chapterId, _id and id, each read under its own key, and start and end are longs.
     */
    public static class BookChapter implements Serializable {
        /**
         * title : 序 我的人生，就是一个巨大的舞台
         * link : http://vip.zhuishushenqi.com/chapter/520d1ae7266f2bad6000012e?cv=1498154186861&k=YOUR_KEY&t=1498554801
         * unreadble : true
         */

        public String title;
        public String link;
        public String chapterId;
        public String _id;
        public String id;

        public String sourceName;
        public boolean unreadble;
        public boolean isDownload;

        public boolean isVip;
        public long start;
        public long end;

        public int source_type;//书籍版本

        public int currency;//书籍金额
    }

}
