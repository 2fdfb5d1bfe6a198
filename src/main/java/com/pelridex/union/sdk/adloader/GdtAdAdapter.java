/*
 * Adapts the GDT (com.qq.e) ad SDK to this library's union ad interfaces for splash, interstitial,
 * banner, feed and reward video ads, and reports each lifecycle step through AdEventReporter.
 * initSdk has to succeed first, because it sets sdkInited and every load method refuses to run
 * while that flag is false. Each load method keeps its SDK object in a static field; the matching
 * show, attach or destroy method then acts on that field, so only one ad per format is held at a
 * time. Loaded ads also overwrite the shared currentAd, and later callbacks report against
 * whichever ad last loaded. Failures go to AdFallbackCallback.onFallback("gdt") when one is
 * supplied, otherwise to the listener's onError.
 */
package com.pelridex.union.sdk.adloader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.interstitial3.ExpressInterstitialAD;
import com.qq.e.ads.interstitial3.ExpressInterstitialAdListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.AdError;
import com.pelridex.union.sdk.UnionAdSdk;
import com.pelridex.union.sdk.UnionAdSlot;
import com.pelridex.union.sdk.UnionBannerAd;
import com.pelridex.union.sdk.UnionFeedAd;
import com.pelridex.union.sdk.UnionInterstitialAd;
import com.pelridex.union.sdk.UnionRewardVideoAd;
import com.pelridex.union.sdk.UnionSplashAd;
import com.pelridex.union.sdk.callback.AdFallbackCallback;
import com.pelridex.union.sdk.report.AdEventReporter;
import com.pelridex.union.sdk.impl.AdInfo;
import com.pelridex.union.sdk.impl.BannerAdWrapper;
import com.pelridex.union.sdk.impl.FeedAdWrapper;
import com.pelridex.union.sdk.impl.InterstitialAdWrapper;
import com.pelridex.union.sdk.impl.RewardVideoAdWrapper;
import com.pelridex.union.sdk.impl.SplashAdWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Every member is static, so the held ad objects, the click cache and the init flag are shared by
 * all callers in the process.
 */
@SuppressWarnings("all")
public final class GdtAdAdapter {

    /**
     * Becomes true only after initWith, setMultiProcess and the version lookup all finish without
     * throwing and appId is non-empty. It is never reset here.
     */
    private static boolean sdkInited = false;

    public static void initSdk(final Context context,
                               final String appId,
                               final boolean isMultiProcess) {

        // The library check comes before the init flag and the timer, so a rejected library
        // returns without any init report.
        if (!UnionAdSdk.checkLibrary("com.qq.e.comm.managers.GDTADManager")) {
            return;
        }

        // Once one init has succeeded, repeat calls return here and send no further init reports.
        // Calls that failed earlier leave the flag false, so init can be retried.
        if (sdkInited) {
            return;
        }

        // The start time is taken so the finally block can report the elapsed time. For example, a
        // start at 1000 ms and an end at 1250 ms reports 250.
        long startTime = System.currentTimeMillis();

        // These defaults are what gets reported on failure: an empty version, result code 0 and
        // the error text set below.
        String gdtSdkVersion = "";
        int resultCode = 0;
        String error = "";

        try {
            if (!TextUtils.isEmpty(appId)) {
                // All three SDK calls sit before sdkInited is set. If any of them throws, the flag
                // stays false and resultCode stays 0.
                GDTADManager.getInstance().initWith(context, appId);

                MultiProcessFlag.setMultiProcess(isMultiProcess);

                gdtSdkVersion = SDKStatus.getIntegrationSDKVersion();

                sdkInited = true;

                resultCode = 1;

            } else {
                // A null or empty appId throws nothing here. It only leaves resultCode at 0 with
                // this error text for the report.
                error = "appId = null";
            }

        } catch (Exception e) {
            // Exception messages may be null, and the report and log receive an empty string
            // instead.
            error = (null == e.getMessage()) ? "" : e.getMessage();
            Log.e("UAD_LOG", "gdt sdk init failed " + error);

        } finally {
            // Runs on success, on an empty appId and on an exception alike, so each call past the
            // two early returns sends exactly one init report.
            AdEventReporter.reportSdkInit("gdt", gdtSdkVersion, resultCode, System.currentTimeMillis() - startTime, error);
        }
    }

