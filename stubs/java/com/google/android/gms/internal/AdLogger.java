package com.google.android.gms.internal;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger.
 */
public final class AdLogger {
    private static final String TAG = "Ads";

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
