/** Stand-in for the GDT (Tencent) ad SDK's banner view: exposed when attached to a window. Not the real SDK. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public final class UnifiedBannerView extends FrameLayout {
    private final String unitId;
    private final UnifiedBannerADListener listener;
    private String downloadPackage = "";
    private boolean loaded;

    public UnifiedBannerView(Activity activity, String unitId, UnifiedBannerADListener listener) {
        super(activity);
        this.unitId = unitId;
        this.listener = listener;
    }

    /** The stand-in has one creative and nothing to refresh. */
    public void setRefresh(int seconds) {
    }

    /**
     * Answers on the calling thread, while the real SDK loads over the network and calls back
     * later.
     */
    public void loadAD() {
        AdError error = GDTADManager.requestError(unitId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        downloadPackage = GDTADManager.takeDownloadPackage();
        GDTADManager.paintAd(this);
        setOnClickListener(v -> listener.onADClicked());
        loaded = true;
        listener.onADReceive();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onADExposure();
        }
    }

    public void destroy() {
        loaded = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public String getDownloadPackageName() {
        return downloadPackage;
    }
}
