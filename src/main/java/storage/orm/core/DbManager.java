package storage.orm.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A small object store: each registered class is a table named after the class, its public
 * instance fields are the columns, and the field _id is the primary key.
 */
public class DbManager {
    private static final DbManager instance = new DbManager(null, new ArrayList<>());

    private final SQLiteDatabase db;
    private final List<Class> entities;

    private DbManager(SQLiteDatabase db, List<Class> entities) {
        this.db = db;
        this.entities = entities;
    }

    public static DbManager getInstance() {
        return instance;
    }

    public synchronized void registerEntity(Class cls) {
        if (!entities.contains(cls)) entities.add(cls);
    }

    /** The same registered tables, working on the given database. */
    public DbManager with(SQLiteDatabase db) {
        return new DbManager(db, entities);
    }

    private static List<Field> columns(Class cls) {
        List<Field> fields = new ArrayList<>();
        for (Field field : cls.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) fields.add(field);
        }
        return fields;
    }

    private static String sqlType(Class type) {
        if (type == String.class) return "TEXT";
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "REAL";
        return "INTEGER";
    }

    private static String columnDef(Field field) {
        return field.getName() + " " + sqlType(field.getType()) + ("_id".equals(field.getName()) ? " PRIMARY KEY" : "");
    }

    public void createTables() {
        for (Class cls : entities) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(cls.getSimpleName()).append(" (");
            List<Field> fields = columns(cls);
            for (int i = 0; i < fields.size(); i++) {
                if (i > 0) sql.append(", ");
                sql.append(columnDef(fields.get(i)));
            }
            db.execSQL(sql.append(")").toString());
        }
    }

    /** Creates missing tables and adds the columns that new fields need. */
    public void upgradeTables() {
        createTables();
        for (Class cls : entities) {
            Set<String> existing = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + cls.getSimpleName() + ")", null)) {
                while (cursor.moveToNext()) existing.add(cursor.getString(cursor.getColumnIndex("name")));
            }
            for (Field field : columns(cls)) {
                if (!existing.contains(field.getName())) {
                    db.execSQL("ALTER TABLE " + cls.getSimpleName() + " ADD COLUMN " + field.getName() + " " + sqlType(field.getType()));
                }
            }
        }
    }

    public <T> T queryById(Class<T> cls, long id) throws Exception {
        try (Cursor cursor = db.query(cls.getSimpleName(), null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            if (!cursor.moveToFirst()) return null;
            T entity = cls.newInstance();
            for (Field field : columns(cls)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) continue;
                Class type = field.getType();
                if (type == String.class) field.set(entity, cursor.getString(index));
                else if (type == long.class || type == Long.class) field.set(entity, cursor.getLong(index));
                else if (type == int.class || type == Integer.class) field.set(entity, cursor.getInt(index));
                else if (type == boolean.class || type == Boolean.class) field.set(entity, cursor.getInt(index) != 0);
                else if (type == double.class || type == Double.class) field.set(entity, cursor.getDouble(index));
                else if (type == float.class || type == Float.class) field.set(entity, cursor.getFloat(index));
                else if (type == short.class || type == Short.class) field.set(entity, cursor.getShort(index));
                else if (type == byte.class || type == Byte.class) field.set(entity, (byte) cursor.getInt(index));
                else if (type == char.class || type == Character.class) field.set(entity, cursor.getString(index).charAt(0));
            }
            return entity;
        }
    }

    /** Inserts the row, or replaces the row with the same _id. */
    public long save(Object entity) throws Exception {
        ContentValues values = new ContentValues();
        for (Field field : columns(entity.getClass())) {
            Object value = field.get(entity);
            if (value == null) values.putNull(field.getName());
            else if (value instanceof Boolean) values.put(field.getName(), (Boolean) value ? 1 : 0);
            else if (value instanceof Number && (value instanceof Double || value instanceof Float)) values.put(field.getName(), ((Number) value).doubleValue());
            else if (value instanceof Number) values.put(field.getName(), ((Number) value).longValue());
            else values.put(field.getName(), value.toString());
        }
        return db.insertWithOnConflict(entity.getClass().getSimpleName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
