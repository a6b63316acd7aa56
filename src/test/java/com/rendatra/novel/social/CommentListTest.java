package com.rendatra.novel.social;

import static com.rendatra.novel.social.Social.shows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.comment.BookCommentListActivity;
import com.rendatra.novel.ui.comment.CommentDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class CommentListTest {

    @Test
    public void listsNewestAndHotCommentsOfABook() {
        Intent intent = new Intent().putExtra(BookCommentListActivity.EXTRA_BOOK_ID, "101");
        Activity a = Robolectric.buildActivity(BookCommentListActivity.class, intent).setup().get();
        AppRunner.waitUntil(() -> shows(a, "第四章写得真好") && shows(a, "少年和灯的设定"), 15000);
        assertTrue(shows(a, "山海灯火"));
    }

    @Test
    public void showsACommentWithRepliesAndPostsAReply() {
        Intent intent = new Intent()
                .putExtra(CommentDetailsActivity.commentIdExtra, "1")
                .putExtra(CommentDetailsActivity.bookIdExtra, "101");
        Activity a = Robolectric.buildActivity(CommentDetailsActivity.class, intent).setup().get();
        AppRunner.waitUntil(() -> shows(a, "少年和灯的设定") && shows(a, "同感，作者文笔很干净"), 15000);
        Social.login("13800000001");

        // The reply rows hold views with the same id; the screen's own reply bar comes last.
        Social.last(a.getWindow().getDecorView(), R.id.rlComment).performClick();
        Dialog dialog = Social.dialogWith(R.id.edittext);
        ((EditText) dialog.findViewById(R.id.edittext)).setText("灯会一直亮下去");
        dialog.findViewById(R.id.bt_commit).performClick();
        AppRunner.waitUntil(() -> shows(a, "灯会一直亮下去"), 15000);
    }
}
