/*
 * Builds an app bar whose only content is a left-side view with an icon and a title; the center
 * and right views are null. The title text and icon resource are kept in fields, so they can be
 * set before the view exists. createLeftView applies them when it inflates the layout. Once the
 * widgets exist, each setter also writes straight to its widget. enableSerifFont only has an
 * effect if it is called before createLeftView, because the flag is read only there.
 */
package com.rendatra.novel.ui.appbar;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.x.mvp.appbar.TransAppBarBuilder;

public class ToolbarLeftTitle extends TransAppBarBuilder {
    String titleText;
    int iconRes;
    TextView title;
    ImageView icon;
    boolean serifFont = false;

    @Override
    protected View createCenterView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected View createRightView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected View createLeftView(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.toolbar_left_title, null);
        icon = layout.findViewById(R.id.icon);
        title = layout.findViewById(R.id.txt);
        // 0 means no icon was set, so the layout's own image stays.
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        // A null or empty title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }

        if (title != null) {
            // Removes font padding and loads the bold serif font from the app's assets each time
            // this view is built.
            if (serifFont) {
                title.setIncludeFontPadding(false);
                title.setTypeface(Typeface.createFromAsset(title.getContext().getAssets(),
                        "fonts/SourceHanSerifCN-Bold.otf"));
            }
        }

        return layout;
    }

    public void setIconRes(int iconRes) {
        // The value is stored even after the view exists, so a later createLeftView reuses it.
        this.iconRes = iconRes;
        if (icon != null) {
            icon.setImageResource(iconRes);
        }
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (title != null) {
            title.setText(titleText);

        }
    }

    public void enableSerifFont(){
        this.serifFont= true;
    }
}
