/** Stand-in for the JD ad SDK's interstitial ad. Not the real SDK. */
package com.jd.ad.sdk;

import android.app.Activity;

public final class JdInterstitialAd {

    public interface Listener {
        void onLoadSuccess();

        void onLoadFailure(int code, String error);

        void onShow();

        void onClick();

        void onClose();
    }

    private final String unitId;
    private Listener listener;
    private String downloadPackage = "";

    public JdInterstitialAd(String unitId, Listener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    /** Answers on the calling thread. */
    public void loadAd() {
        String error = JdAdSdk.requestError(unitId);
        if (error != null) {
            listener.onLoadFailure(30002, error);
        } else {
            downloadPackage = JdAdSdk.takeDownloadPackage();
            listener.onLoadSuccess();
        }
    }

    /**
     * Shows and closes at once. It has no view to click, so a download ad is clicked while shown,
     * before the close.
     */
    public void showAd(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onShow();
        if (!downloadPackage.isEmpty()) {
            listener.onClick();
        }
        listener.onClose();
    }

    /** No callback follows. */
    public void destroy() {
        listener = null;
    }

    public String getDownloadPackageName() {
        return downloadPackage;
    }
}
