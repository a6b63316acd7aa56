/*
 * An IntentService that, when started with its init action, moves saved read records into the
 * read-history list in SpHelper storage. The records decoded from READRECORDID become one new
 * history entry appended to the existing history. The list is then written back as JSON under
 * READHISTORYID, and the old key is removed.
 */
package com.rendatra.novel.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.rendatra.novel.read.data.bean.ReadHistoryItem;
import com.rendatra.novel.utils.SpHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.x.service.entity.BookListsBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InitialService extends IntentService {

    private static final String ACTION_INIT = "com.rendatra.novel.service.action.init_data";

    public InitialService() {
        super("InitialService");
    }

    /**
     * The intent action must equal ACTION_INIT, or onHandleIntent ignores the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitialService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService runs this on a worker thread, so the storage reads and JSON work stay off
        // the main thread.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT.equals(action)) {
                initData();
            }
        }
    }

    private void initData() {
        migrateRecordsToHistory();
    }

    private void migrateRecordsToHistory() {
        ArrayList<BookListsBean> readRecordList = getReadRecords();
        List<ReadHistoryItem> readHistoryItemList = loadReadHistory();
        Gson gson = new Gson();
        // Gson returns null for a null JSON string, so when no records are stored nothing is
        // written or removed.
        if (readRecordList != null) {
            ReadHistoryItem readHistoryItem = new ReadHistoryItem();
            readHistoryItem.a = System.currentTimeMillis();
            readHistoryItem.b = readRecordList;
            readHistoryItemList.add(readHistoryItem);
            // History is written before the old key is removed, so a failure between the two steps
            // leaves the records in both places rather than losing them.
            SpHelper.getInstance().putString("READHISTORYID", gson.toJson(readHistoryItemList));
            SpHelper.getInstance().remove("READRECORDID");
        }
    }

    public ArrayList<BookListsBean> getReadRecords() {
        ArrayList<BookListsBean> beans = null;
        String strArrayList = SpHelper.getInstance().getString("READRECORDID", null);
        Gson gson = new Gson();
        Type type = new TypeToken<List<BookListsBean>>() {
        }.getType();
        beans = gson.fromJson(strArrayList, type);
        return beans;
    }

    private List<ReadHistoryItem> loadReadHistory() {
        List<ReadHistoryItem> readHistoryItems = null;
        String readHistoryStr = SpHelper.getInstance().getString("READHISTORYID", null);
        Gson gson = new Gson();
        Type type = new TypeToken<List<ReadHistoryItem>>() {
        }.getType();
        readHistoryItems = gson.fromJson(readHistoryStr, type);
        // A missing entry becomes an empty list, so the caller can append to it without a null
        // check.
        if (readHistoryItems == null)
            readHistoryItems = new ArrayList<ReadHistoryItem>();

        return readHistoryItems;
    }
}
