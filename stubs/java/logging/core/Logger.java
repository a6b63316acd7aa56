/* Stand-in for the logging library that no registry serves: writes to android.util.Log. */
package logging.core;

import android.util.Log;

public final class Logger {
    private static final String TAG = "novel";
    private static boolean debugEnabled;

    private Logger() {
    }

    /** Turns on the debug and info lines for the whole process. */
    public static void enableDebug() {
        debugEnabled = true;
    }

    public static void debug(String msg) {
        if (debugEnabled) Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        if (debugEnabled) Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        if (debugEnabled) Log.i(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(Throwable throwable, String msg) {
        Log.e(TAG, String.valueOf(msg), throwable);
    }
}
