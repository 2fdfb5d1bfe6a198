/** Stand-in for the TT (bytedance open ad) ad SDK's entry class. Not the real SDK. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TTAdSdk {
    /** Test hook: the next request fails, then it resets. */
    public static boolean failNextRequest;
    /** Test hook: the next ad is a download ad promoting this package, then it resets. */
    public static String nextDownloadPackage;

    private static final TTAdManager MANAGER = new TTAdManager();
    private static String appId;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        appId = config.appId;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Why a request for this code id fails, or null when an ad is served. */
    static String requestError(String codeId) {
        boolean fail = failNextRequest;
        failNextRequest = false;
        if (TextUtils.isEmpty(appId)) {
            return "app id is empty";
        }
        if (TextUtils.isEmpty(codeId)) {
            return "code id is empty";
        }
        return fail ? "no ad" : null;
    }

    /** The package the next ad promotes, or "" for an ordinary ad. */
    static String takeDownloadPackage() {
        String pkg = nextDownloadPackage == null ? "" : nextDownloadPackage;
        nextDownloadPackage = null;
        return pkg;
    }

    static FrameLayout newAdView(Context context) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(0xFF3D7EFF);
        TextView label = new TextView(context);
        label.setText("AD");
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }
}
