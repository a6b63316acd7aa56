/*
 * Binds the current user's row holder to its influence text, rank text and intro image, and nulls
 * them on unbind. Each binding serves one unbind; a repeated call throws because target is already
 * cleared.
 */
package com.rendatra.novel.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookFriendRankAdapter$TopicDetailsAdapterMidHolder_ViewBinding<T extends BookFriendRankAdapter.TopicDetailsAdapterMidHolder> implements Unbinder {
    protected T target;

    public BookFriendRankAdapter$TopicDetailsAdapterMidHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.my_eff = Utils.findRequiredViewAsType(source, R.id.my_eff, "field 'my_eff'", TextView.class);
        target.my_rank = Utils.findRequiredViewAsType(source, R.id.my_rank, "field 'my_rank'", TextView.class);
        // rank_intro is bound as an ImageView, so the layout's view with that id must be one.
        target.rank_intro = Utils.findRequiredViewAsType(source, R.id.rank_intro, "field 'rank_intro'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.my_eff = null;
        target.my_rank = null;
        target.rank_intro = null;

        this.target = null;
    }
}
