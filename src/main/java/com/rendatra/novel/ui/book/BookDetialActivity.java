/*
 * Shows a book's detail page: a cover with a blurred backdrop, metadata, shelf and cache state, a
 * comment badge and two lists of related books. Most click handlers log tracking events before
 * handing off to the presenter or starting other activities. The injected presenter loads the data
 * and calls back into bindBook, showSameTagBooks and showSameAuthorBooks, and the handlers read
 * presenter.getBook() for tracking fields. Likes on comments are buffered in pendingCommentCount
 * and commentUser. They are flushed to the presenter when the user leaves for another screen,
 * likes a different comment, or the activity is destroyed. The activity registers with an event
 * bus in onCreate for download and comment-submitted events and unregisters in onDestroy.
 */
package com.rendatra.novel.ui.book;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.PathConfig;
import com.rendatra.novel.R;
import com.rendatra.novel.ad.CollectionManager;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.download.DownloadInfo;
import com.rendatra.novel.download.DownloadRange;
import com.rendatra.novel.read.utils.ReadTrackingHelper;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.comment.CommentDetailsActivity;
import com.rendatra.novel.ui.dialog.CommitDialog;
import com.rendatra.novel.ui.dialog.DailyRewardPopup;
import com.rendatra.novel.ui.dialog.FabulousDialog;
import com.rendatra.novel.ui.download.DownloadActivity;
import com.rendatra.novel.ui.topic.BookFriendCommentActivity;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.rendatra.novel.ui.topic.TopicSquareActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.BlurTransformation;
import com.rendatra.novel.utils.CollapsedTextView;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FlowLayout;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.ShareClickListener;
import com.rendatra.novel.utils.SharePopup;
import com.rendatra.novel.utils.SpHelper;
import com.rendatra.novel.utils.TextViewUtils;
import com.github.tj.ParamAttr;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.ColorPair;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.widget.glide.CornerTransform2;
import com.x.service.entity.BookDetail;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.CommentUser;
import com.x.service.entity.Conversion;
import com.x.service.entity.user.NewTaskList;

import java.util.List;

/**
 * The comment list reports likes through onItemLike and asks isLoggedIn via
 * CommentAdapter.ItemListener.
 */
public class BookDetialActivity extends ActivityView<BookDetailPresenter> implements CommentAdapter.ItemListener {

