package com.rendatra.novel.ui.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right and wraps to a new row when a row is full (tags, hot words).
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private final Context context;
    /** Lay out every item at once (the lists it serves are short and do not scroll). */
    private final boolean fullyLayout;
    private int spacing;
    private int maxLines;

    public FlowLayoutManager(Context context, boolean fullyLayout) {
        this.context = context;
        this.fullyLayout = fullyLayout;
    }

    /** Gap in dp between items and between rows. */
    public void setSpacing(int spacingDp) {
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
    }

    /** Rows beyond this count are not shown; 0 means no limit. */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            if (x + w > right && x > getPaddingLeft()) {
                lines++;
                if (maxLines > 0 && lines > maxLines) {
                    removeAndRecycleView(view, recycler);
                    break;
                }
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
