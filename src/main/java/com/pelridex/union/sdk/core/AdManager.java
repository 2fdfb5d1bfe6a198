/*
 * Picks ad sources per slot from SdkSetup.config and runs them one after another. Each public load
 * method builds a Request with a lambda that maps a platform name to its loader, then starts at
 * index 0 with an empty prior source. A loader either hands the ad to the app listener or calls
 * the callback, which moves on to the next index; at the last source, a failure or an unsupported
 * platform goes to the listener instead. All sources of one request share the Request's uuid.
 */
package com.pelridex.union.sdk.core;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pelridex.union.sdk.UnionAdSlot;
import com.pelridex.union.sdk.UnionBannerAd;
import com.pelridex.union.sdk.UnionFeedAd;
import com.pelridex.union.sdk.UnionInterstitialAd;
import com.pelridex.union.sdk.UnionRewardVideoAd;
import com.pelridex.union.sdk.UnionSplashAd;
import com.pelridex.union.sdk.adloader.GdtAdAdapter;
import com.pelridex.union.sdk.adloader.JdAdHelper;
import com.pelridex.union.sdk.adloader.KsRewardVideoLoader;
import com.pelridex.union.sdk.adloader.TtAdLoader;
import com.pelridex.union.sdk.adloader.TtSplashAdListener;
import com.pelridex.union.sdk.adloader.WnRewardVideoLoader;
import com.pelridex.union.sdk.callback.AdFallbackCallback;
import com.pelridex.union.sdk.report.AdEventReporter;
import com.pelridex.union.sdk.setup.SdkSetup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Loads ads for a slot from its sources in the settings, in order: each source that fails hands
 * the request on to the next one, and the last source's error reaches the listener.
 */
public final class AdManager {

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final AdManager instance = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    public void loadRewardVideoAd(final UnionAdSlot slot, final UnionRewardVideoAd.UnionRewardAdListener listener) {
        // listener must be non-null: the method reference listener::onError is bound here and
        // throws NullPointerException at once otherwise.
        new Request(slot, true, listener::onError, (platform, s, callback, source) -> {
            // Returning true means a loader took the request and now owns reporting its success or
            // failure; false marks the platform as unsupported for this ad type.
            switch (platform) {
                case "wn":
                    WnRewardVideoLoader.loadRewardVideoAd(s, listener, callback, source);
                    return true;
                case "tt":
                    TtAdLoader.loadRewardVideoAd(s, listener, callback, source);
                    return true;
                case "ks":
                    KsRewardVideoLoader.loadRewardVideoAd(s, listener, callback, source);
                    return true;
                case "gdt":
                    GdtAdAdapter.loadRewardVideo(s, listener, callback, source);
                    return true;
                default:
                    return false;
            }
        }).next(0, "");
    }

    public void loadBannerAd(final Activity activity, final UnionAdSlot slot,
                             final UnionBannerAd.UnionBannerAdListener listener) {
        // gdt and jd build their views with the Activity, so the lambda captures it; tt does not
        // take it.
        new Request(slot, true, listener::onError, (platform, s, callback, source) -> {
            switch (platform) {
                case "tt":
                    TtAdLoader.loadBannerAd(s, listener, callback, source);
                    return true;
                case "gdt":
                    GdtAdAdapter.loadBanner(activity, s, listener, callback, source);
                    return true;
                case "jd":
                    JdAdHelper.loadBanner(activity, s, listener, callback, source);
                    return true;
                default:
                    return false;
            }
        }).next(0, "");
    }

    public void loadInterstitialAd(final Activity activity, final UnionAdSlot slot,
                                   final UnionInterstitialAd.UnionInterstitialAdListener listener) {
        new Request(slot, true, listener::onError, (platform, s, callback, source) -> {
            switch (platform) {
                case "tt":
                    TtAdLoader.loadInterstitialAd(s, listener, callback, source);
                    return true;
                case "gdt":
                    GdtAdAdapter.loadInterstitial(activity, s, listener, callback, source);
                    return true;
                case "jd":
                    JdAdHelper.loadInterstitial(activity, s, listener, callback, source);
                    return true;
                default:
                    return false;
            }
        }).next(0, "");
    }

    public void loadFeedAd(final UnionAdSlot slot, final UnionFeedAd.UnionFeedAdListener listener) {
        // Only tt and gdt serve feed ads; any other platform in the settings counts as
        // unsupported.
        new Request(slot, true, listener::onError, (platform, s, callback, source) -> {
            switch (platform) {
                case "tt":
                    TtAdLoader.loadFeedAd(s, listener, callback, source);
                    return true;
                case "gdt":
                    GdtAdAdapter.loadFeed(s, listener, callback, source);
                    return true;
                default:
                    return false;
            }
        }).next(0, "");
    }

