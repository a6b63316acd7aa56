/*
 * Serializable storage copy of one book-list entry. The constructor copies fields out of a
 * BookListsBean, and buildBookBean and buildBean copy them back out into a new BookListsBean or
 * BookDetail. _no and source_id are private and pass between objects only through the ZssqBook
 * accessors, which the constructor and both builders call. _id holds a numeric key, while id keeps
 * the bean's original string key.
 */
package com.rendatra.novel.db;

import com.x.mvp.util.NumberUtil;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.TagList;

import java.io.Serializable;

public class BookListsBeanDb implements Serializable {

    public String id;

    private String _no;

    private String source_id;

    /**
     * Starts false, but the constructor always overwrites it from the bean; only buildBookBean
     * passes it on, and buildBean leaves it out.
     */
    public boolean isSaveChapterLst = false;

    /**
     * Numeric key set only in the constructor; neither builder copies it, since both give the
     * target the String id as its _id.
     */
    public Long _id;
    public String title;            // 书名
    public String author;           // 作者
    public String cover;            // 封面地址
    public String lastChapter;      // 最新章节名字
    public String updated;          // 更新时间
    public String sourceName;       // 来源
    public String majorCate;        // 主分类
    public String minorCate;        // 子分类
    public String isSerial;
    public int chaptersCount;
    public int type;
    public String recentReadingTime;
    /**
     * The constructor never fills this field and neither builder reads it; the bean's shortIntro
     * is stored in longIntro instead.
     */
    public String shortIntro;

    public String defSource;        // 默认换源id

    public String defSourceName;    // 默认换源名称

    public TagList.Tag cat;

    public int wordcount;           // 个数
    public String longIntro;
    public int latelyFollower;

    /**
     * These four accessors are the only way in or out for _no and source_id, so any new copy path
     * must call them to carry the values across.
     */
    public String getZssqBookId() {
        return _no;
    }

    public String getZssqBookSource() {
        return source_id;
    }

    public void setZssqBookId(String id) {
        _no = id;
    }

    public void setZssqBookSource(String source) {
        source_id = source;
    }

    /**
     * Copies into a new BookDetail, but unlike buildBookBean it does not carry latelyFollower,
     * isSaveChapterLst or recentReadingTime.
     */
    public BookDetail buildBean() {
        BookDetail beans = new BookDetail();
        beans._id = id;
        beans.setZssqBookId(getZssqBookId());
        beans.setZssqBookSource(getZssqBookSource());
        beans.title = title;
        beans.author = author;
        beans.cover = cover;
        beans.lastChapter = lastChapter;
        beans.updated = updated;
        beans.sourceName = sourceName;
        beans.majorCate = majorCate;
        beans.minorCate = minorCate;
        beans.isSerial = isSerial;
        beans.chaptersCount = chaptersCount;
        beans.type = type;
        beans.defSource = defSource;
        beans.defSourceName = defSourceName;
        beans.cat = cat;
        beans.wordcount = wordcount;
        beans.longIntro = longIntro;
        beans.chaptersCount = chaptersCount;
        return beans;
    }

    /**
     * Copies every field buildBean copies plus latelyFollower, isSaveChapterLst and
     * recentReadingTime. A BookListsBean that passes through the constructor and back here keeps
     * its _id string and those three values, but its shortIntro comes back as longIntro.
     */
    public BookListsBean buildBookBean() {
        BookListsBean beans = new BookListsBean();
        beans._id = id;
        beans.setZssqBookId(getZssqBookId());
        beans.setZssqBookSource(getZssqBookSource());
        beans.title = title;
        beans.author = author;
        beans.cover = cover;
        beans.lastChapter = lastChapter;
        beans.updated = updated;
        beans.sourceName = sourceName;
        beans.majorCate = majorCate;
        beans.minorCate = minorCate;
        beans.isSerial = isSerial;
        beans.chaptersCount = chaptersCount;
        beans.type = type;
        beans.defSource = defSource;
        beans.defSourceName = defSourceName;
        beans.cat = cat;
        beans.wordcount = wordcount;
        beans.longIntro = longIntro;
        beans.chaptersCount = chaptersCount;
        beans.latelyFollower = latelyFollower;
        beans.isSaveChapterLst = isSaveChapterLst;
        beans.recentReadingTime = recentReadingTime;
        return beans;
    }

    /**
     * The numeric key comes from parsing bean._id with NumberUtil.parseInt and widening the int to
     * long. The String id field is copied from bean._id, and the builders give it back as their
     * _id.
     */
    public BookListsBeanDb(BookListsBean bean) {
        _id = (long) NumberUtil.parseInt(bean._id);
        id = bean._id;
        setZssqBookId(bean.getZssqBookId());
        setZssqBookSource(bean.getZssqBookSource());
        title = bean.title;
        author = bean.author;
        cover = bean.cover;
        lastChapter = bean.lastChapter;
        updated = bean.updated;
        sourceName = bean.sourceName;
        majorCate = bean.majorCate;
        minorCate = bean.minorCate;
        isSerial = bean.isSerial;
        chaptersCount = bean.chaptersCount;
        type = bean.type;
        defSource = bean.defSource;
        defSourceName = bean.defSourceName;
        cat = bean.cat;
        wordcount = bean.wordcount;
        // The bean's shortIntro, not its longIntro, is what this object keeps as longIntro and
        // later hands to both builders.
        longIntro = bean.shortIntro;
        chaptersCount = bean.chaptersCount;
        latelyFollower = bean.latelyFollower;
        isSaveChapterLst = bean.isSaveChapterLst;
        recentReadingTime = bean.recentReadingTime;
    }

}
