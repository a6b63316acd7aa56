/*
 * Models a home-page payload: module lists, mostly of BookModules, each holding BookConfig
 * entries, plus standalone blocks such as the bounced popup, the shop list and an embedded
 * BookFriendComment. Data nests downward: a BookModules groups entries under an id, name and type
 * strings, a BookConfig points at a book, activity, link or applet target, and a BookInfo carries
 * a book's display fields. Every nested class here is an inner, non-static class implementing
 * Serializable. Each instance therefore holds a reference to its enclosing HomeBookCity, and
 * serializing any one of them also writes that enclosing object.
 */
package com.x.service.entity;

import com.x.service.entity.user.ShareCopy;

import java.io.Serializable;
import java.util.List;

public class HomeBookCity implements Serializable {

    /**
     * banner_list : [{"id":"","name":"","modules_type":"","channel_ids":[""],"version_ids":[""],"home_sort":"","home_status":"","book_config":[{"id":"","modules_type":"","channel_ids":[""],"category":"","link_url":"","home_book_id":"","activity_id":"","version_ids":[""],"is_share":"","heat":"","weixin_url":"","weixin_id":"","book_list":[],"activity_list":null,"activityBook":{"count":0,"last_chapter":""},"book_info":{"title":"","cover":"","email":"","_id":"","minorCate":"","desc":"","update":"","sourceType":2,"author":"","updated":"","shortIntro":"","booksCount":20,"avatar":"","isOpen":0,"isSerial":"","shareUrl":"","serializeWordCount":0,"cat":{"type":"","id":"","gender":"","name":"","_id":""},"_le":"","gender":"","booktag":"","sourceName":"","source_id":"","mandatoryUpdateFontSize":0,"a_leading":"","user_id":"","fans":["","",""],"state":0,"wordcount":"","admin":"","title_weixin":"","creationFlowId":20,"startLog":"","chapterTopNo":"","desc_weixin":"","source_status":"","isNewsub":0,"productId":"","is_zssq":0,"first":0,"title_pengyouquan":"","lastChapter":"","backImg":"","majorCate":"","chaptersCount":0,"disbelieveSum":0,"currentAuthorId":"","anchor":"","bookCard":0,"creationSchemeId":"","curChapterUrl":"","format":"","sourceUrl":"","speakerId":"","status":0,"tags":[""],"lastChapterId":"","longIntro":"","markNo":"","bookRate":0,"published":0,"titleSubstitute":"","goodNum":0,"bookType":0,"creationType":0,"syncPlatCode":"","readerCount":0,"totalChapterCount":0,"creationSchemeTitle":"","statInfo":null,"desc_pengyouquan":""},"application":"","page_type":"","channel_id":"","image_url":"","cat_name":"","name":"","book_id":"","book_cover":"","book_word_count":"","book_short_intro":"","book_author":"","book_source_type":"","jump_url":"","weixin_is_phone":0,"applet_id":"","type":"","cate_gender":"","link_type":"","relation_id":""},{"id":"","modules_type":"","channel_ids":[""],"category":"","link_url":"","home_book_id":"","activity_id":"","version_ids":[""],"is_share":"","heat":"","weixin_url":"","weixin_id":"","book_list":[],"activity_list":null,"activityBook":{"count":0,"last_chapter":""},"book_info":{"title":"","cover":"","email":"","_id":"","minorCate":"","desc":"","update":"","sourceType":2,"author":"","updated":"","shortIntro":"","booksCount":20,"avatar":"","isOpen":0,"isSerial":"","shareUrl":"","serializeWordCount":0,"cat":{"type":"","id":"","gender":"","name":"","_id":""},"_le":"","gender":"","booktag":"","sourceName":"","source_id":"","mandatoryUpdateFontSize":0,"a_leading":"","user_id":"","fans":["","",""],"state":0,"wordcount":"","admin":"","title_weixin":"","creationFlowId":20,"startLog":"","chapterTopNo":"","desc_weixin":"","source_status":"","isNewsub":0,"productId":"","is_zssq":0,"first":0,"title_pengyouquan":"","lastChapter":"","backImg":"","majorCate":"","chaptersCount":0,"disbelieveSum":0,"currentAuthorId":"","anchor":"","bookCard":0,"creationSchemeId":"","curChapterUrl":"","format":"","sourceUrl":"","speakerId":"","status":0,"tags":[""],"lastChapterId":"","longIntro":"","markNo":"","bookRate":0,"published":0,"titleSubstitute":"","goodNum":0,"bookType":0,"creationType":0,"syncPlatCode":"","readerCount":0,"totalChapterCount":0,"creationSchemeTitle":"","statInfo":null,"desc_pengyouquan":""},"application":"","page_type":"","channel_id":"","image_url":"","cat_name":"","name":"","book_id":"","book_cover":"","book_word_count":"","book_short_intro":"","book_author":"","book_source_type":"","jump_url":"","weixin_is_phone":0,"applet_id":"","type":"","cate_gender":"","link_type":"","relation_id":""}]}]
     * icon : [{"id":"","name":"","modules_type":"","channel_ids":[""],"version_ids":[""],"home_sort":"","home_status":"","book_config":[]}]
     * activity : [{"id":"","name":"","modules_type":"","channel_ids":[""],"version_ids":[""],"home_sort":"","home_status":"","book_config":[]}]
     * book_single : [{"id":"","name":"","modules_type":"","channel_ids":[""],"version_ids":[""],"home_sort":"","home_status":"","book_config":[]}]
     * modules_recommend : [{"id":"","name":"","modules_type":"","channel_ids":[""],"version_ids":[""],"home_sort":"","home_status":"","book_config":[]}]
     * everybody_looks : [{"sourceType":2,"cat":"","_id":"","id":"","comment_count":"","author":"","cover":"","saveCount":0,"title":"","updated":"","sourceName":"","source_id":"","cat_id":"","super_cat":"","fan_count":0,"looksCount":"","sourceUrl":"","desc":"","desc_full":"","desc_weixin":"","title_weixin":"","cover_weixin":"","cover_wx":""}]
     * hot_category : [{"id":"","name":"","modules_type":null,"channel_ids":[""],"version_ids":[""],"home_sort":"","home_status":"","book_config":[{"cat_book_type_id":"","cat_book_type_image":"","cat_book_type_name":"","home_book_id":""}]}]
     * book_comment : [{"comment_id":"","book_id":"","content":"","like_count":"","user_id":"","user_nickname":"","user_avatar":"","user_vip_ad_free_time":"","is_vip":0}]
     * ranking_list : [{"id":"","name":"","modules_type":"","channel_ids":[""],"version_ids":[""],"home_sort":"","home_status":"","book_config":[{"id":"","name":"","modules_type":"","channel_ids":[""],"version_ids":[""],"home_sort":"","home_status":"","book_config":[]}]}]
     * book_activity : [{"id":"","name":"","modules_type":"","channel_ids":[""],"version_ids":[""],"home_sort":"","home_status":"","book_config":[]}]
     * topic_list : [{"topic_id":"","title":"","cover":""}]
     * home_recommend : [{"id":"","name":"","modules_type":"","channel_ids":[""],"version_ids":[""],"home_sort":"","home_status":"","book_config":[]}]
     * best_love : [{"id":"","name":"","modules_type":"","channel_ids":[""],"version_ids":[""],"home_sort":"","home_status":"","book_config":[]}]
     * game : [{"id":"","name":"","modules_type":"","channel_ids":[""],"version_ids":[""],"home_sort":"","home_status":"","book_config":[]}]
     * video : [{"id":"","name":"","modules_type":"","channel_ids":[""],"version_ids":[""],"home_sort":"","home_status":"","book_config":[]}]
     * book_comment_pick : [{"book_id":"","book_cover":"","book_name":"","book_people_count":""}]
     * hot_book_comment : [{"user_id":"","vip_status":"","head_url":"","nick_name":"","user_avatar":"","user_nickname":"","comment_user_id":0,"comment_id":"","comment_time":"","like_count":"","essence_status":"","book_id":"","reply_comment_count":"","comment_content":"","replay_comment_id":"","comment_picture":[""],"book_name":"","book_cover":"","book_author":"","cat_name":"","total_info":"","influence":"","rank":"","book_like_total":"","user_readtime":""}]
     * shop : [{"market_price_shop":"","credits_shop":0,"novel_price_shop":0,"goods_picture_shop":"","goods_id_shop":"","goods_name_shop":"","goods_price_shop":""}]
     * bookFriendComment : {"limit":2,"page":1,"counts":10,"last_page":true,"list":[{"user_id":"","vip_status":"","head_url":"","info_status":1,"nick_name":""},{"user_id":"","nick_name":"","head_url":"","vip_status":"","info_status":1}]}
     * shop_title :
     * bounced : {"type":"1","date_type":"0","image_url":"","link_type":"1","relation_id":"","activity_id":"","jump_url":"","book_info":{},"book_list":[],"activity_list":{},"app_id":"","is_share":0,"applet_id":"","link_url":"","category":"","home_book_id":"","channel_ids":"","version_ids":"","id":""}
     * vip_popup_book_url :
     * is_vip_popup_book : 0
     */

