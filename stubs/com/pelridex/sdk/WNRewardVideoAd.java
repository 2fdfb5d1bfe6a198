/** Stand-in for the WN ad SDK's reward video ad. Not the real SDK. */
package com.pelridex.sdk;

import android.app.Activity;

public final class WNRewardVideoAd {

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onLoad(WNRewardVideoAd ad);
    }

    public interface InteractionListener {
        void onAdClose();

        void onAdShow();

        void onAdClick();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onVideoComplete();
    }

    public interface DownloadListener {
        void onDownloadStart();

        void onDownloadFinished();
    }

    private final String downloadPackage;
    private InteractionListener listener;
    private DownloadListener downloadListener;

    WNRewardVideoAd(String downloadPackage) {
        this.downloadPackage = downloadPackage;
    }

    /** 5 for a download ad, 1 otherwise. */
    public int getType() {
        return downloadPackage.isEmpty() ? 1 : 5;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    /**
     * Plays through at once: show, complete, reward, then close. The video has no view to click, so
     * a download ad is clicked and downloaded while it plays, before the close.
     */
    public void showRewardVideoAd(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 0, "");
        if (getType() == 5) {
            listener.onAdClick();
            if (downloadListener != null) {
                downloadListener.onDownloadStart();
                downloadListener.onDownloadFinished();
            }
        }
        listener.onAdClose();
    }

    public String getDownloadPackageName() {
        return downloadPackage;
    }
}
