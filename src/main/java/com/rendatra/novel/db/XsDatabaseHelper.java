/*
 * SQLite helper built on the Cupboard ORM that keeps app data in three registered entity tables. A
 * static block registers the entity classes when the class loads; onCreate creates the tables and
 * seeds row 1 of the book-list and start-data tables with an empty string; onUpgrade either
 * rebuilds or upgrades them. The collection list and the start view are each stored as a single
 * Gson JSON string in row 1 of their table, while task progress gets one row per key derived from
 * a time. Each get and put method catches exceptions, prints them, and then returns null or does
 * nothing.
 */
package com.rendatra.novel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.x.service.entity.BookListsBean;
import com.x.service.entity.StartView;

import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.DatabaseCompartment;

import java.util.Date;
import java.util.List;

public class XsDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Model classes registered in the static block; createTables and upgradeTables act on these
     * tables.
     */
    private static final Class[] ENTITIES = new Class[]{
            BookLst.class, TaskProgress.class, StartData.class,
    };

    /**
     * Passed to SQLiteOpenHelper; raising it makes the framework call onUpgrade on an existing
     * database.
     */
    private static final int DATABASE_VERSION = 10;

    /**
     * Threshold in onUpgrade: an old version below this value goes through onCreate instead of
     * upgradeTables.
     */
    private static final int LAST_DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "xiaoshuo.db";

    private boolean mIsClosed = false;

    // 注册所有表实体
    static {
        // Runs once at class load, so the shared Cupboard instance knows every entity before
        // onCreate or any get or put uses it.
        for (Class cls : ENTITIES) {
            CupboardFactory.cupboard().register(cls);
        }
    }

    /**
     * Used for JSON in the collection and start-data methods. It must be non-null whenever a value
     * is written or a non-empty string is read; otherwise the exception is caught and the call
     * stores nothing or returns null.
     */
    public Gson gson;

    public XsDatabaseHelper(Context context, Gson gson) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.gson = gson;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables must exist before initDb and initDbStart look up and seed row 1.
        CupboardFactory.cupboard().withDatabase(db).createTables();
        Log.e("dbdb", "onCreate");
        initDb(db);
        initDbStart(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Log.e("dbdb", "onOpen");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < LAST_DATABASE_VERSION) {
            onCreate(db);
        } else {
            // Lets Cupboard alter the existing tables to match the registered entities.
            CupboardFactory.cupboard().withDatabase(db).upgradeTables();
        }
    }

    private void assetNotClosed() {
        if (mIsClosed) {
            throw new RuntimeException("the database had closed!!");
        }
    }

    /**
     * Inserts row 1 with an empty lst only when it is missing, so getCollectionList finds the row
     * and returns null until a list is stored.
     */
    public void initDb(SQLiteDatabase db) {
        try {
            DatabaseCompartment store = CupboardFactory.cupboard().withDatabase(db);
            BookLst row = store.get(BookLst.class, 1);
            if (row == null) {
                row = new BookLst();
                row._id = 1l;
                row.lst = "";
                store.put(row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same seeding as initDb, for StartData row 1.
     */
    public void initDbStart(SQLiteDatabase db) {
        try {
            DatabaseCompartment store = CupboardFactory.cupboard().withDatabase(db);
            StartData row = store.get(StartData.class, 1);
            if (row == null) {
                row = new StartData();
                row._id = 1l;
                row.lst = "";
                store.put(row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A time of 0 means now, and any time is turned into a key by DbUtil.createDate, so calls
     * whose times give the same key share one row. realtime is added to the stored total, while
     * remain replaces the stored value. For example, calls with realtime 30 then 45 and remain 10
     * then 5 leave realtime 75 and remain 5. A new row starts at realtime 0.
     */
    public void putTaskProgress(long time, long remain, long realtime) {
        try {
            if (time == 0) {
                time = DbUtil.createDate(new Date(System.currentTimeMillis()));
            } else {
                time = DbUtil.createDate(new Date(time));
            }
            DatabaseCompartment store = CupboardFactory.cupboard().withDatabase(this.getReadableDatabase());
            TaskProgress row = store.get(TaskProgress.class, time);
            if (row == null) {
                row = new TaskProgress();
                row._id = time;
            }
            if (row != null) {
                row.realtime += realtime;
            } else {
                row.realtime = realtime;
            }
            row.remain = remain;
            store.put(row);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives the key the same way as putTaskProgress, so the same time argument reads the row put
     * wrote; returns null if no row exists or on any exception.
     */
    public TaskProgress getTaskProgress(long time) {
        try {
            if (time == 0) {
                time = DbUtil.createDate(new Date(System.currentTimeMillis()));
            } else {
                time = DbUtil.createDate(new Date(time));
            }
            DatabaseCompartment store = CupboardFactory.cupboard().withDatabase(this.getReadableDatabase());
            return store.get(TaskProgress.class, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces the whole stored list with its JSON in row 1, creating the row if needed. A null
     * list stores an empty string, which getCollectionList reads back as null, while an empty list
     * stores "[]" and reads back as an empty list.
     */
    public void putCollectionList(List<BookListsBean> entityList) {
        try {
            String str = "";
            if (entityList != null)
                str = gson.toJson(entityList);

            DatabaseCompartment store = CupboardFactory.cupboard().withDatabase(this.getReadableDatabase());
            BookLst row = store.get(BookLst.class, 1);
            if (row == null) {
                row = new BookLst();
                row._id = 1l;
            }
            row.lst = str;
            store.put(row);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if row 1 is missing, its text is empty, parsing fails, or any exception occurs.
     * The TypeToken keeps the element type, so Gson builds BookListsBean objects rather than maps.
     */
    public List<BookListsBean> getCollectionList() {
        try {
            DatabaseCompartment store = CupboardFactory.cupboard().withDatabase(this.getReadableDatabase());
            BookLst row = store.get(BookLst.class, 1);
            List<BookListsBean> list = null;
            if (row == null) return null;
            if (!TextUtils.isEmpty(row.lst)) {
                list = gson.fromJson(row.lst, new TypeToken<List<BookListsBean>>() {
                }.getType());
            }
            if (list == null) {
                return null;
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same scheme as putCollectionList, for one StartView in StartData row 1; a null view stores
     * an empty string.
     */
    public void savaStartData(StartView entityList) {
        try {
            String str = "";
            if (entityList != null)
                str = gson.toJson(entityList);

            DatabaseCompartment store = CupboardFactory.cupboard().withDatabase(this.getReadableDatabase());
            StartData row = store.get(StartData.class, 1);
            if (row == null) {
                row = new StartData();
                row._id = 1l;
            }
            row.lst = str;
            store.put(row);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the row is missing, its text is empty, or it cannot be parsed.
     */
    public StartView getStartData() {
        try {
            DatabaseCompartment store = CupboardFactory.cupboard().withDatabase(this.getReadableDatabase());
            StartData row = store.get(StartData.class, 1);
            StartView startView = null;
            if (row == null) return null;
            if (!TextUtils.isEmpty(row.lst)) {
                startView = gson.fromJson(row.lst, new TypeToken<StartView>() {
                }.getType());
            }
            if (startView == null) {
                return null;
            }
            return startView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
