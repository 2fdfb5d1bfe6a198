/** Stand-in for the GDT (Tencent) ad SDK's interstitial listener. Not the real SDK. */
package com.qq.e.ads.interstitial3;

import com.qq.e.comm.util.AdError;

public interface ExpressInterstitialAdListener {
    void onError(AdError error);

    void onAdLoaded();

    void onVideoCached();

    void onShow();

    void onExpose();

    void onClick();

    void onClose();

    void onVideoComplete();
}
