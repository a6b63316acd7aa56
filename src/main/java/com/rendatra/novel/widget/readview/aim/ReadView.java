/*
 * Shows a book's pages as a View that keeps two screen-sized bitmaps, one for the current page and
 * one for the next. PageFactory paints chapter text into those bitmaps, and a PageTurnController
 * does all drawing in onDraw and runs the turn animation. Touches go through onTouchEvent, or
 * through handleTouchNoAnim, which has no tap zones. A drag past 10 px, or a release that never
 * crossed that distance, loads the previous or next page into the next-page bitmap, and taps in
 * the side or center zones go to the listener. init must run before touch, paging or position
 * calls, because it creates the page loader. While an ad position is showing, scheduleAd starts
 * redraws that post themselves again.
 */
package com.rendatra.novel.widget.readview.aim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.rendatra.novel.ad.ReadSettings;
import com.rendatra.novel.utils.ToastUtils;
import com.rendatra.novel.widget.readview.PageFactory;
import com.rendatra.novel.widget.readview.PageResult;
import com.rendatra.novel.widget.readview.ReadViewListener;
import com.rendatra.novel.widget.readview.UserView;
import com.rendatra.novel.utils.ScreenUtils;
import com.x.service.entity.ChapterList;

import java.util.List;
import com.x.service.entity.BookListsBean;

import logging.core.Logger;

public class ReadView extends View {
	//绘制区域的宽高
	protected int viewWidth, viewHeight;
	/**
	 * Where the current gesture started; the overflow handling in the move branch rewrites startX
	 * to 10 or viewWidth - 10.
	 */
	protected float startX, startY;
	protected float currentX, currentY;
	protected float releaseX, releaseY;
	/**
	 * Horizontal drag distance, touchPoint.x - startX, recomputed on each move and cleared on down
	 * and by resetTouch.
	 */
	protected float offsetX;
	/**
	 * Last finger position after the overflow mapping; before it is overwritten, its x is compared
	 * with the new x to set isMoving.
	 */
	protected PointF touchPoint;
	/**
	 * True when the latest move headed toward the edge on the gesture's starting side, for example
	 * leftward after starting in the left half; on release a non-local book then calls cancelPage.
	 */
	private boolean isMoving;
	/**
	 * Set on down for a point in the middle third of both axes but outside the loader's center
	 * area; it makes a tap call onCenterClick.
	 */
	private boolean isMenuTapped;
	private boolean isLeftZone, isRightZone;
	protected Bitmap curPageBitmap, nextPageBitmap;

	protected Canvas curPageCanvas, nextPageCanvas;
	protected PageFactory pageLoader;
	PageTurnController animator;
	protected UserView listener;
	protected String bookId;
	/**
	 * Raw down position; during animated drags downY is moved along so each onAnimDrag call gets
	 * only that event's vertical change.
	 */
	private int downX, downY;
	private long downTime;
	BookListsBean book;

	public ReadView(Context context) {
		super(context);
	}

	/**
	 * Set at the end of init; the paging and settings methods return early while it is false.
	 */
	public boolean initialized;
	private List<ChapterList.BookChapter> chapters;

	/**
	 * A page view for book: chapters is the book's list (filled later by the caller), listener
	 * gets both the view's and the page loader's events.
	 */
	public ReadView(Context context, BookListsBean book, List<ChapterList.BookChapter> chapters, ReadViewListener listener) {
		super(context);
		this.book = book;
		this.bookId = book._id;
		this.chapters = chapters;
		this.listener = listener;
		touchPoint = new PointF();
		scroller = new Scroller(context);
		// The controller shares this Scroller, and computeScroll hands each frame to it.
		animator = new PageTurnController(this, scroller);
	}

