/*
 * Shows a book's chapter titles and marks the ones already saved on the device. The adapter is
 * tied to one bookId. bindData calls ChapterCacheUtils.isCached with that id and the chapter's
 * title, so the cache lookup goes by title, not by chapter number. titleRow builds the shared row
 * view, which CatalogAdapter also uses, so a change to it changes both catalogs.
 */
package com.rendatra.novel.read.ui.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.rendatra.novel.read.ui.adapter.recycler.ItemViewDelegate;
import com.rendatra.novel.read.utils.ChapterCacheUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.x.service.entity.ChapterList;

import java.util.List;

/**
 * Chapter rows of a book's catalog; chapters already downloaded are shown darker than the others.
 */
public class ChapterListAdapter extends BaseListAdapter<ChapterList.BookChapter> {
    private final String bookId;

    public ChapterListAdapter(String bookId) {
        this.bookId = bookId;
    }

    public void setChapters(List<ChapterList.BookChapter> chapters) {
        setItems(chapters);
    }

    /** A catalog row: the title on one padded line, cut with an ellipsis. */
    static TextView titleRow(ViewGroup parent) {
        TextView title = new TextView(parent.getContext());
        // 15dp padding on every side and a 14sp single line give each row the same height. Long
        // titles end in an ellipsis instead of wrapping.
        int padding = ScreenUtils.dpToPxRounded(15);
        title.setPadding(padding, padding, padding, padding);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // AbsListView.LayoutParams suit a row handed to a list-style parent: the row is full width
        // and as tall as its text.
        title.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return title;
    }

    @Override
    protected ItemViewDelegate<ChapterList.BookChapter> createViewDelegate(int viewType) {
        return new ItemViewDelegate<ChapterList.BookChapter>() {
            TextView title;

            @Override
            public View createView(ViewGroup parent) {
                title = titleRow(parent);
                return title;
            }

            @Override
            public void onViewCreated() {
            }

            @Override
            public void bindData(ChapterList.BookChapter chapter, int position) {
                title.setText(chapter.title);
                // The cache is checked on every bind, so a chapter saved while the list is open
                // turns dark the next time its row is bound.
                boolean cached = ChapterCacheUtils.isCached(bookId, chapter.title);
                title.setTextColor(cached ? 0xFF333333 : 0xFF999999);
            }

            @Override
            public void onItemClicked() {
            }
        };
    }
}
