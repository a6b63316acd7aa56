/*
 * Screen where the user enters someone else's invite code to finish a daily task. start() wraps
 * the task bean in a nested Bundle, and onCreate unpacks it. onArrange then installs the app bar
 * and turns a phrase in tvRequestCode into a tappable link to a page for getting a code. Tapping
 * the submit view checks the code, shows a loading dialog and hands the stored token, the code and
 * the task bean to the presenter. The presenter later calls back into showBindSuccessDialog or
 * hideLoadingDialog. The activity is registered on the event bus from onArrange until onDestroy.
 */
package com.rendatra.novel.ui.user.bindcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.ui.dialog.DailyRewardPopup;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.appbrowser.CurrencyWebActivity;
import com.github.tj.ParamAttr;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.mvp.util.Prefs;
import com.x.service.entity.user.NewTaskList;

public class BindCodeActivity extends ActivityView<BindCodePresenter> {
    @BindView(R.id.tvRequestCode)
    TextView tvRequestCode;
    @BindView(R.id.etWriteCode)
    EditText etWriteCode;
    /**
     * The task being completed. It stays null until onCreate reads it from the intent, and
     * showBindSuccessDialog reads its task_points, so that method must not run before onCreate.
     */
    NewTaskList.ListBean.DailyTaskBean taskBean=null;


    /**
     * Requests injection of this activity; BindCodeActivity_MembersInjector then sets the
     * presenter from its provider.
     */
    @Override
    protected void initView() {
        ((ActivityComponent) getPresenter()).injectBindCodeActivity(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_code;
    }

    /**
     * The bean goes into its own Bundle under "databundle", so onCreate must read it back in two
     * steps using the same two keys.
     */
    public static void start(Context context, NewTaskList.ListBean.DailyTaskBean taskBean) {
        Bundle mbundle=new Bundle();
        mbundle.putSerializable("taskbean",taskBean);
        Intent intent=new Intent(context,BindCodeActivity.class).putExtra("databundle",mbundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        // If the activity is launched without a "databundle" extra, for example not through
        // start(), this line throws. If the bundle lacks "taskbean", taskBean is simply left null.
        Bundle mbundle= (Bundle) intent.getExtras().get("databundle");
        taskBean= (NewTaskList.ListBean.DailyTaskBean) mbundle.getSerializable("taskbean");
        // onArrange reads the text already set on tvRequestCode, so it has to run once the view
        // fields are bound.
        onArrange();
        setContentLayout(R.color.white);
    }

    AppBarFragment appBar;

    /**
     * Registers this activity on the event bus, adds the app bar fragment and turns the
     * request-code text into a link; the unregister in onDestroy balances this registration.
     */
    void onArrange(){
        com.event.bus.EventBus.get().register(this);
        appBar = new AppBarFragment()
                .onVipClick()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setToolbarBackground(R.color.white).setTitle("绑定邀请码").setNavigationIcon(R.drawable.ic_back_black);
        appBar.setArguments(AppBarFragment.createArguments(1, ""));
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved; the cost is that the change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBar).commitAllowingStateLoss();

        SpannableStringBuilder stringBuilder=makeInviteLinkText(this,tvRequestCode);
        tvRequestCode.setText(stringBuilder);
        // Without LinkMovementMethod the ClickableSpan would still be drawn but would never
        // receive taps.
        tvRequestCode.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 显示绑定成功弹窗
     */
    public void showBindSuccessDialog(String taskId, String value, String pointid) {

        // Hides the dialog that onclick showed before sending the bind request.
        hideLoadingDialog();
        DailyRewardPopup popup = new DailyRewardPopup(this, value, taskBean.task_points, pointid, taskId);
        // Dismissing the reward popup closes this screen as well.
        popup.setCallback(new DailyRewardPopup.DismissListener() {
            @Override
            public void onDismissed() {
                finish();

            }
        });
    }


    /**
     * 绑定邀请码页面的埋点上报
     */
    public void trackBindClick(String event_name,String nick_name){
        ParamAttr sharePopupExpBean = new ParamAttr();
        sharePopupExpBean.type = "13";
        sharePopupExpBean.event_name=event_name;
        sharePopupExpBean.page_name="福利---绑定邀请码";
        sharePopupExpBean.nick_name=nick_name;

        EventReporter.reportBeanEvent(this, "福利页面",
                event_name, nick_name, sharePopupExpBean);
        EventReporter.sendCountEvent(this, 0L,event_name, nick_name);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        com.event.bus.EventBus.get().unregister(this);
    }


    /**
     * 获取邀请码url
     */
    public SpannableStringBuilder makeInviteLinkText(final Context context, TextView tv) {
        String value = tv.getText().toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(value);
        ClickableSpan spanUrl = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The click is reported before the web page opens. The page receives url, title
                // and a texttypeface flag as extras.
                trackBindClick("clickBenefitsInviteCode","获取邀请码");
                Intent intent2 = new Intent(context, CurrencyWebActivity.class);
                intent2.putExtra("url", "http://m.novelapp.example/active_all/integral_v1/getInviteCode.html");
                intent2.putExtra("title", "获取邀请码");
                intent2.putExtra("texttypeface", true);
                context.startActivity(intent2);
            }
        };
        ForegroundColorSpan span_color = new ForegroundColorSpan(Color.parseColor("#DF2333"));
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the phrase would also take the
        // span, while text inserted right before it would not.
        spannableString.setSpan(new UnderlineSpan(), value.indexOf("获取邀请码"),
                value.indexOf("获取邀请码")  + "获取邀请码".length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        spannableString.setSpan(spanUrl, value.indexOf("获取邀请码"),
                value.indexOf("获取邀请码") + "获取邀请码".length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span_color, value.indexOf("获取邀请码"),
                value.indexOf("获取邀请码")  + "获取邀请码".length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @OnClick
    public void onclick(View view){
        switch (view.getId()){
            case R.id.tvSumbitCode:
                // Because of trim, a code made only of spaces counts as empty.
                String code=etWriteCode.getText().toString().trim();
                if(code.equals("")){
                    showToast("邀请码不可为空");
                    return;
                }
                // A code equal to the user's own invite code, fetched through the presenter, is
                // rejected before any request is made.
                if(code.equals(presenter.getUser().invite_code)){
                    showToast("不可输入自己邀请码");
                    return;
                }
                showLoadingDialog();
                // The token is read from the default preferences and passed to the presenter
                // unchanged.
                String token = Prefs.getString(BindCodeActivity.this, "com.aikesi.app.DEFAULT_PREF", "KEY_TOKEN");
                presenter.bindCode(token,code,taskBean);
                break;
        }
    }



}
