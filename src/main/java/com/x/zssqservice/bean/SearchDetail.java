/*
 * Holds a list of book search results, each a plain record of a book's title, author, cover and
 * follow statistics.
 */
package com.x.zssqservice.bean;

import com.x.zssqservice.bean.base.Base;

import java.util.List;

public class SearchDetail extends Base {
    public List<SearchBooks> books;

    public static class SearchBooks {
        public String _id; // 书籍ID
        public String title;	// 书籍名称
        public String author;	// 作者
        public String cover;	// 封面
        public String site;		// 来源站点
        public String cat;		// 分类
        public String shortIntro; // 简介
        public String lastChapter; // 最后一章的标题
        public String retentionRatio; // 挽留率
        public String updated;		// 更新时间
        public int latelyFollower;	// 追书数量
        public int wordCount;	// 字数
        public boolean hasCp;
        /**
         * Sets only six fields; the rest keep Java defaults: null for strings, zero for counts and
         * false for hasCp.
         */
        public SearchBooks(String id, String title, String author, String cover, String retentionRatio, int latelyFollower) {
            this._id=id;
            this.title=title;
            this.author=author;
            this.cover=cover;
            this.retentionRatio=retentionRatio;
            this.latelyFollower=latelyFollower;
        }
		/**
		 * Leaves every field at its default so a reflective deserializer or a caller can fill them
		 * one by one.
		 */
		public SearchBooks() {
        }

    }
}
