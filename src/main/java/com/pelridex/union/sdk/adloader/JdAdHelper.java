/*
 * Wraps the JD SDK for AdManager: initSdk must succeed before any load, otherwise a load ends at
 * once with code 70001 or hands the request to the next source. Each load reports the request,
 * then builds the JD object with an anonymous listener that owns that ad's AdInfo and clicked
 * flag. That listener passes load, failure, show, click and close on to the app listener, the
 * wrapper's interaction listener and AdEventReporter. The newest JD object of each kind sits in a
 * static field that destroyBanner and destroyInterstitial release.
 */
package com.pelridex.union.sdk.adloader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jd.ad.sdk.JdAdSdk;
import com.jd.ad.sdk.JdBannerView;
import com.jd.ad.sdk.JdInterstitialAd;
import com.pelridex.union.sdk.UnionAdSdk;
import com.pelridex.union.sdk.UnionAdSlot;
import com.pelridex.union.sdk.UnionBannerAd;
import com.pelridex.union.sdk.UnionInterstitialAd;
import com.pelridex.union.sdk.callback.AdFallbackCallback;
import com.pelridex.union.sdk.impl.AdInfo;
import com.pelridex.union.sdk.impl.BannerAdWrapper;
import com.pelridex.union.sdk.impl.InterstitialAdWrapper;
import com.pelridex.union.sdk.report.AdEventReporter;


/**
 * Loads JD banner and interstitial ads and holds the latest of each for BannerAdWrapper and
 * InterstitialAdWrapper, reporting their events as GdtAdAdapter does.
 */
public final class JdAdHelper {

    /**
     * Set only when JdAdSdk.init returns without throwing, so a skipped or failed attempt can be
     * retried by calling initSdk again.
     */
    private static boolean sdkInited;

    /**
     * Replaced on each loadBanner and nulled by destroyBanner; listener callbacks read this field
     * when they fire, not when their load started.
     */
    public static JdBannerView bannerView;

    public static JdInterstitialAd interstitialAd;

    /**
     * Initialises the JD SDK once, reporting each attempt past the guards as TtAdLoader does.
     */
    public static void initSdk(final Context context, final String appId, final boolean debug) {
        // Returns with no report when the JD classes are absent or init already succeeded.
        if (!UnionAdSdk.checkLibrary("com.jd.ad.sdk.JdAdSdk") || sdkInited) {
            return;
        }
        // start, success, version and msg feed the report in finally, so an empty appId or a
        // thrown exception still gives one report with success 0 and the elapsed milliseconds.
        long start = System.currentTimeMillis();
        boolean success = false;
        String version = "";
        String msg = "";
        try {
            // A null or empty appId skips init and leaves sdkInited false.
            if (TextUtils.isEmpty(appId)) {
                msg = "appId = null";
            } else {
                JdAdSdk.init(context, appId, debug);
                sdkInited = true;
                success = true;
                version = JdAdSdk.getSDKVersion();
            }
        } catch (Exception e) {
            // getMessage may be null; the empty string keeps msg non-null for the report.
            msg = e.getMessage() == null ? "" : e.getMessage();
            Log.e("UAD_LOG", "jd sdk init failed: " + msg);
        } finally {
            AdEventReporter.reportSdkInit("jd", version, success ? 1 : 0, System.currentTimeMillis() - start, msg);
        }
    }

    public static void loadBanner(final Activity activity,
                                  final UnionAdSlot slot,
                                  final UnionBannerAd.UnionBannerAdListener listener,
                                  final AdFallbackCallback callback,
                                  final String source) {
        // With a fallback callback the next source is tried without telling the app; only without
        // one does the listener see 70001. In both cases no request is reported.
        if (null == slot || !sdkInited) {
            if (null != callback) {
                callback.onFallback("jd");
            } else if (null != listener) {
                listener.onError(70001, "请求JDBanner广告失败: sdk未初始化");
            }
            Log.e("UAD_LOG", "请求JDBanner广告失败: sdk未初始化");
            return;
        }
        // Only the newest banner is held or attached.
        destroyBanner();
        AdEventReporter.reportRequest(slot, "jd");
        // The wrapper reaches the app before show or click can happen, and those callbacks read
        // its interaction listener each time, so a listener set after onLoad still receives them.
        final UnionBannerAd wrapper = new BannerAdWrapper("jd");
        bannerView = new JdBannerView(activity, slot.getUnitId(), new JdBannerView.Listener() {
            // adInfo and isClicked belong to this one load, so each banner keeps its own record
            // and click state.
            private AdInfo adInfo;
            private boolean isClicked;

            @Override
            public void onLoadSuccess() {
                // loaded reads the static bannerView, which holds this view unless a newer
                // loadBanner has replaced it.
                adInfo = loaded(slot, source, bannerView);
                if (null != listener) {
                    listener.onLoad(wrapper);
                }
            }

            @Override
            public void onLoadFailure(int code, String error) {
                // The JD code and text go into the message, while the app sees the fixed code
                // 70007; the error is reported whether the callback or the listener takes it.
                String msg = "请求JDBanner广告失败 " + code + " : " + error;
                if (null != callback) {
                    callback.onFallback("jd");
                } else if (null != listener) {
                    listener.onError(70007, msg);
                }
                AdEventReporter.reportError(slot, "jd", 70007, msg);
                Log.e("UAD_LOG", msg);
            }

            @Override
            public void onExposure() {
                AdEventReporter.reportShow(adInfo);
                if (null != wrapper.getInteractionListener()) {
                    wrapper.getInteractionListener().onAdShow();
                }
            }

            @Override
            public void onClick() {
                // clicked always returns true, so only this ad's first click can cache its record:
                // three clicks report three clicks but one cached click.
                isClicked = clicked(adInfo, isClicked);
                if (null != wrapper.getInteractionListener()) {
                    wrapper.getInteractionListener().onAdClick();
                }
            }
        });
        // loadAd runs after the field is assigned, so callbacks that read bannerView see this
        // view.
        bannerView.loadAd();
    }

