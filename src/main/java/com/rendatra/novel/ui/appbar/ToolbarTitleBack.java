/*
 * Builds an app bar with a centered title and a left back icon, and no right view. The title
 * always gets the bold serif face from TypefaceCache with font padding removed; the bold flag adds
 * fake bold on the text paint on top of that. titleText and backIconRes are read when the views
 * are inflated, and setTitleText also updates a title that already exists.
 */
package com.rendatra.novel.ui.appbar;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.utils.TypefaceCache;
import com.x.mvp.appbar.TransAppBarBuilder;

public class ToolbarTitleBack extends TransAppBarBuilder {

    String titleText;
    int backIconRes;
    /**
     * When true, createCenterView draws the title with fake bold in addition to the serif face.
     */
    boolean bold = false;
    TextView title;
    ImageView backIcon;

    @Override
    protected View createCenterView(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.toolbar_title, null);
        title = layout.findViewById(R.id.title);
        title.setIncludeFontPadding(false);
        title.setTypeface(TypefaceCache.loadTypeface(
                "SourceHanSerifCN-Bold.otf", title.getContext()));
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        if (bold) {
            title.getPaint().setFakeBoldText(true);
        }
        return layout;
    }

    @Override
    protected View createRightView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected View createLeftView(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.toolbar_back, null);
        backIcon = layout.findViewById(R.id.iv_toolbar_left);
        // 0 keeps the layout's own back icon.
        if (backIconRes != 0) {
            backIcon.setImageResource(backIconRes);
        }
        return layout;
    }

    public ToolbarTitleBack setTitleText(String text) {
        // Stored so a later createCenterView shows the same text.
        this.titleText = text;
        if (title != null)
            title.setText(text);
        return this;
    }
}
