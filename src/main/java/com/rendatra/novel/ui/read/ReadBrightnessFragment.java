/*
 * Builds the reader's brightness and background panel. initView copies ReadSettings values into
 * fields, fills the slider, the auto checkbox and a five-column swatch grid, wires the listeners,
 * then applies night-mode styling. Brightness changes from the minus and plus buttons or a
 * finished slider drag clear the auto checkbox, set the host Activity window through
 * BrightnessUtils and save the value in ReadSettings. Background and night-mode taps go to the
 * host ReadActivityNew, and the fragment then reads the activity's night flag back to restyle
 * itself. bgTheme is the day background that the adapter reselects when night mode turns off.
 */
package com.rendatra.novel.ui.read;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.read.widget.page.ReadSettings;
import com.rendatra.novel.read.ui.adapter.BgColorAdapter;
import com.rendatra.novel.read.utils.BrightnessUtils;
import com.rendatra.novel.read.widget.page.AdViewBackground;
import com.rendatra.novel.read.widget.page.PageAnimation;
import com.rendatra.novel.utils.ScreenUtils;
import com.rendatra.novel.utils.TextViewUtils;
import com.x.mvp.base.BaseFragment;

import java.util.Arrays;

public class ReadBrightnessFragment extends BaseFragment {
    @BindView(R.id.read_setting_ll_menu)
    ViewGroup container;
    @BindView(R.id.read_setting_iv_brightness_minus)
    ImageView mIvBrightnessMinus;
    @BindView(R.id.read_setting_sb_brightness)
    SeekBar mSbBrightness;
    @BindView(R.id.read_setting_iv_brightness_plus)
    ImageView mIvBrightnessPlus;
    @BindView(R.id.read_setting_cb_brightness_auto)
    CheckBox mCbBrightnessAuto;
    @BindView(R.id.read_tv_night_mode)
    CheckBox mTvNightMode;
    @BindView(R.id.read_v_inner_divider)
    View vDivider;
    @BindView(R.id.read_setting_rv_bg)
    RecyclerView mRvBg;
    private BgColorAdapter adapter;
    private boolean nightMode;
    private boolean autoBrightness;
    private int brightness;
    private int sysBrightness;
    private PageAnimation pageConfig;
    /**
     * Day-mode background selection; setNightMode(false) reselects it in the adapter and
     * setBgTheme replaces it.
     */
    private AdViewBackground bgTheme;
    private ReadSettings settings;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_read_brigntness;
    }

    @Override
    protected void initView() {
        // Order matters: refreshViews creates the adapter that bindListeners attaches a click
        // listener to, and setNightMode needs both the adapter and the bound views.
        loadSettings();
        refreshViews();
        bindListeners();
        // Night state comes from the singleton's isNightModeOn, not from the nightMode field
        // loaded above, so the first styling follows that accessor.
        setNightMode(ReadSettings.getInstance().isNightModeOn());
    }

    private void loadSettings() {
        settings = ReadSettings.getInstance();
        autoBrightness = settings.isAutoBrightness();
        brightness = settings.getBrightness();
        sysBrightness = settings.getSysBrightness();
        nightMode = settings.isNightMode();
        pageConfig = settings.getPageConfig();
        bgTheme = settings.getBgTheme();
    }

    private void refreshViews() {
        mSbBrightness.setProgress(brightness);
        // This runs before bindListeners, so the auto checkbox has no listener yet and setting it
        // here does not reapply brightness.
        mCbBrightnessAuto.setChecked(autoBrightness);
        initBgColors();
    }

    private void initBgColors() {

        // Five swatches in display order, filling the single row of the five-span grid; a tapped
        // position is translated by onBgColorSelected rather than used directly as an
        // AdViewBackground ordinal.
        Drawable[] drawables = new Drawable[]{getDrawable(R.drawable.shape_ff4407_23x23_5),
                getDrawable(R.drawable.shape_e6cea4_23x23_5),
                getDrawable(R.drawable.shape_dedbd5_23x23_5),
                getDrawable(R.drawable.shape_c2e2c8_23x23_5),
                getDrawable(R.drawable.shape_f8cbcb_23x23_5),
        };
        adapter = new BgColorAdapter();
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        mRvBg.setLayoutManager(manager);
        mRvBg.setNestedScrollingEnabled(false);
        mRvBg.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int spacing = ScreenUtils.dpToPxRounded(10f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the left offset is set after the default offsets, so every swatch, the
                // first included, sits 10dp to the right of its cell.
                outRect.left = spacing;
            }
        });
        mRvBg.setAdapter(adapter);
        // Selection is set before the data, so the first bind of the swatches already shows the
        // current background.
        adapter.setSelectedBg(bgTheme);
        adapter.setData(Arrays.asList(drawables));
    }

    private Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    private void bindListeners() {
        mIvBrightnessMinus.setOnClickListener(this::onMinusClick);
        mIvBrightnessPlus.setOnClickListener(this::onPlusClick);
        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is committed only when the drag ends; onProgressChanged is empty, so
                // positions passed mid-drag neither change the window nor get saved.
                int progress = seekBar.getProgress();
                if (mCbBrightnessAuto.isChecked()) {
                    // Unchecking fires onAutoBrightnessChanged(false), which reapplies the current
                    // progress and saves auto as off before the apply below.
                    mCbBrightnessAuto.setChecked(false);
                }
                // The window is changed only for a host Activity that is not finishing, but the
                // value is saved to ReadSettings in every case.
                if (seekBar.getContext() != null && seekBar.getContext() instanceof Activity && !((Activity) seekBar.getContext()).isFinishing()) {
                    BrightnessUtils.setBrightness((Activity) seekBar.getContext(), progress);
                }
                ReadSettings.getInstance().setBrightness(progress);
                mSbBrightness.setProgress(progress);

                if (seekBar.getContext() != null && seekBar.getContext() instanceof ReadActivityNew && !((ReadActivityNew) seekBar.getContext()).isFinishing()) {
                    ReadActivityNew readActivity = (ReadActivityNew) seekBar.getContext();
                    readActivity.onReportEventDetail("阅读器", "clickReaderLight", "亮度选择", "reader_light", String.valueOf(progress));
                }
            }
        });
        mCbBrightnessAuto.setOnCheckedChangeListener(this::onAutoBrightnessChanged);
        adapter.setOnItemClickListener(this::onBgColorSelected);
        mTvNightMode.setOnClickListener(this::onNightModeClick);
    }

    /**
     * 亮度值 -1
     */
    final void onMinusClick(final View view) {
        // Unchecking auto first runs onAutoBrightnessChanged(false), which applies the old
        // progress; the new value is applied afterwards.
        if (mCbBrightnessAuto.isChecked()) {
            mCbBrightnessAuto.setChecked(false);
        }
        int progress = mSbBrightness.getProgress() - 1;
        // At progress 0 the candidate is -1, so nothing changes; from 37 it becomes 36, which is
        // shown, applied to the window and saved.
        if (progress >= 0) {
            mSbBrightness.setProgress(progress);
            if (view.getContext() != null && view.getContext() instanceof Activity && !((Activity) view.getContext()).isFinishing()) {
                BrightnessUtils.setBrightness((Activity) view.getContext(), progress);
            }
            ReadSettings.getInstance().setBrightness(progress);
        }
    }

    /**
     * 亮度值+1
     */
    void onPlusClick(final View view) {
        if (mCbBrightnessAuto.isChecked()) {
            mCbBrightnessAuto.setChecked(false);
        }
        int progress = mSbBrightness.getProgress() + 1;
        // Upper bound is the slider's max, so at max a tap does nothing beyond turning auto off.
        if (progress <= mSbBrightness.getMax()) {
            mSbBrightness.setProgress(progress);
            if (view.getContext() != null && view.getContext() instanceof Activity && !((Activity) view.getContext()).isFinishing()) {
                BrightnessUtils.setBrightness((Activity) view.getContext(), progress);
            }
            ReadSettings.getInstance().setBrightness(progress);
        }
    }

    /**
     * When checked, the window takes the value from BrightnessUtils.getSystemBrightness and a
     * report event is sent; when unchecked, the slider's current progress is reapplied. The flag
     * is saved in both branches.
     */
    void onAutoBrightnessChanged(CompoundButton checkBox, boolean checked) {
        if (checked) {
            if (checkBox.getContext() != null && checkBox.getContext() instanceof Activity && !((Activity) checkBox.getContext()).isFinishing()) {
                BrightnessUtils.setBrightness((Activity) checkBox.getContext(), BrightnessUtils.getSystemBrightness((Activity) checkBox.getContext()));
            }
            if (checkBox.getContext() != null && checkBox.getContext() instanceof ReadActivityNew && !((ReadActivityNew) checkBox.getContext()).isFinishing()) {
                ReadActivityNew readActivity = (ReadActivityNew) checkBox.getContext();
                readActivity.onReportEvent("阅读器", "clickReaderLightsystem", "亮度系统");
            }
        } else {
            if (checkBox.getContext() != null && checkBox.getContext() instanceof Activity && !((Activity) checkBox.getContext()).isFinishing()) {
                BrightnessUtils.setBrightness((Activity) checkBox.getContext(), mSbBrightness.getProgress());
            }
        }
        ReadSettings.getInstance().setAutoBrightness(checked);
    }

    void onBgColorSelected(View v, int index) {
        // The first two positions are swapped: position 0 becomes BG_1's ordinal and position 1
        // becomes BG_0's; any other position passes through unchanged as the index.
        if (index == 0) {
            index = AdViewBackground.BG_1.ordinal();
        } else if (index == 1) {
            index = AdViewBackground.BG_0.ordinal();
        }
        // The activity gets the index through onNightModeChanged first and then through
        // setPageStyle.
        if (v.getContext() != null && v.getContext() instanceof ReadActivityNew && !((ReadActivityNew) v.getContext()).isFinishing()) {
            ReadActivityNew readActivity = (ReadActivityNew) v.getContext();
            readActivity.onNightModeChanged(index);
        }
        if (v.getContext() != null && v.getContext() instanceof ReadActivityNew && !((Activity) v.getContext()).isFinishing()) {
            ReadActivityNew readActivity = (ReadActivityNew) v.getContext();
            readActivity.setPageStyle(index);
        }
        // colorName is used only in the report event; this default stays when the index falls
        // outside 0 to 5.
        String colorName = "#CEC29C";
        switch (index) {
            case 0:
                colorName = "#e6cea4";
                break;
            case 1:
                colorName = "#ffffff";
                break;
            case 2:
                colorName = "#dedbd5";
                break;
            case 3:
                colorName = "#c2e2c8";
                break;
            case 4:
                colorName = "#f8cbcb";
                break;
            case 5:
                colorName = "#000000";
                break;
        }

        if (v.getContext() != null && v.getContext() instanceof ReadActivityNew && !((ReadActivityNew) v.getContext()).isFinishing()) {
            ReadActivityNew readActivity = (ReadActivityNew) v.getContext();
            readActivity.onReportEventDetail("阅读器", "clcikReaderColor", "背景颜色选择", "reader_colorname", colorName);
            // After the activity has applied the background, the checkbox and adapter are resynced
            // from its night flag.
            setNightMode(readActivity.isNightMode());
        }


    }

    void onNightModeClick(View v) {
        if (v.getContext() != null && v.getContext() instanceof ReadActivityNew && !((ReadActivityNew) v.getContext()).isFinishing()) {
            ReadActivityNew readActivity = (ReadActivityNew) v.getContext();
            // Toggle first, then read the resulting flag back, so the checkbox mirrors the
            // activity rather than its own click state.
            readActivity.toggleNightMode();
            setNightMode(readActivity.isNightMode());
            //当前背景仍为夜间或黑色时，改选第二个背景
            if (ReadSettings.getInstance().getCurrentBg() == AdViewBackground.NIGHT
                    || ReadSettings.getInstance().getCurrentBg() == AdViewBackground.BG_5) {
                // Needs at least two laid-out swatches; it marks BG_1 as selected and then
                // simulates a tap on the second item view.
                if (mRvBg != null && mRvBg.getChildCount() > 1) {
                    adapter.setSelectedBg(AdViewBackground.BG_1);
                    adapter.notifyDataSetChanged();
                    mRvBg.getChildAt(1).performClick();
                }
            }
        }
    }

    public void setNightMode(boolean nightMode) {
        // Views are nulled by the binding's unbind, so a call after the view is gone does nothing.
        if (mTvNightMode != null) {
            mTvNightMode.setChecked(nightMode);
            if (nightMode) {
                if (adapter != null) {
                    // Night mode highlights NIGHT, and leaving it restores bgTheme, so the day
                    // choice survives a round trip through night.
                    adapter.setSelectedBg(AdViewBackground.NIGHT);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (adapter != null) {
                    adapter.setSelectedBg(bgTheme);
                    adapter.notifyDataSetChanged();
                }
            }
            // The rest restyles the auto-brightness icon, the divider and the slider thumb and
            // track for the current mode.
            int sysLight = nightMode ? R.drawable.selector_ic_brightness_sys_night : R.drawable.selector_ic_brightness_sys;
            TextViewUtils.setCompoundDrawableIds(mCbBrightnessAuto, sysLight, 0, 0, 0);
            //分割线
            vDivider.setBackgroundResource(nightMode ? R.color.transparent_color : R.color.nb_read_bg_bottom_window_divider_bright);
            //滑动条
            mSbBrightness.setThumb(nightMode ? getResources().getDrawable(R.drawable.seekbar_thumb_b50101_d93800)
                    : getResources().getDrawable(R.drawable.seekbar_thumb_ff0000_ff4808));
            mSbBrightness.setProgressDrawable(nightMode ? getResources().getDrawable(R.drawable.seekbar_bg_night)
                    : getResources().getDrawable(R.drawable.seekbar_bg));
        }
    }

    public void setBgTheme(AdViewBackground theme) {
        this.bgTheme = theme;
        // NIGHT and BG_5 both count as night for styling; the adapter is then set to theme itself,
        // overriding the NIGHT highlight setNightMode chose.
        setNightMode(theme == AdViewBackground.NIGHT || theme == AdViewBackground.BG_5);
        if (adapter != null) {
            adapter.setSelectedBg(theme);
            adapter.notifyDataSetChanged();
        }
    }
}
