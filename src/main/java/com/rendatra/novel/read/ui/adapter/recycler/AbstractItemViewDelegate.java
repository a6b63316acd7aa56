/*
 * A base delegate that inflates its row layout without attaching it to the parent, and keeps the
 * root view and context for subclasses. findViewById and getContext return nothing useful until
 * createView has run.
 */
package com.rendatra.novel.read.ui.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractItemViewDelegate<T> implements ItemViewDelegate<T> {

    private View rootView;
    private Context context;

    @Override
    public View createView(ViewGroup parent) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        this.context = parent.getContext();

        return rootView;
    }

    protected abstract int getLayoutId();

    protected <V extends View> V findViewById(int viewId) {
        // The unchecked cast returns whatever type the caller assigns to, so a wrong type fails
        // with a ClassCastException at the caller.
        return (V) rootView.findViewById(viewId);
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Empty by default, so subclasses react to clicks only if they override it.
     */
    @Override
    public void onItemClicked() {
    }
}
