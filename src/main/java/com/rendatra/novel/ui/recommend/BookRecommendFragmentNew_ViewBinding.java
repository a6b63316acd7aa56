/*
 * Wires BookRecommendFragmentNew's views and click handlers from its layout. The constructor finds
 * each required view by id and assigns it to the matching field. It attaches debounced listeners
 * to tv_all_ranking, chief_more and tv_favourite_more, and all three forward to target.onClick.
 * unbind nulls every field and removes the three listeners through the stored views. After that
 * target is null, and a further unbind throws IllegalStateException.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.banner.BannerLayout;
import com.rendatra.novel.R;
import com.flyco.tablayout.SegmentTabLayout;

public class BookRecommendFragmentNew_ViewBinding<T extends BookRecommendFragmentNew> implements Unbinder {
  protected T target;

  /**
   * The three click views are kept here so unbind can detach their listeners. Two of them have no
   * field on the target.
   */
  private View viewAllRanking;

  private View viewChiefMore;

  private View viewFavouriteMore;

  public BookRecommendFragmentNew_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type. emptyView, noNetView and gotoMore are plain Views, so no cast is checked for
    // them.
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BannerLayout.class);
    target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rcy_bookcity_indicator, "field 'rvIndicator'", RecyclerView.class);
    target.button_recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'button_recycler_view'", RecyclerView.class);
    target.rv_ranklist = Utils.findRequiredViewAsType(source, R.id.rv_ranklist, "field 'rv_ranklist'", RecyclerView.class);
    target.tlRanklist = Utils.findRequiredViewAsType(source, R.id.ctl_ranklist, "field 'tlRanklist'", SegmentTabLayout.class);
    target.tv_recommend_name = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'tv_recommend_name'", TextView.class);
    target.booklst = Utils.findRequiredViewAsType(source, R.id.booklst, "field 'booklst'", RecyclerView.class);
    target.tv_favourite = Utils.findRequiredViewAsType(source, R.id.tv_favourite, "field 'tv_favourite'", TextView.class);
    target.rv_favourite = Utils.findRequiredViewAsType(source, R.id.rv_favourite, "field 'rv_favourite'", RecyclerView.class);
    target.tv_looking = Utils.findRequiredViewAsType(source, R.id.tv_looking, "field 'tv_looking'", TextView.class);
    target.rv_looking = Utils.findRequiredViewAsType(source, R.id.rv_looking, "field 'rv_looking'", RecyclerView.class);
    target.ll_editor_recommend = Utils.findRequiredViewAsType(source, R.id.ll_editor_recommend, "field 'll_editor_recommend'", LinearLayout.class);
    target.ll_ranking = Utils.findRequiredViewAsType(source, R.id.ll_ranking, "field 'll_ranking'", LinearLayout.class);
    // tv_all_ranking is both a field and a click target. It is found once as a View, cast for
    // tvAllRanking, and the same reference is kept for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_all_ranking, "field 'tvAllRanking' and method 'onClick'");
    target.tvAllRanking = Utils.castView(view, R.id.tv_all_ranking, "field 'tvAllRanking'", TextView.class);
    viewAllRanking = view;
    // The debouncing listener suppresses a click that follows immediately after another. All three
    // listeners pass the clicked view to one onClick, which receives the view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRankingLabel = Utils.findRequiredViewAsType(source, R.id.tv_ranking_label, "field 'tvRankingLabel'", TextView.class);
    target.ll_favourite = Utils.findRequiredViewAsType(source, R.id.ll_favourite, "field 'll_favourite'", LinearLayout.class);
    target.ll_looking = Utils.findRequiredViewAsType(source, R.id.ll_looking, "field 'll_looking'", LinearLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.noNetView = Utils.findRequiredView(source, R.id.noNetView, "field 'noNetView'");
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
    target.gotoMore = Utils.findRequiredView(source, R.id.gotoMore, "field 'gotoMore'");
    // chief_more and tv_favourite_more are bound only for clicks. The local view variable is
    // reused, and viewChiefMore and viewFavouriteMore keep the references.
    view = Utils.findRequiredView(source, R.id.chief_more, "method 'onClick'");
    viewChiefMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favourite_more, "method 'onClick'");
    viewFavouriteMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptrFrame = null;
    target.scrollView = null;
    target.emptyView = null;
    target.recycler = null;
    target.rvIndicator = null;
    target.button_recycler_view = null;
    target.rv_ranklist = null;
    target.tlRanklist = null;
    target.tv_recommend_name = null;
    target.booklst = null;
    target.tv_favourite = null;
    target.rv_favourite = null;
    target.tv_looking = null;
    target.rv_looking = null;
    target.ll_editor_recommend = null;
    target.ll_ranking = null;
    target.tvAllRanking = null;
    target.tvRankingLabel = null;
    target.ll_favourite = null;
    target.ll_looking = null;
    target.rl_banner = null;
    target.noNetView = null;
    target.llAllView = null;
    target.gotoMore = null;

    // Listeners are cleared through the stored views instead of target fields, because only
    // tv_all_ranking has a field.
    viewAllRanking.setOnClickListener(null);
    viewAllRanking = null;
    viewChiefMore.setOnClickListener(null);
    viewChiefMore = null;
    viewFavouriteMore.setOnClickListener(null);
    viewFavouriteMore = null;

    this.target = null;
  }
}
