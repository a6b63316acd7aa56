/*
 * Collects device signals and a stored random id and hands them, with request parameters, to a
 * native library that does the reporting. init takes a file lock so only one process proceeds at a
 * time, creates or reloads the random id, and on a background thread loads the library and
 * subscribes the shared singleton to signal-strength and sensor callbacks. report builds the
 * shared request JSON on that same thread, fills any missing url, store and apiKey from a bundled
 * config asset, and passes it to the native run method. Because one single-thread executor runs
 * both kinds of task, a report queued after init runs after the library has loaded.
 */
package cn.shuzilm.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileLock;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public class Stats extends PhoneStateListener {
    /**
     * Application context saved by init; the phone-state callback passes it to the native layer.
     */
    private static Context appContext = null;
    /**
     * Per-install id from 20000 to 29999, persisted by initRandomId; it stays 0 until init reaches
     * that step.
     */
    public static int randomId = 0;
    /**
     * Sole instance, both the registered phone-state listener and the holder of the initialized
     * flag.
     */
    private static final Stats instance = new Stats();
    /**
     * Guards only the hand-off in report; it is released as soon as the task is queued, not when
     * the task finishes.
     */
    private static final Lock lock = new ReentrantLock();
    private static final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    private static String apiKey = null;
    /**
     * Shared by every report and never cleared, so keys set by putParam or by earlier reports
     * carry over into later ones.
     */
    private static final JSONObject customParams = new JSONObject();
    private static final JSONObject requestParams = new JSONObject();
    /**
     * Parsed config asset, loaded on first use; it stays null when the asset is missing, so each
     * lookup tries to load it again.
     */
    private static JSONObject configCache = null;
    /**
     * One worker thread, so library loading and reports run one at a time in the order they were
     * submitted.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set only after the library loads, so a later init call does not register the listeners a
     * second time.
     */
    private boolean initialized = false;

    private static native String run(Context context, String str, String str2);

    private static native void onSSChanged(Context context, SignalStrength signalStrength);

    private static native void onSensorChanged(Context context, SensorEvent sensorEvent);

    /**
     * Reads the id from the package-specific preferences file under key pt, or draws one
     * (nextInt(10000) gives 0 to 9999, plus 20000) and stores it. Returns 0 on success and -1 if
     * anything throws, such as a stored value that is not an integer, in which case randomId keeps
     * its previous value.
     */
    private static int initRandomId(Context context) {
        int ret = 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_dna", 0);
            if (prefs != null) {
                String dr = prefs.getString("pt", null);
                if (dr != null) {
                    randomId = Integer.parseInt(dr);
                    return 0;
                }
            }
            randomId = new Random().nextInt(10000) + 20000;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("pt", String.valueOf(randomId));
            // apply writes in the background; the in-memory randomId is already set.
            editor.apply();
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override // android.telephony.PhoneStateListener
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        try {
            onSSChanged(appContext, signalStrength);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * The file lock is held only while the task is queued and is released right after, so it stops
     * two processes from initializing at the same moment. If tryLock returns null, init returns
     * quietly and apiKey is left unset.
     */
    public static void init(final Context context, String apiKey2) {
        appContext = context.getApplicationContext();
        FileOutputStream fout = null;
        try {
            fout = context.openFileOutput("ehd4t3.lock", 0);
            FileLock flk = fout.getChannel().tryLock();
            if (flk == null || !flk.isValid()) {
                fout.close();
                return;
            }
            initRandomId(appContext);
            apiKey = apiKey2;
            executor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    try {
                        System.loadLibrary("ehd4t3");
                        // Registration happens only on SDK 19 and above; on older devices nothing
                        // is registered but the flag still becomes true.
                        if (!Stats.instance.initialized && Build.VERSION.SDK_INT >= 19) {
                            ((TelephonyManager) Stats.appContext.getSystemService("phone")).listen(Stats.instance, 256);
                            Stats.instance.registerSensors(context);
                        }
                        Stats.instance.initialized = true;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            flk.release();
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        } catch (UnsatisfiedLinkError e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Stores a value in the shared request object, where it stays for every later report. With the
     * platform org.json, a null value removes the key.
     */
    public static int putParam(String name, String str) throws Exception {
        instance.putValue(requestParams, name, str);
        return 0;
    }

    /**
     * Returns at once while the work runs on the executor. The report is dropped when there is no
     * connected network (logged) or when another thread holds the lock (silent). The task sets
     * type to 0 and apiKey from init, fills missing defaults, puts custom under key custom, then
     * calls native run with both objects as JSON text.
     */
    public static void report(final Context context, final String store, final String custom) throws Exception {
        try {
            final Context appCtx = context.getApplicationContext();
            if (!instance.isNetworkAvailable(appCtx)) {
                Log.e("[shuzilm]", "network is unavailable.");
            } else if (lock.tryLock()) {
                try {
                    executor.execute(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            try {
                                Stats.putParam("type", "0");
                                // If init never ran, apiKey is null, which removes the key so that
                                // fillDefaults can take apiKey from the config asset.
                                Stats.putParam("apiKey", Stats.apiKey);
                                Stats.instance.fillDefaults(appCtx, Stats.requestParams, store);
                                Stats.instance.putCustom(Stats.customParams, custom);
                                Stats.run(appCtx, Stats.requestParams.toString(), Stats.customParams.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (UnsatisfiedLinkError e2) {
                                e2.printStackTrace();
                            }
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Reached whenever tryLock succeeded, because a failure from execute is caught
                // just above.
                lock.unlock();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * True only when an active network exists and reports both isConnected and state CONNECTED;
     * any exception counts as unavailable.
     */
    private boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void putValue(JSONObject j, String str, String str1) throws JSONException {
        j.put(str, str1);
    }

    private void putCustom(JSONObject j, String str) throws JSONException {
        putValue(j, "custom", str);
    }

    /**
     * Joins lines with no separator, so line breaks are dropped; for JSON they are only
     * whitespace. Returns null when the asset cannot be opened or read.
     */
    private String readAssetText(Context context, String filename) {
        try {
            InputStream fIn = context.getAssets().open(filename);
            StringBuffer sb = new StringBuffer();
            BufferedReader reader = new BufferedReader(new InputStreamReader(fIn));
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    sb.append(line);
                } else {
                    reader.close();
                    fIn.close();
                    return sb.toString();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Null when the asset is absent; a present but malformed asset throws JSONException to the
     * caller.
     */
    private JSONObject loadConfig(Context context) throws JSONException {
        String cfg = readAssetText(context, "cn.shuzilm.config.json");
        if (cfg != null) {
            return new JSONObject(cfg);
        }
        return null;
    }

    /**
     * Returns null for a missing key and also when the config cannot be loaded, because every
     * exception here is caught and printed.
     */
    private Object getConfigValue(Context context, String key) {
        Object ret = null;
        try {
            JSONObject cfg = configCache;
            if (cfg == null) {
                cfg = loadConfig(context);
                configCache = cfg;
            }
            ret = cfg.opt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Handles a store entry that is an object, not a string: it reads metadata.name from it and
     * looks that name up in the app's manifest meta-data. For example,
     * {"metadata":{"name":"CHANNEL"}} yields the meta-data value under CHANNEL. A string or
     * missing entry gives null, and fillDefaults then falls back to the raw config value.
     */
    private String getStoreName(Context context) {
        String ret = null;
        try {
            Object val = instance.getConfigValue(context, "store");
            if (!(val instanceof String)) {
                JSONObject j = new JSONObject(val.toString()).getJSONObject("metadata");
                ret = instance.getMetaData(context, j.getString("name"));
            }
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Any failure, such as a missing key or an absent meta-data bundle, gives null; non-string
     * values are returned through toString.
     */
    private String getMetaData(Context context, String key) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 128);
            Object val = ai.metaData.get(key);
            if (val != null) {
                return val.toString();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Fills only keys that are absent or JSON null, so values from putParam always take precedence
     * over defaults. For store the order is the caller's argument, then the manifest value named
     * by the config, then the config's own store entry.
     */
    private void fillDefaults(Context context, JSONObject r, String s) throws Exception {
        try {
            if (r.isNull("url")) {
                // A non-string url in the config makes this cast throw; the catch below then skips
                // the remaining defaults for this call.
                String val = (String) getConfigValue(context, "url");
                if (val != null) {
                    r.put("url", val);
                }
            }
            if (r.isNull("store")) {
                String store = null;
                if (s == null) {
                    store = getStoreName(context);
                    if (store == null) {
                        store = (String) getConfigValue(context, "store");
                    }
                } else {
                    store = s;
                }
                if (store != null) {
                    r.put("store", store);
                }
            }
            if (r.isNull("apiKey")) {
                String val2 = (String) getConfigValue(context, "apiKey");
                if (val2 != null) {
                    r.put("apiKey", val2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private, so the static instance is the only one.
     */
    private Stats() {
    }

    /**
     * Each listener unregisters itself after its first event, so every sensor delivers one reading
     * to native code per registration.
     */
    private void registerSensorListener(final Context context, final SensorManager sm, Sensor sensor) {
        sm.registerListener(new SensorEventListener() {
            @Override // android.hardware.SensorEventListener
            public void onSensorChanged(SensorEvent event) {
                try {
                    Stats.onSensorChanged(context, event);
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                }
                sm.unregisterListener(this);
            }

            @Override // android.hardware.SensorEventListener
            public void onAccuracyChanged(Sensor sensor2, int accuracy) {
            }
        }, sensor, 1);
    }

    /**
     * Registers a one-shot listener for each of six sensor types that has a default sensor on the
     * device and skips the types that have none.
     */
    private void registerSensors(Context context) {
        Sensor sensor;
        Sensor sensor2;
        Sensor sensor3;
        SensorManager sm = (SensorManager) context.getSystemService("sensor");
        if ((sensor3 = sm.getDefaultSensor(9)) != null) {
            registerSensorListener(context, sm, sensor3);
        }
        Sensor sensor4 = sm.getDefaultSensor(3);
        if (sensor4 != null) {
            registerSensorListener(context, sm, sensor4);
        }
        Sensor sensor5 = sm.getDefaultSensor(11);
        if (sensor5 != null) {
            registerSensorListener(context, sm, sensor5);
        }
        if ((sensor2 = sm.getDefaultSensor(19)) != null) {
            registerSensorListener(context, sm, sensor2);
        }
        Sensor sensor6 = sm.getDefaultSensor(6);
        if (sensor6 != null) {
            registerSensorListener(context, sm, sensor6);
        }
        if ((sensor = sm.getDefaultSensor(1)) != null) {
            registerSensorListener(context, sm, sensor);
        }
    }
}
