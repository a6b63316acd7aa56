package com.github.tj;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or renaming any field changes the computed
 * one. Data serialized before such a change then fails to deserialize. Every value is a String,
 * including counts and times.
 */
public class TrackingData implements Serializable{
    public String type = ""; //类型
    public String event_name = ""; //事件名称
    public String page_name = ""; //页面名称
    public String nick_name = ""; //昵称
    public String home_book_id = ""; // 主页推荐书籍id
    public String home_book_name = ""; // 主页推荐书籍名称
    public String home_book_gender = ""; // 主页推荐性别
    public String book_shelf_book_id = ""; // 书架书籍id
    public String book_shelf_book_name = ""; // 书架书籍名称
    public String home_book_config_id = ""; // 主页推荐位配置id
    public String home_book_bookid = ""; // 主页推荐位书籍id
    public String home_book_config_category = ""; // 主页推荐位的分类
    public String home_book_relation_id = ""; // 主页推荐的自增id
    public String find_id = ""; // 推荐位置id
    public String find_name = ""; // 推荐位置名称
    public String find_config_id = ""; // 发现推荐位配置id
    public String find_config_category = ""; // 推荐位分类
    public String find_relation_id = ""; // 推荐位的自增id
    public String find_comment_id = ""; // 发现推荐位评论id
    public String find_topic_id = ""; // 发现推荐话题id
    public String detail_book_id = ""; // 详情书籍id
    public String detail_book_name = ""; // 详情书籍名称
    public String detail_cat_id = ""; // 详情cat_id
    public String detail_cat_name = ""; // 详情cat_name
    public String detail_comment_id = ""; // 详情评论id
    public String detail_open_name = ""; //详情评论器名称
    public String detail_chapter_id = ""; // 详情章节id
    public String reader_day = ""; //阅读器日和夜
    public String reader_stylename = ""; //阅读器风格
    public String reader_colorname = ""; //阅读器颜色名称
    public String reader_volumopen = ""; //是否打开音量键翻页
    public String reader_button = ""; //选择的按钮
    public String reader_light = ""; //是否开起自动调节亮度
    public String reader_result = ""; //阅读后显示下一章按钮
    public String reader_voice = ""; //是否播放书籍朗读
    /**
     * Unlike most fields, which default to "", these four start as null, so readers must check for
     * null.
     */
    public String reader_book_id; //阅读书籍id
    public String reader_book_name; //阅读书籍名称
    public String reader_chapter_id; //阅读章节id
    public String reader_chapter_name; //阅读章节名称
    public String book_room_rname = ""; //书库男频排行榜和女频排行名称
    public String book_room_cname = ""; //书库分类名称
    public String book_room_cid = ""; //书库分类id
    public String book_room_rid = ""; //书库排行榜id
    public String book_room_book_id = ""; //书库主页面书籍id
    public String book_room_book_name = ""; //书库主页面书籍名称
    /**
     * The count is held as a String, not a number.
     */
    public String home_slide_count = ""; //主页面轮播计数
    public String category_id = ""; //主页面分类id
    public String category_name = ""; //主页面分类名称
    public String ranklist_id = ""; //主页面排行榜id
    public String ranklist_name = ""; //主页面排行榜名称
    public String category_gender = ""; //书城二级页面分类性别。
    public String ranklist_gender = ""; //书城二级页面排行榜性别
    /**
     * uid and log_id default to null, not "".
     */
    public String uid;  //用户id
    public String log_id; //数据流水id
    public String ranklist_book_id = ""; //排行榜书籍id
    public String ranklist_book_name = ""; //排行榜书籍名称
    public String book_room_cid_gender = ""; //书库分类id对应的性别
    public String book_room_rid_gender = ""; //书库排行榜id对应的性别
    public String search_book_id = ""; //搜索书籍id
    public String search_book_name = ""; //搜索书籍名称
    public String search_result_book_id = ""; //显示搜索结果书籍id
    public String search_result_book_name = ""; //显示搜索结果书籍名称
    public String search_content = "";  //搜索的内容
    public String search_result_tag = ""; //搜索默认显示结果的标签
    /**
     * All advert fields default to null, not "".
     */
    public String advert_name; //广告名称
    public String advert_nick_name; //广告平台名称
    public String advert_page_name; //广告父页面
    public String advert_show; //是否显示广告
    public String adver_type; //广告类型
    public String welfare_task_name = ""; //福利兑换任务名称
    public String welfare_points_id = ""; //福利兑换兑换码的积分
    public String welfare_task_id = ""; //福利兑换任务id
    public String home_book_position = ""; //主页面展示的书籍在相关的模块的位置
    public String detail_gender = ""; //详情页面类型
    public String detail_modules_type = ""; //详情所在模块类型（评论，书荒）
    public String detail_modules_type_id = ""; //详情模块话题id
    public String detail_topic_name = ""; //详情话题名称
    public String detail_topic_id = ""; //详情话题id
    public String topic_id = ""; //话题列表话题id
    public String topic_name = ""; //话题列表话题名称
    public String topic_book_id = ""; //话题列表book_id
    /**
     * begin_time, book_id and chapter_id default to null, unlike the "" fields.
     */
    public String begin_time; //页面停留开始时间
    public String book_id;
    public String chapter_id; //详情列表书籍章节id
    public String shop_pid = "";
}
