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

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.topic.TopicDetailsActivity;
import com.rendatra.novel.ui.topic.TopicSquareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class TopicTest {

    @Test
    public void opensATopicFromTheSquareAndCommentsOnIt() {
        Activity square = Robolectric.buildActivity(TopicSquareActivity.class).setup().get();
        AppRunner.waitUntil(() -> shows(square, "你最喜欢的少年主角") && shows(square, "校园文里的名场面"), 15000);
        View item = Social.withText(square.getWindow().getDecorView(), "你最喜欢的少年主角");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Intent next = shadowOf(square).getNextStartedActivity();
        assertEquals(TopicDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity topic = Robolectric.buildActivity(TopicDetailsActivity.class, next).setup().get();
        AppRunner.waitUntil(() -> Social.scrollToEnd(topic.getWindow().getDecorView()) && shows(topic, "阿竹，断剑上擂台太帅了"), 15000);
        Social.login("13800000003");
        topic.findViewById(R.id.tv_report_talk).performClick();
        Dialog dialog = Social.dialogWith(R.id.edittext);
        ((EditText) dialog.findViewById(R.id.edittext)).setText("顾青，一盏灯走到底");
        dialog.findViewById(R.id.bt_commit).performClick();
        AppRunner.waitUntil(() -> Social.scrollToEnd(topic.getWindow().getDecorView()) && shows(topic, "顾青，一盏灯走到底"), 15000);
    }
}
