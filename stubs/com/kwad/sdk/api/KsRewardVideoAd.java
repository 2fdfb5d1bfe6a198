/** Stand-in for the KS ad SDK's reward video ad. Not the real SDK. */
package com.kwad.sdk.api;

import android.app.Activity;

public final class KsRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }

    private final String downloadPackage;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(String downloadPackage) {
        this.downloadPackage = downloadPackage;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays through at once: start, end, reward, then dismiss. The video has no view to click, so a
     * download ad is clicked while it plays, before the dismiss.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) {
            return;
        }
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onRewardVerify();
        if (!downloadPackage.isEmpty()) {
            listener.onAdClicked();
        }
        listener.onPageDismiss();
    }

    public String getDownloadPackageName() {
        return downloadPackage;
    }
}
