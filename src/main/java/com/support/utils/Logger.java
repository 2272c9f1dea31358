/*
 * Single logging entry point with one fixed tag; each caller picks debug or error level per call.
 */
package com.support.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "Cricket";

    /**
     * Logs a failure as an error, or only at debug level when debugOnly is true.
     */
    public static void log(boolean debugOnly, String message, Throwable throwable) {
        if (debugOnly) {
            Log.d(TAG, message, throwable);
        } else {
            Log.e(TAG, message, throwable);
        }
    }
}
