/*
 * Full-screen popup that lets the user pick a sex from the popup_person_sex layout. Three views
 * each report a label and a code to the listener and then close the popup: 1 for the boy row, 2
 * for the girl row and 0 for the secret text. A touch handled by the root view also dismisses it,
 * and showAtBottom anchors the popup to the bottom of a parent.
 */
package com.rendatra.novel.ui.user.data;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rendatra.novel.R;

/**
 * 列表框个人数据选者的弹出框
 */
public class SexSelectPopup extends PopupWindow {
    private Context context;

    private View contentView;
    /**
     * Receives each choice; it must be set through setSexListener before any option is clicked,
     * since the click handlers call it directly.
     */
    public OnSexSelectListener sexListener;

    private TextView secretText;
    private LinearLayout boyLayout, girlLayout;

    public SexSelectPopup(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.popup_person_sex, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SexSelectPopup.this.dismiss();
                // Returning false leaves the touch unconsumed after dismissing.
                return false;
            }
        });


        // The views must be looked up before the listeners below are attached; otherwise the
        // fields would still be null.
        initViews();

        boyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boy row reports the label 男 with code 1, then closes.
                sexListener.onSexSelected("男", 1);
                dismiss();
            }
        });


        girlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The girl row reports the label 女 with code 2, then closes.
                sexListener.onSexSelected("女", 2);
                dismiss();
            }
        });

        secretText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The secret text reports the label 秘密 with code 0, then closes.
                sexListener.onSexSelected("秘密", 0);
                dismiss();
            }
        });
    }

    public void setSexListener(OnSexSelectListener sexListener) {
        // A null argument is ignored, keeping the previous listener.
        if (sexListener != null) {
            this.sexListener = sexListener;
        }
    }

    /**
     * Callback for a choice: sexName is the shown label and position is the numeric code 0, 1 or
     * 2.
     */
    interface OnSexSelectListener {
        void onSexSelected(String sexName, int position);

    }

    private void initViews() {
        secretText = (TextView) contentView.findViewById(R.id.tvSecret);
        boyLayout = (LinearLayout) contentView.findViewById(R.id.llBoy);
        girlLayout = (LinearLayout) contentView.findViewById(R.id.llGirl);

    }

    public void showAtBottom(View parentView) {
        // A null parent is ignored and the popup is not shown; otherwise it is placed at the
        // bottom with no offset.
        if (parentView != null) {
            showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        }
    }


}
