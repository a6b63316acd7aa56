/*
 * Declares the book service's operations as RxJava 1 calls. Every method but fetchUser returns an
 * rx.Observable, and many wrap their payload in Base, either typed as Base<T> or left raw.
 * Requests are described only by Java parameters, and the only HTTP annotation is the @Part on the
 * file list of uploadImages. BookRepository overrides inherited methods with the same signatures
 * as fetchBookDetail, fetchChaptersByBookId, fetchChapters and fetchChapterByUrl, and it sends the
 * chapter calls to a zssq service instead.
 */
package com.x.service.api;

import com.x.mvp.model.device.DeviceInfo;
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
import com.x.service.entity.Chapter;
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
import com.x.service.entity.UploadImg;
import com.x.service.entity.UserComment;
import com.x.service.entity.Version;
import com.x.service.entity.user.AdFreeConfig;
import com.x.service.entity.user.ExchangeRecord;
import com.x.service.entity.user.GoodsList;
import com.x.service.entity.user.MyTask;
import com.x.service.entity.user.NewTaskList;
import com.x.service.entity.user.PicBean;
import com.x.service.entity.user.PointLogs;
import com.x.service.entity.user.ShareCopy;
import com.x.service.entity.user.SignList;
import com.x.service.entity.user.Token;
import com.x.service.entity.user.UserInfo;
import com.x.service.entity.user.VipInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Part;
import rx.Observable;

public interface BookApi {

    Observable<NewTaskList> fetchNewTasks();

    /**
     * Like many methods here this returns a raw Base, so its payload type goes unchecked and
     * callers that read the payload must cast it.
     */
    Observable<Base> postAction(String action);

    Observable<Base> postChapterSubscribe(String action, int count);

    Observable<Base> setBookFlag(String action, int type);

    Observable<Base> postReadingRecord(String bookId, String token);

    Observable<Base> postReadAction(String bookId);

    Observable<Base> postViewAction(String view);

    Observable<Base> removeBookmark(String event);

    Observable<BookList> fetchBookList(String bookListId);

    /**
     * Adds page and pageSize to the single-argument fetchBookList; both are plain ints and no
     * range is enforced in this declaration.
     */
    Observable<BookList> fetchBookListPage(String bookListId, int page, int pageSize);

    Observable<RecommendTypeList> fetchRecommendTypes(String appKey);

    /**
     * Unlike fetchBookListPage, this takes a typeId and a page but no page size.
     */
    Observable<BookList> fetchBookListSorted(String bookListId, int typeId, int page);

    Observable<RangeList> fetchRangeList(String targetType);

    Observable<Base> postSubmit(String jsonData);

    Observable<Base<ChannelAd>> fetchChannelAds();

    Observable<AdFreeConfig> fetchAdFreeConfig();

    /**
     * Emits Observable<Object>, so the value has no declared type and callers must check or cast
     * it; postEvent is the only other method typed this way.
     */
    Observable<Object> fetchRawObject(String code);

    Observable<Base> postOpenLog();

    /**
     * Shares the Base<QualitySelect> return type with the no-argument fetchQualitySelect at the
     * end of the interface.
     */
    Observable<Base<QualitySelect>> fetchQualityBooks(String bookListType, int page, String showContent);

    /**
     * All twelve parameters are Strings, so the compiler cannot catch arguments passed in the
     * wrong order; calls must follow this exact sequence.
     */
    Observable<Base> submitReport(String reportType, String bookId
            , String chapterId, String reportReason
            , String remark, String name
            , String phone, String wechat
            , String qq, String imgUrl
            , String reportTime, String extra);

    /**
     * Takes five String fields followed by a list of image URLs; submitImages below takes the same
     * kind of list with only a title and a contact.
     */
    Observable<Base> submitFormWithImages(String formTitle, String explainData
            , String extra, String type, String remark
            , List<String> urls);

    Observable<Base> submitImages(String title, String contact, List<String> urls);

    Observable<SignList> fetchSignList();

    Observable<BookList> fetchRecommendBooks();

    /**
     * Takes the whole CatsList.Cat entry rather than an id, so callers pass a category taken from
     * a CatsList such as the one fetchCats emits.
     */
    Observable<BookList> fetchBooksByCategory(CatsList.Cat category, int groupType, int page);

    Observable<Base> postCheckIn();

    Observable<TagList> fetchTagList(String tagType);

    Observable<TagHotList> fetchTagHotList();

