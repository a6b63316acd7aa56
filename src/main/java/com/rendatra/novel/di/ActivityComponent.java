/*
 * Lists the activities that can receive injected dependencies: each method takes one activity
 * instance, and an implementing component fills that activity's injectable members when the method
 * is called. The interface adds these entry points on top of the library's base ActivityComponent,
 * so one component of this type serves both sets. Activities of different types never share a
 * method, so each activity calls the one whose parameter matches its own class.
 */
package com.rendatra.novel.di;

import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.book.BookLstActivity;
import com.rendatra.novel.ui.book.CatActivity;
import com.rendatra.novel.ui.book.FileSystemActivity;
import com.rendatra.novel.ui.book.MoreBookChoiceActivity;
import com.rendatra.novel.ui.book.MoreClassifyActivity;
import com.rendatra.novel.ui.book.ReadRecordActivity;
import com.rendatra.novel.ui.book.SearchBookActivity;
import com.rendatra.novel.ui.bookshelf.ShelfEditActivity;
import com.rendatra.novel.ui.bookstack.BillActivity;
import com.rendatra.novel.ui.bookstack.CatTabActivity;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.comment.CommentDetailsActivity;
import com.rendatra.novel.ui.comment.WriteCommentActivity;
import com.rendatra.novel.ui.download.ChapterDownloadActivity;
import com.rendatra.novel.ui.download.DownloadActivity;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.notice.NoticeActivity;
import com.rendatra.novel.ui.read.AgreementActivity;
import com.rendatra.novel.ui.read.BookChapterActivity;
import com.rendatra.novel.ui.read.BookEndActivity;
import com.rendatra.novel.ui.read.ChaptersActivity;
import com.rendatra.novel.ui.read.ReadActivity;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.rendatra.novel.ui.recommend.NoAdverActivity;
import com.rendatra.novel.ui.search.SearchActivity;
import com.rendatra.novel.ui.search.SearchTagActivity;
import com.rendatra.novel.ui.setup.FeedbackActivity;
import com.rendatra.novel.ui.setup.SettingActivity;
import com.rendatra.novel.ui.splash.SelectSexActivity;
import com.rendatra.novel.ui.splash.SplashActivity;
import com.rendatra.novel.ui.topic.BookFriendCommentActivity;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.rendatra.novel.ui.topic.TopicSquareActivity;
import com.rendatra.novel.ui.topic.UserCommentActivity;
import com.rendatra.novel.ui.user.bindcode.BindCodeActivity;
import com.rendatra.novel.ui.user.data.PersonDataActivity;
import com.rendatra.novel.ui.user.data.UserHobbyActivity;
import com.rendatra.novel.ui.user.login.LoginActivity;
import com.rendatra.novel.ui.user.oldscore.ExRecoedActivity;
import com.rendatra.novel.ui.user.oldscore.PointActivity;
import com.rendatra.novel.ui.user.oldscore.PointDetialActivity;
import com.rendatra.novel.ui.user.personal.HeHomePageActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.appbrowser.WebViewActionActivity;

/**
 * Most methods carry the activity's name, but the SelectSexActivity and ReadActivity ones are both
 * overloads of inject, so for those two the compiler picks the method by the argument's static
 * type alone.
 */
public interface ActivityComponent extends com.x.mvp.di.component.ActivityComponent {

  /**
   * Each activity type needs its own method here; adding a new injectable activity means adding a
   * method so a component of this type can reach it.
   */
  void injectBookDetialActivity(BookDetialActivity activity);

  void injectMoreBookChoiceActivity(MoreBookChoiceActivity activity);

  void injectFileSystemActivity(FileSystemActivity activity);

  void injectMoreClassifyActivity(MoreClassifyActivity activity);

  void injectDownloadActivity(DownloadActivity activity);

  void injectBookCommentListActivity(BookCommentListActivity activity);

  void injectSearchActivity(SearchActivity activity);

  void injectFeedbackActivity(FeedbackActivity activity);

  void injectWriteCommentActivity(WriteCommentActivity activity);

  void injectSettingActivity(SettingActivity settingActivity);

  void injectCommentDetailsActivity(CommentDetailsActivity commentDetailsActivity);

  void injectCatActivity(CatActivity catActivity);

  void injectBookLstActivity(BookLstActivity bookLstActivity);

  void injectShelfEditActivity(ShelfEditActivity shelfEditActivity);

  void injectBookFriendCommentActivity(BookFriendCommentActivity bookFriCommentListActivity);

  void injectMainActivity(MainActivity mainActivity);

  void injectCatTabActivity(CatTabActivity catTabActivity);

  void injectSearchBookActivity(SearchBookActivity mSearchBookActivity);

  void injectChaptersActivity(ChaptersActivity mChaptersActivity);

  void injectAgreementActivity(AgreementActivity agreementActivity);

  void injectChapterDownloadActivity(ChapterDownloadActivity downloadActivity);

  void injectBillActivity(BillActivity billActivity);

  void injectSplashActivity(SplashActivity splashActivity);

  /**
   * Resolved only by its SelectSexActivity parameter; adding another inject overload for a
   * supertype or subtype of an existing parameter would change which method a call picks, since
   * Java chooses the most specific match.
   */
  void inject(SelectSexActivity selectSexActivity);

  /**
   * Takes a ReadActivityNew, not a ReadActivity; a plain ReadActivity reaches injection only
   * through the inject overload that follows.
   */
  void injectReadActivity(ReadActivityNew readActivity);

  /**
   * Shares the name inject with the SelectSexActivity method, so a caller holding a ReadActivity
   * must call inject rather than injectReadActivity.
   */
  void inject(ReadActivity readActivity);

  void injectBookChapterActivity(BookChapterActivity mBookChapterActivity);

  void injectNoAdverActivity(NoAdverActivity noAdverActivity);

  void injectSearchTagActivity(SearchTagActivity searchTagActivity);

  void injectBookEndActivity(BookEndActivity bookEndActivity);

  void injectTopicSquareActivity(TopicSquareActivity mTopicSquareActivity);

  void injectTopicDetailsActivity(TopicDetailsActivity mTopicDetailsActivity);

  void injectUserCommentActivity(UserCommentActivity mUserCommentActivity);

  void injectNoticeActivity(NoticeActivity noticeActivity);
  
  void injectReadRecordActivity(ReadRecordActivity mReadRecordActivity);

  void injectPersonDataActivity(PersonDataActivity personDataActivity);

  void injectBindCodeActivity(BindCodeActivity bindCodeActivity);

  void injectUserHobbyActivity(UserHobbyActivity personDataActivity);

  void injectLoginActivity(LoginActivity loginActivity);

  void injectExRecordActivity(ExRecoedActivity mExRecoedActivity);

  void injectPointActivity(PointActivity mPointActivity);

  void injectPointDetialActivity(PointDetialActivity mPointDetialActivity);

  void injectHeHomePageActivity(HeHomePageActivity activity);

  void injectSignScoreTaskActivity(SignScoreTaskActivity activity);

  /**
   * The only entry point whose activity comes from the utils package; every other parameter type
   * is imported from a ui package.
   */
  void injectWebViewActionActivity(WebViewActionActivity activity);
}
