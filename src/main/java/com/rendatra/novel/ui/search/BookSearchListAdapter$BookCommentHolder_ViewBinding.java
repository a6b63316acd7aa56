/*
 * Connects a BookCommentHolder's eleven view fields to views in its row. Six belong to the
 * single-book section (title, author, intro, word count, category, cover); the others are its
 * container, the tag section container, two tag titles and the nested RecyclerView. The
 * constructor looks up each one by id under source and casts it. unbind nulls all eleven fields
 * and then target, so a second unbind throws.
 */
package com.rendatra.novel.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookSearchListAdapter$BookCommentHolder_ViewBinding<T extends BookSearchListAdapter.BookCommentHolder> implements Unbinder {
    protected T target;

    /**
     * If any id is absent from the row, or is bound to a view of another type, construction fails
     * with an exception naming the field, so the row layout must hold all eleven ids.
     */
    public BookSearchListAdapter$BookCommentHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
        target.wordCount = Utils.findRequiredViewAsType(source, R.id.wordCount, "field 'wordCount'", TextView.class);
        target.major = Utils.findRequiredViewAsType(source, R.id.major, "field 'major'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.llBookDetail = Utils.findRequiredViewAsType(source, R.id.llBookDetail, "field 'llBookDetail'", LinearLayout.class);
        target.tvSearchTagName = Utils.findRequiredViewAsType(source, R.id.tvSearchTagName, "field 'tvSearchTagName'", TextView.class);
        target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tvTagName, "field 'tvTagName'", TextView.class);
        target.rcyTagList = Utils.findRequiredViewAsType(source, R.id.rcyTagList, "field 'rcyTagList'", RecyclerView.class);
        target.llTagAll = Utils.findRequiredViewAsType(source, R.id.llTagAll, "field 'llTagAll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.title = null;
        target.author = null;
        target.intro = null;
        target.wordCount = null;
        target.major = null;
        target.icon = null;
        target.llBookDetail = null;
        target.tvSearchTagName = null;
        target.tvTagName = null;
        target.rcyTagList = null;
        target.llTagAll = null;
        this.target = null;
    }
}
