/*
 * Lets the user pick chapters of a book to download. The selection lives in presenter2; each row's
 * checkmark is read from presenter2.isSelected when it is bound. A row tap flips that chapter in
 * the presenter and rebinds only that row. The select-all and download buttons hand off to the
 * presenter, which reports the count back through updateSelection.
 */
package com.rendatra.novel.ui.download;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.read.ChapterTitleAdapter;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.ChapterList;

import java.util.List;

/**
 * Chooses the chapters of a book to download: tap rows to select them, "全选" toggles all, the
 * bottom button hands the selection to the download service.
 */
public class ChapterDownloadActivity extends PullToRefreshRecyclerActivityView<ChapterDownloadPresenter> {
    private ChapterTitleAdapter adapter;
    private TextView downloadButton;

    public static void start(Context context, BookListsBean book) {
        Intent intent = new Intent(context, ChapterDownloadActivity.class);
        // The extra under "INTENT_BOOKID" holds the whole book object, not just an id.
        intent.putExtra("INTENT_BOOKID", book);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ((ActivityComponent) getActivityComponent()).injectChapterDownloadActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_download;
    }

    @Override
    protected void onRecyclerReady() {
        // Listeners are wired only after the base class has set up the recycler view.
        super.onRecyclerReady();
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_select_all).setOnClickListener(v -> presenter2.toggleSelectAll());
        downloadButton = (TextView) findViewById(R.id.tv_download);
        downloadButton.setOnClickListener(v -> presenter2.confirmDownload());
    }

    @Override
    public boolean isRefreshEnabled() {
        // Pull-to-refresh is off; the chapter list is only filled by showChapters.
        return false;
    }

    public void showChapters(List<ChapterList.BookChapter> chapters) {
        getAdapter().setItems(chapters);
    }

    public void updateSelection(int count) {
        // Guarded because the button is found only in onRecyclerReady, so it may be null if this
        // is called earlier.
        if (downloadButton != null) {
            // With 3 chapters selected the label reads "下载(3章)"; with 0 it reads just "下载".
            downloadButton.setText(count > 0 ? "下载(" + count + "章)" : "下载");
        }
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Created once and reused on every later call.
        if (adapter == null) {
            // The row layout is the platform multiple-choice item, whose title view is a
            // CheckedTextView, which the cast below relies on.
            adapter = new ChapterTitleAdapter(getRecyclerView(), android.R.layout.simple_list_item_multiple_choice, (title, chapter) -> {
                title.setTextColor(0xFF333333);
                ((CheckedTextView) title).setChecked(presenter2.isSelected(chapter));
            });
            adapter.setFooterEnabled(false);
            adapter.setOnItemClickCallback((view, item, position) -> {
                if (presenter2.isSelected(item)) {
                    presenter2.deselectChapter(item);
                } else {
                    presenter2.selectChapter(item);
                }
                // Only the tapped row is rebound, so its checkmark picks up the new presenter
                // state.
                adapter.notifyItemChanged(position);
            });
        }
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }
}
