/*
 * Builds the fragment-side dependency graph: a Builder collects a FragmentModule and an
 * AppComponent, build() checks both and constructs the component, whose initialize wires one
 * presenter provider and one members injector per fragment type. The app component's BookApi and
 * Gson reach the presenters through two small adapter factories, and each inject method passes a
 * fragment to the injector that sets its presenter. All wiring happens once in the constructor, so
 * inject calls only read fields that are already set. Only the fragment provider and the app-bar
 * presenter are cached per component.
 */
package com.rendatra.novel.di;

import android.support.v4.app.Fragment;

import com.rendatra.novel.ui.book.BookLstFragment;
import com.rendatra.novel.ui.book.BookLstFragmentMembersInjector;
import com.rendatra.novel.ui.book.PresenterFactory;
import com.rendatra.novel.ui.bookshelf.BookshelfFragment;
import com.rendatra.novel.ui.bookshelf.BookshelfFragmentInjector;
import com.rendatra.novel.ui.bookshelf.BookshelfPresenterFactory;
import com.rendatra.novel.ui.bookstack.CatTabWithPopularFragment;
import com.rendatra.novel.ui.bookstack.CatTabWithPopularFragment_MembersInjector;
import com.rendatra.novel.ui.bookstack.CatTabWithPopularPresenter;
import com.rendatra.novel.ui.bookstack.CatTabWithPopularPresenter_Factory;
import com.rendatra.novel.ui.bookstack.CatsFragment;
import com.rendatra.novel.ui.bookstack.CatsFragment_MembersInjector;
import com.rendatra.novel.ui.bookstack.CatsPresenter_Factory;
import com.rendatra.novel.ui.bookstack.RankingLstFragment;
import com.rendatra.novel.ui.bookstack.RankingLstFragment_MembersInjector;
import com.rendatra.novel.ui.bookstack.RankingPresenterFactory;
import com.rendatra.novel.ui.bookstack.TagsFragment;
import com.rendatra.novel.ui.bookstack.TagsFragmentMembersInjector;
import com.rendatra.novel.ui.bookstack.TagsPresenter_Factory;
import com.rendatra.novel.ui.comment.BookFriFragment;
import com.rendatra.novel.ui.comment.BookFriFragmentInjector;
import com.rendatra.novel.ui.comment.BookFriPresenter;
import com.rendatra.novel.ui.comment.BookFriPresenterProvider;
import com.rendatra.novel.ui.comment.HotFragment;
import com.rendatra.novel.ui.comment.HotFragmentInjector;
import com.rendatra.novel.ui.comment.HotFragmentPresenter;
import com.rendatra.novel.ui.comment.HotFragmentPresenterProvider;
import com.rendatra.novel.ui.comment.NewestFragment;
import com.rendatra.novel.ui.comment.NewestFragmentInjector;
import com.rendatra.novel.ui.comment.NewestPresenter;
import com.rendatra.novel.ui.comment.NewestPresenterProvider;
import com.rendatra.novel.ui.main.UserFragment;
import com.rendatra.novel.ui.main.UserFragmentMembersInjector;
import com.rendatra.novel.ui.main.UserPresenter;
import com.rendatra.novel.ui.main.UserPresenterFactory;
import com.rendatra.novel.ui.notice.InteractionFragment;
import com.rendatra.novel.ui.notice.InteractionFragment_MembersInjector;
import com.rendatra.novel.ui.notice.InteractionPresenter;
import com.rendatra.novel.ui.notice.InteractionPresenter_Factory;
import com.rendatra.novel.ui.notice.NoticeFragment;
import com.rendatra.novel.ui.notice.NoticeFragment_MembersInjector;
import com.rendatra.novel.ui.notice.NoticePresenter;
import com.rendatra.novel.ui.notice.NoticePresenter_Factory;
import com.rendatra.novel.ui.read.ChapterFragment;
import com.rendatra.novel.ui.read.ChapterFragmentInjector;
import com.rendatra.novel.ui.read.ReadChapterPageHolder;
import com.rendatra.novel.ui.read.ReadChapterPageHolderFactory;
import com.rendatra.novel.ui.recommend.BookCityChoiceFragment;
import com.rendatra.novel.ui.recommend.BookCityChoiceFragment_MembersInjector;
import com.rendatra.novel.ui.recommend.BookCityChoicePresenter;
import com.rendatra.novel.ui.recommend.BookCityChoicePresenterFactory;
import com.rendatra.novel.ui.recommend.BookCityFragment;
import com.rendatra.novel.ui.recommend.BookCityFragmentMembersInjector;
import com.rendatra.novel.ui.recommend.BookCityPresenter;
import com.rendatra.novel.ui.recommend.BookCityPresenterFactory;
import com.rendatra.novel.ui.recommend.BookRecommendFragmentNew;
import com.rendatra.novel.ui.recommend.BookRecommendFragmentNew_MembersInjector;
import com.rendatra.novel.ui.recommend.BookRecommendPresenter_Factory;
import com.rendatra.novel.ui.recommend.FoundFragment;
import com.rendatra.novel.ui.recommend.FoundPresenter;
import com.rendatra.novel.ui.search.AutoCompleteFragment;
import com.rendatra.novel.ui.search.AutoCompleteFragmentMembersInjector;
import com.rendatra.novel.ui.search.AutoCompletePresenterFactory;
import com.rendatra.novel.ui.search.HotwordFragment;
import com.rendatra.novel.ui.search.HotwordFragmentMembersInjector;
import com.rendatra.novel.ui.search.HotwordPresenterFactory;
import com.rendatra.novel.ui.search.SearchFragment;
import com.rendatra.novel.ui.search.SearchFragmentPresenter;
import com.rendatra.novel.ui.search.SearchFragmentPresenterFactory;
import com.rendatra.novel.ui.search.SearchFragment_MembersInjector;
import com.rendatra.novel.ui.stackroom.StackRoomFragment;
import com.rendatra.novel.ui.stackroom.StackRoomFragment_MembersInjector;
import com.rendatra.novel.ui.stackroom.StackRoomPresenter;
import com.rendatra.novel.ui.stackroom.StackRoomPresenter_Factory;
import com.rendatra.novel.ui.topic.BookFriendNewestFragment;
import com.rendatra.novel.ui.topic.BookFriendNewestFragmentMembersInjector;
import com.rendatra.novel.ui.topic.BookFriendNewestPresenter;
import com.rendatra.novel.ui.topic.BookFriendNewestPresenterFactory;
import com.rendatra.novel.ui.topic.BookFriendRankFragment;
import com.rendatra.novel.ui.topic.BookFriendRankFragmentInjector;
import com.rendatra.novel.ui.topic.BookFriendRankPresenter;
import com.rendatra.novel.ui.topic.BookFriendRankPresenter_Factory;
import com.rendatra.novel.ui.topic.UserCommentFragment;
import com.rendatra.novel.ui.topic.UserCommentFragmentMembersInjector;
import com.rendatra.novel.ui.topic.UserCommentPresenter;
import com.rendatra.novel.ui.topic.UserCommentPresenterFactory;
import com.rendatra.novel.ui.user.login.LoginBindPhoneFragment;
import com.rendatra.novel.ui.user.login.LoginBindPhoneFragmentMembersInjector;
import com.rendatra.novel.ui.user.login.LoginBindPhonePresenter;
import com.rendatra.novel.ui.user.login.LoginBindPhonePresenterFactory;
import com.rendatra.novel.ui.user.login.LoginFragment;
import com.rendatra.novel.ui.user.login.LoginFragment_MembersInjector;
import com.rendatra.novel.ui.user.login.LoginFragmentPresenter;
import com.rendatra.novel.ui.user.login.LoginPresenterFactory;
import com.rendatra.novel.ui.user.login.LoginSmsFragment;
import com.rendatra.novel.ui.user.login.LoginSmsFragmentMembersInjector;
import com.rendatra.novel.ui.user.login.LoginSmsPresenter;
import com.rendatra.novel.ui.user.login.LoginSmsPresenterFactory;
import com.rendatra.novel.ui.welfare.WelfareFragment;
import com.rendatra.novel.ui.welfare.WelfareFragment_MembersInjector;
import com.rendatra.novel.ui.welfare.WelfarePresenter;
import com.rendatra.novel.ui.welfare.WelfarePresenterFactory;
import com.google.gson.Gson;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.appbar.AppBarFragment_MembersInjector;
import com.x.mvp.appbar.AppBarPresenter;
import com.x.mvp.appbar.AppBarPresenter_Factory;
import com.x.mvp.appbar.LAppBarFragment;
import com.x.mvp.appbar.LAppBarFragment_MembersInjector;
import com.x.mvp.appbar.TransAppBarFragment;
import com.x.mvp.appbar.TransAppBarFragment_MembersInjector;
import com.x.mvp.appbrowser.AppBrowserFragment;
import com.x.mvp.appbrowser.AppBrowserFragmentPresenter;
import com.x.mvp.appbrowser.AppBrowserFragmentPresenter_Factory;
import com.x.mvp.appbrowser.AppBrowserFragment_MembersInjector;
import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;
import com.x.mvp.provider.FragmentModule;
import com.x.mvp.provider.FragmentProviderFactory;
import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentInjector by holding a ready injector per supported fragment; instances come
 * only from builder(), since the constructor is private.
 */
