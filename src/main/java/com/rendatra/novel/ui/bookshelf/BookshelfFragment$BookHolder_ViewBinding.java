/*
 * Binds the eight view fields of a bookshelf row holder to views looked up by id inside the row's
 * root view, and clears them again. The constructor stores the holder and fills each field through
 * findRequiredViewAsType, which fails if an id is missing or the view has the wrong type. The
 * tvActor field is read from R.id.actor. unbind nulls every field and then the stored target.
 */
package com.rendatra.novel.ui.bookshelf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class BookshelfFragment$BookHolder_ViewBinding<T extends BookshelfFragment.BookHolder> implements Unbinder {
    protected T target;

    public BookshelfFragment$BookHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.add = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
        target.tvAddBook = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAddBook, "field 'tvAddBook'", TextView.class);
        target.tvRecommend = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", ImageView.class);
        target.tvRecentUpdate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvRecentUpdate, "field 'tvRecentUpdate'", TextView.class);
        target.tvActor = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.actor, "field 'tvActor'", TextView.class);
        target.chk = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chk, "field 'chk'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call fails loudly instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.title = null;
        target.icon = null;
        target.add = null;
        target.tvAddBook = null;
        target.tvRecommend = null;
        target.tvRecentUpdate = null;
        target.tvActor = null;
        target.chk = null;

        // The target is cleared last, after the fields, which is what arms the check above for any
        // later call.
        this.target = null;
    }
}
