/*
 * Describes a book to open, with its book and category fields as received, and converts itself
 * into a BookListsBean for code that works with list entries.
 */
package com.x.service.entity;

import java.io.Serializable;

public class JumpBookBean implements Serializable {


    /**
     * book_id : 5a45e83ce983f5eb7b2247f0
     * chapter_id :
     * book_name :
     * book_cover :
     * cat_id :
     * book_author :
     * is_open : 0
     * book_word_count : 0
     * book_short_intro :
     * cat_name :
     */

    public String book_id;
    public String chapter_id;
    public String book_name;
    public String book_cover;
    public String cat_id;
    public String book_author;
    public int is_open;
    public int book_word_count;
    public String book_short_intro;
    public String cat_name;

    /**
     * Maps book_id to _id, book_name to title, and the short intro, cover, author and word count
     * across. A new bean has no cat yet, so a TagList.Tag is created to hold cat_id and cat_name,
     * and type is set to 9.
     */
    public BookListsBean assignmentdBean() {
        BookListsBean bookListsBean = new BookListsBean();
        bookListsBean._id = book_id;
        bookListsBean.title = book_name;
        bookListsBean.shortIntro = book_short_intro;
        bookListsBean.cover = book_cover;
        if (bookListsBean.cat == null) {
            bookListsBean.cat = new TagList.Tag();
        }
        bookListsBean.cat._id = cat_id;
        bookListsBean.cat.name = cat_name;
        bookListsBean.author = book_author;
        bookListsBean.wordcount = book_word_count;
        bookListsBean.type = 9;
        return bookListsBean;

    }
}