    /**
     * Takes a TagList.Tag object. fetchFilteredBooksByTag has the same leading parameters but ends
     * with a String filter instead of the int num.
     */
    Observable<BookList> fetchBooksByTag(TagList.Tag tag, int page, int pageSize, int scoreKey, int num);

    Observable<BookList> fetchFilteredBooksByTag(TagList.Tag tag, int page, int pageSize, int scoreKey, String filter);

    Observable<GoodsList> fetchGoodsList(String identify);

    Observable<UserInfo> fetchCurrentUser();

    /**
     * This is the only method here that returns a value directly instead of an Observable, so its
     * result comes back synchronously rather than through a subscription.
     */
    UserInfo.User fetchUser();

    Observable<UserInfo> fetchUserInfo(int type, String value);

    /**
     * Emits a Token; TokenSaveAction reads that type's token field and hands it to
     * BookApiClient.saveToken.
     */
    Observable<Token> login(DeviceInfo deviceInfo, String key);

    Observable<Base<ShareCopy>> fetchShareCopy(String shareKey);

    Observable<Base<ShareCopy>> fetchShareCopyByKey(String keyVal);

    Observable<Base<VipInfo>> fetchVipInfo();

    /**
     * Takes the MyTask.Task entry itself plus a long endTime, rather than a task id.
     */
    Observable<Base<ReportTask>> reportTaskCompletion(MyTask.Task task, long endTime);

    Observable<Base<BindCodeBean>> fetchBindCode(String bindKey, String bindType);

    Observable<Object> postEvent(String message, String reply_id, String phone, String author, String secretKey);

    Observable<Base> postBookReview(String bookId, String remark, String score, String secretKey, String reviewTitle);

    Observable<Base<NoticeBean>> fetchNotices(int page);

    Observable<Base<HomeBookCity>> fetchHomeBookCity(String regionCity);

    Observable<Base<SearchBookVague>> searchBooksVague(int bookType, String keyWord, int page);

    Observable<Base<UserComment>> fetchUserComments(int bookType);

    Observable<Base<UserComment>> fetchReceivedComments(int page);

    Observable<Base<InteractionBean>> fetchInteractions(int page);

    /**
     * Takes secretKey as an int, as fetchTopicComments does; the other methods with a secretKey
     * parameter take it as a String.
     */
    Observable<Base<UserComment>> fetchMyComments(int secretKey);

    Observable<Base<ReplayList>> fetchReplies(String smallCircleBrowseCommentId, String authorId, int page);

    Observable<Base> postCommentAction(String actKey, String secretKey, String id, String userId, String resourceId);

    Observable<Base> postVoteAction(String actKey, String choiceLikeId, String secretCode);

    Observable<Base> postIdAction(int actKey);

    Observable<Base<CommentDetail>> fetchCommentDetail(String smallCircleBrowseCommentId);

    Observable<Base<TopicDetail>> fetchTopicDetail(String topicId);

    Observable<Base<PicBean>> fetchPicBeans();

    Observable<Base> deletePic(String sub);

    Observable<Base> postBookAction(String sex, String nickname, String avatar);

    Observable<Base> postBookActionWithNote(String bookId, String genderLabel, String systemName, String note);

    Observable<Base<TopicSquare>> fetchTopicSquare(int showNum);

    Observable<Base<UploadImg>> uploadImages(@Part List<MultipartBody.Part> files);

    /**
     * Takes a raw Map, so key and value types are not checked at compile time; updateUserData is
     * declared the same way.
     */
    Observable<Base<PersonalData>> updatePersonalData(Map personalUpdateParams);

    Observable<Base<PersonalData>> updateUserData(Map data);

    Observable<Base<PersonalData>> fetchPersonalData(String secretKey);

    Observable<Base<StartView>> fetchStartView();

    Observable<Base> postSimpleAction();

    Observable<Base<TopicComment>> fetchTopicComments(String groupId, int secretKey, String topicId, String key);

    /**
     * Returns the nested HomeBookCity.PopuData type inside Base, not the full HomeBookCity that
     * fetchHomeBookCity emits.
     */
    Observable<Base<HomeBookCity.PopuData>> fetchPopularCities();

    Observable<Base<SeeVedioEndBean>> fetchSeeVideoEnd(String adId, String channel, String key);

    Observable<UserInfo> fetchUserInfoByToken(String token);

    Observable<UserInfo> registerUser(String account, int deviceCode, String appKey, String secretKey);

