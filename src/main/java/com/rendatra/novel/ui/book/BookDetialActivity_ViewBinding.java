/*
 * Looks up the views of a book detail screen and stores them in fields of the target activity.
 * Taps on twelve of these views are routed to the activity's charpterInfo method. Every lookup is
 * a required one, so building the binding fails when an id is missing or points to a view of the
 * wrong type. The clickable views are also kept in private fields so that unbind can remove their
 * handlers. unbind clears every bound field and can succeed only once.
 */
package com.rendatra.novel.ui.book;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;
import com.rendatra.novel.utils.CollapsedTextView;
import com.rendatra.novel.utils.FlowLayout;

public class BookDetialActivity_ViewBinding<T extends BookDetialActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each private View field keeps one view that has a click handler, so unbind can still detach it
   * after the matching target field has been cleared.
   */
  private View tagView;

  private View authorView;

  private View lastUpdateView;

  private View sameTagMoreView;

  private View rlSharedView;

  private View rlBackView;

  private View charpterView;

  private View sameAuthorMoreView;

  private View rlBookShelfView;

  private View rlReadView;

  private View rlBookDownloadView;

  private View rlCommentView;

  /**
   * Binds in a fixed order. The quoted descriptions only appear in the error raised when a
   * required view is missing or has the wrong type.
   */
  public BookDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBgBookDetail = Utils.findRequiredViewAsType(source, R.id.ivBgBookDetail, "field 'ivBgBookDetail'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The field name differs from the id here (bookDownload goes into download), so renaming
    // either side must keep this pairing.
    target.download = Utils.findRequiredViewAsType(source, R.id.bookDownload, "field 'download'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    View tag;
    // Found as a plain View first, so that one object can be cast into target.tag and also receive
    // a click handler.
    tag = Utils.findRequiredView(source, R.id.tag, "field 'tag' and method 'charpterInfo'");
    target.tag = Utils.castView(tag, R.id.tag, "field 'tag'", TextView.class);
    tagView = tag;
    // A debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches charpterInfo only once.
    tag.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler in this class calls charpterInfo with the tapped view, so charpterInfo has
        // to tell the sources apart from the view it receives.
        target.charpterInfo(v);
      }
    });
    View author;
    author = Utils.findRequiredView(source, R.id.author, "field 'author' and method 'charpterInfo'");
    target.author = Utils.castView(author, R.id.author, "field 'author'", TextView.class);
    authorView = author;
    author.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charpterInfo(v);
      }
    });
    target.updateInfo = Utils.findRequiredViewAsType(source, R.id.update_info, "field 'updateInfo'", TextView.class);
    View lastUpdate;
    lastUpdate = Utils.findRequiredView(source, R.id.last_update, "field 'lastUpdate' and method 'charpterInfo'");
    target.lastUpdate = Utils.castView(lastUpdate, R.id.last_update, "field 'lastUpdate'", TextView.class);
    lastUpdateView = lastUpdate;
    lastUpdate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charpterInfo(v);
      }
    });
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", CollapsedTextView.class);
    target.tvMoreComment = Utils.findRequiredViewAsType(source, R.id.tvMoreComment, "field 'tvMoreComment'", TextView.class);
    // sameAuthor and sameTag are bound as plain View, so no type is checked for them.
    target.sameAuthor = Utils.findRequiredView(source, R.id.same_author, "field 'sameAuthor'");
    target.sameTag = Utils.findRequiredView(source, R.id.same_tag, "field 'sameTag'");
    target.vgtags = Utils.findRequiredViewAsType(source, R.id.vg_tags, "field 'vgtags'", ViewGroup.class);
    // The id detail_rv_cats feeds the same-tag list, while detail_rv_author_books feeds the
    // same-author list.
    target.rvSameTagBooks = Utils.findRequiredViewAsType(source, R.id.detail_rv_cats, "field 'rvSameTagBooks'", RecyclerView.class);
    target.rvSameAuthorBooks = Utils.findRequiredViewAsType(source, R.id.detail_rv_author_books, "field 'rvSameAuthorBooks'", RecyclerView.class);
    View sameTagMore;
    sameTagMore = Utils.findRequiredView(source, R.id.same_tag_more, "field 'sameTagMore' and method 'charpterInfo'");
    target.sameTagMore = Utils.castView(sameTagMore, R.id.same_tag_more, "field 'sameTagMore'", TextView.class);
    sameTagMoreView = sameTagMore;
    sameTagMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charpterInfo(v);
      }
    });
    target.bookShelf = Utils.findRequiredViewAsType(source, R.id.book_shelf, "field 'bookShelf'", TextView.class);
    // Bound as plain View, with no type check, like sameAuthor and sameTag.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.flImage = Utils.findRequiredViewAsType(source, R.id.flImage, "field 'flImage'", FrameLayout.class);
    target.llBookdes = Utils.findRequiredViewAsType(source, R.id.llBookdes, "field 'llBookdes'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
    // The id is rlHeadView but the field is rlTopView; both sides must change together.
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rlHeadView, "field 'rlTopView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.flClass = Utils.findRequiredViewAsType(source, R.id.flClass, "field 'flClass'", FlowLayout.class);
    target.flTopView = Utils.findRequiredViewAsType(source, R.id.flTopView, "field 'flTopView'", FrameLayout.class);
    View rlShared;
    // rlShared and rlBack are bound both as typed fields and as click sources, like tag and author
    // above.
    rlShared = Utils.findRequiredView(source, R.id.rlShared, "field 'rlShared' and method 'charpterInfo'");
    target.rlShared = Utils.castView(rlShared, R.id.rlShared, "field 'rlShared'", RelativeLayout.class);
    rlSharedView = rlShared;
    rlShared.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charpterInfo(v);
      }
    });
    View rlBack;
    rlBack = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'charpterInfo'");
    target.rlBack = Utils.castView(rlBack, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = rlBack;
    rlBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charpterInfo(v);
      }
    });
    target.rlWholeView = Utils.findRequiredViewAsType(source, R.id.rlWholeView, "field 'rlWholeView'", RelativeLayout.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.tv_catalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tv_catalog'", TextView.class);
    target.tv_morebook = Utils.findRequiredViewAsType(source, R.id.tv_morebook, "field 'tv_morebook'", TextView.class);
    target.tv_same_author = Utils.findRequiredViewAsType(source, R.id.tv_same_author, "field 'tv_same_author'", TextView.class);
    View charpter;
    // From here on, views are bound only for their click handler. target gets no field for them,
    // and only the private fields below refer to them.
    charpter = Utils.findRequiredView(source, R.id.charpter, "method 'charpterInfo'");
    charpterView = charpter;
    charpter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charpterInfo(v);
      }
    });
    View sameAuthorMore;
    sameAuthorMore = Utils.findRequiredView(source, R.id.same_author_more, "method 'charpterInfo'");
    sameAuthorMoreView = sameAuthorMore;
    sameAuthorMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charpterInfo(v);
      }
    });
    View rlBookShelf;
    rlBookShelf = Utils.findRequiredView(source, R.id.rlBookShelf, "method 'charpterInfo'");
    rlBookShelfView = rlBookShelf;
    rlBookShelf.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charpterInfo(v);
      }
    });
    View rlRead;
    rlRead = Utils.findRequiredView(source, R.id.rlRead, "method 'charpterInfo'");
    rlReadView = rlRead;
    rlRead.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charpterInfo(v);
      }
    });
    View rlBookDownload;
    rlBookDownload = Utils.findRequiredView(source, R.id.rlBookDownload, "method 'charpterInfo'");
    rlBookDownloadView = rlBookDownload;
    rlBookDownload.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charpterInfo(v);
      }
    });
    View rlComment;
    rlComment = Utils.findRequiredView(source, R.id.rlComment, "method 'charpterInfo'");
    rlCommentView = rlComment;
    rlComment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charpterInfo(v);
      }
    });
  }

  /**
   * Must run at most once. The target's view fields are nulled first, then each clickable view
   * loses its handler, and finally target is dropped.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field bound in the constructor lets the views be collected even while the
    // activity object is still referenced.
    target.ivBgBookDetail = null;
    target.icon = null;
    target.download = null;
    target.title = null;
    target.source = null;
    target.tag = null;
    target.author = null;
    target.updateInfo = null;
    target.lastUpdate = null;
    target.intro = null;
    target.tvMoreComment = null;
    target.sameAuthor = null;
    target.sameTag = null;
    target.vgtags = null;
    target.rvSameTagBooks = null;
    target.rvSameAuthorBooks = null;
    target.sameTagMore = null;
    target.bookShelf = null;
    target.fake_status_bar = null;
    target.flImage = null;
    target.llBookdes = null;
    target.tvNum = null;
    target.tvBookName = null;
    target.rlTopView = null;
    target.scrollView = null;
    target.flClass = null;
    target.flTopView = null;
    target.rlShared = null;
    target.rlBack = null;
    target.rlWholeView = null;
    target.tvMenu = null;
    target.tv_catalog = null;
    target.tv_morebook = null;
    target.tv_same_author = null;

    // Removing each handler means these views no longer hold a listener that refers to target.
    tagView.setOnClickListener(null);
    tagView = null;
    authorView.setOnClickListener(null);
    authorView = null;
    lastUpdateView.setOnClickListener(null);
    lastUpdateView = null;
    sameTagMoreView.setOnClickListener(null);
    sameTagMoreView = null;
    rlSharedView.setOnClickListener(null);
    rlSharedView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    charpterView.setOnClickListener(null);
    charpterView = null;
    sameAuthorMoreView.setOnClickListener(null);
    sameAuthorMoreView = null;
    rlBookShelfView.setOnClickListener(null);
    rlBookShelfView = null;
    rlReadView.setOnClickListener(null);
    rlReadView = null;
    rlBookDownloadView.setOnClickListener(null);
    rlBookDownloadView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;

    // Cleared last; the null value marks this binding as used up for the check at the top.
    this.target = null;
  }
}
