/*
 * Bottom sheet for read-aloud settings: voice choice, speech speed and a start/stop toggle. Voice
 * and speed are written straight to ReadSettings, and the toggle lives in readAloudOn. Every
 * change of voice, speed or toggle reports that state to the VoiceChangeListener. Callers keep the
 * toggle in step with playback through updateReadAloud, setVoiceState or resetReadAloud.
 * initDialog restores the saved voice and speed before any listener is attached.
 */
package com.rendatra.novel.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rendatra.novel.PathConfig;
import com.rendatra.novel.R;
import com.rendatra.novel.read.widget.page.ReadSettings;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.NetworkUtils;
import com.github.tj.ParamAttr;
import com.x.mvp.widget.dateselector.base.BaseDialog;

import java.util.ArrayList;

/**
 * <p>
 * 设置语音朗读界面
 * </p>
 */
public class VoiceReadDialog extends BaseDialog {
    /**
     * Must be set through setListener before the user touches any control, since every handler
     * calls it without a null check.
     */
    VoiceChangeListener listener;
    //设置语音朗读界面布局
    private View contentView;
    //语音引擎选择按钮
    private RadioGroup voiceTypeGroup;
    //情感男按钮
    private RadioButton lolitaButton;
    //温柔女声按钮
    private RadioButton maleGodButton;
    //软萌娘按钮
    private RadioButton softEruptionButton;
    //萝莉妹按钮
    private RadioButton knightButton;
    //语速设置控件
    private SeekBar speedSeekBar;
    //语速值展示
    private TextView speedTipsText;
    //语音朗读开关
    private RelativeLayout readAloudLayout;
    //语音朗读开关文字展示
    private TextView readAloudText;
    //情感男的id
    private final String voiceLolitaId = "aisjiuxu";

    //温柔女声的id
    private final String voiceMaleGodId = "aisjinger";

    //软萌娘的id
    private final String voiceSoftId = "xiaoyan";

    //萝莉妹的id
    private final String voiceKnightId = "aisbabyxu";

    /**
     * The four voice buttons in a fixed order, used to recolor them in highlightVoice.
     */
    private ArrayList<RadioButton> radioButtons = new ArrayList<>();

    /**
     * Toggle state passed to the listener: 0 means not reading aloud, 1 means reading.
     */
    private int readAloudOn = 0;

