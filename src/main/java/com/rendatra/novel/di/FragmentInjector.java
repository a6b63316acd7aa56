/*
 * Dependency-injection component for fragments that extends FragmentComponent with one inject
 * overload per fragment class. A fragment passes itself in, and the injection declared for its
 * type is applied.
 */
package com.rendatra.novel.di;

import com.rendatra.novel.ui.book.BookLstFragment;
import com.rendatra.novel.ui.bookshelf.BookshelfFragment;
import com.rendatra.novel.ui.bookstack.CatTabWithPopularFragment;
import com.rendatra.novel.ui.bookstack.CatsFragment;
import com.rendatra.novel.ui.bookstack.RankingLstFragment;
import com.rendatra.novel.ui.bookstack.TagsFragment;
import com.rendatra.novel.ui.comment.BookFriFragment;
import com.rendatra.novel.ui.comment.HotFragment;
import com.rendatra.novel.ui.comment.NewestFragment;
import com.rendatra.novel.ui.main.UserFragment;
import com.rendatra.novel.ui.notice.InteractionFragment;
import com.rendatra.novel.ui.notice.NoticeFragment;
import com.rendatra.novel.ui.read.ChapterFragment;
import com.rendatra.novel.ui.recommend.BookCityChoiceFragment;
import com.rendatra.novel.ui.recommend.BookCityFragment;
import com.rendatra.novel.ui.recommend.BookRecommendFragmentNew;
import com.rendatra.novel.ui.recommend.FoundFragment;
import com.rendatra.novel.ui.search.AutoCompleteFragment;
import com.rendatra.novel.ui.search.HotwordFragment;
import com.rendatra.novel.ui.search.SearchFragment;
import com.rendatra.novel.ui.stackroom.StackRoomFragment;
import com.rendatra.novel.ui.topic.BookFriendNewestFragment;
import com.rendatra.novel.ui.topic.BookFriendRankFragment;
import com.rendatra.novel.ui.topic.UserCommentFragment;
import com.rendatra.novel.ui.user.login.LoginBindPhoneFragment;
import com.rendatra.novel.ui.user.login.LoginFragment;
import com.rendatra.novel.ui.user.login.LoginSmsFragment;
import com.rendatra.novel.ui.welfare.WelfareFragment;
import com.x.mvp.di.component.FragmentComponent;

/**
 * The overload is picked at compile time from the argument's static type, so a fragment must call
 * inject with its own concrete class. A fragment that has no method here cannot be injected
 * through this interface.
 */
public interface FragmentInjector extends FragmentComponent {
    /**
     * Book list and book stack screens: categories, rankings and tags.
     */
    void inject(BookLstFragment arg);

    void inject(BookshelfFragment arg);

    void inject(CatTabWithPopularFragment arg);

    void inject(CatsFragment arg);

    void inject(RankingLstFragment arg);

    void inject(TagsFragment arg);

    /**
     * Comment screens, then the user, notice and chapter screens.
     */
    void inject(BookFriFragment arg);

    void inject(HotFragment arg);

    void inject(NewestFragment arg);

    void inject(UserFragment arg);

    void inject(InteractionFragment arg);

    void inject(NoticeFragment arg);

    void inject(ChapterFragment arg);

    /**
     * Recommendation, book city and discovery screens.
     */
    void inject(BookCityChoiceFragment arg);

    void inject(BookCityFragment arg);

    void inject(BookRecommendFragmentNew arg);

    void inject(FoundFragment arg);

    /**
     * Search screens, followed by the stack room and topic screens.
     */
    void inject(AutoCompleteFragment arg);

    void inject(HotwordFragment arg);

    void inject(SearchFragment arg);

    void inject(StackRoomFragment arg);

    void inject(BookFriendNewestFragment arg);

    void inject(BookFriendRankFragment arg);

    void inject(UserCommentFragment arg);

    /**
     * Login flows and the welfare screen.
     */
    void inject(LoginBindPhoneFragment arg);

    void inject(LoginFragment arg);

    void inject(LoginSmsFragment arg);

    void inject(WelfareFragment arg);

}
