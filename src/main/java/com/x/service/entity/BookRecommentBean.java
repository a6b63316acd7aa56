package com.x.service.entity;

import java.io.Serializable;

/**
 * One strongly recommended book of a list or search answer (key top_books).
 */
public class BookRecommentBean implements Serializable {
    public String book_id;
    public String book_name;
    public String book_author;
    public String book_cover;
    public String book_short_intro;
}
