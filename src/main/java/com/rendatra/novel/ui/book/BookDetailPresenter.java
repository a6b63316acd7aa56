/*
 * Presenter for the book-detail screen: it loads a book's detail from BookApi, binds it to the
 * BookDetialActivity view, and then fills the same-author and same-tag lists. If the network load
 * fails, it falls back to the locally shelved or last-read copy. The loaded BookDetail is shared
 * state: the navigation, shelf and reader actions do nothing while it is null, so loadDetail must
 * have finished first. RxJava chains do their work on the io scheduler and deliver results on the
 * main thread, and most are registered with addSubscription. Adding a book to the shelf can also
 * fetch the task list and claim a task, whose callback shows a dialog.
 */
package com.rendatra.novel.ui.book;

import android.accounts.NetworkErrorException;
import android.os.Bundle;
import android.text.TextUtils;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.ad.CacheManager;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ad.TaskTimer;
import com.rendatra.novel.download.DownloadTask;
import com.rendatra.novel.service.DownloadBookService;
import com.rendatra.novel.ui.read.BookChapterActivity;
import com.rendatra.novel.ui.read.ChapterDataSource;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookList;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChapterList;
import com.x.service.entity.ChaptersInfo;
import com.x.service.entity.CommentUser;
import com.x.service.entity.TagList;
import com.x.service.entity.user.MyTask;
import com.x.service.entity.user.NewTaskList;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the task-claim listener so that a claim started by submitTask reports back through
 * onClaimed.
 */
class BookDetailPresenter extends BasePresenter<BookDetialActivity> implements TaskTimer.TaskClaimListener {
  /**
   * Replaced by a new TaskTimer on every successful share.
   */
  TaskTimer taskManager;
  UMWeb shareWeb;
  BookApi bookApi;
  BookDetail bookDetail;
  /**
   * Cached file count for the current book, computed in bindBookDetail and passed to the view.
   */
  int shelfPosition;
  /**
   * Set by findBookTask when the task list contains the matching entry; onClaimed shows the dialog
   * only when it is set.
   */
  NewTaskList.ListBean.DailyTaskBean dailyTask = null;

  /**
   * Both are created by prepareReader; loadChapters and downloadChapters rely on them.
   */
  ChapterDataSource chapterLoader;
  BookListsBean bookListBean;

