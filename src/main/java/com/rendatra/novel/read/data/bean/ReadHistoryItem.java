package com.rendatra.novel.read.data.bean;

import com.x.service.entity.BookListsBean;

import java.util.List;

/**
 * One day of the reading history, stored as JSON: a is the day's time in millis, b the books read
 * that day, latest first.
 */
public class ReadHistoryItem {
    public long a;
    public List<BookListsBean> b;
}