	/**
	 * Builds the page bitmaps and the page loader at the screen size, then opens chapter.
	 */
	public synchronized void init(int theme, int chapter) {
		// Sizes come from the screen rather than the view's measured size.
		viewWidth = ScreenUtils.getScreenWidth();
		viewHeight = ScreenUtils.getScreenHeight();
		curPageBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
		nextPageBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
		curPageCanvas = new Canvas(curPageBitmap);
		nextPageCanvas = new Canvas(nextPageBitmap);
		// fontSize already holds 18 dp or whatever setFontSize stored before init; the listener is
		// cast back to ReadViewListener, the type the constructor received.
		pageLoader = new PageFactory(book, chapters, viewWidth, viewHeight, fontSize, (ReadViewListener) listener);
		setPageBitmaps(curPageBitmap, nextPageBitmap);
		setTheme(theme);
		// A text color of 0 is treated as unset, so the loader keeps its own colors until
		// setTextColor supplies them.
		if (textColor != 0) {
			pageLoader.setColors(titleColor, textColor);
		}
		// Marked before the first chapter is opened.
		initialized = true;
		jumpToChapter(chapter);
	}

	private int fontSize = ScreenUtils.dpToPxRounded(18);
	private int titleColor;
	private int textColor;

	public void jumpToChapter(int chapter) {
		// Drops any drag state, then loads the chapter with both position values 0.
		resetTouch();
		setPosition(new int[]{chapter, 0, 0});
	}

	/** Turns to the next page without animation (volume keys). */
	public synchronized void nextPage() {
		if (!initialized) return;
		// Only a successful load redraws; any other result leaves the page and the animator
		// unchanged.
		if (pageLoader.nextPage() == PageResult.LOAD_SUCCESS) {
			pageLoader.drawPage(curPageCanvas);
			updatePageState();
			postInvalidate();
		}
	}

	public synchronized void prevPage() {
		if (!initialized) return;
		if (pageLoader.prevPage() == PageResult.LOAD_SUCCESS) {
			pageLoader.drawPage(curPageCanvas);
			updatePageState();
			postInvalidate();
		}
	}

	/** Draws the current page again, e.g. after its chapter arrived. */
	public synchronized void redraw() {
		if (!initialized) return;
		pageLoader.drawPage(curPageCanvas);
		updatePageState();
		postInvalidate();
	}

	/**
	 * Works before init as well; the loader only gets the new book once it exists.
	 */
	public void setBook(BookListsBean book) {
		this.book = book;
		this.bookId = book._id;

		if (pageLoader != null) {
			pageLoader.setBook(book);
		}
	}
	public void setAim(int aim) {
		animator.setAim(aim);
	}

	Scroller scroller;

	private boolean isTouchIntercepted;
	boolean isTap;

