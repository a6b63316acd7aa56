package com.rendatra.novel.social;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.di.AppComponent;
import com.x.service.api.BookApi;
import com.x.service.api.BookApiClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shared steps of the social tests: what a screen shows, and a login the way the SMS login screen does it. */
final class Social {
    private Social() {
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The first shown text view holding the text. */
    static TextView withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Answers the image selector the activity started with one picked picture, as ISListActivity does. */
    static void pickPicture(Activity a) throws java.io.IOException {
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        java.io.File png = new java.io.File(a.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(png.getPath());
        org.robolectric.Shadows.shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra("result", picked));
    }

    /** The list row holding the first shown text view with the text. */
    static View row(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Scrolls every list on the screen to its end, as a user would to see the last items; true once one holds more than one item. */
    static boolean scrollToEnd(View v) {
        boolean filled = false;
        if (v instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) v;
            int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (n > 0) list.scrollToPosition(n - 1);
            filled = n > 1;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                filled |= scrollToEnd(((ViewGroup) v).getChildAt(i));
        return filled;
    }

    /** The last view in the tree with the given id. */
    static View last(View v, int id) {
        View found = v.getId() == id ? v : null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View inner = last(((ViewGroup) v).getChildAt(i), id);
                if (inner != null) found = inner;
            }
        return found;
    }

    /** The shown dialog holding the given view. */
    static android.app.Dialog dialogWith(int id) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null) return d;
        throw new AssertionError("no dialog shown");
    }

    /** Logs in with the SMS code the server sends, through the calls LoginFragmentPresenter and LoginSmsPresenter make. */
    static BookApi login(String tel) {
        BookApi api = ((AppComponent) XApplication.getComponent()).service();
        // The app's device login (started with the client) must have brought a token first.
        AppRunner.waitUntil(() -> !((BookApiClient) api).token.startsWith("0000"), 15000);
        AppRunner.settle(1500);
        api.setBookFlag(tel, 1).toBlocking().first();
        Matcher m = Pattern.compile("SMS code for " + tel + ": (\\d+)").matcher(AppRunner.serverLog());
        String code = null;
        while (m.find()) code = m.group(1);
        api.fetchUserByAccount(tel, code).toBlocking().first();
        return api;
    }
}
