/*
 * Holds one chapter's pages in the order they were added and indexes them by starting character
 * position, so a page can be found from a saved position and stepped back from. Call clear before
 * laying out again, because addPage appends and numbers each page by the list size.
 */
package com.rendatra.novel.widget.readview.page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class PageManager {

	HashMap<Integer, PageContent> pageMap = new HashMap<>();
	ArrayList<PageContent> pageList = new ArrayList<>();

	public void clear() {
		pageList.clear();
		pageMap.clear();
	}

	public void addPage(Vector<String> lines, int startCharIndex, int endCharIndex) {
		PageContent content = new PageContent(startCharIndex, endCharIndex, lines);
		content.index = pageList.size();
		pageList.add(content);
		// Two pages with the same start both stay in the list, but only the later one stays in the
		// map.
		pageMap.put(startCharIndex, content);
	}

	public PageContent getPage(int startPosition) {
		return pageMap.get(startPosition);
	}

	public PageContent getPreviousPage(int beginPos) {
		// Returns null when beginPos starts no page or starts the first one.
		PageContent find = pageMap.get(beginPos);
		if (find != null) {
			int ind = find.index;
			if (ind - 1 >= 0) {
				return pageList.get(ind - 1);
			}
		}
		return null;
	}

	public PageContent getLastPage() {
		// Throws IndexOutOfBoundsException when no page has been added.
		return pageList.get(pageList.size() - 1);
	}

	public static class PageContent {
		/**
		 * 对应文章中文字的开始和结束
		 */
		public int beginPos;
		public int endPos;
		public int index; //在页列表中的位置
		public Vector<String> lines;

		@Override
		public String toString() {
			return "PageContent{" +
					"curBeginPos=" + beginPos +
					", curEnd=" + endPos +
					", ind=" + index +
					'}';
		}

		public PageContent(int beginPos, int endPos, Vector<String> lines) {
			this.beginPos = beginPos;
			this.endPos = endPos;
			this.lines = lines;
		}
	}
}
