/*
 * Tracks paging for one chapter. setChapterInfo fixes the page total, adding pages for an extra
 * page, the first chapter's cover and an ad, and nextPage and prevPage then move currentPage. Page
 * numbers are 1-based, and the predicates compare currentPage with the total to find the cover,
 * last and second-to-last pages. applyPageState turns that result into state codes for a callback.
 */
package com.rendatra.novel.widget.readview.page;

import com.rendatra.novel.XApplication;

/**
 * 页面封装类
 */

public class PageConfig {
	boolean needAd;
	int totalPageCount;
	int curChapter;
	int currentPage;
	boolean hasExtraPage;

	//获取总分页数
	public int getTotalPageCount() {
		return totalPageCount;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	@Override
	public String toString() {
		return "PageConfig{" +
				"needAd=" + needAd +
				", totalPageCount=" + totalPageCount +
				", curChapter=" + curChapter +
				", currentPage=" + currentPage +
				'}';
	}

	// 通过 PageConfig 来计算出程序里面适用的页码
	public int getPageIndex() {
		//第一章封面占一页，返回的页码比当前显示的页码少一个
		if (curChapter == 1) {
			// Chapter 1, page 2, the first page after the cover, maps to 1.
			return currentPage  - 1;
		}
		return currentPage;
	}

	// 通过 PageConfig 来计算出程序里面适用的总页码
	public int getPageCount() {
		//第一章封面占一页，返回的总页码比当前显示的总页码少一个
		if (curChapter == 1) {
			return totalPageCount  - 1;
		}
		return totalPageCount;
	}

	public void setNeedAd(boolean needAd) {
		this.needAd = needAd;
	}

	public void setChapterInfo(int curChapter, int totalPageCount) {
		// Example: 10 pages with hasExtraPage, in chapter 1 with ads on, become 11, then 12, then
		// 13. A count of 0 skips the extra page but still gains the cover and ad pages.
		if (hasExtraPage) {
			if (totalPageCount != 0) {
				totalPageCount++;
			}
		}
		this.curChapter = curChapter;
		this.totalPageCount = totalPageCount;
		//第一章要多一页，封面
		if (curChapter == 1) {
			this.totalPageCount++;
		}
		boolean isAd = XApplication.getInstance().shouldShowAd();
		setNeedAd(isAd);
		//是广告，子页数就要多一页
		if (needAd) {
			this.totalPageCount++;
		}
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	//是否是最后一页
	public boolean isLastPage() {
		// True on the last page and beyond, for example page 13 of 13.
		return this.totalPageCount <= currentPage;
	}

	public void nextPage() {
		this.currentPage += 1;
	}

	public void prevPage() {
		this.currentPage -= 1;
	}

	public boolean isFirstAdPage() {
		return needAd && currentPage == 1;
	}

	public boolean isAdPenultimate() {
		return needAd && totalPageCount - currentPage == 1;
	}

	//是封面
	public boolean isCoverPage() {
		return curChapter == 1 && currentPage == 1;
	}

	public boolean isSecondPage() {
		return curChapter == 1 && currentPage == 2;
	}

	//是广告(最后一页)
	public boolean isAdLastPage() {
		return needAd && currentPage == totalPageCount ;
	}

	//倒数第二页是广告
	public boolean isAdNearEnd() {
		// With 13 pages this matches page 12; it is the same test as isAdPenultimate.
		return needAd && totalPageCount - currentPage == 1;
	}

	//最后一页或倒数第二页需要显示广告
	public boolean shouldShowAd() {
		// The nonzero total check stops an empty, unset chapter at page 0 from matching.
		return needAd && (currentPage == totalPageCount || totalPageCount - currentPage == 1) && totalPageCount != 0;
	}

	//根据状态设置cover
	public void applyPageState(PageCallback callback) {
		// The cover check comes first; a second-to-last ad page sends 0 and then 1, in that order.
		if (isCoverPage()) {
			callback.onStateChanged(3);
		} else if (isAdNearEnd()) {
			callback.onStateChanged(0);
			callback.onStateChanged(1);
		} else if (isAdLastPage()) {
			callback.onStateChanged(2);
		} else {
			callback.onStateChanged(0);
		}
	}

	public interface PageCallback {
		void onStateChanged(int state);
	}
}
