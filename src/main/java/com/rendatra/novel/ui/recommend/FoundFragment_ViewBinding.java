/*
 * Butter Knife binding for FoundFragment. The constructor looks up each required view in the
 * source hierarchy by id and assigns it to a fragment field. It also attaches debounced click
 * listeners to four "more" views, all calling target.onViewClicked. unbind undoes both steps, and
 * because it clears target, a second call throws.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.banner.BannerLayout;
import com.rendatra.novel.R;
import com.rendatra.novel.widget.TextVerticalSwitcherRedEnvelope;

public class FoundFragment_ViewBinding<T extends FoundFragment> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach their listeners; the fragment has no fields for these four
     * views.
     */
    private View viewActionMore;
    private View viewGameMore;
    private View viewVideoMore;
    private View viewMallMore;

    /**
     * Each findRequiredView call throws if the id is absent from source, using the quoted field or
     * method name in the message, so a layout change shows up at bind time.
     */
    public FoundFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", SwipeRefreshLayout.class);
        // Bound as a plain View, so no type check is made for it.
        target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
        // R.id.recycler is a BannerLayout and is distinct from R.id.recycler_view, which is bound
        // below as a RecyclerView.
        target.bannerRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'bannerRecycler'", BannerLayout.class);
        target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
        target.recyclerAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'recyclerAction'", RecyclerView.class);
        target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", LinearLayout.class);
        target.tv_game = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tv_game'", TextView.class);
        target.recyclerGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'recyclerGame'", RecyclerView.class);
        target.ll_game = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'll_game'", LinearLayout.class);
        target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
        target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'recyclerVideo'", RecyclerView.class);
        target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
        target.tv_mall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tv_mall'", TextView.class);
        target.recyclerMall = Utils.findRequiredViewAsType(source, R.id.rv_mall, "field 'recyclerMall'", RecyclerView.class);
        target.ll_mall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'll_mall'", LinearLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.mTextVerticalSwitcher = Utils.findRequiredViewAsType(source, R.id.switchtv_switcher, "field 'mTextVerticalSwitcher'", TextVerticalSwitcherRedEnvelope.class);
        target.ll_switcher = Utils.findRequiredViewAsType(source, R.id.ll_switcher, "field 'll_switcher'", LinearLayout.class);
        // All four "more" views route to the single onViewClicked, which receives the clicked view
        // and can tell them apart by its id.
        viewActionMore = Utils.findRequiredView(source, R.id.tv_action_more, "method 'onViewClicked'");
        // The debouncing listener ignores further clicks until the main thread has run its
        // re-enable post, so a rapid double tap triggers only one call.
        viewActionMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewGameMore = Utils.findRequiredView(source, R.id.tv_game_more, "method 'onViewClicked'");
        viewGameMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewVideoMore = Utils.findRequiredView(source, R.id.tv_video_more, "method 'onViewClicked'");
        viewVideoMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewMallMore = Utils.findRequiredView(source, R.id.tv_mall_more, "method 'onViewClicked'");
        viewMallMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared at the end of this method, so the guard turns a second unbind into an
        // IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the view references lets the old view tree be collected while the fragment
        // instance itself stays alive.
        target.ptrFrame = null;
        target.fake_status_bar = null;
        target.bannerRecycler = null;
        target.tv_action = null;
        target.recyclerAction = null;
        target.ll_action = null;
        target.tv_game = null;
        target.recyclerGame = null;
        target.ll_game = null;
        target.tv_video = null;
        target.recyclerVideo = null;
        target.ll_video = null;
        target.tv_mall = null;
        target.recyclerMall = null;
        target.ll_mall = null;
        target.recycler_view = null;
        target.mTextVerticalSwitcher = null;
        target.ll_switcher = null;

        // Removing the listeners matters because each anonymous listener holds the target, which
        // would otherwise stay reachable from the views.
        viewActionMore.setOnClickListener(null);
        viewActionMore = null;
        viewGameMore.setOnClickListener(null);
        viewGameMore = null;
        viewVideoMore.setOnClickListener(null);
        viewVideoMore = null;
        viewMallMore.setOnClickListener(null);
        viewMallMore = null;

        this.target = null;
    }
}
