/*
 * Drives the reader's bottom chapter bar: previous and next buttons and a chapter progress seek
 * bar. Each control reports to the host only when the view's context is a ReadActivityNew. Moving
 * the bar reports each progress value through onPageChanged, and releasing it commits the value
 * through onChapterSelected. The host pushes state back through setProgressMax, setProgress,
 * setTitle and setNightMode.
 */
package com.rendatra.novel.ui.read;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.read.widget.page.ReadSettings;
import com.x.mvp.base.BaseFragment;

public class ChapterSwitchFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_switch_chapter;
    }

    @Override
    protected void initView() {
        // Method references to the static handlers, which find the host from the clicked view's
        // context rather than from the fragment.
        mTvPreChapter.setOnClickListener(ChapterSwitchFragment::onPreChapterClick);
        mSbChapterProgress.getThumb().setColorFilter(Color.parseColor("#df2333"), PorterDuff.Mode.SRC_ATOP);
        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean b) {
                // The fromUser flag is ignored, so progress set in code through setProgress
                // reaches the host just like user drags do.
                if (seekBar.getContext() instanceof ReadActivityNew) {
                    ((ReadActivityNew) seekBar.getContext()).onPageChanged(p, seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the final position after a drag selects a chapter; intermediate values go
                // only to onPageChanged.
                if (seekBar.getContext() instanceof ReadActivityNew) {
                    ((ReadActivityNew) seekBar.getContext()).onChapterSelected(seekBar.getProgress(), seekBar.getMax());
                }
            }
        });
        mTvNextChapter.setOnClickListener(ChapterSwitchFragment::onNextChapterClick);
        // Applies the stored night or day look as soon as the views exist.
        setNightMode(ReadSettings.getInstance().isNightMode());
    }

    static void onPreChapterClick(View v) {
        if (v.getContext() instanceof ReadActivityNew) {
            ((ReadActivityNew) v.getContext()).onPrevChapter();
        }
    }

    static void onNextChapterClick(View v) {
        if (v.getContext() instanceof ReadActivityNew) {
            ((ReadActivityNew) v.getContext()).onNextChapter();
        }
    }

    //切换夜间和日间文字图片颜色
    public void setNightMode(boolean isNight) {
        // vInnerDivider serves as the check that the views are bound; before that, the call does
        // nothing.
        if (vInnerDivider != null) {
            vInnerDivider.setBackgroundResource(isNight ? R.color.transparent_color : R.color.nb_read_bg_bottom_window_divider_bright);
            mTvPreChapter.setImageResource(isNight ? R.drawable.ic_sb_arrow_left_night : R.drawable.ic_sb_arrow_left);
            mTvNextChapter.setImageResource(isNight ? R.drawable.ic_sb_arrow_right_night : R.drawable.ic_sb_arrow_right);
            mSbChapterProgress.setThumb(isNight ? getResources().getDrawable(R.drawable.seekbar_thumb_b50101_d93800) : getResources().getDrawable(R.drawable.seekbar_thumb_ff0000_ff4808));
            mSbChapterProgress.setProgressDrawable(isNight ? getResources().getDrawable(R.drawable.seekbar_bg_night) : getResources().getDrawable(R.drawable.seekbar_bg));
        }
    }

    public void setProgress(int progress) {
        // a local file opens during the host's onCreate, before this fragment has its views
        if (mSbChapterProgress != null) mSbChapterProgress.setProgress(progress);
    }

    /**
     * Has no null check, so it must only be called once the views are bound.
     */
    public void setProgressMax(int max) {
        mSbChapterProgress.setMax(max);
    }

    public void setTitle(String title) {
        if (mTvTitle != null) {
            // Null or empty titles clear the text.
            mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        }
    }

    @BindView(R.id.read_vg_chapter_swith)
    ViewGroup mVgChapterSwitch;
    @BindView(R.id.read_tv_pre_chapter)
    ImageView mTvPreChapter;
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar mSbChapterProgress;
    @BindView(R.id.read_tv_next_chapter)
    ImageView mTvNextChapter;
    @BindView(R.id.read_tv_title)
    TextView mTvTitle;
    @BindView(R.id.read_v_inner_divider)
    View vInnerDivider;

}
