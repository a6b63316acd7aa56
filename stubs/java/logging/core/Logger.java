/* Stand-in for the logging library that no registry serves: writes to android.util.Log. */
package logging.core;

import android.util.Log;

public final class Logger {
    private static final String TAG = "novel";

    private Logger() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(Throwable throwable, String msg) {
        Log.e(TAG, String.valueOf(msg), throwable);
    }
}
