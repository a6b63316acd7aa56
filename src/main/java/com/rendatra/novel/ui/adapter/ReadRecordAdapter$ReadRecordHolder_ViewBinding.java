/*
 * Butter Knife view binding that finds the holder's title, icon, add, item and progress views by
 * id in the row view and assigns them to its fields; unbind clears them again.
 */
package com.rendatra.novel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ReadRecordAdapter$ReadRecordHolder_ViewBinding<T extends ReadRecordAdapter.ReadRecordHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, so the layout must
     * contain all five views.
     */
    public ReadRecordAdapter$ReadRecordHolder_ViewBinding(T t, View view) {
        this.target = t;
        t.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        t.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        t.add = Utils.findRequiredViewAsType(view, R.id.add, "field 'add'", ImageView.class);
        t.item = Utils.findRequiredView(view, R.id.item, "field 'item'");
        t.tv_read_progress = Utils.findRequiredViewAsType(view, R.id.tv_read_progress, "field 'tv_read_progress'", TextView.class);
    }

    /**
     * Works once per binding: a second call finds target null and throws IllegalStateException.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        T readRecordHolder = this.target;
        if (readRecordHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        readRecordHolder.title = null;
        readRecordHolder.icon = null;
        readRecordHolder.add = null;
        readRecordHolder.item = null;
        readRecordHolder.tv_read_progress = null;
        this.target = null;
    }
}
