package com.rendatra.novel.ui.read;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.read.utils.ChapterCacheUtils;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerActivityView;
import com.x.service.entity.ChapterList;

import java.util.List;

/**
 * Catalog of the book passed under "INTENT_BOOKID": a tap opens the reader at that chapter.
 */
public class ChaptersActivity extends PullToRefreshRecyclerActivityView<ChaptersPresenter> {
    public String bookId;
    private ChapterAdapter adapter;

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
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    public void showChapters(List<ChapterList.BookChapter> chapters) {
        refresh2().setItems(chapters);
    }

    @Override
    protected BaseRecyclerAdapter refresh2() {
        if (adapter == null) {
            adapter = new ChapterAdapter(getRecyclerView());
            adapter.setFooterEnabled(false);
            adapter.setOnItemClickCallback((view, item, position) -> presenter2.gotoReadPage(position));
        }
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    class ChapterAdapter extends BaseRecyclerAdapter<ChapterList.BookChapter, ChapterHolder> {
        ChapterAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutId(int type) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected int getItemType(int position) {
            return 0;
        }

        @Override
        protected ChapterHolder createViewHolder(View view, int type) {
            return new ChapterHolder(view);
        }

        @Override
        protected void bindItemViewHolder(ChapterHolder holder, int position, int rawPosition, boolean isSettling) {
            holder.bindData(getData().get(rawPosition));
        }
    }

    class ChapterHolder extends BaseViewHolder<ChapterList.BookChapter> {
        final TextView title;

        ChapterHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
        }

        @Override
        public void bindData(ChapterList.BookChapter chapter) {
            title.setText(chapter.title);
            title.setTextColor(ChapterCacheUtils.isCached(bookId, chapter.title) ? 0xFF333333 : 0xFF999999);
        }
    }
}
