/*
 * Connects each activity screen to its presenter. Builder.build() checks its two inputs and
 * constructs the component, and initialize then assigns every provider and injector in one fixed
 * sequence. Presenter factories are handed providers, not instances, and the shared BookApi
 * provider asks the parent component afresh on each get(). Each presenter provider feeds exactly
 * one injector, while the single bookApiProvider feeds most presenter factories. SelectSexActivity
 * and ReadActivity are the exceptions at inject time: their methods build presenters inline
 * instead of using a stored injector.
 */
package com.rendatra.novel.di;

import android.app.Activity;

import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.book.BookDetailMembersInjector;
import com.rendatra.novel.ui.book.BookLstActivity;
import com.rendatra.novel.ui.book.BookLstActivityMembersInjector;
import com.rendatra.novel.ui.book.BookLstActivityPresenterFactory;
import com.rendatra.novel.ui.book.BookLstPresenterFactory;
import com.rendatra.novel.ui.book.BookPresenterFactory;
import com.rendatra.novel.ui.book.CatActivity;
import com.rendatra.novel.ui.book.CatActivityInjector;
import com.rendatra.novel.ui.book.CatPresenterFactory;
import com.rendatra.novel.ui.book.FileSystemActivity;
import com.rendatra.novel.ui.book.FileSystemActivityInjector;
import com.rendatra.novel.ui.book.FileSystemTabs;
import com.rendatra.novel.ui.book.MoreBookChoiceActivity;
import com.rendatra.novel.ui.book.MoreBookChoiceActivity_MembersInjector;
import com.rendatra.novel.ui.book.MoreBookChoicePresenter;
import com.rendatra.novel.ui.book.MoreBookChoicePresenterFactory;
import com.rendatra.novel.ui.book.MoreClassifyActivity;
import com.rendatra.novel.ui.book.MoreClassifyActivity_MembersInjector;
import com.rendatra.novel.ui.book.MoreClassifyPresenter;
import com.rendatra.novel.ui.book.BookCityPresenterFactory;
import com.rendatra.novel.ui.book.ReadRecordActivity;
import com.rendatra.novel.ui.book.ReadRecordMembersInjector;
import com.rendatra.novel.ui.book.ReadRecordPresenter;
import com.rendatra.novel.ui.book.ReadRecordPresenterFactory;
import com.rendatra.novel.ui.book.SearchBookActivity;
import com.rendatra.novel.ui.book.SearchBookMembersInjector;
import com.rendatra.novel.ui.book.SearchBookPresenterFactory;
import com.rendatra.novel.ui.bookshelf.ShelfEditActivity;
import com.rendatra.novel.ui.bookshelf.ShelfPresenterFactory;
import com.rendatra.novel.ui.bookstack.BillActivity;
import com.rendatra.novel.ui.bookstack.BillActivity_MembersInjector;
import com.rendatra.novel.ui.bookstack.BillPresenter_Factory;
import com.rendatra.novel.ui.bookstack.CatTabActivity;
import com.rendatra.novel.ui.bookstack.CatTabActivity_MembersInjector;
import com.rendatra.novel.ui.bookstack.CatTabPresenter_Factory;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.comment.BookCommentListActivity_MembersInjector;
import com.rendatra.novel.ui.comment.BookCommentListPresenter;
import com.rendatra.novel.ui.comment.BookCommentListPresenterProvider;
import com.rendatra.novel.ui.comment.CommentDetailsActivity;
import com.rendatra.novel.ui.comment.CommentDetailsActivityInjector;
import com.rendatra.novel.ui.comment.CommentDetailsPresenter;
import com.rendatra.novel.ui.comment.CommentDetailsPresenterFactory;
import com.rendatra.novel.ui.comment.WriteCommentActivity;
import com.rendatra.novel.ui.comment.WriteCommentActivityInjector;
import com.rendatra.novel.ui.comment.WriteCommentPresenter;
import com.rendatra.novel.ui.comment.WriteCommentPresenterProvider;
import com.rendatra.novel.ui.download.ChapterDownloadActivity;
import com.rendatra.novel.ui.download.ChapterDownloadActivityMembersInjector;
import com.rendatra.novel.ui.download.ChapterDownloadPresenter;
import com.rendatra.novel.ui.download.ChapterDownloadPresenterFactory;
import com.rendatra.novel.ui.download.DownloadActivity;
import com.rendatra.novel.ui.download.DownloadActivityMembersInjector;
import com.rendatra.novel.ui.download.DownloadPresenterFactory;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.main.MainActivity_MembersInjector;
import com.rendatra.novel.ui.main.MainPresenterFactory;
import com.rendatra.novel.ui.notice.NoticeActivity;
import com.rendatra.novel.ui.notice.NoticeActivityPresenter;
import com.rendatra.novel.ui.notice.NoticeActivityPresenter_Factory;
import com.rendatra.novel.ui.notice.NoticeActivity_MembersInjector;
import com.rendatra.novel.ui.read.BookChapterActivity;
import com.rendatra.novel.ui.read.BookChapterActivityInjector;
import com.rendatra.novel.ui.read.BookChapterPresenter;
import com.rendatra.novel.ui.read.BookEndActivity;
import com.rendatra.novel.ui.read.BookEndActivityInjector;
import com.rendatra.novel.ui.read.BookEndPresenterFactory;
import com.rendatra.novel.ui.read.AgreementActivity;
import com.rendatra.novel.ui.read.AgreementActivityInjector;
import com.rendatra.novel.ui.read.ChaptersActivity;
import com.rendatra.novel.ui.read.ChaptersActivityInjector;
import com.rendatra.novel.ui.read.ChaptersPresenter_Factory;
import com.rendatra.novel.ui.read.ReadActivityMembersInjector;
import com.rendatra.novel.ui.read.ReadActivity;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.rendatra.novel.ui.read.ReadPresenter;
import com.x.mvp.base.view.activity.ActivityViewMembersInjector;
import com.rendatra.novel.ui.read.ReaderPresenter;
import com.rendatra.novel.ui.read.ReaderPresenterFactory;
import com.rendatra.novel.ui.read.ReadPresenterFactory;
import com.rendatra.novel.ui.read.BookChapterPresenterFactory;
import com.rendatra.novel.ui.recommend.NoAdverActivity;
import com.rendatra.novel.ui.recommend.NoAdverActivity_MembersInjector;
import com.rendatra.novel.ui.recommend.NoAdverPresenter;
import com.rendatra.novel.ui.recommend.NoAdverPresenter_Factory;
import com.rendatra.novel.ui.search.SearchActivity;
import com.rendatra.novel.ui.search.SearchActivity_MembersInjector;
import com.rendatra.novel.ui.search.SearchPresenterFactory;
import com.rendatra.novel.ui.search.SearchTagActivity;
import com.rendatra.novel.ui.search.SearchTagActivityMembersInjector;
import com.rendatra.novel.ui.search.SearchTagPresenter;
import com.rendatra.novel.ui.search.SearchTagPresenterFactory;
import com.rendatra.novel.ui.setup.FeedbackActivity;
import com.rendatra.novel.ui.setup.FeedbackActivity_MembersInjector;
import com.rendatra.novel.ui.setup.FeedbackPresenter_Factory;
import com.rendatra.novel.ui.setup.SettingActivity;
import com.rendatra.novel.ui.setup.SettingActivity_MembersInjector;
import com.rendatra.novel.ui.setup.SettingPresenter_Factory;
import com.rendatra.novel.ui.splash.SelectSexActivity;
import com.rendatra.novel.ui.splash.SelectSexPresenter;
import com.rendatra.novel.ui.splash.SplashActivity;
import com.rendatra.novel.ui.splash.SplashActivity_MembersInjector;
import com.rendatra.novel.ui.splash.SplashPresenter;
import com.rendatra.novel.ui.splash.SplashPresenter_Factory;
import com.rendatra.novel.ui.topic.BookFriendCommentActivity;
import com.rendatra.novel.ui.topic.BookFriendCommentActivityMembersInjector;
import com.rendatra.novel.ui.topic.BookFriendCommentTabsPresenter;
import com.rendatra.novel.ui.topic.BookFriendCommentTabsPresenterFactory;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.rendatra.novel.ui.topic.TopicDetailsActivityInjector;
import com.rendatra.novel.ui.topic.TopicDetailsPresenter;
import com.rendatra.novel.ui.topic.TopicPresenterFactory;
import com.rendatra.novel.ui.topic.TopicSquareActivity;
import com.rendatra.novel.ui.topic.TopicSquareActivityMembersInjector;
import com.rendatra.novel.ui.topic.TopicSquarePresenter;
import com.rendatra.novel.ui.topic.TopicSquarePresenterFactory;
import com.rendatra.novel.ui.topic.UserCommentActivity;
import com.rendatra.novel.ui.topic.UserCommentActivityMembersInjector;
import com.rendatra.novel.ui.topic.UserCommentTabsPresenter;
import com.rendatra.novel.ui.topic.UserCommentTabsPresenterFactory;
import com.rendatra.novel.ui.user.bindcode.BindCodeActivity;
import com.rendatra.novel.ui.user.bindcode.BindCodePresenter;
import com.rendatra.novel.ui.user.bindcode.BindCodePresenter_Factory;
import com.rendatra.novel.ui.user.bindcode.BindCodeActivity_MembersInjector;
import com.rendatra.novel.ui.user.data.PersonDataActivity;
import com.rendatra.novel.ui.user.data.PersonDataMembersInjector;
import com.rendatra.novel.ui.user.data.PersonDataPresenter;
import com.rendatra.novel.ui.user.data.PersonDataPresenterFactory;
import com.rendatra.novel.ui.user.data.HobbyPresenter;
import com.rendatra.novel.ui.user.data.HobbyPresenterFactory;
import com.rendatra.novel.ui.user.data.UserHobbyActivity;
import com.rendatra.novel.ui.user.data.UserHobbyActivityMembersInjector;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.login.LoginActivityMembersInjector;
import com.rendatra.novel.ui.user.login.LoginActivityPresenter_Factory;
import com.rendatra.novel.ui.user.oldscore.ExRecoedActivity;
import com.rendatra.novel.ui.user.oldscore.ExRecoedActivity_MembersInjector;
import com.rendatra.novel.ui.user.oldscore.ExRecordPresenter_Factory;
import com.rendatra.novel.ui.user.oldscore.PointActivity;
import com.rendatra.novel.ui.user.oldscore.PointActivity_MembersInjector;
import com.rendatra.novel.ui.user.oldscore.PointDetialActivity;
import com.rendatra.novel.ui.user.oldscore.PointDetialActivity_MembersInjector;
import com.rendatra.novel.ui.user.oldscore.PointDetialPresenter_Factory;
import com.rendatra.novel.ui.user.oldscore.PointPresenter_Factory;
import com.rendatra.novel.ui.user.personal.HeHomePageActivity;
import com.rendatra.novel.ui.user.personal.HeHomePageActivity_MembersInjector;
import com.rendatra.novel.ui.user.personal.HeHomePagePresenter;
import com.rendatra.novel.ui.user.personal.HeHomePagePresenter_Factory;
import com.rendatra.novel.ui.user.score.SignPresenterProvider;
import com.rendatra.novel.ui.user.score.SignScorePresenter;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity_MembersInjector;
import com.rendatra.novel.utils.appbrowser.BrowserProvider;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity_MembersInjector;
import com.x.mvp.appbrowser.AppBrowserActivity;
import com.x.mvp.appbrowser.AppBrowserActivityPresenter;
import com.x.mvp.appbrowser.AppBrowserActivityPresenter_Factory;
import com.x.mvp.appbrowser.AppBrowserActivity_MembersInjector;
import com.x.mvp.provider.ActivityModule;
import com.x.mvp.provider.ActivityProviderFactory;
import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Activity-level injection graph. It gets BookApi from a parent AppComponent and wires one
 * presenter provider and one members injector per activity. Every injectX method only forwards to
 * an injector built once in initialize. Instances come only from Builder.build(),
 * because the constructor is private.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Like every field below, this is assigned once, in initialize. None of them can be final, since
   * a separate method, not the constructor, assigns them.
   */
  private Provider<Activity> activityProvider;

  private Provider<AppBrowserActivityPresenter> appBrowserPresenterProvider;

  private MembersInjector<AppBrowserActivity> appBrowserActivityInjector;

  /**
   * The one BookApi source for the whole graph. Every factory here that takes BookApi receives
   * this same provider object.
   */
  private Provider<BookApi> bookApiProvider;

  /**
   * Declared raw, without a type argument, like several presenter providers here. The type it
   * yields is decided only by MainPresenterFactory.
   */
  private Provider mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityInjector;

  private Provider bookLstActivityPresenterProvider;

  private MembersInjector<BookLstActivity> bookLstActivityInjector;

  private Provider bookLstPresenterProvider;

  private MembersInjector<BookDetialActivity> bookDetialActivityInjector;

  private Provider searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityInjector;

  private Provider billPresenterProvider;

  private MembersInjector<BillActivity> billActivityInjector;

  private Provider catTabPresenterProvider;

  private MembersInjector<CatTabActivity> catTabActivityInjector;

  private Provider settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityInjector;

  private Provider chaptersPresenterProvider;

  private MembersInjector<ChaptersActivity> chaptersActivityInjector;

  private Provider downloadPresenterProvider;

  private MembersInjector<DownloadActivity> downloadActivityInjector;

  private Provider searchBookPresenterProvider;

  private MembersInjector<SearchBookActivity> searchBookActivityInjector;

  /**
   * Unlike most presenter providers here, this holds a DoubleCheck wrapper, not the bare factory.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityInjector;

  private Provider readPresenterProvider;

  private MembersInjector<AgreementActivity> readAgreementActivityInjector;

  private Provider bookEndPresenterProvider;

  private MembersInjector<BookEndActivity> bookEndActivityInjector;

  private Provider pointPresenterProvider;

  private MembersInjector<PointActivity> pointActivityInjector;

  private Provider pointDetialPresenterProvider;

  private MembersInjector<PointDetialActivity> pointDetialActivityInjector;

  private Provider shelfPresenterProvider;

  private MembersInjector<ShelfEditActivity> shelfEditActivityInjector;

  private Provider<ChapterDownloadPresenter> chapterDownloadPresenterProvider;

  private MembersInjector<ChapterDownloadActivity> chapterDownloadActivityInjector;

  private Provider feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityInjector;

  private Provider catPresenterProvider;

  private MembersInjector<CatActivity> catActivityInjector;

  private Provider exRecordPresenterProvider;

  private MembersInjector<ExRecoedActivity> exRecordActivityInjector;

  private Provider loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private Provider<ReadRecordPresenter> readRecordPresenterProvider;

  private MembersInjector<ReadRecordActivity> readRecordActivityInjector;

  private Provider<MoreClassifyPresenter> moreClassifyPresenterProvider;

  private MembersInjector<MoreClassifyActivity> moreClassifyActivityInjector;

  private Provider<PersonDataPresenter> personDataPresenterProvider;

  private MembersInjector<PersonDataActivity> personDataActivityInjector;

  private Provider<SignScorePresenter> signScorePresenterProvider;

  private MembersInjector<SignScoreTaskActivity> signScoreTaskActivityInjector;

  private Provider<CommentDetailsPresenter> commentDetailsPresenterProvider;

  private MembersInjector<CommentDetailsActivity> commentDetailsActivityInjector;

  private Provider<WriteCommentPresenter> writeCommentPresenterProvider;

  private MembersInjector<WriteCommentActivity> writeCommentActivityInjector;

  private Provider<BookFriendCommentTabsPresenter> bookFriendCommentTabsPresenterProvider;

  private MembersInjector<BookFriendCommentActivity> bookFriendCommentActivityInjector;

  private Provider<TopicSquarePresenter> topicSquarePresenterProvider;

  private MembersInjector<TopicSquareActivity> topicSquareActivityInjector;

  private Provider<UserCommentTabsPresenter> userCommentTabsPresenterProvider;

  private MembersInjector<UserCommentActivity> userCommentActivityInjector;

  private Provider<TopicDetailsPresenter> topicDetailsPresenterProvider;

  private MembersInjector<TopicDetailsActivity> topicDetailsActivityInjector;

  private Provider<HeHomePagePresenter> heHomePagePresenterProvider;

  private MembersInjector<HeHomePageActivity> heHomePageActivityInjector;

  private Provider<NoticeActivityPresenter> noticeActivityPresenterProvider;

  private MembersInjector<NoticeActivity> noticeActivityInjector;

  private Provider<BookCommentListPresenter> bookCommentListPresenterProvider;

  private MembersInjector<BookCommentListActivity> bookCommentListActivityInjector;

  private Provider<ReaderPresenter> readerPresenterProvider;

  /**
   * Injects ReadActivityNew through readerPresenterProvider. inject(ReadActivity) uses neither
   * this field nor that provider.
   */
  private MembersInjector<ReadActivityNew> readActivityInjector;

  private Provider<NoAdverPresenter> noAdverPresenterProvider;

  private MembersInjector<NoAdverActivity> noAdverActivityInjector;

  private Provider<BookChapterPresenter> bookChapterPresenterProvider;

  private MembersInjector<BookChapterActivity> bookChapterActivityInjector;

  private Provider<SearchTagPresenter> searchTagPresenterProvider;

  private MembersInjector<SearchTagActivity> searchTagActivityInjector;

  private Provider<HobbyPresenter> hobbyPresenterProvider;

  private MembersInjector<UserHobbyActivity> userHobbyActivityInjector;

  private Provider<MoreBookChoicePresenter> moreBookChoicePresenterProvider;

  private MembersInjector<MoreBookChoiceActivity> moreBookChoiceActivityInjector;

  private Provider<BindCodePresenter> bindCodePresenterProvider;

  private MembersInjector<BindCodeActivity> bindCodeActivityInjector;

  /**
   * Supplies FileSystemTabs rather than a presenter type, and FileSystemActivity is its only user.
   */
  private Provider<FileSystemTabs> fileSystemTabsProvider;

  private MembersInjector<FileSystemActivity> fileSystemActivityInjector;

  /**
   * Raw like the other untyped providers. What WebViewActionActivity receives is decided by
   * BrowserProvider.of.
   */
  private Provider browserProvider;

  private MembersInjector<WebViewActionActivity> webViewActionActivityInjector;

  /**
   * build() is the only caller and passes itself, so the builder is never null here. The assert
   * runs only when the JVM has assertions enabled.
   */
  private ActivityComponentImpl(Builder builder) {
    assert builder != null;
    // All providers and injectors are created once, here, and reused by every inject call on this
    // component. Nothing is created lazily later.
    initialize(builder);
  }

  /**
   * Each call returns a new, empty builder. Both activityModule and serviceModule must be set
   * before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Many presenter providers are raw Provider fields, so handing them to typed injectors is an
   * unchecked conversion. The annotation silences those warnings for the whole method, so a real
   * type mismatch introduced here would also go unreported.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // builder.activityModule is read once, here. DoubleCheck caches the first Activity the
    // module's factory returns, so every get() on this component gives back that same object.
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(ActivityProviderFactory.create(builder.activityModule));
    // MembersInjectors.noOp() means no field or method injection runs on a presenter after
    // construction. Each presenter gets only what its factory passes in: for this one, nothing
    // besides the no-op injector.
    this.appBrowserPresenterProvider =
        AppBrowserActivityPresenter_Factory.create(
            MembersInjectors.noOp());
    // Each injector line must come after the line that assigns its presenter provider. create
    // takes the field's value at that moment, so swapping a pair would pass null to create. The
    // injector receives the provider itself, and no presenter exists until something calls its
    // get().
    this.appBrowserActivityInjector =
        AppBrowserActivity_MembersInjector.create(appBrowserPresenterProvider);
    // BookApi is not built or held here. Each get() asks the parent AppComponent's service()
    // again, so whatever that method returns or caches decides whether presenters share one
    // BookApi. A null from service() surfaces as a NullPointerException with the message below
    // when a presenter is created, not when the component is built.
    this.bookApiProvider =
            new Factory<BookApi>() {
                // Read from the builder once, when this anonymous factory is created inside
                // initialize. Calling serviceModule on the same builder afterwards does not change
                // what this component uses.
                private final AppComponent appComponent = builder.appComponent;

                @Override
                public BookApi get() {
                    return bookApi();
                }

                // Reachable only through get(): the anonymous class has no name, so code holding
                // it as a Factory<BookApi> cannot call this extra method.
                public BookApi bookApi() {
                    return Preconditions.checkNotNull(
                                    appComponent.service(),
                                    "Cannot return null from a non-@Nullable component method");
                }
            };
    // bookApiProvider must already be assigned here. The field's current value is what gets
    // passed, so moving the BookApi factory below this point would hand null to this factory and
    // to every later factory that takes BookApi.
    this.mainPresenterProvider =
        MainPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    // MainActivity's injector is the first one tied to a presenter built with BookApi. A null from
    // the parent's service() affects this screen once its presenter is created.
    this.mainActivityInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
    // Like the app browser, download, search-book, read-record and file-system presenters, this
    // one is created without BookApi.
    this.bookLstActivityPresenterProvider =
        BookLstActivityPresenterFactory.create(
            MembersInjectors.noOp());
    // BookLstActivity gets a presenter with no BookApi, while BookDetialActivity, wired next, gets
    // one built with BookApi.
    this.bookLstActivityInjector =
        BookLstActivityMembersInjector.create(bookLstActivityPresenterProvider);
    // Read only by bookDetialActivityInjector. BookLstActivity does not use this provider despite
    // the similar name.
    this.bookLstPresenterProvider =
        BookLstPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    // BookDetialActivity receives the presenter made by BookLstPresenterFactory. Changing that
    // factory changes what this screen gets, even though the names differ.
    this.bookDetialActivityInjector =
        BookDetailMembersInjector.create(bookLstPresenterProvider);
    // The search screens use two providers. SearchActivity gets this BookApi-backed one, and
    // SearchBookActivity gets searchBookPresenterProvider, which is built without BookApi.
    this.searchPresenterProvider =
        SearchPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.searchActivityInjector = SearchActivity_MembersInjector.create(searchPresenterProvider);
    // From here most pairs follow one pattern: a factory given the no-op injector and
    // bookApiProvider, then that activity's injector given the new provider.
    this.billPresenterProvider =
        BillPresenter_Factory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.billActivityInjector = BillActivity_MembersInjector.create(billPresenterProvider);
    this.catTabPresenterProvider =
        CatTabPresenter_Factory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.catTabActivityInjector = CatTabActivity_MembersInjector.create(catTabPresenterProvider);
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.settingActivityInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);
    // ChaptersActivity, BookChapterActivity and ReadActivityNew each have their own provider. None
    // of them shares a presenter provider with another screen.
    this.chaptersPresenterProvider =
        ChaptersPresenter_Factory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.chaptersActivityInjector =
        ChaptersActivityInjector.create(chaptersPresenterProvider);
    // DownloadActivity's presenter is built without BookApi, while ChapterDownloadActivity's
    // presenter, further down, is given it.
    this.downloadPresenterProvider =
        DownloadPresenterFactory.create(
            MembersInjectors.noOp());
    this.downloadActivityInjector =
        DownloadActivityMembersInjector.create(downloadPresenterProvider);
    this.searchBookPresenterProvider =
        SearchBookPresenterFactory.create(
            MembersInjectors.noOp());
    this.searchBookActivityInjector =
        SearchBookMembersInjector.create(searchBookPresenterProvider);
    // The splash presenter is DoubleCheck-cached: one presenter per component; the other
    // presenters here are not cached.
    this.splashPresenterProvider =
        dagger.internal.DoubleCheck.provider(
                SplashPresenter_Factory.create(
                    MembersInjectors.noOp(), bookApiProvider));
    this.splashActivityInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);
    // inject(ReadActivity) does not use this provider; it calls the ReadPresenter constructor
    // itself. A change to ReadPresenterFactory therefore reaches AgreementActivity but not
    // ReadActivity.
    this.readPresenterProvider =
        ReadPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    // AgreementActivity gets its presenter from ReadPresenterFactory.
    this.readAgreementActivityInjector =
        AgreementActivityInjector.create(readPresenterProvider);
    this.bookEndPresenterProvider =
        BookEndPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.bookEndActivityInjector =
        BookEndActivityInjector.create(bookEndPresenterProvider);
    // PointActivity and PointDetialActivity use separate factories, each with BookApi. The only
    // thing they share is bookApiProvider.
    this.pointPresenterProvider =
        PointPresenter_Factory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.pointActivityInjector = PointActivity_MembersInjector.create(pointPresenterProvider);
    this.pointDetialPresenterProvider =
        PointDetialPresenter_Factory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.pointDetialActivityInjector =
        PointDetialActivity_MembersInjector.create(pointDetialPresenterProvider);
    this.shelfPresenterProvider =
        ShelfPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    // Written with its full package name because this class is not among the imports of this file.
    this.shelfEditActivityInjector =
        com.rendatra.novel.ui.bookshelf.ShelfEditActivityMembersInjector.create(
            shelfPresenterProvider);
    this.chapterDownloadPresenterProvider =
        ChapterDownloadPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.chapterDownloadActivityInjector =
        ChapterDownloadActivityMembersInjector.create(chapterDownloadPresenterProvider);
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.feedbackActivityInjector =
        FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
    // CatActivity in ui.book and CatTabActivity in ui.bookstack are wired with separate factories
    // and injectors. Neither sees the other's presenter.
    this.catPresenterProvider =
        CatPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.catActivityInjector = CatActivityInjector.create(catPresenterProvider);
    this.exRecordPresenterProvider =
        ExRecordPresenter_Factory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.exRecordActivityInjector =
        ExRecoedActivity_MembersInjector.create(exRecordPresenterProvider);
    // LoginActivity's presenter draws on the same shared BookApi provider as every other
    // BookApi-backed screen here.
    this.loginPresenterProvider =
        LoginActivityPresenter_Factory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.loginActivityInjector =
        LoginActivityMembersInjector.create(loginPresenterProvider);
    this.readRecordPresenterProvider =
        ReadRecordPresenterFactory.create(
            MembersInjectors.noOp());
    this.readRecordActivityInjector =
        ReadRecordMembersInjector.create(readRecordPresenterProvider);
    // MoreClassifyActivity's presenter comes from BookCityPresenterFactory, not from a factory
    // named after the activity.
    this.moreClassifyPresenterProvider =
        BookCityPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.moreClassifyActivityInjector =
        MoreClassifyActivity_MembersInjector.create(moreClassifyPresenterProvider);
    this.personDataPresenterProvider =
        PersonDataPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.personDataActivityInjector =
        PersonDataMembersInjector.create(personDataPresenterProvider);
    // SignPresenterProvider is used through create() like the factories around it. The same holds
    // for WriteCommentPresenterProvider and BookCommentListPresenterProvider below.
    this.signScorePresenterProvider =
        SignPresenterProvider.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.signScoreTaskActivityInjector =
        SignScoreTaskActivity_MembersInjector.create(signScorePresenterProvider);
    // The comment screens (CommentDetails, WriteComment, BookCommentList) each get their own
    // provider. None reuses another's presenter provider.
    this.commentDetailsPresenterProvider =
        CommentDetailsPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.commentDetailsActivityInjector =
        CommentDetailsActivityInjector.create(commentDetailsPresenterProvider);
    this.writeCommentPresenterProvider =
        WriteCommentPresenterProvider.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.writeCommentActivityInjector =
        WriteCommentActivityInjector.create(writeCommentPresenterProvider);
    // The activity is BookFriendCommentActivity, but the factory builds a tabs presenter, and its
    // injector is handed that provider. UserCommentActivity is wired the same way below.
    this.bookFriendCommentTabsPresenterProvider =
        BookFriendCommentTabsPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.bookFriendCommentActivityInjector =
        BookFriendCommentActivityMembersInjector.create(bookFriendCommentTabsPresenterProvider);
    this.topicSquarePresenterProvider =
        TopicSquarePresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.topicSquareActivityInjector =
        TopicSquareActivityMembersInjector.create(topicSquarePresenterProvider);
    this.userCommentTabsPresenterProvider =
        UserCommentTabsPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.userCommentActivityInjector =
        UserCommentActivityMembersInjector.create(userCommentTabsPresenterProvider);
    // TopicDetailsActivity's presenter comes from TopicPresenterFactory.
    this.topicDetailsPresenterProvider =
        TopicPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.topicDetailsActivityInjector =
        TopicDetailsActivityInjector.create(topicDetailsPresenterProvider);
    this.heHomePagePresenterProvider =
        HeHomePagePresenter_Factory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.heHomePageActivityInjector =
        HeHomePageActivity_MembersInjector.create(heHomePagePresenterProvider);
    this.noticeActivityPresenterProvider =
        NoticeActivityPresenter_Factory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.noticeActivityInjector =
        NoticeActivity_MembersInjector.create(noticeActivityPresenterProvider);
    this.bookCommentListPresenterProvider =
        BookCommentListPresenterProvider.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.bookCommentListActivityInjector =
        BookCommentListActivity_MembersInjector.create(bookCommentListPresenterProvider);
    // ReadActivityNew's presenter comes from ReaderPresenterFactory, while the older ReadActivity
    // is handed a ReadPresenter built directly.
    this.readerPresenterProvider =
        ReaderPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.readActivityInjector = ReadActivityMembersInjector.create(readerPresenterProvider);
    this.noAdverPresenterProvider =
        NoAdverPresenter_Factory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.noAdverActivityInjector =
        NoAdverActivity_MembersInjector.create(noAdverPresenterProvider);
    this.bookChapterPresenterProvider =
        BookChapterPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.bookChapterActivityInjector =
        BookChapterActivityInjector.create(bookChapterPresenterProvider);
    this.searchTagPresenterProvider =
        SearchTagPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.searchTagActivityInjector =
        SearchTagActivityMembersInjector.create(searchTagPresenterProvider);
    this.hobbyPresenterProvider =
        HobbyPresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.userHobbyActivityInjector =
        UserHobbyActivityMembersInjector.create(hobbyPresenterProvider);
    this.moreBookChoicePresenterProvider =
        MoreBookChoicePresenterFactory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.moreBookChoiceActivityInjector =
        MoreBookChoiceActivity_MembersInjector.create(moreBookChoicePresenterProvider);
    this.bindCodePresenterProvider =
        BindCodePresenter_Factory.create(
            MembersInjectors.noOp(), bookApiProvider);
    this.bindCodeActivityInjector =
        BindCodeActivity_MembersInjector.create(bindCodePresenterProvider);
    // FileSystemActivity's FileSystemTabs come from BookPresenterFactory, which takes no BookApi.
    this.fileSystemTabsProvider =
        BookPresenterFactory.create(
            MembersInjectors.noOp());
    this.fileSystemActivityInjector =
        FileSystemActivityInjector.create(fileSystemTabsProvider);
    // This provider is built through BrowserProvider.of rather than create, and takes BookApi like
    // most presenter factories.
    this.browserProvider =
        BrowserProvider.of(
            MembersInjectors.noOp(), bookApiProvider);
    // This is the last pair. A new screen needs its provider and injector assigned in this method,
    // plus a matching inject method. An injector field left unassigned would still be null when
    // its inject method runs.
    this.webViewActionActivityInjector =
        WebViewActionActivity_MembersInjector.create(browserProvider);
  }

  /**
   * Each inject method forwards to the injector built in initialize. The same injector instance
   * serves every activity of that type passed in.
   */
  @Override
  public void injectAppBrowserActivity(AppBrowserActivity activity) {
    // The injector is always ready at this point, because the constructor runs initialize before
    // build() returns the component.
    appBrowserActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    // Hands the activity to the injector that holds MainPresenterFactory's provider, backed by the
    // shared BookApi source.
    mainActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBookLstActivity(BookLstActivity activity) {
    bookLstActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBookDetialActivity(BookDetialActivity activity) {
    bookDetialActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectSearchActivity(SearchActivity activity) {
    searchActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBillActivity(BillActivity activity) {
    billActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectCatTabActivity(CatTabActivity activity) {
    catTabActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectSettingActivity(SettingActivity activity) {
    settingActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectChaptersActivity(ChaptersActivity activity) {
    chaptersActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectDownloadActivity(DownloadActivity activity) {
    downloadActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectSearchBookActivity(SearchBookActivity activity) {
    searchBookActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectSplashActivity(SplashActivity activity) {
    // Because the splash provider is cached, every SplashActivity injected through this component
    // receives the same presenter object.
    splashActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectSexActivity activity) {
    // No provider, injector or BookApi is involved. Each call assigns a new SelectSexPresenter to
    // the activity's presenter2 field, replacing any earlier value.
    activity.presenter2 = new SelectSexPresenter();
  }

  @Override
  public void injectAgreementActivity(AgreementActivity activity) {
    readAgreementActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBookEndActivity(BookEndActivity activity) {
    bookEndActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectPointActivity(PointActivity activity) {
    pointActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectPointDetialActivity(PointDetialActivity activity) {
    pointDetialActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectShelfEditActivity(ShelfEditActivity activity) {
    shelfEditActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectChapterDownloadActivity(ChapterDownloadActivity activity) {
    chapterDownloadActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFeedbackActivity(FeedbackActivity activity) {
    feedbackActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectCatActivity(CatActivity activity) {
    catActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectExRecordActivity(ExRecoedActivity activity) {
    exRecordActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectLoginActivity(LoginActivity activity) {
    loginActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectReadRecordActivity(ReadRecordActivity activity) {
    // ReadRecordActivity's presenter is built without BookApi, so a null from the parent's
    // service() cannot surface through this screen's presenter.
    readRecordActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectMoreClassifyActivity(MoreClassifyActivity activity) {
    moreClassifyActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectPersonDataActivity(PersonDataActivity activity) {
    personDataActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectSignScoreTaskActivity(SignScoreTaskActivity activity) {
    signScoreTaskActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectCommentDetailsActivity(CommentDetailsActivity activity) {
    commentDetailsActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectWriteCommentActivity(WriteCommentActivity activity) {
    writeCommentActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBookFriendCommentActivity(BookFriendCommentActivity activity) {
    bookFriendCommentActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectTopicSquareActivity(TopicSquareActivity activity) {
    topicSquareActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectUserCommentActivity(UserCommentActivity activity) {
    userCommentActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectTopicDetailsActivity(TopicDetailsActivity activity) {
    topicDetailsActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectHeHomePageActivity(HeHomePageActivity activity) {
    heHomePageActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectNoticeActivity(NoticeActivity activity) {
    noticeActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBookCommentListActivity(BookCommentListActivity activity) {
    bookCommentListActivityInjector.injectMembers(activity);
  }

  /** The older reader page has no generated injector; each call builds a new ReadPresenter. */
  @Override
  public void inject(ReadActivity activity) {
    // This Factory is created anew on each call, and nothing is looked up from bookApiProvider
    // until its get() runs.
    ActivityViewMembersInjector.injectPresenter(activity, new Factory<ReadPresenter>() {
      @Override
      public ReadPresenter get() {
        // Built with the constructor, not through ReadPresenterFactory, so it gets BookApi but no
        // members injector. Any null check comes from bookApiProvider.
        return new ReadPresenter(bookApiProvider.get());
      }
    });
  }

  @Override
  public void injectReadActivity(ReadActivityNew activity) {
    // Unlike inject(ReadActivity), this uses the injector built once in initialize.
    readActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectNoAdverActivity(NoAdverActivity activity) {
    noAdverActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBookChapterActivity(BookChapterActivity activity) {
    bookChapterActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectSearchTagActivity(SearchTagActivity activity) {
    searchTagActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectUserHobbyActivity(UserHobbyActivity activity) {
    userHobbyActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectMoreBookChoiceActivity(MoreBookChoiceActivity activity) {
    moreBookChoiceActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBindCodeActivity(BindCodeActivity activity) {
    bindCodeActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFileSystemActivity(FileSystemActivity activity) {
    // Injects the FileSystemTabs from a factory that takes no BookApi.
    fileSystemActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectWebViewActionActivity(WebViewActionActivity activity) {
    // Every inject method here has a matching injector field assigned in initialize, except the
    // ones for SelectSexActivity and ReadActivity.
    webViewActionActivityInjector.injectMembers(activity);
  }

  /**
   * Its fields are plain and unsynchronized, and build() reads whatever values they hold at that
   * moment.
   */
  public static final class Builder {
    /**
     * Stays null until activityModule(...) is called; build() refuses to proceed while it is null.
     */
    private ActivityModule activityModule;

    /**
     * Stays null until appComponent(...) is called; build() refuses to proceed while it is null.
     */
    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * Both inputs are checked before constructing, so a missing one fails here with an
     * IllegalStateException naming the type, rather than later inside initialize. Each call builds
     * a separate component from the builder's current values.
     */
    public ActivityComponent build() {
      // Checked before appComponent. With both unset, the exception names ActivityModule, and the
      // AppComponent message appears only once the module is set.
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }

    /**
     * Null is rejected at once through Preconditions.checkNotNull. Calling this again replaces the
     * earlier module, but only for components built afterwards.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      // Returns this builder so calls can be chained, e.g.
      // builder().activityModule(m).appComponent(c).build().
      return this;
    }

    /**
     * This stores the AppComponent whose service() supplies BookApi. Null is rejected immediately.
     * A later call replaces the earlier value, but components already built keep the one they
     * captured.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
