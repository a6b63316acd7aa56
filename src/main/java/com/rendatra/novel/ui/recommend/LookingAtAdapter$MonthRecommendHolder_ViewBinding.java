/*
 * Fills the view fields of a LookingAtAdapter.MonthRecommendHolder from its item layout and clears
 * them again on unbind. The constructor looks up each id under the source view and stores the
 * result in the holder. unbind drops those references and the stored target, so it can run only
 * once.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class LookingAtAdapter$MonthRecommendHolder_ViewBinding<T extends LookingAtAdapter.MonthRecommendHolder> implements Unbinder {
    /**
     * Holds the bound holder until unbind. Null afterwards marks the bindings as cleared.
     */
    protected T target;

    public LookingAtAdapter$MonthRecommendHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is absent or the view
        // has another class, so the layout must hold all seven ids.
        target.iv_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_bookname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
        target.tv_auther = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_auther, "field 'tv_auther'", TextView.class);
        target.tv_tag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_introduce = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.tv_addbook = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_addbook, "field 'tv_addbook'", TextView.class);
        // bottom_line stays a plain View, so no class check is made for it.
        target.bottom_line = butterknife.internal.Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_icon = null;
        target.tv_bookname = null;
        target.tv_auther = null;
        target.tv_tag = null;
        target.tv_introduce = null;
        target.tv_addbook = null;
        target.bottom_line = null;

        this.target = null;
    }
}
