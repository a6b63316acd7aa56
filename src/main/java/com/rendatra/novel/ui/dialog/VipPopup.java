/*
 * Shows a full-screen promotional popup that loads an image from a URL into a rounded, screen-wide
 * view and reports taps through VipPopupListener. Each show writes the current day under the
 * preference key vipshowdate and then dims the host window; the dismiss listener undoes the
 * dimming. A tap on the image reports onVipClick and leaves the popup open. The close icon reports
 * onCloseClick and then dismisses. onClick calls the listener directly, so setListener must be
 * called before the user can tap.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.SpHelper;
import com.x.mvp.util.DateUtil;
import com.x.mvp.util.NotchUtil;
import com.x.mvp.widget.transform.CornerTransform2;

import java.util.Date;

public class VipPopup extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private Activity activity;
    private ImageView ivVip;
    private ImageView ivFinish;
    private VipPopupListener listener;

    /**
     * The image starts loading during construction, through initViews, so the URL has to be known
     * when the popup is created.
     */
    public VipPopup(Activity activity, Context context, String url) {
        super(context);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_vip_pop, null);

        // 设置弹窗的View
        this.setContentView(contentView);
        // 设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗可获得焦点
        this.setFocusable(true);
        // 设置弹窗的背景
        this.setBackgroundDrawable(new ColorDrawable());

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
        // Runs last, after content view, size, focus and background are set.
        initViews(url);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Written on every show, overwriting the previous value with the date formatted by
        // DateUtil.formatDay.
        SpHelper.getInstance().putString("vipshowdate", DateUtil.formatDay(new Date()));
        setWindowAlpha(activity, 0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * An alpha of exactly 1 clears FLAG_DIM_BEHIND, and any other value, such as 0.7, adds it. The
     * changed attributes take effect only through the final setAttributes.
     */
    public void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }


    private void initViews(String imgUrl) {
        ivVip = (ImageView) contentView.findViewById(R.id.iv_vip);
        int screenWidth = ScreenUtils.getScreenWidth();
        // The height is 1.25 times the screen width; a 1080 px wide screen gives 1080 by 1350,
        // with the product truncated to int.
        NotchUtil.setViewSize(ivVip, screenWidth, (int) (screenWidth * 1.25));
        ivFinish = (ImageView) contentView.findViewById(R.id.iv_finish);
        // Decodes as RGB_565, applies CornerTransform2 with the argument 5 and fades the image in.
        Glide.with(ivVip.getContext()).load(imgUrl)
                .apply(new RequestOptions().dontAnimate().format(DecodeFormat.PREFER_RGB_565).transform(new CornerTransform2(ivVip.getContext(), 5)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivVip);
        // Both views share this class's onClick, which branches on the view id.
        ivVip.setOnClickListener(this);
        ivFinish.setOnClickListener(this);
    }

    public void setImageUrl(String url) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_vip:
                // No dismiss here, so the popup stays open after the image is tapped.
                listener.onVipClick();
                break;
            case R.id.iv_finish:
                // The listener is told before the popup is dismissed.
                listener.onCloseClick();
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface VipPopupListener {
        void onVipClick();

        void onCloseClick();
    }

    public void setListener(VipPopupListener listener) {
        this.listener = listener;
    }

}