    public String shop_title;
    /**
     * A PopuData, which is a BookConfig subtype; CityPopuData wraps the same type under the same
     * key.
     */
    public PopuData bounced;

    public String vip_popup_book_url;
    /**
     * An int that stays 0 when absent, beside the text URL above.
     */
    public int is_vip_popup_book;
    /**
     * Embeds a whole BookFriendComment with its ranks and comment list.
     */
    public BookFriendComment bookFriendComment;
    /**
     * Most lists from here to notice share BookModules. The exceptions are everybody_looks
     * (BookListsBean), book_comment (the inner BookComment), topic_list (FoundTopic),
     * book_comment_pick (CommentPick) and shop (Shop).
     */
    public List<BookModules> banner_list;
    public List<BookModules> icon;
    public List<BookModules> activity;
    public List<BookModules> book_single;
    public List<BookModules> modules_recommend;
    /**
     * Reuses the top-level BookListsBean, so these entries compare by _id and can go straight to
     * BookListsBean.buildBean.
     */
    public List<BookListsBean> everybody_looks;
    public List<BookModules> hot_category;
    /**
     * Inside this file the name BookComment means the inner class declared below, which shadows
     * the package-level BookComment of the same name.
     */
    public List<BookComment> book_comment;
    public List<BookModules> ranking_list;
    public List<BookModules> book_activity;
    public List<FoundTopic> topic_list;
    public List<BookModules> home_recommend;
    public List<BookModules> best_love;
    public List<BookModules> game;
    public List<BookModules> video;
    /**
     * notice has no entry in the sample above and stays null when the key is absent.
     */
    public List<BookModules> notice;
    public List<CommentPick> book_comment_pick;
    public List<Shop> shop;

