/* Stand-in for the recyclerview fast scroll library: a vertical fast scroller. It shows the view provider's handle and bubble, keeps the handle in step with the list, and dragging the handle scrolls the list and puts the adapter's section title (SectionTitleProvider) in the bubble. */
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.indicator.Indicator;

public class FastScroller extends LinearLayout {
    private RecyclerView recyclerView;
    private Indicator viewProvider;
    private View bubble;
    private View handle;
    private TextView bubbleText;
    private boolean dragging;

    public FastScroller(Context context) {
        this(context, null);
    }

    /**
     * Any attributes in attrs are ignored here, so the default handle and bubble get no colors or
     * text appearance from XML, unlike the library, which reads its styling from them.
     */
    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    /** This replacement only scrolls vertical lists. */
    public boolean isVertical() {
        // Always true here, even though the layout is set horizontal, unlike the library, which
        // answers from its orientation and can also scroll horizontal lists.
        return true;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (handle != null && !dragging) {
                    int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                    setScrollerPosition(range <= 0 ? 0 : rv.computeVerticalScrollOffset() / (float) range);
                }
            }
        });
    }

    public void setViewProvider(Indicator provider) {
        removeAllViews();
        viewProvider = provider;
        provider.setScroller(this);
        bubble = provider.createBubble(this);
        handle = provider.createHandle(this);
        bubbleText = provider.getBubbleText();
        bubble.setVisibility(INVISIBLE);
        addView(bubble);
        addView(handle);
        handle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    if (!dragging) {
                        dragging = true;
                        viewProvider.showIndicator();
                    }
                    int[] location = new int[2];
                    getLocationOnScreen(location);
                    float proportion = (event.getRawY() - location[1]) / Math.max(1, getHeight());
                    proportion = Math.max(0f, Math.min(1f, proportion));
                    setScrollerPosition(proportion);
                    setRecyclerViewPosition(proportion);
                    return true;
                }
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    dragging = false;
                    viewProvider.hideIndicator();
                    return true;
                }
                return false;
            }
        });
    }

    private void setScrollerPosition(float proportion) {
        float handleY = proportion * (getHeight() - handle.getHeight());
        handle.setY(handleY);
        float bubbleY = handleY + viewProvider.getBubbleOffset();
        bubble.setY(Math.max(0, Math.min(bubbleY, getHeight() - bubble.getHeight())));
    }

    private void setRecyclerViewPosition(float proportion) {
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int position = Math.min((int) (proportion * adapter.getItemCount()), adapter.getItemCount() - 1);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        if (adapter instanceof SectionTitleProvider && bubbleText != null) {
            bubbleText.setText(((SectionTitleProvider) adapter).getSectionTitle(position));
        }
    }
}
