/*
 * Initialises KS once and loads its reward videos for AdManager. initSdk must have succeeded
 * first; otherwise a load ends at once with code 70001 or goes to the next source. A loaded ad is
 * wrapped in RewardVideoAdWrapper together with an AdInfo carrying the copy's ids, app info and
 * orientation and the platform that failed before, while each load failure is reported as 70007.
 */
package com.pelridex.union.sdk.adloader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.pelridex.union.sdk.UnionAdSdk;
import com.pelridex.union.sdk.UnionAdSlot;
import com.pelridex.union.sdk.UnionRewardVideoAd;
import com.pelridex.union.sdk.callback.AdFallbackCallback;
import com.pelridex.union.sdk.impl.AdInfo;
import com.pelridex.union.sdk.impl.RewardVideoAdWrapper;
import com.pelridex.union.sdk.report.AdEventReporter;

/**
 * Initialises the KS SDK and loads KS reward video ads through it. As in TtAdLoader, a failure
 * goes to the fallback callback when there is one, else to the listener.
 */
public final class KsRewardVideoLoader {

    /**
     * Set only after KsAdSDK.init returns without throwing, so a failed attempt can be retried.
     */
    private static boolean sdkInitialized;

    /**
     * Initialises the KS SDK once, reporting each attempt past the guards as TtAdLoader does.
     */
    public static void initSdk(final Context context, final String appId, final boolean debug) {
        // Returns with no report when the KS classes are absent or init already succeeded.
        if (!UnionAdSdk.checkLibrary("com.kwad.sdk.api.KsAdSDK") || sdkInitialized) {
            return;
        }
        // These four values feed the report in finally, so an empty appId or a thrown exception
        // still gives one report with success 0 and the elapsed milliseconds.
        long start = System.currentTimeMillis();
        boolean success = false;
        String version = "";
        String msg = "";
        try {
            // A null or empty appId skips init and leaves sdkInitialized false.
            if (TextUtils.isEmpty(appId)) {
                msg = "appId = null";
            } else {
                KsAdSDK.init(context, appId, debug);
                sdkInitialized = true;
                success = true;
                version = KsAdSDK.getSDKVersion();
            }
        } catch (Exception e) {
            // getMessage may be null; the empty string keeps msg non-null for the report.
            msg = e.getMessage() == null ? "" : e.getMessage();
            Log.e("UAD_LOG", "ks sdk init failed: " + msg);
        } finally {
            AdEventReporter.reportSdkInit("ks", version, success ? 1 : 0, System.currentTimeMillis() - start, msg);
        }
    }

    public static void loadRewardVideoAd(final UnionAdSlot adSlot,
                                         final UnionRewardVideoAd.UnionRewardAdListener listener,
                                         final AdFallbackCallback callback,
                                         final String source) {
        // With a fallback callback the next source is tried without telling the app; only without
        // one does the listener see 70001. No request is reported.
        if (adSlot == null || !sdkInitialized) {
            if (callback != null) {
                callback.onFallback("ks");
            } else if (listener != null) {
                listener.onError(70001, "请求KS激励视频广告失败: sdk未初始化");
            }
            Log.e("UAD_LOG", "请求KS激励视频广告失败: sdk未初始化");
            return;
        }
        // The ids come from the per-source copy and are captured for the asynchronous callback
        // below.
        final String slotId = adSlot.getSlotId();
        final String unitId = adSlot.getUnitId();
        final String uuid = adSlot.getUuid();
        AdEventReporter.reportRequest(adSlot, "ks");
        // The unit id from the settings entry is the KS id requested; the result arrives later on
        // one of the two listener methods.
        KsAdSDK.getLoadManager().loadRewardVideoAd(unitId, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The KS code and text go into the message, while the app sees the fixed code
                // 70007; the error is reported whether the callback or the listener takes it.
                String errorMsg = "请求KS激励视频广告失败 " + code + " : " + message;
                if (callback != null) {
                    callback.onFallback("ks");
                } else if (listener != null) {
                    listener.onError(70007, errorMsg);
                }
                AdEventReporter.reportError(adSlot, "ks", 70007, errorMsg);
                Log.e("UAD_LOG", errorMsg);
            }

            @Override
            public void onRewardVideoAdLoad(KsRewardVideoAd ad) {
                // source is the platform that failed before KS for this request, or empty when KS
                // was tried first.
                AdInfo adInfo = AdInfo.create(slotId, unitId, uuid, ad);
                adInfo.source = source;
                adInfo.appInfo = adSlot.getAppInfo();
                // RewardVideoAdWrapper picks landscape playback from this.
                adInfo.orientation = adSlot.getOrientation();
                AdEventReporter.reportLoad(adInfo);
                if (listener != null) {
                    // A new wrapper is made for each loaded ad; this class keeps no reference to
                    // it.
                    listener.onLoad(new RewardVideoAdWrapper(ad, adInfo));
                }
            }
        });
    }
}
