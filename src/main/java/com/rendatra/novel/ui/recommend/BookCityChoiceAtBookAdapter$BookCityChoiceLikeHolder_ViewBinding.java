/*
 * Connects the five views of a liked-book row to the fields of BookCityChoiceLikeHolder. The
 * constructor looks up each view by id under source and assigns it, and unbind sets all five
 * fields and the stored target to null.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookCityChoiceAtBookAdapter$BookCityChoiceLikeHolder_ViewBinding<T extends BookCityChoiceAtBookAdapter.BookCityChoiceLikeHolder> implements Unbinder {
    protected T target;

    public BookCityChoiceAtBookAdapter$BookCityChoiceLikeHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails when its view is missing or has the wrong type, and the quoted field
        // name is used in the error message.
        target.iv_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_icon,
                "field 'iv_icon'", ImageView.class);
        target.tv_bookname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname,
                "field 'tv_bookname'", TextView.class);
        target.tv_auther = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_auther,
                "field 'tv_auther'", TextView.class);
        target.tv_tag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag,
                "field 'tv_tag'", TextView.class);
        target.tv_introduce = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_introduce,
                "field 'tv_introduce'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so a binding can be unbound at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_icon = null;
        target.tv_bookname = null;
        target.tv_auther = null;
        target.tv_tag = null;
        target.tv_introduce = null;

        this.target = null;
    }
}
