/*
 * Models a curated page: a top-level list plus eight named sections typed by seven classes. Each
 * section class has the same id, name and DataList list, and category_list and exclusive_make
 * share the Category type. A DataList row carries book, link and sharing fields side by side.
 * Book.transformationData turns a nested book into a row.
 */
package com.x.service.entity;

import java.util.List;

public class QualitySelect {

    /**
     * id :
     * name :
     * list : []
     */

    public List<DataList> list;
    public FemaleList female_list;
    public MaleList male_list;
    public Category category_list;
    public Rank rank_list;
    public Nav nav_list;
    public HomeRecommend home_recommend;
    public Banner banner_list;
    public Category exclusive_make;

    public class FemaleList {
        public String id;
        public String name;
        public List<DataList> list;
    }

    public class MaleList {
        public String id;
        public String name;
        public List<DataList> list;
    }

    public class Category {
        public String id;
        public String name;
        public List<DataList> list;
    }

    public class Rank {
        public String id;
        public String name;
        public List<DataList> list;
    }

    public class HomeRecommend {
        public String id;
        public String name;
        public List<DataList> list;
    }

    public class Nav {
        public String id;
        public String name;
        public List<DataList> list;
    }

    public class Banner {
        public String id;
        public String name;
        public List<DataList> list;
    }

    /**
     * One row of any section. Every field except is_share is a String, so values like
     * book_word_count or read_num come as text, and books can hold nested Book entries.
     */
    public class DataList {

        /**
         * type :
         * id :
         * name :
         * gender :
         * cat_name :
         * val :
         * book_id :
         * book_name :
         * book_cover :
         * book_author :
         * book_short_intro :
         * book_word_count :
         * read_num :
         * popular_value :
         * book_source_type :
         */
        public String type;
        public String id;
        public String name;
        public String gender;
        public String cat_name;
        public String val;
        public String book_id;
        public String book_name;
        public String book_cover;
        public String book_author;
        public String book_short_intro;
        public String book_word_count;
        public String read_num;
        public String popular_value;
        public String book_source_type;
        public String jump_url;
        public int is_share;
        public String applet_id;
        public String relation_id;
        public String link_url;
        public String app_id;
        public String weixin_id;
        public String weixin_url;
        public String image_url;
        public String activity_id;
        public String link_type;
        public List<Book> books;
    }

    public class Book {
        public String book_cover;
        public String book_author;
        public String book_id;
        public String cat_id;
        public String cat_name;
        public String book_name;

        /**
         * Copies five fields into a new DataList: book_id, book_name, book_cover, book_author and
         * cat_name; cat_id has no DataList field and is dropped. Since both are inner classes of
         * QualitySelect, the new DataList is bound to the same QualitySelect that encloses this
         * Book.
         */
        public DataList transformationData() {
            DataList dataList = new DataList();
            dataList.book_id = book_id;
            dataList.book_name = book_name;
            dataList.book_cover = book_cover;
            dataList.book_author = book_author;
            dataList.cat_name = cat_name;
            return dataList;
        }
    }
}
