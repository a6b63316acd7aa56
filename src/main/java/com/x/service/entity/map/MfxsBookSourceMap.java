/*
 * Builds a BookSource from the source fields of a BookDetail; isCharge keeps its default of false.
 */
package com.x.service.entity.map;

import com.x.service.entity.BookDetail;
import com.x.service.entity.BookSource;

/**
 * Gives the source a book detail is read from.
 */
public class MfxsBookSourceMap implements IMap<BookDetail, BookSource> {
    @Override
    public BookSource map(BookDetail detail) {
        BookSource source = new BookSource();
        // The id comes from getZssqBookSource(), not from a plain field.
        source._id = detail.getZssqBookSource();
        source.name = detail.sourceName;
        source.type = detail.type;
        source.lastChapter = detail.lastChapter;
        source.updated = detail.updated;
        return source;
    }
}
