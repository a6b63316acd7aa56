/*
 * Binds the five views of one BookHolder row: the constructor finds each required child of the row
 * view by id and stores it in the holder's matching field, and unbind nulls those fields and drops
 * the target.
 */
package com.rendatra.novel.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class MoreClassifyActivity$BookHolder_ViewBinding<T extends MoreClassifyActivity.BookHolder> implements Unbinder {
    protected T target;

    public MoreClassifyActivity$BookHolder_ViewBinding(T target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the view or is of another class,
        // naming the quoted field in the message.
        target.icon = Utils
                .findRequiredViewAsType(view, R.id.iv_icon, "field \'icon\'", ImageView.class);
        target.title = Utils
                .findRequiredViewAsType(view, R.id.tv_bookname, "field \'title\'", TextView.class);
        target.author = Utils
                .findRequiredViewAsType(view, R.id.tv_auther, "field \'author\'", TextView.class);
        target.major = Utils
                .findRequiredViewAsType(view, R.id.tv_tag, "field \'major\'", TextView.class);
        target.intro = Utils
                .findRequiredViewAsType(view, R.id.tv_introduce, "field \'intro\'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.icon = null;
        target.title = null;
        target.author = null;
        target.major = null;
        target.intro = null;

        this.target = null;
    }
}
