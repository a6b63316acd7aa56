/*
 * Opens the book friends' comment list without a login, and the user's own comment list after
 * logging in with a phone number. In each case it waits until two known comment texts appear on
 * the screen.
 */
package com.rendatra.novel.social;

import static com.rendatra.novel.social.Social.shows;

import android.app.Activity;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.ui.topic.BookFriendCommentActivity;
import com.rendatra.novel.ui.topic.UserCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class FriendCommentTest {

    @Test
    public void listsBookFriendsComments() {
        Activity a = Robolectric.buildActivity(BookFriendCommentActivity.class).setup().get();
        AppRunner.waitUntil(() -> shows(a, "脚印那段的推理很细") && shows(a, "同桌真是嘴硬心软"), 15000);
    }

    @Test
    public void listsTheUsersOwnComments() {
        Social.login("13800000002");
        Activity a = Robolectric.buildActivity(UserCommentActivity.class).setup().get();
        AppRunner.waitUntil(() -> shows(a, "脚印那段的推理很细") && shows(a, "少年和灯的设定很温暖"), 15000);
    }
}
