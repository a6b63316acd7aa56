/*
 * Tests the settings screen and the screens it opens inside Robolectric: version check, cache
 * clearing, logout, sending feedback, and the agreement and about pages. Each test builds
 * SettingActivity and taps a row through Accounts.tap. It then either polls with
 * AppRunner.waitUntil for a dialog, toast or finishing activity, or takes the intent the tap
 * started and builds that activity itself. Server effects are read back through Accounts.api() or
 * AppRunner.serverLog().
 */
package com.rendatra.novel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.main.AboutActivity;
import com.rendatra.novel.ui.read.AgreementActivity;
import com.rendatra.novel.ui.setup.FeedbackActivity;
import com.rendatra.novel.ui.setup.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class SettingsTest {

    /**
     * Depth-first search for a TextView whose text contains text as a substring; for example "版本
     * 1.0" also matches a label with other words around it.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void versionCheckSaysLatest() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView hint = activity.findViewById(R.id.versionHint);
        // The check run when the screen opens must first report the latest version in the hint;
        // only then is the row tapped.
        AppRunner.waitUntil(() -> "已是最新版本".equals(hint.getText().toString()), 15000);
        Accounts.tap(activity.findViewById(R.id.checkVersion));
        // Any shown dialog passes if it has a view with id right and its window shows the
        // latest-version message; a toast alone would not satisfy this.
        AppRunner.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.right) != null
                && shows(d.getWindow().getDecorView(), "已是最新版本")), 15000);
    }

    @Test
    public void clearCacheReportsDone() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Accounts.tap(activity.findViewById(R.id.clearCache));
        // Polls the latest toast's text, since it may appear after the tap returns.
        AppRunner.waitUntil(() -> "缓存清理完成".equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    @Test
    public void logoutForgetsUser() {
        Accounts.login("13700000031");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = activity.findViewById(R.id.logout);
        // After login the logout row must be visible before it is tapped.
        assertEquals(View.VISIBLE, logout.getVisibility());
        Accounts.tap(logout);
        AppRunner.waitUntil(activity::isFinishing, 15000);
        // Once the screen finishes, fetchUser must return null, meaning no user is stored.
        assertNull(Accounts.api().fetchUser());
    }

    @Test
    public void feedbackReachesServer() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The row with id llClearAccount is the one whose tap starts the feedback screen; its
        // intent is used to build FeedbackActivity.
        Accounts.tap(settings.findViewById(R.id.llClearAccount));
        Intent next = shadowOf(settings).getNextStartedActivity();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("翻页太慢了");
        Accounts.tap(activity.findViewById(R.id.feedback_submit));
        AppRunner.waitUntil(activity::isFinishing, 15000);
        // The submitted text must appear in the server log, showing the request carried it.
        assertTrue(AppRunner.serverLog().contains("翻页太慢了"));
    }

    @Test
    public void agreementAndAboutOpen() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Accounts.tap(settings.findViewById(R.id.mianzeshenming));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        Activity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        AppRunner.settle(300);
        // The agreement screen must still be open after settling.
        assertFalse(agreement.isFinishing());
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The about screen must show the version label somewhere in its view tree.
        assertTrue(shows(about.getWindow().getDecorView(), "版本 1.0"));
    }
}
