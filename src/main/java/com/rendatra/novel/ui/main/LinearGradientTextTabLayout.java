/*
 * Each time a tab is selected, its title's paint gets a horizontal gradient shader as wide as the
 * title's measured text, and the shader is cleared on every other title.
 */
package com.rendatra.novel.ui.main;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Bottom tab bar whose selected title is drawn with a left-to-right red gradient.
 */
public class LinearGradientTextTabLayout extends CommonTabLayout {

    public LinearGradientTextTabLayout(Context context) {
        super(context);
    }

    public LinearGradientTextTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentTab(int position) {
        super.setCurrentTab(position);
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = getTitleView(i);
            if (i == position) {
                // The gradient runs from x=0 to the measured text width, so the full colour range
                // spans the text itself; CLAMP keeps the end colour past that width.
                float width = title.getPaint().measureText(title.getText().toString());
                title.getPaint().setShader(new LinearGradient(0, 0, width, 0, 0xFFFF6A4D, 0xFFEE5554, Shader.TileMode.CLAMP));
            } else {
                // With no shader, an unselected title draws in its plain text colour again.
                title.getPaint().setShader(null);
            }
            // Changing the paint does not redraw the view, so invalidate is needed for the new
            // shader to appear.
            title.invalidate();
        }
    }
}
