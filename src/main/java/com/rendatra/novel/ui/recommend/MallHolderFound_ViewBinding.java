/*
 * Looks up the five views of a MallHolderFound by id under the source view and writes them into
 * its fields. unbind sets them back to null and forgets the target, so it can run only once.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class MallHolderFound_ViewBinding<T extends MallHolderFound> implements Unbinder {
    protected T target;

    public MallHolderFound_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws with the quoted field name in the
        // message.
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.integral = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
        target.original_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.original_price, "field 'original_price'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.icon = null;
        target.price = null;
        target.integral = null;
        target.original_price = null;

        // Clearing target is what makes any later unbind fail the check above.
        this.target = null;
    }
}