    /**
     * A book picked for comment, with all four values kept as strings, including
     * book_people_count.
     */
    public class CommentPick implements Serializable {
        /**
         * book_id :
         * book_cover :
         * book_name :
         * book_people_count :
         */

        public String book_id;
        public String book_cover;
        public String book_name;
        public String book_people_count;
    }

    /**
     * A single comment shown on the home page. The comment and book ids, text, user details and
     * create_time are all strings; only is_vip is an int.
     */
    public class BookComment implements Serializable {
        /**
         * comment_id :
         * book_id :
         * content :
         * like_count :
         * user_id :
         * user_nickname :
         * user_avatar :
         * user_vip_ad_free_time :
         * is_vip : 0
         */

        public String comment_id;
        public String book_id;
        public String book_name;
        public String book_cover;
        public String book_author;
        public String content;
        public String user_id;
        public String user_nickname;
        public String user_avatar;
        public String create_time;
        public String user_vip_ad_free_time;
        public int is_vip;
    }

    /**
     * A shop item in which every field is a string, even credits_shop and novel_price_shop, which
     * the sample shows as numbers; Gson reads a JSON number into a String field as its digits.
     */
    public class Shop implements Serializable {
        /**
         * market_price_shop :
         * credits_shop : 0
         * novel_price_shop : 0
         * goods_picture_shop :
         * goods_id_shop :
         * goods_name_shop :
         * goods_price_shop :
         */

