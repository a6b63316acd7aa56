/*
 * Binds the chapter row holder's four views from its item view when constructed and clears them
 * again in unbind; the holder's applyTheme and bindChapterAt read these fields, so they only work
 * between those two calls.
 */
package com.rendatra.novel.ui.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ChapterFragment$ChapterHolder_ViewBinding<T extends ChapterFragment.ChapterHolder> implements Unbinder {
    protected T target;

    public ChapterFragment$ChapterHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.driveLine = Utils.findRequiredView(source, R.id.driveLine, "field 'driveLine'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mark = null;
        target.title = null;
        target.status = null;
        target.driveLine = null;

        this.target = null;
    }
}
