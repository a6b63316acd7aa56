/*
 * Checks a book's comment list and a single comment's details screen against the test server:
 * listing, liking once from either screen, and posting a reply. A like is checked in two places:
 * the count on screen right after the click, and a commitLike request the server log shows once
 * the screen is destroyed. Log offsets taken before the click keep earlier requests out of the
 * match.
 */
package com.rendatra.novel.social;

import static com.rendatra.novel.social.Social.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.comment.CommentDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppRunner.class)
public class CommentListTest {

    /** Waits for the server to get, after logStart, one like of the comment. */
    private static void assertOneLikeSent(int logStart, String commentId) {
        // First waits for any commitLike request after the offset.
        AppRunner.waitUntil(() -> AppRunner.serverLog().substring(logStart).contains("commitLike?"), 15000);
        // Then one request line has to carry like_count=1 and this comment_id. The [^\n]* parts
        // keep both on one line, and \b stops id 2 from also matching 20 or 21.
        assertTrue(AppRunner.serverLog().substring(logStart).matches("(?s).*commitLike\\?[^\\n]*like_count=1[^\\n]*comment_id=" + commentId + "\\b.*"));
    }

    @Test
    public void listsNewestAndHotCommentsOfABook() {
        Intent intent = new Intent().putExtra(BookCommentListActivity.EXTRA_BOOK_ID, "101");
        Activity a = Robolectric.buildActivity(BookCommentListActivity.class, intent).setup().get();
        AppRunner.waitUntil(() -> shows(a, "第四章写得真好") && shows(a, "少年和灯的设定"), 15000);
        assertTrue(shows(a, "山海灯火"));
    }

    @Test
    public void likesACommentInTheListOnceAndSendsIt() {
        Social.login("13800000003");
        Intent intent = new Intent().putExtra(BookCommentListActivity.EXTRA_BOOK_ID, "101");
        ActivityController<BookCommentListActivity> list = Robolectric.buildActivity(BookCommentListActivity.class, intent).setup();
        AppRunner.waitUntil(() -> shows(list.get(), "第四章写得真好"), 15000);
        TextView likes = Social.row(list.get(), "第四章写得真好").findViewById(R.id.tv_fabulous);
        // The count is read before the click, so the check below holds whatever number the server
        // returned.
        int before = Integer.parseInt(likes.getText().toString());
        int logStart = AppRunner.serverLog().length();
        likes.performClick();
        // The click opens a dialog holding iv_fabulous whose tv_fabulous shows +1.
        assertEquals("+1", ((TextView) Social.dialogWith(R.id.iv_fabulous).findViewById(R.id.tv_fabulous)).getText().toString());
        AppRunner.settle(600);
        assertEquals(String.valueOf(before + 1), likes.getText().toString());

        // The like goes out when the list closes.
        list.pause().stop().destroy();
        // Only the screen's destruction lets the request appear in the log.
        assertOneLikeSent(logStart, "2");
    }

    @Test
    public void likesACommentOnItsDetailsAndSendsIt() {
        Social.login("13800000003");
        Intent intent = new Intent()
                .putExtra(CommentDetailsActivity.commentIdExtra, "1")
                .putExtra(CommentDetailsActivity.bookIdExtra, "101");
        ActivityController<CommentDetailsActivity> details = Robolectric.buildActivity(CommentDetailsActivity.class, intent).setup();
        AppRunner.waitUntil(() -> shows(details.get(), "少年和灯的设定"), 15000);
        TextView likes = details.get().findViewById(R.id.tvZanNum);
        int before = Integer.parseInt(likes.getText().toString());
        int logStart = AppRunner.serverLog().length();
        // On this screen ivAddZan takes the like, while tvZanNum shows the count.
        details.get().findViewById(R.id.ivAddZan).performClick();
        AppRunner.settle(600);
        assertEquals(String.valueOf(before + 1), likes.getText().toString());

        // As in the list test, the like request appears only after the screen is destroyed.
        details.pause().stop().destroy();
        assertOneLikeSent(logStart, "1");
    }

    @Test
    public void showsACommentWithRepliesAndPostsAReply() {
        Intent intent = new Intent()
                .putExtra(CommentDetailsActivity.commentIdExtra, "1")
                .putExtra(CommentDetailsActivity.bookIdExtra, "101");
        Activity a = Robolectric.buildActivity(CommentDetailsActivity.class, intent).setup().get();
        AppRunner.waitUntil(() -> shows(a, "少年和灯的设定") && shows(a, "同感，作者文笔很干净"), 15000);
        // The comment loads while no one is logged in, and the login happens only before the reply
        // is posted.
        Social.login("13800000001");

        // The reply rows hold views with the same id; the screen's own reply bar comes last.
        Social.last(a.getWindow().getDecorView(), R.id.rlComment).performClick();
        // The reply bar opens a dialog holding the text field and the commit button.
        Dialog dialog = Social.dialogWith(R.id.edittext);
        ((EditText) dialog.findViewById(R.id.edittext)).setText("灯会一直亮下去");
        dialog.findViewById(R.id.bt_commit).performClick();
        // The posted reply shows on the same screen without reopening it.
        AppRunner.waitUntil(() -> shows(a, "灯会一直亮下去"), 15000);
    }
}