    Observable<UserInfo> fetchUserByAccount(String account, String token);

    Observable<BookList> fetchBookListByUser(String userId, String secretKey);

    Observable<Base> postFollow(String userId);

    Observable<Base<FreeAdInfo>> fetchFreeAdInfo(String activity);

    Observable<Base<ChoiceLikeBook>> fetchLikedBooks(int page);

    Observable<Base<FindNoAdBook>> fetchFindNoAdBooks();

    Observable<Base<BookNewAndHot>> fetchNewAndHotBooks(int category, String gender, int page, int size);

    Observable<ADConfig> fetchAdConfig(String channel, String version);

    Observable<Base<HobbyCats>> fetchHobbyCats();

    /**
     * bookId is an int here and in fetchBookFriendComments, while other calls such as
     * fetchBookDetail take it as a String.
     */
    Observable<Base<BookFriend>> fetchBookFriends(int bookId, String secretKey, int page);

    Observable<Base<SearchResult>> fetchSearchResult(String keyWord);

    Observable<Base<BookFriendComment>> fetchBookFriendComments(int bookId);

    Observable<Base<BookFriendComment>> fetchFriendCommentsPage(String secretKey, int page);

    Observable<SearchRecommendList> fetchSearchRecommend();

    Observable<HotWord> fetchHotWord();

    Observable<CatsList> fetchCats();

    Observable<Version> checkVersion(String appKey
            , String secretKey, int versionCode, int type);

    /**
     * Paged like fetchExchangeRecords, with page before pageSize in both.
     */
    Observable<PointLogs> fetchPointLogs(int page, int pageSize);

    Observable<ExchangeRecord> fetchExchangeRecords(int page, int pageSize);

    Observable<AutoComplete> fetchAutoComplete(String aliasName);

    Observable<Base<SearchTag>> searchTags(int type, String id, int page);

    /**
     * fetchChaptersByBookId and fetchChapterList share a signature. BookRepository overrides only
     * the first and loads it from the zssq table of contents.
     */
    Observable<ChaptersInfo> fetchChaptersByBookId(String bookId);

    Observable<ChaptersInfo> fetchChapterList(String bookId);

    /**
     * BookRepository's override takes the detail this produces and, for the zssq mix source, fills
     * chapter fields from its fetchChapters.
     */
    Observable<BookDetail> fetchBookDetail(String bookId);

    /**
     * BookRepository's override uses the first argument as a zssq book id for getMixAToc, and its
     * fetchBookDetail passes the detail's type in the int slot.
     */
    Observable<ChaptersInfo> fetchChapters(String url, int size);

    Observable<ChaptersInfo> fetchChaptersPage(String url, int size);

    Observable<Chapter> fetchChapter(String zssqBookTocId, int page);

    /**
     * In BookRepository the url goes to the zssq getChapter call, and the mapper's
     * chapterReadToChapter converts the ChapterRead result to a Chapter.
     */
    Observable<Chapter> fetchChapterByUrl(String url);

    Observable<MyTask> fetchMyTask();

    /**
     * Takes eighteen positional parameters mixing Strings and ints, so neighbouring ints such as
     * advertWidth, advertHight and advertNumber can be swapped without a compile error.
     */
    Observable<SimpleAd<SimpleAd.AdResponse>> fetchAdvertisement(String deviceType, String sessionId
            , String deviceModel, String deviceId, String secretKey
            , int advertWidth, int advertHight, int advertNumber
            , int blk_position, int type, int tabPosition
            , String nodeSid, String adReportUrl, String clickId
            , int networkType, String channel, String version, String extra);

    /**
     * Takes sixteen parameters and shares sessionId, deviceModel, secretKey and the width, height,
     * number and position ints with fetchAdvertisement, but emits SimpleAd<AdClickedResponse>.
     */
    Observable<SimpleAd<SimpleAd.AdClickedResponse>> reportAdClick(String sessionId, String deviceModel, String secretKey
            , String adData, int advertWidth, int advertHight, int advertNumber
            , int blk_position, String typeUrl, String orderId
            , String goodsCode, String batchId, String payType
            , int adState, String payOrderId, String adSign);

    /**
     * Gives only a width, unlike the width and height pair taken by fetchAdvertisement.
     */
    Observable<AdShowRule> fetchAdShowRule(String sessionId, String deviceModel, int width);

    Observable<Base<QualitySelect>> fetchQualitySelect();
}
