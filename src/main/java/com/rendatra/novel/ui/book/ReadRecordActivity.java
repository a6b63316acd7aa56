/*
 * Shows the reading history in an ExpandableListView with every group expanded. An app bar above
 * it gets its title here and its right-hand label from R.string.str_clear. The history is reloaded
 * through the presenter on every onResume, and showRecords puts the result into the adapter. A
 * confirm dialog opened by onAddClick calls back canDismiss, which removes the stored
 * READHISTORYID entry and empties the list.
 */
package com.rendatra.novel.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.ActivityComponent;
import com.rendatra.novel.read.data.bean.ReadHistoryItem;
import com.rendatra.novel.ui.adapter.ReadRecordAdapter;
import com.rendatra.novel.ui.appbar.ToolbarTitleSure;
import com.rendatra.novel.ui.dialog.ConfirmDialog;
import com.rendatra.novel.utils.SpHelper;
import com.x.mvp.appbar.TransAppBarFragment;
import com.x.mvp.base.view.activity.ActivityView;

import java.util.List;

public class ReadRecordActivity extends ActivityView<ReadRecordPresenter> implements ConfirmDialog.ConfirmDialogCallback {

    @BindView(R.id.history_list)
    ExpandableListView mListView;

    ToolbarTitleSure appBarBuilder;
    ReadRecordAdapter adapter;

    @Override
    protected void initView() {
        ((ActivityComponent) getAppComponent()).injectReadRecordActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. It uses mListView and builds the adapter that showRecords
        // needs once onResume starts loading.
        onArrange();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ReadRecordActivity.class);
        context.startActivity(intent);
    }

    protected void onArrange() {
        appBarBuilder = new ToolbarTitleSure();
        TransAppBarFragment builder = appBarBuilder
                .setLeftSpaceClickListener(ReadRecordViewClickListener.create(this))
                .setRightSpaceClickListener(ReadRecordClickListener.create(this)).createFragment();
        appBarBuilder.setToolbarBackground(R.color.white);
        appBarBuilder.setSureLabel(getString(R.string.str_clear));
        appBarBuilder.setTitleText("阅读记录");

        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, builder).commitAllowingStateLoss();
        setContentLayout(R.color.white);
        adapter = new ReadRecordAdapter(this);
        // Both calls remove the dividers between rows.
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setAdapter(adapter);
    }

    /**
     * Asks for confirmation before clearing. This activity is the dialog's callback, so canDismiss
     * below does the clearing.
     */
    final void onAddClick(View view) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCallback(this);
        dialog.show();
    }

    void onBackClick(View view) {
        finish();
    }

    public void showRecords(List<ReadHistoryItem> histories) {
        // A null list leaves the current rows as they are. Groups are expanded after
        // notifyDataSetChanged so the count covers the new data, and false skips the animation.
        if (histories != null) {
            adapter.setGroups(histories);
            adapter.notifyDataSetChanged();
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                mListView.expandGroup(i, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, not only on first creation.
        presenter2.loadReadHistory();
    }

    @Override
    public boolean canDismiss() {
        // Removes the READHISTORYID preference and empties the adapter in place, then returns
        // false in every case.
        SpHelper.getInstance().remove("READHISTORYID");
        adapter.clearGroups();
        adapter.notifyDataSetChanged();
        return false;
    }
}