  private UMShareListener shareListener = new UMShareListener() {
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
      //分享成功
      taskManager = new TaskTimer(bookApi, 7);
      taskManager.claimTask(7, "8");
      reportShare(getBook()._id);
      ToastUtils.showNewLongToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
      ToastUtils.showNewLongToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
      ToastUtils.showNewLongToast("分享取消");
    }
  };

  BookDetailPresenter(BookApi bookApi) {
    this.bookApi = bookApi;
  }

  public boolean hasUser() {
    // True only when the API holds a fetched user.
    return bookApi.fetchUser() != null;
  }

  public BookDetail getBook() {
    return bookDetail;
  }

  @Override
  public void restoreState(Bundle savedState) {
    super.restoreState(savedState);
    // Reloads the detail after a state restore, because bookDetail itself is not restored from the
    // bundle.
    loadDetail();
  }

  /**
   * Builds an offline substitute for the detail. It prefers the shelf entry and otherwise uses the
   * last-read book if its id matches. When neither applies, it errors with NetworkErrorException
   * so that loadDetail ends in onNetworkError.
   */
  Observable<BookDetail> loadBookById(final String bookId) {
    return Observable.create(new Observable.OnSubscribe<BookDetail>() {
      @Override public void call(Subscriber<? super BookDetail> subscriber) {
        BookListsBean findBean = CollectionManager.getInstance().findBook(bookId);
        BookListsBean lastBean = CollectionManager.getInstance().getLastReadBook();
        if (findBean == null && (lastBean == null || !lastBean._id.equals(bookId))) {
          subscriber.onError(new NetworkErrorException());
        } else {
          subscriber.onNext( findBean == null ? lastBean.buildBean() : findBean.buildBean());
          subscriber.onCompleted();
        }
      }
    });
  }

  /**
   * Copies the locally chosen source fields onto a freshly fetched detail, taking them from the
   * shelf entry first and then from a matching last-read book. For example, if the shelf entry has
   * sourceName S and the server detail lacks it, the emitted detail carries S. Without a local
   * copy, the detail passes through unchanged.
   */
  Observable<BookDetail> mergeBookDetail(final BookDetail detail) {
    return Observable.create(new Observable.OnSubscribe<BookDetail>() {
      @Override public void call(Subscriber<? super BookDetail> subscriber) {
        BookListsBean findBean = CollectionManager.getInstance().findBook(detail._id);
        BookListsBean lastBean = CollectionManager.getInstance().getLastReadBook();
        if (findBean == null && (lastBean == null || !lastBean._id.equals(detail._id))) {
          subscriber.onNext(detail);
          subscriber.onCompleted();
        } else {
          BookDetail beanInfo = null;
          if(findBean == null){
            beanInfo = lastBean.buildBean();
          }else{
            beanInfo = findBean.buildBean();
          }
          detail.setZssqBookId(beanInfo.getZssqBookId());
          detail.setZssqBookSource(beanInfo.getZssqBookSource());
          detail.sourceName = beanInfo.sourceName;
          subscriber.onNext(detail);
          subscriber.onCompleted();
        }
      }
    });
  }

  void loadDetail() {
    // The chain reads the book id from the intent extra "id". Any failure, including one in the
    // merge step, switches to loadBookById; that observable's body runs only when the fetch
    // actually fails.
    view.showLoadingDialog();
    //switch scheduler：switch to background schedule to load data
    addSubscription(bookApi.fetchBookDetail(
        view.getIntent().getStringExtra("id")).flatMap(o -> fromDetail(o))
        // falls back to the locally stored book
        .onErrorResumeNext(loadBookById(view.getIntent().getStringExtra("id")))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(o -> bindBookDetail(o), o -> onNetworkError(o),
            () -> hideProgress()));
  }

  private Observable<BookDetail> fromDetail(final BookDetail detail){
    return mergeBookDetail(detail);
  }

  /**
   * Order matters here: bookDetail must be assigned before the two list loads, because
   * loadTagBooks and the removal steps read its id.
   */
  private void bindBookDetail(BookDetail bookDetail) {
    view.hideLoadingDialog();
    this.bookDetail = bookDetail;
    shelfPosition = CacheManager.getInstance().getCachedFileCount(view, bookDetail._id);
    final BookListsBean curBook = CollectionManager.getInstance().findBook(this.bookDetail._id);

    // Writes the resolved source fields back into the shelf entry so that the stored copy matches
    // what the screen shows.
    if (curBook != null) {
      curBook.setZssqBookSource(bookDetail.getZssqBookSource());
      curBook.setZssqBookId(bookDetail.getZssqBookId());
      curBook.sourceName = bookDetail.sourceName;
      curBook.type = bookDetail.type;
      curBook.defSource = bookDetail.defSource;
      curBook.defSourceName = bookDetail.defSourceName;
      CollectionManager.getInstance().updateBook(curBook);
    }

    view.bindBook(bookDetail,shelfPosition);
    loadCategoryBooks(bookDetail.author);
    loadTagBooks(bookDetail.cat);
  }

  final void onNetworkError(Throwable t) {
    // Shows the connectivity message only when offline, but always hides the dialog, so other
    // failures end silently.
    if (!NetworkUtils.isConnected(view.getBaseContext())) {
      view.showMessage("网络不可用，请检查网络");
    }
    hideProgress();
  }

  final void hideProgress() {
    view.hideLoadingDialog();
  }

  public void reload() {
    loadDetail();
  }

  /**
   * The comment and user ids are turned into strings; a success result is ignored and errors go to
   * showError.
   */
  public void sendComment(String platformType, CommentUser commentUser, int commentType) {
    //switch scheduler: switch to main schedule to refresh UI
    bookApi.postCommentAction(platformType, String.valueOf(commentType), commentUser.user_id + "", "0", commentUser.comment_id + "").observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(o -> onBaseFetched(o), o -> showError(o));
  }

  static void onBaseFetched(Base base) {
  }

  /**
   * API errors show their own message; other errors show text only when the device is offline.
   */
  final void showError(Throwable error) {
    view.hideLoadingDialog();
    if (error instanceof ApiException) {
      view.showMessage(error.getMessage());
    } else if (!NetworkUtils.isConnected(view)) {
      view.showMessage("网络不可用，请检查网络");
    }
  }

  void loadTagBooks(TagList.Tag mTag) {
    // Asks for books under the book's tag with the arguments shown and passes the current id, then
    // removes the current book before showing the result.
    addSubscription(bookApi.fetchFilteredBooksByTag(mTag, 0, 9, 0, getBook()._id)
        .flatMap(o -> removeCurrentBookObs(o))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(o -> showBookList(o), o -> onBooksError(o), () -> onBooksDone()));
  }

  // drops the book shown on this page from the list
  private Observable<BookList> removeCurrentBookObs(final BookList bookList){
    return Observable.create(new Observable.OnSubscribe<BookList>() {
      @Override public void call(Subscriber<? super BookList> subscriber) {
        if (bookList != null && bookList.books != null && bookList.books.size() > 0) {
          BookListsBean remainder = null;
          for (BookListsBean bean : bookList.books) {
            if (!TextUtils.isEmpty(bean._id) && bean._id.equals(bookDetail._id)) {
              remainder = bean;
              break;
            }
          }
          if (remainder != null) {
            bookList.books.remove(remainder);
          }
        }
        subscriber.onNext(bookList);
        subscriber.onCompleted();
      }
    });
  }

  private void showBookList(BookList bookList) {
    BookDetialActivity detialActivity = view;
    detialActivity.showSameTagBooks(bookList.books);
  }

  /**
   * Only when offline is the same-tag section cleared by passing null; the loading dialog is
   * hidden in every case.
   */
  private void onBooksError(Throwable error) {
    if (!NetworkUtils.isConnected(view.getBaseContext())) {
      view.showMessage("网络不可用，请检查网络");
      BookDetialActivity detialActivity = view;
      detialActivity.showSameTagBooks(null);
    }
    view.hideLoadingDialog();
  }

  static void onBooksDone() {
  }

  // drops the book shown on this page from the list
  private Observable<BookList> removeCurrentBook(final BookList bookList){
    return Observable.create(new Observable.OnSubscribe<BookList>() {
      @Override public void call(Subscriber<? super BookList> subscriber) {
        if (bookList != null && bookList.books != null && bookList.books.size() > 0) {
          BookListsBean remainder = null;
          for (BookListsBean bean : bookList.books) {
            if (!TextUtils.isEmpty(bean._id) && bean._id.equals(bookDetail._id)) {
              remainder = bean;
              break;
            }
          }
          if (remainder != null) {
            bookList.books.remove(remainder);
          }
        }
        subscriber.onNext(bookList);
        subscriber.onCompleted();
      }
    });
  }


  void loadCategoryBooks(String category) {
    // Called from bindBookDetail with the author, despite the parameter name; results go to the
    // same-author section.
    addSubscription(bookApi.fetchBookListPage(category, 0, 4)
        .flatMap(o -> removeCurrentBook(o))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(o -> showRecommendBooks(o), o -> onRecommendError(o), () -> onRecommendDone()));
  }

  private void showRecommendBooks(BookList bookList) {
    BookDetialActivity detialActivity = view;
    detialActivity.showSameAuthorBooks(bookList.books);
  }

  /**
   * Unlike onBooksError, this handler does not hide the loading dialog.
   */
  private void onRecommendError(Throwable error) {
    if (!NetworkUtils.isConnected(view.getBaseContext())) {
      view.showMessage("网络不可用，请检查网络");
      view.showSameAuthorBooks(null);
    }
  }

  static void onRecommendDone() {
  }

  public void loadTaskList() {
    addSubscription(bookApi.fetchNewTasks().observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(o -> findBookTask(o), o -> onTaskError(o)));
  }

  private void findBookTask(NewTaskList mTaskList) {
    // Takes only the first new-task entry whose task_id is "2", remembers it for onClaimed and
    // claims it. A list without it just hides the dialog.
    for (int i = 0; i < mTaskList.list.new_task.size(); i++) {
      NewTaskList.ListBean.DailyTaskBean bean = mTaskList.list.new_task.get(i);
      if (bean.task_id.equals("2")) {
        dailyTask = bean;
        submitTask(bean.task_type, bean.task_id);
        break;
      }
    }
    view.hideLoadingDialog();
  }

  private void onTaskError(Throwable error) {
    view.hideLoadingDialog();
    // API errors are silent here; the connectivity message appears only for other errors while
    // offline.
    if (!(error instanceof ApiException) && !NetworkUtils.isConnected(view)) {
      view.showMessage("网络不可用，请检查网络");
    }
  }

  public void submitTask(int task_type, String task_id) {
    // Each call makes its own TaskTimer and registers this presenter to receive onClaimed.
    new TaskTimer(bookApi, task_type).claimTask(task_type, task_id, this);
  }

  void openAuthorBooks() {
    if (bookDetail != null)
      BookLstActivity.startForAuthor(view, bookDetail.author);
  }

  void readBook() {
    if (bookDetail != null) {
      // Category name and id are sent as empty strings when the book has no category.
      view.trackClickEvent("clickDetailRead", "免费阅读", bookDetail._id, bookDetail.title,bookDetail.cat != null ? bookDetail.cat.name : "",bookDetail.cat != null ? bookDetail.cat._id : "","");
      ReadActivityNew.startFromDetail(view, bookDetail, view.getIntent().getStringExtra(PathConfig.modulesTypeKey),view.getIntent().getStringExtra(PathConfig.sourceKey));
    }
  }

  void openCatalogue() {
    if (bookDetail != null){
      view.trackClickEvent("clickDetailCatalogue", "目录", bookDetail._id, bookDetail.title,bookDetail.cat != null ? bookDetail.cat.name : "",bookDetail.cat != null ? bookDetail.cat._id : "","");
      BaiduStatLogger.logDetailCatalogClick(view,"详情页-目录");
      // openChapterList differs only by calling startWithLastPos with 1; both forward the same
      // intent extras.
      BookChapterActivity.start(view, bookDetail, view.getIntent().getStringExtra(PathConfig.modulesTypeKey),view.getIntent().getStringExtra(PathConfig.sourceKey),view.getIntent().getStringExtra(PathConfig.moduleKey),view.getIntent().getStringExtra(PathConfig.typeKey));
    }
  }

  void openChapterList() {
    if (bookDetail != null){
      view.trackClickEvent("clickDetailCatalogue", "目录", bookDetail._id, bookDetail.title,bookDetail.cat != null ? bookDetail.cat.name : "",bookDetail.cat != null ? bookDetail.cat._id : "","");
      BaiduStatLogger.logDetailCatalogClick(view,"详情页-目录");
      BookChapterActivity.startWithLastPos(view, bookDetail, 1, view.getIntent().getStringExtra(PathConfig.modulesTypeKey),view.getIntent().getStringExtra(PathConfig.sourceKey),view.getIntent().getStringExtra(PathConfig.moduleKey),view.getIntent().getStringExtra(PathConfig.typeKey));
    }
  }

  void openCategory() {
    // Because cat is checked here, the inner null checks always take the non-null branch.
    if (bookDetail != null && bookDetail.cat != null){
      view.trackClickEvent("clickDetailSameCategory", "同类小说", bookDetail._id, bookDetail.title,bookDetail.cat != null ? bookDetail.cat.name : "",bookDetail.cat != null ? bookDetail.cat._id : "","");
      view.trackClickEvent("clickDetailCategory", "书籍详情分类", bookDetail._id, bookDetail.title,bookDetail.cat != null ? bookDetail.cat.name : "",bookDetail.cat != null ? bookDetail.cat._id : "",bookDetail.cat != null ? bookDetail.cat.name : "");
      BookLstActivity.startForTag(view, bookDetail.cat);
    }
  }

  void toggleShelf() {
    if (bookDetail == null) return;
    // Toggles membership. The view's shelf state is updated after the collection changes, and the
    // click is tracked with the matching label.
    if (CollectionManager.getInstance().containsBook(bookDetail._id)) {
      CollectionManager.getInstance().removeBook(bookDetail._id);
      view.setBookShelfState(false);
      // Always non-null here, given the early return.
      if (getBook() != null) {
        view.trackClickEvent("clickDetailAddShelf", "取消加入", getBook()._id, getBook().title,getBook().cat != null ? getBook().cat.name : "",getBook().cat != null ? getBook().cat._id : "","");
      }
    } else {
      BookListsBean bean = bookDetail.buildBean();
      // The "addtaskbook" flag defaults to true, so only the first add on a device loads the task
      // list; the flag is then false, and both branches leave it false.
      if (SpHelper.getInstance().getBoolean("addtaskbook", true)) {
        loadTaskList();
        SpHelper.getInstance().putBoolean("addtaskbook", false);
      } else {
        SpHelper.getInstance().putBoolean("addtaskbook", false);
      }

      SpHelper.getInstance().putInt("addbookself", 1);
      CollectionManager.getInstance().addBook(bean);
      // Reports the added book's id through postAction; the result is ignored.
      reportBookView(bean._id);
      if (getBook() != null) {
        view.trackClickEvent("clickDetailAddShelf", "加入书架", getBook()._id, getBook().title, getBook().cat != null ? getBook().cat.name : "", getBook().cat != null ? getBook().cat._id : "","");
      }
      view.setBookShelfState(true);
    }
  }

  public void reportBookView(String action) {
    bookApi.postAction(action).observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(o -> onBaseSaved(o), o -> onReportError(o));
  }

  /**
   * Success results of these reports carry nothing the screen uses.
   */
  private static void onBaseSaved(Base base) {
  }

  private void onReportError(Throwable error) {
    view.hideLoadingDialog();
    if (error instanceof ApiException) {
      view.showMessage(error.getMessage());
    } else if (!NetworkUtils.isConnected(view)) {
      view.showMessage("网络不可用，请检查网络");
    }
  }

  public UMWeb getShareWeb() {
    // Built once and cached, so later title, intro or cover changes in the view are not reflected.
    if (shareWeb != null) {
      return shareWeb;
    }
    String url = "https://m.book.novel.example?active=app&id=" + view.getBookId();
    UMImage image = new UMImage(view, view.getCoverUrl());
    shareWeb = new UMWeb(url, view.getBookTitle(), view.getLongIntro(), image);
    return shareWeb;
  }

  public void reportShare(String scene) {
    bookApi.postReadAction(scene).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        .subscribe(o -> onBaseReported(o), o -> onShareError(o));
  }

  private static void onBaseReported(Base base) {
  }

  private void onShareError(Throwable error) {
    view.hideLoadingDialog();
    if (error instanceof ApiException) {
      view.showMessage(error.getMessage());
    } else if (!NetworkUtils.isConnected(view)) {
      view.showMessage("网络不可用，请检查网络");
    }
  }

  public void share(SHARE_MEDIA platform) {
    // Must run first: withMedia reads the shareWeb field directly, which is null before the first
    // build.
    getShareWeb();
    new ShareAction(view).withText(view.getLongIntro()).withMedia(shareWeb)
        .setPlatform(platform).setCallback(shareListener).share();
  }

  @Override
  public void onClaimed(MyTask.Task task, String task_id) {
    // The task argument is unused; the dialog appears only when findBookTask selected a daily
    // task.
    if (dailyTask != null) {
      view.showDailyTaskDialog(dailyTask, task_id);
    }
  }

  /**
   * Creates the chapter loader for the current book and starts loading; loadChapters needs this to
   * have run, since chapterLoader starts null.
   */
  public void prepareReader(){
    if(bookDetail != null){
      bookListBean = bookDetail.buildBean();
      if (bookListBean != null) {
        chapterLoader = new ChapterDataSource(bookApi, bookListBean);
        loadChapters();
      }
    }
  }

  public void loadChapters() {
    view.showLoadingDialog();

    addSubscription(chapterLoader.loadChapters()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        // switch to background schedule to load data
        .subscribe(o -> showChapters(o), o -> onChapterError(o),
            () -> hideChapterLoading()));
  }

  void showChapters(ChaptersInfo info) {
    // The list is read from the nested chapterInfo, and the dialog is hidden after queuing.
    downloadChapters(info.chapterInfo.chapters);
    view.hideLoadingDialog();
  }

  void onChapterError(Throwable error) {
    if(error instanceof  ApiException){
      // API errors surface their own message as a toast; any other error shows the network text
      // regardless of actual connectivity.
      view.showToast(((ApiException) error).getMsg());
    }else{
      view.showMessage("当前网络不可用");
    }

    view.hideLoadingDialog();
  }

  final void hideChapterLoading() {
    view.hideLoadingDialog();
  }

  private void downloadChapters(List<ChapterList.BookChapter> chapters) {
    // An empty list queues nothing and does not shelve the book. For 120 chapters, the book is
    // added to the shelf and one DownloadTask covers the whole list, with bounds 1 and 120.
    if (chapters.size() > 0) {
      // prepareReader sets this before loading, so a null here means no reader was prepared.
      if(bookListBean == null){
        return;
      }
      SpHelper.getInstance().putInt("addbookself", 1);
      CollectionManager.getInstance().addBook(bookListBean);
      DownloadBookService.addTask(
          new DownloadTask(bookListBean, chapters, chapters, 1, chapters.size()));
    }
  }
}
