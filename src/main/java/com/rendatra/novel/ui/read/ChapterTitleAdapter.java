/*
 * Lists chapters using a single row type. Every row inflates the layout id passed to the
 * constructor, and each chapter's title goes into that row's android.R.id.text1 view. After the
 * text is set, each bind calls the supplied RowStyle, so the screen decides per chapter how a row
 * looks, for example its colour.
 */
package com.rendatra.novel.ui.read;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.service.entity.ChapterList;

/** Chapter titles, one row each in the given layout (text in android.R.id.text1); the screen styles each row. */
public class ChapterTitleAdapter extends BaseRecyclerAdapter<ChapterList.BookChapter, ChapterTitleAdapter.ChapterHolder> {
    /**
     * Called on every bind after the title text is set, so it can change any property of the row
     * for that chapter.
     */
    public interface RowStyle {
        void apply(TextView title, ChapterList.BookChapter chapter);
    }

    private final int layoutId;
    private final RowStyle style;

    public ChapterTitleAdapter(RecyclerView recyclerView, int layoutId, RowStyle style) {
        super(recyclerView);
        this.layoutId = layoutId;
        this.style = style;
    }

    @Override
    protected int getItemLayoutId(int type) {
        return layoutId;
    }

    @Override
    protected int getItemType(int position) {
        // There is only one row type, so getItemLayoutId always receives 0 and every row uses the
        // same layout.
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

    public class ChapterHolder extends BaseViewHolder<ChapterList.BookChapter> {
        final TextView title;

        ChapterHolder(View itemView) {
            super(itemView);
            // If the row layout has no view with this id, title is null and bindData fails on it.
            title = (TextView) itemView.findViewById(android.R.id.text1);
        }

        @Override
        public void bindData(ChapterList.BookChapter chapter) {
            title.setText(chapter.title);
            // The style runs after setText on every bind, so a recycled holder gets its look reset
            // for the new chapter rather than keeping the previous one.
            style.apply(title, chapter);
        }
    }
}
