/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method stands for one request:
 * its annotations give the verb, the path or a caller-supplied URL, and the query, form or
 * multipart parameters, and its return type names the JSON shape the converter must build inside
 * an rx Observable. The endpoints cover book lists and search, chapter lists and content, book and
 * topic comments, login and account data, tasks and points, and ad, event and device reporting.
 * The interface keeps no state and imposes no call order. Methods that need a user take a token or
 * user id as an ordinary parameter, which the caller must obtain elsewhere.
 */
package com.x.service.api;

import com.x.service.entity.ADConfig;
import com.x.service.entity.AdShowRule;
import com.x.service.entity.AutoComplete;
import com.x.service.entity.Base;
import com.x.service.entity.BindCodeBean;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookFriend;
import com.x.service.entity.BookFriendComment;
import com.x.service.entity.BookList;
import com.x.service.entity.BookNewAndHot;
import com.x.service.entity.CatsList;
import com.x.service.entity.ChannelAd;
import com.x.service.entity.ChaptersInfo;
import com.x.service.entity.ChoiceLikeBook;
import com.x.service.entity.CommentDetail;
import com.x.service.entity.FindNoAdBook;
import com.x.service.entity.FreeAdInfo;
import com.x.service.entity.HobbyCats;
import com.x.service.entity.HomeBookCity;
import com.x.service.entity.HotWord;
import com.x.service.entity.InteractionBean;
import com.x.service.entity.NoticeBean;
import com.x.service.entity.PersonalData;
import com.x.service.entity.QualitySelect;
import com.x.service.entity.RangeList;
import com.x.service.entity.RecommendTypeList;
import com.x.service.entity.ReplayList;
import com.x.service.entity.ReportTask;
import com.x.service.entity.SearchBookVague;
import com.x.service.entity.SearchRecommendList;
import com.x.service.entity.SearchResult;
import com.x.service.entity.SearchTag;
import com.x.service.entity.SeeVedioEndBean;
import com.x.service.entity.SimpleAd;
import com.x.service.entity.StartView;
import com.x.service.entity.TagHotList;
import com.x.service.entity.TagList;
import com.x.service.entity.TopicComment;
import com.x.service.entity.TopicDetail;
import com.x.service.entity.TopicSquare;
import com.x.service.entity.TrackBean;
import com.x.service.entity.UploadImg;
import com.x.service.entity.UserComment;
import com.x.service.entity.Version;
import com.x.service.entity.user.AdFreeConfig;
import com.x.service.entity.user.ExchangeRecord;
import com.x.service.entity.user.GoodsList;
import com.x.service.entity.user.Logout;
import com.x.service.entity.user.MyTask;
import com.x.service.entity.user.NewTaskList;
import com.x.service.entity.user.PicBean;
import com.x.service.entity.user.PointLogs;
import com.x.service.entity.user.ShareCopy;
import com.x.service.entity.user.SignList;
import com.x.service.entity.user.Token;
import com.x.service.entity.user.UserInfo;
import com.x.service.entity.user.VipInfo;
import com.x.zssqservice.bean.ChapterRead;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    /**
     * 获取免广告信息
     *
     * @param device_id
     * @return
     */
    @GET("task/freeAdInfo")
    Observable<Base<FreeAdInfo>> getFreeAdInfo(@Query("device_id") String device_id);

    //综合搜索
    @GET("Home/Book/searchBook")
    Observable<Base<SearchResult>> searchBook(@Query("query") String query);

    //设置阅读偏好
    @GET("Home/Book/setReadPreferenceCategory")
    Observable<Base> setReadPreferenceCategory(@Query("category_ids") String category_ids);

    /**
     * 阿里云登录
     *
     * @param aliToken
     * @return
     */
    @FormUrlEncoded
    @POST("Home/User/aliyunLogin")
    Observable<UserInfo> aliyunLogin(@Field("aliToken") String aliToken);

    /**
     * 修改推送token,
     *
     * @param registrId
     * @return
     */
    @GET("User/modifyUserAppPushConfig")
    Observable<UserInfo> modifyUserAppPushConfig(@Query("registration_id") String registrId);


    /**
     * 应用分享信息
     *
     * @return
     */
    @GET("User/getActivityInfo")
    Observable<Base<ShareCopy>> getActivityInfo(@Query("jump_url") String jump_url);

    /**
     * 获取热门搜索
     *
     * @return
     */
    @GET("/book/hotRecommend")
    Observable<SearchRecommendList> getHotRecommend();

    /**
     * 获取话题分类列表
     *
     * @param page
     * @return
     */
    @GET("Api/Topic/getTopicList")
    Observable<Base<TopicSquare>> getTopicList(@Query("page") int page);


    //获取用户喜欢的书籍
    @GET("Home/Book/getUserLikeBooks")
    Observable<Base<ChoiceLikeBook>> getUserLikeBooks(@Query("page") int page, @Query("limit") int limit);

    //获取圈子列表
    @GET("Api/BookFriends/getFriendsList")
    Observable<Base<BookFriend>> getFriendsList(@Query("page") int page, @Query("book_id") String bookId, @Query("limit") int limit);

    /**
     * 获取书评列表
     *
     * @return
     */
    @GET("Api/BookComment/getBookCommentList")
    Observable<Base<BookNewAndHot>> getBookCommentList(@Query("page") int page, @Query("book_id") String book_id, @Query("limit") int limit, @Query("type") int type);


    /**
     * Sends a form-encoded POST with one "data" field, so the caller must serialize its whole
     * payload into that string first. The reply is parsed as BookDetail, even though the path is
     * an event endpoint. postAdvertisementEvent and reportEvent use the same one-field shape. If
     * data is null, Retrofit drops the field and sends an empty form body.
     */
    @FormUrlEncoded
    @POST("/event/page")
    Observable<BookDetail> postEventPage(
            @Field("data") String data
    );
    /**
     * 获取所有的章节
     *
     * @param html
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/Book/getChapterListByHtml")
    Observable<ChaptersInfo> getChapterListByHtml(@Field("html") String html, @Field("type") int type);

    /**
     * 根据标签获取书籍
     *
     * @param tagId
     * @param start
     * @param limit
     * @return
     */
    @GET("/Book/getListByTagId")
    Observable<BookList> getListByTagId(@Query("tagId") String tagId,
                                  @Query("start") int start,
                                  @Query("limit") int limit);

    /**
     * @param cat
     * @param start
     * @param limit
     * @param wordCount
     * @param sortType
     * @return
     */
    @GET("/Book/getListByCatId")
    Observable<BookList> getListByCatId(@Query("cat") String cat,
                                  @Query("start") int start,
                                  @Query("limit") int limit,
                                  @Query("wordCount") int wordCount,
                                  @Query("sortType") int sortType
                                  );
    /**
     * @param cat
     * @param start
     * @param limit
     * @param wordCount 类型
     * @param bookId
     * @return
     */
    @GET("/Book/getListByCatId")
    Observable<BookList> getListByCatIdAndBook(@Query("cat") String cat,
                                  @Query("start") int start,
                                  @Query("limit") int limit,
                                  @Query("type") int wordCount,
                                  @Query("bookId")String bookId
    );
    /**
     * 根据频道首页id，获取精选宫格出来的所有书籍信息
     * @param home_book_id
     * @param page
     * @param limit
     * @param type
     * @return
     */
    @GET("Home/Book/getBestMoreBooks")
    Observable<Base<QualitySelect>> getBestMoreBooks(@Query("home_book_id") String home_book_id,
                                               @Query("page") int page,
                                               @Query("limit") int limit,
                                               @Query("type") String type);


    /**
     * 第三方登录
     *
     * @param token
     * @param type
     * @param thirdPartyUrl
     * @return
     */
    @FormUrlEncoded
    @POST("/User/thirdLogin")
    Observable<UserInfo> thirdLogin(@Field("token") String token, @Field("type") int type, @Field("thirdInfo") String thirdPartyUrl);

    /**
     * 获取评论详情
     *
     * @param topic_id
     * @param page
     * @return
     */
    @GET("Api/Topic/getTopicComment")
    Observable<Base<TopicComment>> getTopicComment(@Query("topic_id") String topic_id, @Query("page") int page, @Query("user_id") String user_id, @Query("comment_id") String comment_id);


    /**
     * Uses an absolute path, so it skips any path segment in the base URL. gender and token go in
     * the query string, and either one is omitted if null. The result is parsed as a BookList,
     * while syncUserBooks under "/User/" returns only a Base. A caller switching between the two
     * must also change how it reads the response.
     */
    @GET("/user/syncUserBooksByAdmin")
    Observable<BookList> syncUserBooksByAdmin(@Query("gender") String gender,@Query("token")String token);

    /**
     * 获取回复列表
     *
     * @param comment_id
     * @param reply_id
     * @param page
     * @return
     */
    @GET("Api/BookCommentReply/getReplayList")
    Observable<Base<ReplayList>> getReplayList(@Query("comment_id") String comment_id, @Query("reply_id") String reply_id, @Query("page") int page);


    /**
     * 检测版本号
     *
     * @param channelId
     * @param packageName
     * @param os
     * @param versionCode
     * @return
     */
    @GET("/Service/getAppVersion")
    Observable<Version> getAppVersion(@Query("channelId") String channelId,
                                @Query("packageName") String packageName,
                                @Query("os") int os,
                                @Query("versionCode") int versionCode);

    /**
     * 上报任务
     *
     * @param token
     * @param task_id
     * @param task_type
     * @param task_value
     * @param task_order
     * @return
     */
    @GET("/Task/reportTask")
    Observable<Base<ReportTask>> reportTask(@Query("token") String token,
                                      @Query("task_id") String task_id,
                                      @Query("task_type") int task_type,
                                      @Query("task_value") long task_value,
                                      @Query("task_order") int task_order,
                                      @Query("time") long time);


    /**
     * 第三方绑定手机
     *
     * @param token
     * @param tel             手机号
     * @param type            绑定类型
     * @param code            验证码
     * @param thirdPart_token 第三方登录信息
     * @return
     */
    @FormUrlEncoded
    @POST("User/thirdBindTel")
    Observable<UserInfo> thirdBindTel(@Field("token") String token,
                                @Field("tel") String tel,
                                @Field("type") int type,
                                @Field("code") String code,
                                @Field("thirdInfo") String thirdPart_token);


    /**
     * 获取广告配置信息
     *
     * @param channelId
     * @param deviceType
     * @param appVersion
     * @return
     */
    @GET("/service/getAdConfig")
    Observable<ADConfig> getAdConfig(
            @Query("channelId") String channelId,
            @Query("device_type") String deviceType,
            @Query("app_version") String appVersion
    );


    /**
     * 提交反馈信息
     *
     * @param fbCatName   问题分类
     * @param fbContent   反馈内容
     * @param fbContact   联系方式
     * @param os          系统类型
     * @param versionCode 版本号
     * @return
     */
    @GET("/Book/feedback")
    Observable<Base> feedback(@Query("fbCatName") String fbCatName,
                        @Query("fbContent") String fbContent,
                        @Query("fbContact") String fbContact,
                        @Query("os") int os,
                        @Query("versionCode") int versionCode);


    /**
     * 上报书籍失效定位
     *
     * @param errorType   失效类型
     * @param bookId      书籍id
     * @param chapterName 章节名称
     * @param userId      用户id
     * @return
     */
    @GET("/Book/bookError")
    Observable<Base> bookError(@Query("errorType") String errorType,
                         @Query("bookId") String bookId,
                         @Query("chapterName") String chapterName,
                         @Query("userId") String userId
    );


    @GET
    @Headers({
        "Accept: */*",
        "Connection: keep-alive",
        "Content-Type: application/x-www-form-urlencoded",
        "Access-Control-Allow-Methods: GET",
        "Origin: https://ad.reader.example",
        "Access-Control-Allow-Headers: X-Requested-With",
        "Access-Control-Allow-Headers: Content-Type",
        "Access-Control-Allow-Headers: token",
        "Access-Control-Allow-Credentials: true"
    })
    Observable<SimpleAd<SimpleAd.AdClickedResponse>> reportAdClicked(
            @Url String adUrl,
            @Header("User-Agent") String ua,
            @Query("a") String adType,
            @Query("b") String queryB,
            @Query("c") int posId,
            @Query("d") int oneInt,
            @Query("e") int adOc,
            @Query("f") int videoRequest,
            @Query("g") String queryG,
            @Query("h") String apk_id,
            @Query("i") String queryI,
            @Query("j") String queryJ,
            @Query("k") String queryK,
            @Query("j_r") int isReport,
            @Query("l") String queryL,
            @Query("q") String queryQ);


    /**
     * Sends a GET with all five values as String query parameters, including like_count. Any null
     * argument is left out of the URL instead of being sent empty. The path is relative, so it
     * sits under the base URL's path. commitBookLike follows the same pattern for book comments
     * but sends the type under "type_id" and adds a token.
     */
    @GET("Api/Topic/commintLike")
    Observable<Base> commitTopicLike(@Query("topic_id") String topic_id, @Query("like_count") String like_count,
                               @Query("user_id") String user_id, @Query("type") String type, @Query("comment_id") String commentId);

    @FormUrlEncoded
    @Headers({
            "Accept: */*",
            "Connection: keep-alive",
            "Content-Type: application/x-www-form-urlencoded",
            "Access-Control-Allow-Methods: POST",
            "Origin: https://ad.reader.example",
            "Access-Control-Allow-Headers: X-Requested-With",
            "Access-Control-Allow-Headers: Content-Type",
            "Access-Control-Allow-Headers: token",
            "Access-Control-Allow-Credentials: true"
    })
    @POST
    Observable<SimpleAd<SimpleAd.AdResponse>> postAdEvent(@Url String url,
                                                    @Header("User-Agent") String ua,
                                                    @Field("b") String appId,
                                                    @Field("c") String adSlotId,
                                                    @Field("d") String oneInt,
                                                    @Field("e") int videoRequest,
                                                    @Field("f") int adCount,
                                                    @Field("g") int codeWidth,
                                                    @Field("h") int codeHigh,
                                                    @Field("i") int showRenderSelf,
                                                    @Field("j") int showDownImg,
                                                    @Field("k") String userId,
                                                    @Field("l") String screenSizeMM,
                                                    @Field("m") String fieldM,
                                                    @Field("n") int isReport,
                                                    @Field("o") String fieldO,
                                                    @Field("p") String fieldP,
                                                    @Field("q") String fieldQ
    );


    /**
     * APP启动上报
     * @param user_id 用户ID
     * @param device_code 设备码
     * @param channel_id 渠道ID
     * @param app_version 软件版本
     * @param start_time 启动时间
     * @param app_type 模板
     * @return
     */
    @FormUrlEncoded
    @POST("/ReportStaticts/startUp")
    Observable<Object> reportStartUp(@Field("user_id") String user_id,
                               @Field("device_code") String device_code,
                               @Field("channel_id") String channel_id,
                               @Field("app_version") String app_version,
                               @Field("start_time") String start_time,
                               @Field("app_type") String app_type
    );

    /**
     *
     * @param factor 标识码
     * @param mac     mac地址
     * @param imei    手机串号
     * @param imsi  imsi
     * @param simSerialNumber sim卡序列号
     * @param networkOperator 网路蜂窝运营商
     * @param osId    系统ID
     * @param osVersion   系统版本
     * @param screenSize  屏幕尺寸
     * @param deviceName  设备名称
     * @return
     */
    @GET("/Service/reportDevice")
    Observable<Token> reportDevice(@Query("factor") String factor,
                             @Query("mac") String mac,
                             @Query("imei") String imei,
                             @Query("imsi") String imsi,
                             @Query("simSerialNumber") String simSerialNumber,
                             @Query("networkOperator") String networkOperator,
                             @Query("osId") String osId,
                             @Query("osVersion") String osVersion,
                             @Query("screenSize") String screenSize,
                             @Query("deviceName") String deviceName,
                             @Query("channelidint") String channelidint
    );

    /**
     * 首页事件上报
     * @param gender
     * @param modulesType
     * @param modulesTypeId
     * @param bookName
     * @param isVip
     * @param network
     * @param time
     * @param user_id
     * @param sourceType
     * @param bookId
     * @param deviceId
     * @param book_position
     * @return
     */
    @FormUrlEncoded
    @POST("/Event/homeReport")
    Observable<Base> reportHomeEvent(@Field("gender") String gender,
                               @Field("modulesType") String modulesType,
                               @Field("modulesTypeId") String modulesTypeId,
                               @Field("bookName") String bookName,
                               @Field("isVip") String isVip,
                               @Field("network") String network,
                               @Field("time") String time,
                               @Field("user_id") String user_id,
                               @Field("sourceType") String sourceType,
                               @Field("bookId") String bookId,
                               @Field("deviceId") String deviceId,
                               @Field("book_position") String book_position);

    /**
     * 上报埋点信息
     * @param channel
     * @param eventName
     * @param params
     * @param ip
     * @param appVersion
     * @param systemName
     * @param systemVersion
     * @param deviceBrand
     * @param deviceName
     * @param deviceModel
     * @param deviceId
     * @param duration
     * @param network
     * @param time
     * @param user_id
     * @param sourceType
     * @param bookId
     * @param gender
     * @param modulesType
     * @param modulesTypeId
     * @param chapter_id
     * @param readTime
     * @return
     */
    @FormUrlEncoded
    @POST("/event/track")
    Observable<TrackBean> postTrack(@Field("channel") String channel,
                                                   @Field("eventName") String eventName,
                                                   @Field("params") String params,
                                                   @Field("ip") String ip,
                                                   @Field("appVersion") String appVersion,
                                                   @Field("systemName") String systemName,
                                                   @Field("systemVersion") String systemVersion,
                                                   @Field("deviceBrand") String deviceBrand,
                                                   @Field("deviceName") String deviceName,
                                                   @Field("deviceModel") String deviceModel,
                                                   @Field("deviceId") String deviceId,
                                                   @Field("duration") String duration,
                                                   @Field("network") String network,
                                                   @Field("time") String time,
                                                   @Field("user_id") String user_id,
                                                   @Field("sourceType") String sourceType,
                                                   @Field("bookId") String bookId,
                                                   @Field("gender") String gender,
                                                   @Field("modulesType") String modulesType,
                                                   @Field("modulesTypeId") String modulesTypeId,
                                                   @Field("chapter_id") String chapter_id,
                                                   @Field("readTime") String readTime
                                                    );

    /**
     * 提交书评
     *
     * @param type_id
     * @param book_id
     * @param content
     * @param comment_user_id
     * @param comment_id
     * @return
     */
    @FormUrlEncoded
    @POST("Api/BookComment/commitComment")
    Observable<Base> commitBookComment(@Field("type_id") String type_id,
                                 @Field("book_id") String book_id,
                                 @Field("content") String content,
                                 @Field("comment_user_id") String comment_user_id,
                                 @Field("comment_id") String comment_id,
                                 @Field("image_list[]") List<String> image_list,
                                 @Query("token") String token);

    /**
     * 话题评论提交
     *
     * @param topic_id
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Topic/commitComment")
    Observable<Base> commitTopicComment(@Field("topic_id") String topic_id,
                                  @Field("content") String content,
                                  @Field("image_list[]") List<String> image_list
    );


    /**
     * 多文件上传
     *
     * @param images
     * @return
     */
    @Multipart
    @POST("/Service/uploadFile")
    Observable<Base<UploadImg>> uploadFile( @Part List<MultipartBody.Part> images);


    /**
     * 获取用户书评
     *
     * @param map
     * @return
     */
    @GET("api/book_user/getbookcommentlist")
    Observable<Base<PersonalData>> getUserBookComments(@QueryMap Map<String, String> map);

    //获取热词
    @GET("/Book/hotKeywords")
    Observable<HotWord> getHotKeywords();


    /**
     * 获取用户排行列表
     *
     * @param page
     * @return
     */
    @GET("Api/BookUser/getRankList")
    Observable<Base<BookFriendComment>> getUserRankList(@Query("page") int page);

    /**
     * 搜索标签
     *
     * @param page
     * @param query
     * @param limit
     * @return
     */
    @GET("Home/Book/searchBookTags")
    Observable<Base<SearchTag>> searchBookTags(@Query("page") int page, @Query("query") String query, @Query("limit") int limit);
    /**
     * Posts a form with a single "data" string to the advertisement event path, which is resolved
     * from the host root because of the leading slash. The caller must serialize its event payload
     * into that string first. The reply is parsed as BookDetail, as in postEventPage, so the
     * caller must read the result with that type.
     */
    @FormUrlEncoded
    @POST("/event/advertisement")
    Observable<BookDetail> postAdvertisementEvent(
            @Field("data") String data
    );
    /**
     * 获取章节内容
     */
    @FormUrlEncoded
    @POST("Book/getChapterReadByHtml")
    Observable<ChapterRead> getChapterReadByHtml(@Field("html") String html, @Field("type") int typeId);

    /**
     * 根据作者获取书籍
     *
     * @param author
     * @param start
     * @param limit
     * @return
     */
    @GET("/Book/getListByAuthor")
    Observable<BookList> getListByAuthor(@Query("author") String author,
                                   @Query("start") int start,
                                   @Query("limit") int limit
    );

    /**
     * 绑定邀请码
     *
     * @param token
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("/user/bindInviteCode")
    Observable<Base<BindCodeBean>> bindInviteCode(@Field("token") String token,
                                            @Field("code") String code);


    /**
     * 获取广告展示规则
     *
     * @param url
     * @param channelid
     * @param appvesion
     * @return
     */
    @GET()
    Observable<AdShowRule> getAdShowRule(@Url String url, @Query("channel") String channelid, @Query("appVersion") int appvesion);


    /**
     * 登录
     *
     * @param token
     * @param tel
     * @param code      验证码
     * @return
     */
    @GET("/User/login")
    Observable<UserInfo> login(@Query("token") String token,
                         @Query("tel") String tel,
                         @Query("code") String code);

    /**
     * 修改个人信息
     *
     * @param token
     * @param userSex
     * @param userNickname
     * @param userAvatar
     * @return
     */
    @GET("/User/modifyUserInfo")
    Observable<Base> modifyUserInfo(
            @Query("token") String token,
            @Query("user_sex") String userSex,
            @Query("user_nickname") String userNickname,
            @Query("user_avatar") String userAvatar);

    /**
     * 提交评论 点赞
     *
     * @param book_id
     * @param like_count 点赞数
     * @param user_id    用户id
     * @param type       类型
     * @param comment_id 评论id
     * @return
     */
    @GET("Api/BookComment/commitLike")
    Observable<Base> commitBookLike(@Query("book_id") String book_id, @Query("like_count") String like_count,
                              @Query("user_id") String user_id, @Query("type_id") String type, @Query("comment_id") String comment_id,
                              @Query("token") String token
    );

    /**
     * 获取用户话题评论
     *
     * @param map
     * @return
     */
    @GET("api/book_user/gettopiccommentlist")
    Observable<Base<PersonalData>> getUserTopicComments(@QueryMap Map<String, String> map);

    //获取热门标签
    @GET("/Book/hotCategory")
    Observable<TagHotList> getHotCategory();

    /**
     * 获取系统互动消息
     *
     * @param page
     * @return
     */
    @GET("Api/UserSystemMessage/getInteractiveMessage")
    Observable<Base<InteractionBean>> getInteractiveMessage(@Query("page") int page);

    /**
     * 搜索书籍
     *
     * @param page
     * @param query
     * @param limit
     * @return
     */
    @GET("Home/Book/searchBookVague")
    Observable<Base<SearchBookVague>> searchBookVague(@Query("page") int page, @Query("query") String query, @Query("limit") int limit);


    /**
     * Posts a form with a single "data" string to the event report path, as postEventPage and
     * postAdvertisementEvent do. Unlike those two, the reply is an untyped Base, so only the
     * wrapper's own fields are read. A null data value leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("/event/report")
    Observable<Base> reportEvent(
            @Field("data") String data
    );


    /**
     * 获取验证码
     *
     * @param tel
     * @param type 验证码类型
     * @return
     */
    @GET("/SmsVerify/sendSMSCode")
    Observable<Base> sendSmsCode(@Query("tel") String tel, @Query("type") int type);

    /**
     * 排行榜书籍
     * @param rankingId
     * @param start
     * @param limit
     * @return
     */
    @GET("/Book/getListByRankId")
    Observable<BookList> getListByRankId(@Query("rankingId") String rankingId,
                                   @Query("start") int start,
                                   @Query("limit") int limit
    );


    /**
     * 分享图书
     *
     * @param book_id
     * @return
     */
    @GET("Api/StarRecommendActivity/shareBook")
    Observable<Base> shareBook(@Query("book_id") String book_id,@Query("token")String token);

    /**
     * 同步书籍
     * @param token
     * @param bookIds
     * @param isFirst  是否是第一次登录
     * @return
     */
    @GET("/User/syncUserBooks")
    Observable<Base> syncUserBooks(@Query("token") String token,
                             @Query("bookIds") String bookIds,
                             @Query("isFirst") String isFirst
                             );

    /**
     * 获取分类列表
     *
     * @return
     */
    @GET("/Book/getCats/")
    Observable<CatsList> getCats();


    /**
     * 获取系统消息列表
     *
     * @return
     */
    @GET("Api/UserSystemMessage/getMessageList")
    Observable<Base<NoticeBean>> getMessageList(@Query("page") int page);

    /**
     * 获取书籍详情
     * @param bookId
     * @return
     */
    @GET("/Book/detail")
    Observable<BookDetail> getBookDetail(@Query("bookId") String bookId);


    /**
     * 获得兑换商品
     *
     * @param page     页码
     * @param per_nums 每页记录条数
     * @return
     */
    @GET("/UserPoints/goodsListNew")
    Observable<GoodsList> getGoodsListNew(@Query("page") String page, @Query("per_nums") int per_nums);

    /**
     * 兑换记录
     *
     * @param token
     * @param start
     * @param limit
     * @return
     */
    @GET("/UserPoints/exchangeRecord")
    Observable<ExchangeRecord> getExchangeRecord(@Query("token") String token, @Query("start") int start, @Query("limit") int limit);


    /**
     * 添加到书架
     *
     * @param book_id
     * @return
     */
    @GET("Api/StarRecommendActivity/joinBookShelf")
    Observable<Base> joinBookShelf(@Query("book_id") String book_id, @Query("token")String  token);


    /**
     * 上报书籍视频奖励
     *
     * @param user_id        用户id
     * @param reward_name    奖励名称
     * @param task_id        执行的任务id
     * @return
     */
    @GET("task/reportBookVideo")
    Observable<Base<SeeVedioEndBean>> reportBookVideo(@Query("user_id") String user_id,
                                                @Query("reward_name") String  reward_name,
                                                @Query("task_id") String task_id );

    /**
     * 上报已读消息
     * @return
     */
    @GET("Api/UserSystemMessage/reportMessage")
    Observable<Base> reportMessage();

    /**
     * 获取用户评论
     * @param page
     * @return
     */
    @GET("Api/BookComment/getUserComment")
    Observable<Base<UserComment>> getUserComment(@Query("page") int page);

    /**
     * 自动补全
     * @param query
     * @return
     */
    @GET("/Book/autoComplete")
    Observable<AutoComplete> autoComplete(@Query("query") String query);

    /**
     * 按类型获取评论列表
     * @param type
     * @param page
     * @return
     */
    @GET("Api/BookComment/getTypeCommentList")
    Observable<Base<BookFriendComment>> getTypeCommentList(@Query("type") String type, @Query("page") int page);

    /**
     * 我的积分记录
     * @param token
     * @param start
     * @param limit
     * @return
     */
    @GET("/UserPoints/pointLogs")
    Observable<PointLogs> getPointLogs(@Query("token") String token, @Query("start") int start, @Query("limit") int limit);

    //获取免广告书籍
    @GET("Api/Book/getExemptAdBookList")
    Observable<Base<FindNoAdBook>> getExemptAdBookList();

    /**
     * 获取用户回复
     * @param page
     * @return
     */
    @GET("Api/BookCommentReply/getUserReply")
    Observable<Base<UserComment>> getUserReply( @Query("page") int page);

    /**
     * 根据bookid 获取章节列表
     * @param bookId
     * @return
     */
    @GET("/Book/getChapterListByBookId")
    Observable<ChaptersInfo> getChapterListByBookId(@Query("bookId")String  bookId);


    /**
     * 上报话题浏览量
     * @param topic_id
     * @param count
     * @return
     */
    @GET("Api/Topic/reportPv")
    Observable<Base> reportTopicPv(@Query("topic_id") String topic_id, @Query("count") int count);


    /**
     * 启动图
     * @return
     */
    @GET("Api/start_pic/startpiclist")
    Observable<Base<StartView>> getStartPicList();

    /**
     * 用户话题列表
     * @param page
     * @return
     */
    @GET("Api/Topic/getUserTopic")
    Observable<Base<UserComment>> getUserTopic(@Query("page") int page);

    /**
     * 获取标签
     * @param gender
     * @return
     */
    @GET("/Book/getTags")
    Observable<TagList> getTags(@Query("gender") String gender);


    /**
     * 获取广告源配置
     * @return
     */
    @GET("Api/adver_strategy/adverstrategylist")
    Observable<Base<ChannelAd>> getAdStrategyList();

    /**
     * 任务上报
     * @return
     */
    @GET("ActivityTask/report")
    Observable<Base<SeeVedioEndBean>> reportActivityTask(@Query("type") int type);