public final class FragmentComponentImpl implements FragmentInjector {

  /**
   * Wrapped in DoubleCheck, so the first get() creates the fragment from the module and later
   * calls on this component return that same instance.
   */
  private Provider<Fragment> fragmentProvider;

  /**
   * Cached per component by DoubleCheck, unlike the presenter providers that follow.
   */
  private Provider<AppBarPresenter> appBarPresenterProvider;

  private MembersInjector<TransAppBarFragment> transAppBarFragmentMembersInjector;

  private MembersInjector<AppBarFragment> appBarFragmentMembersInjector;

  private MembersInjector<LAppBarFragment> lAppBarFragmentMembersInjector;

  private Provider<AppBrowserFragmentPresenter> appBrowserFragmentPresenterProvider;

  private MembersInjector<AppBrowserFragment> appBrowserFragmentMembersInjector;

  /**
   * Input to most presenter factories below; each get() goes back to the app component rather than
   * holding a BookApi itself.
   */
  private Provider<BookApi> serviceProvider;

  /**
   * Declared without a type argument, like the cats, ranking, tags, book list, hotword,
   * auto-complete and book-recommend providers; the element type is fixed only by the factory that
   * fills it and the injector that reads it.
   */
  private Provider bookshelfPresenterProvider;

  private MembersInjector<BookshelfFragment> bookshelfFragmentMembersInjector;

