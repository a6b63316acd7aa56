/*
 * Shows a book's chapter catalog as a plain list with no pull-to-refresh and no footer. The
 * presenter passes the chapters to showChapters. Each row is coloured dark when that chapter's
 * text is already saved on the device for bookId, and grey otherwise. A tap hands the row's
 * position to the presenter.
 */
package com.rendatra.novel.ui.read;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.read.utils.ChapterCacheUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.service.entity.ChapterList;

import java.util.List;

/**
 * Catalog of the book passed under "INTENT_BOOKID": a tap opens the reader at that chapter.
 */
public class ChaptersActivity extends PullToRefreshRecyclerActivityView<ChaptersPresenter> {
    /**
     * Read by the row style on each bind to look up saved chapters, so it has to be set before the
     * rows are bound.
     */
    public String bookId;
    private ChapterTitleAdapter adapter;

    @Override
    protected void initView() {
        ((ActivityComponent) getActivityComponent()).injectChaptersActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapters;
    }

    @Override
    protected void onRecyclerReady() {
        super.onRecyclerReady();
        // The back view only closes this screen.
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    public void showChapters(List<ChapterList.BookChapter> chapters) {
        getAdapter().setItems(chapters);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // The adapter is built once on first use and then reused, so the style, the footer setting
        // and the click callback are attached only a single time.
        if (adapter == null) {
            // The colour is decided on each bind: 0xFF333333 if the chapter's file is saved for
            // bookId, otherwise 0xFF999999. A row therefore darkens once its chapter is saved and
            // the row is bound again.
            adapter = new ChapterTitleAdapter(getRecyclerView(), android.R.layout.simple_list_item_1, (title, chapter) ->
                    title.setTextColor(ChapterCacheUtils.isCached(bookId, chapter.title) ? 0xFF333333 : 0xFF999999));
            adapter.setFooterEnabled(false);
            // The tapped row's position in the list goes straight to gotoReadPage.
            adapter.setOnItemClickCallback((view, item, position) -> presenter2.gotoReadPage(position));
        }
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }
}
