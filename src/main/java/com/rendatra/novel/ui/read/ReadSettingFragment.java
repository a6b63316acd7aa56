/*
 * Shows the reader's font and page-turn settings panel and applies changes live to the
 * PageController of the host ReadActivityNew. initView reads a snapshot of ReadSettings into
 * fields, pushes it into the bound views, and only then attaches listeners, so restoring state
 * fires no handler. The handlers change text size and page animation on the controller, and report
 * analytics events through the activity when it is not finishing. They also toggle volume-key
 * paging, the only setting this class writes to ReadSettings directly. setNightMode restyles every
 * control.
 */
package com.rendatra.novel.ui.read;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.read.widget.page.ReadSettings;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.read.widget.page.PageAnimation;
import com.rendatra.novel.read.widget.page.PageController;
import com.rendatra.novel.utils.TextViewUtils;
import com.x.mvp.base.BaseFragment;

public class ReadSettingFragment extends BaseFragment {
    /**
     * Holds the volume-key page-turn flag loaded from isVolumeTurnPage, not the state of
     * tv_autoread. onVolumePagerClick toggles it.
     */
    private boolean autoReading;
    /**
     * Set only in initView, and only when the host is a live ReadActivityNew. The seek bar, font
     * and page-mode handlers call it without a null check.
     */
    private PageController readPageView;
    @BindView(R.id.read_setting_tv_font_minus)
    TextView mTvFontMinus;
    @BindView(R.id.read_setting_tv_font)
    SeekBar mSbFont;
    @BindView(R.id.read_setting_tv_font_plus)
    TextView mTvFontPlus;
    @BindView(R.id.read_setting_cb_font_default)
    CheckBox mCbFontDefault;
    @BindView(R.id.read_setting_rg_page_mode)
    RadioGroup mRgPageMode;
    @BindView(R.id.read_setting_rb_simulation)
    RadioButton mRbSimulation;
    @BindView(R.id.read_setting_rb_cover)
    RadioButton mRbCover;
    @BindView(R.id.read_setting_rb_slide)
    RadioButton mRbSlide;
    @BindView(R.id.read_setting_rb_scroll)
    RadioButton mRbScroll;
    @BindView(R.id.read_setting_rb_none)
    RadioButton mRbNone;
    @BindView(R.id.tv_autoread)
    TextView tv_autoread;
    @BindView(R.id.tv_volumepager)
    TextView tv_volumepager;
    @BindView(R.id.read_v_inner_divider)
    View vInnerDivider;

