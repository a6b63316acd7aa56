/*
 * Implements BookApi on ApiService. Most calls pass the service's answer through wrapResponse,
 * which retries after a device login when the error code is 3, while the rest hand the service
 * observable back unchanged. The constructor loads the token and user and, if no token was saved,
 * logs in with device data in the background. Request methods read the token field when they build
 * the call, so they send whatever value is current then. Chapter pages are downloaded with a
 * second OkHttp client, Base64-encoded and sent to the service, whose answer becomes a
 * ChaptersInfo or a mapped Chapter.
 */
package com.x.service.api;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.x.mvp.model.device.DeviceInfo;
import com.x.mvp.util.ApiBase;
import com.x.mvp.util.ChannelUtil;
import com.x.mvp.util.DeviceInfoProvider;
import com.x.mvp.util.GsonProvider;
import com.x.mvp.util.MyLog;
import com.x.mvp.util.Prefs;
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
import com.x.service.entity.map.ChapterReadToChapter;
import com.x.service.entity.map.MfxsBookSourceMap;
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

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Part;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Client for the book API; keeps the login token and the current user in preferences
 * and wraps the responses so that error codes become {@link ApiException}s.
 */
public class BookApiClient implements BookApi {

    /**
     * Name of the single preference store; KEY_TOKEN and KEY_USER are the two entries kept in it,
     * one for the token string and one for the user as Gson JSON.
     */
    private static final String DEFAULT_KEY = "com.aikesi.app.DEFAULT_PREF";
    private static final String KEY_TOKEN = "KEY_TOKEN";
    private static final String KEY_USER = "KEY_USER";
    /**
     * The constructor compares this starting value with the value left after loadToken to decide
     * whether to log in. It is public and is read each time a request method builds its call, so a
     * call built earlier keeps the value it read then.
     */
    public String token = "00000000000000000000000000000000";

    Application application;

    /**
     * Not the client passed to the constructor but one built there; fetchPageHtml is the only
     * method that uses it.
     */
    OkHttpClient httpClient;

    /**
     * Set only by getInstance on its first call; an object made directly with the constructor is
     * not stored here.
     */
    public static BookApiClient instance;
    private ApiService service;

    /**
     * chapterMapper turns the service's ChapterRead into a Chapter for fetchChapterByUrl and
     * fetchChapter.
     */
    ChapterReadToChapter chapterMapper=new ChapterReadToChapter();
    MfxsBookSourceMap sourceMapper=new MfxsBookSourceMap();

    /**
     * Null until loadUser finds a saved user or a UserInfo answer passes through wrapResponse;
     * saveUser replaces it, fetchUser returns it and handleError checks it for error code 6.
     */
    private UserInfo.User user;

