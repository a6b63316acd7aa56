/*
 * Binds the seven views of a ranking row, including the rank badge rangeIcon and the description
 * tvBookDes, into a BookRangeHolder. unbind reverses the binding by setting each field to null and
 * then dropping the target. Butter Knife's findRequiredViewAsType fails on a missing id or a wrong
 * view type, so every id listed here must exist in the ranking row layout with the stated class.
 */
package com.rendatra.novel.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookLstFragment$BookRangeHolder_ViewBinding<T extends BookLstFragment.BookRangeHolder>
        implements Unbinder {
    protected T target;

    public BookLstFragment$BookRangeHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.author = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        target.follow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
        target.major = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.major, "field 'major'", TextView.class);
        target.icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.rangeIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rangeIcon, "field 'rangeIcon'", ImageView.class);
        target.tvBookDes = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBookDes, "field 'tvBookDes'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call throws IllegalStateException
        // rather than acting on a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.author = null;
        target.follow = null;
        target.major = null;
        target.icon = null;
        target.rangeIcon = null;
        target.tvBookDes = null;
        // Dropping target after the fields are cleared is what arms the guard above for any later
        // call.
        this.target = null;
    }
}
