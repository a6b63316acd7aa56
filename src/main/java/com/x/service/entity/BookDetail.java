/*
 * Describes one book with detail fields, and through the raw Base it also carries the
 * ok/errorCode/message/data envelope. Two values, _no and source_id, are private and reached only
 * through the getZssqBookId and getZssqBookSource accessors. buildBean copies the shared fields
 * into a new BookListsBean, whose own buildBean goes the other way, so a book can pass between the
 * two types.
 */
package com.x.service.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookDetail extends Base implements Serializable {

    /**
     * _id : 520d1acde4c81e7560000009
     * title : 万相之王
     * author : 我吃西红柿
     * cover : /cover/1484225355192447056
     * shortIntro : 打造秘御、大罗猎监、半坛秘师、城武卫长、万灵主宰
     * longIntro : 一位来自21世纪的“灵魂”，一位来自武行内家传承的玄门高手，穿越浩瀚星河，来到了一片灵气浓郁的蛮荒世界，为守护这片美丽的大地，为心中的理想与信念，作为武道传人，燃烧起武行之魂，撕开层层阴霾，照亮无尽遮天，踏上绚烂星空，大道无疆。
     它是一部殊途斗法，却同归巅峰的人生。一部人生如棋，落子无悔的传奇。一部百里挑一，超凡入圣的史诗。一部悬崖勒马，以万相谱就的辉煌。
     * lastChapter : 正文 036、物阜天华
     * updated : 2017-06-26T16:89:64.921Z
     * sourceName : 阅文
     * source_id : 234253
     * majorCate : 玄幻
     * tags : ["异世大陆","东方玄幻","无敌流","热血"]
     * minorCate : 东方玄幻
     * chaptersCount : 0
     */

    public String _id;
    private String _no;
    public String title;
    public String author;
    public String cover;

    public String longIntro;

    public String lastChapter;
    public String updated;
    public String sourceName;
    private String source_id;
    public String majorCate;

    public String isSerial;
    public List<String> tags;
    public List<String> categories;
    public String minorCate;
    public int chaptersCount;
    public int wordcount;
    public TagList.Tag cat;
    /**
     * defSource and type are read from the JSON keys sourceUrl and sourceType, not from their
     * field names.
     */
    @Expose
    @SerializedName("sourceUrl")
    public String defSource;//书籍默认来源
    @Expose
    @SerializedName("sourceType")
    public int type;//9向上 8是继续 default是9
    //所有缓存数据，来源改成多个，所以这里只展示书籍详情默认使用的来源
    public String defSourceName;

    public int comment_count;
    public int book_friend;
    public int serializeWordCount;

    public BookDetail() {
        super();
    }

    public String getZssqBookId() {
        return _no;
    }

    public String getZssqBookSource() {
        return source_id;
    }

    public void setZssqBookId(String _no) {
        this._no = _no;
    }

    public void setZssqBookSource(String source_id) {
        this.source_id = source_id;
    }

    /**
     * Builds a fresh BookListsBean field by field. tags, categories, comment_count, book_friend
     * and serializeWordCount are not carried over. cat is assigned by reference, not copied, so
     * changing the result's cat also changes this book's.
     */
    public BookListsBean buildBean() {
        BookListsBean bookListsBean = new BookListsBean();
        bookListsBean._id = _id;
        // _no is private in both classes, so the id has to pass through the getter here and the
        // setter there.
        bookListsBean.setZssqBookId(getZssqBookId());
        bookListsBean.setZssqBookSource(getZssqBookSource());
        bookListsBean.title = title;
        bookListsBean.author = author;
        bookListsBean.cover = cover;
        bookListsBean.lastChapter = lastChapter;
        bookListsBean.updated = updated;
        bookListsBean.sourceName = sourceName;
        bookListsBean.majorCate = majorCate;
        bookListsBean.minorCate = minorCate;
        bookListsBean.isSerial = isSerial;
        bookListsBean.chaptersCount = chaptersCount;
        bookListsBean.type = type;
        bookListsBean.defSource = defSource;
        bookListsBean.defSourceName = defSourceName;
        bookListsBean.cat = cat;
        bookListsBean.wordcount = wordcount;
        bookListsBean.longIntro = longIntro;
        bookListsBean.shortIntro = longIntro;
        bookListsBean.chaptersCount = chaptersCount;
        return bookListsBean;
    }

}
