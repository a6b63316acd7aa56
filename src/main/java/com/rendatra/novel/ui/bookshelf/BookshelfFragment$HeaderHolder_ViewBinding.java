/*
 * Binds the five view fields of the bookshelf header holder to views found by id in the header's
 * root view, and clears them in unbind. lastRead is fetched with findRequiredView because the
 * field is a plain View. The other four fields are cast to TextView or ImageView. After unbind the
 * stored target is null, so a second call throws IllegalStateException.
 */
package com.rendatra.novel.ui.bookshelf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class BookshelfFragment$HeaderHolder_ViewBinding<T extends BookshelfFragment.HeaderHolder> implements Unbinder {
    protected T target;

    public BookshelfFragment$HeaderHolder_ViewBinding(T target, View source) {
        this.target = target;

        // No type check is needed here: lastRead is only toggled between visible and gone, so any
        // View works.
        target.lastRead = butterknife.internal.Utils.findRequiredView(source, R.id.lastRead, "field 'lastRead'");
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.updated = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.updated, "field 'updated'", TextView.class);
        target.bookImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bookImg, "field 'bookImg'", ImageView.class);
        target.author = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.lastRead = null;
        target.title = null;
        target.updated = null;
        target.bookImg = null;
        target.author = null;

        this.target = null;
    }
}
