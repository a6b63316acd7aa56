/*
 * Sets the first-run preferences before each books test and supplies helpers that walk an
 * activity's view tree depth-first. Text is gathered only from visible views, lookups match whole
 * labels, and taps climb from the matching TextView to the clickable control or list row before
 * clicking. Tests therefore act on what a user would see and touch.
 */
package com.rendatra.novel.books;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendatra.novel.AppRunner;
import com.rendatra.novel.utils.SpHelper;

import org.junit.Before;

/** Shared set-up for the books area's screen tests: the first-run choices done, text lookups. */
public abstract class BooksTestBase {

    @Before
    public void firstRunDone() {
        SpHelper.getInstance().putInt("SEX", 1);
        SpHelper.getInstance().putInt("SEX_MANUAL", 1);
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String texts(View root) {
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    /**
     * This is a substring test: 灯 matches inside 山海灯火. Each view's text ends in a newline, so a
     * query without one never spans two views.
     */
    static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }

    /**
     * On a timeout after 15000 ms, the plain AssertionError is replaced by one that quotes the
     * text and dumps the whole screen.
     */
    static void waitFor(Activity activity, String text) {
        try {
            AppRunner.waitUntil(() -> shows(activity, text), 15000);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; screen has:\n" + texts(activity));
        }
    }

    /**
     * contentEquals needs the whole label to match. A view that is not VISIBLE hides its entire
     * subtree, and null means no match.
     */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = first(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the control that shows the given text, as a finger on it would: the nearest clickable view holding it. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("\"" + text + "\" not shown; screen has:\n" + texts(root));
        // A label's TextView need not be clickable itself. If no ancestor up to the root is
        // clickable, the tap fails with an assertion.
        while (!v.isClickable()) {
            if (!(v.getParent() instanceof View)) throw new AssertionError("\"" + text + "\" is on no control");
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The list row that shows the given text. */
    static View row(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("\"" + text + "\" not shown; screen has:\n" + texts(activity));
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the list row that shows the given text. */
    static void tapRow(Activity activity, String text) {
        row(activity, text).performClick();
    }

    private static void collect(View view, StringBuilder b) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            b.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), b);
        }
    }
}