  private Provider catsPresenterProvider;

  private MembersInjector<CatsFragment> catsFragmentMembersInjector;

  private Provider<CatTabWithPopularPresenter> catTabWithPopularPresenterProvider;

  private MembersInjector<CatTabWithPopularFragment> catTabWithPopularFragmentMembersInjector;

  private Provider rankingPresenterProvider;

  private MembersInjector<RankingLstFragment> rankingLstFragmentMembersInjector;

  private Provider tagsPresenterProvider;

  private MembersInjector<TagsFragment> tagsFragmentMembersInjector;

  private Provider bookLstPresenterProvider;

  private MembersInjector<BookLstFragment> bookLstFragmentMembersInjector;

  private Provider hotwordPresenterProvider;

  private MembersInjector<HotwordFragment> hotwordFragmentMembersInjector;

  private Provider autoCompletePresenterProvider;

  private MembersInjector<AutoCompleteFragment> autoCompleteFragmentMembersInjector;

  private Provider<SearchFragmentPresenter> searchFragmentPresenterProvider;

  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  /**
   * The chapter fragment is fed a ReadChapterPageHolder instead of a class named as a presenter.
   */
  private Provider<ReadChapterPageHolder> readChapterPageHolderProvider;

  private MembersInjector<ChapterFragment> chapterFragmentMembersInjector;

