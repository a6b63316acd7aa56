/*
 * Binds the row views of a TopicDetailsAdapterHolder to its fields and releases them again. The
 * constructor looks each view up by id in the row's root view and assigns it, typed, to the
 * matching holder field. unbind later sets every one of those fields to null, so the holder no
 * longer references the row's views. The binding keeps the holder until unbind, and unbind may run
 * only once.
 */
package com.rendatra.novel.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

/**
 * T is bounded to the holder type so the constructor and unbind can write the holder's
 * package-visible view fields directly.
 */
public class BookFriendHotAdapter$TopicDetailsAdapterHolder_ViewBinding<T extends BookFriendHotAdapter.TopicDetailsAdapterHolder> implements Unbinder {
    /**
     * Holder being bound. It is non-null from construction until unbind, and the null value is
     * what marks the bindings as cleared.
     */
    protected T target;



    public BookFriendHotAdapter$TopicDetailsAdapterHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to be of the given class. ButterKnife's
        // findRequiredViewAsType throws an IllegalStateException naming the field from the
        // description string when the id is absent, so a layout that drops one of these ids fails
        // as soon as the row is created.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tvAuther, "field 'tvAuther'", TextView.class);
        target.tvCommmentContent = Utils.findRequiredViewAsType(source, R.id.tvCommmentContent, "field 'tvCommmentContent'", TextView.class);
        // The field tvClassify is bound to the id classify, not to an id of the same name.
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.classify, "field 'tvClassify'", TextView.class);
        target.tvZanTime = Utils.findRequiredViewAsType(source, R.id.tvZanTime, "field 'tvZanTime'", TextView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
        target.ivCommImg1 = Utils.findRequiredViewAsType(source, R.id.ivCommImg1, "field 'ivCommImg1'", ImageView.class);
        target.ivCommImg2 = Utils.findRequiredViewAsType(source, R.id.ivCommImg2, "field 'ivCommImg2'", ImageView.class);
        target.ivCommImg3 = Utils.findRequiredViewAsType(source, R.id.ivCommImg3, "field 'ivCommImg3'", ImageView.class);
        target.rlPic3 = Utils.findRequiredViewAsType(source, R.id.rlPic3, "field 'rlPic3'", RelativeLayout.class);
        target.ivShadow = Utils.findRequiredViewAsType(source, R.id.ivShadow, "field 'ivShadow'", ImageView.class);
        target.tvPicMore = Utils.findRequiredViewAsType(source, R.id.tvPicMore, "field 'tvPicMore'", TextView.class);
        target.rl_book_friend = Utils.findRequiredViewAsType(source, R.id.rl_book_friend, "field 'rl_book_friend'", RelativeLayout.class);
        target.iv_book_friend = Utils.findRequiredViewAsType(source, R.id.iv_book_friend, "field 'iv_book_friend'", ImageView.class);
        target.tv_book_friend_title = Utils.findRequiredViewAsType(source, R.id.tv_book_friend_title, "field 'tv_book_friend_title'", TextView.class);
        target.tv_book_friend_auther = Utils.findRequiredViewAsType(source, R.id.tv_book_friend_auther, "field 'tv_book_friend_auther'", TextView.class);
        target.tv_essence = Utils.findRequiredViewAsType(source, R.id.tv_essence, "field 'tv_essence'", TextView.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        target.ivGif1 = Utils.findRequiredViewAsType(source, R.id.ivGif1, "field 'ivGif1'", ImageView.class);
        target.ivGif2 = Utils.findRequiredViewAsType(source, R.id.ivGif2, "field 'ivGif2'", ImageView.class);
        target.ivGif3 = Utils.findRequiredViewAsType(source, R.id.ivGif3, "field 'ivGif3'", ImageView.class);
        target.llPicShow = Utils.findRequiredViewAsType(source, R.id.llPicShow, "field 'llPicShow'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvAuther = null;
        target.tvCommmentContent = null;
        target.tvClassify = null;
        target.tvZanTime = null;
        target.tvZan = null;
        target.ivCommImg1 = null;
        target.ivCommImg2 = null;
        target.ivCommImg3 = null;
        target.rlPic3 = null;
        target.ivShadow = null;
        target.tvPicMore = null;
        target.rl_book_friend = null;
        target.iv_book_friend = null;
        target.tv_book_friend_title = null;
        target.tv_book_friend_auther = null;
        target.tv_essence = null;
        target.tv_comment = null;
        target.ivGif1 = null;
        target.ivGif2 = null;
        target.ivGif3 = null;
        target.llPicShow = null;

        // Dropping the reference last makes any later unbind hit the check above.
        this.target = null;
    }
}
