/*
 * Checks the points features against the server replacement: daily sign-in on the task screen and
 * on the welfare tab, the points shop and its exchange records, the points log, and the rewards
 * for adding a book to the shelf, reading ten minutes and finishing a task. Each test first logs
 * in its own phone number through Accounts.login. It then watches screens through
 * AppRunner.waitUntil and reads the server's state through the API client. pointNames lists the
 * names on the first page of point logs.
 */
package com.rendatra.novel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.ui.book.BookDetialActivity;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.rendatra.novel.ui.user.oldscore.ExRecoedActivity;
import com.rendatra.novel.ui.user.oldscore.PointActivity;
import com.rendatra.novel.ui.user.oldscore.PointDetialActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.ui.welfare.WelfareFragment;

import com.x.service.entity.user.MyTask;
import com.x.service.entity.user.PointLogs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(AppRunner.class)
public class PointsTest {

    @Test
    public void signInRaisesPointsShown() {
        Accounts.login("13700000011");
        SignScoreTaskActivity activity = Robolectric.buildActivity(SignScoreTaskActivity.class).setup().get();
        TextView days = activity.findViewById(R.id.tvSignDay);
        TextView score = activity.findViewById(R.id.tvScore);
        // A first sign-in shows day 1 and a score of 5, and the server's total points agree.
        AppRunner.waitUntil(() -> "1".equals(days.getText().toString()) && "5".equals(score.getText().toString()), 15000);
        assertEquals(5, (int) Accounts.api().fetchCurrentUser().toBlocking().first().user.points);
    }