/**
 * 获得排行榜数据
 *
 * @param gender
 */
    @GET("/Book/getRankList")
    Observable<RangeList> getBookRankList(@Query("gender") String gender);


    /**
     * 获取偏好列表
     *
     * @return
     */
    @GET("Home/Book/getReadPreferenceCategory")
    Observable<Base<HobbyCats>> getReadPreferenceCategory();

    /**
     * 根据书籍ids获取书籍列表
     * @param bookIds
     * @return
     */
    @GET("/Book/getListByIds")
    Observable<BookList> getListByIds(@Query("bookIds") String bookIds);

    /**
     * 弹窗配置
     *
     * @return
     */
    @GET("Book/getBouncedConfig")
    Observable<Base<HomeBookCity.PopuData>> getBouncedConfig();

    /**
     * 获取网络章节内容
     *
     * @param url
     * @return
     */
    @GET("Book/chapter/")
    Observable<ChapterRead> getChapter(@Query("url") String url);


    /**
     * 精选书籍，不分页
     *
     * @return
     */
    @GET("Book/getBestChooseBooks")
    Observable<Base<QualitySelect>> getBestChooseBooks();

    /**
     * 推荐分类
     *
     * @param typeId
     * @return
     */
    @GET("/Book/recommendTypeList")
    Observable<RecommendTypeList> getRecommendTypeList(@Query("typeId") String typeId);


    /**
     * 获取头像列表
     *
     * @return
     */
    @GET("User/getPicList")
    Observable<Base<PicBean>> getPicList();

    /**
     * 退出登录
     *
     * @param token
     * @return
     */
    @GET("/User/logout")
    Observable<Logout> logout(@Query("token") String token);

    /**
     * 获取用户信息
     *
     * @param token
     * @return
     */
    @GET("/User/getInfo")
    Observable<UserInfo> getInfo(@Query("token") String token);

    /**
     * 获取当前用户签到周期
     *
     * @param token
     * @return
     */
    @GET("/Task/userSignList")
    Observable<SignList> getUserSignList(@Query("token") String token);


    /**
     * 用户签到
     *
     * @param token
     * @return
     */
    @GET("/Task/sign")
    Observable<Base> sign(@Query("token") String token);

    /**
     * 获得任务列表
     *
     * @param token 登录用户令牌
     * @return
     */
    @GET("/Task/userTaskListNew")
    Observable<NewTaskList> getUserTaskListNew(@Query("token") String token);


    /**
     * 新-获得赚钱任务列表
     */
    @GET("/Task/getMyTaskNew")
    Observable<MyTask> getMyTaskNew(@Query("token") String token);

    /**
     * 获取免广告时长
     *
     * @param token
     * @return
     */
    @GET("/User/getAdFreeConfig")
    Observable<AdFreeConfig> getAdFreeConfig(@Query("token") String token);

    /**
     * 获得用户书籍列表
     *
     * @param token
     * @return
     */
    @GET("/User/userBooks")
    Observable<BookList> getUserBooks(@Query("token") String token);

    //抽奖
    @FormUrlEncoded
    @POST("/lottery/api_share")
    Observable<Object> shareLottery(
            @Field("user_id") String user_id
    );

    /**
     * 获取分享文言
     *
     * @param activity_type 活动类型
     * @return
     */
    @GET("/index.php/Configure/getTypeActivity")
    Observable<Base<ShareCopy>> getTypeActivity(@Query("activity_type") String activity_type);

    /**
     * 书城获取后台配置
     *
     * @param gender
     * @return
     */
    @GET("/Book/homeBookNew")
    Observable<Base<HomeBookCity>> getHomeBookNew(@Query("gender") String gender);

    /**
     * 获取vip 信息
     *
     * @return
     */
    @GET("/user/getVipInfo")
    Observable<Base<VipInfo>> getVipInfo(@Query("token") String token);

    /**
     * 获取话题详情
     *
     * @param topic_id
     * @return
     */
    @GET("Api/Topic/getDetail")
    Observable<Base<TopicDetail>> getTopicDetail(@Query("topic_id") String topic_id);

    /**
     * 获取评论详情
     * @param comment_id
     * @return
     */
    @GET("Api/BookComment/getDetail")
    Observable<Base<CommentDetail>> getCommentDetail(@Query("comment_id") String comment_id);

    //获取用户主页信息
    @GET("Api/BookUser/getUserIndexInfo")
    Observable<Base<PersonalData>> getUserIndexInfo(@Query("user_id") String user_id);
}
