/*
 * Converts a source-API book detail into the service-layer BookDetail by copying each field
 * across, while reshaping the cover, the serial flag and the category.
 */
package com.x.service.entity.map;

import com.x.service.entity.TagList;
import com.x.zssqservice.bean.BookDetail;

public class BookDetialMap implements IMap<BookDetail, com.x.service.entity.BookDetail> {

    @Override
    public com.x.service.entity.BookDetail map(BookDetail detail) {
        com.x.service.entity.BookDetail result = new com.x.service.entity.BookDetail();
        result._id = detail._id;
        result.author = detail.author;
        // The cover arrives as a path and becomes a full address by prefixing a fixed host; the
        // prefix has no trailing slash, so the result is well formed only if the path starts with
        // one.
        result.cover = "http://statics.zhuishushenqi.com" + detail.cover;
        // The boolean becomes a string flag, e.g. true gives "1" and false gives "0".
        result.isSerial = detail.isSerial ? "1" : "0";
        result.lastChapter = detail.lastChapter;
        result.longIntro = detail.longIntro;
        result.serializeWordCount = detail.serializeWordCount;
        result.title = detail.title;
        result.updated = detail.updated;
        result.chaptersCount = detail.chaptersCount;
        // The source field is spelled wordCount and the target wordcount.
        result.wordcount = detail.wordCount;
        // The category name is wrapped in a fresh Tag with only its name set.
        result.cat = new TagList.Tag();
        result.cat.name = detail.cat;
        result.majorCate = detail.majorCate;
        result.minorCate = detail.minorCate;
        result.tags = detail.tags;
        result.categories = detail.categories;
        return result;
    }
}
