package com.rendatra.novel.db;

/**
 * Holds a single row, _id 1, whose lst is the collection list as JSON.
 */
public class BookLst {

    public Long _id;
    public String lst;

}
