/*
 * Drives a pull-to-refresh book list whose source is picked by the fragment's "TYPE" argument,
 * with several paged list sources plus recommendation and keyword-search modes. Every request
 * subscribes on the io scheduler, observes on the main thread, and is routed to small callback
 * objects that call back into the matching onXLoaded, onXError and onXFinished methods here. The
 * completion handlers finish the refresh and hide the loading indicator. Search runs in two
 * stages: searchBooks fetches a result, and when that result has no top books, searchVague pages
 * through fuzzy matches. Those matches accumulate in books, with page holding the next page
 * number.
 */
package com.rendatra.novel.ui.book;

import android.util.Log;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ui.search.SearchActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.DeviceUtils;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TrackReporter;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentPresenter;
import com.x.mvp.util.AppInfoUtil;
import com.x.mvp.util.StatisticsUtil;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookList;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.CatsList;
import com.x.service.entity.RecommendTypeList;
import com.x.service.entity.SearchBookVague;
import com.x.service.entity.SearchRecommendList;
import com.x.service.entity.SearchResult;
import com.x.service.entity.TagBookBean;
import com.x.service.entity.TagList;
import com.x.service.entity.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class BookLstFragmentPresenter extends PullToRefreshRecyclerFragmentPresenter<BookLstFragment> {
    /**
     * Collects vague-search results across pages. It is cleared on page 1 and in resetAndReload.
     */
    List<TagBookBean> books = new ArrayList();
    /**
     * API used for every request here and for the current-user lookups.
     */
    BookApi service;
    /**
     * Set to false when searchBooks starts and to true when onVagueLoaded receives a page.
     */
    public boolean searchDone = false;
    /**
     * Latest search response, kept so that onVagueLoaded can show it when the first vague page
     * arrives.
     */
    public SearchResult searchResult;
    /**
     * Written only by onTagLoaded, and only when the response reports ok.
     */
    TagList tagList;
    /**
     * Next vague-search page to request, counted from 1. onVagueLoaded advances it only after a
     * full page of 10, and resetAndReload and resetPage set it back to 1. The list loaders use
     * their own page argument instead.
     */
    int page = 1;

    BookLstFragmentPresenter(BookApi service) {
        this.service = service;
    }

    /**
     * Nothing loads here. Loading starts through loadFirstPage, resetAndReload or loadMore.
     */
    @Override
    public void loadData() {
    }

    /**
     * Shows loading and fetches page 0 only when the view holds no data yet, so a list that is
     * already filled is not refetched.
     */
    public void loadFirstPage() {
        if (!this.view.hasData()) {
            this.view.showLoading();
            loadPage(0);
        }
    }

    public void resetAndReload() {
        // Resets the vague-search state before reloading, so a new pull starts from page 1 instead
        // of appending to the old matches.
        this.page = 1;
        this.books.clear();
        loadPage(0);
    }

    @Override
    public void loadMore(int page) {
        // Type 7 ignores load-more requests here; every other type loads the requested page
        // through loadPage.
        if (getType() != 7) {
            loadPage(page);
        }
    }

    String getStringArgument(String key) {
        return this.view.getArguments().getString(key);
    }

    int getIntArgument(String key) {
        // A missing key reads as 0.
        return this.view.getArguments().getInt(key, 0);
    }

    TagList.Tag getTagArgument(String key) {
        // Returns null when the key is absent; a stored value of another type fails the cast.
        return (TagList.Tag) this.view.getArguments().getSerializable(key);
    }

    CatsList.Cat getCatArgument(String key) {
        return (CatsList.Cat) this.view.getArguments().getSerializable(key);
    }

    int getType() {
        // A missing TYPE reads as 0, which loadPage handles in its default branch.
        return this.view.getArguments().getInt("TYPE", 0);
    }

    void loadBookDetail(BookListsBean item) {
        this.view.showLoading();
        // Success goes to addBookToShelf and errors go to onAddBookError; both hide the loading
        // indicator shown just above.
        addSubscription(this.service.fetchBookDetail(item._id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(BookDetailConsumer.create(this), AddBookErrorConsumer.create(this), PresenterLoadAction.create(this)));
    }

    void addBookToShelf(BookDetail data) {
        this.view.hideLoading();
        // The detail is converted to a list bean before it is stored. The addbookself preference
        // is set to 1 first, then a confirmation toast follows.
        BookListsBean book = data.buildBean();
        SpHelper.getInstance().putInt("addbookself", 1);
        CollectionManager.getInstance().addBook(book);
        this.view.showToast("已加入书架");
    }

    final void onAddBookError(Throwable err) {
        this.view.hideLoading();
    }

    final void hideLoadingAfterAdd() {
        this.view.hideLoading();
    }

    public void loadSuggestions(String query) {
        // The result goes to BaseEntityAction and errors go to PresenterFailAction. This request
        // does not show or hide loading.
        this.service.postAction(query).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(BaseEntityAction.getInstance(), PresenterFailAction.create(this));
    }

    static void ignoreBase(Base data) {
    }

    final void showError(Throwable err) {
        // Only ApiException messages reach the user as a toast; any other error just hides
        // loading.
        this.view.hideLoading();
        if (err instanceof ApiException) {
            this.view.showToast(err.getMessage());
        } else {
            this.view.hideLoading();
        }
    }

    // The "TYPE" argument selects which list source is loaded.
    void loadPage(int page) {
        Observable<BookList> observable;
        switch (getType()) {
            case 1:
                observable = this.service.fetchBookList(getStringArgument("bookId"));
                break;
            case 2:
                observable = this.service.fetchBooksByCategory(getCatArgument("cat"), page, 20);
                break;
            case 3:
                observable = this.service.fetchBookListPage(getStringArgument("author"), page, 20);
                break;
            case 4:
                // A RangeId equal to PathConfig.cacheRootDir switches to loading the tag list for
                // range_type instead of a sorted page.
                if (getStringArgument("RangeId").equals(PathConfig.cacheRootDir)) {
                    loadByRangeType();
                    return;
                }
                observable = this.service.fetchBookListSorted(getStringArgument("RangeId"), page, 20);
                break;
            case 5:
                observable = this.service.fetchFilteredBooksByTag(getTagArgument("tag"), page, 20, 0, getStringArgument("bookId"));
                break;
            case 6:
                loadRecommend();
                return;
            // Types 6 and 7 and the default branch return early, because the methods they call
            // subscribe and handle completion on their own.
            case 7:
                this.view.showLoading();
                searchBooks(getStringArgument("query"));
                return;
            default:
                // Unknown types, including a missing TYPE, also search by query, but they hide
                // loading at once instead of showing it.
                searchBooks(getStringArgument("query"));
                this.view.hideLoading();
                return;
        }
        // Every list request asks for 20 books, which matches the full-page check in onPageLoaded.
        // The page index is captured in the success callback so the result can replace or append.
        addSubscription(observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(BookListAction.create(this, page), PresenterThrowableAction.create(this), PageFinishedAction.create(this)));
    }

    /**
     * Example: page 0 with 20 books shows them and enables load more; page 2 with 7 books appends
     * them and disables load more; page 0 with no books shows the empty view.
     */
    final void onPageLoaded(int page, BookList data) {
        applyCheckedState();
        // An empty type 7 result shows the hosting SearchActivity's recommend list instead of the
        // empty view. In any other host, this branch updates nothing.
        if (getType() == 7 && (data == null || data.books == null || data.books.size() == 0)) {
            if (this.view.getContext() instanceof SearchActivity) {
                this.view.showSearchRecommend(((SearchActivity) this.view.getContext()).getRecommendList());
                this.view.finishRefresh();
                this.view.hideLoading();
            }
        } else {
            if (data != null && data.books != null && data.books.size() > 0) {
                if (data.books.size() == 20) {
                    this.loadMoreEnabled = true;
                } else {
                    this.loadMoreEnabled = false;
                }
                if (page == 0) {
                    this.view.showBooks(data.books);
                } else {
                    this.view.appendBooks(data.books);
                }
            } else {
                this.loadMoreEnabled = false;
                if (page == 0) {
                    this.view.showEmptyView();
                }
                this.view.appendBooks(new ArrayList());
            }
            this.view.finishRefresh();
            this.view.hideLoading();
        }
    }

    final void onPageError(Throwable err) {
        this.view.finishRefresh();
        this.view.hideLoading();
    }

    final void onPageFinished() {
        this.view.finishRefresh();
        this.view.hideLoading();
    }

    void loadRecommend() {
        // Success goes to onRecommendLoaded, errors go to onRecommendError, and completion goes to
        // onRecommendFinished.
        addSubscription(this.service.fetchRecommendTypes(getStringArgument("bookId")).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(RecommendTypeAction.create(this), BookLstFailureConsumer.create(this), PresenterCompleteAction.create(this)));
    }

    void onRecommendLoaded(RecommendTypeList result) {
        // Recommendations are not paged, so load more is switched off, and only the first group's
        // books are shown.
        this.loadMoreEnabled = false;
        if (result == null || result.list == null || result.list.size() <= 0) {
            this.view.showEmptyView();
        } else {
            this.view.showBooks(result.list.get(0).books);
        }
        this.view.finishRefresh();
        this.view.hideLoading();
    }

    void onRecommendError(Throwable throwable) {
        // A toast appears only when the network is unavailable; other failures just end the
        // refresh and loading.
        if (!NetworkUtils.isNetworkAvailable(this.view.getContext())) {
            this.view.showToast("网络不可用，请检查网络");
        }
        this.view.finishRefresh();
        this.view.hideLoading();
    }

    final void onRecommendFinished() {
        this.view.finishRefresh();
        this.view.hideLoading();
    }

    public void loadRanking(String channelStr, String reportType, String sourcePath, int position) {
        // A missing SEX preference reads as 1 and is sent as "male"; any other value is sent as
        // "female".
        int sex = SpHelper.getInstance().getInt("SEX", 1);
        // Sends the current time in milliseconds, the user id or "0" when no user is signed in,
        // and the 1-based position (position 0 is sent as "1"). This request does not touch the
        // view's loading state.
        addSubscription(this.service.submitReport(sex == 1 ? "male" : "female", "排行榜", getStringArgument("RangeId"), channelStr, "0", "" + AppInfoUtil.getAppInfo(this.view.getContext()), "" + System.currentTimeMillis(), this.service.fetchUser() == null ? "0" : this.service.fetchUser().id, reportType, sourcePath, DeviceUtils.getDeviceId(this.view.getActivity()), String.valueOf(position + 1)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(BaseDataConsumer.getInstance(), ThrowableConsumer.getInstance()));
    }

    static void logResponse(Base base) {
        // The response's data field must itself be a Base; its message and error code are logged
        // under the "http" tag.
        Base data = (Base) base.data;
        Log.i("http", "http" + data.message);
        Log.i("http", "http" + data.errorCode);
    }

    static void ignoreError(Throwable throwable) {
        if (throwable instanceof ApiException) {
        }
    }

    void loadByRangeType() {
        // range_type is read directly from the arguments. Success goes to onTagLoaded, errors go
        // to onTagError, and completion goes to onTagFinished.
        addSubscription(this.service.fetchTagList(this.view.getArguments().getString("range_type")).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(TagListConsumer.create(this), TagErrorConsumer.create(this), PresenterFinishAction.create(this)));
    }

    void onTagLoaded(TagList result) {
        logging.core.Logger.debug("xxxgetTagLst end1");
        // Tags are not paged. A response with ok false keeps the previous tagList and shows
        // nothing new, but loading still ends.
        this.loadMoreEnabled = false;
        if (result.ok) {
            this.tagList = result;
            this.view.showTags(result.major);
        }
        this.view.hideLoading();
        this.view.finishRefresh();
        logging.core.Logger.debug("xxxgetTagLst end2");
    }

    void onTagError(Throwable throwable) {
        if (!NetworkUtils.isNetworkAvailable(this.view.getContext())) {
            this.view.showToast("网络不可用，请检查网络");
        }
        this.view.hideLoading();
        this.view.finishRefresh();
    }

    final void onTagFinished() {
        this.view.hideLoading();
        this.view.finishRefresh();
    }

    @Override
    public void detachView() {
        // Flushes queued visibility events to statistics while the view is still attached, because
        // applyCheckedState reads from the view.
        applyCheckedState();
        super.detachView();
    }

    void searchBooks(String text) {
        // searchDone stays false until onVagueLoaded runs for this search.
        this.searchDone = false;
        addSubscription(this.service.fetchSearchResult(text).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(SearchResultConsumer.create(this), NetworkErrorConsumer.create(this), SearchCompleteAction.create(this)));
    }

    void onSearchLoaded(Base base) {
        logging.core.Logger.debug("xxxgetTagLst end1");
        this.searchResult = (SearchResult) base.data;
        // The query is recorded for statistics on every successful search response, before its
        // content is checked.
        recordSearch();
        SearchRecommendList recommend = null;
        // A null result or an empty top_books list falls back to vague search. Otherwise the
        // recommend list is shown.
        if (this.searchResult == null || this.searchResult.top_books.size() == 0) {
            searchVague();
            this.view.hideLoading();
            this.view.finishRefresh();
            logging.core.Logger.debug("xxxgetTagLst end2");
            return;
        }
        // recommend stays null outside a SearchActivity, and showSearchRecommend then receives
        // null.
        if (this.view.getContext() instanceof SearchActivity) {
            recommend = ((SearchActivity) this.view.getContext()).getRecommendList();
        }
        this.view.showSearchRecommend(recommend);
        this.view.finishRefresh();
        this.view.hideLoading();
    }

    void onSearchFailed(Throwable throwable) {
        if (!NetworkUtils.isNetworkAvailable(this.view.getContext())) {
            this.view.showToast("网络不可用，请检查网络");
        }
        this.view.hideLoading();
        this.view.finishRefresh();
    }

    final void onSearchFinished() {
        this.view.hideLoading();
        this.view.finishRefresh();
    }

    /**
     * Resets only the page counter. Accumulated matches stay until onVagueLoaded next handles page
     * 1.
     */
    public void resetPage() {
        this.page = 1;
    }

    void searchVague() {
        // Asks for 10 matches on the current page. onVagueLoaded treats exactly 10 as a sign that
        // another page may exist.
        addSubscription(this.service.searchBooksVague(this.page, getStringArgument("query"), 10).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(VagueSearchConsumer.create(this), PresenterErrorAction.create(this), PresenterRefreshAction.create(this)));
    }

    /**
     * Example: page 1 returns 10 books, so books is cleared, the search result is shown, 10 books
     * are added, page becomes 2 and load more is on. Page 2 then returns 4 books, so 4 are
     * appended (14 shown), page stays 2 and load more is off.
     */
    void onVagueLoaded(Base base) {
        logging.core.Logger.debug("xxxgetTagLst end1");
        SearchBookVague data = (SearchBookVague) base.data;
        this.searchDone = true;
        applyCheckedState();
        // Page 1 means a fresh search, so earlier matches are dropped and the search result header
        // is shown once.
        if (this.page == 1) {
            this.books.clear();
            this.view.showSearchResult(this.searchResult);
        }
        if (data.book_list_by_vague != null && data.book_list_by_vague.size() == 10) {
            this.loadMoreEnabled = true;
            this.page = this.page + 1;
        } else {
            this.loadMoreEnabled = false;
        }
        // A null or empty list adds nothing, but the current books are still passed to the view.
        if (!(data.book_list_by_vague == null || data.book_list_by_vague.size() == 0)) {
            this.books.addAll(data.book_list_by_vague);
        }
        this.view.showMatchingBooks(this.books);
        this.view.hideLoading();
        this.view.finishRefresh();
        logging.core.Logger.debug("xxxgetTagLst end2");
    }

    void onVagueError(Throwable throwable) {
        if (!NetworkUtils.isNetworkAvailable(this.view.getContext())) {
            this.view.showToast("网络不可用，请检查网络");
        }
        this.view.hideLoading();
        this.view.finishRefresh();
    }

    final void onVagueFinished() {
        this.view.hideLoading();
        this.view.finishRefresh();
    }

    /**
     * Replays the view's queued hidden-state flags in order: true starts page tracking and false
     * ends it. The queue is then cleared so each flag is reported only once.
     */
    private void applyCheckedState() {
        if (!this.view.hiddenStates.isEmpty()) {
            int i = 0;
            while (i < this.view.hiddenStates.size()) {
                if (this.view.hiddenStates.get(i).booleanValue()) {
                    StatisticsUtil.trackFragmentStart(this.view, this.view.getPageName());
                } else {
                    StatisticsUtil.trackFragmentEnd(this.view, this.view.getPageName());
                }
                i++;
            }
            this.view.hiddenStates.clear();
        }
    }

    private void recordSearch() {
        UserInfo.User userInfo = this.service.fetchUser();
        // A signed-out user is reported with an empty id. The query is then sent to both
        // statistics reporters.
        String userId = userInfo != null ? userInfo.id : "";
        BaiduStatLogger.logSearchBook(this.view.getContext(), getStringArgument("query"));
        TrackReporter.reportSearch(this.view.getContext(), getStringArgument("query"), userId);
    }
}