    @Test
    public void pointsShopShowsPointsAndListsTheUsersRecords() {
        Accounts.login("13800000001");
        // The server's total is read as an integer string before the shop opens, so the label can
        // be compared with it.
        String points = String.valueOf((int) Accounts.api().fetchCurrentUser().toBlocking().first().user.points);
        PointActivity activity = Robolectric.buildActivity(PointActivity.class).setup().get();
        AppRunner.waitUntil(() -> {
            TextView total = activity.findViewById(R.id.totalPoint);
            return total != null && points.equals(total.getText().toString());
        }, 15000);
        // The total must sit no higher than the bottom edge of the back bar, that is, top(total)
        // >= top(back) + back height.
        assertTrue(top(activity.findViewById(R.id.totalPoint)) >= top(activity.findViewById(R.id.rlBack)) + activity.findViewById(R.id.rlBack).getHeight());
        Accounts.tap(activity.findViewById(R.id.exRecord));
        // Tapping exchange records starts ExRecoedActivity, which is then built from that intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExRecoedActivity.class.getName(), next.getComponent().getClassName());
        ExRecoedActivity records = Robolectric.buildActivity(ExRecoedActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // This account has exactly two records, checked by their descriptions in list order.
        AppRunner.waitUntil(() -> list.getChildCount() == 2, 15000);
        assertEquals("1元提现", ((TextView) list.getChildAt(0).findViewById(R.id.dec)).getText().toString());
        assertEquals("1天免广告", ((TextView) list.getChildAt(1).findViewById(R.id.dec)).getText().toString());
    }

    /**
     * Gives the vertical position of the view in its window, in pixels.
     */
    static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void pointsLogShowsDates() {
        Accounts.login("13700000015");
        // One action is posted before the log screen opens; the test then waits for its first row.
        Accounts.api().postSimpleAction().toBlocking().first();
        PointDetialActivity activity = Robolectric.buildActivity(PointDetialActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppRunner.waitUntil(() -> list.getChildCount() > 0, 15000);
        String time = ((TextView) list.getChildAt(0).findViewById(R.id.expire)).getText().toString();
        // The time must read as a four-digit year, month, day, hour, minute and second, joined by
        // dashes, a space and colons.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void addingABookRewardsTheShelfTaskAlone() {
        Accounts.login("13700000016");
        // Book id 101 is expected to load with the title checked below.
        BookDetialActivity detail = Robolectric.buildActivity(BookDetialActivity.class, new Intent().putExtra("id", "101")).setup().get();
        AppRunner.waitUntil(() -> "山海灯火".contentEquals(((TextView) detail.findViewById(R.id.title)).getText()), 15000);
        Accounts.tap(detail.findViewById(R.id.rlBookShelf));
        // Waits for the first reward, then one more second, so that a second reward would also
        // show before the list is compared.
        AppRunner.waitUntil(() -> !pointNames().isEmpty(), 15000);
        AppRunner.settle(1000);
        assertEquals(Collections.singletonList("首次加入书架"), pointNames());
    }

    @Test
    public void readingTimeRewardsTheReadingTask() throws Exception {
        Accounts.login("13700000017");
        BookDetialActivity detail = Robolectric.buildActivity(BookDetialActivity.class, new Intent().putExtra("id", "101")).setup().get();
        AppRunner.waitUntil(() -> "山海灯火".contentEquals(((TextView) detail.findViewById(R.id.title)).getText()), 15000);
        Accounts.tap(detail.findViewById(R.id.rlRead));
        ActivityController<ReadActivityNew> reader = Robolectric.buildActivity(ReadActivityNew.class, shadowOf(detail).getNextStartedActivity()).setup();
        // Eleven minutes in the reader (its clock is the wall clock, so the start is set back); leaving it counts them.
        Field start = ReadActivityNew.class.getDeclaredField("readStartTime");
        // readStartTime is private, so it is set through reflection.
        start.setAccessible(true);
        start.setLong(reader.get(), System.currentTimeMillis() - Duration.ofMinutes(11).toMillis());
        // Eleven minutes is above the 10-minute task, which is the only reward expected.
        reader.pause();
        AppRunner.waitUntil(() -> !pointNames().isEmpty(), 15000);
        AppRunner.settle(1000);
        assertEquals(Collections.singletonList("阅读10分钟"), pointNames());
    }

    static List<String> pointNames() {
        List<String> names = new ArrayList<>();
        // Collects the names on the first page of point logs, up to 20 entries, in the order the
        // server lists them.
        for (PointLogs.Point p : Accounts.api().fetchPointLogs(1, 20).toBlocking().first().list) names.add(p.name);
        return names;
    }

    @Test
    public void welfareTabSignsInAndShowsPoints() {
        Accounts.login("13700000013");
        // A plain FragmentActivity hosts the fragment. commitNow adds it at once, so its view
        // exists for the lookups below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WelfareFragment welfare = new WelfareFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, welfare).commitNow();
        TextView days = welfare.getView().findViewById(R.id.tvSignDay);
        TextView score = welfare.getView().findViewById(R.id.tvScore);
        ViewGroup cells = welfare.getView().findViewById(R.id.llSignDetail);
        // The sign-in cells arrive from the server, and the first cell's today button is tapped.
        AppRunner.waitUntil(() -> cells.getChildCount() > 0, 15000);
        Accounts.tap(cells.getChildAt(0).findViewById(R.id.rlSignToday));
        AppRunner.waitUntil(() -> "1".equals(days.getText().toString()) && "5".equals(score.getText().toString()), 15000);
    }

    @Test
    public void finishedTaskShowsDoneAndItsPoints() {
        Accounts.login("13700000014");
        MyTask.Task share = null;
        // Searches every task list for taskId 8. If several match, the last one wins; if none
        // matches, share stays null.
        for (java.util.List<MyTask.Task> l : Accounts.api().fetchMyTask().toBlocking().first().list.values())
            for (MyTask.Task t : l) if ("8".equals(t.taskId)) share = t;
        XApplication.getInstance().submitTask(share, 1);
        // Submitting the task raises the server's total to 5 before the task screen opens.
        AppRunner.waitUntil(() -> Accounts.api().fetchCurrentUser().toBlocking().first().user.points == 5, 15000);
        SignScoreTaskActivity activity = Robolectric.buildActivity(SignScoreTaskActivity.class).setup().get();
        RecyclerView tasks = activity.findViewById(R.id.taskLst);
        AppRunner.waitUntil(() -> tasks.getChildCount() > 0, 15000);
        View row = null;
        // The row is found by its description among the rows laid out, and its tag text is then
        // checked.
        for (int i = 0; i < tasks.getChildCount(); i++)
            if ("分享一本书".equals(((TextView) tasks.getChildAt(i).findViewById(R.id.tvTaskDes)).getText().toString()))
                row = tasks.getChildAt(i);
        assertEquals("已完成", ((TextView) row.findViewById(R.id.tvTaskTag)).getText().toString());
    }
}