    /**
     * 当前广告信息
     */
    private static AdInfo currentAd;

    /**
     * 缓存广告
     */
    private static WeakHashMap<String, AdInfo> adCache;

    /**
     * 保存开屏广告
     */
    private static SplashAD splashAd;

    /**
     * 保存banner广告
     */
    private static UnifiedBannerView bannerView;

    /**
     * 当前banner广告信息
     */
    private static AdInfo bannerAdInfo;

    /**
     * 保存信息流广告
     */
    private static NativeExpressAD nativeFeedAd;

    /**
     * 保存插屏广告
     */
    private static ExpressInterstitialAD interstitialAd;

    /**
     * 保存激励视频广告
     */
    private static ExpressRewardVideoAD rewardVideoAd;

    /**
     * 激励视频展示时间
     */
    private static long rewardShowTime;

    /**
     * 请求gdt开屏广告
     */
    public static void loadSplash(final Activity activity,
                                  final UnionAdSlot slot,
                                  final UnionSplashAd.UnionSplashAdListener listener,
                                  final long timeout) {

        // Splash loading takes no fallback callback, so an uninitialized SDK or a null slot always
        // goes to listener.onError with code 70001. This path only logs; it does not call
        // reportError.
        if (null == slot || !sdkInited) {
            String error = "请求GDT开屏广告失败: sdk未初始化";
            if (null != listener) {
                listener.onError(70001, error);
            }
            Log.e("UAD_LOG", error);
            return;
        }

        // The slot values are copied into finals so the anonymous SDK listener can use them when
        // onADLoaded fires later.
        final String slotId = slot.getSlotId();
        final String unitId = slot.getUnitId();
        final String uuid = slot.getUuid();

        // The request is reported before the SDK object exists, so it is counted even when the SDK
        // later reports no ad.
        AdEventReporter.reportRequest(slot, "gdt");

        // The wrapper is created now and only handed to listener.onLoad after the SDK reports a
        // load. Callers set its interaction listener, which receives the show, click and skip
        // events below.
        final UnionSplashAd splashAdWrapper = new SplashAdWrapper(currentAd, "gdt");

        // A new SplashAD replaces any previous one in the static field, which showSplash later
        // reads. The timeout is narrowed to the int the constructor accepts.
        splashAd = new SplashAD(activity, unitId, new SplashADListener() {

            // This flag belongs to this listener instance. As a result, the cached-click report
            // and the cacheAd call happen at most once per loaded splash, while reportClick runs
            // on every click.
            private boolean isClicked;

            @Override
            public void onADClicked() {
                if (null != splashAdWrapper.getInteractionListener()) {
                    // The splash click is forwarded with a null view argument.
                    splashAdWrapper.getInteractionListener().onAdClick(null);
                }

                AdEventReporter.reportClick(currentAd);

                // Caching depends on the cacheOnClick flag of currentAd. The ad is stored under
                // its cacheKey so removeCachedAd can find it later.
                if (currentAd.cacheOnClick && !isClicked) {
                    AdEventReporter.reportCachedClick(currentAd);
                    GdtAdAdapter.cacheAd(currentAd.cacheKey, currentAd);
                    isClicked = true;
                }
            }

            @Override
            public void onADDismissed() {
                // The SDK's dismissal is reported and forwarded as a skip. The splash path has no
                // separate close event.
                AdEventReporter.reportSkip(currentAd);
                if (null != splashAdWrapper.getInteractionListener()) {
                    splashAdWrapper.getInteractionListener().onAdSkip();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // The SDK's own code and message are kept in the text. The union error code is
                // always 70007 for an SDK-side failure.
                String error = "请求GDT开屏广告失败 " + adError.getErrorCode() + " : " + adError.getErrorMsg();

                if (null != listener) {
                    listener.onError(70007, error);
                }

                AdEventReporter.reportError(slot, "gdt"
                        , 70007
                        , error);

                Log.e("UAD_LOG", error);
            }

            @Override
            public void onADPresent() {
                if (null != splashAdWrapper.getInteractionListener()) {
                    splashAdWrapper.getInteractionListener().onAdShow(null);
                }
                AdEventReporter.reportShow(currentAd);
            }

            // Countdown ticks are ignored.
            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADExposure() {
                // Exposure is reported as a duration event with 0 ms. The splash path records no
                // real display time.
                AdEventReporter.reportDuration(currentAd, 0L);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {

                // currentAd is built only when the SDK confirms a load. It replaces whatever ad of
                // any format was current, so click and show reports after this point refer to the
                // splash.
                currentAd = AdInfo.create(slotId, unitId, uuid, splashAd);
                currentAd.appInfo = slot.getAppInfo();

                AdEventReporter.reportLoad(currentAd);

                if (null != listener) {
                    listener.onLoad(splashAdWrapper);
                }
            }

        }, (int) timeout);

        // This only fetches the ad and does not display it. Callers wait for onLoad and then call
        // showSplash with a container.
        splashAd.fetchAdOnly();
    }

    /**
     * 展示开屏广告
     *
     * @param container
     */
    public static void showSplash(final ViewGroup container) {
        // Does nothing if no splash was ever created; otherwise it shows the SplashAD from the
        // most recent loadSplash.
        if (null != splashAd) {
            splashAd.showAd(container);
        }
    }

    /**
     * 请求gdt 插屏广告
     */
    public static void loadInterstitial(final Activity activity,
                                        final UnionAdSlot slot,
                                        final UnionInterstitialAd.UnionInterstitialAdListener listener,
                                        final AdFallbackCallback callback,
                                        final String source) {

        // A supplied fallback callback replaces the listener error, so exactly one of them is
        // notified. This uninitialized path is logged but not passed to reportError.
        if (null == slot || !sdkInited) {
            String error = "请求GDT插屏广告失败: sdk未初始化";

            if (null != callback) {
                callback.onFallback("gdt");

            } else {
                if (null != listener) {
                    listener.onError(70001, error);
                }
            }
            Log.e("UAD_LOG", error);
            return;
        }

        final String slotId = slot.getSlotId();
        final String unitId = slot.getUnitId();
        final String uuid = slot.getUuid();

        // An empty unit id fails before any request is reported. Unlike the uninitialized case, it
        // is also sent to reportError with 70007.
        if (TextUtils.isEmpty(unitId)) {
            String error = "请求GDT插屏广告失败: unidId = null";

            if (null != callback) {
                callback.onFallback("gdt");

            } else {
                if (null != listener) {
                    listener.onError(70007, error);
                }
            }

            AdEventReporter.reportError(slot, "gdt"
                    , 70007
                    , error);

            Log.e("UAD_LOG", error);
            return;
        }

        AdEventReporter.reportRequest(slot, "gdt");

        final UnionInterstitialAd interstitialAdWrapper = new InterstitialAdWrapper("gdt");

        // The previous interstitial is destroyed before the new one is created, so at most one is
        // held and showInterstitial always acts on the newest.
        destroyInterstitial();
        interstitialAd = new ExpressInterstitialAD(activity, unitId, new ExpressInterstitialAdListener() {

            // Limits the cached-click report and cacheAd to the first click on this loaded
            // interstitial.
            private boolean isClicked;

            @Override
            public void onError(AdError adError) {
                String error = "请求GDT插屏广告失败 " + adError.getErrorCode() + " : " + adError.getErrorMsg();

                if (null != callback) {
                    callback.onFallback("gdt");

                } else {
                    if (null != listener) {
                        listener.onError(70007, error);
                    }
                }

                AdEventReporter.reportError(slot, "gdt"
                        , 70007
                        , error);

                Log.e("UAD_LOG", error);
            }

            @Override
            public void onAdLoaded() {
                // AdInfo is built from the interstitialAd field as it stands when the load
                // callback fires, along with the slot's size and source values.
                currentAd = AdInfo.create(slotId, unitId, uuid, interstitialAd);

                currentAd.source = source;

                currentAd.appInfo = slot.getAppInfo();

                currentAd.expressViewWidth = slot.getExpressViewWidth();

                currentAd.expressViewHeight = slot.getExpressViewHeight();

                AdEventReporter.reportLoad(currentAd);

                if (listener != null) {
                    listener.onLoad(interstitialAdWrapper);
                }
            }

            // Video caching needs no action here. The ad is treated as ready from onAdLoaded
            // onward.
            @Override
            public void onVideoCached() {

            }

            // For interstitials the show event comes from onShow; onExpose below is ignored.
            @Override
            public void onShow() {
                AdEventReporter.reportShow(currentAd);
                if (interstitialAdWrapper.getInteractionListener() != null) {
                    interstitialAdWrapper.getInteractionListener().onAdShow();
                }
            }

            @Override
            public void onExpose() {

            }

            @Override
            public void onClick() {
                AdEventReporter.reportClick(currentAd);
                if (interstitialAdWrapper.getInteractionListener() != null) {
                    interstitialAdWrapper.getInteractionListener().onAdClick();
                }

                // The ad is cached under currentAd.cacheKey only when currentAd.cacheOnClick is
                // set.
                if (currentAd.cacheOnClick && !isClicked) {
                    AdEventReporter.reportCachedClick(currentAd);
                    GdtAdAdapter.cacheAd(currentAd.cacheKey, currentAd);
                    isClicked = true;
                }
            }

            @Override
            public void onClose() {
                // Closing is reported as a close and forwarded to the wrapper as onAdDismiss.
                AdEventReporter.reportClose(currentAd);
                if (interstitialAdWrapper.getInteractionListener() != null) {
                    interstitialAdWrapper.getInteractionListener().onAdDismiss();
                }
            }

            @Override
            public void onVideoComplete() {

            }

        });

        // Video plays with sound both in autoplay and on the detail page, and autoplay is always
        // on. The option is applied before loading so it covers this request.
        VideoOption2 option = new VideoOption2.Builder()
                .setAutoPlayMuted(false)
                .setDetailPageMuted(false)
                .setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.ALWAYS)
                .build();

        interstitialAd.setVideoOption(option);

        if (interstitialAd != null) {
            // The half-screen variant is loaded, and showInterstitial uses the matching
            // showHalfScreenAD.
            interstitialAd.loadHalfScreenAD();
        }
    }


    /**
     * 显示插屏广告
     *
     * @param activity
     */
    public static void showInterstitial(final Activity activity) {
        // Does nothing until a loadInterstitial has created an ad or after destroyInterstitial has
        // cleared it.
        if (interstitialAd != null) {
            interstitialAd.showHalfScreenAD(activity);
        }
    }

    /**
     * 销毁插屏广告
     */
    public static void destroyInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Clearing the field makes a second destroy a no-op and makes showInterstitial do
            // nothing until the next load.
            interstitialAd = null;
        }
    }

    /**
     * 请求gdt banner广告
     */
    public static void loadBanner(final Activity activity,
                                  final UnionAdSlot slot,
                                  final UnionBannerAd.UnionBannerAdListener listener,
                                  final AdFallbackCallback callback,
                                  final String source) {

        // This early return happens before destroyBanner, so a failed request leaves any
        // previously loaded banner in place.
        if (null == slot || !sdkInited) {
            String error = "请求GDTBanner广告失败: sdk未初始化";

            if (null != callback) {
                callback.onFallback("gdt");

            } else {
                if (null != listener) {
                    listener.onError(70001, error);
                }
            }

            Log.e("UAD_LOG", error);
            return;
        }

        // The old banner is destroyed before the new view is created, which also clears
        // bannerAdInfo until the new banner reports onADReceive.
        destroyBanner();

        final String slotId = slot.getSlotId();
        final String unitId = slot.getUnitId();
        final String uuid = slot.getUuid();

        AdEventReporter.reportRequest(slot, "gdt");

        final UnionBannerAd bannerAdWrapper = new BannerAdWrapper("gdt");

        bannerView = new UnifiedBannerView(activity, unitId, new UnifiedBannerADListener() {

            // Limits the cached-click report and cacheAd to the first click on this banner view.
            private boolean isClicked;

            @Override
            public void onNoAD(AdError adError) {
                String error = "请求GDTBanner广告失败 " + adError.getErrorCode() + " : " + adError.getErrorMsg();

                if (null != callback) {
                    callback.onFallback("gdt");

                } else {
                    if (null != listener) {
                        listener.onError(70007, error);
                    }
                }

                AdEventReporter.reportError(slot, "gdt"
                        , 70007
                        , error);
                Log.e("UAD_LOG", error);
            }

            @Override
            public void onADReceive() {
                // The AdInfo wraps the bannerView field read at callback time and copies the
                // slot's express size, which attachBanner later uses for width.
                currentAd = AdInfo.create(slotId, unitId, uuid, bannerView);

                currentAd.source = source;

                currentAd.appInfo = slot.getAppInfo();

                currentAd.expressViewWidth = slot.getExpressViewWidth();

                currentAd.expressViewHeight = slot.getExpressViewHeight();

                // A separate copy is kept so that attachBanner still sees the banner's size after
                // another format overwrites currentAd.
                bannerAdInfo = currentAd;

                AdEventReporter.reportLoad(currentAd);

                if (null != listener) {
                    listener.onLoad(bannerAdWrapper);
                }
            }

            @Override
            public void onADExposure() {
                // For banners, SDK exposure is what counts as a show.
                AdEventReporter.reportShow(currentAd);
                if (null != bannerAdWrapper.getInteractionListener()) {
                    bannerAdWrapper.getInteractionListener().onAdShow();
                }
            }

            @Override
            public void onADClosed() {
                AdEventReporter.reportClose(currentAd);
                if (null != bannerAdWrapper.getInteractionListener()) {
                    bannerAdWrapper.getInteractionListener().onAdDismiss();
                }
            }

            @Override
            public void onADClicked() {
                AdEventReporter.reportClick(currentAd);
                if (null != bannerAdWrapper.getInteractionListener()) {
                    bannerAdWrapper.getInteractionListener().onAdClick();
                }

                if (currentAd.cacheOnClick && !isClicked) {
                    AdEventReporter.reportCachedClick(currentAd);
                    GdtAdAdapter.cacheAd(currentAd.cacheKey, currentAd);
                    isClicked = true;
                }
            }

            // Leaving the app and overlay open or close events are not reported.
            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }

        });

        // The slot's refresh interval is given to the view before loadAD so it applies to this
        // banner.
        bannerView.setRefresh(slot.getRefreshInterval());
        bannerView.loadAD();
    }

    /**
     * 显示banner广告
     *
     * @param container
     */
    public static void attachBanner(final ViewGroup container) {

        // Android does not allow adding a view that already has a parent, so a banner that is
        // already attached is left where it is. A missing or not yet loaded banner or a missing
        // container also does nothing.
        if (null == bannerView || null == bannerAdInfo || (null != bannerView.getParent()) || null == container) {
            return;
        }

        // The slot width is treated as dp and converted to pixels. For example, width 360 at
        // density 3 gives 1080 px.
        float density = container.getContext().getResources().getDisplayMetrics().density;
        int expectedWidth = (int) (bannerAdInfo.expressViewWidth * density);

        int screenWidth = container.getContext().getResources().getDisplayMetrics().widthPixels;

        // A zero width, or one wider than the screen, falls back to the screen width. For example,
        // 1200 px on a 1080 px screen becomes 1080.
        expectedWidth = (expectedWidth == 0 || expectedWidth > screenWidth) ? screenWidth : expectedWidth;

        // Clearing the container leaves the banner as its only child.
        container.removeAllViews();
        // Height follows a fixed 6.4 to 1 ratio. For example, 1080 px wide gives
        // Math.round(168.75) = 169 px high.
        container.addView(bannerView, new FrameLayout.LayoutParams(expectedWidth, Math.round(expectedWidth / 6.4f)));
    }

    /**
     * 销毁banner广告
     */
    public static void destroyBanner() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
            // bannerAdInfo is cleared with the view, so attachBanner refuses to attach anything
            // until a new banner loads.
            bannerAdInfo = null;
        }
    }

    /**
     * 请求gdt信息流广告
     */
    public static void loadFeed(final UnionAdSlot slot,
                                final UnionFeedAd.UnionFeedAdListener listener,
                                final AdFallbackCallback callback,
                                final String source) {

        // Feed loading has the same fallback-or-error rule as the other formats, and this path is
        // only logged.
        if (null == slot || !sdkInited) {
            String error = "请求GDT信息流广告失败: sdk未初始化";

            if (null != callback) {
                callback.onFallback("gdt");

            } else {
                if (null != listener) {
                    listener.onError(70001, error);
                }
            }

            Log.e("UAD_LOG", error);
            return;
        }

        // 未设置宽度时使用默认宽度，高度自适应
        int adWidth = slot.getExpressViewWidth() == 0.0F ? 300 : (int) slot.getExpressViewWidth();
        // Set sizes are truncated toward zero. For example, 350.7 becomes 350.
        int adHeight = slot.getExpressViewHeight() == 0.0F ? -2 : (int) slot.getExpressViewHeight();

        final String slotId = slot.getSlotId();
        final String unitId = slot.getUnitId();
        final String uuid = slot.getUuid();

        AdEventReporter.reportRequest(slot, "gdt");

        // The feed request uses the SDK context from UnionAdSdk rather than an activity. The
        // listener's view-level callbacks below are all empty, so this adapter reports no click,
        // exposure or close for feed ads.
        nativeFeedAd = new NativeExpressAD(UnionAdSdk.getContext(), new ADSize(adWidth, adHeight), unitId
                , new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADClicked(NativeExpressADView view) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView view) {

            }

            @Override
            public void onADClosed(NativeExpressADView view) {

            }

            @Override
            public void onADExposure(NativeExpressADView view) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView view) {

            }

            @Override
            public void onNoAD(AdError adError) {
                String error = "请求GDT信息流广告失败 " + adError.getErrorCode() + " : " + adError.getErrorMsg();

                if (null != callback) {
                    callback.onFallback("gdt");

                } else {
                    if (null != listener) {
                        listener.onError(70007, error);
                    }
                }

                AdEventReporter.reportError(slot, "gdt"
                        , 70007
                        , error);
                Log.e("UAD_LOG", error);
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // A load with a null or empty list counts as a failure with its own code, 70008,
                // instead of 70007.
                if (null == list || list.size() == 0) {
                    String error = "请求GDT信息流广告无返回数据";

                    if (null != callback) {
                        callback.onFallback("gdt");

                    } else {
                        if (null != listener) {
                            listener.onError(70008, error);
                        }
                    }

                    AdEventReporter.reportError(slot, "gdt"
                            , 70008
                            , error);
                    Log.e("UAD_LOG", error);
                    return;
                }

                List<UnionFeedAd> feedAds = new ArrayList<>();

                for (int index = 0; index < list.size(); index++) {
                    // Each returned view gets its own AdInfo. currentAd is not touched, so feed
                    // ads do not disturb the other formats' reports.
                    AdInfo adInfo = AdInfo.create(slotId, unitId, uuid, 0, list.get(index));

                    adInfo.source = source;

                    adInfo.appInfo = slot.getAppInfo();

                    adInfo.expressViewWidth = slot.getExpressViewWidth();

                    adInfo.expressViewHeight = slot.getExpressViewHeight();

                    FeedAdWrapper feedAdWrapper = new FeedAdWrapper(list.get(index), adInfo);

                    // Wrappers are collected only when there is a listener to receive them,
                    // although load reports and render calls happen for every view either way.
                    if (null != listener) {
                        feedAds.add(feedAdWrapper);
                    }

                    AdEventReporter.reportLoad(adInfo);

                    // Each view is rendered after it is wrapped and reported. The render callbacks
                    // below are empty, so the result is not checked here.
                    list.get(index).render();
                }

                if (null != listener) {
                    listener.onLoad(feedAds);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {

            }

        });

        nativeFeedAd.setVideoPlayPolicy(1);
        // The number of ads requested comes from the slot.
        nativeFeedAd.loadAD(slot.getAdCount());
    }

    /**
     * 激励视频
     */
    public static void loadRewardVideo(final UnionAdSlot slot,
                                       final UnionRewardVideoAd.UnionRewardAdListener listener,
                                       final AdFallbackCallback callback,
                                       final String source) {

        // Reward video loading has the same fallback-or-error rule as the other formats, and this
        // path is only logged.
        if (null == slot || !sdkInited) {
            String error = "请求GDT激励视频广告失败: sdk未初始化";

            if (null != callback) {
                callback.onFallback("gdt");

            } else {
                if (null != listener) {
                    listener.onError(70001, error);
                }
            }

            Log.e("UAD_LOG", error);
            return;
        }

        final String slotId = slot.getSlotId();
        final String unitId = slot.getUnitId();
        final String uuid = slot.getUuid();

        // An empty unit id fails before the request is reported and is sent to reportError with
        // 70007.
        if (TextUtils.isEmpty(unitId)) {
            String error = "请求GDT激励视频广告失败: unidId = null";

            if (null != callback) {
                callback.onFallback("gdt");

            } else {
                if (null != listener) {
                    listener.onError(70007, error);
                }
            }

            AdEventReporter.reportError(slot, "gdt"
                    , 70007
                    , error);

            Log.e("UAD_LOG", error);
            return;
        }

        AdEventReporter.reportRequest(slot, "gdt");

        final UnionRewardVideoAd rewardVideoAdWrapper = new RewardVideoAdWrapper("gdt");

        // The new ad replaces the static field without destroying the previous one.
        // showRewardVideo always shows the one from the most recent call.
        rewardVideoAd = new ExpressRewardVideoAD(UnionAdSdk.getContext()
                , unitId
                , new ExpressRewardVideoAdListener() {

            // Limits the cached-click report and cacheAd to the first click on this reward ad.
            private boolean isClicked;

            @Override
            public void onError(AdError error) {
                String err = "请求GDT激励视频广告失败 " + error.getErrorCode() + " : " + error.getErrorMsg();

                if (null != callback) {
                    callback.onFallback("gdt");

                } else {
                    if (null != listener) {
                        listener.onError(70007, err);
                    }
                }

                AdEventReporter.reportError(slot, "gdt"
                        , 70007
                        , err);
                Log.e("UAD_LOG", err);
            }

            @Override
            public void onAdLoaded() {
                // currentAd now points at this reward ad, which every later callback below reports
                // against.
                currentAd = AdInfo.create(slotId, unitId, uuid, rewardVideoAd);

                currentAd.source = source;

                currentAd.appInfo = slot.getAppInfo();

                AdEventReporter.reportLoad(currentAd);

                if (null != listener) {
                    listener.onLoad(rewardVideoAdWrapper);
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onShow() {
                // The show time is kept in a static field for onClose. Because it is shared, a
                // later reward ad's show overwrites it.
                rewardShowTime = System.currentTimeMillis();

                AdEventReporter.reportShow(currentAd);

                if (null != rewardVideoAdWrapper.getInteractionListener()) {
                    rewardVideoAdWrapper.getInteractionListener().onAdShow();
                }
            }

            @Override
            public void onExpose() {
                // Exposure reports a 0 ms duration. The real viewing time is reported on close.
                AdEventReporter.reportDuration(currentAd, 0L);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (null != rewardVideoAdWrapper.getInteractionListener()) {
                    // Every reward callback is forwarded as verified, with amount 0 and an empty
                    // name. The map's contents are not read.
                    rewardVideoAdWrapper.getInteractionListener().onRewardVerify(true, 0, "");
                }
                AdEventReporter.reportReward(currentAd);
            }

            @Override
            public void onClick() {
                if (null != rewardVideoAdWrapper.getInteractionListener()) {
                    rewardVideoAdWrapper.getInteractionListener().onAdClick();
                }

                AdEventReporter.reportClick(currentAd);

                // The ad is cached under currentAd.cacheKey only when currentAd.cacheOnClick is
                // set.
                if (currentAd.cacheOnClick && !isClicked) {
                    AdEventReporter.reportCachedClick(currentAd);
                    GdtAdAdapter.cacheAd(currentAd.cacheKey, currentAd);
                    isClicked = true;
                }
            }

            @Override
            public void onVideoComplete() {
                if (null != rewardVideoAdWrapper.getInteractionListener()) {
                    rewardVideoAdWrapper.getInteractionListener().onVideoComplete();
                }

                AdEventReporter.reportVideoComplete(currentAd);
            }

            @Override
            public void onClose() {
                if (null != rewardVideoAdWrapper.getInteractionListener()) {
                    rewardVideoAdWrapper.getInteractionListener().onAdClose();
                }

                AdEventReporter.reportClose(currentAd);
                // The duration runs from onShow to close. For example, a show at 10000 ms and a
                // close at 40000 ms reports 30000 ms.
                AdEventReporter.reportDuration(currentAd, System.currentTimeMillis() - rewardShowTime);
            }

        }

        );

        rewardVideoAd.loadAD();
    }

    /**
     * 显示激励视频
     */
    public static void showRewardVideo() {
        if (rewardVideoAd != null) {
            // Does nothing until a reward ad has been created, and passes no activity to the SDK's
            // show call.
            rewardVideoAd.showAD(null);
        }
    }

    /**
     * 缓存点击过的第三方广告
     *
     * @param cacheKey
     * @param adInfo
     */
    public static void cacheAd(String cacheKey, AdInfo adInfo) {

        // Empty keys and null ads are ignored, so nothing is stored without a lookup key.
        if (TextUtils.isEmpty(cacheKey) || null == adInfo) {
            return;
        }

        if (null == adCache) {
            // The map is created lazily on the first valid cacheAd call.
            adCache = new WeakHashMap<>();
        }

        // A second ad under the same key replaces the first. Because the map is a WeakHashMap, an
        // entry can disappear once its key string is no longer strongly referenced elsewhere.
        adCache.put(cacheKey, adInfo);
    }

    /**
     * 清除缓存的第三方点击过的广告
     *
     * @param packageName
     */
    public static void removeCachedAd(String packageName) {

        // Returns early when nothing has been cached yet, so no removal report is sent.
        if (null == adCache || adCache.size() == 0) {
            return;
        }

        // The argument is used as the cache key, so it has to equal the cacheKey the ad was stored
        // under.
        AdInfo adInfo = adCache.remove(packageName);

        if (null == adInfo) {
            return;
        }

        // The removal is reported only when an entry was actually present and removed.
        AdEventReporter.reportCacheRemoved(adInfo);
    }

}
