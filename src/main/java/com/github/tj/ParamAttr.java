/*
 * Holds the string attributes of one event: its type, name and page, plus the book, chapter,
 * reader settings, search, ranking, category, welfare, topic and shop values it refers to. Callers
 * read and assign the public fields directly, and there are no setters or checks. Serializable
 * lets an instance be passed or stored whole, and toString gives a short summary.
 */
package com.github.tj;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and data serialized before the change no longer reads back.
 */
public class ParamAttr implements Serializable {

    /**
     * Fields initialized to "" are non-null on a new instance, so callers can concatenate or
     * compare them without a null check unless they later assign null.
     */
    public String advert_show = "";
    public String type = "";
    public String event_name = "";
    public String page_name = "";

    /**
     * book_id and chapter_id have no initializer and start as null, unlike most fields here.
     */
    public String book_id;
    public String chapter_id;

    public String nick_name = "";

    public String home_book_id = "";
    public String home_book_name = "";
    public String home_book_gender = "";
    public String book_shelf_book_id = "";
    public String book_shelf_book_name = "";

    public String home_book_config_id = "";
    public String home_book_bookid = "";
    public String home_book_config_category = "";
    public String home_book_relation_id = "";

    public String find_id = "";
    public String find_name = "";
    public String find_config_id = "";
    public String find_config_category = "";
    public String find_relation_id = "";

    public String find_comment_id = "";
    public String find_topic_id = "";

    public String detail_book_id = "";
    public String detail_book_name = "";

    public String detail_cat_id = "";
    public String detail_cat_name = "";

    public String detail_comment_id = "";

    public String detail_open_name = "";
    public String detail_chapter_id = "";

    public String reader_day = "";

    /**
     * The reader book and chapter names start null, while the other reader_ fields start as "".
     */
    public String reader_book_name;
    public String reader_chapter_name;
    public String reader_stylename = "";
    public String reader_colorname = "";
    public String reader_volumopen = "";
    public String reader_button = "";
    public String reader_light = "";
    public String reader_result = "";
    public String reader_voice = "";

    public String book_room_rname = "";
    public String book_room_cname = "";

    public String book_room_cid = "";
    public String book_room_rid = "";

    public String book_room_book_id = "";
    public String book_room_book_name = "";

    /**
     * log_id and adver_type also start null.
     */
    public String log_id;

    public String adver_type;
    public String home_slide_count = "";
    public String category_id = "";
    public String category_name = "";
    public String ranklist_id = "";
    public String ranklist_name = "";

    public String category_gender = "";
    public String ranklist_gender = "";

    public String ranklist_book_id = "";
    public String ranklist_book_name = "";

    public String book_room_cid_gender = "";
    public String book_room_rid_gender = "";

    public String search_book_id = "";
    public String search_book_name = "";
    public String search_result_book_id = "";
    public String search_result_book_name = "";
    public String search_content = "";

    public String welfare_task_name = "";
    public String welfare_points_id = "";

    public String welfare_task_id = "";

    public String home_book_position = "";

    public String search_result_tag = "";

    public String detail_gender = "";

    public String detail_modules_type = "";

    public String detail_modules_type_id = "";

    /**
     * 当前话题名称
     */
    public String detail_topic_name = "";

    /**
     * 当前话题Id
     */
    public String detail_topic_id = "";

    // 主题id
    public String topic_id = "";
    // 主题名称
    public String topic_name = "";
    //主题的书籍id
    public String topic_book_id = "";

    //商城
    public String shop_pid = "";

    /**
     * Prints only eight fields: book_id, chapter_id, advert_show, type, event_name, page_name,
     * home_book_id and home_book_name. For a new instance it shows book_id='null' and type=''.
     */
    @Override
    public String toString() {
        // The single quotes around each value keep null, printed as null, apart from an empty
        // string, printed as ''.
        return "ParamAttr{" +
                "book_id='" + book_id + '\'' +
                ", chapter_id='" + chapter_id + '\'' +
                ", advert_show='" + advert_show + '\'' +
                ", type='" + type + '\'' +
                ", event_name='" + event_name + '\'' +
                ", page_name='" + page_name + '\'' +
                ", home_book_id='" + home_book_id + '\'' +
                ", home_book_name='" + home_book_name + '\'' +
                '}';
    }
}
