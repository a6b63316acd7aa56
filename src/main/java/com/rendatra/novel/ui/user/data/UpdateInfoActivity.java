/*
 * Screen for editing one line of text: the starting intent supplies the title under TITLE_KEY and
 * the initial text under TEXT_KEY. Saving returns the trimmed text under the extra "result" with
 * RESULT_OK and finishes. The left toolbar area finishes without setting a result. Input is
 * limited by a character filter and a length cap.
 */
package com.rendatra.novel.ui.user.data;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.ui.appbar.ToolbarTitleRedSure;
import com.x.mvp.appbar.TransAppBarFragment;
import com.x.mvp.base.BaseActivity;
import com.x.mvp.util.StatisticsUtil;
import com.x.mvp.util.StatusBarUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 个人资料修改界面
 */
public class UpdateInfoActivity extends BaseActivity {

    static String AFFERENT_KEY = "afferent";
    static String TITLE_KEY = "title";
    static String TEXT_KEY = "text";

    ToolbarTitleRedSure appBar;

    @BindView(R.id.etInputText)
    EditText etInputText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar =new ToolbarTitleRedSure().enableBold();
        etInputText.setText(getIntent().getStringExtra(TEXT_KEY));
        // Places the cursor after the prefilled text so typing appends to it.
        etInputText.setSelection(etInputText.getText().toString().length());
        TransAppBarFragment nftOneFragment= appBar.setTitleText(getIntent().getStringExtra(TITLE_KEY))
            .setSureLabel("保存")
                .setSureLabelColor(Color.WHITE)
                .setLeftSpaceClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            })
            .createFragment();
        // Save handler: the text is trimmed before it is returned, so "  abc " comes back as
        // "abc".
        appBar.setRightSpaceClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putString("result",etInputText.getText().toString().trim());
                    intent.putExtras(b);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        );
        // The fragment built by createFragment above is placed into appbar_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, nftOneFragment).commitAllowingStateLoss();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        //设置状态栏颜色
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtil.setLightStatusBar(this);

        InputFilter filterEmoji=new InputFilter() {
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5_]");// 限制输入的英文,数字和汉字
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()){
                    showToast("只能输入汉字,英文，数字");
                    return "";
                }
                return null;
            }
        };
        InputFilter length=new InputFilter.LengthFilter(15);
        // The filters are installed after setText, so the prefilled text is not checked against
        // them. Later edits pass the character filter first and then the 15-character cap.
        etInputText.setFilters(new InputFilter[]{filterEmoji,length});
    }

    @Override
    protected void onResume() {
        StatisticsUtil.trackPageStart(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        StatisticsUtil.trackPageEnd(this);
        super.onPause();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