    /**
     * pageMode, fontSize and defaultFont are read only while initView restores the views; the
     * handlers never write them back.
     */
    private PageAnimation pageMode;
    private boolean autoBrightness;
    private int themeIndex;
    private int fontSize;
    private boolean defaultFont;
    /**
     * The cached ReadSettings singleton is assigned in onVipClick and used later by
     * onVolumePagerClick, so onVipClick must run first.
     */
    private ReadSettings settingManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_read_setting;
    }

    @Override
    protected void initView() {
        // Only a ReadActivityNew that is not finishing provides the PageController; any other host
        // leaves readPageView null.
        if (getActivity() instanceof ReadActivityNew) {
            if (!((ReadActivityNew) getActivity()).isFinishing()) {
                readPageView = ((ReadActivityNew) getActivity()).pageController;
            }
        }
        // The order matters. Settings load first, the views are restored from them, and listeners
        // are bound last. This way setProgress and setChecked during restoring do not trigger the
        // handlers, report events or resize text.
        onVipClick();

        updateFontViews();
        tv_volumepager.setSelected(autoReading);

        bindListeners();
        // Night mode is read straight from ReadSettings, not from the snapshot fields.
        setNightMode(ReadSettings.getInstance().isNightMode());
    }

    /**
     * 读取原始配置
     */
    private void onVipClick() {
        // Copies each persisted setting into a field, so the view-updating methods can read them
        // without going back to ReadSettings.
        settingManager = ReadSettings.getInstance();

        autoBrightness = settingManager.isBrightnessAuto();
        themeIndex = settingManager.getThemeIndex();
        fontSize = settingManager.getFontSize();
        defaultFont = settingManager.isDefaultFont();
        pageMode = settingManager.getPageMode();
        autoReading = settingManager.isVolumeTurnPage();

    }


    /**
     * 更新页面 fonts views
     */
    private void updateFontViews() {
        // The seek bar's progress is the font size itself, in the same units later passed to
        // readPageView.setTextSize.
        mSbFont.setProgress(fontSize);
        mCbFontDefault.setChecked(defaultFont);
        updatePageModeView();
    }

    /**
     * 更新页面模式 views
     */
    private void updatePageModeView() {
        // Checking one radio button makes the RadioGroup uncheck the others; a mode not listed
        // leaves the group unchanged.
        switch (pageMode) {
            case SIMULATION:
                mRbSimulation.setChecked(true);
                break;

            case COVER:
                mRbCover.setChecked(true);
                break;

            case SLIDE:
                mRbSlide.setChecked(true);
                break;

            case NONE:
                mRbNone.setChecked(true);
                break;

            case SCROLL:
                mRbScroll.setChecked(true);
                break;

            default:
                break;
        }
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        mSbFont.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Sets the value the bar already has, then applies it. fromUser is ignored, so
                // setProgress calls from the font buttons and the default checkbox also reach
                // setTextSize here.
                mSbFont.setProgress(progress);
                readPageView.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Method references bind each control to a handler below; tv_autoread uses the static
        // handler because it needs no fragment state.
        mTvFontMinus.setOnClickListener(this::onFontMinusClick);
        mTvFontPlus.setOnClickListener(this::onFontPlusClick);
        mCbFontDefault.setOnCheckedChangeListener(this::onDefaultFontChecked);
        mRgPageMode.setOnCheckedChangeListener(this::onPageModeChanged);
        tv_autoread.setOnClickListener(ReadSettingFragment::onAutoReadClick);
        tv_volumepager.setOnClickListener(this::onVolumePagerClick);
    }

    /**
     * 字体 minus按钮被点击
     */
    final void onFontMinusClick(View v) {
        // The analytics event is sent only when the view's context is a ReadActivityNew that is
        // not finishing.
        if (v.getContext() != null && v.getContext() instanceof ReadActivityNew) {
            if (!((ReadActivityNew) v.getContext()).isFinishing()) {
                ((ReadActivityNew) v.getContext()).onReportEvent("阅读器", "clickReaderTextsmaller", "字体小");
            }
        }
        // Unchecking the default box fires onDefaultFontChecked with false, which does nothing, so
        // the explicit size below takes effect.
        if (mCbFontDefault.isChecked()) {
            mCbFontDefault.setChecked(false);
        }
        // 字体 font min size
        int minFontSize = 20;
        // The minus button jumps straight to the minimum of 20 instead of stepping down. If the
        // bar moves, onProgressChanged applies the size, and the next line applies it again.
        mSbFont.setProgress(minFontSize);
        readPageView.setTextSize(minFontSize);
    }


    /**
     * 字体 plus button被点击
     */
    final void onFontPlusClick(View v) {
        if (v.getContext() != null && v.getContext() instanceof ReadActivityNew) {
            if (!((ReadActivityNew) v.getContext()).isFinishing()) {
                ((ReadActivityNew) v.getContext()).onReportEvent("阅读器", "clickReaderTextbigger", "字体大");
            }
        }
        if (mCbFontDefault.isChecked()) {
            mCbFontDefault.setChecked(false);
        }
        // 字体 font max size
        int maxFontSize = 100;
        // The plus button likewise jumps to the maximum of 100, the same upper bound used when
        // clamping the default size.
        mSbFont.setProgress(maxFontSize);
        readPageView.setTextSize(maxFontSize);
    }

    /**
     * 默认字体 checked
     *
     * @param isChecked 是否checked
     */
    void onDefaultFontChecked(CompoundButton fontCb, boolean isChecked) {
        // Unchecking does nothing, so the text keeps its current size until the bar or a button
        // changes it.
        if (isChecked) {
            int defFontSize = ScreenUtils.spToPx(18); // default font size
            int minFontSize = 20;
            int maxFontSize = 100;
            // The default is 18 sp in pixels, clamped into 20..100. For example, if spToPx(18)
            // returns 18 it becomes 20, 54 passes unchanged, and 120 becomes 100.
            if (defFontSize < minFontSize) {
                defFontSize = minFontSize;
            }
            if (defFontSize > maxFontSize) {
                defFontSize = maxFontSize;
            }
            mSbFont.setProgress(defFontSize);
            readPageView.setTextSize(defFontSize);
            if (fontCb.getContext() != null && fontCb.getContext() instanceof ReadActivityNew) {
                if (!((ReadActivityNew) fontCb.getContext()).isFinishing()) {
                    ((ReadActivityNew) fontCb.getContext()).onReportEvent("阅读器", "clickReaderText", "默认字体大小");
                }
            }
        }
    }

    /**
     * 页面模式被改变
     *
     * @param checkedId 被选中的按钮 id
     */
    void onPageModeChanged(RadioGroup group, int checkedId) {

        PageAnimation pageModeNew;
        // Maps the checked button to a PageAnimation, and an unknown id falls back to SIMULATION.
        // Only the simulation, cover and none buttons report an analytics event; slide and scroll
        // change the mode without one.
        switch (checkedId) {
            case R.id.read_setting_rb_simulation:
                pageModeNew = PageAnimation.SIMULATION;
                if (group.getContext() != null && group.getContext() instanceof ReadActivityNew) {
                    if (!((ReadActivityNew) group.getContext()).isFinishing()) {
                        ((ReadActivityNew) group.getContext()).onReportEventDetail("阅读器", "clickReaderStyle", "翻页形式", "reader_stylename", "仿真");
                    }
                }
                break;
            case R.id.read_setting_rb_cover:
                pageModeNew = PageAnimation.COVER;
                if (group.getContext() != null && group.getContext() instanceof ReadActivityNew) {
                    if (!((ReadActivityNew) group.getContext()).isFinishing()) {
                        ((ReadActivityNew) group.getContext()).onReportEventDetail("阅读器", "clickReaderStyle", "翻页形式", "reader_stylename", "覆盖");
                    }
                }
                break;
            case R.id.read_setting_rb_slide:
                pageModeNew = PageAnimation.SLIDE;
                break;

            case R.id.read_setting_rb_scroll:
                pageModeNew = PageAnimation.SCROLL;
                break;

            case R.id.read_setting_rb_none:
                pageModeNew = PageAnimation.NONE;
                if (group.getContext() != null && group.getContext() instanceof ReadActivityNew) {
                    if (!((ReadActivityNew) group.getContext()).isFinishing()) {
                        ((ReadActivityNew) group.getContext()).onReportEventDetail("阅读器", "clickReaderStyle", "翻页形式", "reader_stylename", "无");
                    }
                }
                break;

            default:
                pageModeNew = PageAnimation.SIMULATION;
                break;
        }

        // The new mode goes only to the controller; the pageMode field keeps the value read at
        // init.
        readPageView.setPageMode(pageModeNew);
    }

    /**
     * Static because it touches only the clicked view. In a live ReadActivityNew it shows a toast,
     * calls saveBackgroundTime and reports an event; for any other host it does nothing.
     */
    static void onAutoReadClick(View v) {
        if (v.getContext() != null && v.getContext() instanceof ReadActivityNew) {
            if (!((ReadActivityNew) v.getContext()).isFinishing()) {
                Toast.makeText(v.getContext(), "自动阅读已开启，顶部可以查看翻页进度", Toast.LENGTH_SHORT).show();
                ((ReadActivityNew) v.getContext()).saveBackgroundTime();
                ((ReadActivityNew) v.getContext()).onReportEventDetail("阅读器", "clickReaderStyle", "翻页形式", "reader_stylename", "自动阅读");
            }
        }
    }

    void onVolumePagerClick(View view) {
        // The bus event is posted before the flag flips and carries an empty payload, so it holds
        // none of the new state.
        com.event.bus.EventBus.get().post("clcikreadervolum", "");
        // Flips the flag. For example, true becomes false, the button is deselected, and
        // setVolumeTurnPage(false) persists the change.
        if (autoReading) {
            autoReading = false;
        } else {
            autoReading = true;
        }
        view.setSelected(autoReading);
        settingManager.setVolumeTurnPage(autoReading);
    }

    public void setNightMode(boolean isNightMode) {

        // vInnerDivider serves as the sign that the views are bound. Before binding or after
        // unbind the fields are null, and the whole call does nothing.
        if (null != vInnerDivider) {
            // At night the option buttons get one flat colour for every state. By day they get a
            // colour state list, so their text colour follows the checked or selected state.
            mRbNone.setTextColor(isNightMode ? ColorStateList.valueOf(mRbNone.getResources().getColor(R.color.color_222222)) : mRbNone.getResources().getColorStateList(R.color.selector_readbtn_color_setting));
            mRbCover.setTextColor(isNightMode ? ColorStateList.valueOf(getResources().getColor(R.color.color_222222)) : getResources().getColorStateList(R.color.selector_readbtn_color_setting));
            mRbSimulation.setTextColor(isNightMode ? ColorStateList.valueOf(getResources().getColor(R.color.color_222222)) : getResources().getColorStateList(R.color.selector_readbtn_color_setting));
            mRbSlide.setTextColor(isNightMode ? ColorStateList.valueOf(getResources().getColor(R.color.color_222222)) : getResources().getColorStateList(R.color.selector_readbtn_color_setting));
            mRbScroll.setTextColor(isNightMode ? ColorStateList.valueOf(getResources().getColor(R.color.color_222222)) : getResources().getColorStateList(R.color.selector_readbtn_color_setting));
            tv_autoread.setTextColor(isNightMode ? ColorStateList.valueOf(getResources().getColor(R.color.color_222222)) : getResources().getColorStateList(R.color.selector_readbtn_color_setting));
            tv_volumepager.setTextColor(isNightMode ? ColorStateList.valueOf(getResources().getColor(R.color.color_222222)) : getResources().getColorStateList(R.color.selector_readbtn_color_setting));

            // The font buttons are plain TextViews and just swap between two single colours.
            mTvFontPlus.setTextColor(isNightMode ? getResources().getColor(R.color.color_8e9598) : getResources().getColor(R.color.color_222222));
            mTvFontMinus.setTextColor(isNightMode ? getResources().getColor(R.color.color_8e9598) : getResources().getColor(R.color.color_222222));

            // Backgrounds swap between two drawable selectors, and the divider turns transparent
            // at night.
            mRbNone.setBackgroundResource(isNightMode ? R.drawable.selector_bg_d4d9db_8e9598_5 : R.drawable.selector_bg_ffffff_ff4306_5);
            mRbCover.setBackgroundResource(isNightMode ? R.drawable.selector_bg_d4d9db_8e9598_5 : R.drawable.selector_bg_ffffff_ff4306_5);
            mRbSimulation.setBackgroundResource(isNightMode ? R.drawable.selector_bg_d4d9db_8e9598_5 : R.drawable.selector_bg_ffffff_ff4306_5);
            mRbSlide.setBackgroundResource(isNightMode ? R.drawable.selector_bg_d4d9db_8e9598_5 : R.drawable.selector_bg_ffffff_ff4306_5);
            mRbScroll.setBackgroundResource(isNightMode ? R.drawable.selector_bg_d4d9db_8e9598_5 : R.drawable.selector_bg_ffffff_ff4306_5);
            tv_autoread.setBackgroundResource(isNightMode ? R.drawable.selector_bg_d4d9db_8e9598_5 : R.drawable.selector_bg_ffffff_ff4306_5);
            tv_volumepager.setBackgroundResource(isNightMode ? R.drawable.selector_bg_d4d9db_8e9598_5 : R.drawable.selector_bg_ffffff_ff4306_5);
            vInnerDivider.setBackgroundResource(isNightMode ? R.color.transparent_color : R.color.nb_read_bg_bottom_window_divider_bright);
            // Only the left compound drawable of the default-font checkbox is set; the other three
            // ids are 0, meaning none.
            TextViewUtils.setCompoundDrawableIds(mCbFontDefault, isNightMode ? R.drawable.selector_ic_brightness_sys_night : R.drawable.selector_ic_brightness_sys, 0, 0, 0);
            // The thumb and the progress track each switch between a night drawable and a day
            // drawable.
            mSbFont.setThumb(isNightMode ? getResources().getDrawable(R.drawable.seekbar_thumb_b50101_d93800) : getResources().getDrawable(R.drawable.seekbar_thumb_ff0000_ff4808));
            mSbFont.setProgressDrawable(isNightMode ? getResources().getDrawable(R.drawable.seekbar_bg_night) : getResources().getDrawable(R.drawable.seekbar_bg));
        }
    }
}
