/*
 * Static helpers that report named events through StatService. Each call builds a fresh
 * single-entry attribute map from the caller's value and sends one event, and nothing is kept
 * between calls. In most methods the event id and label are the same fixed string and the count is
 * 1. The home-page section methods append a caller id to the event id and use a fixed Chinese
 * label. The methods from logBooklistClick on also pass the same map to StatisticsUtil.trackEvent.
 */
package com.rendatra.novel.utils;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.x.mvp.util.StatisticsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * baidu统计工具类
 */
public class BaiduStatLogger {


    /**
     * 搜索量
     */
    public static void logSearchBook(Context mContext, String bookName) {
        // A new HashMap per call means no map is shared between events or threads, and every
        // method in this class follows the same build-then-send pattern.
        Map<String, String> map = new HashMap<String, String>();
        // The book name is stored as given; a null name becomes a null map value, which HashMap
        // accepts.
        map.put("书名", bookName);
        // Event id and label are both searchbook and the count is the constant 1, so each call
        // adds one to the event whichever book was searched.
        StatService.onEvent(mContext, "searchbook", "searchbook", 1, map);
    }


    /**
     * 阅读书籍
     */
    public static void logReadBook(Context mContext, String bookName, long bookId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("书名", bookName);
        // The fourth argument here is bookId rather than the constant 1 used elsewhere, so a book
        // with id 1024 sends 1024 in the count position.
        StatService.onEvent(mContext, "readbook", "readbook", bookId, map);
    }


    /**
     * 游戏中心入口点击
     */
    public static void logGameCenterClick(Context mContext, String click) {
        Map<String, String> map = new HashMap<String, String>();
        // The value is whatever click string the caller supplies, so one gameCenter event can be
        // split by source only through this attribute.
        map.put("点击游戏中心入口", click);
        StatService.onEvent(mContext, "gameCenter", "gameCenter", 1, map);
    }


    /**
     * 自动阅读点击
     */
    public static void logAutoReadClick(Context mContext, String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("点击自动阅读", click);
        // Same fixed-id pattern as above: id and label autoRead, count 1, with the caller's string
        // as the only attribute.
        StatService.onEvent(mContext, "autoRead", "autoRead", 1, map);
    }


    /**
     * 休闲视频点击
     */
    public static void logVideoAdClick(Context mContext, String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("点击休闲视频", click);
        StatService.onEvent(mContext, "videoAd", "videoAd", 1, map);
    }


    /**
     * 红包广告点击
     */
    public static void logMoneyAdClick(Context mContext, String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("点击红包广告", click);
        // moneyAd has the same shape as videoAd; only the key text and the event id tell the two
        // apart.
        StatService.onEvent(mContext, "moneyAd", "moneyAd", 1, map);
    }


    /**
     * 我的商城入口点击
     */
    public static void logMyShopClick(Context mContext, String click) {
        Map<String, String> map = new HashMap<String, String>();
        // From here the key is sometimes an ASCII id such as my_shop that repeats the event id,
        // instead of the Chinese labels used above.
        map.put("my_shop", click);
        StatService.onEvent(mContext, "my_shop", "my_shop", 1, map);
    }


    /**
     * 个人中心登录注册入口点击
     */
    public static void logLoginRegClick(Context mContext, String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("个人中心-登录注册", click);
        // The key is a hyphenated Chinese label while the event id is loginReg; the caller's click
        // text is the value.
        StatService.onEvent(mContext, "loginReg", "loginReg", 1, map);
    }

