/** Stand-in for the GDT (Tencent) ad SDK's reward video: showing plays it through at once. Not the real SDK. */
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public final class ExpressRewardVideoAD {
    private final String unitId;
    private final ExpressRewardVideoAdListener listener;
    private String downloadPackage = "";
    private boolean loaded;

    public ExpressRewardVideoAD(Context context, String unitId, ExpressRewardVideoAdListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    public void loadAD() {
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

    public void showAD(Activity activity) {
        if (!loaded) {
            return;
        }
        // The activity is unused and nothing is drawn, whereas the real SDK opens a full-screen
        // video player.
        listener.onShow();
        listener.onExpose();
        listener.onVideoComplete();
        listener.onReward(new HashMap<>());
        listener.onClose();
    }

    public String getDownloadPackageName() {
        return downloadPackage;
    }
}
