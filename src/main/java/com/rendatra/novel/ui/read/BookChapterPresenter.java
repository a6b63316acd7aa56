/*
 * Presenter for the chapter list screen. restoreState reads the book from the launching intent and
 * starts one load, either from the network or through ChapterDataSource. Both loads show the
 * loading dialog, run the request on the io scheduler and deliver results on the Android main
 * thread. Success and error are routed back to methods here through small action classes, and each
 * subscription is registered with addSubscription. Picking a chapter calls gotoRead, which opens
 * the reader at that index.
 */
package com.rendatra.novel.ui.read;

import android.os.Bundle;

import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChaptersInfo;

import logging.core.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookChapterPresenter extends BasePresenter<BookChapterActivity> {
  public BookListsBean book;
  ChapterDataSource chapterHelper;
  BookApi bookService;

  BookChapterPresenter(BookApi bookService) {
    this.bookService = bookService;
  }

  @Override
  public void restoreState(Bundle savedInstanceState) {
    super.restoreState(savedInstanceState);
    // If the extra is missing, book stays null and nothing is loaded. Both load methods
    // dereference book and chapterHelper, so they need this step to have set them.
    book = (BookListsBean) view.getIntent().getSerializableExtra("INTENT_BOOKID");
    if(book != null){
      chapterHelper = new ChapterDataSource(bookService,book);
      // Type 9 or above is fetched by _id from BookApi. Lower types go through
      // chapterHelper.loadChapters.
      if(book.type>=9){
        loadChapterList();
      }else{
        loadLocalChapterList();
      }
    }
  }
  public void loadChapterList() {
    view.showLoadingDialog();
    addSubscription(
      bookService.fetchChaptersByBookId(book._id).observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(ChapterLoadSuccessAction.create(this), ChapterLoadErrorAction.create(this),
          ReadPresenterRunAction.create(this))
    );
  }

  void showChapterListFromNetwork(ChaptersInfo chaptersInfo) {
    this.view.showChapters(chaptersInfo.chapterInfo.chapters);
    view.hideLoadingDialog();
  }

  /**
   * An ApiException's own message is shown as a toast, and any other failure shows a fixed message
   * through showMessage. The dialog is hidden either way.
   */
  void showNetworkError(Throwable throwable) {
    if ((throwable instanceof ApiException)) {
      view.showToast(((ApiException)throwable).getMsg());
    } else {
      view.showMessage("当前网络不可用");
    }
    view.hideLoadingDialog();
  }

  final void hideProgressAfterSuccess()
  {
    this.view.hideLoadingDialog();
  }

  public void loadLocalChapterList() {
    view.showLoadingDialog();
    addSubscription(
      chapterHelper.loadChapters().observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(ReadChaptersLoadedAction.create(this), ReadChaptersErrorAction.create(this),
          ReadPresenterReloadAction.create(this))
    );
  }

  void showChapterListFromLocal(ChaptersInfo chaptersInfo) {
    this.view.showChapters(chaptersInfo.chapterInfo.chapters);
    view.hideLoadingDialog();
  }

  void showLocalError(Throwable throwable) {
    if ((throwable instanceof ApiException)) {
      view.showToast(((ApiException)throwable).getMsg());
    } else {
      view.showMessage("当前网络不可用");
    }
    view.hideLoadingDialog();
  }

  final void hideProgressAfterError() {
    view.hideLoadingDialog();
  }

  void gotoRead(int i){
    Logger.debug("ReadActivity gotoRead");
    ReadActivityNew.startFromChapter(view,book,i);
  }
}
