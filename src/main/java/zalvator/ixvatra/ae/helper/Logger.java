/*
 * Static wrapper over android.util.Log that writes every level under one shared tag, which
 * setLogTag changes for all later calls. String.valueOf turns a null message into the text null.
 * printStackTrace logs the full trace at error level.
 */
package zalvator.ixvatra.ae.helper;

import android.util.Log;

public class Logger {

    private static String logTag = "Ixvatra";

    public static void setLogTag(String tag) {
        logTag = tag;
    }

    public static void showErrorLog(String message) {
        Log.e(logTag, String.valueOf(message));
    }

    public static void showVerboseLog(String message) {
        Log.v(logTag, String.valueOf(message));
    }

    public static void showDebugLog(String message) {
        Log.d(logTag, String.valueOf(message));
    }

    public static void print(String message) {
        Log.i(logTag, String.valueOf(message));
    }

    public static void printStackTrace(Exception e) {
        Log.e(logTag, Log.getStackTraceString(e));
    }
}
