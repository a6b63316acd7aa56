/*
 * Groups search results by how they matched: by tags, by equal tags, by name, hot searches and top
 * books, plus a percentage kept as a string.
 */
package com.x.service.entity;

import java.io.Serializable;
import java.util.List;

public class SearchResult implements Serializable {

    public String percentage;
    public List<TagBookBean> book_list_by_tags;
    public List<TagBookBean> book_list_by_equal_tags;
    public List<TagBookName> book_list_by_name;
    public List<TagBookBean> hot_search_book_list;
    public List<BookRecommentBean> top_books;

    /**
     * Non-static inner class, so building one directly needs a SearchResult instance; besides the
     * usual book fields it carries source_id and source_type for the cover.
     */
    public class TagBookName {
        public String book_id;
        public String book_name;
        public String book_author;
        public String book_cover;
        public String book_short_intro;
        public String book_tags;
        public String cat_name;
        public String cat_id;
        public String book_word_count;
        public String source_id;// 源站id(书籍封面)
        public String source_type;// 来源（书籍封面）
    }
}