    public VoiceReadDialog(Context context) {
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.setting_voice_read, null);
            voiceTypeGroup = (RadioGroup) contentView.findViewById(R.id.rgVoiceType);
            lolitaButton = (RadioButton) contentView.findViewById(R.id.rbLolita);
            maleGodButton = (RadioButton) contentView.findViewById(R.id.rbMaleGod);
            softEruptionButton = (RadioButton) contentView.findViewById(R.id.rbSoftEruption);
            knightButton = (RadioButton) contentView.findViewById(R.id.rbKnight);
            speedTipsText = (TextView) contentView.findViewById(R.id.tvReadSpeedTips);
            radioButtons.add(lolitaButton);
            radioButtons.add(maleGodButton);
            radioButtons.add(softEruptionButton);
            radioButtons.add(knightButton);
            speedSeekBar = (SeekBar) contentView.findViewById(R.id.sbSpeech);
            speedSeekBar.getThumb().setColorFilter(Color.parseColor("#df2333"), PorterDuff.Mode.SRC_ATOP);
            readAloudLayout = (RelativeLayout) contentView.findViewById(R.id.llReadAlound);
            readAloudText = (TextView) contentView.findViewById(R.id.tvReadAlound);
            // The Dialog is created before configureWindow, which works on its window.
            dialog = new Dialog(context, R.style.ReadSettingDialog);
            configureWindow();
            selectCurrentVoice();
            dialog.setContentView(contentView);
            String defalutSpeed = ReadSettings.getInstance().getSpeechSpeed();
            int defaultProcess = 50;
            // An empty saved speed falls back to 50; otherwise the stored string is parsed, so
            // "70" puts the bar at 70.
            if (!defalutSpeed.equals("")) {
                defaultProcess = Integer.valueOf(defalutSpeed);
            }
            speedSeekBar.setProgress(defaultProcess);
            // Listeners are bound after setProgress, so restoring the saved speed neither shows
            // the tip nor calls the listener.
            bindListeners();
            speedTipsText.setVisibility(View.INVISIBLE);
        }
    }


    private void selectCurrentVoice() {
        // Checks the saved name against three ids in turn; voiceMaleGodId and any other name both
        // fall through to maleGodButton. Only text colors change here; the RadioGroup's checked
        // button is not set.
        String voiceName = ReadSettings.getInstance().getVoiceName();
        if (voiceName.equals(voiceLolitaId)) {
            highlightVoice(lolitaButton.getId());
        } else if (voiceName.equals(voiceSoftId)) {
            highlightVoice(softEruptionButton.getId());
        } else if (voiceName.equals(voiceKnightId)) {
            highlightVoice(knightButton.getId());
        } else {
            highlightVoice(maleGodButton.getId());
        }
    }

    public void resetReadAloud() {
        // Resets the flag and label only; unlike the toggle click, it does not notify the
        // listener.
        readAloudOn = 0;
        readAloudText.setText(PathConfig.READ_ALOUD_START);
    }

    public void configureWindow() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().offsetLeftAndRight(0);
        window.getDecorView().offsetTopAndBottom(0);
        // A transparent background, bottom gravity and full width make the layout sit along the
        // screen bottom; a touch outside cancels it.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void bindListeners() {
        voiceTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Each id maps to a stored voice name and a tracking event; an id outside the four
                // saves nothing and sends no event, yet still runs highlightVoice and notifies the
                // listener.
                if (checkId == lolitaButton.getId()) {
                    ReadSettings.getInstance().setVoiceName(voiceLolitaId);
                    reportVoiceEvent("阅读器", "clickReaderSoundVoice", "语音选择", "情感男");
                } else if (checkId == maleGodButton.getId()) {
                    ReadSettings.getInstance().setVoiceName(voiceMaleGodId);
                    reportVoiceEvent("阅读器", "clickReaderSoundVoice", "语音选择", "温柔女");
                } else if (checkId == softEruptionButton.getId()) {
                    ReadSettings.getInstance().setVoiceName(voiceSoftId);
                    reportVoiceEvent("阅读器", "clickReaderSoundVoice", "语音选择", "软萌娘");
                } else if (checkId == knightButton.getId()) {
                    ReadSettings.getInstance().setVoiceName(voiceKnightId);
                    reportVoiceEvent("阅读器", "clickReaderSoundVoice", "语音选择", "萝莉妹");
                }
                highlightVoice(checkId);
                // Notifies with the current, unchanged toggle state after the new voice is saved.
                listener.onReadAloudStateChanged(readAloudOn);
            }
        });

        readAloudLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readAloudOn == 0) {
                    // Turning on needs a network: when getNetworkType returns -1, this shows
                    // NoNetworkDialog, closes this dialog and returns with the state unchanged and
                    // the listener not called.
                    if (NetworkUtils.getNetworkType(context) == -1) {
                        new NoNetworkDialog(context).show();
                        dismiss();
                        return;
                    }
                    readAloudOn = 1;
                    readAloudText.setText(PathConfig.READ_ALOUD_STOP);
                    // Switching on closes the dialog while switching off leaves it open; both
                    // paths then notify the listener.
                    dismiss();
                } else {
                    readAloudOn = 0;
                    readAloudText.setText(PathConfig.READ_ALOUD_START);
                }
                listener.onReadAloudStateChanged(readAloudOn);
            }
        });

        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The tip appears only while the content view is visible and shows the raw
                // progress, e.g. 70 as "70".
                if (contentView.getVisibility() == View.VISIBLE) {
                    //拖动时显示当前语速值
                    Log.i("reader_log", "获取进度值" + seekBar.getProgress());
                    speedTipsText.setText(progress + "");
                    speedTipsText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The speed is saved only when the drag ends, as a decimal string that initDialog
                // parses next time.
                ReadSettings.getInstance().setSpeechSpeed(seekBar.getProgress() + "");
                Log.i("reader_log", "获取进度值" + seekBar.getProgress());
                speedTipsText.setVisibility(View.INVISIBLE);
                // Re-sends the current toggle state after the new speed is saved.
                listener.onReadAloudStateChanged(readAloudOn);

            }
        });
    }

    public void updateReadAloud(String text) {
        // Any text other than READ_ALOUD_START, including null, counts as on.
        if (PathConfig.READ_ALOUD_START.equals(text)) {
            readAloudOn = 0;
        } else {
            readAloudOn = 1;
        }
        readAloudText.setText(text);
    }

    /**
     * PathConfig.VOICE_STATE_PLAY shows the stop text (reading); any other state the start text.
     */
    public void setVoiceState(int state) {
        updateReadAloud(state == PathConfig.VOICE_STATE_PLAY ? PathConfig.READ_ALOUD_STOP : PathConfig.READ_ALOUD_START);
    }

    public void reportVoiceEvent(String cate, String eventName, String nickName, String readerVoice) {
        ParamAttr attr = new ParamAttr();
        attr.type = "7";
        attr.event_name = eventName;
        attr.page_name = "阅读器";
        attr.nick_name = nickName;
        attr.reader_voice = readerVoice;

        // The cast requires the dialog to be built with an Activity context; each voice selection
        // sends one bean event and one count event.
        EventReporter.reportBeanEvent((Activity) context, cate, eventName, nickName, attr);
        EventReporter.sendCountEvent(context, 0L, eventName, nickName);
    }

    private void highlightVoice(int checkId) {
        // The button whose id equals checkId gets color_DF2333, and the other three get
        // color_999999.
        for (int count = 0; count < radioButtons.size(); count++) {
            if (checkId == radioButtons.get(count).getId()) {
                radioButtons.get(count).setTextColor(context.getResources().getColor(R.color.color_DF2333));
            } else {
                radioButtons.get(count).setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        }
    }

    @Override
    public void show() {
        // Ignored while the dialog is already showing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setListener(VoiceChangeListener listener) {
        this.listener = listener;
    }

    public interface VoiceChangeListener {
        void onReadAloudStateChanged(int status);
    }
}