  private Provider<UserPresenter> userPresenterProvider;

  private MembersInjector<UserFragment> userFragmentMembersInjector;

  /**
   * Read only by the login presenter factory; no other provider here takes Gson.
   */
  private Provider<Gson> gsonProvider;

  private Provider<LoginFragmentPresenter> loginFragmentPresenterProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private Provider<LoginSmsPresenter> loginSmsPresenterProvider;

  private MembersInjector<LoginSmsFragment> loginSmsFragmentMembersInjector;

  private Provider<LoginBindPhonePresenter> loginBindPhonePresenterProvider;

  private MembersInjector<LoginBindPhoneFragment> loginBindPhoneFragmentMembersInjector;

  private Provider bookRecommendPresenterProvider;

  private MembersInjector<BookRecommendFragmentNew> bookRecommendFragmentNewMembersInjector;

  private Provider<BookFriendNewestPresenter> bookFriendNewestPresenterProvider;

  private MembersInjector<BookFriendNewestFragment> bookFriendNewestFragmentMembersInjector;

  private Provider<InteractionPresenter> interactionPresenterProvider;

  private MembersInjector<InteractionFragment> interactionFragmentMembersInjector;

  private Provider<NoticePresenter> noticePresenterProvider;

  private MembersInjector<NoticeFragment> noticeFragmentMembersInjector;

  private Provider<BookFriendRankPresenter> bookFriendRankPresenterProvider;

  private MembersInjector<BookFriendRankFragment> bookFriendRankFragmentMembersInjector;

  private Provider<UserCommentPresenter> userCommentPresenterProvider;

  private MembersInjector<UserCommentFragment> userCommentFragmentMembersInjector;

  private Provider<BookFriPresenter> bookFriPresenterProvider;

  private MembersInjector<BookFriFragment> bookFriFragmentMembersInjector;

  private Provider<HotFragmentPresenter> hotPresenterProvider;

  private MembersInjector<HotFragment> hotFragmentMembersInjector;

  private Provider<NewestPresenter> newestPresenterProvider;

  private MembersInjector<NewestFragment> newestFragmentMembersInjector;

  private Provider<BookCityPresenter> bookCityPresenterProvider;

  private MembersInjector<BookCityFragment> bookCityFragmentMembersInjector;

  private Provider<StackRoomPresenter> stackRoomPresenterProvider;

  private MembersInjector<StackRoomFragment> stackRoomFragmentMembersInjector;

  private Provider<BookCityChoicePresenter> bookCityChoicePresenterProvider;

  private MembersInjector<BookCityChoiceFragment> bookCityChoiceFragmentMembersInjector;

  private Provider<WelfarePresenter> welfarePresenterProvider;

  private MembersInjector<WelfareFragment> welfareFragmentMembersInjector;

  /**
   * The only presenter provider without a matching MembersInjector field; inject(FoundFragment)
   * hands it straight to FragmentViewMembersInjector.
   */
  private Provider<FoundPresenter> foundPresenterProvider;

