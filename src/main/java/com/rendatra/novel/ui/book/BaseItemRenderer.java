/*
 * Base for recycler item delegates. createView inflates the layout from getLayoutId without
 * attaching it to the parent, and stores the view and the parent's context. findView and
 * getContext read those fields, so they need createView to run first.
 */
package com.rendatra.novel.ui.book;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseItemRenderer<T> implements RecyclerItemDelegate<T> {
    private View view;
    private Context context;

    @Override
    public View createView(ViewGroup parent) {
        view=LayoutInflater.from(parent.getContext()).inflate(getLayoutId(),parent,false);
        this.context = parent.getContext();
        return view;
    }

    @Override
    public void recycle() {

    }


    protected abstract int getLayoutId();

    //一行代码解决findViewById的恶心。
    protected <V extends View> V findView(int id){
        // The cast is unchecked, so a V that does not match the real view type fails as a
        // ClassCastException at the caller.
        return (V) view.findViewById(id);
    }

    protected Context getContext(){
        return context;
    }
}
