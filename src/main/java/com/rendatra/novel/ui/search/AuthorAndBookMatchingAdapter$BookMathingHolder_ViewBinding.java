/*
 * Connects a BookMathingHolder's six view fields to views inside its row and later releases them.
 * The constructor looks up each view by id under the given source view and casts it to the field's
 * type. unbind nulls those fields and the stored target, so a second unbind throws.
 */
package com.rendatra.novel.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class AuthorAndBookMatchingAdapter$BookMathingHolder_ViewBinding<T extends AuthorAndBookMatchingAdapter.BookMathingHolder> implements Unbinder {
    protected T target;

    /**
     * If an id is absent from source, or its view has another type, the lookup fails with an
     * exception naming the field, so the row layout must contain all six ids.
     */
    public AuthorAndBookMatchingAdapter$BookMathingHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
        target.wordCount = Utils.findRequiredViewAsType(source, R.id.wordCount, "field 'wordCount'", TextView.class);
        target.major = Utils.findRequiredViewAsType(source, R.id.major, "field 'major'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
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
        this.target = null;
    }
}
