/*
 * Carries book lists from several responses on top of Base's envelope: books, book_list (through
 * @SerializedName), a single hot_book and the top_books list.
 */
package com.x.service.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookList extends Base {


    //多分类书籍，书籍分类的书籍数据
    public List<BookListsBean> books;

    @Expose
    @SerializedName("book_list")
    public List<BookListsBean> bookList;

    //热门书籍
    public BookListsBean hot_book;


    //强力推荐书籍
    public List<BookRecommentBean> top_books;

    }
