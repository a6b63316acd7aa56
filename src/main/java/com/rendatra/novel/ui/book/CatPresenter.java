/*
 * Presenter for a category screen: it reads a tag or a category id from the activity's intent,
 * fetches the tag list when only an id is given, resolves that id to a major or minor tag, then
 * fetches books for the selected tag in pages of 20. Requests run on the io scheduler and report
 * back on the main thread through the Cat*Action callbacks, which route to showBooks, onTagsLoaded
 * and the error and completion handlers. selectedTag is the state all these steps share; while it
 * is null, book loading only resets the refresh and loading indicators.
 */
package com.rendatra.novel.ui.book;

import android.text.TextUtils;

import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.SpHelper;
import com.x.service.api.BookApi;
import com.x.service.entity.BookList;
import com.x.service.entity.TagList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class CatPresenter extends com.x.mvp.base.recycler.PullToRefreshRecyclerActivityPresenter<CatActivity> {
  BookApi dataManager;

  TagList allTags;

  /**
   * Tag whose books are fetched; null until set from the intent or resolved by onTagsLoaded.
   */
  TagList.Tag selectedTag;

  /**
   * Major tag whose page is shown; equals selectedTag unless a minor tag was matched.
   */
  TagList.Tag parentTag;

  String catId;

  /**
   * page and pageSize are passed through to fetchBooksByTag; each setter reloads from offset 0.
   */
  int page = 0;

  int pageSize = 1;

  CatPresenter(BookApi dataManager) {
    this.dataManager = dataManager;
  }

  @Override
  public void loadData() {
    readIntent();
  }

  public void readIntent() {
    selectedTag = (TagList.Tag) this.view.getIntent().getSerializableExtra("tag");
    parentTag = selectedTag;
    catId = this.view.getIntent().getStringExtra("id");
    // At most one branch acts: a tag from the intent loads books at once when load-more is off,
    // and an id without a tag loads the tag list first.
    if (!this.view.isLoadMoreEnabled() && selectedTag != null) {
      view.showLoadingDialog();
      loadBooks(0);
    } else {
      if (catId != null && selectedTag == null) {
        loadTags();
      }
    }
  }

  public void setPage(int page) {
    this.page = page;
    loadBooks(0);
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
    loadBooks(0);
  }

  /**
   * Does nothing until a tag has been selected, and nothing when a tag with the same id is picked
   * again.
   */
  public void selectTag(TagList.Tag tag) {
    if (selectedTag != null) {
      if (!TextUtils.equals(selectedTag._id, tag._id)) {
        selectedTag = tag;
        view.showLoadingDialog();
        loadBooks(0);
      }
    }
  }

  public boolean isSelected(TagList.Tag tag) {
    return selectedTag != null && tag._id.equals(selectedTag._id);
  }

  public void reload() {
    loadBooks(0);
  }

  @Override
  public void loadMore(int start) {
    loadBooks(start);
  }

  void loadBooks(int start) {
    if (this.selectedTag == null) {
      if (!NetworkUtils.isNetworkAvailable(this.view.getBaseContext())) {
        view.showMessage("网络不可用，请检查网络");
      }

      view.autoRefresh();
      view.hideLoadingDialog();
    } else {
      // The fetch runs on the io scheduler and results arrive on the main thread; the page size of
      // 20 must match the full-page check in showBooks, and start travels with the callback so
      // showBooks can tell a first page from a later one.
      addSubscription(
        this.dataManager.fetchBooksByTag(selectedTag, start, 20, page, pageSize)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(CatBookListAction.create(this, start), CatErrorAction.create(this),
            CatBooksCompleteAction.create(this)));
    }
  }

  final void showBooks(int start, BookList list) {
    // Example: 20 books at start 0 replace the list and keep load-more on; 7 books at start 40 are
    // appended and turn it off.
    if (list != null && list.books != null && list.books.size() > 0) {
      // A full page of 20 means more results may follow.
      if (list.books.size() == 20) {
        loadMoreEnabled = true;
      } else {
        loadMoreEnabled = false;
      }

      if (start == 0) {
        this.view.showBooks(list.books);
      } else {
        this.view.appendBooks(list.books);
      }
    } else {
      // An empty or null result ends paging; the empty view is shown only for the first page, so
      // earlier pages stay visible.
      loadMoreEnabled = false;
      if (start == 0) {
        this.view.showEmpty();
      }

      this.view.hideMoreProgress();
    }

    // Both the data and the empty paths end by resetting the refresh and loading indicators.
    view.autoRefresh();
    view.hideLoadingDialog();
  }

  void onBooksError(Throwable throwable) {
    if (!NetworkUtils.isNetworkAvailable(this.view.getBaseContext())) {
      view.showMessage("网络不可用，请检查网络");
    }

    view.autoRefresh();
    view.hideLoadingDialog();
  }

  final void onBooksComplete() {
    view.autoRefresh();
    view.hideLoadingDialog();
  }

  void loadTags() {
    // Defaults to 1 when unset. Example: SEX stored as 2 with no "sex" or "publish" extra sends
    // "female"; any value outside 1 to 3 sends "male".
    int sexValue = SpHelper.getInstance().getInt("SEX", 1);
    String sex;
    switch (sexValue) {
      case 1:
        sex = "male";
        break;
      case 2:
        sex = "female";
        break;
      case 3:
        sex = "press";
        break;
      default:
        sex = "male";
        break;
    }

    // An intent "sex" extra overrides the preference, and "publish" is used only when "sex" is
    // absent.
    if (this.view.getIntent().getStringExtra("sex") != null) {
      sex = this.view.getIntent().getStringExtra("sex");
    } else if (this.view.getIntent().getStringExtra("publish") != null) {
      sex = this.view.getIntent().getStringExtra("publish");
    }

    addSubscription(this.dataManager.fetchTagList(sex).observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(CatTagListAction.create(this), CatTagErrorAction.create(this),
        CatTagCompleteAction.create(this)));
  }

  void onTagsLoaded(TagList tagList) {
    if (tagList.ok) {
      String tagId = view.getIntent().getStringExtra("id");
      allTags = tagList;
      // A major tag whose id equals the intent id becomes both selected and parent tag and sets
      // the title and tag page.
      for (TagList.Tag tag : tagList.major) {
        if (tag._id.equals(tagId)) {
          selectedTag = tag;
          parentTag = tag;
          this.view.setAppBarTitle(tag.name);
          this.view.showTagPage(tag);
        }
      }

      // A minor tag match then overrides any major match, with its enclosing major tag as parent;
      // break leaves only the inner loop, so later major tags are still scanned.
      for (TagList.Tag tag : tagList.major) {
        if (!tag.minors.isEmpty()) {
          for (TagList.Tag subTag : tag.minors) {
            if (subTag._id.equals(tagId)) {
              selectedTag = subTag;
              parentTag = tag;
              this.view.setAppBarTitle(tag.name);
              this.view.showTagPage(tag);
              this.view.tagAdapter.notifyDataSetChanged();
              this.view.allCat.setChecked(false);
              break;
            }
          }
        }
      }
    }
    // Runs even when tagList.ok is false; selectedTag then stays null and loadBooks only resets
    // the indicators.
    loadBooks(0);
    this.view.hideLoadingDialog();
    this.view.autoRefresh();
  }

  void onTagsError(Throwable throwable) {
    if (!NetworkUtils.isNetworkAvailable(this.view.getBaseContext())) {
      view.showMessage("网络不可用，请检查网络");
    }

    this.view.hideLoadingDialog();
    this.view.autoRefresh();
  }

  final void onTagsComplete() {
    this.view.hideLoadingDialog();
    this.view.autoRefresh();
  }
}
