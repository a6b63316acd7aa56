/*
 * Reads the saved reading history string from shared preferences, parses it as a JSON list of
 * ReadHistoryItem, and hands that list to the attached view's showRecords.
 */
package com.rendatra.novel.ui.book;

import android.text.TextUtils;

import com.rendatra.novel.read.data.bean.ReadHistoryItem;
import com.rendatra.novel.utils.SpHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.x.mvp.base.presenter.BasePresenter;

import java.util.List;

public class ReadRecordPresenter extends BasePresenter<ReadRecordActivity> {

    ReadRecordPresenter() {

    }


    public void loadReadHistory () {
        String historyJson = SpHelper.getInstance().getString("READHISTORYID", (String) null);

        Gson gson = new Gson();
        // A missing or empty stored value skips parsing, and showRecords is not called at all.
        if (!TextUtils.isEmpty(historyJson)) {
            // The anonymous TypeToken keeps the element type, so Gson builds ReadHistoryItem
            // objects instead of generic maps.
            List<ReadHistoryItem> history = gson.fromJson(historyJson, new TypeToken<List<ReadHistoryItem>>() {
            }.getType());
            view.showRecords(history);
        }
    }

}
