/*
 * Shows a full-screen share popup from pop_bottom_share whose five share buttons dismiss it and
 * forward the click to a ShareClickListener, while the cancel button only dismisses. The listener
 * sits in a static field that the click handlers read at click time, so events go to the most
 * recent non-null listener given to show. show builds the popup, sets PopupWindow's
 * mLayoutInScreen flag through reflection on API 21 and above, then shows it at the bottom,
 * anchored to a view inflated from the caller's layout.
 */
package com.rendatra.novel.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rendatra.novel.R;

import java.lang.reflect.Field;

public class SharePopup {
    private static Dialog dialog = null;
    /**
     * Shared by every popup created here; passing null to show keeps the listener set by an
     * earlier call.
     */
    private static ShareClickListener mClickListener;

    /**
     * 显示底部对话框的方法
     * @param layout  这里是资源文件，也就是xml
     */
    public static void show(final Context mActivity, int layout,
                            ShareClickListener listener) {
        if (listener != null) {
            mClickListener=listener;
        }
        PopupWindow popupWindow = createPopupWindow(mActivity);
        setLayoutInScreen(popupWindow, true);

        LayoutInflater inflater=LayoutInflater.from(mActivity);
        // Inflated without a parent and used only as the anchor view for showAtLocation.
        View inflate = inflater.inflate(layout,null);
        popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);

    }

    private static void setLayoutInScreen(PopupWindow popupWindow, boolean inScreen) {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                // If the field cannot be found or set, the stack trace is printed and the popup is
                // still shown with PopupWindow's default layout behaviour.
                Field declaredField = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                declaredField.setAccessible(true);
                declaredField.set(popupWindow, inScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private static PopupWindow createPopupWindow(Context context) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.pop_bottom_share, null, false);

        // MATCH_PARENT in both directions lets the popup cover the whole screen.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);

        TextView tvCancel = (TextView) view.findViewById(R.id.pop_cancle);
        //微信好友
        view.findViewById(R.id.wechat_firends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the popup is gone by the time the listener
                // handles the share.
                popupWindow.dismiss();
                mClickListener.onWechatFriendsClick(v);
            }
        });
        //微信朋友圈
        view.findViewById(R.id.wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mClickListener.onWechatCircleClick(v);
            }
        });

        //qq 好友
        view.findViewById(R.id.q_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mClickListener.onQqFriendsClick(v);
            }
        });
        //qq 空间
        view.findViewById(R.id.q_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mClickListener.onQqZoneClick(v);
            }
        });

        //新浪
        view.findViewById(R.id.sina).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mClickListener.onSinaClick(v);
            }
        });


        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses and notifies no listener.
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }
}
