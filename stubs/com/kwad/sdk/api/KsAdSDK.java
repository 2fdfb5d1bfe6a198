/** Stand-in for the KS ad SDK's entry class: init, version, loader and test hooks. Not the real SDK. */
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class KsAdSDK {
    /** Test hook: the next request fails, then it resets. */
    public static boolean failNextRequest;
    /** Test hook: the next ad is a download ad promoting this package, then it resets. */
    public static String nextDownloadPackage;

    private static String appId;
    private static boolean debug;
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static void init(Context context, String id, boolean showLog) {
        appId = id;
        debug = showLog;
    }

    public static String getSDKVersion() {
        return "1.0.0";
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    /** Returns why a request for this position id fails, or null when an ad comes back. */
    static String requestError(String posId) {
        boolean fail = failNextRequest;
        failNextRequest = false;
        String error = TextUtils.isEmpty(appId) ? "appId is empty"
                : TextUtils.isEmpty(posId) ? "posId is empty" : fail ? "no ad" : null;
        if (debug) {
            Log.d("KsAdSDK", "request " + posId + ": " + (error == null ? "ok" : error));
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