    /**
     * Only the slot's first source is asked, with no fallback.
     */
    public void loadSplashAd(final Activity activity, final UnionAdSlot slot,
                             final UnionSplashAd.UnionSplashAdListener listener, final long timeout) {
        // With fallback false, count is at most 1, so the callback is always null and any failure
        // goes straight to the listener.
        new Request(slot, false, listener::onError, (platform, s, callback, source) -> {
            switch (platform) {
                case "tt":
                    loadTtSplash(activity, s, listener, timeout);
                    return true;
                case "gdt":
                    GdtAdAdapter.loadSplash(activity, s, listener, timeout);
                    return true;
                default:
                    return false;
            }
        }).next(0, "");
    }

    private static void loadTtSplash(final Activity activity, final UnionAdSlot slot,
                                     final UnionSplashAd.UnionSplashAdListener listener, final long timeout) {
        // A splash has no fallback callback, so an uninitialised tt goes straight to the listener
        // as 70001 and nothing is reported.
        if (!TtAdLoader.sdkInitialized) {
            if (listener != null) {
                listener.onError(70001, "请求TT开屏广告失败: sdk未初始化");
            }
            Log.e("UAD_LOG", "请求TT开屏广告失败: sdk未初始化");
            return;
        }
        // The code id is the unit id from the settings entry; the image size comes from
        // setImageSize and is 0 by 0 when that was never called.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slot.getUnitId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(slot.getImageWidth(), slot.getImageHeight())
                .build();
        AdEventReporter.reportRequest(slot, "tt");
        // The same timeout goes to TtSplashAdListener and, cast to int, to TT's loadSplashAd.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot,
                new TtSplashAdListener(listener, slot, timeout, slot.getSlotId(), slot.getUnitId(), slot.getUuid()),
                (int) timeout);
    }

    /**
     * Lets every ad type's listener::onError be passed the same way, so Request reports errors
     * without knowing the listener's type.
     */
    private interface ErrorListener {
        void onError(int code, String message);
    }

    /**
     * Loads from one source; false when the platform does not serve this kind of ad.
     */
    private interface SourceLoader {
        boolean load(String platform, UnionAdSlot slot, AdFallbackCallback callback, String source);
    }

    /**
     * One load request: its slot, its sources and its uuid.
     */
    private static final class Request {
        private final UnionAdSlot slot;
        private final JSONArray sources;
        private final int count;
        /**
         * One uuid per request, made at construction and put into every source's copy, so reports
         * from all its fallbacks carry the same uuid.
         */
        private final String uuid = UUID.randomUUID().toString();
        private final ErrorListener listener;
        private final SourceLoader loader;

        Request(UnionAdSlot slot, boolean fallback, ErrorListener listener, SourceLoader loader) {
            // slots maps each slot id to a JSON array of entries with platform and unitId, in the
            // order they are tried; it is read when the request is built.
            JSONObject slots = SdkSetup.config.optJSONObject("slots");
            this.slot = slot;
            this.sources = slots == null ? null : slots.optJSONArray(slot.getSlotId());
            // Three sources give count 3 with fallback and 1 without; no slots object or no array
            // for this slot gives 0.
            this.count = sources == null ? 0 : fallback ? sources.length() : Math.min(1, sources.length());
            this.listener = listener;
            this.loader = loader;
        }

        /**
         * Asks the source at index; source names the platform that failed before it.
         */
        void next(final int index, final String source) {
            // Only index 0 can see count 0, because callbacks stop at index count - 1.
            if (count == 0) {
                String error = "请求广告失败: 广告位没有广告源 " + slot.getSlotId();
                listener.onError(70002, error);
                Log.e("UAD_LOG", error);
                return;
            }
            JSONObject item = sources.optJSONObject(index);
            String platform = item.optString("platform");
            // Each source gets its own copy with the entry's unit id, the request uuid and the app
            // id SdkSetup returns for that platform.
            UnionAdSlot copy = slot.copy(item.optString("unitId"), uuid, SdkSetup.getAppId(platform));
            // A callback exists only while a later source remains: with count 3, indexes 0 and 1
            // get one and index 2 gets null, so the loader there reports to the listener. The
            // failed platform becomes the next call's source.
            AdFallbackCallback callback = index + 1 < count ? failed -> next(index + 1, failed) : null;
            // An unsupported platform moves on just as a failed load does, or ends with 70003 when
            // it is the last source.
            if (!loader.load(platform, copy, callback, source)) {
                String error = "请求广告失败: 不支持的广告平台 " + platform;
                if (callback != null) {
                    callback.onFallback(platform);
                } else {
                    listener.onError(70003, error);
                }
                Log.e("UAD_LOG", error);
            }
        }
    }
}
