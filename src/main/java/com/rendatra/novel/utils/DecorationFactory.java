/*
 * Gives GridLayoutManager grids a per-column left offset and a fixed top gap of 20dp converted to
 * pixels, through two RecyclerView item decorations. Each decoration works out the left offset
 * once per span index and stores it in a SparseArray, so later items in the same column reuse it.
 * The offset comes from the screen width, the span count and the dp padding constants passed in
 * from getItemOffsets. The factory methods return new instances, so each instance keeps its own
 * cache. Items must carry GridLayoutManager.LayoutParams and the parent must use a
 * GridLayoutManager, because both are cast directly.
 */
package com.rendatra.novel.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.x.mvp.util.DensityUtils;

public class DecorationFactory {

    public static RecyclerView.ItemDecoration createGridSpacingDecoration() {
        return new GridSpacingDecoration();
    }

    public static RecyclerView.ItemDecoration createGridSpacingWithHeaderDecoration() {
        return new GridSpacingWithHeaderDecoration();
    }

    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Left offsets keyed by span index; entries are never cleared, so values computed from the
         * first screen width and span count stay for the life of this instance.
         */
        SparseArray<Integer> leftCache = new SparseArray<>(4);
        /**
         * Rounded once at construction and applied to every item's top.
         */
        int topSpacing = ScreenUtils.dpToPxRounded(20);

        private void computeLeftOffset(Rect outRect, View view, RecyclerView parent, float outPadSize, float horizonPadSize, float startPadSize, float inPadSize) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = lp.getSpanIndex();
            if (leftCache.get(spanIndex) != null) {
                outRect.left = leftCache.get(spanIndex);
            } else {

                float outPadding = DensityUtils.dpToPx(view.getContext(), startPadSize);
                float inPadding = DensityUtils.dpToPx(view.getContext(), inPadSize);

                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                int spanCount = layoutManager.getSpanCount();
                // Screen width minus twice outPadSize minus spanCount times the sum of the in,
                // start and horizontal paddings, divided by spanCount. With the values from
                // getItemOffsets at density 2, a 1080px width and 3 spans, this gives (1080 - 84 -
                // 3*130) / 3 = 202.
                float itemWidth = (DensityUtils.getScreenWidth(view.getContext()) - (2 * DensityUtils.dpToPx(view.getContext(), outPadSize)) - ((inPadding + (outPadding + (DensityUtils.dpToPx(view.getContext(), horizonPadSize))))
                        * spanCount)) / spanCount;
                // Spreads that width over the gaps between columns: 202 / 2 = 101, so spans 0, 1
                // and 2 get left offsets 0, 101 and 202.
                float itemInnerPadding = itemWidth / (spanCount - 1);
                outRect.left = (int) (outPadding + (itemInnerPadding * spanIndex));
                leftCache.put(spanIndex, outRect.left);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Padding constants in dp: outPadSize 21, horizonPadSize 65, startPadSize 0, inPadSize
            // 0.
            computeLeftOffset(outRect, view, parent, 21, 65, 0, 0);
            outRect.top = topSpacing;

        }
    }

    public static class GridSpacingWithHeaderDecoration extends RecyclerView.ItemDecoration {
        int topSpacing = ScreenUtils.dpToPxRounded(20);
        SparseArray<Integer> leftCache = new SparseArray<>(4);

        private void computeLeftOffset(Rect outRect, View view, RecyclerView parent, float outPadSize, float horizonPadSize, float startPadSize, float inPadSize) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = lp.getSpanIndex();
            if (leftCache.get(spanIndex) != null) {
                outRect.left = leftCache.get(spanIndex);
            } else {

                float outPadding = DensityUtils.dpToPx(view.getContext(), startPadSize);
                float inPadding = DensityUtils.dpToPx(view.getContext(), inPadSize);

                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                int spanCount = layoutManager.getSpanCount();
                // Same width formula, with the division by (spanCount - 1) folded in. With the
                // values from getItemOffsets at density 2, a 1080px width and 3 spans: inPadding
                // 60 and horizontal 268 give (1080 - 84 - 3*328) / 3 / 2 = 2, so spans 0, 1 and 2
                // get 0, 2 and 4.
                float itemWidth = (DensityUtils.getScreenWidth(view.getContext()) - (2 * DensityUtils.dpToPx(view.getContext(), outPadSize)) - ((inPadding + (outPadding + (DensityUtils.dpToPx(view.getContext(), horizonPadSize)))) * spanCount)) / spanCount / (spanCount -1);
                outRect.left = (int) (outPadding + itemWidth * spanIndex);

                leftCache.put(spanIndex, outRect.left);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Padding constants in dp: outPadSize 21, horizonPadSize 134, startPadSize 0,
            // inPadSize 30.
            computeLeftOffset(outRect, view, parent, 21, 134, 0, 30);
            outRect.top = topSpacing;

        }
    }

}
