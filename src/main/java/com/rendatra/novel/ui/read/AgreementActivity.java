/*
 * Shows a static agreement screen: the layout comes from getLayoutId, dependencies are injected in
 * initView, and onCreate then places an app bar fragment whose back arrow closes the screen. The
 * only entry point is start, which launches it with no extras.
 */
package com.rendatra.novel.ui.read;

import android.os.Bundle;
import android.view.View;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;

public class AgreementActivity extends ActivityView<AgreementPresenterBase> {

    public static void start(android.content.Context context) {
        context.startActivity(new android.content.Intent(context, AgreementActivity.class));
    }

    @Override
    protected void initView() {
        ((ActivityComponent) getComponent()).injectAgreementActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_zm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onArrange();
    }

    void onArrange() {
        AppBarFragment appBarFragment = new AppBarFragment()
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setToolbarBackground(R.color.red);

        appBarFragment.setArguments(AppBarFragment.createArguments(1
                , "转码声明"));

        // commitAllowingStateLoss lets the transaction go through even if the activity state was
        // already saved, at the cost of the fragment not being restored from that state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.appbar_container, appBarFragment)
                .commitAllowingStateLoss();
    }

}
