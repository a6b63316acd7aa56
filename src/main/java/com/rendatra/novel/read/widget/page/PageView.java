/*
 * Hosts the reader's page surface: a FrameLayout that paints each page through a PageTurnDelegate
 * animation and lays ad, cover and book-cover views over it. Touches, direct or forwarded from
 * child views, reach onTouchEvent and the animation, whose listener asks the PageController for
 * prev or next and, when a turn ends, calls finishFlip and removes every child. The bind methods
 * fetch views from ReaderAdListener, retry through messageHandler while none is ready, and
 * attachAdViews adds the one matching the current page type. getPageDelegate and a sized
 * setPageMode must run first, as onDraw, computeScroll and onTouchEvent use both results without
 * null checks.
 */
package com.rendatra.novel.read.widget.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.GlideException;
import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;
import com.rendatra.novel.read.page.bean.ReadBookSource;
import com.rendatra.novel.read.utils.ReadViewHelper;
import com.rendatra.novel.read.widget.animation.CallbackPageAnimation;
import com.rendatra.novel.read.widget.animation.CoverAnimation;
import com.rendatra.novel.read.widget.animation.NoneAnimation;
import com.rendatra.novel.read.widget.animation.PageTurnDelegate;
import com.rendatra.novel.read.widget.animation.PageTurnDelegate.Direction;
import com.rendatra.novel.read.widget.animation.ScrollAnimation;
import com.rendatra.novel.read.widget.animation.SimulationAnimation;
import com.rendatra.novel.read.widget.animation.SlideAnimation;
import com.rendatra.novel.ui.user.oldscore.PointActivity;
import com.rendatra.novel.utils.AdRuleManager;
import logging.core.Logger;
import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.SpHelper;
import com.x.mvp.util.DensityUtils;
import com.x.mvp.widget.transform.CornerTransform2;

/**
 * Implements PageTurnListener, whose updateAdShowRule is the one override here that is not a View
 * callback; setPageMode registers this view as that listener on each animation it builds.
 */
public class PageView extends FrameLayout implements PageTurnDelegate.PageTurnListener {
    private int viewWidth = 0;
    private int viewHeight = 0;

    private int touchStartX = 0;
    private int touchStartY = 0;

    private boolean isSizeReady;
    private boolean isDragging = false;

    /**
     * Colour filled under the page on every onDraw before the animation paints; setBgColor
     * replaces it.
     */
    private int bgColor = -3226980;
    Context context;
    private PageAnimation pageMode = PageAnimation.SIMULATION;
    private PageController pageDelegate;
    /**
     * Stays null until setPageMode runs after the size is known; each later setPageMode call
     * replaces it with a fresh animation built for the current size.
     */
    public PageTurnDelegate pageAnimation;
    private TouchCallback touchCallback;
    /**
     * Taken from TouchCallback.isTouchEnabled on each ACTION_DOWN; while false, onTouchEvent
     * swallows the rest of that gesture without moving the page.
     */
    private boolean dragAllowed = true;
    /**
     * Tap zone that opens the menu instead of turning; built lazily on the first qualifying tap,
     * from the size at that moment.
     */
    private RectF centerArea = null;

    private View endAdView;
    private View endMediumAdView;
    int maxAdRetry = 3;
    private View coverAdView;
    private View bookCoverView;
    /**
     * Horizontal distance a finger must travel on a child view before the gesture counts as a page
     * drag rather than a tap; set from the system's scaled touch slop in the constructor.
     */
    int pageTouchSlop;
    int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private View smallAdView;
    float downX;
    private int messageCount = 0;
    boolean touchEnabled = true;
    AdViewBackground adViewBackground;

    TextView adTextView;
    TextView pointView1;
    TextView pointView2;
    TextView pointView3;
    FrameLayout adContainer;
    TextView titleView;
    private int titleTopMargin;
    private int pointBottomMargin;
    /**
     * Down position shared by onInterceptTouchEvent and the three ad touch listeners, each of
     * which measures its own gesture's horizontal travel against it.
     */
    private float touchDownX;
    int adTextSize;

