/* Stand-in for the recyclerview fast scroll library's view helper. */
package com.futuremind.recyclerviewfastscroll;

import android.graphics.drawable.Drawable;
import android.view.View;

public class Utils {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
