/** Stand-in for the GDT (Tencent) ad SDK's interstitial: showing plays it through and closes it at once. Not the real SDK. */
package com.qq.e.ads.interstitial3;

import android.app.Activity;

import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public final class ExpressInterstitialAD {
    private final String unitId;
    private final ExpressInterstitialAdListener listener;
    private String downloadPackage = "";
    private boolean loaded;

    public ExpressInterstitialAD(Activity activity, String unitId, ExpressInterstitialAdListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    /** The stand-in plays no real video, so the options change nothing. */
    public void setVideoOption(VideoOption2 option) {
    }

    public void loadHalfScreenAD() {
        AdError error = GDTADManager.requestError(unitId);
        if (error != null) {
            listener.onError(error);
            return;
        }
        downloadPackage = GDTADManager.takeDownloadPackage();
        loaded = true;
        listener.onAdLoaded();
        listener.onVideoCached();
    }

    public void showHalfScreenAD(Activity activity) {
        if (!loaded) {
            return;
        }
        listener.onShow();
        listener.onExpose();
        listener.onVideoComplete();
        listener.onClose();
    }

    public void destroy() {
        loaded = false;
    }

    public String getDownloadPackageName() {
        return downloadPackage;
    }
}
