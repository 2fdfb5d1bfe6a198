/*
 * Builds the record of one loaded ad from a platform's ad object. The four-argument create infers
 * the ad type from the object's class and passes it to the five-argument create. That method sets
 * the platform tag from the class, reads the promoted app's package into cacheKey, and sets
 * cacheOnClick when that package is non-empty. Reporters and download listeners read these public
 * fields afterwards.
 */
package com.pelridex.union.sdk.impl;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jd.ad.sdk.JdBannerView;
import com.jd.ad.sdk.JdInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial3.ExpressInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

/**
 * The record of one loaded ad that reports and the clicked-ad caches carry.
 * adType: 0 feed, 1 interstitial, 2 reward video, 3 splash, 4 banner.
 */
public class AdInfo {
    public String slotId;
    public String unitId;
    public String uuid;
    /**
     * The platform that served the ad.
     */
    public String platform;
    /**
     * The platform that failed before this one ("" for the slot's first source).
     */
    public String source;
    /**
     * The platform's app id.
     */
    public String appInfo;
    public int adType;
    public int orientation;
    /**
     * The package of the app a download ad promotes; "" for other ads.
     */
    public String cacheKey = "";
    /**
     * create sets this to true exactly when cacheKey is non-empty; a record built with the
     * constructor alone keeps it false.
     */
    public boolean cacheOnClick;
    public float expressViewWidth;
    public float expressViewHeight;

    public AdInfo(String slotId, String unitId, String uuid) {
        this.slotId = slotId;
        this.unitId = unitId;
        this.uuid = uuid;
    }

    /**
     * For ad objects of one kind; the type follows from the object.
     */
    public static AdInfo create(String slotId, String unitId, String uuid, Object ad) {
        // The first matching group wins: the tt and gdt splashes give 3, the two banner views 4,
        // the two interstitials 1 and gdt's NativeExpressADView 0. Everything else gives 2,
        // including a TTNativeExpressAd, a KsRewardVideoAd and null. The five-argument overload
        // lets the caller set the type directly.
        int adType = ad instanceof TTSplashAd || ad instanceof SplashAD ? 3
                : ad instanceof UnifiedBannerView || ad instanceof JdBannerView ? 4
                : ad instanceof ExpressInterstitialAD || ad instanceof JdInterstitialAd ? 1
                : ad instanceof NativeExpressADView ? 0 : 2;
        return create(slotId, unitId, uuid, adType, ad);
    }

    public static AdInfo create(String slotId, String unitId, String uuid, int adType, Object ad) {
        AdInfo info = new AdInfo(slotId, unitId, uuid);
        info.adType = adType;
        String pkg = null;
        // The instanceof chain sets platform to tt, gdt, ks or jd. An object of none of these
        // classes, or null, leaves both platform and the package null.
        if (ad instanceof TTSplashAd) {
            info.platform = "tt";
            pkg = ((TTSplashAd) ad).getDownloadPackageName();
        } else if (ad instanceof TTRewardVideoAd) {
            info.platform = "tt";
            pkg = ((TTRewardVideoAd) ad).getDownloadPackageName();
        } else if (ad instanceof TTNativeExpressAd) {
            info.platform = "tt";
            pkg = ((TTNativeExpressAd) ad).getDownloadPackageName();
        } else if (ad instanceof SplashAD) {
            info.platform = "gdt";
            pkg = ((SplashAD) ad).getDownloadPackageName();
        } else if (ad instanceof ExpressInterstitialAD) {
            info.platform = "gdt";
            pkg = ((ExpressInterstitialAD) ad).getDownloadPackageName();
        } else if (ad instanceof UnifiedBannerView) {
            info.platform = "gdt";
            pkg = ((UnifiedBannerView) ad).getDownloadPackageName();
        } else if (ad instanceof ExpressRewardVideoAD) {
            info.platform = "gdt";
            pkg = ((ExpressRewardVideoAD) ad).getDownloadPackageName();
        } else if (ad instanceof NativeExpressADView) {
            info.platform = "gdt";
            pkg = ((NativeExpressADView) ad).getDownloadPackageName();
        } else if (ad instanceof KsRewardVideoAd) {
            info.platform = "ks";
            pkg = ((KsRewardVideoAd) ad).getDownloadPackageName();
        } else if (ad instanceof JdBannerView) {
            info.platform = "jd";
            pkg = ((JdBannerView) ad).getDownloadPackageName();
        } else if (ad instanceof JdInterstitialAd) {
            info.platform = "jd";
            pkg = ((JdInterstitialAd) ad).getDownloadPackageName();
        }
        // A null package becomes "", so cacheKey is never null after create. For example, a
        // package of "com.example.promo" gives cacheOnClick true, and a null package gives false.
        info.cacheKey = pkg == null ? "" : pkg;
        info.cacheOnClick = !info.cacheKey.isEmpty();
        return info;
    }
}
