/*
 * Fills a ShelfEditActivity.BookHolder's five view fields from an item view, by id and type, and
 * clears them again in unbind. No listeners are attached here.
 */
package com.rendatra.novel.ui.bookshelf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ShelfEditActivity$BookHolder_ViewBinding<T extends ShelfEditActivity.BookHolder> implements Unbinder {
    protected T target;

    public ShelfEditActivity$BookHolder_ViewBinding(T target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // A mismatched item layout therefore fails while the holder is being built.
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        target.chk = Utils.findRequiredViewAsType(view, R.id.chk, "field 'chk'", CheckBox.class);
        target.tv_progress = Utils.findRequiredViewAsType(view, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.ll_edit_book = Utils.findRequiredViewAsType(view, R.id.ll_edit_book, "field 'll_edit_book'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws IllegalStateException rather than
        // silently succeeding.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        t.title = null;
        t.icon = null;
        t.chk = null;
        t.tv_progress = null;
        t.ll_edit_book = null;

        // Nulling target after the fields is what arms the guard above for any later call.
        this.target = null;
    }
}
