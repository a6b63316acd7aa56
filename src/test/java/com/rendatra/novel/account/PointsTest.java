package com.rendatra.novel.account;

import static org.junit.Assert.assertEquals;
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
import com.rendatra.novel.ui.user.oldscore.ExRecoedActivity;
import com.rendatra.novel.ui.user.oldscore.PointActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.ui.welfare.WelfareFragment;

import com.x.service.entity.user.MyTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.regex.Pattern;

@RunWith(AppRunner.class)
public class PointsTest {

    @Test
    public void signInRaisesPointsShown() {
        Accounts.login("13700000011");
        SignScoreTaskActivity activity = Robolectric.buildActivity(SignScoreTaskActivity.class).setup().get();
        TextView days = activity.findViewById(R.id.tvSignDay);
        TextView score = activity.findViewById(R.id.tvScore);
        AppRunner.waitUntil(() -> "1".equals(days.getText().toString()) && "5".equals(score.getText().toString()), 15000);
        assertEquals(5, (int) Accounts.api().fetchCurrentUser().toBlocking().first().user.points);
    }

    @Test
    public void pointsShopShowsPointsAndOpensRecords() {
        Accounts.login("13700000012");
        Accounts.api().postSimpleAction().toBlocking().first();
        PointActivity activity = Robolectric.buildActivity(PointActivity.class).setup().get();
        AppRunner.waitUntil(() -> {
            TextView total = activity.findViewById(R.id.totalPoint);
            return total != null && "5".equals(total.getText().toString());
        }, 15000);
        Accounts.tap(activity.findViewById(R.id.exRecord));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExRecoedActivity.class.getName(), next.getComponent().getClassName());
        int mark = AppRunner.serverLog().length();
        Robolectric.buildActivity(ExRecoedActivity.class, next).setup();
        AppRunner.waitUntil(() -> Pattern.compile("exchangeRecord\\?[^\\n]* -> 200 \\d+b\\n")
                .matcher(AppRunner.serverLog().substring(mark)).find(), 15000);
    }

    @Test
    public void welfareTabSignsInAndShowsPoints() {
        Accounts.login("13700000013");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WelfareFragment welfare = new WelfareFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, welfare).commitNow();
        TextView days = welfare.getView().findViewById(R.id.tvSignDay);
        TextView score = welfare.getView().findViewById(R.id.tvScore);
        ViewGroup cells = welfare.getView().findViewById(R.id.llSignDetail);
        AppRunner.waitUntil(() -> cells.getChildCount() > 0, 15000);
        Accounts.tap(cells.getChildAt(0).findViewById(R.id.rlSignToday));
        AppRunner.waitUntil(() -> "1".equals(days.getText().toString()) && "5".equals(score.getText().toString()), 15000);
    }

    @Test
    public void finishedTaskShowsDoneAndItsPoints() {
        Accounts.login("13700000014");
        MyTask.Task share = null;
        for (java.util.List<MyTask.Task> l : Accounts.api().fetchMyTask().toBlocking().first().list.values())
            for (MyTask.Task t : l) if ("8".equals(t.taskId)) share = t;
        XApplication.getInstance2().submitTask(share, 1);
        AppRunner.waitUntil(() -> Accounts.api().fetchCurrentUser().toBlocking().first().user.points == 5, 15000);
        SignScoreTaskActivity activity = Robolectric.buildActivity(SignScoreTaskActivity.class).setup().get();
        RecyclerView tasks = activity.findViewById(R.id.taskLst);
        AppRunner.waitUntil(() -> tasks.getChildCount() > 0, 15000);
        View row = null;
        for (int i = 0; i < tasks.getChildCount(); i++)
            if ("分享一本书".equals(((TextView) tasks.getChildAt(i).findViewById(R.id.tvTaskDes)).getText().toString()))
                row = tasks.getChildAt(i);
        assertEquals("已完成", ((TextView) row.findViewById(R.id.tvTaskTag)).getText().toString());
    }
}
