/*
 * Feedback screen. onCreate installs the app bar and looks up the category group, the text and
 * contact fields and the submit button. A click on submit runs submit, which checks the text and
 * passes the category label, the text and the trimmed contact to presenter2. Dependencies are
 * injected in initView through the activity component.
 */
package com.rendatra.novel.ui.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;

/**
 * 意见反馈: a category, the text and an optional contact, sent by the presenter.
 */
public class FeedbackActivity extends ActivityView<FeedbackPresenter> {

    RadioGroup category;
    EditText content;
    EditText contact;

    /**
     * Starts a new FeedbackActivity from the given context.
     */
    public static void fixInputMethodLeak(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectFeedbackActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBarFragment appBar = new AppBarFragment()
                .setNavigationClickListener(v -> finish())
                .setToolbarBackground(R.color.white).setTitle("意见反馈").setNavigationIcon(R.drawable.ic_back_black);
        appBar.setArguments(AppBarFragment.createArguments(1, ""));
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // but the change can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBar).commitAllowingStateLoss();
        category = findViewById(R.id.feedback_category);
        content = findViewById(R.id.feedback_content);
        contact = findViewById(R.id.feedback_contact);
        findViewById(R.id.feedback_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Text made only of whitespace counts as empty after trimming; for example, "  " shows the
        // prompt and nothing is sent.
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showMessage("请输入反馈内容");
            return;
        }
        RadioButton checked = findViewById(category.getCheckedRadioButtonId());
        presenter2.submitFeedback(checked.getText().toString(), text, contact.getText().toString().trim());
    }
}
