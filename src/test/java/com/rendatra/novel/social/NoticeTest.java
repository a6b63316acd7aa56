/*
 * Logs a test user in, opens the notice screen and checks both of its tabs: the notice rows must
 * each show their own creation time, and after the pager moves to the second tab, the reply row
 * must say it answers the user.
 */
package com.rendatra.novel.social;

import static com.rendatra.novel.social.Social.shows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.notice.NoticeActivity;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class NoticeTest {

    /**
     * Formats epoch seconds in the system default zone with the same pattern the rows are expected
     * to use, so the check holds in whatever time zone the tests run.
     */
    private static String time(long seconds) {
        return DateTimeFormatter.ofPattern("yyyy.M.d HH:mm:ss").withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(seconds));
    }

    @Test
    public void showsNoticesAndRepliesToTheUser() {
        Social.login("13800000002");
        Activity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        AppRunner.waitUntil(() -> shows(a, "新书《剑落青州》已上架") && shows(a, "欢迎来到书城"), 15000);
        // Each notice shows its own create_time (seconds) as a date and time.
        assertTrue(shows(Social.row(a, "欢迎来到书城"), time(1790000000)));
        assertTrue(shows(Social.row(a, "新书《剑落青州》已上架"), time(1791000000)));
        ((ViewPager) a.findViewById(R.id.tabpager)).setCurrentItem(1);
        AppRunner.waitUntil(() -> shows(a, "晚霞") && shows(a, "来自《山海灯火》"), 15000);
        // The reply answers the user's comment.
        assertTrue(shows(Social.row(a, "晚霞"), "回复了你"));
    }
}
