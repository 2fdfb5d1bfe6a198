/*
 * Writes each message to Android's log at info level under the WNLogger tag.
 */
package com.pelridex.log.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "WNLogger";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
