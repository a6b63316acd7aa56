package com.x.mvp.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard that a view (a pager being switched, a search box) left open.
 */
public class ViewPagerHelper {
    public static void resetScroll(View view) {
        hideKeyboard(view);
    }

    public static void resetEditText(View view) {
        view.clearFocus();
        hideKeyboard(view);
    }

    private static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
