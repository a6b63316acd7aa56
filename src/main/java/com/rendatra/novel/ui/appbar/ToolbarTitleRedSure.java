/*
 * Builds an app bar with a title in the center, a back layout on the left and a confirm text label
 * on the right. The title text, label text and label colour are held in fields and applied when
 * createCenterView and createRightView inflate their layouts. After that, each setter also writes
 * straight to the existing widget. enableBold switches the title to a serif font loaded from
 * assets, but only if called before createCenterView.
 */
package com.rendatra.novel.ui.appbar;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.x.mvp.appbar.TransAppBarBuilder;

public class ToolbarTitleRedSure extends TransAppBarBuilder {
    String titleText;
    String sureLabel;
    /**
     * 0 means unset, and the label keeps the layout's colour. A colour value of 0 therefore cannot
     * be applied while the view is built, only through setSureLabelColor once the view exists.
     */
    int sureLabelColor;
    boolean bold = false;
    TextView title;
    TextView sureText;

    @Override
    protected View createCenterView(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.toolbar_title, null);
        title = layout.findViewById(R.id.title);
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }

        if (title != null) {
            // Here bold means loading the serif asset font with font padding removed, not fake
            // bold on the paint.
            if (bold) {
                title.setIncludeFontPadding(false);
                title.setTypeface(Typeface.createFromAsset(title.getContext().getAssets(),
                        "fonts/SourceHanSerifCN-Bold.otf"));
            }
        }

        return layout;
    }

    public ToolbarTitleRedSure enableBold() {
        this.bold = true;
        return this;
    }

    @Override
    protected View createRightView(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.toolbar_red_sure, null);
        sureText = layout.findViewById(R.id.txt);
        if (!TextUtils.isEmpty(sureLabel)) {
            sureText.setText(sureLabel);
        }
        // Skipped for 0, so the label keeps the colour from its layout.
        if (sureLabelColor != 0) {
            sureText.setTextColor(sureLabelColor);
        }

        return layout;
    }

    @Override
    protected View createLeftView(LayoutInflater inflater) {
        // The left view is only inflated; no reference to it is kept and no handler is attached
        // here.
        return inflater.inflate(R.layout.toolbar_back, null);
    }

    public ToolbarTitleRedSure setTitleText(String text) {
        this.titleText = text;
        if (title != null)
            title.setText(text);

        return this;
    }


    /** The confirm label's text colour (a colour value, not a resource id). */
    public ToolbarTitleRedSure setSureLabelColor(int color) {
        this.sureLabelColor = color;
        if (sureText != null)
            sureText.setTextColor(color);
        return this;
    }

    public ToolbarTitleRedSure setSureLabel(String text) {
        this.sureLabel = text;
        if (sureText != null)
            sureText.setText(text);

        return this;
    }


}