  /**
   * Reached only from Builder.build, after both inputs were checked; the assert is evaluated only
   * when the JVM runs with assertions enabled, so it is not the real null guard.
   */
  private FragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts an empty Builder; both fragmentModule and appComponent must be set before build() or it
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters where a field is passed as a value: Java hands a factory the field's current
   * contents, so serviceProvider must be assigned before the first factory that takes it and
   * gsonProvider before the login factory, or those factories would receive null.
   * MembersInjectors.noOp() is passed to each presenter factory create call, so no field or method
   * injection runs on a presenter after construction.
   */
  private void initialize(final Builder builder) {
    // The module is captured now; the fragment itself is not created until the first get().
    fragmentProvider = DoubleCheck.provider(FragmentProviderFactory.create(builder.appModule));
    // DoubleCheck keeps the first presenter the factory returns, so the three app-bar injectors
    // created next all hand out that one instance.
    appBarPresenterProvider = DoubleCheck.provider(AppBarPresenter_Factory.create(MembersInjectors.noOp()));
    transAppBarFragmentMembersInjector = TransAppBarFragment_MembersInjector.create(appBarPresenterProvider);
    appBarFragmentMembersInjector = AppBarFragment_MembersInjector.create(appBarPresenterProvider);
    lAppBarFragmentMembersInjector = LAppBarFragment_MembersInjector.create(appBarPresenterProvider);
    // Not wrapped in DoubleCheck, so each AppBrowserFragment injection gets whatever the factory
    // returns on that get() rather than a presenter shared across fragments.
    appBrowserFragmentPresenterProvider = AppBrowserFragmentPresenter_Factory.create(MembersInjectors.noOp());
    appBrowserFragmentMembersInjector = AppBrowserFragment_MembersInjector.create(appBrowserFragmentPresenterProvider);
    // Hands out the service of the app component.
    serviceProvider = new Factory<BookApi>() {
      // Copied from the builder once, when initialize runs; later changes to the builder do not
      // reach this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BookApi get() {
        // The app component is asked on every get(); a null result makes checkNotNull throw a
        // NullPointerException with this message instead of passing null on to a presenter.
        return Preconditions.checkNotNull(appComponent.service(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // From here each pair builds a presenter factory over the service and then the injector that
    // writes that presenter into its fragment; the injector is created with the factory object, so
    // the factory line must come first.
    bookshelfPresenterProvider = BookshelfPresenterFactory.create(MembersInjectors.noOp(), serviceProvider);
    bookshelfFragmentMembersInjector = BookshelfFragmentInjector.create(bookshelfPresenterProvider);
    catsPresenterProvider = CatsPresenter_Factory.create(MembersInjectors.noOp(), serviceProvider);
    catsFragmentMembersInjector = CatsFragment_MembersInjector.create(catsPresenterProvider);
    catTabWithPopularPresenterProvider = CatTabWithPopularPresenter_Factory.create(MembersInjectors.noOp(), serviceProvider);
    catTabWithPopularFragmentMembersInjector = CatTabWithPopularFragment_MembersInjector.create(catTabWithPopularPresenterProvider);
    rankingPresenterProvider = RankingPresenterFactory.create(MembersInjectors.noOp(), serviceProvider);
    rankingLstFragmentMembersInjector = RankingLstFragment_MembersInjector.create(rankingPresenterProvider);
    tagsPresenterProvider = TagsPresenter_Factory.create(MembersInjectors.noOp(), serviceProvider);
    tagsFragmentMembersInjector = TagsFragmentMembersInjector.create(tagsPresenterProvider);
    bookLstPresenterProvider = PresenterFactory.create(MembersInjectors.noOp(), serviceProvider);
    bookLstFragmentMembersInjector = BookLstFragmentMembersInjector.create(bookLstPresenterProvider);
    hotwordPresenterProvider = HotwordPresenterFactory.create(MembersInjectors.noOp(), serviceProvider);
    hotwordFragmentMembersInjector = HotwordFragmentMembersInjector.create(hotwordPresenterProvider);
    autoCompletePresenterProvider = AutoCompletePresenterFactory.create(MembersInjectors.noOp(), serviceProvider);
    autoCompleteFragmentMembersInjector = AutoCompleteFragmentMembersInjector.create(autoCompletePresenterProvider);
    // The search presenter factory gets neither the service nor Gson, so injecting a
    // SearchFragment never calls the app component.
    searchFragmentPresenterProvider = SearchFragmentPresenterFactory.create(MembersInjectors.noOp());
    searchFragmentMembersInjector = SearchFragment_MembersInjector.create(searchFragmentPresenterProvider);
    // Built on the service like the presenters, then handed to the chapter fragment's injector on
    // the next line.
    readChapterPageHolderProvider = ReadChapterPageHolderFactory.create(MembersInjectors.noOp(), serviceProvider);
    chapterFragmentMembersInjector = ChapterFragmentInjector.create(readChapterPageHolderProvider);
    userPresenterProvider = UserPresenterFactory.create(MembersInjectors.noOp(), serviceProvider);
    userFragmentMembersInjector = UserFragmentMembersInjector.create(userPresenterProvider);
    // Hands out the Gson of the app component.
    gsonProvider = new Factory<Gson>() {
      // Captured from the same builder field as the service adapter, so both adapters read the
      // same app component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Gson get() {
        // A null Gson from the app component fails here, when the login presenter factory asks for
        // it, with the same NullPointerException message as the service adapter.
        return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The one factory that takes Gson alongside the service; removing gsonProvider would only
    // affect login fragments.
    loginFragmentPresenterProvider = LoginPresenterFactory.create(MembersInjectors.noOp(), serviceProvider, gsonProvider);
    loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginFragmentPresenterProvider);
    loginSmsPresenterProvider = LoginSmsPresenterFactory.create(MembersInjectors.noOp(), serviceProvider);
    loginSmsFragmentMembersInjector = LoginSmsFragmentMembersInjector.create(loginSmsPresenterProvider);
    loginBindPhonePresenterProvider = LoginBindPhonePresenterFactory.create(MembersInjectors.noOp(), serviceProvider);
    loginBindPhoneFragmentMembersInjector = LoginBindPhoneFragmentMembersInjector.create(loginBindPhonePresenterProvider);
    bookRecommendPresenterProvider = BookRecommendPresenter_Factory.create(MembersInjectors.noOp(), serviceProvider);
    bookRecommendFragmentNewMembersInjector = BookRecommendFragmentNew_MembersInjector.create(bookRecommendPresenterProvider);
    bookFriendNewestPresenterProvider = BookFriendNewestPresenterFactory.create(MembersInjectors.noOp(), serviceProvider);
    bookFriendNewestFragmentMembersInjector = BookFriendNewestFragmentMembersInjector.create(bookFriendNewestPresenterProvider);
    interactionPresenterProvider = InteractionPresenter_Factory.create(MembersInjectors.noOp(), serviceProvider);
    interactionFragmentMembersInjector = InteractionFragment_MembersInjector.create(interactionPresenterProvider);
    noticePresenterProvider = NoticePresenter_Factory.create(MembersInjectors.noOp(), serviceProvider);
    noticeFragmentMembersInjector = NoticeFragment_MembersInjector.create(noticePresenterProvider);
    bookFriendRankPresenterProvider = BookFriendRankPresenter_Factory.create(MembersInjectors.noOp(), serviceProvider);
    bookFriendRankFragmentMembersInjector = BookFriendRankFragmentInjector.create(bookFriendRankPresenterProvider);
    userCommentPresenterProvider = UserCommentPresenterFactory.create(MembersInjectors.noOp(), serviceProvider);
    userCommentFragmentMembersInjector = UserCommentFragmentMembersInjector.create(userCommentPresenterProvider);
    bookFriPresenterProvider = BookFriPresenterProvider.create(MembersInjectors.noOp(), serviceProvider);
    bookFriFragmentMembersInjector = BookFriFragmentInjector.create(bookFriPresenterProvider);
    hotPresenterProvider = HotFragmentPresenterProvider.create(MembersInjectors.noOp(), serviceProvider);
    hotFragmentMembersInjector = HotFragmentInjector.create(hotPresenterProvider);
    newestPresenterProvider = NewestPresenterProvider.create(MembersInjectors.noOp(), serviceProvider);
    newestFragmentMembersInjector = NewestFragmentInjector.create(newestPresenterProvider);
    bookCityPresenterProvider = BookCityPresenterFactory.create(MembersInjectors.noOp(), serviceProvider);
    bookCityFragmentMembersInjector = BookCityFragmentMembersInjector.create(bookCityPresenterProvider);
    stackRoomPresenterProvider = StackRoomPresenter_Factory.create(MembersInjectors.noOp(), serviceProvider);
    stackRoomFragmentMembersInjector = StackRoomFragment_MembersInjector.create(stackRoomPresenterProvider);
    bookCityChoicePresenterProvider = BookCityChoicePresenterFactory.create(MembersInjectors.noOp(), serviceProvider);
    bookCityChoiceFragmentMembersInjector = BookCityChoiceFragment_MembersInjector.create(bookCityChoicePresenterProvider);
    welfarePresenterProvider = WelfarePresenterFactory.create(MembersInjectors.noOp(), serviceProvider);
    welfareFragmentMembersInjector = WelfareFragment_MembersInjector.create(welfarePresenterProvider);
    // The found tab has no generated factory; each get() builds a new presenter on the service.
    foundPresenterProvider = new Factory<FoundPresenter>() {
      @Override
      public FoundPresenter get() {
        // Each call constructs a fresh presenter and asks the app component for the service again;
        // a null service throws through the service adapter's checkNotNull before the constructor
        // runs.
        return new FoundPresenter(serviceProvider.get());
      }
    };
  }

  /**
   * Each inject overload forwards to its stored injector, which asks its provider for a presenter
   * at that moment; nothing in this class caches those presenters, so injecting the same fragment
   * twice makes the provider run again.
   */
  @Override
  public void inject(BookCityFragment bookCityFragment) {
    bookCityFragmentMembersInjector.injectMembers(bookCityFragment);
  }

  @Override
  public void inject(BookCityChoiceFragment bookCityChoiceFragment) {
    bookCityChoiceFragmentMembersInjector.injectMembers(bookCityChoiceFragment);
  }

  @Override
  public void inject(WelfareFragment welfareFragment) {
    welfareFragmentMembersInjector.injectMembers(welfareFragment);
  }

  @Override
  public void inject(BookFriendNewestFragment bookFriendNewestFragment) {
    bookFriendNewestFragmentMembersInjector.injectMembers(bookFriendNewestFragment);
  }

  @Override
  public void inject(BookFriFragment bookFriFragment) {
    bookFriFragmentMembersInjector.injectMembers(bookFriFragment);
  }

  @Override
  public void inject(HotFragment hotFragment) {
    hotFragmentMembersInjector.injectMembers(hotFragment);
  }

  @Override
  public void inject(NewestFragment newestFragment) {
    newestFragmentMembersInjector.injectMembers(newestFragment);
  }

  @Override
  public void inject(BookFriendRankFragment bookFriendRankFragment) {
    bookFriendRankFragmentMembersInjector.injectMembers(bookFriendRankFragment);
  }

  /**
   * Gets its ReadChapterPageHolder from the provider built on the service, so a null service fails
   * during this call.
   */
  @Override
  public void inject(ChapterFragment chapterFragment) {
    chapterFragmentMembersInjector.injectMembers(chapterFragment);
  }

  @Override
  public void inject(BookshelfFragment mBookshelfFragment) {
    bookshelfFragmentMembersInjector.injectMembers(mBookshelfFragment);
  }

  @Override
  public void inject(InteractionFragment interactionFragment) {
    interactionFragmentMembersInjector.injectMembers(interactionFragment);
  }

  @Override
  public void inject(NoticeFragment noticeFragment) {
    noticeFragmentMembersInjector.injectMembers(noticeFragment);
  }

  @Override
  public void inject(UserCommentFragment userCommentFragment) {
    userCommentFragmentMembersInjector.injectMembers(userCommentFragment);
  }

  /**
   * The only injection path that reaches gsonProvider, so it is the one that fails when the app
   * component returns a null Gson.
   */
  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  @Override
  public void inject(LoginSmsFragment loginSmsFragment) {
    loginSmsFragmentMembersInjector.injectMembers(loginSmsFragment);
  }

  @Override
  public void inject(LoginBindPhoneFragment loginBindPhoneFragment) {
    loginBindPhoneFragmentMembersInjector.injectMembers(loginBindPhoneFragment);
  }

  @Override
  public void inject(UserFragment userFragment) {
    userFragmentMembersInjector.injectMembers(userFragment);
  }

  /**
   * Among the inject overloads, the only one whose presenter factory receives neither the service
   * nor Gson.
   */
  @Override
  public void inject(SearchFragment searchFragment) {
    searchFragmentMembersInjector.injectMembers(searchFragment);
  }

  @Override
  public void inject(BookRecommendFragmentNew rankRefForRecommendFragmentNew) {
    bookRecommendFragmentNewMembersInjector.injectMembers(rankRefForRecommendFragmentNew);
  }

  @Override
  public void inject(TagsFragment tagsFragment) {
    tagsFragmentMembersInjector.injectMembers(tagsFragment);
  }

  @Override
  public void inject(RankingLstFragment rankingLstFragment) {
    rankingLstFragmentMembersInjector.injectMembers(rankingLstFragment);
  }

  @Override
  public void inject(CatTabWithPopularFragment catTabWithPopularFragment) {
    catTabWithPopularFragmentMembersInjector.injectMembers(catTabWithPopularFragment);
  }

  @Override
  public void inject(CatsFragment catsFragment) {
    catsFragmentMembersInjector.injectMembers(catsFragment);
  }

  @Override
  public void inject(AutoCompleteFragment mAutoCompleteFragment) {
    autoCompleteFragmentMembersInjector.injectMembers(mAutoCompleteFragment);
  }

  @Override
  public void inject(HotwordFragment mHotwordFragment) {
    hotwordFragmentMembersInjector.injectMembers(mHotwordFragment);
  }

  @Override
  public void inject(BookLstFragment mBookLstFragment) {
    bookLstFragmentMembersInjector.injectMembers(mBookLstFragment);
  }

  /**
   * The three app-bar methods use injectors built on one cached AppBarPresenter, so a
   * TransAppBarFragment, an AppBarFragment and an LAppBarFragment injected from the same component
   * see the same presenter.
   */
  @Override
  public void injectTransAppBarFragment(TransAppBarFragment fragment) {
    transAppBarFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectAppBarFragment(AppBarFragment fragment) {
    appBarFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectLAppBarFragment(LAppBarFragment fragment) {
    lAppBarFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses the uncached browser presenter provider, so two browser fragments injected from this
   * component do not share a presenter through this class.
   */
  @Override
  public void injectAppBrowserFragment(AppBrowserFragment appBrowserFragment) {
    appBrowserFragmentMembersInjector.injectMembers(appBrowserFragment);
  }

  /**
   * Unlike the other overloads this one uses no stored MembersInjector: it passes the fragment and
   * the found provider to the static FragmentViewMembersInjector.injectPresenter.
   */
  @Override
  public void inject(FoundFragment foundFragment) {
    FragmentViewMembersInjector.injectPresenter(foundFragment, foundPresenterProvider);
  }

  /**
   * Gets its presenter from the stack room factory built on the service, following the same
   * pattern as the other service-backed fragments.
   */
  @Override
  public void inject(StackRoomFragment stackRoomFragment) {
    stackRoomFragmentMembersInjector.injectMembers(stackRoomFragment);
  }

  /**
   * Collects the two required inputs; setters reject null at once with a NullPointerException,
   * while build() rejects inputs that were never set with an IllegalStateException, and calling a
   * setter again replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Read once by initialize to build the cached fragment provider.
     */
    private FragmentModule appModule;

    /**
     * Source of the BookApi and Gson that the two adapter factories hand to presenters.
     */
    private AppComponent appComponent;

    /**
     * Private so a Builder is obtained only through FragmentComponentImpl.builder().
     */
    private Builder() {}

    /**
     * Each call constructs a new component with its own cached fragment provider and app-bar
     * presenter, so two components built from one builder share only the two inputs.
     */
    public FragmentInjector build() {
      // Checked first, so when neither input was set the exception names FragmentModule, not
      // AppComponent.
      if (appModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new com.rendatra.novel.di.FragmentComponentImpl(this);
    }

    public Builder fragmentModule(FragmentModule appModule) {
      // checkNotNull throws before the assignment completes, so a null argument leaves any earlier
      // module in place.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws before assignment, keeping any app component set earlier.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
