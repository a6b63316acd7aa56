/*
 * Asks the reader to pick a sex at startup. Any of the three choices stores a value under "SEX",
 * opens the main screen and finishes this activity so Back does not return here.
 */
package com.rendatra.novel.ui.splash;

import android.view.View;

import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.main.MainActivity;
import com.rendatra.novel.utils.SpHelper;
import com.x.mvp.base.view.activity.ActivityView;

public class SelectSexActivity extends ActivityView<SelectSexPresenter> {

    @Override
    protected void initView() {
        ((ActivityComponent)getComponent()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sex;
    }

    @OnClick({R.id.ll_boy,R.id.ll_girl,R.id.tv_no_select})
    public void onClick(View view) {
        switch (view.getId()){
            // Skipping the choice is stored the same as choosing boy, value 1; girl stores 2.
            case R.id.ll_boy:
            case R.id.tv_no_select:
                SpHelper.getInstance().putInt("SEX",1);
                break;
            case R.id.ll_girl:
                SpHelper.getInstance().putInt("SEX",2);
                break;
        }
        MainActivity.start(this);
        finish();
    }
}