        public String market_price_shop;
        public String credits_shop;
        public String novel_price_shop;
        public String goods_picture_shop;
        public String goods_id_shop;
        public String goods_name_shop;
        public String goods_price_shop;
        /**
         * h5_url has no sample entry and stays null when the key is missing.
         */
        public String h5_url;
    }

    /**
     * Popup data built on BookConfig: it inherits every link and target field and adds type,
     * img_url and is_bounced. Both are inner classes of HomeBookCity, so the superclass part is
     * bound to the same enclosing instance as the PopuData itself.
     */
    public class PopuData extends BookConfig implements Serializable {
        /**
         * type : 1
         * date_type : 0
         * image_url :
         * link_type : 1
         * relation_id :
         * activity_id :
         * jump_url :
         * book_info : {}
         * book_list : []
         * activity_list : {}
         * app_id :
         * is_share : 0
         * applet_id :
         * link_url :
         * category :
         * home_book_id :
         * channel_ids :
         * version_ids :
         * id :
         */

        public String type = "";
        public String img_url = "";
        public int is_bounced=0;
    }

    /**
     * A single entry inside a module, holding the possible targets side by side. These are ids
     * (relation_id, activity_id, home_book_id, applet_id, app_id), links (jump_url, link_url and
     * the deprecated weixin_url) and book data (book_info, book_list). link_type is stored
     * alongside them as a string.
     */
    public class BookConfig implements Serializable {
        /**
         * id : 5a3734d46fcb055c12b7435d
         * modules_type : 1
         * channel_ids : ["616","617"]
         * select_type :
         * select_id :
         * category :
         * book_id :
         * book_info : {"title":"我在末世有套房","cover":"/cover/1498020393441633199","email":"","_id":"59fea0beb21bf121392e675d","minorCate":"奇幻现实","desc":"<p>弄虚赵瑞于房产中介那一刻起注定不平凡。<br><br>『我就憋着坏，我就贱。』</p>","updated":"2017-07-10T18:22:03.645Z","sourceType":2,"id":"59fea0beb21bf121392e675d","author":"","updated_cn":"16天前","shortIntro":"最悬疑的烧脑物哲，最现实的牛批都市，最万能的恶搞灵异，看忘吾的第5本书末世穿越灵异还债文。","booksCount":0,"comment_count":0,"isSerial":true,"shareUrl":"","serializeWordCount":102,"cat":{"type":"male","id":"574fc4002656176728feb45d","gender":"male","name":"奇幻","_id":"574fc4002656176728feb45d"},"gender":"male","booktag":"","sourceName":"阅文","source_id":"513952","fans":["","",""],"state":0,"wordcount":50395,"title_weixin":"","isNewsub":0,"productId":"1602BA","is_zssq":0,"first":0,"title_pengyouquan":"我在末世有套房（暖心姐姐的末世生存，理智是最冷漠的刀刃。）","lastChapter":"第四十章 真实假象","backImg":"cover_8","majorCate":"奇幻","chaptersCount":0,"tags":["开局就秒","脑洞情节","轻松愉快"],"longIntro":"弄虚赵瑞于房产中介那一刻起注定不平凡。\r\n『我就憋着坏，我就贱。』","desc_pengyouquan":"","sourceUrl":"","isFavorate":0,"recent_comment":"","recent_read":"","readPercent":"","recent_update_chapterTitle":""}
         * select_book_ids :
         * link_type : 1
         * relation_id :
         * link_url :
         * sort : 1
         * application :
         * page_type :
         * exposure_counts : 0
         * create_time : 2017-12-28T23:27:16.896+08:00
         * update_time : 2017-12-28T23:27:16.896+08:00
         */

        public String id;
        public String modules_type;
        public String channel_ids;
        public String category;
        public String activity_id;

