/*
 * Drives the bookshelf edit screen: it loads the shelf from CollectionManager, adds unread and
 * cached status to each book, and tracks which books the user has marked. Each selection method
 * changes selectedBooks and then pushes it to the view. Deleting runs
 * CollectionManager.deleteBooks on an io thread; back on the main thread, the success path hides
 * the loading dialog, clears the selection and reloads the shelf. Loading runs on every onStart,
 * so the list is rebuilt whenever the screen comes back.
 */
package com.rendatra.novel.ui.bookshelf;

import com.rendatra.novel.ad.CacheManager;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.ui.dialog.ShelfClearDialog;
import com.rendatra.novel.ui.main.MainActivity;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter;
import com.x.service.api.BookApi;
import com.x.service.entity.BookListsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ShelfEditPresenter extends PullToRefreshRecyclerActivityPresenter<ShelfEditActivity> {

  List<BookListsBean> bookLists;
  HashMap<String,BookListsBean> bookMap=new HashMap<>();
  /**
   * Ids of bookLists joined with underscores; reset to empty at the start of each load.
   */
  String bookIds="";

  BookApi bookListsModel;
  ShelfClearDialog deleteDialog;
  /**
   * Matched by equals through List.contains and List.remove; a List keeps repeats, so a book added
   * twice stays selected after one deselectBook.
   */
  List<BookListsBean> selectedBooks = new ArrayList<>();

  ShelfEditPresenter(BookApi bookListsModel) {
    this.bookListsModel = bookListsModel;
  }

  @Override
  public void onStart() {
    super.onStart();
    loadBookLists();
  }
  @Override public void loadData() {

  }
  @Override
  public void detachView() {
    super.detachView();
  }
 public boolean isSelected(BookListsBean book) {
    return selectedBooks.contains(book);
  }

  public void selectBook(BookListsBean book) {
    selectedBooks.add(book);
   view.updateSelection(selectedBooks);

  }

  public void deselectBook(BookListsBean book) {
    selectedBooks.remove(book);
    view.updateSelection(selectedBooks);
  }

  public void clearSelection() {
    selectedBooks.clear();
    view.updateSelection(selectedBooks);
  }

  /**
   * Selects all only when nothing is selected; with even one book selected it clears everything.
   * Example: 5 books with 0 selected gives 5 selected, while 2 selected gives 0.
   */
  public void toggleSelectAll() {
    if (selectedBooks.isEmpty()) {
      if (bookLists != null && bookLists.size() > 0) {
        selectedBooks.addAll(bookLists);
      }
    } else {
      selectedBooks.clear();
    }
view.updateSelection(selectedBooks);
    view.setBooks(bookLists);
  }


  @Override
  public void loadMore(int page) {

  }

  public void showDeleteDialog() {
    if (deleteDialog == null) {
      deleteDialog = new ShelfClearDialog(view, "取消", "确定", "确认要删除3本书籍吗?");
    }
    deleteDialog.setListener(new ShelfClearDialog.ConfirmListener() {
      @Override
      public boolean onConfirm() {
        deleteSelectedBooks();
        return false;
      }

      @Override
      public boolean onCancel() {
        return false;
      }
    });
    // Count stays 0 when nothing is selected; the message is still updated, then
    // MainActivity.startRestore is launched and this screen finishes.
    int count = 0;
    if (selectedBooks != null && selectedBooks.size() > 0) {
      count = selectedBooks.size();
    }
    deleteDialog.updateTexts("取消", "确定", "\n确认要删除" + count + "本书籍吗?\n");
    if (count > 0) {
      deleteDialog.setMessage(null);
    } else {
      MainActivity.startRestore(view);
      view.finish();
    }
  }

  /**
   * The work emits one empty string and completes. subscribeOn moves deleteBooks to an io thread,
   * observeOn brings the callbacks to the main thread, and DeleteSuccessAction forwards the value
   * to onDeleteSuccess. With an empty selection nothing happens.
   */
  public void deleteSelectedBooks() {
    if (selectedBooks.size() > 0) {
      view.showLoadingDialog();
      addSubscription(Observable
          .create(new Observable.OnSubscribe<String>() {
            @Override public void call(Subscriber<? super String> k) {
              CollectionManager.getInstance().deleteBooks(selectedBooks, true);
              k.onNext("");
              k.onCompleted();
            }
          })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(DeleteSuccessAction.create(this), ShelfThrowableConsumer.of(this),
              ShelfLoadAction.of(this))
      );
    }
  }

  void onDeleteSuccess(String result) {
    hideProgress();
    clearSelection();
    loadBookLists();
  }

  void onDeleteError(Throwable throwable) {
    hideProgress();
  }


  /**
   * Ids are joined with '_' and no trailing separator: ids a, b, c give "a_b_c". setBooks is
   * called even when the list is null or empty.
   */
  void loadBookLists() {
    bookLists=CollectionManager.getInstance().getSortedCollection();
    bookIds = "";

    if (bookLists != null && bookLists.size() > 0) {
      for (int i = 0; i<bookLists.size() ; i++) {
        if (i != bookLists.size() - 1) {
          bookIds += bookLists.get(i)._id + "_";
        }else {
          bookIds += bookLists.get(i)._id  ;
        }
        // 填充书籍未读章节数
        fillBookInfo(bookLists.get(i));
      }
    }
    view.setBooks(bookLists);
  }

  final void hideProgress(){
    view.hideLoadingDialog();
  }
  /**
   * unreadCont is chaptersCount minus the first value of the stored read position: 120 chapters
   * read to position 30 gives 90. haveSave is true only when at least one cached file exists for
   * the book id.
   */
  void fillBookInfo(BookListsBean book) {
    // 初始化未读章节数
    int[] readProgress = ReadSettings.getInstance().getReadPosition(book._id);
    book.unreadCont = book.chaptersCount - readProgress[0];
    // 初始化是否缓存
    if (CacheManager.getInstance().getCachedFileCount(view, book._id) > 0) {
      book.haveSave = true;
    } else {
      book.haveSave = false;
    }
  }

}
