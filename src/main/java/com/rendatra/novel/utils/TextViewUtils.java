/*
 * Styles TextViews in three ways: a bold font loaded through TypefaceCache plus fake-bold
 * painting, a horizontal two-color text gradient, and compound drawables set from resource ids.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * Null views are skipped. Turning off font padding removes the extra space above and below the
     * glyphs, and fake bold on the paint thickens strokes on top of the bold font file.
     */
    public static void applyBoldFont(TextView tb) {
        if (tb != null) {
            Typeface boldFont = TypefaceCache.loadTypeface("SourceHanSerifCN-Bold.otf", tb.getContext());
            tb.setTypeface(boldFont);
            tb.setIncludeFontPadding(false);
            tb.getPaint().setFakeBoldText(true);
        }
    }

    public static void applyBoldFonts(Context context, TextView... tvs) {
        if (tvs != null && context != null) {
            // The font is looked up once and shared by every view in the call; null entries in the
            // array are skipped.
            Typeface boldFont = TypefaceCache.loadTypeface("SourceHanSerifCN-Bold.otf", context);
            for (int i = 0; i < tvs.length; i++) {
                TextView t = tvs[i];
                if (t != null) {
                    t.setTypeface(boldFont);
                    t.setIncludeFontPadding(false);
                    t.getPaint().setFakeBoldText(true);
                }
            }
        }
    }

    public static void applyGradientText(TextView textView) {
        int[] colors = new int[]{0xffFF0000, 0xffFF4808};
        float[] pos = new float[]{0.0f, 1.0f};
        float size = textView.getPaint().getTextSize();
        // Gradient width is estimated as character count × text size, so 5 characters at 40 px
        // give 200 px; CLAMP keeps the end color past that width. The view must be non-null.
        float length = textView.getText().length() * size;
        LinearGradient shader = new LinearGradient(0, 0, length, 0, colors, pos, Shader.TileMode.CLAMP);
        TextPaint paint = textView.getPaint();
        paint.setShader(shader);
        textView.invalidate();
    }

    /**
     * An id of 0 means no drawable on that side. Bounds are set to each drawable's minimum size
     * because setCompoundDrawables draws using the bounds already set on the drawable.
     */
    public static void setCompoundDrawableIds(TextView v, int drawLLeft, int drawTop, int drawRight, int drawBottom) {
        Drawable drawLeft = null, drawTop1 = null, drawRight1 = null, drawBottom1 = null;
        if (drawLLeft != 0) {
            drawLeft = ContextCompat.getDrawable(v.getContext(), drawLLeft);
            drawLeft.setBounds(0, 0, drawLeft.getMinimumWidth(), drawLeft.getMinimumHeight());
        }
        if (drawTop != 0) {
            drawTop1 = ContextCompat.getDrawable(v.getContext(), drawTop);
            drawTop1.setBounds(0, 0, drawTop1.getMinimumWidth(), drawTop1.getMinimumHeight());
        }
        if (drawRight != 0) {
            drawRight1 = ContextCompat.getDrawable(v.getContext(), drawRight);
            drawRight1.setBounds(0, 0, drawRight1.getMinimumWidth(), drawRight1.getMinimumHeight());
        }
        if (drawBottom != 0) {
            drawBottom1 = ContextCompat.getDrawable(v.getContext(), drawBottom);
            drawBottom1.setBounds(0, 0, drawBottom1.getMinimumWidth(), drawBottom1.getMinimumHeight());
        }
        v.setCompoundDrawables(drawLeft, drawTop1, drawRight1, drawBottom1);
    }

}