    /**
     * Builds the service first, since the background login below needs it, then the page client,
     * then loads the token and user.
     */
    public BookApiClient(OkHttpClient httpClient, Application application) {
        this.application = application;
        // The passed client carries every ApiService call; answers are converted with Gson and
        // returned as RxJava 1 Observables through the call adapter.
        service = new Retrofit.Builder()
                .baseUrl("https://api.book.example/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build()
                .create(ApiService.class);

        // Interceptors run in the order they are added, so ApiBase.INTERCEPTOR sees the request
        // before the header interceptor; connect, write and read timeouts are each 60 * 1000 ms,
        // which is 60 seconds.
        this.httpClient= new OkHttpClient.Builder().addInterceptor(ApiBase.INTERCEPTOR).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Drops any User-Agent and sets a desktop browser one, then adds headerVPInfo from
                // com.x.zssqservice.device.DeviceInfo, a different class from the imported
                // DeviceInfo returned by getAccount.
                Request build = chain.request().newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent","Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/68.0.3440.106 Safari/537.36")
                        .addHeader("headerVPInfo",  com.x.zssqservice.device.DeviceInfo.getDeviceInfo())
                        .build();
                return chain.proceed(build);
            }
        })//添加header
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS).build();


        // Runs before the check below, so a non-empty saved token replaces the starting value and
        // the device login is skipped.
        loadToken();
        // Reached when loadToken found nothing saved, or found the same string as the starting
        // value.
        if (token != null && token.equals("00000000000000000000000000000000")) {
            DeviceInfo deviceInfo = getAccount();
            // Without device info the constructor loads the saved user and returns here.
            if (deviceInfo == null) { loadUser(); return; }
            // Logs the channel id that is sent as the next argument of the login.
            MyLog.logError(ChannelUtil.getChannelId(application));
            // The second getAccount call is answered from cachedAccount. The login runs on an io
            // thread and applyToken on the main thread afterwards, so the constructor finishes and
            // loadUser runs before any new token is saved; a failed login is only logged.
            login(getAccount(), ChannelUtil.getChannelId(application))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::applyToken, BookApiClient::logError);


        }
        // Runs both when a token was already saved and after the background login has been
        // started.
        loadUser();
    }

    /**
     * Stores the token from a background login through saveToken, which also writes it to
     * preferences.
     */
    private void applyToken(Token token) {
        saveToken(token.token);
        logging.core.Logger.debug("xxxxxxx token :: saved");
    }

    private static void logError(Throwable throwable) {
        logging.core.Logger.error(throwable,"error occurs!");

    }

    /**
     * Keeps the current value when nothing or an empty string is saved; for example a saved token
     * "abc" replaces the field, while an empty entry leaves it as it was.
     */
    private void loadToken(){
        String strToken = Prefs.getString(application, DEFAULT_KEY, KEY_TOKEN);
        if(!TextUtils.isEmpty(strToken)){
            if(!strToken.equals(token)){
               token=strToken;
            }
        }
    }

    /**
     * Empty strings and the value already held are ignored, so preferences are written only when
     * the token really changes.
     */
    public void saveToken(String tokenStr){
        if(!TextUtils.isEmpty(tokenStr)){
            if(!tokenStr.equals(token)){
                token=tokenStr;
                Prefs.putString(application, DEFAULT_KEY, KEY_TOKEN, tokenStr);
            }
        }
    }



    /**
     * An empty entry, which saveUser(null) writes, leaves the user field as it was instead of
     * parsing it.
     */
    private void loadUser(){
        String strUser   = Prefs.getString(application, DEFAULT_KEY, KEY_USER);

        if(!TextUtils.isEmpty(strUser)){
           user=GsonProvider.getGson().fromJson(strUser, UserInfo.User.class);
        }
    }


    /**
     * Accepts null: the field becomes null and an empty string is saved, which loadUser later
     * skips.
     */
    public void saveUser(UserInfo.User userInfo){
        this.user=userInfo;
        String text="";
        if(userInfo !=null ){
            text=GsonProvider.getGson().toJson(userInfo);
        }
        Prefs.putString(application, DEFAULT_KEY, KEY_USER, text);
    }

    /**
     * The soft reference lets the runtime clear the cached device data under memory pressure;
     * getAccount then rebuilds it.
     */
    private SoftReference<DeviceInfo> cachedAccount;
    /**
     * Returns the cached object while the soft reference still holds it; otherwise asks
     * DeviceInfoProvider again. If that returns null, null is returned and the cache is left
     * unchanged.
     */
    public DeviceInfo getAccount() {
        DeviceInfo account = null;
        if (cachedAccount != null)
            account = cachedAccount.get();
        if (account == null) {
            account = DeviceInfoProvider.getDeviceInfo(application);
            if (account == null) return null;
            cachedAccount = new SoftReference<>(account);
        }
        return account;
    }



    /**
     * Only the first call's arguments are used; later calls return the same object and ignore
     * theirs.
     */
    public static BookApiClient getInstance(OkHttpClient httpClient, Application application){
        if(instance==null){
            instance=new BookApiClient(httpClient,application); }
        return instance;
    }


    /**
     * Returns a raw Observable so that flatMap can give the result as the interface's
     * Observable<Base>; the wrap methods below follow the same pattern.
     */
    private Observable wrapBookDetail(BookDetail book) {
        return wrapResponse(book);
    }

    @Override
    public Observable<Base> removeBookmark(String id) {
        // Sends the id through postEventPage; the BookDetail answer is checked by wrapResponse and
        // emitted as Base.
        return service.postEventPage(id)
                .flatMap(this::wrapBookDetail);
    }

    private Observable wrapBookDetailAlt(BookDetail book) {
        return wrapResponse(book);
    }

    @Override
    public Observable<Base> postFollow(String id) {
        // Sends the id through postAdvertisementEvent; the answer is checked by wrapResponse like
        // the one above.
        return service.postAdvertisementEvent(id)
                .flatMap(this::wrapBookDetailAlt);
    }

    private Observable wrapAdConfig(ADConfig config) {
        return wrapResponse(config);
    }

    @Override
    public Observable<ADConfig> fetchAdConfig(String channelId, String next) {
        // The platform argument is always the fixed string "android".
        return service.getAdConfig(channelId,"android",next)
                .flatMap(this::wrapAdConfig);
    }

    @Override
    public  Observable<ChaptersInfo> fetchChaptersByBookId(String bookId){
        return null;
    }

    <R extends Base> Observable<R> wrapResponse(final R result) {
        // Nothing is checked until subscription. On each subscription the same result object is
        // checked again, and retryWhen with applyRetry decides whether an error ends the stream or
        // leads to another subscription.
        return Observable.create(new Observable.OnSubscribe<R>() {
            @Override
            public void call(Subscriber<? super R> subscriber) {
                // Any nonzero errorCode counts as failure; ok is set to false before the
                // ApiException carrying the code and message is sent.
                if (result.errorCode != 0) {
                    result.ok = false;
                    subscriber.onError(new ApiException(result.errorCode, result.message));
                } else {
                    // A UserInfo answer replaces the user in memory and in preferences before
                    // subscribers see it.
                    if (result instanceof UserInfo) {
                        UserInfo userInfo = (UserInfo) result;
                        saveUser(userInfo.user);
                        // When the user is flagged with is_new_token 1, its token replaces the
                        // stored one and an H5_LOGIN event is posted on the event bus.
                        if(userInfo.user.is_new_token==1){
                            saveToken(userInfo.user.token);
                            com.event.bus.EventBus.get().post("H5_LOGIN","login 1111111");
                        }
                    }
                    // A Logout answer clears the user, so fetchUser returns null afterwards.
                    if (result instanceof Logout) {
                        saveUser(null);
                    }
                    // ok is set only after the side effects above, just before the answer is
                    // emitted.
                    result.ok = true;
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }
            }
        }).retryWhen(this::applyRetry);
    }

    /**
     * The same check as wrapResponse, done in place for a map step: an errorCode other than 0 is
     * thrown as an ApiException, otherwise ok is set and the answer itself is returned.
     */
    private <R extends Base> R checkResponse(R result) {
        if (result.errorCode != 0) {
            result.ok = false;
            // Thrown inside a map step, the ApiException ends the stream through onError; unlike
            // wrapResponse, this path saves no user and does not retry.
            throw new ApiException(result.errorCode, result.message);
        }
        result.ok = true;
        return result;
    }

    /**
     * Each refine method hands its argument to checkResponse and returns it under its own type, so
     * it can serve as a typed map step.
     */
    AutoComplete refineAutoComplete(AutoComplete result) { return checkResponse(result); }

    BookDetail refineBookDetail(BookDetail result) { return checkResponse(result); }

    BookList refineBookList(BookList result) { return checkResponse(result); }

    ExchangeRecord refineExchangeRecord(ExchangeRecord result) { return checkResponse(result); }

    HotWord refineHotWord(HotWord result) { return checkResponse(result); }

    PointLogs refinePointLogs(PointLogs result) { return checkResponse(result); }

    TagHotList refineTagHotList(TagHotList result) { return checkResponse(result); }

    TagList refineTagList(TagList result) { return checkResponse(result); }

    CatsList refineCatsList(CatsList result) { return checkResponse(result); }

    ChaptersInfo refineChaptersInfo(ChaptersInfo result) { return checkResponse(result); }

    // The cache steps (BookDetailEmitter, BookListSaver, BookListEmitter, BookListCacheMapper):
    // the last answers are kept in memory while the app runs.
    private final Map<String, Base> keptAnswers = new java.util.concurrent.ConcurrentHashMap<>();

    BookDetail saveBookDetail(BookDetail detail) {
        // One entry per book id: a later detail for the same _id replaces the earlier one.
        keptAnswers.put("detail/" + detail._id, detail);
        return detail;
    }

    BookList storeBookList(BookList list) {
        // All lists share the one "books" key, so only the most recent list is kept.
        keptAnswers.put("books", list);
        return list;
    }

    /** A list without books is replaced by the last kept one, when there is one. */
    BookList attachBookListCache(BookList list) {
        Base kept = keptAnswers.get("books");
        // For example, a list whose books are null or empty is swapped for the kept list, while a
        // list with books, or any list when none is kept, is returned unchanged.
        return (list.books == null || list.books.isEmpty()) && kept != null ? (BookList) kept : list;
    }

    /**
     * Posts the chapter list, stamped with its book id, for XApplication.saveChapterLst to keep in
     * the chapter cache.
     */
    ChaptersInfo saveChaptersInfo(ChaptersInfo info) {
        // With no chapterInfo nothing is posted and the answer is returned unchanged.
        if (info.chapterInfo != null) {
            // The book field is copied into _id before posting, so subscribers receive the chapter
            // list keyed by its book.
            info.chapterInfo._id = info.chapterInfo.book;
            com.event.bus.EventBus.get().post(info.chapterInfo);
        }
        return info;
    }

    // Each error is handled once per attempt; at most five attempts are retried.
    private Observable<Integer> applyRetry(Observable<? extends Throwable> observable){
        // Each error is paired with its attempt number. The first five go through handleError,
        // which turns each into either a login stream or the error itself; the sixth is passed on
        // as an error, so retryWhen ends the result with it.
        return observable
                .zipWith(Observable.range(1, 6), (error, attempt) -> attempt > 5
                        ? Observable.<Token>error(error) : handleError(error))
                .flatMap(attempt -> attempt)
                .zipWith(Observable.range(1, 6), BookApiClient::selectInteger);
    }

    /**
     * Turns one error into the stream applyRetry flattens: a login stream for code 3, or an error
     * for everything else. Example: a wrapped call fails with code 3 and device data exists; the
     * login emits a Token, onLoginToken saves it, and the call is subscribed again. A failure with
     * code 5 ends the call at once.
     */
    private Observable<Token> handleError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            //未登陆
            if (exception.getCode() == 3&&getAccount() != null) {
                // The login here passes an empty next value. doOnEach saves the token on success
                // and prints any login error, which then ends the call through applyRetry.
                return login(getAccount(),"")
                        .doOnEach(rx.observers.Observers.create(this::onLoginToken,
                                BookApiClient::printError,
                                BookApiClient::noop));
            }

            //异地登陆
            if (exception.getCode() == 6) {
                // The message is replaced only when a user is held; without one, the original
                // exception is passed on.
                if (user != null)
                    throwable = new ApiException(exception.getCode(), "账号在其他设备登陆!");
                // The stored user is cleared for code 6 whether or not one was held.
                saveUser(null);

            }

        }
        // Also reached for code 3 when getAccount returns null, and for any error that is not an
        // ApiException.
        return Observable.error(throwable);
    }

    /**
     * Saves the token from a retry login and posts the same H5_LOGIN event that wrapResponse posts
     * for a new user token.
     */
    private void onLoginToken(Token token) {
         saveToken(token.token);
         com.event.bus.EventBus.get().post("H5_LOGIN","login 1111111");
    }

    private static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * The onCompleted action for the login observer in handleError.
     */
    static void noop() {
    }

    /**
     * Keeps only the attempt number; the Token has already been stored by onLoginToken.
     */
    private static Integer selectInteger(Token token, Integer integer) {
        return integer;
    }

    /**
     * Rewrites the detail in place and always emits it once, null included, then completes.
     */
    private Observable applyBookSource(final BookDetail bookDetail) {
        return Observable.create(new Observable.OnSubscribe<BookDetail>() {
            @Override
            public void call(Subscriber<? super BookDetail> subscriber) {
                // Only a detail whose sourceName is exactly "优质书源" is changed; other names, empty
                // names and null details pass through unchanged.
                if (bookDetail!=null && !TextUtils.isEmpty(bookDetail.sourceName)
                        && bookDetail.sourceName.equals("优质书源")) {
                    bookDetail.setZssqBookSource("waibaozssqmixsouce");
                }
                subscriber.onNext(bookDetail);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BookDetail> fetchBookDetail(String bookId) {
        // wrapResponse runs first, so applyBookSource sees only answers whose errorCode is 0.
        return service.getBookDetail(bookId)
                .flatMap(this::wrapBookDetailOther)
                .flatMap(this::applyBookSource);
    }

    private Observable<BookDetail> wrapBookDetailOther(BookDetail base) {
        return wrapResponse(base);
    }

    private Observable wrapBookList(BookList base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<BookList> fetchFilteredBooksByTag(TagList.Tag tag, int page, int rows, int sort,
                                                         String token) {
        // Uses the token argument rather than the field, and the tag's _id as the category id.
        return service.getListByCatIdAndBook(tag._id, page, rows, sort, token)
                .flatMap(this::wrapBookList);
    }

    private Observable wrapBookListOther(BookList base) {
        return wrapResponse(base);
    }

    @Override
    public  Observable<BookList> fetchBookListPage(String catId, int page, int pageSize) {
        // The catId argument is sent to getListByAuthor.
        return  service.getListByAuthor(catId, page, pageSize)
                .flatMap(this::wrapBookListOther);
    }

    private Observable wrapAutoComplete(AutoComplete base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<AutoComplete> fetchAutoComplete(String query) {
        return service.autoComplete(query)
                .flatMap(this::wrapAutoComplete);
    }

    private Observable wrapHotWord(HotWord base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<HotWord> fetchHotWord() {
        return service.getHotKeywords()
            .flatMap(this::wrapHotWord);
    }


    private  Observable wrapChaptersInfo(ChaptersInfo base) {
        return wrapResponse(base);
    }

    @Override
    public  Observable<ChaptersInfo> fetchChapters(String book, int pageIndex) {
        // Requests the same service method as fetchChapterList below, with the book id only.
        return service.getChapterListByBookId(book)
                .flatMap(this::wrapChaptersInfo);
    }

    private  Observable wrapChaptersInfoAlt(ChaptersInfo base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<ChaptersInfo> fetchChapterList(String id) {
        return service.getChapterListByBookId(id)
                .flatMap(this::wrapChaptersInfoAlt);
    }


    @Override
    public  Observable<Chapter> fetchChapterByUrl(String url) {
        // The ChapterRead answer is mapped straight to a Chapter; unlike the wrapped calls, no
        // errorCode check or retry is applied.
        return service.getChapter(url)
                .flatMap(new Func1<ChapterRead, Observable<? extends Chapter>>() {
                             @Override
                             public  Observable<? extends Chapter> call(final ChapterRead chapterRead) {
                                 return Observable.create(new Observable.OnSubscribe<Chapter>() {
                                              @Override
                                              public void call(Subscriber<? super Chapter> subscriber) {
                                                  // Logs the thread name the mapping runs on.
                                                  logging.core.Logger.debug("===Integer->Observable: " + Thread.currentThread().getName());
                                                  subscriber.onNext(chapterMapper.map(chapterRead));
                                                  subscriber.onCompleted();
                                              }

                                    });
                             }
                         }
                )
                ;
    }

    private Observable wrapExchangeRecord(ExchangeRecord base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<ExchangeRecord> fetchExchangeRecords(int page, int rows) {
        // Sends the token field as it is when this method is called.
        return service.getExchangeRecord(token, page, rows)
                .flatMap(this::wrapExchangeRecord);
    }

    private Observable wrapPointLogs(PointLogs base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<PointLogs> fetchPointLogs(int page, int rows) {
        return service.getPointLogs(token, page, rows)
                .flatMap(this::wrapPointLogs);
    }

    private Observable wrapTagList(TagList base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<TagList> fetchTagList(String token) {
        return service.getTags(token)
                .flatMap(this::wrapTagList);
    }

    private Observable wrapTagHotList(TagHotList base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<TagHotList> fetchTagHotList() {
        return service.getHotCategory()
                .flatMap(this::wrapTagHotList);
    }

    private Observable wrapCatsList(CatsList base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<CatsList> fetchCats() {
        return service.getCats()
                .flatMap(this::wrapCatsList);
    }
    private Observable wrapBookListAlt(BookList base) {
        return wrapResponse(base);
    }
    @Override
    public Observable<BookList> fetchBooksByCategory(CatsList.Cat cat, int page, int rows) {
        return service.getListByTagId(cat._id, page, rows)
                .flatMap(this::wrapBookListAlt);
    }
     private Observable wrapBookListThird(BookList base) {
        return wrapResponse(base);
    }
    @Override
    public Observable<BookList> fetchBooksByTag(TagList.Tag tag, int page, int rows, int sort, int status) {
        return service.getListByCatId(tag._id, page, rows, sort, status)
                .flatMap(this::wrapBookListThird);
    }
    private Observable wrapRangeList(RangeList base) {
        return wrapResponse(base);
    }
    @Override
    public Observable<RangeList> fetchRangeList(String token) {
        return service.getBookRankList(token)
                .flatMap(this::wrapRangeList);
    }

    private Observable wrapGoodsList(GoodsList base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<GoodsList> fetchGoodsList(String token) {
        // The page size is always 20.
        return service.getGoodsListNew(token,20)
                .flatMap(this::wrapGoodsList);
    }
    private Observable wrapBookListFourth( BookList base) {
        return wrapResponse(base);
    }
    @Override
    public Observable<BookList> fetchBookListSorted(String sortId, int sort, int pageIndex) {
        return service.getListByRankId(sortId, sort, pageIndex)
                .flatMap(this::wrapBookListFourth);
    }


    @Override
    public Observable<Token> login(DeviceInfo account, String next) {

        // Sends the device fields to reportDevice, with osId turned into a string by
        // concatenation. The Token answer is checked by wrapResponse, so a login failing with code
        // 3 goes through the same re-login retry.
        return service.reportDevice(account.deviceFactor,account.mac,account.imei,account.imsi,
                account.simSerialNumber,account.networkOperator, ""+account.osId,
                account.osVersion, account.screenSize,account.deviceName,next)
                .flatMap(this::wrapToken);

    }

    private Observable wrapToken(Token base) {
        return wrapResponse(base);
    }

    private Observable wrapBase(Base base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<Base> setBookFlag(String id, int pageIndex) {
        // Sends the id and pageIndex through sendSmsCode and checks the answer with wrapResponse.
        return service.sendSmsCode(id,pageIndex)
                .flatMap(this::wrapBase);
    }


    private Observable wrapUserInfo(UserInfo base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<UserInfo> fetchUserByAccount(String account, String password) {
        // Logs in with account and password while sending the current token. The UserInfo answer
        // is stored by wrapResponse, and its token too when it is flagged as new.
        return service.login(token, account, password)
                .flatMap(this::wrapUserInfo);
    }

    private Observable wrapLogout(Logout base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<Base> postCheckIn() {
        // Calls service logout; the Logout answer makes wrapResponse clear the stored user.
        return service.logout(token)
                .flatMap(this::wrapLogout);
    }

    private Observable wrapUserInfoAlt(UserInfo base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<UserInfo> fetchCurrentUser() {
        // Refreshes the stored user, since wrapResponse saves every successful UserInfo answer.
        return service.getInfo(token)
                .flatMap(this::wrapUserInfoAlt);
    }

    private Observable wrapSignList(SignList base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<SignList> fetchSignList() {
        return service.getUserSignList(token)
                .flatMap(this::wrapSignList);
    }

    private Observable wrapSignResult(Base base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<Base> postSimpleAction() {
        return service.sign(token)
                .flatMap(this::wrapSignResult);
    }

    private Observable wrapNewTaskList( NewTaskList base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<NewTaskList> fetchNewTasks() {
        return service.getUserTaskListNew(token)
                .flatMap(this::wrapNewTaskList);
    }

    private  Observable  wrapMyTask( MyTask base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<MyTask> fetchMyTask() {
        return service.getMyTaskNew(token)
                .flatMap(this::wrapMyTask);
    }

    private Observable wrapReportTaskResult(Base base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<Base<ReportTask>> reportTaskCompletion(MyTask.Task task, long seconds) {
        // The task id, type, value and order come from the task, followed by the seconds argument.
        return service.reportTask(token, task.taskId, task.taskType, task.taskValue, task.taskOrder, seconds)
                .flatMap(this::wrapReportTaskResult);
    }
    private Observable wrapUserBooks(BookList base) {
        return wrapResponse(base);
    }
    @Override
    public Observable<BookList> fetchRecommendBooks() {
        return service.getUserBooks(token)
                .flatMap(this::wrapUserBooks);
    }
    private Observable wrapSyncUserBooksResult(Base base) {
        return wrapResponse(base);
    }
    @Override
    public Observable<Base> postReadingRecord(String bookId, String otherId) {
        return
                service.syncUserBooks(token, bookId, otherId)
                        .flatMap(this::wrapSyncUserBooksResult);

    }
    private Observable wrapAdFreeConfig( AdFreeConfig base) {
        return wrapResponse(base);
    }
    @Override
    public Observable< AdFreeConfig> fetchAdFreeConfig() {
        return service.getAdFreeConfig(token)
                .flatMap(this::wrapAdFreeConfig);
    }
    private Observable wrapThirdLoginUser(UserInfo base) {
        return wrapResponse(base);
    }
    @Override
    public Observable<UserInfo> fetchUserInfo(int bookFlag, String ids) {
        // Another UserInfo call, so a success replaces the stored user just like
        // fetchUserByAccount.
        return service.thirdLogin(token, bookFlag, ids)
                .flatMap(this::wrapThirdLoginUser);
    }

    @Override
    public  UserInfo.User  fetchUser(){
        // Returns the in-memory user without a request; null when none is loaded or after a Logout
        // or a code 6 error.
        return  user;
    }
    private Observable wrapBindTelUser(UserInfo base) {
        return wrapResponse(base);
    }
    @Override
    public Observable<UserInfo> registerUser(String phone, int vCode, String pin, String nameReal) {
        // Binds the phone through thirdBindTel; the UserInfo answer replaces the stored user on
        // success.
        return service.thirdBindTel(token, phone, vCode, pin, nameReal)
                .flatMap(this::wrapBindTelUser);
    }

    @Override
    public Observable<Object> postEvent(String topicId, String commentId, String replayId, String opId, String opType) {
        // Returned as the service gives it: no errorCode check, no retry and no change to the
        // stored user or token; the unwrapped calls below behave the same.
        return service.reportStartUp(topicId, commentId, replayId, opId, opType,"android");
    }

    @Override
    public Observable<Object> fetchRawObject(String activityId) {
        return service.shareLottery(activityId);
    }

    private Observable wrapShareCopy(Base base) {
        return wrapResponse(base);
    }

    @Override
    public  Observable<Base<ShareCopy>> fetchShareCopy( String type) {
        return service.getTypeActivity(type)
                .flatMap(this::wrapShareCopy);
    }

    private Observable wrapHomeBookCity(Base base) {
        return wrapResponse(base);
    }

    @Override
    public Observable< Base<HomeBookCity> > fetchHomeBookCity(String type) {
        return service.getHomeBookNew(type)
                .flatMap(this::wrapHomeBookCity);
    }

    @Override
    public Observable<Base> postBookAction(String type, String bookId, String comment) {
        // Sends type, bookId and comment through modifyUserInfo along with the token field,
        // without wrapResponse.
        return service.modifyUserInfo(token, type, bookId, comment);
    }

    @Override
    public Observable< Base<UploadImg> > uploadImages(@Part List<MultipartBody.Part> photos) {
        return service.uploadFile(photos);

    }

    @Override
    public Observable< Base<VipInfo> > fetchVipInfo() {
        return service.getVipInfo(token);
    }


    @Override
    public  Observable<Base<TopicSquare>>  fetchTopicSquare(int page) {
        return service.getTopicList(page);
    }


    @Override
    public Observable< Base< TopicDetail> > fetchTopicDetail(String id) {
        return service.getTopicDetail(id);
    }



    @Override
    public  Observable< Base<TopicComment>> fetchTopicComments(String topicId, int pageIndex, String commentId, String distinctCid) {
        return service.getTopicComment(topicId,pageIndex,commentId, distinctCid);
    }

    @Override
    public Observable< Base< CommentDetail>>  fetchCommentDetail(String id) {
        return service.getCommentDetail(id);
    }

    @Override
    public  Observable< Base<ReplayList>>  fetchReplies(String topicId, String commentId, int pageIndex) {
        return service.getReplayList(topicId, commentId, pageIndex);
    }


    @Override
    public Observable<Base> submitFormWithImages(String topicId, String commentId, String replayId, String filter, String content, List<String> encodedImages) {
        // The token field goes last, after the encoded images.
        return service.commitBookComment(topicId, commentId, replayId, filter, content, encodedImages,token);
    }

    @Override
    public Observable<  Base<PersonalData> >  fetchPersonalData(String userId) {
        return service.getUserIndexInfo(userId);
    }

    @Override
    public Observable<  Base<PersonalData> >  updatePersonalData(Map  map) {
        return service.getUserBookComments(map);
    }

    @Override
    public Observable<  Base<PersonalData> >  updateUserData(Map  map) {
        return service.getUserTopicComments(map);
    }

    /**
     * The token comes from the argument, not from the field.
     */
    @Override
    public Observable<Base> submitImages(String token, String topicId, List<String> encodedImages) {
        return service.commitTopicComment(token, topicId, encodedImages);
    }





    @Override
    public Observable< Base<BookFriendComment> >  fetchFriendCommentsPage(String bookId, int pageIndex) {
        return service.getTypeCommentList(bookId,pageIndex);
    }

    @Override
    public Observable< Base<BookFriendComment> >  fetchBookFriendComments(int pageIndex) {
        return service.getUserRankList(pageIndex);
    }

    @Override
    public Observable< Base<InteractionBean> > fetchInteractions(int pageIndex) {
        return service.getInteractiveMessage(pageIndex);
    }

    @Override
    public Observable< Base<NoticeBean> >  fetchNotices(int pageIndex) {
        return service.getMessageList(pageIndex);
    }

    @Override
    public Observable< Base<UserComment> >  fetchUserComments(int pageIndex) {
        return  service.getUserComment(pageIndex);
    }

    @Override
    public Observable< Base<UserComment> >   fetchMyComments(int pageIndex) {
        return  service.getUserReply(pageIndex);
    }

    @Override
    public Observable< Base<UserComment> >   fetchReceivedComments(int pageIndex) {
        return  service.getUserTopic(pageIndex);
    }

    @Override
    public Observable< Base<BookFriend> >    fetchBookFriends(int pageIndex, String id, int topLimits) {
        return service.getFriendsList( pageIndex,  id,  topLimits);
    }

    @Override
    public Observable< Base<BookNewAndHot> >  fetchNewAndHotBooks(int pageIndex, String id, int topLimits, int flag) {
        return service.getBookCommentList( pageIndex,  id,  topLimits,  flag);
    }

    @Override
    public Observable<Base> postCommentAction(String commentBookId, String commentType, String opUid, String opType, String cancelFlag) {
        return service.commitBookLike(
                commentBookId, commentType, opUid, opType, cancelFlag, token);

    }

    @Override
    public  Observable<Base>  postBookReview(String postId, String bookId, String content, String token, String i) {
        return service.commitTopicLike( postId,  bookId,  content,  token,  i);
    }

    @Override
    public Observable<Base> postOpenLog() {
        return service.reportMessage();
    }

    @Override
    public  Observable<Base>  postChapterSubscribe(String data, int i){
       // Sends data with the fixed second argument 1.
       return service.reportTopicPv(data,1);
    }

    @Override
    public  Observable<Base<FindNoAdBook>> fetchFindNoAdBooks(){ return service.getExemptAdBookList();}

    @Override
    public  Observable<Base> postReadAction(String id){ return service.shareBook(id,token);}

    @Override
    public Observable<Base> postAction(String id) { return service.joinBookShelf(id, token); }

    @Override
    public  Observable<Base<StartView>> fetchStartView() {
        return service.getStartPicList();
    }

    @Override
    public Observable<Base<FreeAdInfo>>  fetchFreeAdInfo(String version) {
        return service.getFreeAdInfo(version);
    }

    @Override
    public Observable<Base<SeeVedioEndBean>>  fetchSeeVideoEnd(String adid, String wait, String monitorId) {
        return  service.reportBookVideo(adid,wait,monitorId);
    }


    @Override
    public Observable<Base<SearchTag>>  searchTags(int page, String  type,int id) {
        return service.searchBookTags(page, type,id);
    }

    @Override
    public Observable<Base<SearchResult>>  fetchSearchResult(String keyword) {
        return service.searchBook(keyword);
    }

    @Override
    public  Observable<SearchRecommendList>  fetchSearchRecommend() {
        return service.getHotRecommend();
    }

    @Override
    public Observable<Base<SearchBookVague>>  searchBooksVague(int pageIndex, String keyword, int topLimits) {
        return service.searchBookVague(pageIndex,keyword,topLimits);
    }


    @Override
    public  Observable<Base<ChannelAd>>  fetchChannelAds() {
        return service.getAdStrategyList();
    }

    private Observable wrapReportEventResult(Base base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<Base> postViewAction(String id) {
        return service.reportEvent(id)
                .flatMap(this::wrapReportEventResult);
    }


    @Override
    public Observable<Base<HobbyCats>> fetchHobbyCats() {
        return service.getReadPreferenceCategory();
    }

    @Override
    public Observable<Base> deletePic(String img) {
        return service.setReadPreferenceCategory(img);
    }

    @Override
    public Observable<Base<ChoiceLikeBook>> fetchLikedBooks(int id){
        // The id is sent with a fixed count of 10.
        return service.getUserLikeBooks(id,10);
    }

    @Override
    public Observable<Base<QualitySelect>> fetchQualitySelect(){ return service.getBestChooseBooks();}

    @Override
    public Observable<  Base<HomeBookCity.PopuData>>  fetchPopularCities(){
        return service.getBouncedConfig();
    }

    @Override
    public Observable< Base<QualitySelect> >  fetchQualityBooks(String bookId, int pageIndex, String topLimits) {
        // The page size is fixed at 10 and sits before topLimits in the call.
        return service.getBestMoreBooks(bookId,pageIndex,10,  topLimits);
    }


    private Observable wrapAliyunLoginUser(UserInfo base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<UserInfo> fetchUserInfoByToken(String token) {
        // Logs in with the given token instead of the field; a successful UserInfo answer is
        // stored, and its token when flagged new.
        return service.aliyunLogin(token)
                .flatMap(this::wrapAliyunLoginUser);
    }

    private Observable wrapPushConfigUser(UserInfo base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<Base> postSubmit(String userInfo) {
        // The answer is handled as a UserInfo, so a successful push-config update also replaces
        // the stored user.
        return service.modifyUserAppPushConfig(userInfo)
                .flatMap(this::wrapPushConfigUser);
    }

    @Override
    public Observable<SimpleAd<SimpleAd.AdResponse>> fetchAdvertisement(String text1, String text2, String text3,
            String text4, String text5, int number1, int number2, int number3, int number4, int number5,
            int number6, String text6, String text7, String text8, int number7, String text9, String text10,
            String text11) {
        // The arguments are passed through in the same order without any check.
        return service.postAdEvent(text1, text2, text3, text4, text5, number1, number2, number3, number4,
                number5, number6, text6, text7, text8, number7, text9, text10, text11);
    }

    @Override
    public Observable<SimpleAd<SimpleAd.AdClickedResponse>> reportAdClick(String text1, String text2,
            String text3, String text4, int number1, int number2, int number3, int number4, String text5,
            String text6, String text7, String text8, String text9, int number5, String text10, String text11) {
        return service.reportAdClicked(text1, text2, text3, text4, number1, number2, number3, number4, text5,
                text6, text7, text8, text9, number5, text10, text11);
    }

    @Override
    public Observable<AdShowRule> fetchAdShowRule(String token, String channelId, int page) {
        return service.getAdShowRule(token,channelId,page);
    }



    @Override
    public Observable<Base<PicBean>> fetchPicBeans() {
        return service.getPicList();
    }

    @Override
    public Observable<Base<ShareCopy>> fetchShareCopyByKey(String key) {
        return service.getActivityInfo(key);
    }

    @Override
    public Observable<Base<BindCodeBean>> fetchBindCode(String id, String code) {
        return  service.bindInviteCode(id,code);
    }

    @Override
    public  Observable<Base> submitReport(String activityId, String label, String value, String entityId, String type,  String entityTitle, String entityType, String page, String date_time, String e_ext_param, String appName, String pid){
        return  service.reportHomeEvent(activityId, label, value, entityId, type,  entityTitle, entityType, page, date_time, e_ext_param, appName, pid);
    }

    private Observable wrapVersion(Version base) {
        return wrapResponse(base);
    }

    @Override
    public  Observable<Version>  checkVersion(String token, String ACT, int os, int ver) {
        // The token, ACT, os and ver arguments are sent as given and the Version answer is checked
        // by wrapResponse.
        return service.getAppVersion(token, ACT, os, ver)
                .flatMap(this::wrapVersion);
    }
    private Observable wrapBooksByIds(BookList base) {
        return wrapResponse(base);
    }
    @Override
    public  Observable<BookList> fetchBookList(String sortId) {
        return service.getListByIds(sortId)
                .flatMap(this::wrapBooksByIds);
    }
    private Observable wrapAdminSyncedBooks(BookList base) {
        return wrapResponse(base);
    }
    @Override
    public Observable<BookList> fetchBookListByUser(String userId, String ids) {
        return service.syncUserBooksByAdmin(userId, ids)
                .flatMap(this::wrapAdminSyncedBooks);
    }

    private Observable wrapActivityTaskResult(Base base) {
        return wrapResponse(base);

    }
    @Override
    public Observable<Base> postIdAction(int id) {
        return service.reportActivityTask(id)
                .flatMap(this::wrapActivityTaskResult);
    }

    @Override
    public Observable<ChaptersInfo> fetchChaptersPage(String book, final int pageIndex) {

        // Three steps in order: download the page as Base64, send it with pageIndex to
        // getChapterListByHtml, then check the ChaptersInfo with wrapResponse. A failed download
        // ends the stream before any service call is made.
        return fetchPageHtml(book)
                .flatMap(html -> requestChapterListByHtml(pageIndex, html))
                .flatMap(this::wrapChaptersPage)
                ;
    }

    private Observable<? extends  ChaptersInfo> requestChapterListByHtml(int pageIndex, String html) {
        // Sends the Base64 page body and the page index to the service.
        return  service.getChapterListByHtml(html,pageIndex);
    }

    private Observable wrapChaptersPage(ChaptersInfo base) {
        return wrapResponse(base);
    }

    /**
     * Same as requestChapterListByHtml, but the service answers with a ChapterRead.
     */
    private Observable<? extends ChapterRead> requestChapterReadByHtml(int pageIndex, String html) {
        return service.getChapterReadByHtml(html,pageIndex);
    }

    @Override
    public Observable<Chapter> fetchChapter(final String  url, final int pageIndex) {

        // Like fetchChaptersPage, but the ChapterRead is mapped to a Chapter without an errorCode
        // check or retry.
        return  fetchPageHtml(url)
                .flatMap(html -> requestChapterReadByHtml(pageIndex, html))
                .flatMap(new Func1<ChapterRead, Observable<? extends Chapter>>() {
                             @Override
                             public Observable<? extends Chapter> call(final ChapterRead chapterRead) {
                                 return     Observable.create(new Observable.OnSubscribe<Chapter>() {
                                                               @Override
                                                               public void call(
                                                                       Subscriber<? super Chapter> subscriber) {
                                                                   logging.core.Logger.debug("===Integer->Observable: " + Thread.currentThread()
                                                                                .getName());
                                                                   subscriber.onNext(chapterMapper.map(chapterRead));
                                                                   subscriber.onCompleted();

                                                               }
                                                           }
                                 );


                             }

                         }
                )

                ;
    }

    private Observable wrapRecommendTypeList(RecommendTypeList base) {
        return wrapResponse(base);
    }

    @Override
    public Observable<RecommendTypeList> fetchRecommendTypes(String token) {
        return service.getRecommendTypeList(token)
                .flatMap(this::wrapRecommendTypeList);
    }

    private Observable wrapBookErrorResult(Base base) {
        return wrapResponse(base);
    }

    @Override
    public  Observable<Base>  postBookActionWithNote(String entityBookId, String commentBookId, String entityType, String cmdType) {

        return  service.bookError( entityBookId, commentBookId, entityType,cmdType)
                .flatMap(this::wrapBookErrorResult);
    }

    /**
     * Returns 0 when the package cannot be found.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            //获取软件版本号
            PackageInfo pi = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    private Observable wrapFeedbackResult(Base base) {
        return wrapResponse(base);
    }

    @Override
    public  Observable<Base>  postVoteAction(String account, String uri, String uid) {
        // Sends the fixed value 1 and this app's version code from getVersionCode along with the
        // arguments.
        return service.feedback( account,  uri,  uid,  1,getVersionCode(application))
                .flatMap(this::wrapFeedbackResult);
    }

    // Loads the page and emits its body Base64-encoded.
    private Observable<String> fetchPageHtml(final String url) {
        // Does its work on each subscription, on the thread that subscribes, since no scheduler is
        // set here.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Browser-like headers and a fixed Cookie header are set on every page request;
                // the client's interceptors then apply their own User-Agent and add headerVPInfo
                // again.
                Request request = new Request.Builder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent","Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/68.0.3440.106 Safari/537.36")
                        .addHeader("Accept","text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8")
                        .addHeader("Accept-Language","zh-CN,zh;q=0.9,en;q=0.8")
                        .addHeader("Cache-Control","no-cache")
                        .addHeader("Connection","keep-alive")
                        .addHeader("Cookie","Hm_lvt_SITE_ID_PLACEHOLDER=1533781536,1534142347; Hm_lpvt_SITE_ID_PLACEHOLDER=1534142432; fikker-rYRu-xOj1=COOKIE_PLACEHOLDER; fikker-rYRu-xOj1=COOKIE_PLACEHOLDER")
                        .addHeader("Pragma","no-cache")
                        .addHeader("Upgrade-Insecure-Requests","1")
                        .addHeader("headerVPInfo",  com.x.zssqservice.device.DeviceInfo.getDeviceInfo())
                        .url(url)
                        .build();
                // execute blocks until the whole answer has arrived or the client's 60-second
                // timeouts end the call.
                Call call   = httpClient.newCall(request);
                try {
                    Response response = call.execute();
                    // The body is read and encoded before the status check, so a failing status
                    // still downloads the body.
                    byte[] bytes = response.body().bytes();
                    // NO_WRAP leaves out line breaks, so the whole page goes out as one unbroken
                    // string.
                    String result = Base64.encodeToString(bytes,Base64.NO_WRAP);
                    // Only 2xx status codes count as success; a redirect that the client does not
                    // follow also falls into the error branch.
                    if (response.code() >= 200 && response.code() < 300) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    } else {
                        // A failing status becomes an ApiException with code 0 and a fixed message
                        // saying the book cannot be read for now; because code 0 is not 3,
                        // handleError starts no login.
                        subscriber.onError(new ApiException(0, "书籍暂时不能阅读"));
                    }
                } catch (IOException e) {
                   e.printStackTrace();
                    // Network failures are printed and then sent to the subscriber unchanged.
                    subscriber.onError(e);
                }
            }
        });
    }


}
