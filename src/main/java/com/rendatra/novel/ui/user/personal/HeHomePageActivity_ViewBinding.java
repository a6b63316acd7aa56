/*
 * Binds HeHomePageActivity's view fields to the views in its layout and wires three click sources
 * to the activity's onClick. The constructor looks up each required view by id in source, casts it
 * to the field's type and stores it on the target. unbind reverses this by nulling every field and
 * removing the click listeners. The three click views are kept in fields only so that unbind can
 * detach their listeners.
 */
package com.rendatra.novel.ui.user.personal;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class HeHomePageActivity_ViewBinding<T extends HeHomePageActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  protected T target;

  private View rlBackClickView;

  private View lookMoreClickView;

  private View rlCommentClickView;

  public HeHomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source. The quoted description names the
    // field and method in the error message.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // DebouncingOnClickListener drops clicks that follow the previous one too quickly, then
    // forwards the rest to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tvReadTime, "field 'tvReadTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvEffect = Utils.findRequiredViewAsType(source, R.id.tvEffect, "field 'tvEffect'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tvZanNum, "field 'tvZanNum'", TextView.class);
    target.rcy_comment = Utils.findRequiredViewAsType(source, R.id.rcy_comment, "field 'rcy_comment'", RecyclerView.class);
    target.rcy_topic = Utils.findRequiredViewAsType(source, R.id.rcy_topic, "field 'rcy_topic'", RecyclerView.class);
    target.rlNoComment = Utils.findRequiredViewAsType(source, R.id.rlNoComment, "field 'rlNoComment'", RelativeLayout.class);
    target.rlNoTopic = Utils.findRequiredViewAsType(source, R.id.rlNoTopic, "field 'rlNoTopic'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The look-more text is both a bound field and a click source, like rlBack.
    view = Utils.findRequiredView(source, R.id.tvPersonMainLookMore, "field 'tvPersonMainLookMore' and method 'onClick'");
    target.tvPersonMainLookMore = Utils.castView(view, R.id.tvPersonMainLookMore, "field 'tvPersonMainLookMore'", TextView.class);
    lookMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linet = Utils.findRequiredView(source, R.id.linet, "field 'linet'");
    target.lineb = Utils.findRequiredView(source, R.id.lineb, "field 'lineb'");
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rlHeadView, "field 'rlTopView'", RelativeLayout.class);
    target.llRecentReadThreeBook = Utils.findRequiredViewAsType(source, R.id.llRecentReadThreeBook, "field 'llRecentReadThreeBook'", LinearLayout.class);
    target.llRecentRead = Utils.findRequiredView(source, R.id.llRecentRead, "field 'llRecentRead'");
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tv_lately_read = Utils.findRequiredViewAsType(source, R.id.tv_lately_read, "field 'tv_lately_read'", TextView.class);
    target.tvFriendComment = Utils.findRequiredViewAsType(source, R.id.tvFriendComment, "field 'tvFriendComment'", TextView.class);
    target.tvTopicConver = Utils.findRequiredViewAsType(source, R.id.tvTopicConver, "field 'tvTopicConver'", TextView.class);
    target.ivTitleHeader = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'ivTitleHeader'", ImageView.class);
    target.headbg = Utils.findRequiredViewAsType(source, R.id.headbg, "field 'headbg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // rlComment has no field on the activity. It is looked up only to attach the click listener,
    // so the description names just the method.
    view = Utils.findRequiredView(source, R.id.rlComment, "method 'onClick'");
    rlCommentClickView = view;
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
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBack = null;
    target.ivHead = null;
    target.tvReadTime = null;
    target.tvUserName = null;
    target.tvEffect = null;
    target.tvCommentNum = null;
    target.tvZanNum = null;
    target.rcy_comment = null;
    target.rcy_topic = null;
    target.rlNoComment = null;
    target.rlNoTopic = null;
    target.scrollView = null;
    target.tvName = null;
    target.tvPersonMainLookMore = null;
    target.linet = null;
    target.lineb = null;
    target.rlTopView = null;
    target.llRecentReadThreeBook = null;
    target.llRecentRead = null;
    target.swipeRefresh = null;
    target.tv_lately_read = null;
    target.tvFriendComment = null;
    target.tvTopicConver = null;
    target.ivTitleHeader = null;
    target.headbg = null;
    target.ivBack = null;

    // Listeners are detached so the views stop holding references to this binding and, through it,
    // the activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    lookMoreClickView.setOnClickListener(null);
    lookMoreClickView = null;
    rlCommentClickView.setOnClickListener(null);
    rlCommentClickView = null;
    this.target = null;
  }
}
