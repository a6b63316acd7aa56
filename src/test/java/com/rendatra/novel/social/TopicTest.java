/*
 * Drives the topic screens against the test server and checks the results in the views and in the
 * server's request log. One test goes from the square into a topic, logs in, posts a comment with
 * a picked picture through the comment dialog and opens the uploaded picture. The other test likes
 * a topic and one of its comments, then counts the like requests sent when the topic screen is
 * destroyed.
 */
package com.rendatra.novel.social;

import static com.rendatra.novel.social.Social.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.rendatra.novel.ui.topic.TopicSquareActivity;
import com.rendatra.novel.widget.photoview.ImagePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppRunner.class)
public class TopicTest {

    @Test
    public void opensATopicFromTheSquareAndCommentsOnItWithAPicture() throws Exception {
        Activity square = Robolectric.buildActivity(TopicSquareActivity.class).setup().get();
        AppRunner.waitUntil(() -> shows(square, "你最喜欢的少年主角") && shows(square, "校园文里的名场面"), 15000);
        // Walks up from the matched text view to the list's direct child, so the click goes to the
        // row itself rather than to the text inside it.
        View item = Social.withText(square.getWindow().getDecorView(), "你最喜欢的少年主角");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        // The click only records the start, so the details screen is built next from that recorded
        // intent.
        Intent next = shadowOf(square).getNextStartedActivity();
        assertEquals(TopicDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity topic = Robolectric.buildActivity(TopicDetailsActivity.class, next).setup().get();
        // Scrolling each list to its end brings the last comments into view; the wait ends only
        // when some list holds more than one item and the expected comment shows.
        AppRunner.waitUntil(() -> Social.scrollToEnd(topic.getWindow().getDecorView()) && shows(topic, "阿竹，断剑上擂台太帅了"), 15000);
        Social.login("13800000003");
        topic.findViewById(R.id.tv_report_talk).performClick();
        // The comment dialog is taken as the shown dialog that holds the edit text; the lookup
        // throws if no such dialog is showing.
        Dialog dialog = Social.dialogWith(R.id.edittext);
        dialog.findViewById(R.id.ivSelectPic).performClick();
        Social.pickPicture(topic);
        ((EditText) dialog.findViewById(R.id.edittext)).setText("顾青，一盏灯走到底");
        dialog.findViewById(R.id.bt_commit).performClick();
        AppRunner.waitUntil(() -> Social.scrollToEnd(topic.getWindow().getDecorView()) && shows(topic, "顾青，一盏灯走到底"), 15000);

        // The row shows the uploaded picture, and a tap on it opens the viewer.
        ImageView shown = Social.row(topic, "顾青，一盏灯走到底").findViewById(R.id.ivCommImg1);
        AppRunner.waitUntil(() -> shown.isShown() && shown.getDrawable() != null, 15000);
        shown.performClick();
        assertEquals(ImagePagerActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likesATopicAndACommentOnItAndSendsBoth() {
        Social.login("13800000002");
        ActivityController<TopicDetailsActivity> topic = Robolectric.buildActivity(TopicDetailsActivity.class,
                new Intent().putExtra("topicid", "1")).setup();
        AppRunner.waitUntil(() -> shows(topic.get(), "讨论:"), 15000);
        // The log length here marks the start, so only requests made after this point are counted
        // at the end.
        int logStart = AppRunner.serverLog().length();
        topic.get().findViewById(R.id.iv_fabulous).performClick();
        // The topic's like shows its +1 inside a dialog, found as the shown dialog that holds the
        // like icon.
        assertEquals("+1", ((TextView) Social.dialogWith(R.id.iv_fabulous).findViewById(R.id.tv_fabulous)).getText().toString());
        AppRunner.settle(600);

        AppRunner.waitUntil(() -> Social.scrollToEnd(topic.get().getWindow().getDecorView()) && shows(topic.get(), "阿竹，断剑上擂台太帅了"), 15000);
        TextView likes = Social.row(topic.get(), "阿竹，断剑上擂台太帅了").findViewById(R.id.tvZan);
        int before = Integer.parseInt(likes.getText().toString());
        likes.performClick();
        AppRunner.settle(600);
        assertEquals(String.valueOf(before + 1), likes.getText().toString());

        // Both likes go out when the topic closes: the topic's (type 0) and the comment's (type 1).
        topic.pause().stop().destroy();
        // When text follows the last match, two requests split the log into three pieces, so a
        // length of 3 means both likes went out after the mark.
        AppRunner.waitUntil(() -> AppRunner.serverLog().substring(logStart).split("commintLike\\?topic_id=1&like_count=1&").length == 3, 15000);
    }
}
