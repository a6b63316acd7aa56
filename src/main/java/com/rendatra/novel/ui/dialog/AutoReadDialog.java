/*
 * Builds and drives the auto page-turn dialog. The constructor inflates the layout once, wires the
 * left and right arrows, the cancel text and a seek bar, and wraps them in a Dialog set up by the
 * inherited setupWindow. Every progress change updates the shown level, whether it comes from a
 * drag or from an arrow. Only the end of a drag pushes the value to the hosting ReadActivityNew.
 * show then reloads the saved level from ReadSettings.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.read.widget.page.ReadSettings;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.x.mvp.widget.dateselector.base.BaseDialog;

/**
 * <p>
 * 自定义自动翻页弹框
 * </p>
 */
public class AutoReadDialog extends BaseDialog {

    //当前等级
    int level;
    //自动翻页弹框布局
    private ViewGroup rootView;

    //等级展示
    private TextView levelText;

    //右侧箭头按钮
    private ImageView plusButton;

    //中间拖动条,用于触发拖动回调
    private SeekBar progressBar;

    private View innerDivider;

    private View outerDivider;

    private ImageView minorButton;

    //设置取消按钮
    private TextView cancelText;

    /**
     * Receives plus, minus and cancel clicks after the class's own handlers have moved the seek
     * bar; it stays null until setButtonListener assigns it.
     */
    private View.OnClickListener clickListener;


    public AutoReadDialog(Context context) {
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_auto_read, null);
            levelText = (TextView) rootView.findViewById(R.id.level);
            plusButton = (ImageView) rootView.findViewById(R.id.plus);
            progressBar = (SeekBar) rootView.findViewById(R.id.read_sb_autoread_progress);
            innerDivider = rootView.findViewById(R.id.read_v_inner_divider);
            outerDivider = rootView.findViewById(R.id.read_v_outer_divider);
            minorButton = (ImageView) rootView.findViewById(R.id.minor);
            cancelText = (TextView) rootView.findViewById(R.id.cannel);
            // level is still 0 at this point, so the text reads "0" until setLevel or show
            // supplies the saved value.
            levelText.setText(level + "");
            plusButton.setOnClickListener(AutoReadPlusListener.create(this));
            cancelText.setOnClickListener(AutoReadCancelListener.create(this));
            minorButton.setOnClickListener(AutoReadMinorListener.create(this));

            progressBar.getThumb().setColorFilter(Color.parseColor("#df2333"), PorterDuff.Mode.SRC_ATOP);
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Fires for drags and for setProgress calls from the arrows alike, so the
                    // level text follows the bar in both cases.
                    setLevel(seekBar.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only the end of a drag saves the auto-read seconds, and only when the seek
                    // bar's context is a ReadActivityNew; arrow clicks change progress without
                    // reaching this.
                    if (seekBar.getContext() instanceof ReadActivityNew) {

                        ((ReadActivityNew) seekBar.getContext()).setAutoReadSeconds(seekBar.getProgress());


                    }

                }
            });
            dialog = new Dialog(context, R.style.style_dialog_night);
            setupWindow();
            dialog.setContentView(rootView);
        }
    }

    final void onPlusClick(View view) {
        // SeekBar clamps the value to its range, so at the maximum the progress, and with it the
        // level, stays unchanged.
        progressBar.setProgress(progressBar.getProgress() + 1);
        clickListener.onClick(view);

    }

    final void onCancelClick(View view) {
        clickListener.onClick(view);
    }

    void onMinorClick(View view) {
        progressBar.setProgress(progressBar.getProgress() - 1);
        clickListener.onClick(view);

    }

    public void setLevel(int level) {
        this.level = level;
        if (levelText != null) {
            levelText.setText(level + "");
        }
    }

    public void setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        dialog.setOnCancelListener(onCancelListener);
    }

    /**
     * Replaces the listeners set in initDialog on all three buttons, so afterwards clicks go
     * straight to listener and no longer nudge the seek bar.
     */
    public void setButtonListener(View.OnClickListener listener) {
        clickListener = listener;
        plusButton.setOnClickListener(listener);
        cancelText.setOnClickListener(listener);
        minorButton.setOnClickListener(listener);
    }

    public void applyNightMode(boolean nightMode) {
        if (rootView != null) {
            // Each view takes a fixed night colour when nightMode is true and its day resource
            // otherwise; the thumb and track drawables are swapped outright, replacing the tint
            // applied in initDialog.
            innerDivider.setBackgroundColor(nightMode ? 0xff2f2f2f : 0xffdfdfdf);
            outerDivider.setBackgroundColor(nightMode ? 0x14262626 : outerDivider.getResources().getColor(R.color.transparent_color));
            minorButton.setImageResource(nightMode ? R.drawable.ic_sb_arrow_left_night : R.drawable.ic_sb_arrow_left);
            plusButton.setImageResource(nightMode ? R.drawable.ic_sb_arrow_right_night : R.drawable.ic_sb_arrow_right);

            rootView.setBackgroundColor(nightMode ? 0xff373737 : rootView.getResources().getColor(R.color.nb_read_bg_bright));
            progressBar.setThumb(nightMode ? progressBar.getResources().getDrawable(R.drawable.seekbar_thumb_b50101_d93800) : progressBar.getResources().getDrawable(R.drawable.seekbar_thumb_ff0000_ff4808));
            progressBar.setProgressDrawable(nightMode ? progressBar.getResources().getDrawable(R.drawable.seekbar_bg_night) : progressBar.getResources().getDrawable(R.drawable.seekbar_bg));

            cancelText.setTextColor(nightMode ? cancelText.getResources().getColor(R.color.color_8e9598) : cancelText.getResources().getColor(R.color.color_222222));
            levelText.setTextColor(nightMode ? 0xffcd2600 : 0xffff3406);
        }
    }

    /**
     * 展示对话框，并显示已保存的自动翻页等级
     */
    @Override
    public void show() {

        // The level is read after super.show(), so the text reflects ReadSettings each time the
        // dialog opens; setLevel only changes the number and its text, and the seek bar keeps its
        // last position.
        super.show();
        setLevel(ReadSettings.getInstance().getAutoReadLevel());

    }

}
