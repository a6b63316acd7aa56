/*
 * Connects the topic head row's view fields to the views in its inflated layout, and later
 * releases them. The constructor finds each view by id under the source view and stores it in the
 * matching field of the target holder. unbind then sets those same fields to null and drops the
 * target. The constructor must run first, and unbind may run only once, because a second call
 * finds no target and throws.
 */
package com.rendatra.novel.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;
import com.rendatra.novel.widget.WebViewCurrency;

public class TopicDetailsAdapter$TopicDetailsAdapterHeadHolder_ViewBinding<T extends TopicDetailsAdapter.TopicDetailsAdapterHeadHolder>
        implements Unbinder {
    /**
     * The holder whose fields are filled. It becomes null after unbind, and that is how a repeated
     * unbind is detected.
     */
    protected T target;

    public TopicDetailsAdapter$TopicDetailsAdapterHeadHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing under source or
        // the view is not of the given class. The layout's view types must therefore match the
        // field types.
        target.iv_topic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'iv_topic'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_read_volume = Utils.findRequiredViewAsType(source, R.id.tv_read_volume, "field 'tv_read_volume'", TextView.class);
        target.tv_discuss_volume = Utils.findRequiredViewAsType(source, R.id.tv_discuss_volume, "field 'tv_discuss_volume'", TextView.class);
        // The layout's my_webview must be a WebViewCurrency or a subclass of it, or binding fails
        // here.
        target.my_webview = Utils.findRequiredViewAsType(source, R.id.my_webview, "field 'my_webview'", WebViewCurrency.class);
        target.iv_fabulous_head1 = Utils.findRequiredViewAsType(source, R.id.iv_fabulous_head1, "field 'iv_fabulous_head1'", ImageView.class);
        target.iv_fabulous_head2 = Utils.findRequiredViewAsType(source, R.id.iv_fabulous_head2, "field 'iv_fabulous_head2'", ImageView.class);
        target.iv_fabulous_head3 = Utils.findRequiredViewAsType(source, R.id.iv_fabulous_head3, "field 'iv_fabulous_head3'", ImageView.class);
        target.iv_fabulous_head4 = Utils.findRequiredViewAsType(source, R.id.iv_fabulous_head4, "field 'iv_fabulous_head4'", ImageView.class);
        target.tv_fabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tv_fabulous'", TextView.class);
        // iv_fabulous is looked up as a TextView, so its view in the head layout has to be a
        // TextView.
        target.iv_fabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'iv_fabulous'", TextView.class);
        target.tv_discuss_number = Utils.findRequiredViewAsType(source, R.id.tv_discuss_number, "field 'tv_discuss_number'", TextView.class);
        target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
        target.iv_black_transparent = Utils.findRequiredViewAsType(source, R.id.iv_black_transparent, "field 'iv_black_transparent'", ImageView.class);
        target.llBookList = Utils.findRequiredViewAsType(source, R.id.llBookList, "field 'llBookList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice, or after the target was cleared, fails here before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_topic = null;
        target.tv_title = null;
        target.tv_time = null;
        target.tv_read_volume = null;
        target.tv_discuss_volume = null;
        target.my_webview = null;
        target.iv_fabulous_head1 = null;
        target.iv_fabulous_head2 = null;
        target.iv_fabulous_head3 = null;
        target.iv_fabulous_head4 = null;
        target.tv_fabulous = null;
        target.iv_fabulous = null;
        target.tv_discuss_number = null;
        target.iv_background = null;
        target.iv_black_transparent = null;
        target.llBookList = null;

        // The target is cleared last, after every field is nulled, so a later unbind reaches the
        // guard and throws.
        this.target = null;
    }
}
