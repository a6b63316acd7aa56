/*
 * Represents a book as a list entry, mixing server values with local state such as haveSave,
 * unreadCont, wantDel, isSaveChapterLst and the local-file fields. equals and hashCode use _id
 * whenever it is non-empty and fall back to object identity otherwise, so beans with the same id
 * collapse in sets and match in list lookups. buildBean turns an entry into a BookDetail, the
 * reverse of BookDetail.buildBean. A fixed serialVersionUID keeps Java serialization from
 * rejecting stored instances over a recomputed id.
 */
package com.x.service.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookListsBean implements Serializable {
    /**
     * Changing this value makes previously serialized BookListsBean data fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4111483373370097956L;
    public boolean isSaveChapterLst = false;//是否已经加载收藏书籍的目录
    /**
     * _id : 585e514165c7672d680fd25b
     * _no : 977d4533f7ccd
     * title : 超神机械师
     * author : 烟雨江南
     * cover : /cover/1498118064317343871
     * shortIntro : 陈陌苍穹弈，拿起属于自己的剑！成就无上传说！
     * longIntro : 在这个以终极战争为开端的时代，机械的大浪席卷而来，当这个时代走向末路，初生的命运才刚刚燃烧而起。陈陌苍穹弈，紫魂之战无人敌，寂寞万古，无人可见春风厌倦后，余晖寸影忆边尘沙，愿天下太平？坐看红尘渐远，风满长天，醉又凭谁问？相忘于江湖，尘寰之苦，谁与共尝？天问苍凉。
     * lastChapter : 第五百零二章 漫天真神
     * updated : 2018-03-01T22:12:02.578Z
     * sourceName : 阅文（熊猫猫）
     * source_id : 513587
     * latelyFollower : 276108
     * majorCate : 游戏
     * minorCate : 游戏异界
     * isSerial : 1
     * recentReadingTime : 2018-03-01T22:00:31.845Z
     * chaptersCount : 502
     * wordcount : 3200070
     * cat : {"id":"8dcd54b2","name":"游戏异界","_id":"cat_8dcd54b2"}
     * type : 9
     * defSource : http://book.example/source/api/book/acc705e109ab168400a0b7f06261a748aacce2a4.api
     * defSourceName : 阅文
     */

    public String _id;
    /**
     * Private, and reached only through getZssqBookId and setZssqBookId; source_id below is public
     * yet also has its own accessor pair.
     */
    private String _no;
    public String title;
    public String author;
    public String cover;
    public String shortIntro;
    public String longIntro;
    public String lastChapter;
    public String updated;
    public int latelyFollower;
    public String majorCate;
    public int comment_count;
    public String minorCate;
    public String isSerial;
    public String recentReadingTime;
    public int chaptersCount;
    public int wordcount;
    public TagList.Tag cat;
    public String sourceName;
    public String source_id;
    //本地条目使用
    public boolean haveSave; //: 标记是否已经缓存,
    public int unreadCont; //: 标记未读的数量//标记未读的数量,
    public boolean wantDel;//是否删除状态,

    /**
     * Read from the JSON key sourceType; defSource below is read from sourceUrl.
     */
    @Expose
    @SerializedName("sourceType")
    public int type;//9向上 8是继续 default是9
    @Expose
    @SerializedName("sourceUrl")
    public String defSource;//书籍默认来源
    public String defSourceName;//所有缓存数据，来源改成多个，所以这里只展示书籍详情默认使用的来源
    public String source_type;//过度使用标记30000为多渠道

    public boolean recentUpdate;
    public String localFilePath;
    public boolean isLocalFile=false;//是否为本地文件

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

    public BookListsBean() {
        super();
    }


    /**
     * Two beans with the same non-empty _id are equal whatever their other fields hold; for
     * example, two beans with _id a1 and different titles compare equal. If this bean's _id is
     * null or empty, equality falls back to object identity. A null _id on the other bean gives
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!TextUtils.isEmpty(_id) && obj instanceof BookListsBean) {

            return _id.equals(((BookListsBean) obj)._id);
        }
        return super.equals(obj);

    }

    @Override
    public int hashCode() {
        // Kept in step with equals: a non-empty _id hashes by its string value, so equal beans
        // share a hash, and otherwise the identity hash from Object is used.
        if (!TextUtils.isEmpty(_id)) {
            return _id.hashCode();
        }
        return super.hashCode();
    }

    /**
     * Builds a new BookDetail from this entry. cat is passed by reference, and local-only fields
     * such as haveSave, unreadCont or localFilePath are not carried.
     */
    public BookDetail buildBean() {
        BookDetail bookDetail = new BookDetail();
        bookDetail._id = _id;
        bookDetail.setZssqBookId(getZssqBookId());
        bookDetail.setZssqBookSource(getZssqBookSource());
        bookDetail.title = title;
        bookDetail.author = author;
        bookDetail.cover = cover;
        bookDetail.lastChapter = lastChapter;
        bookDetail.updated = updated;
        bookDetail.sourceName = sourceName;
        bookDetail.majorCate = majorCate;
        bookDetail.minorCate = minorCate;
        bookDetail.isSerial = isSerial;
        bookDetail.chaptersCount = chaptersCount;
        bookDetail.type = type;
        bookDetail.defSource = defSource;
        bookDetail.defSourceName = defSourceName;
        bookDetail.cat = cat;
        bookDetail.wordcount = wordcount;
        bookDetail.longIntro = shortIntro;
        bookDetail.chaptersCount = chaptersCount;
        bookDetail.comment_count = comment_count;
        return bookDetail;
    }

    /**
     * Lists most fields for logging; source_type, recentUpdate, localFilePath and isLocalFile are
     * left out.
     */
    @Override
    public String toString() {
        return "BookListsBean{" +
                "_id='" + _id + '\'' +
                ", _no='" + _no + '\'' +
                ", title='" + title + '\'' +
                ", author='" + author + '\'' +
                ", cover='" + cover + '\'' +
                ", shortIntro='" + shortIntro + '\'' +
                ", longIntro='" + longIntro + '\'' +
                ", lastChapter='" + lastChapter + '\'' +
                ", updated='" + updated + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", source_id='" + source_id + '\'' +
                ", latelyFollower=" + latelyFollower +
                ", majorCate='" + majorCate + '\'' +
                ", minorCate='" + minorCate + '\'' +
                ", isSerial=" + isSerial +
                ", recentReadingTime='" + recentReadingTime + '\'' +
                ", chaptersCount=" + chaptersCount +
                ", wordcount=" + wordcount +
                ", cat=" + cat +
                ", haveSave=" + haveSave +
                ", unreadCont=" + unreadCont +
                ", wantDel=" + wantDel +
                ", type=" + type +
                ", defSource='" + defSource + '\'' +
                ", defSourceName='" + defSourceName + '\'' +
                ", isSaveChapterLst=" + isSaveChapterLst +
                ", comment_count=" + comment_count +
                '}';
    }
}
