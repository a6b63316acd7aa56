/*
 * Binds a UserFragment's views from its root view. The constructor looks up each required view by
 * id and casts it into the matching fragment field. For clickable views it installs a debouncing
 * listener that forwards the click to the fragment's single onClick, and it keeps a reference to
 * every clickable view. unbind reverses this by nulling the fragment's fields, removing each
 * listener and dropping the references. Call unbind once, when the fragment's view is torn down,
 * because a second call throws.
 */
package com.rendatra.novel.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.banner.BannerLayout;
import com.rendatra.novel.R;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind relies on this.
     */
    protected T target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; several, such as
     * editMainView, have no matching fragment field.
     */
    private View avaterView;
    private View rlLoginedView;
    private View rlNotLoginView;
    private View editMainView;
    private View rlToLoginView;
    private View llFeedbackView;
    private View settingView;
    private View aboutView;
    private View myCommentView;
    private View noticeView;
    private View hobbyReadView;
    private View topicSquareView;
    private View friCircleView;
    private View allGoldView;
    private View goldView;
    private View taskView;
    private View storeView;

    /**
     * Every lookup goes through findRequiredView, so an id missing from the inflated layout, or a
     * view of the wrong type in castView, throws with the description string naming the field or
     * method.
     */
    public UserFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // avater is both a field and a click source, so it is found once, cast into the field and
        // also stored for unbind.
        view = Utils.findRequiredView(source, R.id.avater, "field 'avater' and method 'onClick'");
        target.avater = Utils.castView(view, R.id.avater, "field 'avater'", ImageView.class);
        avaterView = view;
        // Butter Knife's DebouncingOnClickListener ignores further clicks until a runnable posted
        // after the first click has run, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share target.onClick, so the fragment must tell them apart
                // by the view's id.
                target.onClick(v);
            }
        });
        // Plain field bindings are looked up and cast in one step with no listener, so unbind only
        // nulls them.
        target.gotoLogin = Utils.findRequiredViewAsType(source, R.id.gotoLogin, "field 'gotoLogin'", TextView.class);
        // fake_status_bar and view_unread are bound as plain View, so no specific type is checked
        // for them.
        target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
        target.iv_vip_identification = Utils.findRequiredViewAsType(source, R.id.iv_vip_identification, "field 'iv_vip_identification'", ImageView.class);
        target.view_unread = Utils.findRequiredView(source, R.id.view_unread, "field 'view_unread'");
        target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tvReadTime, "field 'tvReadTime'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        // rlLogined and rlNotLogin are both fields and click sources, bound the same way as
        // avater.
        view = Utils.findRequiredView(source, R.id.rlLogined, "field 'rlLogined' and method 'onClick'");
        target.rlLogined = Utils.castView(view, R.id.rlLogined, "field 'rlLogined'", RelativeLayout.class);
        rlLoginedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlNotLogin, "field 'rlNotLogin' and method 'onClick'");
        target.rlNotLogin = Utils.castView(view, R.id.rlNotLogin, "field 'rlNotLogin'", RelativeLayout.class);
        rlNotLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_all_gold = Utils.findRequiredViewAsType(source, R.id.tv_all_gold, "field 'tv_all_gold'", TextView.class);
        target.tv_eflect = Utils.findRequiredViewAsType(source, R.id.tv_eflect, "field 'tv_eflect'", TextView.class);
        // recycler is bound as a BannerLayout, so the layout's view with this id must be that type
        // or the cast fails.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BannerLayout.class);
        // From here on the views only carry clicks; the fragment has no field for them, so the
        // reference stored here is the only way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.edit_main, "method 'onClick'");
        editMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlToLogin, "method 'onClick'");
        rlToLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llFeedback, "method 'onClick'");
        llFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_comment, "method 'onClick'");
        myCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.notice, "method 'onClick'");
        noticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hobby_read, "method 'onClick'");
        hobbyReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_topic_sqaue, "method 'onClick'");
        topicSquareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fri_cicle, "method 'onClick'");
        friCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_all_gold, "method 'onClick'");
        allGoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gold, "method 'onClick'");
        goldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_task, "method 'onClick'");
        taskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A new click binding needs a stored view field here as well as a matching release in
        // unbind.
        view = Utils.findRequiredView(source, R.id.rl_store, "method 'onClick'");
        storeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and the field clearing use the same reference.
        T target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every field the constructor set on the fragment, so it no longer holds views from
        // the old layout.
        target.avater = null;
        target.gotoLogin = null;
        target.fake_status_bar = null;
        target.iv_vip_identification = null;
        target.view_unread = null;
        target.tvReadTime = null;
        target.tvNickName = null;
        target.rlLogined = null;
        target.rlNotLogin = null;
        target.tv_all_gold = null;
        target.tv_eflect = null;
        target.recycler = null;

        // Each stored view is non-null here, because the constructor either sets every one or
        // throws; each listener is removed before its reference is dropped.
        avaterView.setOnClickListener(null);
        avaterView = null;
        rlLoginedView.setOnClickListener(null);
        rlLoginedView = null;
        rlNotLoginView.setOnClickListener(null);
        rlNotLoginView = null;
        editMainView.setOnClickListener(null);
        editMainView = null;
        rlToLoginView.setOnClickListener(null);
        rlToLoginView = null;
        llFeedbackView.setOnClickListener(null);
        llFeedbackView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        myCommentView.setOnClickListener(null);
        myCommentView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
        hobbyReadView.setOnClickListener(null);
        hobbyReadView = null;
        topicSquareView.setOnClickListener(null);
        topicSquareView = null;
        friCircleView.setOnClickListener(null);
        friCircleView = null;
        allGoldView.setOnClickListener(null);
        allGoldView = null;
        goldView.setOnClickListener(null);
        goldView = null;
        taskView.setOnClickListener(null);
        taskView = null;
        storeView.setOnClickListener(null);
        storeView = null;

        // Cleared last, which marks the binding as used up.
        this.target = null;
    }
}
