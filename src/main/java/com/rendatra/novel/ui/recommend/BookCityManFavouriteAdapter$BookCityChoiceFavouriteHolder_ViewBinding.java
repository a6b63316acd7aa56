/*
 * Butter Knife binding for the favourite-list view holder: the constructor fills its cover, title
 * and author views from the item layout, and unbind nulls them and the target. A second unbind
 * throws IllegalStateException because the target is already cleared.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class BookCityManFavouriteAdapter$BookCityChoiceFavouriteHolder_ViewBinding<T extends BookCityManFavouriteAdapter.BookCityChoiceFavouriteHolder> implements Unbinder {
    protected T target;

    public BookCityManFavouriteAdapter$BookCityChoiceFavouriteHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'iv_icon'", ImageView.class);
        target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
        target.tv_author = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.author, "field 'tv_author'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_icon = null;
        target.tv_title = null;
        target.tv_author = null;

        this.target = null;
    }
}
