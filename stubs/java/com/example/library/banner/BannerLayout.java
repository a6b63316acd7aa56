/* Stand-in for the recycler banner library (com.example.library.banner): shows the adapter's items one page at a time in a horizontal list that snaps to pages, turns to the next page every few seconds while playing (from the last back to the first), tells the indicator listener the page shown and can draw its own row of dots. Item clicks are the adapter's own. */
package com.example.library.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerLayout extends FrameLayout {
    private static final long INTERVAL = 4000;

    /** Told the position of the page now shown. */
    public interface OnIndicatorChangeListener {
        void onIndicatorChange(int position);
    }

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndicatorChangeListener indicatorListener;
    private boolean showIndicator = true;
    private boolean autoPlaying;
    private boolean playing;
    private int currentPosition;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (count > 1) {
                int next = (currentPosition + 1) % count;
                if (next == 0) {
                    recyclerView.scrollToPosition(0);
                    onPageShown(0);
                } else {
                    recyclerView.smoothScrollToPosition(next);
                }
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onPageShown(position);
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        currentPosition = 0;
        setPlaying(autoPlaying);
    }

    /** Sets the adapter and stops turning pages until playing is switched on again. */
    public void setAdapterStopPlay(RecyclerView.Adapter adapter) {
        setPlaying(false);
        recyclerView.setAdapter(adapter);
        currentPosition = 0;
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        setPlaying(autoPlaying);
    }

    /** Starts or stops turning pages; only starts when auto-playing is on. */
    public void setPlaying(boolean playing) {
        removeCallbacks(nextPage);
        this.playing = playing && autoPlaying;
        if (this.playing) {
            postDelayed(nextPage, INTERVAL);
        }
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        invalidate();
    }

    public void setOnIndicatorChangeListener(OnIndicatorChangeListener listener) {
        indicatorListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(playing);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getItemCount();
        if (!showIndicator || count < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 10 * density;
        float x = (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() - 8 * density;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == currentPosition ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x + i * gap, y, radius, dotPaint);
        }
    }

    private int getItemCount() {
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    private void onPageShown(int position) {
        currentPosition = position;
        if (indicatorListener != null) {
            indicatorListener.onIndicatorChange(position);
        }
        invalidate();
    }
}
