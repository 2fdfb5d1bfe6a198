/** Stand-in for the JD ad SDK's entry class: init, version and test hooks. Not the real SDK. */
package com.jd.ad.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class JdAdSdk {
    /** Test hook: the next request fails, then it resets. */
    public static boolean failNextRequest;
    /** Test hook: the next ad is a download ad promoting this package, then it resets. */
    public static String nextDownloadPackage;

    private static String appId;
    private static boolean debug;

    public static void init(Context context, String id, boolean showLog) {
        appId = id;
        debug = showLog;
    }

    public static String getSDKVersion() {
        return "1.0.0";
    }

    /** Returns why a request for this unit id fails, or null when an ad comes back. */
    static String requestError(String unitId) {
        boolean fail = failNextRequest;
        failNextRequest = false;
        String error = TextUtils.isEmpty(appId) ? "appId is empty"
                : TextUtils.isEmpty(unitId) ? "unitId is empty" : fail ? "no ad" : null;
        if (debug) {
            Log.d("JdAdSdk", "request " + unitId + ": " + (error == null ? "ok" : error));
        }
        return error;
    }

    /** The package the next ad promotes, "" for an ordinary ad. */
    static String takeDownloadPackage() {
        String pkg = nextDownloadPackage == null ? "" : nextDownloadPackage;
        nextDownloadPackage = null;
        return pkg;
    }
}
