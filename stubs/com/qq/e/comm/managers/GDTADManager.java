/** Stand-in for the GDT (Tencent) ad SDK's entry class, with what its other stand-in classes share. Not the real SDK. */
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public final class GDTADManager {
    /** Test hook: the next request fails, then it resets. */
    public static boolean failNextRequest;
    /** Test hook: the next ad is a download ad promoting this package, then it resets. */
    public static String nextDownloadPackage;

    private static final GDTADManager INSTANCE = new GDTADManager();
    private static final int NO_AD = 5004;
    private static String appId;

    private GDTADManager() {
    }

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public void initWith(Context context, String appId) {
        GDTADManager.appId = appId;
    }

    /** Why a request for this unit fails, or null when an ad is served. */
    public static AdError requestError(String unitId) {
        boolean fail = failNextRequest;
        failNextRequest = false;
        if (TextUtils.isEmpty(appId)) {
            return new AdError(NO_AD, "app id is empty");
        }
        if (TextUtils.isEmpty(unitId)) {
            return new AdError(NO_AD, "unit id is empty");
        }
        return fail ? new AdError(NO_AD, "no ad") : null;
    }

    /** The package the next ad promotes, or "" for an ordinary ad. */
    public static String takeDownloadPackage() {
        String pkg = nextDownloadPackage == null ? "" : nextDownloadPackage;
        nextDownloadPackage = null;
        return pkg;
    }

    /** Makes the view a stand-in ad: a solid colour holding "AD". */
    public static void paintAd(FrameLayout view) {
        view.setBackgroundColor(0xFF2EB872);
        TextView label = new TextView(view.getContext());
        label.setText("AD");
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
