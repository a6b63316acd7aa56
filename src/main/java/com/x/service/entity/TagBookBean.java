/*
 * Book summary used in tag and search lists; the first six fields default to empty strings, while
 * tags, category id and word count may stay null.
 */
package com.x.service.entity;

public class TagBookBean {
    public String book_id = "";
    public String book_name = "";
    public String book_author = "";
    public String cat_name = "";
    public String book_short_intro = "";
    public String book_cover = "";
    public String book_tags;
    public String cat_id;
    public String book_word_count;
}
