/*
 * A singleton wrapper around one SharedPreferences file. It provides typed getters with defaults,
 * putters that commit synchronously and can be chained, and storage for Java-serialized objects as
 * Base64 strings. init must run before getInstance returns non-null, and each init call replaces
 * the instance with one bound to the given file name and mode. Every write goes through the single
 * Editor created in init and is committed at once.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * Sharepreference帮助类
 */

public class SpHelper {
    public static String CONTINUE_READ_KEY = "continue_read";
    public static String KEY_READ_ALOUD = "read_aloud";
    private static SpHelper instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public static Context appContext;

    /**
     * Returns null until init has run.
     */
    public static synchronized SpHelper getInstance(){
        return instance;
    }

    public static void init(final Context context, String spName, int mode){
        instance = new SpHelper();
        appContext = context;
        // The mode goes straight to getSharedPreferences, for example Context.MODE_PRIVATE.
        instance.preferences = appContext.getSharedPreferences(spName, mode);
        instance.editor = instance.preferences.edit();
    }

    private SpHelper() {
        super();
    }

    public boolean getBoolean(String key, boolean defValue){
        return preferences.getBoolean(key, defValue);
    }

    public boolean getBoolean(String key){
        return preferences.getBoolean(key, false);
    }

    public String getString(String key, String defValue){
        return preferences.getString(key, defValue);
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key){
        return preferences.getString(key, null);
    }

    public int getInt(String key, int defValue){
        return preferences.getInt(key, defValue);
    }

    public int getInt(String key){
        return preferences.getInt(key, 0);
    }

    public SpHelper putString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously before returning, and returning this lets calls be chained.
        editor.commit();
        return this;
    }

    public SpHelper putInt(String key, int value) {
        // Locks on this helper while editing and committing.
        synchronized (this) {
            editor.putInt(key, value);
            editor.commit();
            return this;
        }
    }

    public SpHelper putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
        return this;
    }

    public void putObject(String key, Object obj) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = null;
        try {
            // obj must be Serializable; otherwise writeObject throws NotSerializableException, an
            // IOException, which is printed and nothing is stored.
            oo = new ObjectOutputStream(bo);
            oo.writeObject(obj);
            byte[] objBt = bo.toByteArray();
            // Base64.DEFAULT output includes line breaks, and getObject decodes with the same
            // flag.
            String strBt = new String(Base64.encode(objBt, Base64.DEFAULT));
            editor.putString(key, strBt);
            editor.commit();

        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (bo!=null){
                    bo.close();
                }
                if (oo!=null){
                    oo.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public <T> T getObject(String key,Class<T> clazz) {
        Object obj =null;
        // An absent key skips decoding and returns null.
        if (preferences.contains(key)) {
            String objBase64 = preferences.getString(key, null);
            byte[] base64 = Base64.decode(objBase64, Base64.DEFAULT);
            ByteArrayInputStream bao = new ByteArrayInputStream(base64);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bao);
                // Any read failure leaves obj null, so callers get null instead of an exception.
                obj = ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }finally {
                try {
                    if (bao!=null){
                        bao.close();
                    }
                    if (ois!=null){
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Unchecked cast; a stored object of another type fails with ClassCastException where the
        // caller assigns the result.
        return (T)obj;
    }

    /**
     * remove shareprence val
     */
    public SpHelper remove(String key) {
        editor.remove(key);
        editor.commit();
        return this;
    }

    /**
     * remove all shareprence data
     */
    public SpHelper clear(){
        // Removes every key in this preferences file, not just the keys this class names.
        editor.clear();
        editor.commit();
        return this;
    }

}
