/*
 * Drives the account screens inside Robolectric against the server that AppRunner provides:
 * personal data and its nickname edit, the sex picker, the reading-hobby choice, a user's home
 * page and its refresh, and invite code binding. Each test builds its activities directly and
 * feeds a screen the intent the previous screen started. Views are tapped through Accounts.tap.
 * Because server replies arrive asynchronously, tests poll with AppRunner.waitUntil and let queued
 * work run with AppRunner.settle before asserting. Each test that logs in uses its own phone
 * number.
 */
package com.rendatra.novel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.user.bindcode.BindCodeActivity;
import com.rendatra.novel.ui.user.data.PersonDataActivity;
import com.rendatra.novel.ui.user.data.SexSelectPopup;
import com.rendatra.novel.ui.user.data.UpdateInfoActivity;
import com.rendatra.novel.ui.user.data.UserHobbyActivity;
import com.rendatra.novel.ui.user.personal.HeHomePageActivity;
import com.x.service.entity.user.NewTaskList;
import com.x.service.entity.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(AppRunner.class)
public class ProfileTest {

    /**
     * Reads a view's current text as a String; the id must name a TextView or the cast fails.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void personDataShowsUserAndSavesNewNickname() {
        Accounts.login("13700000021");
        PersonDataActivity activity = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        // The phone number appearing marks that the profile has arrived, so the nickname is
        // checked only after it.
        AppRunner.waitUntil(() -> "13700000021".equals(text(activity, R.id.tvPhoneNum)), 15000);
        // The expected default nickname ends in the same four digits as the login phone number.
        assertEquals("书友0021", text(activity, R.id.tvNickName));
        Accounts.tap(activity.findViewById(R.id.rlNickName));
        // The nickname row starts the editor for a result; this intent is reused to build
        // UpdateInfoActivity and to hand the result back.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        UpdateInfoActivity update = Robolectric.buildActivity(UpdateInfoActivity.class, edit).setup().get();
        assertEquals("书友0021", ((EditText) update.findViewById(R.id.etInputText)).getText().toString());
        ((EditText) update.findViewById(R.id.etInputText)).setText("夜读人");
        // Lets main-thread work queued by setText run before the save control is tapped.
        AppRunner.settle(200);
        Accounts.tap(update.findViewById(R.id.right_space));
        assertTrue(update.isFinishing());
        // Robolectric does not pass results between separately built activities, so the editor's
        // result code and intent are delivered to the caller by hand.
        shadowOf(activity).receiveResult(edit, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        assertEquals("夜读人", text(activity, R.id.tvNickName));
        // The screen showing the name is not enough: this also polls the server until its current
        // user carries the new nickname.
        AppRunner.waitUntil(() -> "夜读人".equals(Accounts.api().fetchCurrentUser().toBlocking().first().user.nickname), 15000);
    }

    /**
     * The sex row opens its picker although no profile has been shown: the user tab's avatar opens
     * this screen for a reader who is not logged in, and the server refuses the profile.
     */
    @Test
    public void sexRowOpensThePickerBeforeAProfileIsShown() {
        // Remembers the server log's length so the wait below matches only a getInfo request made
        // after this point, not one from an earlier test.
        int mark = AppRunner.serverLog().length();
        PersonDataActivity activity = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        AppRunner.waitUntil(() -> AppRunner.serverLog().substring(mark).contains("/User/getInfo"), 15000);
        // Extra time after the request lets the screen finish handling the refused profile before
        // the row is tapped.
        AppRunner.settle(300);
        Accounts.tap(activity.findViewById(R.id.rlSex));
        // The picker is taken from the application's shadow as the latest popup window shown.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker instanceof SexSelectPopup);
        assertTrue(picker.isShowing());
    }

