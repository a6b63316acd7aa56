/*
 * Handles JPush broadcasts by their action string. A received notification clears the launcher
 * badge. An opened notification restarts MainActivity in a fresh task, then reads "category" from
 * the JSON extra payload: "1" stops there, "5" routes on "link_url" through navigateByCategory,
 * and any other value also starts SplashActivity. Every exception thrown during handling,
 * including JSON parse errors and a null extras bundle, is swallowed by the surrounding catch.
 */
package com.rendatra.novel.JPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.ui.bookstack.BillActivity;
import com.rendatra.novel.ui.bookstack.CatTabActivity;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.ui.splash.SplashActivity;
import com.rendatra.novel.ui.user.score.SignScoreTaskActivity;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.x.mvp.util.IntentUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

/**
 * J-push接受
 */
public class MyJPushReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Extras may be null; only the notification-opened branch dereferences the bundle, and
            // it does so inside the try block.
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                // ShortcutBadger clears the app icon's badge count each time a notification
                // arrives.
                ShortcutBadger.removeCount(context);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Intent mainIntent = new Intent(context, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK finishes the activities already in the app's
                // task, so the main screen starts fresh whatever was open before.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(mainIntent);
                // An absent or empty extra payload ends handling here, leaving only the main
                // screen open.
                if (!TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    JSONObject extra;
                    extra = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    if (!TextUtils.isEmpty(extra.toString())) {

                        // getString throws for a missing category; a missing "link_url" too. The
                        // catch below then ends handling, and nothing further is started.
                        switch (extra.getString("category")) {
                            // Category "1" needs nothing beyond the main screen that was already
                            // started.
                            case "1":
                                break;
                            case "5":
                                // The pages open from the receiver's context, outside any activity,
                                // so each needs a new task.
                                navigateByCategory(extra.getString("link_url"), new ContextWrapper(context) {
                                    @Override
                                    public void startActivity(Intent intent) {
                                        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    }
                                }, bundle);
                                break;
                            default:
                                // Any other category, for example "3", starts SplashActivity in a
                                // new task as well.
                                context.startActivity(new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                break;
                        }
                    }
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Maps a link_url code to a page. Code "1" opens CatTabActivity, "2" opens BillActivity, "3"
     * and "6" open SignScoreTaskActivity with the same argument, "5" logs a stat event and opens
     * entUrl, and "8" opens MainActivity. The caller's context wrapper adds NEW_TASK to every
     * start.
     */
    private void navigateByCategory(String linkUrl, Context context, Bundle bundle) {
        switch (linkUrl) {
            case "1":
                CatTabActivity.start(context);
                break;
            case "2":
                // 账单
                BillActivity.start(context);
                break;
            case "3":
                // 积分任务
                SignScoreTaskActivity.start(context, "location");
                break;
            case "5":
                BaiduStatLogger.logGameCenterClick(context, "书城");
                // Reads entUrl from the ad config the application holds when the notification is
                // opened. If getAdConfig returns null, the NullPointerException is swallowed by
                // the catch in onReceive.
                IntentUtils.openUrl(context, XApplication.getInstance().getAdConfig().entUrl);
                break;
            case "6":
                // 打卡
                SignScoreTaskActivity.start(context, "location");
                break;
            case "8":
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("TAB_PAGE", 0);
                // CLEAR_TOP with SINGLE_TOP makes the system reuse the MainActivity instance
                // started in onReceive, which then receives TAB_PAGE 0 through onNewIntent instead
                // of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                break;
            // Codes "4" and "7" open nothing, the same as any unrecognised code.
            case "4":
            case "7":
            default:
                break;
        }
    }
}
