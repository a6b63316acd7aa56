/*
 * Lays out and paints a title page. The constructor wraps the title and content into horizontally
 * centered lines with Paint.breakText. draw then paints a fixed slogan near the top, the title and
 * content starting just above mid-height, and a launcher-icon logo with a brand name near the
 * bottom. All sizes are fixed pixel values; only the text colors can change after construction.
 */
package com.rendatra.novel.widget.readview.page;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.rendatra.novel.R;
import com.rendatra.novel.XApplication;

import java.util.ArrayList;
import java.util.List;

public class PageLayout {

	int titleTextSize = 70;//标题文字大小
	int contentTextSize = 35; //内容文字大小
	int logoSize = 100; //logo大小
	int width; //宽
	int height; //高
	int centerX;

	String title; //标题
	String content; //内容

	Bitmap logo; //logo图标

	List<TextLine> titleLines = new ArrayList<>(); //标题的各行
	List<TextLine> contentLines = new ArrayList<>(); //内容的各行

	/**
	 * Two thirds of the title size, 46 px by default; content lines use it as their baseline gap
	 * too.
	 */
	int baselineOffset;

	private Paint titlePaint;
	private Paint contentPaint;

	public PageLayout(String title, String content, int width, int height) {
		// Empty or null text falls back to fixed placeholders; wrapping happens only here, so the
		// lines are never re-wrapped later.
		this.title = TextUtils.isEmpty(title) ? "无名" : title;
		this.content = TextUtils.isEmpty(content) ? "无名氏" : content;
		this.width = width;
		this.height = height;

		titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		titlePaint.setTextSize(titleTextSize);
		titlePaint.setColor(Color.BLACK);

		contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		contentPaint.setTextSize(contentTextSize);
		contentPaint.setColor(Color.BLACK);

		layoutTitle();
		layoutContent();
		baselineOffset = titleTextSize * 2 / 3;
	}

	///////////// 计算布局
	void layoutTitle() {
		float[] lth = new float[1];
		String left = title;

		while (left.length() > 0) {
			// breakText returns how many characters fit in width and writes their measured width
			// into lth[0], which is then used to center that line.
			int count = titlePaint.breakText(left, true, width, lth);
			centerX = (int) ((width - lth[0]) / 2);

			titleLines.add(new TextLine(left.substring(0, count), centerX));
			left = left.substring(count);
		}
	}

	void layoutContent() {
		float[] lth = new float[1];
		String left = content;

		while (left.length() > 0) {
			int count = contentPaint.breakText(left, true, width, lth);
			centerX = (int) ((width - lth[0]) / 2);
			contentLines.add(new TextLine(left.substring(0, count), centerX));

			left = left.substring(count);
		}
	}
	//////////// 绘制执行
	private int drawTitle(Canvas c, int startY) {
		int y = startY;

		for (TextLine l : titleLines) {
			// Each title line moves down by baselineOffset plus contentTextSize, 46 + 35 = 81 px
			// by default.
			int baseX = y + baselineOffset;
			c.drawText(l.text, l.x, baseX, titlePaint);
			y = baseX + contentTextSize;
		}
		return y;
	}

	private int drawContent(Canvas c, int startY) {
		int y = startY;

		for (TextLine l : contentLines) {
			int baseX = y + baselineOffset;
			c.drawText(l.text, l.x, baseX, contentPaint);
			// Content lines step by baselineOffset plus titleTextSize, 46 + 70 = 116 px.
			y = baseX + titleTextSize;
		}
		return y;
	}

	private int drawSlogan(Canvas c, int startY) {
		float[] lth = new float[1];
		contentPaint.breakText("全本小说免费看", true, width, lth);

		c.drawText("全本小说免费看", (int) ((width - lth[0]) / 2), startY, contentPaint);
		return startY + contentTextSize;
	}

	private int drawBrand(Canvas c, int startY) {
		float[] lth = new float[1];
		if (logo == null) {
			logo = loadLogo();
		}

		// The logo is scaled into a centered square of logoSize pixels; if decoding failed the
		// square stays empty, but the brand text is still drawn below it.
		float left = ((width - logoSize) / 2);
		RectF dst = new RectF(left, startY, left + logoSize, startY + logoSize);
		startY += logoSize;
		if (logo != null) {
			c.drawBitmap(logo, null, dst, null);
		}

		startY += baselineOffset;
		startY += contentTextSize;
		contentPaint.breakText("青禾书坊", true, width, lth);

		c.drawText("青禾书坊", (int) ((width - lth[0]) / 2), startY, contentPaint);
		return startY + contentTextSize;
	}

	///////////////////////

	//开始绘制, x, y 未使用
	public void draw(Canvas c, int x, int y) {
		// With a height of 1920, the slogan baseline is at 70 and the title starts at 890, with
		// its first baseline at 936. The brand block starts at 1669, the logo runs to 1769, and
		// the brand baseline is at 1850.
		int startY = titleTextSize;
		startY = drawSlogan(c, startY); // 1. slogan

		// The slogan's returned y is discarded, so the title position does not depend on it.
		startY = titleTextSize;
		startY = height / 2 - startY;
		startY = drawTitle(c, startY); // 2. title
		startY = drawContent(c, startY); // 3.content

		startY = height;
		startY -= titleTextSize;
		startY -= logoSize;

		startY -= baselineOffset;
		startY -= contentTextSize;
		startY = drawBrand(c, startY); // 4. brand
	}

	private Bitmap loadLogo() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		// Decoded at full size in RGB_565, which has no alpha channel.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		return BitmapFactory.decodeResource(XApplication.getInstance().getResources(), R.mipmap.ic_launcher, options);
	}

	class TextLine {
		public String text;
		public int x;

		public TextLine(String text, int x) {
			this.text = text;
			this.x = x;
		}
	}

	/**
	 * The content color is the first argument and the title color the second.
	 */
	public void setTextColors(int txtContent, int txtTitle) {
		contentPaint.setColor(txtContent);
		titlePaint.setColor(txtTitle);
	}
}
