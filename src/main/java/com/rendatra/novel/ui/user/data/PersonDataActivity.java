/*
 * Profile screen showing the user's avatar, nickname, phone and sex, and letting each be changed.
 * onCreate builds the app bar and status bar and asks the presenter for user info and new tasks;
 * showUserInfo fills the views. A new avatar comes from an image picker (request 500), whose path
 * the presenter uploads and returns through showUploadedAvatar. The nickname is edited in
 * UpdateInfoActivity (request 121), and sex is picked in SexSelectPopup with this activity as
 * listener. Each change goes to presenter.updateUserInfo with empty strings in the other two
 * positions.
 */
package com.rendatra.novel.ui.user.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.StatusBarUtil;
import com.x.service.entity.UploadImg;
import com.x.service.entity.user.UserInfo;

import java.util.List;

public class PersonDataActivity extends ActivityView<PersonDataPresenter> implements SexSelectPopup.OnSexSelectListener {

    @BindView(R.id.rlChangeHead)
    RelativeLayout rlChangeHead;
    @BindView(R.id.rlNickName)
    RelativeLayout rlNickName;
    @BindView(R.id.rlSex)
    RelativeLayout rlSex;
    @BindView(R.id.ivHeadPerson)
    ImageView ivHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tvSex)
    TextView tvSex;
    /**
     * Sent to UpdateInfoActivity under AFFERENT_KEY so that it knows which field is being edited.
     */
    private String infoKey = "nickname";
    AppBarFragment appBar;


    @Override
    protected void initView() {
        ((ActivityComponent) getPresenter()).injectPersonDataActivity(this);
    }

    /**
     * Starts PersonDataActivity from the given context, with no extras.
     */
    public static void fixInputMethodLeak(Context context){
        Intent intent=new Intent(context,PersonDataActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_data;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar = new AppBarFragment()
                .onVipClick()
                .setNavigationClickListener(this::onBackClick)
                .setToolbarBackground(R.color.white)
                .setTitle("个人资料")
                .setNavigationIcon(R.drawable.ic_back_black);

        appBar.setArguments(AppBarFragment.createArguments(1, ""));

        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBar).commitAllowingStateLoss();

        // The status bar is painted white and setLightStatusBar is applied to match that white
        // background.
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white),0);
        StatusBarUtil.setLightStatusBar(this);
        // Both loads start here, and their results come back to this activity through the
        // presenter.
        presenter.loadUserInfo();
        presenter.loadNewTasks();
    }




    void onBackClick(View view) {
        finish();
    }




    public void showUserInfo(UserInfo.User userInfo) {
        // sexPicker is assigned here, or by the first rlSex click when user info has not been shown
        // yet.
        sexPicker = new SexSelectPopup(this);

        sexPicker.setSexListener(this);
        tvNickName.setText(userInfo.nickname);
        // userSex 0 and 1 have their own labels; every other value falls to the third label.
        if (userInfo.userSex == 0) {
            tvSex.setText("秘密");

        } else if (userInfo.userSex == 1) {
            tvSex.setText("男");

        } else {
            tvSex.setText("女");
        }
        tvPhoneNum.setText(userInfo.tel);
        // The avatar is cropped to a circle, and the placeholder shows while the image loads.
        Glide.with(this).load(userInfo.avatar)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_head_icon))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivHead);

    }

    private SexSelectPopup sexPicker;

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlChangeHead:
                // Single image, cropped to a 1:1 frame of 200 by 200, with the camera allowed. The
                // result comes back to onActivityResult under request code 500.
                com.yuyh.library.imgsel.config.ISListConfig config = new com.yuyh.library.imgsel.config.ISListConfig.Builder()
                        .multiSelect(false)
                        .rememberSelected(false)
                        .btnBgColor(Color.WHITE)
                        .btnTextColor(Color.BLACK)
                        .statusBarColor(Color.parseColor("#41413F"))
                        .contentBackground(Color.parseColor("#222222"))
                        .title("图片")
                        .titleColor(Color.WHITE)
                        .titleBgColor(Color.parseColor("#41413F"))
                        .cropSize(1, 1, 200, 200)
                        .needCrop(true)
                        .needCamera(true)
                        .maxNum(1)
                        .build();

                com.yuyh.library.imgsel.ISNav.getInstance().toListActivity(this, config, 500);

                break;
            case R.id.rlNickName:
                Intent intent = new Intent(this, UpdateInfoActivity.class);
                intent.putExtra(UpdateInfoActivity.TITLE_KEY, "修改昵称");
                intent.putExtra(UpdateInfoActivity.AFFERENT_KEY, infoKey);
                intent.putExtra(UpdateInfoActivity.TEXT_KEY, tvNickName.getText().toString());
                // 121 is the request code that onActivityResult matches to read the new nickname.
                startActivityForResult(intent, 121);
                break;
            case R.id.rlSex:
                // Created here only if showUserInfo has not yet run.
                if (sexPicker == null) {
                    sexPicker = new SexSelectPopup(this);
                    sexPicker.setSexListener(this);
                }
                sexPicker.showAtBottom(view);
                break;
        }
    }


    public void showUploadedAvatar(UploadImg img) {
        // Only the first URL is used, and an empty list leaves the avatar as it was.
        if (!img.oss_url.isEmpty()) {

            // Logs the time since startTime, which onActivityResult stamps just before the upload
            // starts.
            long time = System.currentTimeMillis();
            Log.i("http", "http+++++总共用时:" + (time - startTime) + "ms");

            Glide.with(this)
                    .load(img.oss_url.get(0))
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_head_icon))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivHead);
            // The changed value goes in the third position; onSexSelected uses the first and the
            // nickname result the second.
            this.presenter.updateUserInfo("", "", img.oss_url.get(0));


        }
    }


    long startTime = 0;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as the user backing out, is ignored for both
        // request codes.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 121:
                    if (data != null && !"".equals(data)) {
                        Bundle bundle = data.getExtras();
                        // The edited nickname comes back under "result" and is shown at once,
                        // before the update request is sent.
                        String text = bundle.getString("result");
                        tvNickName.setText(text);
                        presenter.updateUserInfo("", bundle.getString("result"), "");

                    }
                    break;
                case 500:
                    if (resultCode == RESULT_OK && data != null) {
                        // 获取返回的图片列表
                        try {
                            // The picker returns its paths under "result"; a null or empty list
                            // gets a toast instead of an upload.
                            List<String> pathList = data.getStringArrayListExtra("result");
                            if (pathList != null && pathList.size() != 0) {
                                startTime = System.currentTimeMillis();
                                PersonDataPresenter personDataPresenter = this.presenter;
                                personDataPresenter.uploadImages(pathList);
                            } else {
                                showToast("没有发现目标图片，请重新选择!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
    }


    @Override
    public void onSexSelected(String sex, int sexType) {
        tvSex.setText(sex);
        this.presenter.updateUserInfo("" + sexType, "", "");
    }
}
