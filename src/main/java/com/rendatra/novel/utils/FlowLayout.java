/*
 * Places children left to right and starts a new row when the next child would go past the
 * available width. onMeasure walks the visible children to count rows and stores a single row
 * height in rowHeight, the tallest child plus its vertical spacing across all rows. onLayout
 * reuses that value as the step between rows, so every row has the same height and layout relies
 * on a prior measure pass. Every child gets FlowLayoutParams from the default spacing, including
 * children inflated from XML.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.x.mvp.util.DensityUtils;

public class FlowLayout extends ViewGroup {
    /**
     * A single value for all rows, written by onMeasure and read by onLayout.
     */
    private int rowHeight;
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrapping needs a bounded width, so an UNSPECIFIED width spec is not expected here.
        assert (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED);
        // 自己的宽度减去padding
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // view的数量
        final int count = getChildCount();
        // 子view的高度
        int childHeight = 0;
        // 子view的左padding + 子view的宽 + 子view的间距
        int childWidthLasting = getPaddingLeft();
        // 因为存在多行的问题，而一行的高度为最高的view的高度。所以要进行累加
        int totalHeight = getPaddingTop();
        int childHeightMeasureSpec;
        // 高度为AT_MOST时限制子view的高度，否则不限制
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } else {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
            // 测量子view的大小
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), childHeightMeasureSpec);
            // 子view的宽度
            int childWidth = child.getMeasuredWidth();
            // 因为暂时不是所有的子view的高都是相同的，所以要选一个高的
            childHeight = Math.max(childHeight, child.getMeasuredHeight() + params.verticalSpacing);
            // Example: content width 300, paddingLeft 0, spacing 18 and three 100-wide children:
            // the cursor reaches 118 and then 236, and 236 + 100 = 336 > 300, so the third child
            // wraps.
            if (childWidthLasting + childWidth > maxWidth) {
                // 换行后从左padding开始
                childWidthLasting = getPaddingLeft();
                // 折行进行累加
                totalHeight += childHeight;
            }
            childWidthLasting += childWidth + params.horizontalSpacing;
        }
        // Adds the last row, which the loop never closes.
        totalHeight += childHeight;
        // 保存childHeight，onLayout的时候要用到
        rowHeight = childHeight;
        int w;
        int h;
        // Both branches give maxWidth, so the measured width is the spec size minus horizontal
        // padding in every mode.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            w = maxWidth;
        } else {
            w = maxWidth;
        }
        // UNSPECIFIED takes the content height, AT_MOST the smaller of content and limit, EXACTLY
        // the limit minus vertical padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            h = totalHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            if (totalHeight < maxHeight) {
                h = totalHeight;
            } else {
                h = maxHeight;
            }
        } else {
            h = maxHeight;
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Spacing of 6dp horizontal and 3dp vertical, converted to pixels for the current density.
        return new FlowLayoutParams(DensityUtils.dp2px(getContext(), 6.0F), DensityUtils.dp2px(getContext(), 3.0F));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML attributes are ignored; every inflated child gets the default spacing.
        return generateDefaultLayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Only FlowLayoutParams pass as-is, since onMeasure and onLayout cast children's params to
        // that type.
        return p instanceof FlowLayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        // Unlike onMeasure, this width is the view's full width including padding.
        int maxWidth = r - l;
        // 子view左padding
        int childWidthLasting = getPaddingLeft();
        // 当前行的顶部位置
        int rowHeightLasting = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
            if (childWidthLasting + childWidth > maxWidth) {
                // 换行后从左padding开始
                childWidthLasting = getPaddingLeft();
                // Rows advance by the shared rowHeight from the last measure pass, not by the
                // height of the row just placed.
                rowHeightLasting += rowHeight;
            }
            child.layout(childWidthLasting, rowHeightLasting, childWidthLasting + childWidth, rowHeightLasting + childHeight);
            childWidthLasting += childWidth + params.horizontalSpacing;
        }
    }

    public static class FlowLayoutParams extends LayoutParams {
        public final int horizontalSpacing;
        public final int verticalSpacing;

        /**
         * @param horizontalSpacing Pixels between items, horizontally
         * @param verticalSpacing   Pixels between items, vertically
         */
        public FlowLayoutParams(int horizontalSpacing, int verticalSpacing) {
            // The width and height given here are unused, because FlowLayout measures children
            // with its own specs.
            super(0, 0);
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }
    }
}