        public String app_id;//小程序关联的原始id,

        public String version_ids;
        public int is_share;//是否启用分享（0-》关闭;1开启）
        public String applet_id;//小程序原始id
        public String link_type;//跳转页面类型
        public String relation_id;//关联的id
        public String jump_url;//网页跳转链接
        @Deprecated
        public String weixin_url;//微信公众号跳转链接
        @Deprecated
        public String weixin_id;//微信公众号原始id
        public List<BookInfo> book_list;//书籍信息列表
        /**
         * book_info holds one book and book_list holds several; either one can be null when its
         * key is absent.
         */
        public BookInfo book_info;//书籍信息
        /**
         * Read as a single ShareCopy object, not a list, despite the key name.
         */
        public ShareCopy activity_list;

        public String name;//名称
        public String home_book_id;
        public String home_config_sort;
        public String home_config_status;

        public String image_url;//轮播图地址
        public String cate_gender;//分类性别
        public String weixin_is_phone;//微信跳转是否跳转到手机（0-》不跳转 1-》跳转
        public String link_url;
    }

    /**
     * A home-page module: descriptive strings such as modules_type, home_sort and home_status,
     * plus the BookConfig entries it holds in order. home_sort is text, so comparing two values
     * directly as strings puts 10 before 9.
     */
    public class BookModules implements Serializable {
        public String id;
        public String name;
        public String modules_type;
        public String channel_ids;
        public String version_ids;
        public String home_sort;
        public String home_status;
        public String gender;
        public List<BookConfig> book_config;
    }

    /**
     * A topic teaser whose id, title and cover are all strings, matching the keys of topic_list in
     * the sample.
     */
    public class FoundTopic implements Serializable {
        public String topic_id;
        public String title;
        public String cover;
    }

    /**
     * The category reference used by BookInfo.cat; id and _id are separate keys, each kept as a
     * string.
     */
    public class Cat implements Serializable {
        /**
         * id : 5
         * name : 言情
         * _id : 4a4970f31da36b473097abc1
         */

        public String id;
        public String name;
        public String _id;
    }

    /**
     * Display data for one book. Every field is a String, including counts such as latelyFollower,
     * chaptersCount and wordcount as well as sourceType. Numeric JSON values therefore arrive as
     * their digits and must be parsed before any arithmetic.
     */
    public class BookInfo implements Serializable {
        /**
         * title : 末世我有跨域金手指
         * cover : /cover/1509617931770829475
         * _id : 59f947fa1ceccef56cb5e26f
         * currentAuthorId : 986
         * author :
         * shortIntro : 吇。想要金子？那个空间里得有银子！想要文化？那个空间里有金导演！
         * longIntro : 无限恐怖
         * lastChapter : 602.吃红薯喝绿豆，想骂人的是傻狗。
         * updated : 2017年11月02日
         * latelyFollower : 2986
         * sourceName : 阅文
         * source_id : 513956
         * majorCate : None
         * minorCate : 末世危机
         * isSerial : 是
         * chaptersCount : 601
         * wordcount : 180123
         * sourceUrl : http://res.reader.example/res3/chapter/received/e747a5d3dab93984005ad9a54345abc60180bb65/zssq
         * cat : {"id":"5","name":"言情","_id":"4a4970f31da36b473097abc1"}
         * sourceType : 9
         */

        public String title;
        public String cover;
        public String _id;
        /**
         * Public here, unlike in BookListsBean and BookDetail, where _no is private behind
         * accessors.
         */
        public String _no;
        public String author;
        public String shortIntro;
        public String longIntro;
        public String lastChapter;
        public String updated;
        public String latelyFollower;
        public String sourceName;
        public String source_id;
        public String minorCate;
        public String isSerial;
        public String chaptersCount;
        public String wordcount;
        public String sourceUrl;
        /**
         * Uses the inner Cat, not the TagList.Tag that BookListsBean uses, so moving a category
         * between them means copying field by field.
         */
        public Cat cat;
        public String sourceType;

    }
}