    @Test
    public void hobbyChoiceIsSaved() {
        Accounts.login("13700000022");
        UserHobbyActivity activity = Robolectric.buildActivity(UserHobbyActivity.class).setup().get();
        RecyclerView boys = activity.findViewById(R.id.rcyBoyLook);
        // The adapter is set and rows are laid out only after the categories arrive, so both are
        // awaited.
        AppRunner.waitUntil(() -> boys.getAdapter() != null && boys.getChildCount() > 0, 15000);
        Accounts.tap(boys.getChildAt(0));
        AppRunner.settle(200);
        // Log mark taken after the row tap, so only the save request counts.
        int mark = AppRunner.serverLog().length();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_actionbar);
        Accounts.tap(toolbar.findViewById(R.id.action_save));
        AppRunner.waitUntil(() -> AppRunner.serverLog().substring(mark).contains("setReadPreferenceCategory"), 15000);
        // A second, fresh activity must load the saved preference from the server, so a selected
        // first row shows the choice was stored and not just kept on screen.
        UserHobbyActivity again = Robolectric.buildActivity(UserHobbyActivity.class).setup().get();
        RecyclerView boys2 = again.findViewById(R.id.rcyBoyLook);
        AppRunner.waitUntil(() -> boys2.getAdapter() != null && boys2.getChildCount() > 0, 15000);
        // Passes if the first row itself or any view inside it is selected.
        assertTrue(boys2.getChildAt(0).isSelected() || hasSelected(boys2.getChildAt(0)));
    }

    /**
     * Depth-first search: true as soon as v or any descendant reports isSelected, false for an
     * unselected leaf.
     */
    static boolean hasSelected(android.view.View v) {
        if (v.isSelected()) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (hasSelected(((android.view.ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    @Test
    public void otherUsersHomePageShowsTheirData() {
        // User 1001 is another reader; the expected name and the 88 shown in tvEffect come from
        // that user's data on the server.
        HeHomePageActivity activity = Robolectric.buildActivity(HeHomePageActivity.class,
                new Intent().putExtra("user_id", "1001")).setup().get();
        AppRunner.waitUntil(() -> "读书的猫".equals(text(activity, R.id.tvUserName)), 15000);
        assertEquals("88", text(activity, R.id.tvEffect));
    }

    /** A pull to refresh shows the profile as the server has it now. */
    @Test
    public void homePageRefreshShowsTheNewNickname() throws Exception {
        UserInfo.User me = Accounts.login("13700000026");
        HeHomePageActivity activity = Robolectric.buildActivity(HeHomePageActivity.class,
                new Intent().putExtra("user_id", me.id)).setup().get();
        AppRunner.waitUntil(() -> "书友0026".equals(text(activity, R.id.tvUserName)), 15000);
        // Changes this account's nickname on the server through postBookAction while the page
        // still shows the old one.
        Accounts.api().postBookAction(null, "晨读人", null).toBlocking().first();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresh);
        // setRefreshing(true) only shows the spinner and does not call the OnRefreshListener, so
        // the private mListener field is read by reflection and called directly, as a pull gesture
        // would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The page stops refreshing when its reload completes; the name is checked only after
        // that.
        AppRunner.waitUntil(() -> !swipe.isRefreshing(), 15000);
        assertEquals("晨读人", text(activity, R.id.tvUserName));
    }

    @Test
    public void inviteCodeBindsAndAddsPoints() {
        // Logging in as the inviter yields a code; the second login makes the invitee the current
        // user who submits it.
        String inviterCode = Accounts.login("13700000024").invite_code;
        Accounts.login("13700000023");
        // BindCodeActivity is given a task bean stored under taskbean inside a bundle passed as
        // the databundle extra.
        NewTaskList.ListBean.DailyTaskBean task = new NewTaskList.ListBean.DailyTaskBean();
        task.task_id = "invite";
        task.task_name = "填写邀请码";
        android.os.Bundle b = new android.os.Bundle();
        b.putSerializable("taskbean", task);
        BindCodeActivity activity = Robolectric.buildActivity(BindCodeActivity.class,
                new Intent().putExtra("databundle", b)).setup().get();
        ((EditText) activity.findViewById(R.id.etWriteCode)).setText(inviterCode);
        int mark = AppRunner.serverLog().length();
        Accounts.tap(activity.findViewById(R.id.tvSumbitCode));
        AppRunner.waitUntil(() -> AppRunner.serverLog().substring(mark).contains("bindInviteCode"), 15000);
        // More time after the bind request lets it complete; the invitee's points must then read
        // 50.
        AppRunner.settle(500);
        assertEquals(50, (int) Accounts.api().fetchCurrentUser().toBlocking().first().user.points);
    }
}