	/**
	 * Claims the gesture when it lands in the loader's center area and no animation is running.
	 * The flag then makes onTouchEvent pass every event to View's default handling until
	 * interceptTouch is called again.
	 */
	public boolean interceptTouch(MotionEvent event) {
		if(animator.isAnimating()){  //正在动画中不处理
			return false;
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		isTouchIntercepted = pageLoader.isInCenterArea(x,y);
		return isTouchIntercepted;
	}

	public void reset() {
		resetTouch();
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (isTouchIntercepted) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downTime = System.currentTimeMillis();
				//获取点击的xy坐标
				downX = (int) event.getX();
				downY = (int) event.getY();
				touchPoint.x = downX;
				touchPoint.y = downY;
				startX = downX;
				startY = downY;
				offsetX = 0; //清除之前的偏移
				// Re-armed on every down; it allows one page load per gesture, either on the first
				// move past 10 px or on release.
				canTurnPage = true;
				//每次触摸操作才绘制新的页内容
				if (!animator.isAnimating()) {
					pageLoader.drawPage(curPageCanvas);
				}
				// A down during an animation goes to the controller and skips zone detection, so
				// the side flags keep their values from the previous gesture.
				if(animator.isAnimating()){
					animator.onAnimTouchDown();
				}else {
					if (pageLoader.isInLeftArea(startX, startY)) { //点击左边区域
						isLeftZone = true;
						isMenuTapped = false;
						isTouchIntercepted = false;
						isRightZone = false;
					} else if (pageLoader.isInRightArea(startX, startY)) { //点击右边区域
						isRightZone = true;
						isMenuTapped = false;
						isTouchIntercepted = false;
						isLeftZone = false;
					} else {//拖动 或者短击中间
						isTouchIntercepted = false;
						isMenuTapped = false;
						isRightZone = false;
						isLeftZone = false;
					}
				}
				// The middle-third box overrides the zones. On a 1080 x 1920 view it covers x
				// 360..720 and y 640..1280, and a point there outside the loader's own center area
				// counts as a menu tap.
				boolean isInRect = pageLoader.isInCenterArea(startX, startY);
				if (!isInRect && startX >= viewWidth / 3 && startX <= viewWidth * 2 / 3 && startY >= viewHeight / 3 && startY <= viewHeight * 2 / 3) {
					isMenuTapped = true;
					isTouchIntercepted = false;
					isRightZone = false;
					isLeftZone = false;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int paramX = (int) event.getX();
				int paramY = (int) event.getY();
				currentX = event.getX();
				currentY = event.getY();
				// Only the first move past 10 px loads a page, and the drag direction chooses
				// which one: a finger to the right of the start means the previous page.
				if (canTurnPage && Math.abs(startX - paramX) > 10f) { //拖动越界了
					canTurnPage = false;
					if(startX < currentX){ //上翻页
						PageResult ret = pageLoader.prevPage();
						// With no previous page, as with no next page, the toast shows and the
						// event is consumed. Any other failed load returns false.
						if (ret == PageResult.NO_PRE_PAGE) { //没有上一页,弹出提示
							ToastUtils.showShortToast("没有上一页啦");
							return true;
						} else {
							if (ret != PageResult.LOAD_SUCCESS) {
								return false;
							}
							// The animator is told first, then the newly loaded page is painted
							// into nextPageBitmap; the current bitmap still holds the page that
							// was drawn on down.
							prepareNextPage();
							pageLoader.drawPage(nextPageCanvas);
						}
					}else {  //下翻页
						PageResult ret = pageLoader.nextPage();
						if (ret == PageResult.NO_NEXT_PAGE) {
							ToastUtils.showShortToast("没有下一页啦");
							return true;
						} else if (ret != PageResult.LOAD_SUCCESS) {
							return false;
						}
						prepareNextPage();
						pageLoader.drawPage(nextPageCanvas);
					}
					// The listener and the animator hear of the turn only after a successful load.
					listener.onPageTurned();

					setPageBitmaps(curPageBitmap, nextPageBitmap);
				}
				boolean isMove = false;
				// touchPoint.x still holds the previous event's x here, so this compares two
				// consecutive positions.
				if (startX < viewWidth / 2 && paramX < touchPoint.x) {//左边向右滑
					isMove = true;
				} else if (startX > viewWidth / 2 && paramX > touchPoint.x) {//右边向左滑
					isMove = true;
				}
				isMoving = isMove;
				touchPoint.x = paramX;
				touchPoint.y = paramY;
				//越界处理
				if (Math.abs(downX - paramX) > 10) {
					// Mirrors a drag toward the near edge. At a width of 1080, down at 300 and now
					// at 200 gives touchPoint.x 980, startX 1070 and offsetX -90. Down at 700 and
					// now at 800 gives touchPoint.x 100, startX 10 and offsetX 90.
					if (downX < viewWidth / 2 && downX > currentX) {
						touchPoint.x = viewWidth - Math.abs(downX - paramX);
						startX = viewWidth - 10;
					} else if (downX >= viewWidth / 2 && downX < currentX) {
						touchPoint.x = Math.abs(downX - paramX);
						startX = 10;
					}
					// The animator receives the rewritten start point, not the finger position.
					setTouchPoint(startX, startY);
				}
				if (animator.isAnimating()) {  //动画中，直接拖动
					animator.onAnimDrag(paramX, paramY - downY);
					downY = paramY;
				}
				offsetX = touchPoint.x - startX;
				postInvalidate();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				long l = System.currentTimeMillis();

				releaseX = event.getX();
				releaseY = event.getY();
				int paramXx = (int) event.getX();
				int paramYy = (int) event.getY();
				isTap = false;
				// A tap is a release within 5 px of startX and startY; startX may already have
				// been rewritten by the overflow mapping.
				if (Math.abs(paramXx - startX) < 5 && Math.abs(paramYy - startY) < 5) {
					isTap = true;
					setTouchPoint(startX,startY);
				}

				// During an animation the release goes only to the controller; no page loads and
				// no listener callbacks happen.
				if (animator.isAnimating()) { //动画中
					if (isTap) {
						animator.onAnimTap();
					} else {
						animator.finishTouch();
					}
					break;
				}
				// Taps dispatch only in the band from 2/5 to 3/5 of the width (432..648 at 1080
				// wide) or in a side zone. In the band with no flag set, no callback runs, but the
				// event still returns false.
				if (isTap && ((startX > viewWidth / 5 * 2 && startX < viewWidth / 5 * 3) || isLeftZone || isRightZone)) {  //没有动画中的时候，才能点击
					resetTouch();
					if (isMenuTapped) {
						listener.onCenterClick();
					} else if (isLeftZone) {
						listener.onLeftClick(pageLoader.getCurrentChapterLink());
					} else if (isRightZone) {
						listener.onRightClick();
					}
					return false;
				}
				//滑动处理逻辑
				if (canTurnPage) { //没有越界
					if (startX < viewWidth / 2) { //左边朝右拖动，上一页
						PageResult ret = pageLoader.prevPage();
						if (ret == PageResult.NO_PRE_PAGE) { //没有上一页,提示
							ToastUtils.showShortToast("没有上一页啦");
							return false;
						} else if (ret != PageResult.LOAD_SUCCESS) {
							return false;
						}
						prepareNextPage();
						pageLoader.drawPage(nextPageCanvas);
					} else if (startX >= viewWidth / 2) {  //下一页
						PageResult ret = pageLoader.nextPage();
						if (ret == PageResult.NO_NEXT_PAGE) { //没有下一页,提示
							ToastUtils.showShortToast("没有下一页啦");
							return false;
						} else if (ret != PageResult.LOAD_SUCCESS) {
							return false;
						}
						prepareNextPage();
						pageLoader.drawPage(nextPageCanvas);
					}
					listener.onPageTurned();
					setPageBitmaps(curPageBitmap, nextPageBitmap);
				}
				// Measured from the down point rather than startX, so a mirrored startX does not
				// affect this test.
				int x = Math.abs(paramXx - downX);
				int y = Math.abs(paramYy - downY);
				//判断是否滑动了,手指离开的坐标和点击时的坐标对比
				if (x < 10 && y < 10) {
					// A hold under one second finishes the touch. A longer hold on a non-local
					// book calls cancelPage, refreshes the page state and checks for ads instead,
					// without finishing the touch.
					if (l - downTime < 1000) {
						onTouchUp();
					} else {
						if (!book.isLocalFile) {//网络文件取消请求
							pageLoader.cancelPage();
							updatePageState();
							scheduleAd();
						}
					}
					postInvalidate();
					return true;
				}
				// A real drag always finishes the touch; a non-local book also calls cancelPage
				// when isMoving is set.
				onTouchUp();
				if (isMoving) {  //滑动中
					if (!book.isLocalFile) {//网络文件取消请求
						pageLoader.cancelPage();
						updatePageState();
						scheduleAd();
						postInvalidate();
					}
				} else {
					postInvalidate();
				}
				isMoving = false;
				isMenuTapped = false;
				break;
		}
		return true;
	}
    //无动画时的触摸处理，只处理内容翻页
	boolean canTurnPage, hasMoved;
	/**
	 * Follows the page-load rules of onTouchEvent but has no tap zones and ignores all events
	 * while an animation runs. Because only the first move is tested, a first move under 10 px
	 * leaves the load to the release.
	 */
	public boolean handleTouchNoAnim(MotionEvent event) {
		if (animator.isAnimating()) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				hasMoved = false;
				downTime = System.currentTimeMillis();
				//获取点击的xy坐标
				downX = (int) event.getX();
				downY = (int) event.getY();
				touchPoint.x = downX;
				touchPoint.y = downY;
				startX = downX;
				startY = downY;
				offsetX = 0;
				pageLoader.drawPage(curPageCanvas);
				canTurnPage = true;
				break;
			case MotionEvent.ACTION_MOVE:
				currentX = event.getX();
				if (!hasMoved) {
					hasMoved = true;
					if (canTurnPage && Math.abs(startX - currentX) > 10f) { //拖动越界了
						canTurnPage = false;
						if(startX < currentX){ //上翻页
							PageResult ret = pageLoader.prevPage();
							if (ret == PageResult.NO_PRE_PAGE) { //没有上一页,弹出提示
								ToastUtils.showShortToast("没有上一页啦");
								return false;
							} else if (ret != PageResult.LOAD_SUCCESS) {
								return false;
							}
							prepareNextPage();
							pageLoader.drawPage(nextPageCanvas);
						}else {  //下翻页
							PageResult ret = pageLoader.nextPage();
							if (ret == PageResult.NO_NEXT_PAGE) {
								ToastUtils.showShortToast("没有下一页啦");
								return false;
							} else if (ret != PageResult.LOAD_SUCCESS) {
								return false;
							}
							prepareNextPage();
							pageLoader.drawPage(nextPageCanvas);
						}
						listener.onPageTurned();

						setPageBitmaps(curPageBitmap, nextPageBitmap);
					}
				}
				int paramX = (int) event.getX();
				int paramY = (int) event.getY();
				boolean isMove = false;
				if (startX < viewWidth / 2 && paramX < touchPoint.x) {
					isMove = true;
				} else if (startX > viewWidth / 2 && paramX > touchPoint.x) {
					isMove = true;
				}
				isMoving = isMove;
				touchPoint.x = paramX;
				touchPoint.y = paramY;
				//越界处理
				if (Math.abs(downX - paramX) > 10) {
					if (downX < viewWidth / 2 && downX > currentX) {
						touchPoint.x = viewWidth - Math.abs(downX - paramX);
						// Unlike onTouchEvent, the y coordinate is mirrored as well.
						touchPoint.y = viewHeight - Math.abs(downY - paramY);
						startX = viewWidth - 10;
					} else if (downX >= viewWidth / 2 && downX < currentX) {
						touchPoint.x = Math.abs(downX - paramX);
						touchPoint.y = Math.abs(downY - paramY);
						startX = 10;
					}
					setTouchPoint(startX, startY);
				}
				offsetX = touchPoint.x - startX;
				// A running animation is moved by onAnimDrag; otherwise the view is simply
				// invalidated.
				if (animator.isAnimating()) {  //动画中，直接拖动
					animator.onAnimDrag(paramX, paramY - downY);
					downY = paramY;
				} else {
					postInvalidate();
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				pageLoader.isChapterEmpty();
				hasMoved = false;
				long l = System.currentTimeMillis();
				//滑动处理逻辑
				int paramXx = (int) event.getX();
				int paramYy = (int) event.getY();

				if (canTurnPage) { //没有越界
					if (startX < viewWidth / 2) { //左边朝右拖动，上一页
						PageResult ret = pageLoader.prevPage();
						if (ret == PageResult.NO_PRE_PAGE) { //没有上一页,提示
							ToastUtils.showShortToast("没有上一页啦");
							return false;
						} else if (ret != PageResult.LOAD_SUCCESS) {
							return false;
						}
						prepareNextPage();
						pageLoader.drawPage(nextPageCanvas);
					} else if (startX >= viewWidth / 2) {  //下一页
						PageResult ret = pageLoader.nextPage();
						if (ret == PageResult.NO_NEXT_PAGE) { //没有下一页,提示
							ToastUtils.showShortToast("没有下一页啦");
							return false;
						} else if (ret != PageResult.LOAD_SUCCESS) {
							return false;
						}
						prepareNextPage();
						pageLoader.drawPage(nextPageCanvas);
					}
					listener.onPageTurned();
					setPageBitmaps(curPageBitmap, nextPageBitmap);
				}
				// isTap is never set in this method, so it keeps the value from the last
				// onTouchEvent release.
				if (animator.isAnimating()) {
					if (isTap) {
						animator.onAnimTap();
					} else {
						animator.finishTouch();
					}
					break;
				}
				int x = Math.abs(paramXx - downX);
				int y = Math.abs(paramYy - downY);
				//判断是否滑动了,手指离开的坐标和点击时的坐标对比
				if (x < 10 && y < 10) {
					if (l - downTime < 1000) {
						onTouchUp();
					} else {
						if (!book.isLocalFile) {//网络文件取消请求
							pageLoader.cancelPage();
							updatePageState();
							scheduleAd();
						}
					}
					postInvalidate();
					return true;
				}
				onTouchUp();
				if (isMoving) {  //滑动中
					if (!book.isLocalFile) {//网络文件取消请求
						pageLoader.cancelPage();
						updatePageState();
						scheduleAd();
						postInvalidate();
					}
				} else {
					postInvalidate();
				}
				isMoving = false;
				isMenuTapped = false;
				break;
		}
		return true;
	}
	/**
	 * Delays in ms for the next ad refresh; each grows with every repost and returns to 0 once the
	 * page leaves its ad position.
	 */
	int adDelay, smallAdDelay;
    //需要显示广告时，重绘下一页并延迟刷新广告
	public void scheduleAd() {
		if (adEnabled && pageLoader.getPageState().isAdNearEnd()) {
			pageLoader.drawPage(nextPageCanvas);
			postInvalidate();

			postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshSmallAd();
				}
			}, smallAdDelay += 100);
			Logger.debug("drawAdSmall");
		} else if (adEnabled && pageLoader.getPageState().isAdLastPage()) {
			pageLoader.drawPage(nextPageCanvas);
			postInvalidate();
			//延迟画，给之前先画完页内容
			postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshAd();
				}
			}, adDelay += 100);
			Logger.debug("drawAd");
		} else {
			adDelay = 0;
		}
	}
	public boolean adEnabled;
	/**
	 * Reposts itself while ads are on and the page is second to last, waiting 500 ms longer each
	 * round; it stops and clears the delay when that no longer holds.
	 */
	public void refreshSmallAd() {
		Logger.debug("uuuuuuu drawAdSmall"+adEnabled+"==="+pageLoader.getPageState()+"==="+pageLoader.getPageState().isAdNearEnd());
		if (adEnabled && pageLoader.getPageState().isAdNearEnd()) {
			pageLoader.drawPage(nextPageCanvas);
			postInvalidate();
			//延迟画，给之前先画完页内容
			postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshSmallAd();
				}
			}, smallAdDelay += 500);
			Logger.debug("drawAdSmall");
		} else {
			smallAdDelay = 0;
		}
	}

	//最后一页是广告时，重绘下一页并延迟再次刷新
	public void refreshAd() {
		// Same cycle as refreshSmallAd for an ad on the last page, with delays of 100, 600, 1100
		// ms and so on when started from 0.
		Logger.debug("uuuuuuu drawAd pageInfo" +pageLoader.getPageState());
		if (adEnabled && pageLoader.getPageState().isAdLastPage()) {
			pageLoader.drawPage(nextPageCanvas);
			postInvalidate();
			//延迟画，给之前先画完页内容
			postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshAd();
				}
			}, adDelay += 500);
			Logger.debug("drawAd");
		} else {
			adDelay = 0;
		}
	}
	@Override
	protected void onDraw(Canvas canvas) {
		Logger.debug("uuuuuuu readView drawAd");
		//先绘制背景色，再绘制当前页，再绘制下一页
		prepareDraw();
		drawBackground(canvas);
		drawCurrentPage(canvas);
		drawNextPage(canvas);
		drawOverlay(canvas);
	}

	//画当前页面
	protected void drawCurrentPage(Canvas canvas) {
		animator.drawCurrentPage(canvas);
	}


	//画下一页面
	protected void drawNextPage(Canvas canvas) {
		animator.drawNextPage(canvas);
	}

	protected void drawOverlay(Canvas canvas) {
		animator.drawOverlay(canvas);
	}

	protected void drawBackground(Canvas canvas) {
		animator.drawBackground(canvas);
	}

	protected void prepareDraw() {
		animator.prepareDraw();
	}

	protected void setTouchPoint(float x, float y) {
		animator.setTouchPoint(x, y);
	}

	//touch_up
	protected void onTouchUp() {
		animator.finishTouch();
	}

	protected void setPageBitmaps(Bitmap curBitmap, Bitmap nextBitmap) {
		animator.setPageBitmaps(curBitmap, nextBitmap);
	}

	protected void prepareNextPage() {
		animator.prepareNextPage();
	}

	protected void updatePageState() {
		animator.updatePageState();
	}

	public void setTheme(int theme) {
		animator.setTheme(theme);
	}

	protected void resetTouch() {
		// Used before jumps and setting changes: parks the touch point at (0.1, 0.1), clears
		// offsetX and sends the point to the animator, discarding any drag in progress.
		touchPoint.x = 0.1f;
		touchPoint.y = 0.1f;
		offsetX = 0;

		setTouchPoint(touchPoint.x,touchPoint.y);
	}

	public synchronized void setFontSize(int size) {
		// Stored even before init, so init builds the loader with this size. Pages are redrawn and
		// the size saved as the default only when adEnabled is true.
		fontSize = size;
		if (!initialized) return;
		resetTouch();
		pageLoader.setFontSize(size);
		if (adEnabled) {
			pageLoader.drawPage(curPageCanvas);
			pageLoader.drawPage(nextPageCanvas);
			ReadSettings.getInstance().saveDefaultFontSize(size);
			postInvalidate();
		}
	}
	// 设置文字刷新
	public synchronized void setTextColor(int titleColor, int textColor) {
		// Stored first so init can apply them later; the pages are redrawn only when adEnabled is
		// true.
		this.titleColor = titleColor;
		this.textColor = textColor;
		if (!initialized) return;
		resetTouch();
		pageLoader.setColors(titleColor, textColor);
		if (adEnabled) {
			pageLoader.drawPage(curPageCanvas);
			pageLoader.drawPage(nextPageCanvas);
			postInvalidate();
		}
	}

	public synchronized void setLetterSpacing(float spacing) {
		// Not stored, so a call before init is dropped.
		if (!initialized) return;
		resetTouch();
		pageLoader.setLineSpacingScale(spacing);
		if (adEnabled) {
			pageLoader.drawPage(curPageCanvas);
			pageLoader.drawPage(nextPageCanvas);
			postInvalidate();
		}
	}

	public void setBattery(int level) {
		// Requires init to have run, because pageLoader is null until then; the level goes to the
		// loader's setTopOffset.
		pageLoader.setTopOffset(level);
		if (adEnabled && !animator.isAnimating()) { //动画中不刷新
			pageLoader.drawPage(curPageCanvas);
			postInvalidate();
		}
	}

	public void setPosition(int[] pos) {
		// pos holds the chapter, then two values passed to the loader as the position inside it. A
		// result of 0 reports the chapter as not loaded and leaves the screen unchanged.
		int ok = pageLoader.loadChapter(pos[0], new int[]{pos[1], pos[2]});
		if (ok == 0) {
			listener.onChapterNotLoaded(pos[0]);
		} else {
			pageLoader.drawPage(curPageCanvas);
			postInvalidate();
		}
	}

	//获取当前阅读位置
	public int[] getReadPos() {
		return pageLoader.getReadingPosition();
	}

	//获取当前绘制开始的那一句的内容
	public String getHeadLine() {
		// '@' characters are stripped from the loader's first line.
		return pageLoader.getFirstLineText().replaceAll("@", "");
	}

	@Override
	protected void onDetachedFromWindow() {
		// Frees the loader and both page bitmaps; the bitmap fields stay null until init runs
		// again.
		super.onDetachedFromWindow();
		if(pageLoader != null){
			pageLoader.release();
		}
		if(curPageBitmap != null && !curPageBitmap.isRecycled()){
			curPageBitmap.recycle();
			curPageBitmap = null;
			Logger.info("mCurPageBitmap recycle");
		}
		if(nextPageBitmap != null && !nextPageBitmap.isRecycled()){
			nextPageBitmap.recycle();
			nextPageBitmap = null;
			Logger.info("mNextPageBitmap recycle");
		}
		animator.release();
	}

	//由动画控制器继续计算滚动
	@Override
	public void computeScroll() {
		// View calls computeScroll during each draw pass, so the controller is polled once per
		// frame.
		super.computeScroll();
		animator.continueScroll();
	}

}
