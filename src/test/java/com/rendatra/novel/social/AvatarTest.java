/*
 * Logs a user in, opens the personal data screen and picks a picture from the head row. It then
 * searches the test server's request log, from the moment before the pick, for three requests: the
 * upload, a fetch of the uploaded file, and a profile change that saves its URL as the avatar.
 */
package com.rendatra.novel.social;

import static com.rendatra.novel.social.Social.shows;

import android.app.Activity;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.R;
import com.rendatra.novel.ui.user.data.PersonDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class AvatarTest {

    @Test
    public void uploadsAPickedAvatarSavesItAndShowsIt() throws Exception {
        Social.login("13800000001");
        Activity a = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        AppRunner.waitUntil(() -> shows(a, "13800000001"), 15000);
        // Only log text after this offset is searched, so requests from login and screen loading
        // are not counted.
        int logStart = AppRunner.serverLog().length();
        a.findViewById(R.id.rlChangeHead).performClick();
        Social.pickPicture(a);
        // Uploaded, fetched for the head view and saved as the user's avatar.
        // The fetch and the save may come in either order.
        AppRunner.waitUntil(() -> AppRunner.serverLog().substring(logStart).contains("POST /Service/uploadFile")
                && AppRunner.serverLog().substring(logStart).contains("GET /upload/")
                && AppRunner.serverLog().substring(logStart).matches("(?s).*modifyUserInfo[^\\n]*user_avatar=http[^\\n]*upload.*"), 15000);
    }
}
