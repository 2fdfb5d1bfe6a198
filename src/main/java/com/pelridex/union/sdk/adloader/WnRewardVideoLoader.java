/*
 * Loads a reward video ad through the WN SDK, using the same flow as the TT loaders. After a
 * guard, it builds a WNAdSlot from the union slot and loads asynchronously. Failures go to the
 * fallback callback with "wn" if one is given, and otherwise to the listener. A loaded ad is
 * wrapped with an AdInfo in a RewardVideoAdWrapper and given to the listener. No AdEventReporter
 * calls are made on any path.
 */
package com.pelridex.union.sdk.adloader;

import android.util.Log;

import com.pelridex.sdk.WNAdSdk;
import com.pelridex.sdk.WNAdSlot;
import com.pelridex.sdk.WNRewardVideoAd;
import com.pelridex.union.sdk.UnionAdSdk;
import com.pelridex.union.sdk.UnionAdSlot;
import com.pelridex.union.sdk.UnionRewardVideoAd;
import com.pelridex.union.sdk.callback.AdFallbackCallback;
import com.pelridex.union.sdk.impl.AdInfo;
import com.pelridex.union.sdk.impl.RewardVideoAdWrapper;

public final class WnRewardVideoLoader {

    public static void loadRewardVideoAd(final UnionAdSlot adSlot,
                                         final UnionRewardVideoAd.UnionRewardAdListener listener,
                                         final AdFallbackCallback callback,
                                         final String source) {
        // Either a missing WN SDK class or a null slot ends here with the same message. Only the
        // listener is told, and the fallback callback is not invoked on this path.
        if (!UnionAdSdk.checkLibrary("com.pelridex.sdk.WNAdSdk") || adSlot == null) {
            if (listener != null) {
                listener.onError(70001, "请求WN激励视频广告失败: adSlot = null");
            }
            Log.e("UAD_LOG", "请求WN激励视频广告失败: adSlot = null");
            return;
        }
        String slotId = adSlot.getSlotId();
        // The WN request uses only the slot id, so the AdInfo gets empty unit id and uuid.
        final String unitId = "";
        final String uuid = "";
        WNAdSlot slot = new WNAdSlot.Builder()
                .setSlotId(String.valueOf(slotId))
                .setOrientation(adSlot.getOrientation())
                .setAdCount(1)
                .build();
        WNAdSdk.getAdManager().loadRewardVideoAd(slot, new WNRewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String errorMsg = "请求WN激励视频广告失败 " + code + " : " + message;
                if (callback != null) {
                    callback.onFallback("wn");
                } else if (listener != null) {
                    listener.onError(70007, errorMsg);
                }
                Log.e("UAD_LOG", errorMsg);
            }

            @Override
            public void onLoad(WNRewardVideoAd ad) {
                if (ad == null) {
                    if (callback != null) {
                        callback.onFallback("wn");
                    } else if (listener != null) {
                        listener.onError(70008, "请求WN激励视频广告无返回数据");
                    }
                    Log.e("UAD_LOG", "请求WN激励视频广告无返回数据");
                    return;
                }
                // Built with the plain constructor, so apart from source no app info or size is
                // attached.
                AdInfo adInfo = new AdInfo(slotId, unitId, uuid);
                adInfo.source = source;
                RewardVideoAdWrapper adWrapper = new RewardVideoAdWrapper(ad, adInfo);
                if (listener != null) {
                    listener.onLoad(adWrapper);
                }
            }
        });
    }

}
