/** Stand-in for the TT (bytedance open ad) ad SDK's ad loader: ads come back at once. Not the real SDK. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class TTAdNative {
    private static final int NO_AD = 20001;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Both callbacks fire on the calling thread before this returns, the cached one right after
     * the load, unlike the real SDK, which loads over the network and calls back later.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        String error = TTAdSdk.requestError(slot.codeId);
        if (error != null) {
            listener.onError(NO_AD, error);
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot, TTAdSdk.takeDownloadPackage()));
        listener.onRewardVideoCached();
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener);
    }

    /** The ad comes back before the timeout can run out, so onTimeout is never called. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        String error = TTAdSdk.requestError(slot.codeId);
        if (error != null) {
            listener.onError(NO_AD, error);
            return;
        }
        listener.onSplashAdLoad(new TTSplashAd(context, TTAdSdk.takeDownloadPackage()));
    }

    /**
     * Feed, banner and interstitial loads also answer synchronously here, whereas the real SDK
     * calls back after a network request.
     */
    private void loadExpressAds(AdSlot slot, NativeExpressAdListener listener) {
        String error = TTAdSdk.requestError(slot.codeId);
        if (error != null) {
            listener.onError(NO_AD, error);
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTNativeExpressAd(context, slot, TTAdSdk.takeDownloadPackage()));
        }
        listener.onNativeExpressAdLoad(ads);
    }
}