    @BindView(R.id.ivBgBookDetail)
    ImageView ivBgBookDetail;
    @BindView(R.id.sv)
    NestedScrollView scrollView;
    @BindView(R.id.flImage)
    FrameLayout flImage;
    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.flTopView)
    FrameLayout flTopView;
    @BindView(R.id.rlTopView)
    RelativeLayout rlTopView;
    @BindView(R.id.tvBookName)
    TextView tvBookName;
    @BindView(R.id.vgtags)
    ViewGroup vgtags;
    @BindView(R.id.flClass)
    FlowLayout flClass;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.update_info)
    TextView updateInfo;
    @BindView(R.id.tv_catalog)
    TextView tv_catalog;
    @BindView(R.id.tv_morebook)
    TextView tv_morebook;
    @BindView(R.id.intro)
    CollapsedTextView intro;
    @BindView(R.id.rv_same_tag_books)
    RecyclerView rvSameTagBooks;
    @BindView(R.id.same_tag_more)
    TextView sameTagMore;
    @BindView(R.id.rv_same_author_books)
    RecyclerView rvSameAuthorBooks;
    @BindView(R.id.same_author_more)
    TextView tv_same_author;
    @BindView(R.id.same_tag)
    View sameTag;
    @BindView(R.id.same_author)
    View sameAuthor;
    @BindView(R.id.last_update)
    TextView lastUpdate;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.bookShelf)
    TextView bookShelf;
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.llBookdes)
    LinearLayout llBookdes;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.rlShared)
    RelativeLayout rlShared;
    @BindView(R.id.rlWholeView)
    RelativeLayout rlWholeView;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvMoreComment)
    TextView tvMoreComment;
    ColorPair highlightColors = new ColorPair("#e1544d", "#a1a1a1");
    ColorPair dimColors = new ColorPair("#a1a1a1", "#e1544d");
    private String coverUrl;
    private String bookTitle;
    private String longIntro;
    private String bookId;

    /**
     * Set true only between onResume and onPause; eDownloadMessage reads it so download prompts
     * appear only while this screen is in front.
     */
    private boolean resumed;

    FabulousDialog commentDialog = null;
    /**
     * Starts at 1 and stays one more than the taps buffered for commentUser: after three taps it
     * is 4, and a flush sends 3 and resets it to 1.
     */
    int pendingCommentCount = 1;// 待提交的点赞次数
    CommentUser commentUser = null;
    /**
     * String form of the buffered comment's comment_id; onItemLike compares it to detect a tap on
     * a different comment.
     */
    String commentUserId = "";
    Conversion topic;
    /**
     * Routes adapter item clicks to onCommentItemClick, which flushes buffered likes before
     * opening the comment.
     */
    BaseRecyclerAdapter.OnItemClickCallback adapterHelper = (view, item, position) -> onCommentItemClick(view, item, position);


    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public synchronized void eDownloadMessage(DownloadRange message) {

    }


    /**
     * One handler serves every listed view id. Most branches send a tracking event only when the
     * presenter has a book loaded, then delegate to the presenter or start another activity.
     */
    @OnClick({R.id.rlBack, R.id.rlShared, R.id.rlComment, R.id.author, R.id.tag, R.id.rlBookShelf, R.id.rlBookDownload, R.id.charpter, R.id.error, R.id.last_update, R.id.same_tag_more, R.id.same_author_more, R.id.rlRead, R.id.tvSeeComment, R.id.tvConvTitle, R.id.rlTopicContent})
    void charpterInfo(View v) {

        switch (v.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlComment://更多书友评论
                if (presenter.getBook() != null) {
                    // Category name and id fall back to empty strings when the book has no
                    // category; the last argument fills both open name and comment id in
                    // trackClickEvent.
                    trackClickEvent("clickDetailCommentMore", "更多精彩评论", presenter.getBook()._id, presenter.getBook().title, presenter.getBook().cat != null ? presenter.getBook().cat.name : "", presenter.getBook().cat != null ? presenter.getBook().cat._id : "", "0");
                }
                BaiduStatLogger.logDetailCommentClick(this, "详情页-更多书友评论");
                // Buffered likes are sent before leaving for the comment list, by the same rule as
                // submitPendingComment but without its pause.
                if (commentUser != null) {
                    if (pendingCommentCount > 1) {
                        presenter.sendComment(getBookId(), commentUser, --pendingCommentCount);
                        pendingCommentCount = 1;
                    }
                }
                BookCommentListActivity.start(this, getBookId());
                break;
            case R.id.rlShared://分享
                showShareDialog();
                if (presenter.getBook() != null) {
                    trackClickEvent("clickDetailShare", "书籍详情分享", presenter.getBook()._id, presenter.getBook().title, presenter.getBook().cat != null ? presenter.getBook().cat.name : "", presenter.getBook().cat != null ? presenter.getBook().cat._id : "", "0");
                }
                BaiduStatLogger.logDetailShareClick(this, "分享");
                break;
            case R.id.author:
                BaiduStatLogger.logBookListviewClick(this, "书籍详情作者");
                if (presenter.getBook() != null) {
                    trackClickEvent("clickDetailAuthor", "书籍详情作者", presenter.getBook()._id, presenter.getBook().title, presenter.getBook().cat != null ? presenter.getBook().cat.name : "", presenter.getBook().cat != null ? presenter.getBook().cat._id : "", "");
                }
                presenter.openAuthorBooks();
                break;
            case R.id.tag:
                BaiduStatLogger.logBookListviewClick(this, "书籍详情分类");
                presenter.openCategory();
                break;
            case R.id.rlBookShelf:
                presenter.toggleShelf();
                break;
            case R.id.rlBookDownload:
                //缓存全本
                if (presenter.getBook() != null) {
                    // Both the reader preparation and its tracking event are skipped while no book
                    // is loaded.
                    presenter.prepareReader();
                    trackClickEvent("clickDetailDownload", "缓存全本", presenter.getBook()._id, presenter.getBook().title, presenter.getBook().cat != null ? presenter.getBook().cat.name : "", presenter.getBook().cat != null ? presenter.getBook().cat._id : "", "");
                }
                break;
            case R.id.charpter:
                presenter.openCatalogue();
                break;
            case R.id.last_update:
                presenter.openChapterList();
                break;
            case R.id.same_tag_more:
                BaiduStatLogger.logBookListviewClick(this, "书籍详情同类小说更多");
                presenter.openCategory();
                break;
            case R.id.same_author_more:
                BaiduStatLogger.logBookListviewClick(this, "书籍详情作者其他作品");
                if (presenter.getBook() != null) {
                    trackClickEvent("clcikDetailAuthorCategory", "作者其他作品", presenter.getBook()._id, presenter.getBook().title, presenter.getBook().cat != null ? presenter.getBook().cat.name : "", presenter.getBook().cat != null ? presenter.getBook().cat._id : "", "");
                }
                presenter.openAuthorBooks();
                break;
            case R.id.rlRead:
                // Buffered likes are sent, with the 500 ms pause, before the reader is opened.
                submitPendingComment();
                presenter.readBook();
                break;
            case R.id.tvSeeComment:
                if (presenter.getBook() != null) {
                    trackClickEvent("clickDetailComment", "看看大家都在评论什么", presenter.getBook()._id, presenter.getBook().title, presenter.getBook().cat != null ? presenter.getBook().cat.name : "", presenter.getBook().cat != null ? presenter.getBook().cat._id : "", "0");
                }
                BaiduStatLogger.logDetailCommentClick(this, "详情页-大家在评论评论什么");
                startActivity(new Intent(BookDetialActivity.this, BookFriendCommentActivity.class));
                break;

            case R.id.tvConvTitle:
                BaiduStatLogger.logDetailTopicClick(this, "详情页-话题广场");
                startActivity(new Intent(BookDetialActivity.this, TopicSquareActivity.class));
                break;
            case R.id.rlTopicContent:
                try {
                    // A null topic or a topic_id of 0 leaves the click without effect; otherwise
                    // the id is passed as a string extra together with the title.
                    if (topic != null && topic.topic_id != 0) {
                        BaiduStatLogger.logDetailTopicClick(this, "详情页-话题详情");
                        startActivity(new Intent(BookDetialActivity.this, TopicDetailsActivity.class)
                                .putExtra("topicid", topic.topic_id + "")
                                .putExtra("title", topic.title));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void showDailyTaskDialog(NewTaskList.ListBean.DailyTaskBean gift, String url2) {
        // The popup is constructed here and no reference to it is kept.
        new DailyRewardPopup(this, gift, url2);
    }

    class BookCityChoiceFavouriteHolder extends BaseViewHolder {
        @BindView(R.id.icon)
        ImageView iv_icon;

        @BindView(R.id.title)
        TextView tv_title;

        @BindView(R.id.author)
        TextView tv_author;

        public BookCityChoiceFavouriteHolder(View view) {
            super(view);
        }

        public void bindBook(BookListsBean book) {}

        @Override
        public void bindData(Object item) {
            bindBook((BookListsBean) item);
        }

        @Override
        public void onBind(Object item, int position) {
            bindWithPosition((BookListsBean) item, position);
        }

        public void bindWithPosition(BookListsBean item, int position) {
            // Loads the cover with rounded corners in RGB_565, shows the title, hides the author
            // line and makes the whole row open that book.
            Glide.with(iv_icon.getContext()).load(item.cover).apply(new RequestOptions().dontAnimate().format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(iv_icon.getContext(), 4)))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(iv_icon);
            tv_title.setText(item.title);
            tv_author.setVisibility(View.GONE);
            itemView.setOnClickListener(view -> onItemClick(item, view));
        }

        void onItemClick(BookListsBean book, View view) {
            // Clicks are ignored while isPaused() is true; the event carries the tapped book's ids
            // and category, not the current book's.
            if (!isPaused()) {
                if (presenter.getBook() != null) {
                    trackClickEvent("clickDetailSameCategoryBook", "同类小说点击", book._id, book.title, book.cat.name, book.cat._id, "");
                }
                // Starts another detail page on top of this one, so each tapped related book adds
                // an entry to the back stack.
                start(BookDetialActivity.this, book._id);
                BaiduStatLogger.logDetailClassClick(BookDetialActivity.this, book.title);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.book_detial;
    }

    @Override
    protected void initView() {
        ((ActivityComponent) getActivityComponent()).injectBookDetialActivity(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no network the user sees a toast and the activity is asked to finish.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast("网络不可用，请检查网络");
            finish();
        }
        // Matched by unregister in onDestroy; both eDownloadMessage handlers and
        // writeCommentSuccess only receive events while registered.
        com.event.bus.EventBus.get().register(this);
        setContentLayout(R.color.color_f9f9f9);
        // Layout managers are set before any data arrives because showSameTagBooks's item
        // decoration casts the manager to GridLayoutManager.
        onArrange();
        initViews();
        ReadTrackingHelper.trackDetailPage(this);
        TextViewUtils.applyBoldFonts(this, tvMenu, tv_catalog, tv_morebook, tv_same_author);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            // Finishes when no book id is loaded, otherwise re-reads shelf membership from
            // CollectionManager so the label reflects changes made on other screens.
            if (presenter.getBook() == null || presenter.getBook()._id == null || presenter.getBook()._id.equals("")) {
                finish();
            }
            setBookShelfState(CollectionManager.getInstance().containsBook(presenter.getBook()._id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Every start variant passes the book id under the "id" extra; the variants differ only in the
     * extra keys and flags they add.
     */
    public static void start(Context context, String bookid) {
        Intent intent = new Intent(context, BookDetialActivity.class);
        intent.putExtra("id", bookid);
        context.startActivity(intent);
    }

    public static void startWithTopic(Context context, String bookid, String topicId, String topicName) {
        Intent intent = new Intent(context, BookDetialActivity.class);
        intent.putExtra("id", bookid);
        // Topic extras are read back by trackClickEvent, which adds them to events only when both
        // are present.
        intent.putExtra(PathConfig.topicIdKey, topicId);
        intent.putExtra(PathConfig.topicNameKey, topicName);
        context.startActivity(intent);
    }

    public static void startFromModule(Context context, String bookid, String modulesTypeKey, String modulesTypeId) {
        Intent intent = new Intent(context, BookDetialActivity.class);
        intent.putExtra("id", bookid);
        // Module extras are read back by trackClickEvent and add the module type, its id and the
        // gender field to every event.
        intent.putExtra(PathConfig.modulesTypeKey, modulesTypeKey);
        intent.putExtra(PathConfig.modulesTypeIdKey, modulesTypeId);
        context.startActivity(intent);
    }

    public static void startNewTask(Context context, String bookid) {
        Intent intent = new Intent(context, BookDetialActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of this activity
        // in the task instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("id", bookid);
        context.startActivity(intent);
    }


    private void initViews() {
        rlTopView.setAlpha(0);
        // 210 dp of scrolling is the distance over which the top bar fades in.
        float triggerDistance = DensityUtils.dpToPx(this, 210);
        scrollView.setOnScrollChangeListener((NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
                -> onScrollChanged(triggerDistance, v, scrollX, scrollY, oldScrollX, oldScrollY));
        // The intro's expand and collapse callback is forwarded to handleIntroToggle.
        intro.setClickDesText(expended -> handleIntroToggle(expended));
    }

    final void onScrollChanged(float triggerDistance, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fraction of the fade: with triggerDistance at 420 px, scrollY 210 gives 0.5 and scrollY
        // 840 gives 2. Above 1 the content layout turns white; otherwise it stays transparent.
        float y = (float) scrollY / triggerDistance;
        if (y > 1) {
            fake_status_bar.setBackgroundColor(getResources().getColor(R.color.white));
            setContentLayout(R.color.white);
        } else {
            fake_status_bar.setBackgroundColor(getResources().getColor(R.color.white));
            setContentLayout(R.color.transparent_color);
        }

        // The same ratio drives the alpha of the top bar, the fake status bar and the title, so
        // they appear together. The status bar background is white in both branches, so only its
        // alpha changes.
        rlTopView.setAlpha(y);
        fake_status_bar.setAlpha(y);
        tvBookName.setAlpha(y);
    }

    void handleIntroToggle(boolean expended) {
        if (presenter.getBook() != null) {
            // bindBook sets the tag to true, so the first toggle callback after each bind only
            // clears it and is not reported. Later callbacks report "展开" when expended is false
            // and "收起" when it is true.
            if ((Boolean) intro.getTag()) {
                intro.setTag(false);
            } else {
                if (!expended) {
                    trackClickEvent("clickDetailContent", "书籍详情简介", presenter.getBook()._id, presenter.getBook().title, presenter.getBook().cat != null ? presenter.getBook().cat.name : "", presenter.getBook().cat != null ? presenter.getBook().cat._id : "", "展开");
                } else {
                    trackClickEvent("clickDetailContent", "书籍详情简介", presenter.getBook()._id, presenter.getBook().title, presenter.getBook().cat != null ? presenter.getBook().cat.name : "", presenter.getBook().cat != null ? presenter.getBook().cat._id : "", "收起");
                }
            }
        }
    }

    void onArrange() {
        // Same-tag books use a 4-column grid, which setItemOffsets depends on; same-author books
        // use a vertical list.
        rvSameTagBooks.setLayoutManager(new GridLayoutManager(this, 4));
        rvSameAuthorBooks.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void showShareDialog() {
        // Each share target maps to one SHARE_MEDIA constant, and the presenter does the sharing.
        SharePopup.show(this, R.layout.book_detial, new ShareClickListener() {
            @Override
            public void onWechatFriendsClick(View v) {
                presenter.share(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onWechatCircleClick(View v) {
                presenter.share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onQqFriendsClick(View v) {
                presenter.share(SHARE_MEDIA.QQ);
            }

            @Override
            public void onQqZoneClick(View v) {
                presenter.share(SHARE_MEDIA.QZONE);
            }

            @Override
            public void onSinaClick(View v) {
                presenter.share(SHARE_MEDIA.SINA);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the activity result to complete its callback; after that the detail
        // is reloaded whatever the request code was.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        presenter.loadDetail();
    }

    /**
     * Getters for values recorded in bindBook; they stay null until the first bind.
     */
    String getCoverUrl() {
        return coverUrl;
    }

    String getBookId() {
        return bookId;
    }

    /**
     * Any event tagged COMMENT_SUBMIT triggers a presenter reload; the id argument is not used.
     */
    @com.event.bus.annotation.Subscribe(tags = @com.event.bus.annotation.Tag("COMMENT_SUBMIT"))
    public void writeCommentSuccess(String id) {
        presenter.reload();
    }

    /**
     * Called with the loaded book and a downloaded count that is compared against chaptersCount.
     * It records coverUrl, bookId, bookTitle and longIntro for the getters and the download
     * dialogs.
     */
    public void bindBook(BookDetail book, int downloadedSize) {
        coverUrl = book.cover;
        bookId = book._id;
        Glide.with(this).load(book.cover).apply(new RequestOptions().centerCrop().transform(new CornerTransform2(icon.getContext(), 3)))
                .into(icon);
        BlurTransformation blurTransformation = new BlurTransformation(50, 7);
        // The same cover, blurred, fills the header background behind the rounded icon.
        Glide.with(this).load(book.cover).apply(RequestOptions.bitmapTransform(blurTransformation)).into(ivBgBookDetail);
        vgtags.setVisibility(View.VISIBLE);

        bookTitle = book.title;
        title.setText(book.title);
        tvBookName.setText(book.title);
        // An isSerial of "1" selects the ongoing labels, and the update line then names
        // book.lastChapter. Any other value selects the finished labels, and the update line shows
        // the chapter count, e.g. "完结 共300章".
        source.setText(book.isSerial.equals("1") ? "连载中" : "已完结");
        if (book.cat != null) {
            // Without a category the tag text is left unchanged.
            tag.setText(book.cat.name);
        }
        author.setText(book.author);
        updateInfo.setText(FormatUtils.formatWanCount(book.wordcount) + "万字");
        longIntro = book.longIntro;
        // The true tag marks the intro as freshly bound for handleIntroToggle.
        intro.setTag(true);
        intro.setText(longIntro);
        lastUpdate.setText(book.isSerial.equals("1") ? "更新至 " + book.lastChapter : "完结 共" + book.chaptersCount + "章");
        // Shelf state comes from CollectionManager by book id, not from the book data itself.
        setBookShelfState(CollectionManager.getInstance().containsBook(book._id));
        // A downloaded count of 0 shows the full-cache label. A count below chaptersCount, e.g.
        // 120 of 300, shows "部分缓存", and anything equal or higher shows "已缓存".
        if (downloadedSize != 0) {
            if (downloadedSize < book.chaptersCount) {
                download.setText("部分缓存");
            } else {
                download.setText("已缓存");
            }
        } else {
            download.setText("缓存全本");
        }
        // Counts above 999 keep their value and gain a plus, e.g. 1500 shows "1500+"; zero or less
        // resets the text to "0" and hides the badge.
        if (book.comment_count > 0) {
            tvNum.setVisibility(View.VISIBLE);
            if (book.comment_count > 999) {
                tvNum.setText(book.comment_count + "+");
            } else {
                tvNum.setText(book.comment_count + "");
            }
        } else {
            tvNum.setText("0");
            tvNum.setVisibility(View.GONE);
        }
        // Every bind reports a page event, so each reload reports it again.
        if (presenter.getBook() != null) {
            trackClickEvent("clickDetail", "书籍详情", presenter.getBook()._id, presenter.getBook().title, presenter.getBook().cat != null ? presenter.getBook().cat.name : "", presenter.getBook().cat != null ? presenter.getBook().cat._id : "", "");
        }
    }


    /**
     * Builds a ParamAttr with fixed type "4" and a fixed page name, then sends it and a shorter
     * event with the book name through EventReporter. detail_open_name fills both detail_open_name
     * and detail_comment_id.
     */
    public void trackClickEvent(String event_name, String nick_name, String detail_book_id, String detail_book_name, String detail_cat_name, String detail_cat_id, String detail_open_name) {
        ParamAttr pa = new ParamAttr();
        pa.type = "4";
        pa.event_name = event_name;
        pa.page_name = "书籍详情页";
        pa.nick_name = nick_name;
        pa.detail_book_id = detail_book_id;
        pa.detail_book_name = detail_book_name;
        pa.detail_cat_id = detail_cat_id;
        pa.detail_cat_name = detail_cat_name;
        pa.detail_comment_id = detail_open_name;
        pa.detail_open_name = detail_open_name;
        //上报类型
        if (getIntent().getStringExtra(PathConfig.modulesTypeKey) != null && getIntent().getStringExtra(PathConfig.modulesTypeIdKey) != null) {
            pa.detail_modules_type = getIntent().getStringExtra(PathConfig.modulesTypeKey);
            pa.detail_modules_type_id = getIntent().getStringExtra(PathConfig.modulesTypeIdKey);
            pa.detail_gender = getGenderType();
        }

        // Topic name and id are added only when both topic extras are present, as startWithTopic
        // sets them.
        if (getIntent().getStringExtra(PathConfig.topicIdKey) != null && getIntent().getStringExtra(PathConfig.topicNameKey) != null) {//话题
            pa.detail_topic_name = getIntent().getStringExtra(PathConfig.topicNameKey);
            pa.detail_topic_id = getIntent().getStringExtra(PathConfig.topicIdKey);
        }
        EventReporter.reportBeanEvent(this, "书籍详情页", event_name, nick_name, pa);
        // Second report carries only the event, nick name, book name and open name, with a fixed
        // 0L.
        EventReporter.reportEvent(this, 0L, event_name, nick_name, detail_book_name, detail_open_name);
    }

    private String getGenderType() {
        // Maps the stored book-city selection: 1 to "male", 2 to "female", 3 to "press", and any
        // other value to "selectBook".
        int mType = SpHelper.getInstance().getInt("bookcityselect");
        String resultType = "";
        switch (mType) {
            case 1:
                resultType = "male";
                break;
            case 2:
                resultType = "female";
                break;
            case 3:
                resultType = "press";
                break;
            default:
                resultType = "selectBook";
                break;
        }
        return resultType;
    }

    /**
     * Flushes buffered likes first, including the 500 ms pause, then reports and opens the
     * comment's detail page; item must be a CommentUser or the casts throw.
     */
    final void onCommentItemClick(View view, Object item, int position) {
        submitPendingComment();
        BaiduStatLogger.logDetailCommentClick(this, "详情页-点击评论条目");
        if (presenter.getBook() != null) {
            trackClickEvent("clickDetailCommentDetail", "评论详情", presenter.getBook()._id, presenter.getBook().title, presenter.getBook().cat != null ? presenter.getBook().cat.name : "", presenter.getBook().cat != null ? presenter.getBook().cat._id : "", "" + ((CommentUser) item).comment_id);
        }
        CommentDetailsActivity.start(this, ((CommentUser) item).comment_id + "", getBookId());
    }

    // 提交尚未发送的点赞，并稍作等待
    private void submitPendingComment() {
        if (commentUser != null) {
            if (pendingCommentCount > 1) {
                // Sends the count minus one, then restarts at 1. commentUser stays set, but a later
                // flush sends only after new taps.
                presenter.sendComment(getBookId(), commentUser, --pendingCommentCount);
                pendingCommentCount = 1;
                try {
                    // The pause blocks the calling thread, which for the click handlers that call
                    // this is the main thread.
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void setBookShelfState(boolean bookShelfState) {

        if (bookShelfState) {
            bookShelf.setText("已加入书架");
        } else {
            bookShelf.setText("加入书架");
        }
    }

    String getBookTitle() {
        return bookTitle;
    }

    String getLongIntro() {
        return longIntro;
    }

    @com.event.bus.annotation.Subscribe(threadMode = com.event.bus.thread.ThreadMode.MAIN_THREAD)
    public synchronized void eDownloadMessage(DownloadInfo message) {

        // Events are dropped unless the screen is resumed. Status 1 opens the added-to-list
        // prompt, status 3 the completion prompt, and any other status does nothing.
        if (!resumed || message == null)
            return;
        switch (message.status) {
            case 1:
                showAddedToDownloadDialog();
                break;
            case 3:
                showDownloadCompleteDialog();
                break;
        }
    }

    /**
     * Each download dialog is created on first use and reused, and both share
     * downloadPromptListener.
     */
    CommitDialog downloadDialog;

    public void showAddedToDownloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = new CommitDialog(this, "前往查看", "我知道了", "下载提示");
            downloadDialog.setCallback(downloadPromptListener);
        }
        downloadDialog.showMessage(String.format("《%s》\n已经加入下载列表", bookTitle));
    }

    CommitDialog downloadDoneDialog;

    public void showDownloadCompleteDialog() {
        // Dismisses the added-to-list prompt first, so only the completion prompt is showing.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        if (downloadDoneDialog == null) {
            downloadDoneDialog = new CommitDialog(this, "前往查看", "我知道了", "下载提示");
            downloadDoneDialog.setCallback(downloadPromptListener);
        }
        downloadDoneDialog.showMessage(String.format("《%s》\n已经下载完成！", bookTitle));
    }

    private CommitDialog.CommitDialogCallback downloadPromptListener = new CommitDialog.CommitDialogCallback() {
        @Override
        public boolean onRightClick() {
            return false;
        }

        @Override
        public boolean onLeftClick() {
            // The left button opens the download list; the right button does nothing beyond
            // returning false.
            DownloadActivity.start(BookDetialActivity.this);
            return false;
        }
    };

    /**
     * Hides the section for a null or empty list. Otherwise the first non-empty call builds the
     * grid adapter and its decoration, and later calls only refresh them. The adapter keeps
     * reading the list captured on that first call.
     */
    public void showSameTagBooks(final List<BookListsBean> books) {
        if (books == null || books.size() == 0) {

            sameTag.setVisibility(View.GONE);
            rvSameTagBooks.setVisibility(View.GONE);
        } else {
            rvSameTagBooks.setVisibility(View.VISIBLE);
            RecyclerView.Adapter adapter = rvSameTagBooks.getAdapter();
            if (adapter == null) {
                adapter = new RecyclerView.Adapter() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        // Rows are inflated from the favourite-item layout and bound with the book
                        // at their position.
                        return new BookCityChoiceFavouriteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_choice_favourite, parent, false));
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        if (holder instanceof BookCityChoiceFavouriteHolder) {
                            BookCityChoiceFavouriteHolder holder1 = (BookCityChoiceFavouriteHolder) holder;
                            BookListsBean bookListsBean = books.get(position);
                            holder1.bindWithPosition(bookListsBean, position);
                        }
                    }

                    @Override
                    public int getItemCount() {
                        // Shows at most 8 books: a list of 5 shows 5, and a list of 12 is cut to
                        // 8, which is two rows of the 4-column grid.
                        int Nb;
                        if (books == null || books.size() == 0) {
                            Nb = 0;
                        } else {
                            if (books.size() <= 8) {
                                Nb = books.size();
                            } else {
                                Nb = 8;
                            }

                        }
                        return Nb;

                    }
                };
                rvSameTagBooks.setAdapter(adapter);
                // Added together with the adapter, so the decoration is attached only once; adding
                // it on every call would stack the offsets.
                rvSameTagBooks.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Uses a 21 dp side margin, a 65 dp item width and no extra spacing, and
                        // gives every item a 20 dp top offset.
                        setItemOffsets(outRect, view, parent, 21, 65, 0, 0);
                        outRect.top = ScreenUtils.dpToPxRounded(20);
                    }

                    /**
                     * @param outRect       指定某个控件边距
                     * @param view          当前控件
                     * @param parent        RecyclerView
                     * @param marginH       水平边距
                     * @param itemWidth     item的宽度
                     * @param spacW         水平间距
                     * @param spaceV        额外间距
                     */
                    private void setItemOffsets(Rect outRect, View view, RecyclerView parent, float marginH,
                                                float itemWidth, float spacW, float spaceV) {
                        float px = DensityUtils.dpToPx(view.getContext(), spacW);
                        float px1 = DensityUtils.dpToPx(view.getContext(), spaceV);
                        // The cast requires the grid manager set in onArrange; only the left
                        // offset is computed, the right one keeps its default.
                        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                        int spanCount = layoutManager.getSpanCount();
                        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                        int screenWidth = DensityUtils.getScreenWidth(view.getContext());//获取屏幕宽度
                        float dpHorizontalMargin = DensityUtils.dpToPx(view.getContext(), marginH);//水平边距
                        float itemWidthPX = DensityUtils.dpToPx(view.getContext(), itemWidth);
                        //剩余宽度（总宽度剩下的间隙） = 总宽度-边距 - （item宽度+间距*spanCount）
                        float surplus = screenWidth - dpHorizontalMargin * 2 - (px1 + itemWidthPX + px) * spanCount;
                        float surplus1 = surplus / spanCount;//item 之间的间隙
                        int spanIndex = layoutParams.getSpanIndex();
                        // Continuing the example, 174 over 4 spans is 43.5, and over the 3 gaps
                        // 14.5. Span 0 gets 0, span 2 gets 29, and span 3 gets 43 after the int
                        // cast.
                        surplus1 = surplus1 / (spanCount - 1);
                        outRect.left = (int) (px + surplus1 * spanIndex);
                    }
                });
            }
            adapter.notifyDataSetChanged();
            sameTag.setVisibility(View.VISIBLE);
        }
    }


    class AuthorBooksHolder extends BaseViewHolder {
        @BindView(R.id.a_icon_1)
        ImageView iv_icon;
        @BindView(R.id.a_title_1)
        TextView tv_title;
        @BindView(R.id.tvDes1)
        TextView tv_author;
        @BindView(R.id.tvNew1)
        TextView tvChap;

        public AuthorBooksHolder(View view) {
            super(view);
        }

        public void bindBook(BookListsBean book) {
        }

        @Override
        public void bindData(Object item) {
            bindBook((BookListsBean) item);
        }

        @Override
        public void onBind(Object item, int position) {
            bindWithPosition((BookListsBean) item, position);
        }

        public void bindWithPosition(BookListsBean item, int position) {
            // Shows the rounded cover, the title, the long intro in the second line and the latest
            // chapter; tapping the row opens that book.
            Glide.with(iv_icon.getContext()).load(item.cover).apply(new RequestOptions().centerCrop().transform(new CornerTransform2(iv_icon.getContext(), 3)))
                    .into(iv_icon);

            tv_title.setText(item.title);
            tv_author.setText(item.longIntro);
            tvChap.setText("最新章节  " + item.lastChapter);
            itemView.setOnClickListener(view -> onItemClick(item, view));
        }


        /**
         * Same rules as the same-tag holder: ignored while paused, tracked with the tapped book's
         * ids, then a new detail page is started.
         */
        void onItemClick(BookListsBean book, View view) {
            if (!isPaused()) {
                if (presenter.getBook() != null) {
                    trackClickEvent("clcikDetailAuthorBook", "作者其他作品点击", book._id, book.title, book.cat.name, book.cat._id, "");
                }
                start(view.getContext(), book._id);
                BaiduStatLogger.logDetailAuthorClick(BookDetialActivity.this, book.title);
            }
        }
    }

    /**
     * Follows the same pattern as showSameTagBooks, but with a vertical list, at most 3 books and
     * no item decoration. The adapter keeps reading the list from its first non-empty call.
     */
    public void showSameAuthorBooks(final List<BookListsBean> books) {
        if (books == null || books.size() == 0) {
            sameAuthor.setVisibility(View.GONE);
            rvSameAuthorBooks.setVisibility(View.GONE);
        } else {
            rvSameAuthorBooks.setVisibility(View.VISIBLE);
            RecyclerView.Adapter adapter = rvSameAuthorBooks.getAdapter();
            if (adapter == null) {
                adapter = new RecyclerView.Adapter() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return new AuthorBooksHolder(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_detail_author_books, parent, false));
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        if (holder instanceof AuthorBooksHolder) {
                            AuthorBooksHolder holder1 = (AuthorBooksHolder) holder;
                            BookListsBean bookListsBean = books.get(position);
                            holder1.bindWithPosition(bookListsBean, position);
                        }
                    }

                    @Override
                    public int getItemCount() {
                        int Nb;
                        if (books == null || books.size() == 0) {
                            Nb = 0;
                        } else {

                            // A list of 5 author books is cut to 3; shorter lists show in full.
                            if (books.size() <= 3) {
                                Nb = books.size();
                            } else {
                                Nb = 3;
                            }

                        }
                        return Nb;
                    }
                };
                rvSameAuthorBooks.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
            sameAuthor.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        com.event.bus.EventBus.get().unregister(this);
        // Buffered likes are sent before teardown; the count is not reset here.
        if (commentUser != null) {
            if (pendingCommentCount > 1) {
                presenter.sendComment(getBookId(), commentUser, --pendingCommentCount);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onItemLike(CommentUser commentUser, View viewHolder) {
        // Liking a different comment while likes are buffered first sends the previous comment's
        // likes and restarts the count; repeated taps on the same comment keep accumulating.
        if (this.commentUser != null) {
            if (!TextUtils.isEmpty(commentUserId)) {
                if (pendingCommentCount > 1 && !commentUserId.equals(commentUser.comment_id + "")) {
                    presenter.sendComment(getBookId(), this.commentUser, --pendingCommentCount);
                    pendingCommentCount = 1;
                }
            }
        }
        // The dialog is built once and reused. showPoints gets the count before the increment, so
        // the first tap shows 1 and the second shows 2.
        if (commentDialog == null) {
            commentDialog = new FabulousDialog(this, pendingCommentCount + "");
        }
        commentDialog.showPoints(pendingCommentCount + "");
        pendingCommentCount++;
        this.commentUser = commentUser;
        commentUserId = commentUser.comment_id + "";
    }

    @Override
    public boolean isLoggedIn() {
        // Answers the comment list's login check from the presenter's user state.
        return presenter.hasUser();
    }

}
