/*
 * Adapts TT's splash-ad callbacks to a UnionSplashAdListener, using the listener, slot, ids and
 * timeout fixed at construction. Errors and empty results go to the listener with an error code
 * and are also reported to AdEventReporter. A loaded ad is wrapped with an AdInfo in a
 * SplashAdWrapper, reported, and passed to the listener. There is no fallback callback, so every
 * outcome goes to the listener.
 */
package com.pelridex.union.sdk.adloader;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.pelridex.union.sdk.UnionAdSlot;
import com.pelridex.union.sdk.UnionSplashAd;
import com.pelridex.union.sdk.impl.AdInfo;
import com.pelridex.union.sdk.impl.SplashAdWrapper;
import com.pelridex.union.sdk.report.AdEventReporter;

public final class TtSplashAdListener implements TTAdNative.SplashAdListener {

    final UnionSplashAd.UnionSplashAdListener listener;
    final UnionAdSlot slot;
    /**
     * Used only in the timeout message text.
     */
    final long timeout;
    final String slotId;
    final String unitId;
    final String uuid;

    public TtSplashAdListener(final UnionSplashAd.UnionSplashAdListener listener,
                              final UnionAdSlot slot,
                              final long timeout,
                              final String slotId,
                              final String unitId,
                              final String uuid) {
        this.listener = listener;
        this.slot = slot;
        this.timeout = timeout;
        this.slotId = slotId;
        this.unitId = unitId;
        this.uuid = uuid;
    }

    @Override
    public void onError(int code, String message) {
        String errorMsg = "请求TT开屏广告失败 " + code + " : " + message;
        if (listener != null) {
            listener.onError(70007, errorMsg);
        }
        AdEventReporter.reportError(slot, "tt", 70007, errorMsg);
        Log.e("UAD_LOG", errorMsg);

    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        if (ttSplashAd == null) {
            if (listener != null) {
                listener.onError(70008, "请求TT开屏广告无返回数据");
            }
            AdEventReporter.reportError(slot, "tt", 70008, "请求TT开屏广告无返回数据");
            Log.e("UAD_LOG", "请求TT开屏广告无返回数据");
            return;
        }
        AdInfo adInfo = AdInfo.create(slotId, unitId, uuid, ttSplashAd);
        // slot is dereferenced here, so it must be non-null whenever an ad arrives, even though
        // the error paths tolerate a null slot in the reports.
        adInfo.appInfo = slot.getAppInfo();
        SplashAdWrapper adWrapper = new SplashAdWrapper(ttSplashAd, adInfo);
        AdEventReporter.reportLoad(adInfo);
        if (listener != null) {
            listener.onLoad(adWrapper);
        }
    }

    @Override
    public void onTimeout() {
        final String errorMsg = "请求TT开屏广告超时 timeout = " + timeout;
        if (listener != null) {
            listener.onError(70007, errorMsg);
        }
        Log.e("UAD_LOG", errorMsg);
    }
}