    /**
     * 签到领积分入口点击
     */
    public static void logSignInPointsClick(Context mContext, String click) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("签到领积分", click);
        // The event id is my_task rather than an id of its own, so these clicks are reported under
        // my_task.
        StatService.onEvent(mContext, "my_task", "my_task", 1, map);
    }


    /**
     * 书城首页Banner点击
     */
    public static void logBannerClick(Context mContext, String id, String bannerName) {
        Map<String, String> map = new HashMap<>();
        map.put("Banner名", bannerName);
        // The event id varies per banner: id "12" gives banner_12, and a null id gives banner_null
        // through string concatenation. The label stays fixed, so every banner shares one label.
        StatService.onEvent(mContext, "banner_" + id, "书城Banner点击", 1, map);
    }

    /**
     * 书城首页顶部标签点击
     */
    public static void logClassClick(Context mContext, String id, String className) {
        Map<String, String> map = new HashMap<>();
        map.put("标签名", className);
        // Same per-item scheme as banners: id "3" yields class_3, while the tag name travels only
        // as the attribute value.
        StatService.onEvent(mContext, "class_" + id, "书城class类目点击", 1, map);
    }

    /**
     * 主编推荐入口点击
     */
    public static void logBookNavigationClick(Context mContext, String id, String bookName) {
        Map<String, String> map = new HashMap<>();
        map.put("bookName", bookName);
        // The event id prefix is bookNavigition_, and the key switches to the English bookName,
        // unlike the Chinese keys of the two methods above.
        StatService.onEvent(mContext, "bookNavigition_" + id, "主编推荐", 1, map);
    }

    /**
     * 热门分类入口点击
     */
    public static void logHotClassClick(Context mContext, String id, String hotName) {
        Map<String, String> map = new HashMap<>();
        map.put("hotName", hotName);
        // hotFication_ plus the category id forms the event id; the category name is kept under
        // hotName.
        StatService.onEvent(mContext, "hotFication_" + id, "热门分类", 1, map);
    }

    /**
     * 热门推荐入口点击
     */
    public static void logHotRecommendClick(Context mContext, String id, String bookName) {
        Map<String, String> map = new HashMap<>();
        map.put("bookName", bookName);
        // This method and the next two differ only in event-id prefix and label, and all are keyed
        // by bookName.
        StatService.onEvent(mContext, "hotRecommend_" + id, "热门推荐模块", 1, map);
    }

    /**
     * 本月推荐入口点击
     */
    public static void logMonthRecommendClick(Context mContext, String id, String bookName) {
        Map<String, String> map = new HashMap<>();
        map.put("bookName", bookName);
        StatService.onEvent(mContext, "monthRecommend_" + id, "本月推荐", 1, map);
    }

    /**
     * 大家都在看入口点击
     */
    public static void logWelookClick(Context mContext, String id, String bookName) {
        Map<String, String> map = new HashMap<>();
        map.put("bookName", bookName);
        // welook_ plus the id forms the event id, so the same book id reported here and in
        // hotRecommend lands in two separate events.
        StatService.onEvent(mContext, "welook_" + id, "大家都在看", 1, map);
    }


    /**
     * 发现页面Banner点击
     */
    public static void logFindBannerClick(Context mContext, String classify) {
        Map<String, String> map = new HashMap<>();
        map.put("findBanner", classify);
        // The event id and label are fixed, so individual banners on this page are told apart only
        // by the classify value stored under findBanner.
        StatService.onEvent(mContext, "findBanner", "findBanner", 1, map);
    }

    /**
     * 发现Adapter入口点击，区分游戏中心入口
     */
    public static void logFindGameClick(Context mContext, String type, String event) {
        Map<String, String> map = new HashMap<>();
        // The key comes from the caller, so different entry types appear as different attribute
        // names inside the single find_game event; a null type becomes a null HashMap key.
        map.put(type, event);
        StatService.onEvent(mContext, "find_game", "find_game", 1, map);
    }


    /**
     * 我的vip入口点击
     */
    public static void logMyVipClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("my_vip", event);
        // my_vip serves as key, event id and label at once, and the task and notice methods below
        // repeat this pattern with their own ids.
        StatService.onEvent(mContext, "my_vip", "my_vip", 1, map);
    }


    /**
     * 任务每日任务入口点击
     */
    public static void logDailyTaskClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("task_daily", event);
        StatService.onEvent(mContext, "task_daily", "task_daily", 1, map);
    }

    /**
     * 金币规则点击
     */
    public static void logRuleEvent(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("task_rule", event);
        StatService.onEvent(mContext, "task_rule", "task_rule", 1, map);
    }

    /**
     * 任务 公告 详情点击
     */
    public static void logNoticDetailClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("notic_detail", event);
        // The task-page and my-page notice methods use separate ids, notic_* and my_notic_*, so
        // the same action is counted per page.
        StatService.onEvent(mContext, "notic_detail", "notic_detail", 1, map);
    }

    /**
     * 任务 公告 关闭点击
     */
    public static void logNoticCloseClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("notic_close", event);
        StatService.onEvent(mContext, "notic_close", "notic_close", 1, map);
    }

    /**
     * 我的 公告 详情点击
     */
    public static void logMyNoticDetailClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("my_notic_detail", event);
        StatService.onEvent(mContext, "my_notic_detail", "my_notic_detail", 1, map);
    }

    /**
     * 我的 公告 关闭点击
     */
    public static void logMyNoticCloseClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("my_notic_close", event);
        StatService.onEvent(mContext, "my_notic_close", "my_notic_close", 1, map);
    }

    /**
     * 我的 编辑资料 点击
     */
    public static void logEditProfileClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("my_editprofile", event);
        StatService.onEvent(mContext, "my_editprofile", "my_editprofile", 1, map);
    }

    /**
     * 无广告书 点击
     */
    public static void logFindAdFreeClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        // The key 书名 is shared with logDetailAuthorClick and logDetailClassClick, so only the
        // event id separates those reports.
        map.put("书名", event);
        StatService.onEvent(mContext, "find_adfree", "find_adfree", 1, map);
    }

    /**
     * 讨论区 话题 点击
     */
    public static void logFindTopicClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        // The topic name is the attribute value under 话题名称; the event id and label are both
        // find_topic.
        map.put("话题名称", event);
        StatService.onEvent(mContext, "find_topic", "find_topic", 1, map);
    }

    /**
     * 讨论区 书友热评 点击
     */
    public static void logFindCommentPickClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("书名", event);
        StatService.onEvent(mContext, "find_commentpick", "find_commentpick", 1, map);
    }

    /**
     * 广告 点击
     */
    public static void logAdverClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("adver_click", event);
        // adver_click carries no page or slot of its own, so whatever distinguishes one ad from
        // another has to be in the event string.
        StatService.onEvent(mContext, "adver_click", "adver_click", 1, map);
    }

    /**
     * 阅读器 目录 点击
     */
    public static void logReadCatalogClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("阅读器-目录", event);
        // Reader methods prefix their key with 阅读器-, and the detail-page methods below use 详情页-,
        // so the same action on two pages stays apart.
        StatService.onEvent(mContext, "read_catalog", "read_catalog", 1, map);
    }

    /**
     * 详情页-目录 点击
     */
    public static void logDetailCatalogClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("详情页-目录", event);
        StatService.onEvent(mContext, "detail_catalog", "detail_catalog", 1, map);
    }

    /**
     * 详情页-话题 点击
     */
    public static void logDetailTopicClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("详情页-话题", event);
        StatService.onEvent(mContext, "detail_topic", "detail_topic", 1, map);
    }

    /**
     * 详情页-书友评论 点击
     */
    public static void logDetailCommentClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("详情页-书友评论", event);
        StatService.onEvent(mContext, "detail_comment", "detail_comment", 1, map);
    }

    /**
     * 阅读器 设置 点击
     */
    public static void logReadSettingClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("阅读器-设置", event);
        StatService.onEvent(mContext, "read_set", "read_set", 1, map);
    }

    /**
     * 阅读器 下载 点击
     */
    public static void logReadDownloadClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("阅读器-下载", event);
        StatService.onEvent(mContext, "read_download", "read_download", 1, map);
    }

    /**
     * 阅读器 书友评论
     */
    public static void logReadCommentClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("书友评论", event);
        // This reader method's key is plain 书友评论, without the 阅读器- prefix used by the other reader
        // methods.
        StatService.onEvent(mContext, "read_comment", "read_comment", 1, map);
    }

    /**
     * 详情页-作者 点击
     */
    public static void logDetailAuthorClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("书名", event);
        StatService.onEvent(mContext, "detail_author", "detail_author", 1, map);
    }

    /**
     * 详情页-分类 点击
     */
    public static void logDetailClassClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("书名", event);
        StatService.onEvent(mContext, "detail_class", "detail_class", 1, map);
    }

    /**
     * 详情页-分享 点击
     */
    public static void logDetailShareClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("分享", event);
        // The key is 分享 while the event id is detail_share; the value is the caller's string.
        StatService.onEvent(mContext, "detail_share", "detail_share", 1, map);
    }

    /**
     * 男生-顶部tab 点击
     */
    public static void logHomeBoyClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("顶部tab", event);
        StatService.onEvent(mContext, "home_boy", "home_boy", 1, map);
    }

    /**
     * 排行榜  点击
     */
    public static void logRankingListClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("榜单", event);
        // RankingList is camel case, unlike the snake_case ids around it, and the event is sent
        // under that exact spelling.
        StatService.onEvent(mContext, "RankingList", "RankingList", 1, map);
    }

    /**
     * 分类切换点击
     */
    public static void logClassChangeClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("分类切换", event);
        StatService.onEvent(mContext, "class_change", "class_change", 1, map);
    }

    /**
     * 分类点击
     */
    public static void logClassListClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("分类", event);
        StatService.onEvent(mContext, "class_list", "class_list", 1, map);
    }

    /**
     * 分类筛选点击
     */
    public static void logClassScreenClick(Context mContext, String event) {
        Map<String, String> map = new HashMap<>();
        map.put("筛选条件", event);
        // class_change, class_list and class_screen share a class_ prefix but are three separate
        // events with different Chinese keys.
        StatService.onEvent(mContext, "class_screen", "class_screen", 1, map);
    }

    public static void logBooklistClick(Context context, String name) {
        // From here on each click goes both to StatService.onEvent and to StatisticsUtil.trackEvent,
        // sharing one map instance; the second call also gets the raw name as its label.
        Map<String, String> result = new HashMap<>();
        // entrance is the key for this method and the next two; the rank and category methods
        // switch to name.
        result.put("entrance", name);
        StatService.onEvent(context, "clickBooklist", "clickBooklist", 1, result);
        // StatService.onEvent runs first, so if it throws, trackEvent is not reached.
        StatisticsUtil.trackEvent(context, "clickBooklist", name, result);
    }


    /**
     * Same two-sink pattern as logBooklistClick under event id clickBookListview. That id is
     * spelled differently from clickBooklist, so the two remain separate events.
     */
    public static void logBookListviewClick(Context context, String name) {
        Map<String, String> result = new HashMap<>();
        result.put("entrance", name);
        StatService.onEvent(context, "clickBookListview", "clickBookListview", 1, result);
        StatisticsUtil.trackEvent(context, "clickBookListview", name, result);
    }


    /**
     * Same pattern with event id clickH5url and key entrance.
     */
    public static void logH5UrlClick(Context context, String name) {
        Map<String, String> result = new HashMap<>();
        result.put("entrance", name);
        StatService.onEvent(context, "clickH5url", "clickH5url", 1, result);
        StatisticsUtil.trackEvent(context, "clickH5url", name, result);
    }


    /**
     * Rank clicks are split into three event ids, one per method, and the caller's name is both
     * the attribute value and the trackEvent label.
     */
    public static void logRankBoyClick(Context context, String name) {
        Map<String, String> result = new HashMap<>();
        result.put("name", name);
        StatService.onEvent(context, "clickRankBoy", "clickRankBoy", 1, result);
        StatisticsUtil.trackEvent(context, "clickRankBoy", name, result);
    }


    public static void logRankGirlClick(Context context, String name) {
        Map<String, String> result = new HashMap<>();
        result.put("name", name);
        StatService.onEvent(context, "clickRankGirl", "clickRankGirl", 1, result);
        StatisticsUtil.trackEvent(context, "clickRankGirl", name, result);
    }

    public static void logRankPublishClick(Context context, String name) {
        Map<String, String> result = new HashMap<>();
        result.put("name", name);
        StatService.onEvent(context, "clickRankPublish", "clickRankPublish", 1, result);
        StatisticsUtil.trackEvent(context, "clickRankPublish", name, result);
    }


    /**
     * Category methods mirror the rank methods with clickCategory ids, so a rank and a category
     * with the same name stay distinct.
     */
    public static void logCategoryBoyClick(Context context, String name) {
        Map<String, String> result = new HashMap<>();
        result.put("name", name);
        StatService.onEvent(context, "clickCategoryBoy", "clickCategoryBoy", 1, result);
        StatisticsUtil.trackEvent(context, "clickCategoryBoy", name, result);
    }


    public static void logCategoryGirlClick(Context context, String name) {
        Map<String, String> result = new HashMap<>();
        result.put("name", name);
        StatService.onEvent(context, "clickCategoryGirl", "clickCategoryGirl", 1, result);
        StatisticsUtil.trackEvent(context, "clickCategoryGirl", name, result);
    }

    public static void logCategoryPublishClick(Context context, String name) {
        Map<String, String> result = new HashMap<>();
        result.put("name", name);
        StatService.onEvent(context, "clickCategoryPublish", "clickCategoryPublish", 1, result);
        StatisticsUtil.trackEvent(context, "clickCategoryPublish", name, result);
    }

}