    /**
     * Keeps AdRuleManager in step with the controller's rule key. When a rule is running, an empty
     * key stops it and any other key restarts it with that key; when none is running, a rule
     * starts only if SpHelper's CONTINUE_READ_KEY flag is set and the key is non-empty.
     */
    @Override
    public void updateAdShowRule(){
        if(AdRuleManager.getInstance(context).isRunning()){
            if(pageDelegate.getAdRuleKey().equals("")){
                AdRuleManager.getInstance(context).stop();
            }else{
                AdRuleManager.getInstance(context).stop();
                AdRuleManager.getInstance(context).start(pageDelegate.getAdRuleKey());
            }
        }else{
            if(SpHelper.getInstance().getBoolean(SpHelper.CONTINUE_READ_KEY) && !pageDelegate.getAdRuleKey().equals("")){
                AdRuleManager.getInstance(context).start(pageDelegate.getAdRuleKey());
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////
    ///动画滑动事件拦截///
   /////////////////////////////////////////////////////////////////////////
    final boolean handleTouchEvent(View adView,MotionEvent motionEvent){
        // Touch handler for the ad button: down and move go straight to onTouchEvent so the page
        // follows the finger. On up, a horizontal travel of at least pageTouchSlop ends the drag
        // there; a shorter one returns false so the button's own click, onAdTextClicked, can fire.
        // Example: with a slop of 24px, down at x=100 and up at x=110 travel 10, so it is a click.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                //将事件交给PageView处理
                this.onTouchEvent(motionEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                this.onTouchEvent(motionEvent);

                break;
            case MotionEvent.ACTION_UP:
                if(Math.abs(downX - motionEvent.getX()) >= pageTouchSlop){
                    return this.onTouchEvent(motionEvent);
                }

                break;
        }
        return false;
    }

    Runnable noOpRunnable = new Runnable() {
        @Override
        public void run() {

        }
    };

    public PageView(Context context) {
        this(context, null);
    }

    @android.annotation.SuppressLint("ClickableViewAccessibility")
    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the title, ad button, three point badges and ad container once but adds none of them;
     * bindAdView puts them into the hierarchy. setWillNotDraw(false) is needed because this
     * ViewGroup paints the page itself in onDraw, which a ViewGroup otherwise skips.
     */
    @android.annotation.SuppressLint("ClickableViewAccessibility")
    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The ad title sits 50dp below the top of the ad container.
        titleTopMargin = DensityUtils.dp2px(XApplication.getInstance(), 50);
        pointBottomMargin = DensityUtils.dp2px(XApplication.getInstance(),55);
        titleTextSize = 18;
        adTextSize = 15;
        setWillNotDraw(false);
        int slopSize = ViewConfiguration.get(context).getScaledTouchSlop();
        pageTouchSlop = slopSize;
        setLayerType(LAYER_TYPE_HARDWARE, null);
        //页底部最小边距
        minBottomMargin = DensityUtils.dp2px(XApplication.getInstance(), 32);

        titleView = new TextView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutParams.topMargin = titleTopMargin;
        titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleView.setTextSize(titleTextSize);
        titleView.setLayoutParams(layoutParams);

        // The ad button spans 76% of the screen width: on a 1080px-wide screen, (int)(1080 × 0.76)
        // = 820px, centred along the bottom edge.
        double adTextViewRatio = 0.76;
        adTextView = new TextView(context);
        FrameLayout.LayoutParams layoutParams4AdView = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth() * adTextViewRatio), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4AdView.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        adTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        adTextView.setPadding(0, DensityUtils.dp2pxRounded(XApplication.getInstance(), 11), 0, DensityUtils.dp2pxRounded(XApplication.getInstance(), 11));
        adTextView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        adTextView.setTextSize(adTextSize);
        adTextView.setBackgroundResource(R.drawable.bg_radius_readvideo);
        adTextView.setText("看视频免20分钟广告");
        adTextView.setLayoutParams(layoutParams4AdView);
        // Touches on the button go through handleTouchEvent, so a swipe that starts on it still
        // turns the page.
        adTextView.setOnTouchListener(this::handleTouchEvent);


        // Three separate badges exist because a View can have only one parent: bindAdView puts the
        // first into the end ad, bindCoverAd the second into the cover ad and bindAdAtOffset the
        // third into the end-medium ad.
        pointView1 = getPointTextView();
        pointView2 = getPointTextView();
        pointView3 = getPointTextView();


        // Full-size holder that bindAdView fills with the end ad, title and button; attachAdViews
        // adds it to this view for pages of type "ad".
        adContainer = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams3.gravity = Gravity.CENTER_HORIZONTAL;
        adContainer.setLayoutParams(layoutParams3);
    }

    /**
     * Builds a fresh 136×32dp badge with right gravity, white text and a trailing arrow; each call
     * returns a new view so every ad view can own one. A click reports onPointAdClicked to the
     * listener and opens PointActivity.
     */
    private TextView getPointTextView() {

        TextView textView = new TextView(context);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ScreenUtils.dpToPxRounded(136), ScreenUtils.dpToPxRounded(32));
        layoutParams2.gravity = Gravity.RIGHT;
        layoutParams2.leftMargin = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxRounded(136) - DensityUtils.dp2px(XApplication.getInstance(), 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setTextSize(14f);
        textView.setPadding(0, 0, ScreenUtils.dpToPxRounded(14), 0);
        textView.setCompoundDrawablePadding(-ScreenUtils.dpToPxRounded(16));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_read_arrow), null);
        textView.setBackgroundResource(R.drawable.bg_point_free_ad);
        textView.setText("赚金币免广告");
        textView.setLayoutParams(layoutParams2);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                readerAdListener.onPointAdClicked();
                PointActivity.start(textView.getContext());
            }
        });
        return textView;
    }

    /**
     * Lets child ad views take taps but steals horizontal drags. A move more than pageTouchSlop
     * from the down point sends ACTION_CANCEL through normal dispatch so children drop the
     * gesture, then feeds onTouchEvent a copy relabelled ACTION_DOWN, so the animation starts from
     * where the finger is now; returning true routes the rest here. Only x is checked, so vertical
     * moves stay with the children. Example: slop 24px, down at x=200, a move to x=230 travels 30
     * and is intercepted with a down at 230.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - touchDownX) > pageTouchSlop) {


                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(ev);//下放


                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    onTouchEvent(down);

                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;

        }



        return false;
    }

    /**
     * Records the size that setPageMode, the bind methods and the flip start points need, and
     * marks the view ready; a controller created earlier gets the new size here, one created later
     * gets it in getPageDelegate. setPageMode must still be called to build an animation for this
     * size.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;


        isSizeReady = true;
        if (pageDelegate != null) {
            pageDelegate.setDisplaySize(w, h);
        }
        postInvalidate();
    }

    /////////////////////////////////////////////////////////////////////////
    ///设置动画模式///
   /////////////////////////////////////////////////////////////////////////
    void setPageMode(PageAnimation pageMode) {
        // The mode is always stored, but an animation is built only once both dimensions are
        // non-zero. Scroll mode also needs the controller, because its margin height comes from
        // pageDelegate. Any mode without its own case falls back to cover.
        this.pageMode = pageMode;
        if (viewWidth != 0 && viewHeight != 0) {
            switch (pageMode) {
                case SIMULATION:
                    pageAnimation = new SimulationAnimation(viewWidth, viewHeight, this, animListener);
                    break;
                case COVER:
                    pageAnimation = new CoverAnimation(viewWidth, viewHeight, this, animListener);
                    break;
                case SLIDE:
                    pageAnimation = new SlideAnimation(viewWidth, viewHeight, this, animListener);
                    break;
                case NONE:
                    pageAnimation = new NoneAnimation(viewWidth, viewHeight, this, animListener);
                    break;
                case SCROLL:
                    pageAnimation = new ScrollAnimation(viewWidth, viewHeight, 0, pageDelegate.getMarginHeight(), this, animListener);
                    break;
                default:
                    pageAnimation = new CoverAnimation(viewWidth, viewHeight, this, animListener);
                    break;
            }

            // Animations with a callback redraw the next page bitmap without animation once a turn
            // settles, through prepareNextPage(false).
            if (pageAnimation instanceof CallbackPageAnimation) {
                ((CallbackPageAnimation) pageAnimation).setAnimationCallback(new CallbackPageAnimation.AnimationCallback() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationCancel() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        prepareNextPage(false);
                    }
                });
            }

            // Registers this view so the new animation can call updateAdShowRule.
            pageAnimation.setPageTurnListener(this);
        }
    }

    //绘制目标bitmap，不为null时子View绘制到此bitmap上
    public Bitmap currentBitmap;

    //获取下一页bitmap
    public Bitmap getNextBitmap() {
        return pageAnimation == null ? null : pageAnimation.getNextBitmap();
    }

    //获取背景bitmap
    public Bitmap getBgBitmap() {
        return pageAnimation == null ? null : pageAnimation.getBgBitmap();
    }


    //上一页调用此函数
    public boolean flipToPrev() {
        // Scroll mode has no programmatic backward flip, so false is returned and nothing moves;
        // other modes start a PRE turn and report true even if no previous page exists.
        if (pageAnimation instanceof ScrollAnimation) {
            return false;
        } else {
            startPageFlip(Direction.PRE);
            return true;
        }
    }

    //下一页调用此函数
    public boolean flipToNext() {
        // In scroll mode the result comes from scrollToNext; other modes always report true, since
        // startPageFlip gives no result.
        if (pageAnimation instanceof ScrollAnimation) {
            return ((ScrollAnimation) pageAnimation).scrollToNext();
        } else {
            startPageFlip(Direction.NEXT);
            return true;
        }
    }

    /////////////////////////////////////////////////////////////////////////
    ///动画滑动方向///
   /////////////////////////////////////////////////////////////////////////
    private void startPageFlip(Direction direction) {
        // Requires touchCallback, because the readiness checks notify it; without one nothing
        // happens. Any running turn is aborted first. A next turn starts at the bottom-right
        // corner (viewWidth, viewHeight) and a previous one at the bottom-left (0, viewHeight), as
        // if a finger were placed there.
        if (touchCallback == null) {
            return;
        }

        stopAnimation();

        Boolean canReach;
        if (direction == Direction.NEXT) {
            int x = viewWidth;
            int y = viewHeight;
            pageAnimation.setStartPoint(x, y);
            pageAnimation.setTouchPoint(x, y);
            // Readiness is checked before setDirection for a next turn but after it for a previous
            // one; both checks call the controller's next or prev and re-arm isFirstDraw.
            canReach = isNextPageReady();
            pageAnimation.setDirection(direction);
        } else {
            int x = 0;
            int y = viewHeight;
            pageAnimation.setStartPoint(x, y);
            pageAnimation.setTouchPoint(x, y);
            pageAnimation.setDirection(direction);
            canReach = isPrePageReady();
        }

        if (!canReach) {//无法翻页时不启动动画
            return;
        }
        // startAnim begins the automated turn; postInvalidate schedules a draw, during which
        // computeScroll advances it.
        pageAnimation.startAnim();
        postInvalidate();
    }

    public void setBgColor(int color) {
        bgColor = color;
    }
    /**
     * Set by each readiness check and cleared by the first dispatchDraw of a cover page, so a
     * cover page's children are drawn once after every turn attempt and afterwards only while ads
     * are visible.
     */
    private boolean isFirstDraw = true;
    /**
     * Order matters: the controller prepares first, the background fill clears the canvas, then
     * the animation paints the page bitmaps over it; children follow in dispatchDraw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        pageDelegate.beforeDraw();
        canvas.drawColor(bgColor);
        pageAnimation.draw(canvas);
    }

    /**
     * Draws child views only for known page types, and into currentBitmap instead of the screen
     * when one is set, so the children land in the bitmap passed to the last bind call. Types map
     * to codes: cover 0, bookcover 1, ad 2, mediumad 3, smallad 4, endmediumad 5; any other type
     * becomes -1 and draws no children. Nothing is drawn without a controller and current page.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        int type = 0;
        try{
            if (currentBitmap != null) {
                canvas = new Canvas(currentBitmap);
            }

            if (pageDelegate != null && pageDelegate.currentPage != null) {
                String pageType = pageDelegate.currentPage.type;
                switch (pageType) {
                    case "cover":
                        break;
                    case "bookcover":
                        type = 1;
                        break;
                    case "ad":
                        type = 2;
                        break;
                    case "smallad":
                        type = 4;
                        break;
                    case "mediumad":
                        type = 3;
                        break;
                    case "endmediumad":
                        type = 5;
                        break;
                    default:
                        type =-1;
                        break;
                }

                switch (type) {
                    case 0://cover
                        // A cover page draws its children on the first pass after a turn attempt;
                        // after that only while the controller reports ads visible, repainting the
                        // cover ad's background to the controller's colour each time.
                        if (isFirstDraw) {
                            super.dispatchDraw(canvas);
                            isFirstDraw = false;
                        } else {
                            if (pageDelegate.isAdVisible()) {
                                super.dispatchDraw(canvas);
                                if (coverAdView != null && pageDelegate != null) {
                                    coverAdView.setBackgroundColor(pageDelegate.getBgColor());
                                }
                            }
                        }
                        break;
                    case 1://bookcover
                    case 2://ad
                    case 3://mediumad
                    case 4://smallad
                        super.dispatchDraw(canvas);
                        break;
                    case 5://endmediumad
                        // An end-medium ad always draws and has its background set to the
                        // controller's colour after drawing.
                        super.dispatchDraw(canvas);
                        if (endMediumAdView != null && pageDelegate != null) {
                            endMediumAdView.setBackgroundColor(pageDelegate.getBgColor());
                        }
                        break;
                }
            }
        }catch (Exception e){
            // Any drawing failure is printed and swallowed, leaving the children undrawn for that
            // frame.
            e.printStackTrace();
        }

    }

    /**
     * Bridges the animation to the controller: asking whether a neighbouring page exists goes
     * through isPrePageReady or isNextPageReady, which also notify touchCallback and call prev or
     * next, and the end of a turn goes to onFlipFinished.
     */
    private PageTurnDelegate.PageAnimListener animListener = new PageTurnDelegate.PageAnimListener() {

        @Override
        public boolean hasPrevPage() {
            return isPrePageReady();
        }

        @Override
        public boolean hasNextPage() {
            return isNextPageReady();
        }

        @Override
        public void onPageTurnEnd() {
            onFlipFinished();
        }
    };

    /////////////////////////////////////////////////////////////////////////
    ///手指触碰动作///
   /////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always consumes the event so the whole gesture keeps arriving here. The guard drops
        // every event, even downs, while touchEnabled is false, and every event but ACTION_DOWN
        // while the last down disallowed dragging, so only a fresh down can re-enable drags.
        super.onTouchEvent(event);
        if ((!dragAllowed && event.getAction() != MotionEvent.ACTION_DOWN) || !touchEnabled) {
            return true;
        }

        int x = (int) event.getX(), y = (int) event.getY();
        switch (event.getAction()) {
            // A down resets drag detection, asks touchCallback whether this gesture may drag, and
            // always reaches the animation so it records the start point; touchCallback must
            // therefore be set before the first touch.
            case MotionEvent.ACTION_DOWN:
                touchStartX = x;
                touchStartY = y;
                isDragging = false;
                dragAllowed = touchCallback.isTouchEnabled();
                pageAnimation.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move becomes a drag once either axis passes the system touch slop; from then
                // on every move reaches the animation, while moves before that never do, so small
                // jitter during a tap doesn't move the page.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!isDragging) {
                    isDragging = Math.abs(touchStartX - event.getX()) > slop || Math.abs(touchStartY - event.getY()) > slop;
                }

                if (isDragging) {
                    pageAnimation.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap with no drag inside the centre area opens the menu instead of turning,
                // except on an "ad" page, where it falls through to the animation like any other
                // tap. The area is the middle half of each axis: for 1080×1920 it is
                // (270,480)-(810,1440).
                if (!isDragging) {
                    if (pageDelegate == null || pageDelegate.currentPage == null) {
                        return true;
                    }
                    if (centerArea == null) {
                        centerArea = new RectF(viewWidth / 4, viewHeight / 4, viewWidth * 3 / 4, viewHeight * 3 / 4);
                    }
                    if (centerArea.contains(x, y) && !pageDelegate.currentPage.type.equals("ad")) {
                        if (touchCallback != null)
                            touchCallback.onCenterClicked();
                        return true;
                    }
                }

                // Drags and off-centre taps end here: the animation decides from the up event
                // whether to turn, then the controller is told the finger lifted.
                pageAnimation.onTouchEvent(event);
                pageDelegate.onTouchUp();
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * 向前翻页
     */
    private boolean isPrePageReady() {
        // Not a pure query: it tells touchCallback a backward turn is starting, re-arms
        // isFirstDraw for dispatchDraw, and returns what the controller's prev reports. Both the
        // animation listener and startPageFlip call it, so every check also calls prev.
        touchCallback.onPrePageStart();
        isFirstDraw = true;
        return pageDelegate.prev();
    }

    /**
     * 向后翻页
     */
    public boolean isNextPageReady() {
        // Forward counterpart of isPrePageReady, with the same side effects through
        // onNextPageStart and the controller's next; being public, outside callers trigger them
        // too.
        touchCallback.onNextPageStart();
        isFirstDraw = true;
        return pageDelegate.next();
    }

    /**
     * Runs once a turn animation ends: notifies touchCallback, lets the controller settle the new
     * page, and detaches every child, so the old page's ad views leave the screen until a bind
     * method reattaches what the new page needs.
     */
    private void onFlipFinished() {
        touchCallback.onPageFlipEnd();
        pageDelegate.finishFlip();
        removePageViews();
    }

    /**将当前页对应的广告View添加到PageView**/
    private void attachAdViews(){
        // Adds at most one child, chosen by the current page's type, and only when that page is an
        // ad or cover page or the controller reports ads visible. "cover" and "mediumad" share the
        // cover ad view, "ad" adds the whole container built by bindAdView, and unknown types or
        // null views add nothing. Each view is first removed from any old parent because addView
        // throws when the child already has one.
        if(pageDelegate != null
                && pageDelegate.currentPage != null
                && (pageDelegate.currentPage.adPage || pageDelegate.currentPage.coverPage || pageDelegate.isAdVisible())
        ){
            String d = pageDelegate.currentPage.type;
            switch (d) {
                case "cover":
                    case "mediumad":
                        if(coverAdView != null){
                            ReadViewHelper.removeFromParent(coverAdView);
                            addView(coverAdView);
                        }
                    break;
                case "bookcover":
                        if(bookCoverView != null){
                            ReadViewHelper.removeFromParent(bookCoverView);
                            addView(bookCoverView);
                        }
                    break;
                case "ad":
                        if(adContainer != null){
                            ReadViewHelper.removeFromParent(adContainer);
                            addView(adContainer);
                            Logger.debug("AdShowRuleManager read", "last show View = " + endAdView.hashCode());
                        }
                    break;
                case "smallad":
                        if(smallAdView != null){
                            ReadViewHelper.removeFromParent(smallAdView);
                            addView(smallAdView);
                        }
                    break;
                case "endmediumad":
                        if(endMediumAdView != null){
                            ReadViewHelper.removeFromParent(endMediumAdView);
                            addView(endMediumAdView);
                        }
                    break;
            }
        }
    }

    //移除页面所有View
    public void removePageViews() {
        // Removes every child alike; the views stay cached in their fields for reuse by the bind
        // methods.
        removeAllViews();
    }

    /**
     * Called by the framework while drawing; each call lets the animation advance its scroller,
     * which moves a running turn forward.
     */
    @Override
    public void computeScroll() {
        pageAnimation.scrollAnim();
        super.computeScroll();
    }

    //停止动画
    public void stopAnimation() {
        // Cuts any running turn short; startPageFlip calls it before starting another.
        pageAnimation.abortAnim();
    }

    //判断动画是否正在执行
    public boolean isAnimationRunning() {

        // Reports false when no animation exists yet, before setPageMode has built one.
        return pageAnimation == null ? false : pageAnimation.isRunning();
    }

    public boolean isSizeReady() {
        return isSizeReady;
    }

    public void setTouchListener(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    /**
     * Redraws the current page into the animation's next bitmap without animating, after clearing
     * the bitmaps of animations that have a callback; before the size is known it does nothing.
     */
    public void refreshNextPage() {

        if (isSizeReady) {
            if (pageAnimation instanceof CallbackPageAnimation) {
                ((CallbackPageAnimation) pageAnimation).resetBitmap();
            }
            pageDelegate.drawPage(getNextBitmap(), false);
        }
    }

    /**
     * isTouchEnabled is read at each down to decide whether that gesture may drag; the two start
     * callbacks fire from every readiness check, so they can fire when no turn follows.
     */
    public interface TouchCallback {//触碰时回调

        void onCenterClicked();

        void onPrePageStart();

        void onNextPageStart();

        void onPageFlipEnd();

        boolean isTouchEnabled();

    }

    public void setReaderAdListener(ReaderAdListener readerAdListener) {
        this.readerAdListener = readerAdListener;
    }

    public ReaderAdListener getReaderAdListener() {
        return readerAdListener;
    }

    /**
     * Source of all ad and cover views; every bind method returns false while it is unset, and the
     * badges and ad touch listeners report clicks to it.
     */
    ReaderAdListener readerAdListener;

    /**
     * 绑定当前页的广告View
     *
     * @return 是否绑定成功
     */
    public boolean bindAdView(Bitmap currentBitmap) {
        // Binds the full-page end ad. Returns false before the size is known or without a
        // listener. If this page already loaded its ad and the view exists, the container is
        // reattached. A changed adKey fetches a new view; the same key reuses the cached one. With
        // no view yet the bitmap is kept and message 1 is sent after 500ms, and the handler
        // retries every second. Otherwise the container is rebuilt and attached and the page is
        // flagged as loaded.
        if (!isSizeReady) {
            return false;
        }

        if (readerAdListener == null) {
            return false;
        }
        this.currentBitmap = currentBitmap;

        if (pageDelegate.currentPage.adLoaded && endAdView != null) {//广告已加载，直接添加
            attachAdViews();
            return true;
        }

        //广告标识变化时重新获取广告View
        if (pageDelegate.currentPage.adKey != null && !pageDelegate.currentPage.adKey.equals(currentAdKey)) {
            currentAdKey = pageDelegate.currentPage.adKey;
            endAdView = readerAdListener.getAdView();
        }

        if (endAdView == null) {

            pendingAdBitmap = currentBitmap;

            //广告未就绪，500毫秒后重试
            messageHandler.sendEmptyMessageDelayed(1, 500);
            return false;
        }

        // The container is cleared first so repeated binds don't stack views; the ad goes in
        // before the title and button, so those two draw on top of it.
        adContainer.removeAllViews();
        titleView.setText(readerAdListener.getAdTitle());////设置广告标题

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adTextView.getLayoutParams();
        // Places the button below a vertically centred ad: half the screen height less half the ad
        // height and 60dp. Example: a 1920px screen, a 600px ad and density 3 give 960 − 300 − 180
        // = 480px from the bottom.
        int bottomMargin = ScreenUtils.getScreenHeight() / 2 - readerAdListener.getAdHeight("") / 2 - DensityUtils.dp2px(XApplication.getInstance(), 60);
        layoutParams.bottomMargin = bottomMargin;
        adTextView.setLayoutParams(layoutParams);
        adTextView.setOnClickListener(this::onAdTextClicked);

        ReadViewHelper.removeFromParent(endAdView);
        adContainer.addView(endAdView);

        ReadViewHelper.removeFromParent(titleView);
        adContainer.addView(titleView);

        ReadViewHelper.removeFromParent(adTextView);
        adContainer.addView(adTextView);

        // The badge goes inside the ad view only when that view can hold children; a plain View
        // gets no badge.
        if (endAdView instanceof ViewGroup) {
            ReadViewHelper.removeFromParent(pointView1);
            ((ViewGroup) endAdView).addView(pointView1);
        }

        // Taps on the ad report onAdClicked(1); drags past the slop still turn the page.
        endAdView.setOnTouchListener(adTouchListener);

        attachAdViews();

        pageDelegate.currentPage.adLoaded = true;//标识已加载广告，避免重复加载

        return true;
    }

    /**
     * Click action for the ad button; bindAdView installs it, and handleTouchEvent lets it fire
     * only for short taps.
     */
    void onAdTextClicked(View view) {
        readerAdListener.refreshAd();
    }

    /**
     * Bitmap from the last bind call that found no view; the retry handler passes it back to the
     * matching bind method once a view appears.
     */
    Bitmap pendingAdBitmap;
    Bitmap pendingBitmap;

    /**
     * adKey of the page whose end ad was last fetched; bindAdView fetches a new view only when the
     * current page's key differs.
     */
    String currentAdKey = "";

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that created this view.
     */
    Handler messageHandler = new Handler() {
        // messageCount counts every handled message, whatever its id, and is reset here and when
        // an ad view arrives. After five messages in a row the sixth resets it and is dropped,
        // which ends every retry chain. A retry is also rescheduled only while the network is
        // connected. The ids are 0 end-medium ad, 1 end ad, 2 cover ad and 3 small ad.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            messageCount++;
            if (messageCount > 5) {
                messageCount = 0;
                return;
            }
            switch (msg.what) {
                // Case 1 stops once endAdView is set by any path; a newly found view re-enters
                // bindAdView with the kept bitmap, which then builds and attaches the container.
                case 1:
                    if (endAdView == null) {
                        endAdView = readerAdListener.getAdView();

                        if (endAdView == null) {
                            if (NetworkUtils.isConnected()) {
                                this.sendEmptyMessageDelayed(1, 1000);
                            }
                        } else {
                            messageCount = 0;
                            bindAdView(pendingAdBitmap);
                        }
                    }
                    break;
                // A found cover ad re-enters bindCoverAd with the offset and type stored by the
                // most recent bind call.
                case 2:
                    if (coverAdView == null) {
                        coverAdView = readerAdListener.getCoverAdView();

                        if (coverAdView == null) {
                            if (NetworkUtils.isConnected()) {
                                this.sendEmptyMessageDelayed(2, 1000);
                            }
                        } else {
                            messageCount = 0;
                            bindCoverAd(pendingAdBitmap, adTopOffset, adType);
                        }
                    }
                    break;
                case 3:
                    // Cases 3 and 0 both re-enter bindAdAtOffset with the stored adType, which
                    // decides which view that call binds.
                    if (smallAdView == null) {
                        smallAdView = readerAdListener.getSmallAdView();

                        if (smallAdView == null) {
                            if (NetworkUtils.isConnected()) {
                                this.sendEmptyMessageDelayed(3, 1000);
                            }
                        } else {
                            messageCount = 0;
                            bindAdAtOffset(pendingAdBitmap, adTopOffset, adType);
                        }
                    }
                    break;

                case 0:
                    if (endMediumAdView == null) {
                        endMediumAdView = readerAdListener.getEndMediumAdView();

                        if (endMediumAdView == null) {
                            if (NetworkUtils.isConnected()) {
                                this.sendEmptyMessageDelayed(0, 1000);
                            }
                        } else {
                            messageCount = 0;
                            bindAdAtOffset(pendingAdBitmap, adTopOffset, adType);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Shared by the end-medium and small ad views. Down and move go to onTouchEvent so the page
     * follows the finger; on up, horizontal travel of at least pageTouchSlop finishes the drag,
     * while a shorter one is reported as an ad click with code 0. The other two listeners differ
     * only in that code.
     */
    private OnTouchListener endAdTouchListener = new OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getX();
                    onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_UP:
                    if (Math.abs(touchDownX - event.getX()) >= pageTouchSlop) {
                        return onTouchEvent(event);
                    } else {
                        if (readerAdListener != null) {
                            readerAdListener.onAdClicked(0);
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Installed by bindCoverAd on the cover ad view; short taps report code 2.
     */
    private OnTouchListener coverTouchListener = new OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getX();
                    onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_UP:
                    if (Math.abs(touchDownX - event.getX()) >= pageTouchSlop) {
                        return onTouchEvent(event);
                    } else {
                        if (readerAdListener != null) {
                            readerAdListener.onAdClicked(2);
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Installed by bindAdView on the end ad inside adContainer; short taps report code 1.
     */
    private OnTouchListener adTouchListener = new OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getX();
                    onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_UP:
                    if (Math.abs(touchDownX - event.getX()) >= pageTouchSlop) {
                        return onTouchEvent(event);
                    } else {
                        if (readerAdListener != null) {
                            readerAdListener.onAdClicked(1);
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Offset and type from the latest bindAdAtOffset or bindCoverAd call, kept so messageHandler
     * can repeat that call once the view arrives.
     */
    int adTopOffset;
    String adType;
    /**
     * Floor for the bottom margin of bottom-docked ads: 32dp, which is 96px at density 3.
     */
    private int minBottomMargin;
    /**
     * Ad title size in sp, set to 18 in the constructor before the title view uses it.
     */
    int titleTextSize;

    /**
     * Binds an ad docked to the bottom of the page, for "endmediumad" or "smallad". adType picks
     * both the view and the retry message id, 0 or 3, which the handler uses to refetch the
     * matching view; any other type leaves no view and so sends message 0. The first retry goes
     * out at once, unlike bindAdView's 500ms delay.
     */
    public boolean bindAdAtOffset(Bitmap currentBitmap, int topOffset, String adType) {

        if (!isSizeReady) {
            return false;
        }
        if (readerAdListener == null) {
            return false;
        }

        this.currentBitmap = currentBitmap;
        adTopOffset = topOffset;
        this.adType = adType;
        int messageId = 0;

        switch (adType) {
            case "endmediumad":
                messageId = 0;
                // Already loaded: only the bottom margin is recomputed for the new topOffset
                // before the view is reattached.
                if (pageDelegate.currentPage.adLoaded && endMediumAdView != null) {//广告已加载，更新位置后直接添加
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams1.gravity = Gravity.BOTTOM;
                    // bottomMargin = topOffset − ad height, floored at minBottomMargin, so an ad
                    // of that height ends with its top topOffset above the bottom edge. Example:
                    // topOffset 900 and height 500 give 400; topOffset 520 gives 20, raised to 96
                    // at density 3.
                    int offset = topOffset - readerAdListener.getAdHeight(adType);
                    layoutParams1.bottomMargin = offset <= minBottomMargin ? minBottomMargin : offset;
                    endMediumAdView.setLayoutParams(layoutParams1);
                    attachAdViews();
                    return true;
                }

                endMediumAdView = readerAdListener.getEndMediumAdView();
                // setAdType tells the listener which slot is being filled: 0 here, 3 for small
                // ads, 2 for the cover ad; the same numbers are the handler's message ids.
                readerAdListener.setAdType(0);
                if (endMediumAdView instanceof ViewGroup) {
                    ReadViewHelper.removeFromParent(pointView3);
                    ((ViewGroup) endMediumAdView).addView(pointView3);
                }
                break;
            case "smallad":
                messageId = 3;
                if (pageDelegate.currentPage.adLoaded && smallAdView != null) {//广告已加载，直接添加
                    attachAdViews();
                    return true;
                }

                smallAdView = readerAdListener.getSmallAdView();
                readerAdListener.setAdType(3);
                break;
        }

        View toDisplayAdView = null;
        switch (adType) {
            case "endmediumad":
                toDisplayAdView = endMediumAdView;
                break;
            case "smallad":
                toDisplayAdView = smallAdView;
                break;
        }

        if (toDisplayAdView == null) {
            pendingAdBitmap = currentBitmap;
            messageHandler.sendEmptyMessage(messageId);
        } else {
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.gravity = Gravity.BOTTOM;
            int offset = topOffset - readerAdListener.getAdHeight(adType);
            layoutParams1.bottomMargin = offset <= minBottomMargin ? minBottomMargin : offset;
            toDisplayAdView.setLayoutParams(layoutParams1);
            // The view is GONE when getAdHeight exceeds topOffset: a 500px ad with topOffset 400
            // is hidden, one with topOffset 600 shows.
            toDisplayAdView.setVisibility(readerAdListener.getAdHeight(adType) > topOffset ? GONE : VISIBLE);
            // Both bottom ad types use endAdTouchListener, so short taps report code 0 for either.
            toDisplayAdView.setOnTouchListener(endAdTouchListener);

            attachAdViews();
            pageDelegate.currentPage.adLoaded = true;//标识已加载广告，避免重复加载
            return true;
        }
        return false;
    }

    /**
     * Binds the ad on a cover page, pinned topOffset below the top. If loaded and cached, only the
     * top margin is refreshed, and setLayoutParams runs only when it changed, since it triggers a
     * relayout. Otherwise a fresh view is fetched; if none exists the bitmap is kept and message 2
     * is sent at once.
     */
    public boolean bindCoverAd(Bitmap currentBitmap, int topOffset, String adType) {
        if (!isSizeReady) {
            return false;
        }

        if (readerAdListener == null) {
            return false;
        }

        this.currentBitmap = currentBitmap;
        adTopOffset = topOffset;
        this.adType = adType;

        if (pageDelegate.currentPage.adLoaded && coverAdView != null) {//广告已加载，更新位置后直接添加
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) coverAdView.getLayoutParams();
            if (layoutParams2.topMargin != topOffset) {
                layoutParams2.topMargin = topOffset;
                coverAdView.setLayoutParams(layoutParams2);
            }
            attachAdViews();
            return true;
        }

        coverAdView = readerAdListener.getCoverAdView();
        readerAdListener.setAdType(2);

        if (coverAdView == null) {
            pendingAdBitmap = currentBitmap;
            messageHandler.sendEmptyMessage(2);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP;
            layoutParams.topMargin = topOffset;
            coverAdView.setLayoutParams(layoutParams);

            coverAdView.setOnTouchListener(coverTouchListener);

            // Badge copy 2 goes into the cover ad when that view can hold children.
            if (coverAdView instanceof ViewGroup) {
                ReadViewHelper.removeFromParent(pointView2);
                ((ViewGroup) coverAdView).addView(pointView2);
            }

            attachAdViews();
            pageDelegate.currentPage.adLoaded = true;//标识已加载广告，避免重复加载
            return true;
        }
        return false;
    }

    /**
     * Pending retry messages are removed first, so the retry chain stops even if the later steps
     * throw; the animation is then stopped and cleared and the references dropped. Afterwards
     * getPageDelegate builds a new controller and setPageMode a new animation.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {

            messageHandler.removeCallbacksAndMessages(null);
            pageAnimation.abortAnim();
            pageAnimation.clear();
            pageDelegate = null;
            pageAnimation = null;
            pendingAdBitmap = null;
            pendingBitmap = null;
        } catch (Exception e) {
            //避免空指针崩溃
        }

    }

    public void setAdViewBackGround(AdViewBackground adViewBackground) {
        this.adViewBackground = adViewBackground;

    }

    public boolean bindBookCover(Bitmap currentBitmap, String title, int titleTextColor, String author, int authorTextColor, String coverUrl, boolean showAd) {
        if (!isSizeReady) {
            return false;
        }

        if (readerAdListener == null) {
            return false;
        }

        this.currentBitmap = currentBitmap;

        if (bookCoverView != null) {
            ((TextView) bookCoverView.findViewById(R.id.tv_title)).setText(title);
            ((TextView) bookCoverView.findViewById(R.id.tv_title)).setTextColor(titleTextColor);
            ((TextView) bookCoverView.findViewById(R.id.tv_author)).setText(author + "/著");
            ((TextView) bookCoverView.findViewById(R.id.tv_author)).setTextColor(authorTextColor);
            ((TextView) bookCoverView.findViewById(R.id.tv_copyright)).setTextColor(authorTextColor);

            ((ImageView) bookCoverView.findViewById(R.id.iv_img)).setAlpha(showAd ? 0.2f: 1.0f);
            attachAdViews();
            return true;
        }

        bookCoverView = readerAdListener.getBookCoverView();

        if (bookCoverView != null) {
            ((TextView) bookCoverView.findViewById(R.id.tv_title)).setText(title);
            ((TextView) bookCoverView.findViewById(R.id.tv_title)).setTextColor(titleTextColor);
            ((TextView) bookCoverView.findViewById(R.id.tv_author)).setText(author + "/著");
            ((TextView) bookCoverView.findViewById(R.id.tv_author)).setTextColor(authorTextColor);
            ((TextView) bookCoverView.findViewById(R.id.tv_copyright)).setTextColor(authorTextColor);

            ImageView imageView = ((ImageView) bookCoverView.findViewById(R.id.iv_img));

            imageView.setAlpha(showAd ? 0.2f: 1.0f);

            // Both listener methods return false so Glide still sets the image or its error
            // drawable, and each attaches the cover view.
            com.bumptech.glide.Glide.with(getContext())
                    .load(coverUrl)
                    .apply(new com.bumptech.glide.request.RequestOptions().centerCrop().error(R.drawable.book_default))
                    .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                            attachAdViews();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            attachAdViews();
                            return false;
                        }
                    })
                    .apply(new com.bumptech.glide.request.RequestOptions().centerCrop().transform(new CornerTransform2(context, 5)))
                    .into(imageView);

            return true;
        }

        return false;
    }

    /**
     * Creates the controller once; later calls return it and ignore catalog. Catalogs with ad
     * pages get AdPageDelegate, others TxtPageLoader. A size already known is passed on now;
     * otherwise onSizeChanged passes it later.
     */
    public PageController getPageDelegate(ReadBookSource catalog) {
        if (pageDelegate == null) {
            if (catalog.hasAdPages()) {
                pageDelegate = new AdPageDelegate(this,catalog);
            } else {
                pageDelegate = new TxtPageLoader(this, catalog);
            }

            if (viewWidth != 0 || viewHeight != 0) {
                pageDelegate.setDisplaySize(viewWidth, viewHeight);
            }
        }

        return pageDelegate;
    }

    public PageTurnDelegate getPageAnimation() {
        return pageAnimation;
    }

    /**
     * Draws the current page into the next bitmap, animated or not; a non-animated redraw in
     * scroll mode resets the scroll position first. The animation callback calls it with false
     * once a turn settles.
     */
    public void prepareNextPage(boolean anim) {
        if (isSizeReady) {
            if(!anim && pageAnimation instanceof ScrollAnimation){
                ((ScrollAnimation) pageAnimation).resetScroll();
            }
            pageDelegate.drawPage(getNextBitmap(), anim);
        }
    }

    /**
     * Supplies the views this page shows and receives ad events. onAdClicked codes are 0 for
     * bottom ads, 1 for the end ad and 2 for the cover ad; getAdHeight gets "" from bindAdView and
     * the ad type elsewhere. A view getter returning null starts a retry through messageHandler.
     */
    public interface ReaderAdListener {

        View getAdView();

        int getAdHeight(String adType);

        View getBookCoverView();

        void refreshAd();

        void setAdType(int adType);

        void onPointAdClicked();

        View getCoverAdView();

        void onAdClicked(int adType);

        String getAdTitle();

        View getSmallAdView();

        View getEndMediumAdView();

    }

}
