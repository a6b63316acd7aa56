/*
 * Binds ShelfEditActivity's delete TextView and routes its debounced clicks to onClick. unbind
 * clears the field and removes the listener through its own copy of the view. It then nulls
 * target, so a second unbind throws IllegalStateException.
 */
package com.rendatra.novel.ui.bookshelf;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ShelfEditActivity_ViewBinding<T extends ShelfEditActivity> implements Unbinder {
    protected T target;
    private View deleteView;

    public ShelfEditActivity_ViewBinding(final T target, View view) {
        this.target = target;
        View view2 = Utils.findRequiredView(view, R.id.delete, "field 'delete' and method 'onClick'");
        // castView throws if the view under R.id.delete is not a TextView. The uncast view is kept
        // in deleteView so unbind can detach its listener.
        target.delete = Utils.castView(view2, R.id.delete, "field 'delete'", TextView.class);
        this.deleteView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.delete = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.target = null;
    }
}
