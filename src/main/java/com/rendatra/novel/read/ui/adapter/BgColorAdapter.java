/*
 * Lists page background drawables as 32dp swatches and rings the one that matches the reader's
 * current background. setSelectedBg turns an AdViewBackground into a list position. bindData
 * compares each row's position with it and either draws a rounded 2dp stroke as the frame's
 * background or clears it. The drawables passed to setData are matched only by position, so their
 * order decides which swatch gets the ring.
 */
package com.rendatra.novel.read.ui.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rendatra.novel.read.ui.adapter.recycler.BaseRecyclerAdapter;
import com.rendatra.novel.read.ui.adapter.recycler.ItemViewDelegate;
import com.rendatra.novel.read.widget.page.AdViewBackground;
import com.rendatra.novel.utils.ScreenUtils;

import java.util.List;

/**
 * Page background swatches of the reader; the selected one is ringed. Position 0 shows BG_1,
 * position 1 BG_0, later positions the background of the same ordinal.
 */
public class BgColorAdapter extends BaseRecyclerAdapter<Drawable> {
    /**
     * -1 matches no position, so no swatch is ringed until setSelectedBg is given a background.
     */
    private int selectedPosition = -1;

    public void setSelectedBg(AdViewBackground bg) {
        if (bg == null) {
            selectedPosition = -1;
        } else if (bg == AdViewBackground.BG_1) {
            selectedPosition = 0;
        } else if (bg == AdViewBackground.BG_0) {
            selectedPosition = 1;
        } else {
            selectedPosition = bg.ordinal();
        }
    }

    public void setData(List<Drawable> drawables) {
        setItems(drawables);
    }

    @Override
    protected ItemViewDelegate<Drawable> createViewDelegate(int viewType) {
        return new ItemViewDelegate<Drawable>() {
            FrameLayout frame;
            ImageView image;

            @Override
            public View createView(ViewGroup parent) {
                // The frame is 32dp square, and its 3dp padding leaves room around the image for
                // the ring that is drawn as the frame's background.
                int size = ScreenUtils.dpToPxRounded(32);
                frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                int pad = ScreenUtils.dpToPxRounded(3);
                frame.setPadding(pad, pad, pad, pad);
                image = new ImageView(parent.getContext());
                frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frame;
            }

            @Override
            public void onViewCreated() {
            }

            @Override
            public void bindData(Drawable drawable, int position) {
                image.setImageDrawable(drawable);
                if (position == selectedPosition) {
                    GradientDrawable ring = new GradientDrawable();
                    ring.setStroke(ScreenUtils.dpToPxRounded(2), 0xFFFF4808);
                    ring.setCornerRadius(ScreenUtils.dpToPxRounded(5));
                    frame.setBackground(ring);
                } else {
                    // Row views are reused, so an unselected row must clear any ring left over
                    // from the position it showed before.
                    frame.setBackground(null);
                }
            }

            @Override
            public void onItemClicked() {
            }
        };
    }
}