    public static void loadInterstitial(final Activity activity,
                                        final UnionAdSlot slot,
                                        final UnionInterstitialAd.UnionInterstitialAdListener listener,
                                        final AdFallbackCallback callback,
                                        final String source) {
        if (null == slot || !sdkInited) {
            if (null != callback) {
                callback.onFallback("jd");
            } else if (null != listener) {
                listener.onError(70001, "请求JD插屏广告失败: sdk未初始化");
            }
            Log.e("UAD_LOG", "请求JD插屏广告失败: sdk未初始化");
            return;
        }
        AdEventReporter.reportRequest(slot, "jd");
        final UnionInterstitialAd wrapper = new InterstitialAdWrapper("jd");
        // Same flow as the banner listener, plus onClose, which reports the close and maps it to
        // onAdDismiss; the interstitial needs no Activity to build.
        interstitialAd = new JdInterstitialAd(slot.getUnitId(), new JdInterstitialAd.Listener() {
            private AdInfo adInfo;
            private boolean isClicked;

            @Override
            public void onLoadSuccess() {
                // Reads the static interstitialAd at callback time, which holds this ad unless a
                // newer load replaced it.
                adInfo = loaded(slot, source, interstitialAd);
                if (null != listener) {
                    listener.onLoad(wrapper);
                }
            }

            @Override
            public void onLoadFailure(int code, String error) {
                String msg = "请求JD插屏广告失败 " + code + " : " + error;
                if (null != callback) {
                    callback.onFallback("jd");
                } else if (null != listener) {
                    listener.onError(70007, msg);
                }
                AdEventReporter.reportError(slot, "jd", 70007, msg);
                Log.e("UAD_LOG", msg);
            }

            @Override
            public void onShow() {
                AdEventReporter.reportShow(adInfo);
                if (null != wrapper.getInteractionListener()) {
                    wrapper.getInteractionListener().onAdShow();
                }
            }

            @Override
            public void onClick() {
                // As for banners, only the first click can cache the record.
                isClicked = clicked(adInfo, isClicked);
                if (null != wrapper.getInteractionListener()) {
                    wrapper.getInteractionListener().onAdClick();
                }
            }

            @Override
            public void onClose() {
                AdEventReporter.reportClose(adInfo);
                if (null != wrapper.getInteractionListener()) {
                    wrapper.getInteractionListener().onAdDismiss();
                }
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Builds and reports the record of a loaded JD ad.
     */
    private static AdInfo loaded(UnionAdSlot slot, String source, Object ad) {
        // slot is the per-source copy, so its unit id, uuid and app info are the ones AdManager
        // chose for JD.
        AdInfo adInfo = AdInfo.create(slot.getSlotId(), slot.getUnitId(), slot.getUuid(), ad);
        // source names the platform that failed before JD for this request, or is empty when JD
        // was tried first.
        adInfo.source = source;
        adInfo.appInfo = slot.getAppInfo();
        AdEventReporter.reportLoad(adInfo);
        return adInfo;
    }

    /**
     * Reports a click. The first click on a download ad also caches its record under the promoted
     * package, for InstallReceiver. Returns the new clicked flag.
     */
    private static boolean clicked(AdInfo adInfo, boolean wasClicked) {
        AdEventReporter.reportClick(adInfo);
        // wasClicked keeps a second click from reporting a cached click or writing the cache
        // again.
        if (adInfo.cacheOnClick && !wasClicked) {
            AdEventReporter.reportCachedClick(adInfo);
            AdCache.cacheAdRecord(adInfo.cacheKey, adInfo);
        }
        // After any click the ad counts as clicked, whether or not it was cached.
        return true;
    }

    /**
     * Does nothing when no banner is held; nulling the field keeps a later destroy from reaching
     * the same view twice.
     */
    public static void destroyBanner() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    public static void destroyInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
