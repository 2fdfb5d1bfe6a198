/*
 * Connects the union ad layer to the TT ad SDK: initSdk sets the SDK up once and reports the
 * outcome, and each load method turns a UnionAdSlot into a TT AdSlot and requests one ad type
 * asynchronously. The load methods all follow the same path: they stop early if the slot is null
 * or sdkInitialized is false, report the request, then wait for TT's callback. On an error or an
 * empty result they call the fallback callback with "tt" if one was given, and otherwise the
 * listener. On success they build an AdInfo and a type-specific wrapper, report the load, and hand
 * the wrapper to the listener. Because sdkInitialized gates every load, initSdk must have
 * succeeded before any load can reach TT.
 */
package com.pelridex.union.sdk.adloader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.pelridex.sdk.WNAdSdk;
import com.pelridex.union.sdk.UnionAdSdk;
import com.pelridex.union.sdk.UnionAdSlot;
import com.pelridex.union.sdk.UnionBannerAd;
import com.pelridex.union.sdk.UnionFeedAd;
import com.pelridex.union.sdk.UnionInterstitialAd;
import com.pelridex.union.sdk.UnionRewardVideoAd;
import com.pelridex.union.sdk.callback.AdFallbackCallback;
import com.pelridex.union.sdk.impl.AdInfo;
import com.pelridex.union.sdk.impl.BannerAdWrapper;
import com.pelridex.union.sdk.impl.FeedAdWrapper;
import com.pelridex.union.sdk.impl.InterstitialAdWrapper;
import com.pelridex.union.sdk.impl.RewardVideoAdWrapper;
import com.pelridex.union.sdk.report.AdEventReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class TtAdLoader {
    /**
     * Set to true only after TTAdSdk.init returns without throwing, and never reset in this class;
     * every load method refuses to request while it is false.
     */
    public static boolean sdkInitialized;
    /**
     * Maps a promoted app's package name to its latest AdInfo. Because it is a WeakHashMap, an
     * entry can vanish once its key string has no other strong reference. Created on first use by
     * cacheAdRecord.
     */
    public static WeakHashMap<String, AdInfo> adRecordCache;

    /**
     * Does nothing, and reports nothing, when the TT SDK class is absent or the SDK is already
     * initialized. Otherwise every path ends in exactly one reportSdkInit call from the finally
     * block.
     */
    public static void initSdk(final Context context, final String appId,
                               final boolean showLog, final boolean supportMultiProcess) {
        if (!UnionAdSdk.checkLibrary("com.bytedance.sdk.openadsdk.TTAdSdk")) {
            return;
        }
        if (sdkInitialized) {
            return;
        }
        // Start time for the duration sent in the init report.
        long start = System.currentTimeMillis();
        boolean success = false;
        String version = "";
        String msg = "";
        try {
            // An empty or null appId skips init entirely, so the report carries success 0 and the
            // msg "appId = null".
            if (TextUtils.isEmpty(appId)) {
                msg = "appId = null";
            } else {
                TTAdConfig config = new TTAdConfig.Builder()
                        .appId(appId)
                        .appName(getAppName(context))
                        .useTextureView(true) //使用TextureView控件播放视频
                        .titleBarTheme(1)//落地页主题
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                        .debug(showLog) //是否输出调试日志
                        .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                        .supportMultiProcess(supportMultiProcess)
                        .build();
                TTAdSdk.init(context, config);
                sdkInitialized = true;
                // 初始化完成即算成功，获取版本号失败不影响结果
                success = true;
                // Runs after sdkInitialized and success are set. If getSDKVersion throws, the
                // catch still ends in a report with success 1, version "" and msg set to the
                // exception message, and loads stay enabled.
                version = TTAdSdk.getAdManager().getSDKVersion();
            }
        } catch (Exception e) {
            // A null exception message becomes "", so the report and log never receive null.
            msg = e.getMessage() == null ? "" : e.getMessage();
            Log.e("UAD_LOG", "tt sdk init failed: " + msg);
        } finally {
            AdEventReporter.reportSdkInit("tt", version, success ? 1 : 0, System.currentTimeMillis() - start, msg);
        }
    }

    /**
     * getApplicationLabel returns a CharSequence, so a label that is not a String makes the cast
     * throw. That exception, like any lookup failure, is swallowed and the name stays "".
     */
    private static String getAppName(final Context context) {
        String appName = "";
        try {
            appName = (String) context.getPackageManager()
                    .getApplicationLabel(context.getApplicationInfo());
        } catch (Exception e) {
        }
        return appName;
    }


    /**
     * Failures go either to callback, if it is non-null, or to listener, never to both. A
     * successful load reaches only the listener, so a caller that passes just a callback never
     * sees the ad.
     */
    public static void loadRewardVideoAd(final UnionAdSlot adSlot,
                                         final UnionRewardVideoAd.UnionRewardAdListener listener,
                                         final AdFallbackCallback callback,
                                         final String source) {
        // This early exit sends no request or error report, only the fallback or listener notice
        // and a log line.
        if (adSlot == null || !sdkInitialized) {
            if (callback != null) {
                callback.onFallback("tt");
            } else if (listener != null) {
                listener.onError(70001, "请求TT激励视频广告失败: sdk未初始化");
            }
            Log.e("UAD_LOG", "请求TT激励视频广告失败: sdk未初始化");
            return;
        }
        String slotId = adSlot.getSlotId();
        final String unitId = adSlot.getUnitId();
        final String uuid = adSlot.getUuid();
        // A fresh TTAdNative is created on each request from UnionAdSdk's context.
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(UnionAdSdk.getContext());
        final AdSlot ttAdSlot = new AdSlot.Builder()
                .setCodeId(unitId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("") //奖励名称
                .setRewardAmount(0)  //奖励数量
                .setUserID("")//用户id
                .setOrientation(adSlot.getOrientation() == 1 ? 1 : 2) //设置横竖屏
                .build();
        // Reported before the asynchronous load starts, so each request that passes the guard has
        // one request report, later followed by either an error or a load report.
        AdEventReporter.reportRequest(adSlot, "tt");
        adNativeLoader.loadRewardVideoAd(ttAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String errorMsg = "请求TT激励视频广告失败 " + code + " : " + message;
                if (callback != null) {
                    callback.onFallback("tt");
                } else if (listener != null) {
                    listener.onError(70007, errorMsg);
                }
                AdEventReporter.reportError(adSlot, "tt", 70007, errorMsg);
                Log.e("UAD_LOG", errorMsg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                if (ttRewardVideoAd == null) {
                    if (callback != null) {
                        callback.onFallback("tt");
                    } else if (listener != null) {
                        listener.onError(70008, "请求TT激励视频广告无返回数据");
                    }
                    AdEventReporter.reportError(adSlot, "tt", 70008, "请求TT激励视频广告无返回数据");
                    Log.e("UAD_LOG", "请求TT激励视频广告无返回数据");
                    return;
                }
                // The AdInfo also carries the caller-supplied source and the slot's app info, for
                // use by the wrapper and reporting.
                AdInfo adInfo = AdInfo.create(slotId, unitId, uuid, ttRewardVideoAd);
                adInfo.source = source;
                adInfo.appInfo = adSlot.getAppInfo();
                RewardVideoAdWrapper adWrapper = new RewardVideoAdWrapper(ttRewardVideoAd, adInfo);
                AdEventReporter.reportLoad(adInfo);
                if (listener != null) {
                    listener.onLoad(adWrapper);
                }
            }

            // Left empty: the ad is already handed to the listener in onRewardVideoAdLoad, before
            // TT signals that the video is cached.
            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    public static void loadFeedAd(final UnionAdSlot adSlot,
                                  final UnionFeedAd.UnionFeedAdListener listener,
                                  final AdFallbackCallback callback,
                                  final String source) {
        if (adSlot == null || !sdkInitialized) {
            if (callback != null) {
                callback.onFallback("tt");
            } else if (listener != null) {
                listener.onError(70006, "请求TT信息流广告失败: sdk未初始化");
            }
            Log.e("UAD_LOG", "请求TT信息流广告失败: sdk未初始化");
            return;
        }
        // A width of 0 falls back to 300. The height is passed through unchanged, so a slot with
        // width 0 and height 0 requests 300 by 0.
        float expressViewW = adSlot.getExpressViewWidth() == 0 ? 300 : adSlot.getExpressViewWidth();
        float expressViewH = adSlot.getExpressViewHeight();
        String slotId = adSlot.getSlotId();
        final String unitId = adSlot.getUnitId();
        final String uuid = adSlot.getUuid();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(UnionAdSdk.getContext());
        final AdSlot ttAdSlot = new AdSlot.Builder()
                .setCodeId(unitId)
                .setSupportDeepLink(true)
                .setAdCount(adSlot.getAdCount())
                .setExpressViewAcceptedSize(expressViewW, expressViewH)
                .setImageAcceptedSize(640, 320)
                .build();
        AdEventReporter.reportRequest(adSlot, "tt");
        adNativeLoader.loadNativeExpressAd(ttAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                String errorMsg = "请求TT信息流模版广告失败 " + code + " : " + message;
                if (callback != null) {
                    callback.onFallback("tt");
                } else if (listener != null) {
                    listener.onError(70007, errorMsg);
                }
                AdEventReporter.reportError(adSlot, "tt", 70007, errorMsg);
                Log.e("UAD_LOG", errorMsg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAdList) {
                if (ttNativeExpressAdList == null || ttNativeExpressAdList.size() == 0) {
                    if (callback != null) {
                        callback.onFallback("tt");
                    } else if (listener != null) {
                        listener.onError(70008, "请求TT信息流模版广告无返回数据");
                    }
                    // Unlike the reward loader, the empty-result report here carries an empty
                    // message.
                    AdEventReporter.reportError(adSlot, "tt", 70008, "");
                    Log.e("UAD_LOG", "请求TT信息流模版广告无返回数据");
                    return;
                }
                // Each returned ad gets its own AdInfo, wrapper and load report, and the listener
                // then receives them all in one onLoad call. Wrappers are only collected when a
                // listener exists, but the load reports are sent either way.
                List<UnionFeedAd> ads = new ArrayList<>();
                for (int i = 0;i < ttNativeExpressAdList.size();i++) {
                    AdInfo adInfo = AdInfo.create(slotId, unitId, uuid, 0, ttNativeExpressAdList.get(i));
                    adInfo.source = source;
                    adInfo.appInfo = adSlot.getAppInfo();
                    // Records the slot's original size, not the 300 default used in the request: a
                    // slot with width 0 yields a request width of 300 but an expressViewWidth of
                    // 0.
                    adInfo.expressViewWidth = adSlot.getExpressViewWidth();
                    adInfo.expressViewHeight = adSlot.getExpressViewHeight();
                    FeedAdWrapper adWrapper
                            = new FeedAdWrapper(ttNativeExpressAdList.get(i), adInfo);
                    if (listener != null) {
                        ads.add(adWrapper);
                    }
                    AdEventReporter.reportLoad(adInfo);
                }
                if (listener != null) {
                    listener.onLoad(ads);
                }

            }

        });
    }

    public static void loadBannerAd(final UnionAdSlot adSlot,
                                    final UnionBannerAd.UnionBannerAdListener listener,
                                    final AdFallbackCallback callback,
                                    final String source) {
        if (adSlot == null || !sdkInitialized) {
            if (callback != null) {
                callback.onFallback("tt");
            } else if (listener != null) {
                listener.onError(70001, "请求TTBanner广告失败: sdk未初始化");
            }
            Log.e("UAD_LOG", "请求TTBanner广告失败: sdk未初始化");
            return;
        }
        // Width in dp of the screen of WNAdSdk's context, used only when the slot gives no width.
        // For example, 1080 px at density 3 gives 360.5.
        float screenWidth = getScreenWidthDp(WNAdSdk.getContext());
        float expressViewW = adSlot.getExpressViewWidth() == 0 ?
                screenWidth : adSlot.getExpressViewWidth();
        final String slotId = adSlot.getSlotId();
        final String unitId = adSlot.getUnitId();
        final String uuid = adSlot.getUuid();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager()
                .createAdNative(UnionAdSdk.getContext());
        final AdSlot ttAdSlot = new AdSlot.Builder()
                .setCodeId(unitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewW,
                        adSlot.getExpressViewHeight())
                .build();
        AdEventReporter.reportRequest(adSlot, "tt");
        adNativeLoader.loadBannerExpressAd(ttAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                String errorMsg = "请求TTBanner广告失败 " + code + " : " + message;
                if (callback != null) {
                    callback.onFallback("tt");
                } else if (listener != null) {
                    listener.onError(70007, errorMsg);
                }
                AdEventReporter.reportError(adSlot, "tt", 70007, errorMsg);
                Log.e("UAD_LOG", errorMsg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    if (callback != null) {
                        callback.onFallback("tt");
                    } else if (listener != null) {
                        listener.onError(70008, "请求TTBanner广告无返回数据");
                    }
                    AdEventReporter.reportError(adSlot, "tt", 70008, "");
                    Log.e("UAD_LOG", "请求TTBanner广告无返回数据");
                    return;
                }
                // The slot's refresh interval is multiplied by 1000 before being passed on: for
                // example, 30 becomes 30000. Only the first returned ad is configured and used.
                ads.get(0).setSlideIntervalTime(adSlot.getRefreshInterval() * 1000);
                AdInfo adInfo = AdInfo.create(slotId, unitId, uuid, 4, ads.get(0));
                adInfo.source = source;
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.expressViewWidth = adSlot.getExpressViewWidth();
                adInfo.expressViewHeight = adSlot.getExpressViewHeight();
                // Any ads after the first are ignored. One is requested above.
                BannerAdWrapper adWrapper = new BannerAdWrapper(ads.get(0), adInfo);
                AdEventReporter.reportLoad(adInfo);
                if (listener != null) {
                    listener.onLoad(adWrapper);
                }
            }

        });
    }

    /**
     * Same flow as the banner loader, but width and height go to TT exactly as the slot gives
     * them, with no defaults for 0.
     */
    public static void loadInterstitialAd(final UnionAdSlot adSlot,
                                          final UnionInterstitialAd.UnionInterstitialAdListener listener,
                                          final AdFallbackCallback callback,
                                          final String source) {
        if (adSlot == null || !sdkInitialized) {
            if (callback != null) {
                callback.onFallback("tt");
            } else if (listener != null) {
                listener.onError(70001, "请求TT插屏广告失败: sdk未初始化");
            }
            Log.e("UAD_LOG", "请求TT插屏广告失败: sdk未初始化");
            return;
        }
        final String slotId = adSlot.getSlotId();
        final String unitId = adSlot.getUnitId();
        final String uuid = adSlot.getUuid();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(UnionAdSdk.getContext());
        final AdSlot ttAdSlot = new AdSlot.Builder()
                .setCodeId(unitId)
                .setSupportDeepLink(true)
                .setAdCount(1) //广告数量
                .setExpressViewAcceptedSize(adSlot.getExpressViewWidth(),
                        adSlot.getExpressViewHeight())
                .build();
        AdEventReporter.reportRequest(adSlot, "tt");
        adNativeLoader.loadInteractionExpressAd(ttAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                String errorMsg = "请求TT插屏广告失败 " + code + " : " + message;
                if (callback != null) {
                    callback.onFallback("tt");
                } else if (listener != null) {
                    listener.onError(70007, errorMsg);
                }
                AdEventReporter.reportError(adSlot, "tt", 70007, errorMsg);
                Log.e("UAD_LOG", errorMsg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    if (callback != null) {
                        callback.onFallback("tt");
                    } else if (listener != null) {
                        listener.onError(70008, "请求TT插屏广告无返回数据");
                    }
                    AdEventReporter.reportError(adSlot, "tt", 70008, "");
                    Log.e("UAD_LOG", "请求TT插屏广告无返回数据");
                    return;
                }
                AdInfo adInfo = AdInfo.create(slotId, unitId, uuid, 1, ads.get(0));
                adInfo.source = source;
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.expressViewWidth = adSlot.getExpressViewWidth();
                adInfo.expressViewHeight = adSlot.getExpressViewHeight();
                InterstitialAdWrapper adWrapper = new InterstitialAdWrapper(ads.get(0), adInfo);
                AdEventReporter.reportLoad(adInfo);
                if (listener != null) {
                    listener.onLoad(adWrapper);
                }
            }

        });
    }

    /**
     * Keeps only the latest record per package name, replacing any earlier one. Empty names and null
     * records are ignored.
     */
    public static void cacheAdRecord(final String packageName, final AdInfo record) {
        if (TextUtils.isEmpty(packageName) || record == null) {
            return;
        }
        // The map is created lazily, so adRecordCache stays null until the first valid record is
        // cached.
        if (adRecordCache == null) {
            adRecordCache = new WeakHashMap<>();
        }
        adRecordCache.put(packageName, record);
    }

    /**
     * Returns 0 for a null context, which leaves the banner request width at 0. Density values of
     * 0 or less are treated as 1, avoiding a division by zero. The added 0.5 is returned as is,
     * without rounding: 720 px at density 2 gives 360.5.
     */
    private static float getScreenWidthDp(Context context) {
        if (context == null) {
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1;
        }
        return context.getResources().getDisplayMetrics().widthPixels / scale + 0.5f;
    }

}
