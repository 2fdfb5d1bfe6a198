/** Stand-in for the WN ad SDK's entry class: init, context, version, loader and test hooks. Not the real SDK. */
package com.pelridex.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class WNAdSdk {
    /** Test hook: the next request fails, then it resets. */
    public static boolean failNextRequest;
    /** Test hook: the next ad is a download ad promoting this package, then it resets. */
    public static String nextDownloadPackage;
    /** Test hook: the next ad's reward fails the WN server's verification, then it resets. */
    public static boolean failNextReward;

    private static Context context;
    private static WNAdConfig config;
    private static final AdManager adManager = new AdManager();

    public static void init(Context ctx, WNAdConfig cfg) {
        context = ctx;
        config = cfg;
    }

    public static Context getContext() {
        return context;
    }

    public static String getSDKVersion() {
        return "1.0.0";
    }

    public static AdManager getAdManager() {
        return adManager;
    }

    public static final class AdManager {
        private AdManager() {
        }

        /** Answers on the calling thread. */
        public void loadRewardVideoAd(WNAdSlot slot, WNRewardVideoAd.RewardVideoAdListener listener) {
            boolean fail = failNextRequest;
            failNextRequest = false;
            String error = config == null || TextUtils.isEmpty(config.getAppId()) ? "appId is empty"
                    : TextUtils.isEmpty(slot.slotId) ? "slotId is empty" : fail ? "no ad" : null;
            if (config != null && config.isDebug()) {
                Log.d("WNAdSdk", "request " + slot.slotId + ": " + (error == null ? "ok" : error));
            }
            if (error != null) {
                listener.onError(50001, error);
                return;
            }
            String pkg = nextDownloadPackage == null ? "" : nextDownloadPackage;
            nextDownloadPackage = null;
            boolean verified = !failNextReward;
            failNextReward = false;
            listener.onLoad(new WNRewardVideoAd(pkg, verified));
        }
    }
}
