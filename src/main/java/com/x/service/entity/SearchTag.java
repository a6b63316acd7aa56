/*
 * One page of books found by tag, with counts and paging as ints and last_page as an int.
 */
package com.x.service.entity;

import java.util.List;

public class SearchTag {

    public int counts;
    public int page;
    public int limit;
    public int last_page;

    public List<TagBookList> book_list;

    /**
     * Non-static inner class holding one book's id, name, author, cover, intro, category and word
     * count, all as strings.
     */
    public class TagBookList {
        public String book_id;

        public String book_name;

        public String book_author;

        public String book_cover;

        public String book_short_intro;

        public String cat_name;

        public String cat_id;

        public String book_word_count;
    }
}
