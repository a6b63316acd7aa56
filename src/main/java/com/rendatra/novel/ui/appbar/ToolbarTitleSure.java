/*
 * Builds an app bar with a centered title, a back icon on the left and a text label on the right.
 * The title always gets the bold serif face from TypefaceCache with font padding removed; bold
 * adds fake bold on the paint. Title text, back icon and label text are read when the three views
 * are inflated. setTitleText and setSureLabel also update views that already exist, but
 * setBackIconRes only stores its value.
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

public class ToolbarTitleSure extends TransAppBarBuilder {

    String titleText;
    int backIconRes;
    String sureLabel;
    boolean bold = false;
    TextView title;
    TextView sureText;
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
        // Fake bold is drawn on top of the serif face, which is applied whatever this flag says.
        if (bold) {
            title.getPaint().setFakeBoldText(true);
        }
        return layout;
    }

    @Override
    protected View createRightView(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.toolbar_sure, null);
        sureText = layout.findViewById(R.id.txt);
        // A null or empty label keeps the layout's own text.
        if (!TextUtils.isEmpty(sureLabel)) {
            sureText.setText(sureLabel);
        }
        return layout;
    }

    @Override
    protected View createLeftView(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.toolbar_back, null);
        backIcon = layout.findViewById(R.id.iv_toolbar_left);
        // 0 keeps the back icon from the layout.
        if (backIconRes != 0) {
            backIcon.setImageResource(backIconRes);
        }
        return layout;
    }


    public ToolbarTitleSure setTitleText(String text) {
        this.titleText = text;
        if (title != null)
            title.setText(text);
        return this;
    }

    /** Must be set before createLeftView; 0 keeps the layout's icon. */
    public ToolbarTitleSure setBackIconRes(int backIconRes) {
        this.backIconRes = backIconRes;
        return this;
    }

    public ToolbarTitleSure setSureLabel(String sureLabel) {
        this.sureLabel = sureLabel;
        // The field is updated first, so a label rebuilt later shows the same text.
        if (sureText != null)
            sureText.setText(sureLabel);

        return this;
    }


}
